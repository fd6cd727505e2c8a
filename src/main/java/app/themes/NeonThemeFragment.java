/*
 * Shows a grid of twelve online theme images: onCreateView inflates the fragment_neon layout,
 * fills four parallel lists of 12 entries (full-size URLs, thumbnail URLs, a drawable id each and
 * ids 1 to 12) and gives only the thumbnails to OnlineThemeAdapter. A ThemeGridClickListener built
 * with 5 and this fragment handles taps. The public list fields are null until onCreateView runs
 * and are replaced on every later call.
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

public class NeonThemeFragment extends Fragment {

    /**
     * Full-size image URLs; index i belongs with index i of thumbnailUrls, icons and itemIds
     * because all four are filled in one fixed order.
     */
    public ArrayList<String> wallpaperUrls;
    /**
     * Thumbnail URLs, the only list passed to the grid adapter.
     */
    public ArrayList<String> thumbnailUrls;
    /**
     * One-based: position 4 in the grid lines up with id 5.
     */
    public ArrayList<Integer> itemIds;
    /**
     * Same drawable id repeated for every entry.
     */
    public ArrayList<Integer> icons;
    /**
     * Null until onCreateView binds it.
     */
    public GridView gridView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment manager does that with the returned
        // view.
        View view = inflater.inflate(R.layout.fragment_neon, container, false);
        // New lists on every call mean a recreated view never ends up with 24 entries per list.
        wallpaperUrls = new ArrayList<>();
        thumbnailUrls = new ArrayList<>();
        icons = new ArrayList<>();
        itemIds = new ArrayList<>();
        wallpaperUrls.clear();
        thumbnailUrls.clear();
        icons.clear();
        itemIds.clear();
        // Needs the inflated view; a layout without grid_theme gives null and a
        // NullPointerException at setAdapter.
        gridView = view.findViewById(R.id.grid_theme);
         //Start theme
        wallpaperUrls.add("https://1.bp.blogspot.com/-Ze7BhFOL_VA/YVqQdbv3MHI/AAAAAAAADdc/fRwx9uugZ2Yh-2wMdgWhy0KrYQ2mOF9AwCPcBGAsYHg/s16000/neon_01.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-DcP3v2vFlVU/YVqQdTb3DHI/AAAAAAAADdc/2ONNp1Ov4TwIElAcFiwBnykmmC4UyPTUgCPcBGAsYHg/s16000/neon_02.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-2YZJcy3CNeE/YVqQdeU2xbI/AAAAAAAADdc/WEGGQHesYo0gwM4V8y8j3eTra45kyrhVQCPcBGAsYHg/s16000/neon_03.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-ONgHdZRimOw/YVqQdYXLjpI/AAAAAAAADdc/Yh29gERF8XAsnhyAcZxq-h9FMn5l4QxUACPcBGAsYHg/s16000/neon_04.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-5TEKxnetvFY/YVqQdeuF88I/AAAAAAAADdc/-sOk_RIfSIwyeSjYHtB8sMLtYfnLep0yACPcBGAsYHg/s16000/neon_05.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-_0ioY-ZfNKE/YVqQdb24a8I/AAAAAAAADdc/R8xsTEtPsnEAcyXg9Cy_kA6ZzAjCq9EDQCPcBGAsYHg/s16000/neon_06.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-ia0LvCsF0f0/YVqQdUWHmNI/AAAAAAAADdc/4xfiPfnQSwIi6srp4iME5wU6uxtMM448QCPcBGAsYHg/s16000/neon_07.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-PmIhGHRhOq0/YVqQdZpnd0I/AAAAAAAADdc/pPWK2WQq2JAH2EXK18b75vS3av1dcOvDACPcBGAsYHg/s16000/neon_08.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-pY1NkogOdpg/YVqQddB1fpI/AAAAAAAADdc/a5-iaw2Kn6EDHc6cLN-0-75DPlQET3A9gCPcBGAsYHg/s16000/neon_09.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-4ii-boUCwwM/YVqQddp-G5I/AAAAAAAADdc/h3EvTVpYxvkJfDh_cVZSvN_ahasKziOfwCPcBGAsYHg/s16000/neon_10.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-iCnLnMB6TuQ/YVqQdREVa1I/AAAAAAAADdc/XigeaHqPiOsR1GkbmrQ7fRq3MW9c3zr3wCPcBGAsYHg/s16000/neon_11.jpg");
        wallpaperUrls.add("https://1.bp.blogspot.com/-inhd_-crSfo/YVqQdWHx4QI/AAAAAAAADdc/iiE064bqfr0QMKyxlDzftaZP2hCX6FFKQCPcBGAsYHg/s16000/neon_12.jpg");
        // Thumbnails follow the same order as the full-size URLs; an image added or removed must
        // change every list at one index.
        thumbnailUrls.add("https://1.bp.blogspot.com/-fWf1dLSKmv4/YVqROP60OXI/AAAAAAAADdk/SFYnDZBynzciHUgIIthcb4FQGvEBxTYJQCPcBGAsYHg/s16000/thumb_neon_01.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-woYU3Qxd-Y8/YVqRONeEy4I/AAAAAAAADdk/RC4aneFdhSIEYsQAwZ7TnxgunUfHMdoAgCPcBGAsYHg/s16000/thumb_neon_02.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-JbrNMtb0xmg/YVqRODkguUI/AAAAAAAADdk/urYryXz0y4go2EdHyrhUgHkxQbZFnrRMgCPcBGAsYHg/s16000/thumb_neon_03.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-DRtNgcjtpRk/YVqROAgKGVI/AAAAAAAADdk/gooWM2fdkDsymnbqB1gRPKkvip7iKd-1ACPcBGAsYHg/s16000/thumb_neon_04.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-WLNfK0C8mvQ/YVqROBiV8lI/AAAAAAAADdk/Q2B0xt78qTI4iwNemMxrcTpH4Cqv1G9kQCPcBGAsYHg/s16000/thumb_neon_05.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-bV4ATRVUjFs/YVqROBOiGaI/AAAAAAAADdk/4HNNLRbuJDQh2IcOUw0A5eR6OPxF6a-NwCPcBGAsYHg/s16000/thumb_neon_06.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-1l6xSy0R0KI/YVqROHiv0YI/AAAAAAAADdk/rugpg5AcBMsCEADe_nrL7U8jlZybjnoYQCPcBGAsYHg/s16000/thumb_neon_07.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-0vrlNBm4vwA/YVqROTSx6dI/AAAAAAAADdk/qXqJgTi5fqov2airU04IozeT5sXhU8gOgCPcBGAsYHg/s16000/thumb_neon_08.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-PTG_9f3cwG0/YVqROUTVINI/AAAAAAAADdk/q6XTMotJoPw6ri24OfvugsdGc8dMjLRFACPcBGAsYHg/s16000/thumb_neon_09.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-G_O-0MOdQTQ/YVqROb_AWuI/AAAAAAAADdk/3vGfC6Q9zNUxVecK3Uay4KDgHcxXaEQqgCPcBGAsYHg/s16000/thumb_neon_10.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-YmcCzzFiWEw/YVqROV_OWcI/AAAAAAAADdk/nOsA98dyO0MJkHJcZgxwOuZAMXXmJJKnQCPcBGAsYHg/s16000/thumb_neon_11.jpg");
        thumbnailUrls.add("https://1.bp.blogspot.com/-lpWEwXodEUk/YVqROXivV5I/AAAAAAAADdk/r-jF4P5cSw4jljl39NRrh6y_V9R-UxA8ACPcBGAsYHg/s16000/thumb_neon_12.jpg");

        // Twelve identical entries keep the size equal to the other lists.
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

        // Consecutive values 1 to 12, one per grid position.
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
        // requireActivity() cannot throw here since the fragment is attached during onCreateView.
        gridView.setAdapter(themeAdapter);
        // Passes 5 with this fragment; NeonHeartThemeFragment passes 6 at the same point.
        gridView.setOnItemClickListener(new ThemeGridClickListener(5, this));

        // The framework attaches this view to the container.
        return view;
    }
}
