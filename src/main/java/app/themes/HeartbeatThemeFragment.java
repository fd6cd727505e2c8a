/*
 * Builds a grid of sixteen heartbeat keyboard themes. When the view is created it inflates its
 * layout and fills four index-aligned lists: full-size image addresses, thumbnail addresses, a
 * drawable id per entry and a numeric id per entry. Only the thumbnail list is handed to
 * OnlineThemeAdapter. The grid's taps go to a ThemeGridClickListener built with the constant 4 and
 * this fragment, whose public lists are reachable through that reference. Until onCreateView runs,
 * every field is null.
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

public class HeartbeatThemeFragment extends Fragment {

    /**
     * Full-size image addresses; entry i belongs to the same grid position as thumbUrls entry i.
     */
    public ArrayList<String> imageUrls;
    /**
     * Thumbnail addresses, and the only list the adapter receives.
     */
    public ArrayList<String> thumbUrls;
    /**
     * Drawable resource ids, one per position, in the same order as the address lists.
     */
    public ArrayList<Integer> drawableIds;
    /**
     * Numeric ids in position order; some values occur at more than one position.
     */
    public ArrayList<Integer> itemIds;
    /**
     * Set from the inflated layout; null before the first onCreateView.
     */
    public GridView gridView;

    /**
     * Runs whenever the framework builds this fragment's view, possibly more than once over its
     * lifetime. Each run allocates new lists and refills them from scratch, so repeated calls
     * neither duplicate entries nor keep old ones.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root itself; attaching
        // here as well would add the view twice.
        View view = inflater.inflate(com.pelletia.neoledkeyboard.R.layout.fragment_heatbeat, group, false);
        this.imageUrls = new ArrayList<>();
        this.thumbUrls = new ArrayList<>();
        this.drawableIds = new ArrayList<>();
        this.itemIds = new ArrayList<>();
        imageUrls.clear();
        thumbUrls.clear();
        drawableIds.clear();
        itemIds.clear();
        // Returns null if the layout has no view with this id, which would make setAdapter below
        // throw. The cast requires a GridView.
        gridView = (GridView) view.findViewById(com.pelletia.neoledkeyboard.R.id.grid_theme);
        // Sixteen full-size images, one more than the gradient set, in the same order as the
        // sixteen thumbnails that follow.
        this.imageUrls.add("https://1.bp.blogspot.com/-o52YaJsuOWY/YVqWJm6w8kI/AAAAAAAADeE/h4_t0TNGO8oBfNYosbQK11ZZA3bc-_uIQCPcBGAsYHg/s16000/heart_beat_01.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-5ssWgGV7d1c/YVqWJrNF7TI/AAAAAAAADeE/fg365UlaXsE6HtLVUvsanIWZqcMPUjoOACPcBGAsYHg/s16000/heart_beat_02.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-Ok1kyUwYorU/YVqWJgN4M-I/AAAAAAAADeE/g040iZV1T2wotInTWE7P6yeXB11iXYkgwCPcBGAsYHg/s16000/heart_beat_03.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-UH-ALWV-aQw/YVqWJgLSpzI/AAAAAAAADeE/-K4GNNgMPvcfdx5hxGZYYXD9kaZ39tANwCPcBGAsYHg/s16000/heart_beat_04.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-krHc5YOG6iw/YVqWJot28RI/AAAAAAAADeE/gUzDeFI_VpAcRzfJxUSBvmf25Lnk9JOtwCPcBGAsYHg/s16000/heart_beat_05.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-7NU5I4x3lI4/YVqWJh1oHHI/AAAAAAAADeE/NYmz0HBjKPEbiDMFOw9DL2WIBL_b9mIbgCPcBGAsYHg/s16000/heart_beat_06.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-mOlBvEwOiAQ/YVqWJs8Y8QI/AAAAAAAADeE/QmEge4ZRmSUl9bZFYQgp2JEHSRnvziG5gCPcBGAsYHg/s16000/heart_beat_07.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-YG3xaz0fYSg/YVqWJsYJAwI/AAAAAAAADeE/4cpzTt7VUxgKoi04_wiw8hKNTgs9j-IlwCPcBGAsYHg/s16000/heart_beat_08.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-R79A6PtWKW0/YVqWJmH0oXI/AAAAAAAADeE/aEJzsaHzCKIIjj-cTunbs_Ya4FnAsm4UQCPcBGAsYHg/s16000/heart_beat_09.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-agO5bRESlMA/YVqWJo_AiLI/AAAAAAAADeE/5oH2MpQVyCk9dKQh6D22-4CBvbNX7dJDgCPcBGAsYHg/s16000/heart_beat_10.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-h_FIM3zd4dI/YVqWJvmnQlI/AAAAAAAADeE/xtvvV1pIEPQ7wr7afLsVoU85ZtF2STlNACPcBGAsYHg/s16000/heart_beat_11.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-d4AO0BWUqqQ/YVqWJuQTSJI/AAAAAAAADeE/JB3WKTaYEsI9bnyyclKRV4N9kGZEXb4dACPcBGAsYHg/s16000/heart_beat_12.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-B9YTeTYvWgY/YVqWJlP0J0I/AAAAAAAADeE/d2P4fzVOTa8IARo5CuMJPSamrUEyeFabgCPcBGAsYHg/s16000/heart_beat_13.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-Ugw3av5j7jg/YVqWJqpLnEI/AAAAAAAADeE/ckCbGby3QyksKxNdEUhiQdMVFEW4-7LYQCPcBGAsYHg/s16000/heart_beat_14.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-LN5dghf1tJo/YVqWJphAB6I/AAAAAAAADeE/orECeExxWaYXgAvoWChTfGHKBq97XLHAACPcBGAsYHg/s16000/heart_beat_15.jpg");
        this.imageUrls.add("https://1.bp.blogspot.com/-Rdtrd2Wbk6s/YVqWJjXp-II/AAAAAAAADeE/B9mviuIC_OI-bPUYDEyoeGNczGIoYT6rgCPcBGAsYHg/s16000/heart_beat_16.jpg");

        // Sixteen thumbnails, so positions 0 to 15 index every list. Any new theme must be
        // appended to all four lists together to keep position i pointing at matching entries.
        this.thumbUrls.add("https://1.bp.blogspot.com/-MAoFBq5v4LE/YVqWo1CZymI/AAAAAAAADeQ/Xtb8fxHc1sIfVD5g_7ugDBMD5Bbmih_bwCPcBGAsYHg/s16000/thumb_hb_01.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-7L9UHz-X4rk/YVqWo8u1j9I/AAAAAAAADeQ/dT5ArDRlS344KnAxgwwY4O69zShhsuP9ACPcBGAsYHg/s16000/thumb_hb_02.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-pMkj6UdB_-M/YVqWoxPTx4I/AAAAAAAADeQ/KqKY4ORZW_U80HtXBFYIYvpZgrktRTTYACPcBGAsYHg/s16000/thumb_hb_03.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-80KMn717SWY/YVqWo5VkI8I/AAAAAAAADeQ/JwAEk6kmCIc2of-vBs4fmHZYq9qllTeZgCPcBGAsYHg/s16000/thumb_hb_04.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-Vxj0ookOd3s/YVqWo-60-UI/AAAAAAAADeQ/4dO4frhJvEoMcnrgZSaCScocEAsayVD-ACPcBGAsYHg/s16000/thumb_hb_05.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-wpGt37CdKRk/YVqWoy5WttI/AAAAAAAADeQ/TYKY3cZG3l4kOgKIAW-eC1CSzybLDfTdQCPcBGAsYHg/s16000/thumb_hb_06.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-3rYwS-i8fjk/YVqWo14Q4ZI/AAAAAAAADeQ/KzqfDjSJ8DcG5k-lN4pEX-R28VlSQvpegCPcBGAsYHg/s16000/thumb_hb_07.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-j9Zof-hJZjk/YVqWo5kCvEI/AAAAAAAADeQ/k6-pahpvNukT68jvC2ppmeWExfxVGm8oACPcBGAsYHg/s16000/thumb_hb_08.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-l5Eng863Fdc/YVqWo21bNkI/AAAAAAAADeQ/a_bvwRu45-MnJIlDLQbNZqHn-moyAn2ugCPcBGAsYHg/s16000/thumb_hb_09.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-j6RLRCGSsns/YVqWoz7zYeI/AAAAAAAADeQ/eIPnYhmxBZku1xorUioeoLkPIqwASOcnQCPcBGAsYHg/s16000/thumb_hb_10.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-oKQsyUe1wGY/YVqWo9ZsmkI/AAAAAAAADeQ/r-zqrohTCKA1QOBH4qfR5XWno5mmiRxaACPcBGAsYHg/s16000/thumb_hb_11.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-6srFT4YqBBM/YVqWo1mUq6I/AAAAAAAADeQ/9ckH6eNFnD4qhBR4x_9h3krxg8iKDTSUwCPcBGAsYHg/s16000/thumb_hb_12.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-zEfKalKA6Hw/YVqWo_78KvI/AAAAAAAADeQ/IxNG0wQEXoAYqyOHz6j2qVOv5Ss7MDZvgCPcBGAsYHg/s16000/thumb_hb_13.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-6ngWpZ1G3qA/YVqWo26QJxI/AAAAAAAADeQ/hh0BNeEkeA4tUldYnLXmxO-t69yJYTvqgCPcBGAsYHg/s16000/thumb_hb_14.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-OV_yGmFtm28/YVqWo2dmFxI/AAAAAAAADeQ/-0sxDoRhlakOkps7LYdg7jnKuCj0V44UgCPcBGAsYHg/s16000/thumb_hb_15.jpg");
        this.thumbUrls.add("https://1.bp.blogspot.com/-jYaSxzpEfZQ/YVqWo6KbayI/AAAAAAAADeQ/x5v5_DzlM7AbzzlZs-r9B0FReQy3BmSmQCPcBGAsYHg/s16000/thumb_hb_16.jpg");


        // All sixteen entries are the same drawable, so the value read does not depend on
        // position.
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
        this.drawableIds.add(com.pelletia.neoledkeyboard.R.drawable.trsx_up_k01);

        // Positions 0 to 11 hold ids 1 to 12, then positions 12 to 15 hold 9, 4, 10 and 8. For
        // example, the sixteenth cell maps to id 8, the same as the eighth cell.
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
        itemIds.add(8);

        // requireActivity throws IllegalStateException if the fragment is detached; during
        // onCreateView it is attached. The adapter is built from thumbUrls only.
        OnlineThemeAdapter adapter = new OnlineThemeAdapter(this.requireActivity(), thumbUrls);
        gridView.setAdapter(adapter);
        // Built with 4 and this fragment, where the gradient fragment uses 3; no other part of the
        // grid setup differs between the two.
        gridView.setOnItemClickListener(new ThemeGridClickListener(4, this));

        // Everything the grid and listener use is filled before the view is returned, so a tap
        // cannot see a partly built list.
        return view;
    }
}
