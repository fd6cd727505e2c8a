/*
 * Builds a grid of fourteen butterfly themes each time the fragment's view is created. Four public
 * lists are filled in the same order, so one index means the same theme in each: full image link,
 * thumbnail link, drawable resource and a number. Only the thumbnail list goes to the grid's
 * adapter. A click listener built with this fragment handles taps on the grid. The lists are
 * filled only in onCreateView, so they are null until the view has been created.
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

import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

public class ButterflyThemeFragment extends Fragment {

    /**
     * Grid from the inflated layout; set in onCreateView before its adapter and click listener are
     * attached.
     */
    public GridView themeGrid;
    /**
     * Full-size image links, one per theme, at the same index as the matching thumbnail in
     * thumbUrls.
     */
    public ArrayList<String> imageUrls;
    /**
     * Drawable resource per theme, kept at the same index as the link lists.
     */
    public ArrayList<Integer> imageResIds;
    /**
     * Number per theme, at the same index as the other lists; index 12 holds 9 and index 13 holds
     * 4.
     */
    public ArrayList<Integer> numbers;
    /**
     * Thumbnail links, the only list handed to the grid's adapter.
     */
    public ArrayList<String> thumbUrls;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_buttefly, container, false);

        // Fresh lists on every view creation, so when a view is created again the entries are not
        // appended a second time to lists from the earlier view.
        imageUrls = new ArrayList<>();
        thumbUrls = new ArrayList<>();
        imageResIds = new ArrayList<>();
        numbers = new ArrayList<>();

        imageUrls.clear();
        thumbUrls.clear();
        imageResIds.clear();
        numbers.clear();



        // Looked up before the adapter and listener are set, which both need the grid.
        themeGrid = rootView.findViewById(R.id.grid_theme);

        // Fourteen full image links; their order must match thumbUrls so that index i names the
        // same theme in both lists.
        imageUrls.add("https://1.bp.blogspot.com/-x3zw8tW_NZc/YVqTTegpn2I/AAAAAAAADdw/yUzFy1uRsAcrF0cl9Ke3nqp5ZfIsRdePQCPcBGAsYHg/s16000/butterfly_01.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-7IhrR36ibDY/YVqTTU-K6sI/AAAAAAAADdw/PyVg4OqRzdERBmtJ8h3W8bFGDrZZa-SMwCPcBGAsYHg/s16000/butterfly_02.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-NqhNY8-vmxw/YVqTTdsvXxI/AAAAAAAADdw/Svqf8weLvHgyAj8Xj-rUH5-MD1BPyYP8gCPcBGAsYHg/s16000/butterfly_03.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-AshnIhWPoCc/YVqTTXVnGII/AAAAAAAADdw/7WGtZbl6aXoh834oe5VJ45H9IvoZ5WjxwCPcBGAsYHg/s16000/butterfly_04.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-eFHD69z9dKA/YVqTTUDJh7I/AAAAAAAADdw/X-jg9Y5AO505JESa_8rxgZV9bnM91OjqACPcBGAsYHg/s16000/butterfly_05.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-_BbxBY-n4Pc/YVqTTXHxHHI/AAAAAAAADdw/qW4LK2yeuwUMXw2e_Qhb5euVrSc0UarRwCPcBGAsYHg/s16000/butterfly_06.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-jC6hOPkn_LM/YVqTTSODghI/AAAAAAAADdw/QHV_10swn0oglWuy76Y1PeSSvWqPfv4CgCPcBGAsYHg/s16000/butterfly_07.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-_YEjXXP_vFQ/YVqTTfnRtpI/AAAAAAAADdw/TtYz67L5VksQd3vXoP92QFZ2MRe_WKMuACPcBGAsYHg/s16000/butterfly_08.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-FLH5mu4suXQ/YVqTTX192aI/AAAAAAAADdw/hZPACPQs9w0y3zU1bbrqHQRi9kr8HoOEACPcBGAsYHg/s16000/butterfly_09.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-mRwS5VKWeLs/YVqTTashDDI/AAAAAAAADdw/TZBNZZyVmWU3011McVXDLn8rORwwt6Z7ACPcBGAsYHg/s16000/butterfly_10.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-l9Vpi56KAAM/YVqTTTvzUoI/AAAAAAAADdw/3pmjUYxc1DQRZW07ueStqutnrnKh4dv2wCPcBGAsYHg/s16000/butterfly_11.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-bV6S4xTOYso/YVqTTQSNY8I/AAAAAAAADdw/7TuBeXnjEms85AL_Fv7lYlS5yRMV2pvzwCPcBGAsYHg/s16000/butterfly_12.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-US6sXhp-gUo/YVqTTY6gH5I/AAAAAAAADdw/lON40jq4G5w8lBlBFPyt6ee4iP5K2iWlwCPcBGAsYHg/s16000/butterfly_13.jpg");
        imageUrls.add("https://1.bp.blogspot.com/-zfff6IALgDQ/YVqTTcKOhbI/AAAAAAAADdw/bWOMFZ70B8sVcEI8eD9v_7FHwSNZbRGRACPcBGAsYHg/s16000/butterfly_14.jpg");

        // Fourteen thumbnail links in the same order as imageUrls; this list's length is the
        // number of items offered to the grid.
        thumbUrls.add("https://1.bp.blogspot.com/-Sc2niXSrymY/YVqT2NApRRI/AAAAAAAADd4/xzZMCvZ9OVswrR8eCDUMvrc6XABbR9ccgCPcBGAsYHg/s16000/thumb_buttefly_01.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-OcjPobzPyug/YVqT2I-GI0I/AAAAAAAADd4/z8RUmsSU5zkAXIM5fcwlISJskg4hzo-ZwCPcBGAsYHg/s16000/thumb_buttefly_02.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-rbPR0IeUMu0/YVqT2GNbGLI/AAAAAAAADd4/5FTDoShbT3IIWOWz--yMRYtyFHOV3RRlACPcBGAsYHg/s16000/thumb_buttefly_03.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-bfs5N6lZdJE/YVqT2KnjSmI/AAAAAAAADd4/he_UjnJU9ukxr6euLJRj5cFpaRujzktxQCPcBGAsYHg/s16000/thumb_buttefly_04.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-ZcA4krnGeSk/YVqT2GRb-PI/AAAAAAAADd4/M2iLGSJy6AEVzTdkL-upHIcDpnTAmwbvwCPcBGAsYHg/s16000/thumb_buttefly_05.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-m0lQ4cI2veY/YVqT2P8fZpI/AAAAAAAADd4/If9UMghzUrQeZk_Eo7W-81p6zDOOvVZYACPcBGAsYHg/s16000/thumb_buttefly_06.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-d41F9bit0zo/YVqT2DQxjVI/AAAAAAAADd4/GSANIpU303oCCVEM-76_ZqPzHQ-lxJQFACPcBGAsYHg/s16000/thumb_buttefly_07.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-rTPDlwrU0RQ/YVqT2MCdZJI/AAAAAAAADd4/4rE9dtHvUB8CyPy8tPMV-WYUIHgWFENhQCPcBGAsYHg/s16000/thumb_buttefly_08.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-YZeMqrdFFfA/YVqT2BlCM5I/AAAAAAAADd4/AM99vLZ2K1stCTxonjnzQvEqAeN1gB7NwCPcBGAsYHg/s16000/thumb_buttefly_09.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-vdsLQgJ3948/YVqT2FsOyFI/AAAAAAAADd4/GDyxjgtA70kxOn_qnxBIz-KmYgOtIt3XgCPcBGAsYHg/s16000/thumb_buttefly_10.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-5UXxnkofPxA/YVqT2MA9clI/AAAAAAAADd4/shcsvcodDM0LJtxtpDehx8V6P_yH65UqACPcBGAsYHg/s16000/thumb_buttefly_11.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-022F-Fhs3UI/YVqT2ME6MvI/AAAAAAAADd4/QRKjI5vUKhAiV1bJEiahiUsqXLThYjk5wCPcBGAsYHg/s16000/thumb_buttefly_12.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-XXnqkYpFLBA/YVqT2DwKHlI/AAAAAAAADd4/0OjoqzgcEbgc75wsGJPyolSs8pnEDJp4gCPcBGAsYHg/s16000/thumb_buttefly_13.jpg");
        thumbUrls.add("https://1.bp.blogspot.com/-XnIMBBcjjso/YVqT2FAOnII/AAAAAAAADd4/Bn79aoNuxW4619ZfF6YZwzaaCe4okTJyACPcBGAsYHg/s16000/thumb_buttefly_14.jpg");


        // One drawable per theme, fourteen entries, so this list stays the same length as the link
        // lists.
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);
        imageResIds.add(R.drawable.trsx_up_k01);

        // Fourteen numbers in theme order; for example, the thirteenth thumbnail at index 12 pairs
        // with the number 9.
        numbers.add(1);
        numbers.add(2);
        numbers.add(3);
        numbers.add(4);
        numbers.add(5);
        numbers.add(6);
        numbers.add(7);
        numbers.add(8);
        numbers.add(9);
        numbers.add(10);
        numbers.add(11);
        numbers.add(12);
        numbers.add(9);
        numbers.add(4);

        // requireActivity throws IllegalStateException if the fragment is not attached, which does
        // not happen during onCreateView. The adapter gets only the thumbnail links.
        OnlineThemeAdapter adapter = new OnlineThemeAdapter(requireActivity(), thumbUrls);

        themeGrid.setAdapter(adapter);

        // The listener receives the constant 2 and this fragment.
        themeGrid.setOnItemClickListener(new ThemeGridClickListener(2, this));

        return rootView;
    }
}
