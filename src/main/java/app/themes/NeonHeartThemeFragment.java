/*
 * Shows a grid of twelve online theme images: onCreateView inflates the layout, fills four
 * parallel lists (full-size image URLs, thumbnail URLs, one drawable id per entry and ids 1 to 12)
 * and passes only the thumbnail list to OnlineThemeAdapter for the cells. Grid taps go to a
 * ThemeGridClickListener built with the value 6 and this fragment. The lists are public fields, so
 * code outside the class can read them once onCreateView has run; before that they are null.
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

public class NeonHeartThemeFragment extends Fragment {

    /**
     * Full-size image URLs, filled in the same order and count (12) as the other three lists, so
     * one grid position from 0 to 11 indexes all four.
     */
    public ArrayList<String> wallpaperUrls;
    /**
     * Thumbnail URLs; this is the only list handed to the adapter below.
     */
    public ArrayList<String> thumbnailUrls;
    /**
     * One-based ids: grid position p lines up with value p + 1, e.g. position 0 with 1 and
     * position 11 with 12.
     */
    public ArrayList<Integer> itemIds;
    /**
     * Drawable resource per entry; all twelve entries use the same resource.
     */
    public ArrayList<Integer> icons;
    /**
     * Bound in onCreateView and null until it first runs.
     */
    public GridView gridView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing true would attach it a second time.
        View view = inflater.inflate(R.layout.fragment_neon_heart_one, container, false);
        // The lists are rebuilt on each call, so when the view is recreated (for example when the
        // fragment comes back from the back stack) the adds below start from empty instead of
        // appending a second set of 12.
        wallpaperUrls = new ArrayList<>();
        thumbnailUrls = new ArrayList<>();
        icons = new ArrayList<>();
        itemIds = new ArrayList<>();
        wallpaperUrls.clear();
        thumbnailUrls.clear();
        icons.clear();
        itemIds.clear();
        // Must come after inflation; if the layout lacks this id the result is null and setAdapter
        // below throws NullPointerException.
        gridView = view.findViewById(R.id.grid_theme);
        //Start theme
        wallpaperUrls.add("https://1.bp.blogspot.com/-TBcDc_8JsJA/YVqYj5vifmI/AAAAAAAADeg/3kapWIM88sQGh_wvgbQ13Dc4k972GIPoACPcBGAsYHg/s16000/neon_heart_01_01.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-CzyLW8G7Hbk/YVqYj-qT7bI/AAAAAAAADeg/Rq-6-42di2IYq9PFUt8gdNWq8Z4rSJRFgCPcBGAsYHg/s16000/neon_heart_01_02.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-yC3BYmrpvKI/YVqYj9s5PcI/AAAAAAAADeg/VPTCFS8Oh2QrUWNdCycL_EwuGWEa4nmPQCPcBGAsYHg/s16000/neon_heart_01_03.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-L2kqP1tVo4Y/YVqYjwiDu6I/AAAAAAAADeg/2Tf3bCTSt-Mr8pOTCUtKf05bPI-xLkvPgCPcBGAsYHg/s16000/neon_heart_01_04.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-YXb7zL83Jhg/YVqYj44REiI/AAAAAAAADeg/tYuNlYL3POUv8xwEYSesE49Yi6phZBdogCPcBGAsYHg/s16000/neon_heart_01_05.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-ON6KWkgve20/YVqYjyF9NlI/AAAAAAAADeg/OAoa2i0MgR48GkBwA7SFllV7J54pEDtqACPcBGAsYHg/s16000/neon_heart_01_06.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-FZOUQv8SBrw/YVqYj-2fpII/AAAAAAAADeg/VW3jETSBi9IKjAhgbOApR6vHT_Z-mzqjwCPcBGAsYHg/s16000/neon_heart_01_07.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-H4DPJzVguuk/YVqYj_NkNaI/AAAAAAAADeg/JUvmYM7sBDcGnFD0crZNfP8_26w2P8I3wCPcBGAsYHg/s16000/neon_heart_01_08.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-Hnr8qDfmKfI/YVqYjyQ6_ZI/AAAAAAAADeg/jIdQC7hQfV8vckW49iWZfE7aEN1w_AVRwCPcBGAsYHg/s16000/neon_heart_01_09.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-_ARpuvqTBs0/YVqYjwfIW5I/AAAAAAAADeg/H9spFytz5qo7CYTGlKpuO4eiCQz412hsACPcBGAsYHg/s16000/neon_heart_01_10.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-OgwuFc4sGNU/YVqYj4WF8YI/AAAAAAAADeg/R2OGKcqYFWQBKOmguUk5tRTr5Pbvn_lzwCPcBGAsYHg/s16000/neon_heart_01_11.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-CjH192jmm-I/YVqYjxH-gNI/AAAAAAAADeg/K30UqnTzBRUREmRsj626MlWqo8vyhzh8gCPcBGAsYHg/s16000/neon_heart_01_12.jpg");
        // Adding or removing an image means changing every list at the same index, or the
        // positions stop lining up.
        thumbnailUrls.add("https://1.bp.blogspot.com/-GDcEoCEU6HE/YVqY5WyY6SI/AAAAAAAADeo/8RJeYqsiYWUk3WGX40azcNCQLsdE8ywFACPcBGAsYHg/s16000/thumb_nh_01_01.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-8RLM5aLBc1M/YVqY5cSZchI/AAAAAAAADeo/EJgh85LJQyErcZlSkJN5GJEgFbq4YluyACPcBGAsYHg/s16000/thumb_nh_01_02.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-zADdoY2_wpU/YVqY5TLMeKI/AAAAAAAADeo/OC_CaX-r1kQQNe5a868uj7qTbB0qMOQYgCPcBGAsYHg/s16000/thumb_nh_01_03.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-y-XYx7S0Vqk/YVqY5aR8HAI/AAAAAAAADeo/9nPFqkEwh_UGiFjSyWz7tGFJ-yYxZFTLQCPcBGAsYHg/s16000/thumb_nh_01_04.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-Dpsmj3x59CQ/YVqY5YCqY_I/AAAAAAAADeo/g6BrPbLqTvkZdn5wTYm-_ECooSZau0JsQCPcBGAsYHg/s16000/thumb_nh_01_05.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-QqEeJmEVJTE/YVqY5U6qh6I/AAAAAAAADeo/8oLmGZ_b08wrIRc-nonapYAWphnQmOijwCPcBGAsYHg/s16000/thumb_nh_01_06.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-8YdFKvUo5Y4/YVqY5f9fOtI/AAAAAAAADeo/9h0YG5XjKXA2xAD2s0yp_SqkHsHY80NCQCPcBGAsYHg/s16000/thumb_nh_01_07.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-k3SS0r6tmmU/YVqY5XDy99I/AAAAAAAADeo/rcP1VcxpnnUohIaDpbs7ZxhUR3ymMNIygCPcBGAsYHg/s16000/thumb_nh_01_08.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-DR-a8jw6kXQ/YVqY5Tic-9I/AAAAAAAADeo/aijgltxo6QcFS8JdyH9qHPyP_zuUbc7_ACPcBGAsYHg/s16000/thumb_nh_01_09.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-shcdBYgyKSg/YVqY5eSNJGI/AAAAAAAADeo/2QpmMr9WaX4PLNowYgFD0ZKkE9Zh8uOTQCPcBGAsYHg/s16000/thumb_nh_01_10.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-W-MH1B_4Vf8/YVqY5TLsHHI/AAAAAAAADeo/gOwUlfXnhtUdhsd1OctOOd1I3GJkt6MLgCPcBGAsYHg/s16000/thumb_nh_01_11.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-79yMBqfpTAs/YVqY5RVs7MI/AAAAAAAADeo/q1VisQ2crtQENE9Q_UHVJGljZZSo5nizACPcBGAsYHg/s16000/thumb_nh_01_12.jpg");

        // One identical entry per image keeps this list at 12 elements like the others.
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);
        icons.add(R.drawable.trsx_up_k01);

        // Values run 1 to 12 with no gaps or duplicates.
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

        //End theme

        OnlineThemeAdapter themeAdapter = new OnlineThemeAdapter(requireActivity(), thumbnailUrls);
        // The adapter was built with requireActivity(), which is safe here because the fragment is
        // attached while onCreateView runs.
        gridView.setAdapter(themeAdapter);
        // The listener receives 6 and this fragment; NeonThemeFragment passes 5 at the same point,
        // the only argument that differs between the two.
        gridView.setOnItemClickListener(new ThemeGridClickListener(6, this));

        // Returning the unattached view lets the fragment manager place it in the container.
        return view;
    }
}
