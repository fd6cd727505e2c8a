/*
 * Builds a grid of fifteen gradient keyboard themes. Each time the view is created it inflates the
 * layout and fills four lists in the same order: full-size image addresses, thumbnail addresses, a
 * drawable resource id per entry and a numeric id per entry. Only the thumbnail list goes to
 * OnlineThemeAdapter for display. Taps go to a ThemeGridClickListener that receives this fragment
 * and the constant 3, so the public lists can be reached through that fragment reference. The
 * lists exist only after onCreateView has run.
 */
package app.themes;

import app.ui.OnlineThemeAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.listeners.ThemeGridClickListener;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class GradientThemeFragment extends Fragment {

    /**
     * Full-size image addresses, one per grid position; index i lines up with index i of
     * thumbUrls. Null until onCreateView runs.
     */
    public ArrayList<String> imageUrls;
    /**
     * Thumbnail addresses; of the four lists, this is the only one passed to the adapter.
     */
    public ArrayList<String> thumbUrls;
    /**
     * One drawable resource id per position, aligned by index with the two address lists.
     */
    public ArrayList<Integer> drawableIds;
    /**
     * Numeric ids aligned by index with the other lists; values repeat across positions, so an id
     * alone does not identify one cell.
     */
    public ArrayList<Integer> itemIds;
    /**
     * Assigned in onCreateView and null before the first view is built.
     */
    public GridView gridView;

    /**
     * The framework may call this again after the view is destroyed and rebuilt. Each call
     * replaces all four lists with freshly filled ones, so nothing from an earlier view carries
     * over. Returns the inflated root for the framework to attach.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself. Passing the container still lets the root's layout parameters be resolved
        // against it.
        View view = inflater.inflate(com.pelletia.neoledkeyboard.R.layout.fragment_gradient, group, false);
        this.imageUrls = new ArrayList<>();
        this.thumbUrls = new ArrayList<>();
        this.drawableIds = new ArrayList<>();
        this.itemIds = new ArrayList<>();
        imageUrls.clear();
        thumbUrls.clear();
        drawableIds.clear();
        itemIds.clear();
        // findViewById returns null if the layout has no view with this id, and the setAdapter
        // call below would then throw. The cast fails if the view is not a GridView.
        gridView = (GridView) view.findViewById(com.pelletia.neoledkeyboard.R.id.grid_theme);
        // Fifteen full-size images in the same order as the thumbnails below. Adding a theme means
        // appending to all four lists at the same position so the indexes stay aligned.
        this.imageUrls.add("https://1.bp.blogspot.com/-T29xiZZy_aE/YVqZk5JrDXI/AAAAAAAADe4/PTubeyfNhVg8a1Rr_sIoZP-GQlz5y179ACPcBGAsYHg/s16000/gradient_01.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-WQvuTodYJIk/YVqZk-5i_XI/AAAAAAAADe4/EZ4HG2Ie3owZt6CJ7UOcH5ySe4-SxmVpwCPcBGAsYHg/s16000/gradient_02.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-KuQJbi6dcoI/YVqZkwpEapI/AAAAAAAADe4/DJL3oJZxki0qKhb4ZH9axoFOZLoNdn1ewCPcBGAsYHg/s16000/gradient_03.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-0IE0_lwxyb4/YVqZkzcd5bI/AAAAAAAADe4/LsS-f4MwuNEz22582ha_euMRtPBFLoteQCPcBGAsYHg/s16000/gradient_04.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-1AcXl9_GXVw/YVqZk_0XfPI/AAAAAAAADe4/ouKjV0tllHEvF5_peLy5noVPgljuWfz-ACPcBGAsYHg/s16000/gradient_05.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-KUa74-IDenE/YVqZk9wIWrI/AAAAAAAADe4/F8KE9nye9WYwsR2oiF7cZYqqV3ZKie-yACPcBGAsYHg/s16000/gradient_06.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-m4xPIhy_UsQ/YVqZk_SMLmI/AAAAAAAADe4/V_yPkT9VUZ8ChVvE3UhtTxQIUYeXX_AaACPcBGAsYHg/s16000/gradient_07.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-k_WqKIa6wxs/YVqZk8umoAI/AAAAAAAADe4/oHTxmGJAXUUmjxnk_0NNQtiQ1ziMGP1eACPcBGAsYHg/s16000/gradient_08.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-e_mU44CShXs/YVqZk9lHLFI/AAAAAAAADe4/Z6HzFSgSbwAUlF6aPAJRXqTzeCpflGPjwCPcBGAsYHg/s16000/gradient_09.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-iUcJQn5zNPc/YVqZk68uqQI/AAAAAAAADe4/_6TM7Nq2CDsjvSECaMUejOYptl4_fF8SACPcBGAsYHg/s16000/gradient_10.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-fUFguflqY68/YVqZk3cn9zI/AAAAAAAADe4/fr5cN-do8Y8z-NgoDlXBUdsnz1gzK-NpQCPcBGAsYHg/s16000/gradient_11.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-p7Xh2uBOihg/YVqZk8g96bI/AAAAAAAADe4/fKCZj_mPEYI8AzPWUh120c9e7KOTrKqOwCPcBGAsYHg/s16000/gradient_12.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-OYlRWzQd5OI/YVqZk6vl_zI/AAAAAAAADe4/QjW6HD18bcAGUYLOF96Uv1ePFDf2R7c1QCPcBGAsYHg/s16000/gradient_13.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-rMN3W-ZAlqg/YVqZk86KguI/AAAAAAAADe4/Wi64628bJFkTwjocVNvddZ2OcRwe6trdACPcBGAsYHg/s16000/gradient_14.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-OlVKaN2e8t4/YVqZk2Hm9-I/AAAAAAAADe4/wZJg8guZgKwgAOiQYvo4c_ZNS-ZSSZBJACPcBGAsYHg/s16000/gradient_15.jpg");

        // Fifteen thumbnails, the same count as imageUrls, so grid position i (0 to 14) refers to
        // entry i in each list.
        this.thumbUrls.add("https://1.bp.blogspot.com/-O_W0bQBPA-s/YVqZy4rhM2I/AAAAAAAADe8/54FxpuxnPakY1-okxr7zccAS72kIoHHGQCPcBGAsYHg/s16000/thumb_gradient_01.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-YK-WJypqy-I/YVqZy9KMVLI/AAAAAAAADe8/24nMCuVgke8DqVZnAKzviGYQJyJzUvZ5ACPcBGAsYHg/s16000/thumb_gradient_02.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-N8NzFy083zw/YVqZy-H528I/AAAAAAAADe8/45jcKNcwkk4vuu-BxQfygLPSLO2YynlMQCPcBGAsYHg/s16000/thumb_gradient_03.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-giavla5LPV0/YVqZy8F1jrI/AAAAAAAADe8/z3ByVwdkyUkoFLWgbMl9XfsuBxpeHqV3gCPcBGAsYHg/s16000/thumb_gradient_04.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-H52xC0ZS9lU/YVqZy0_flWI/AAAAAAAADe8/aGMOHDlDR0cRy6nPY6mR7gRQ32t1EQ2vwCPcBGAsYHg/s16000/thumb_gradient_05.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-19YPggSIT6Y/YVqZy-ah7jI/AAAAAAAADe8/NoJpY3JxPQUnjE7bPcbVaKBSr_Tn8c_vQCPcBGAsYHg/s16000/thumb_gradient_06.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-Zx8efTxiETE/YVqZy8xKy5I/AAAAAAAADe8/Qc_nM4BI4UUzVMLH8pLaUVda1GfEZYaSgCPcBGAsYHg/s16000/thumb_gradient_07.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-Uj3-UxWHG4g/YVqZy3lLU-I/AAAAAAAADe8/OZXqiieSsI4L3WTp7IJO-TYP3Yw8ICGFACPcBGAsYHg/s16000/thumb_gradient_08.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-hE1fuwtXrYQ/YVqZy4cHyDI/AAAAAAAADe8/bBU4NPg1VGoA6GtNZr6qxvy6OJ4eSq82ACPcBGAsYHg/s16000/thumb_gradient_09.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-ljZqzOnHxN8/YVqZy3kWaVI/AAAAAAAADe8/e9rwcIvqBOorzkYJNzb6TDy73Q9mi9OOgCPcBGAsYHg/s16000/thumb_gradient_10.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-k--TKyYZyz4/YVqZy3J47fI/AAAAAAAADe8/tpiPptpSqpAz3b72LiIL4BAZL_AM8ilrQCPcBGAsYHg/s16000/thumb_gradient_11.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-DvbduOT4CBc/YVqZy6PUw7I/AAAAAAAADe8/PJloYgHZDSMck9HG1kYt8QVswBbAsTI-wCPcBGAsYHg/s16000/thumb_gradient_12.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-7x5qrL2JbO4/YVqZyzuu4-I/AAAAAAAADe8/tfa6mLvR_EMHSTQTSq38hZiWuSCaO5AZQCPcBGAsYHg/s16000/thumb_gradient_13.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-85ilAMJXbTo/YVqZy7CbO9I/AAAAAAAADe8/or19t_ZpD2AZVDMKWm4amTS_rmKsQIvNgCPcBGAsYHg/s16000/thumb_gradient_14.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-TxNOP3KMIP8/YVqZy9NXoNI/AAAAAAAADe8/wAvx2X0XvLEptyr65motOUhgs4Mr5mrPwCPcBGAsYHg/s16000/thumb_gradient_15.jpg");

        // All fifteen entries are the same drawable, so every position yields the same resource.
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);

        // Positions 0 to 11 hold ids 1 to 12, then positions 12, 13 and 14 hold 9, 4 and 10 again.
        // For example, the thirteenth cell maps to id 9, the same as the ninth cell.
        itemIds.add(1);
        itemIds.add(2);
        itemIds.add(3);
        itemIds.add(4);
        itemIds.add(5);
        itemIds.add(6);
        itemIds.add(7);
        itemIds.add(8);
        itemIds.add(9);
        itemIds.add(10);
        itemIds.add(11);
        itemIds.add(12);
        itemIds.add(9);
        itemIds.add(4);
        itemIds.add(10);

        // requireActivity throws IllegalStateException when the fragment is not attached; during
        // onCreateView it is attached. The other three lists are not given to the adapter.
        OnlineThemeAdapter adapter = new OnlineThemeAdapter(this.requireActivity(), thumbUrls);
        gridView.setAdapter(adapter);
        // The heartbeat fragment builds the same listener with 4 instead of 3; that is the only
        // difference in how the two fragments wire up their grids.
        gridView.setOnItemClickListener(new ThemeGridClickListener(3, this));

        // Every list, the adapter and the listener are set before the view is returned, so a tap
        // cannot reach a half-filled list.
        return view;
    }
}
