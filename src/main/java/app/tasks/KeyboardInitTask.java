/*
 * Runs the keyboard's pager setup after the input view exists. doInBackground only passes its
 * argument through. onPostExecute, on the main thread, binds the emoji and text-art panels first.
 * It then gives each of two ViewPagers a fresh adapter and a listener that highlights the matching
 * tab. Any exception is swallowed, which can leave later steps undone.
 */
package app.tasks;

import android.os.AsyncTask;

import androidx.viewpager.widget.ViewPager;

import com.pelletia.myphotokeyboardapp.SimpleIME;
import com.pelletia.neoledkeyboard.R;

import java.util.ArrayList;

import app.ui.ArtPagerAdapter;
import app.ui.EmojiPagerAdapter;

/**
 * Started at the end of onCreateInputView. Once all views are bound it sets up the emoji pager
 * (seven pages) and the text-art pager (two pages) with their tabs.
 */
public final class KeyboardInitTask extends AsyncTask {
    public final SimpleIME ime;

    public KeyboardInitTask(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // No background work happens here; execute must get at least one argument because
        // params[0] is read.
        return params[0];
    }

    @Override
    public final void onPostExecute(Object result) {
        try {
            // Both panels are bound before the pagers are looked up, and both pagers are found in
            // the same rootView.
            ime.initEmojiPanel(ime.rootView);
            ime.initArtPanel(ime.rootView);

            // Emoji pages 0-6, selected by tabs 15-17 and 19-22
            ArrayList<Integer> emojiPages = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                emojiPages.add(i);
            }
            ime.emojiPagerAdapter = new EmojiPagerAdapter(ime.getApplicationContext(), emojiPages);
            // ime.artPager ends up holding the emoji pager and ime.themePager the text-art pager;
            // code using those fields must follow this.
            ime.artPager = (ViewPager) ime.rootView.findViewById(R.id.emoji_pager);
            ime.artPager.setAdapter(ime.emojiPagerAdapter);
            ime.artPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ime.highlightEmojiTab(position);
                }
            });
            // ViewPager does not call onPageSelected for the page shown when the adapter is set,
            // so the first tab is highlighted by hand here, and again at the art pager below.
            ime.highlightEmojiTab(0);

            // Text-art pages 0 and 1, selected by tabs 13 and 14
            ArrayList<Integer> artPages = new ArrayList<>();
            artPages.add(0);
            artPages.add(1);
            ime.artPagerAdapter = new ArtPagerAdapter(ime.getApplicationContext(), artPages);
            ime.themePager = (ViewPager) ime.rootView.findViewById(R.id.art_pager);
            ime.themePager.setAdapter(ime.artPagerAdapter);
            ime.themePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    ime.highlightArtTab(position);
                }
            });
            ime.highlightArtTab(0);
        } catch (Exception ignored) {}
    }
}
