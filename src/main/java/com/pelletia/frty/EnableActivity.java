/*
 * Guides the user to enable and select this app's input method. onCreate hides the enable step
 * when the method is already enabled, and sends taps on the back, enable and select views to
 * EnableClickListener with codes 0 to 2. It also loads two animated asset GIFs with Glide.
 * onResume posts an i_2 with code 24 after 20 ms and keeps it in checkRunnable, so onPause can
 * remove it if it has not run yet.
 */
package com.pelletia.frty;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.i_2;

import app.handlers.EnableClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelletia.neoledkeyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class EnableActivity extends AppCompatActivity {
    public LinearLayout enableLayout;
    public LinearLayout selectLayout;
    public ImageView neonView;
    public ImageView keyboardView;
    /**
     * Replaced on every onResume. onPause uses this reference to remove the pending post.
     */
    public i_2 checkRunnable;
    /**
     * Created at construction, so it is bound to the looper of the thread that builds the
     * activity, the main thread.
     */
    public final Handler handler = new Handler();
    public final int delayMillis = 20;

    // Hides the "enable keyboard" step once this app's input method is enabled.
    public void checkKeyboardEnabled() {
        String packageName = this.getPackageName();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Only enabled methods are listed; being enabled does not mean the method is the selected
        // default.
        List<InputMethodInfo> inputMethodList = inputManager.getEnabledInputMethodList();

        // The loop never sets the layout back to VISIBLE, so once the step is hidden it stays
        // hidden for the life of this instance. Several matching entries only hide it again.
        for (InputMethodInfo inputMethod : inputMethodList) {
            String methodPackage = inputMethod.getPackageName();
            boolean matches = methodPackage.equals(packageName);

            if (matches) {
                enableLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // moveTaskToBack(true) sends the whole task to the background and keeps this screen alive.
        // Only if that throws does back fall through to the normal behaviour plus finish().
        try {
            this.moveTaskToBack(true);
        } catch (Exception e) {
            super.onBackPressed();
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new EnableClickListener(this, 0));

        enableLayout = findViewById(R.id.ll_enable_keyboard);
        selectLayout = findViewById(R.id.ll_select_keyboard);
        // Checked before the click listeners are attached, so the enable step starts out in the
        // correct state.
        this.checkKeyboardEnabled();
        enableLayout.setOnClickListener(new EnableClickListener(this, 1));
        selectLayout.setOnClickListener(new EnableClickListener(this, 2));

        neonView = findViewById(R.id.iv_neon);
        keyboardView = findViewById(R.id.iv_keyboard);

        RequestManager glideManager = Glide.with(this);
        // Both animated GIFs come from assets and share DiskCacheStrategy.ALL. Override sizes are
        // 537x149 and 549x68.
        Uri neonUri = Uri.parse("file:///android_asset/neon_gif/neon.gif");
        RequestBuilder neonSource = glideManager.asDrawable()
                .load(neonUri);
        DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
        RequestBuilder neonRequest = (RequestBuilder) neonSource.diskCacheStrategy(diskCacheStrategy);
        RequestOptions requestOptions = new RequestOptions()
                .override(537, 149);
        neonRequest.apply(requestOptions).into(neonView);

        RequestManager keyboardGlideManager = Glide.with(this);
        Uri keyboardUri = Uri.parse("file:///android_asset/neon_gif/keyboard.gif");
        RequestBuilder keyboardSource = keyboardGlideManager.asDrawable()
                .load(keyboardUri);
        RequestBuilder keyboardRequest = (RequestBuilder) keyboardSource.diskCacheStrategy(diskCacheStrategy);
        RequestOptions keyboardOptions = new RequestOptions()
                .override(549, 68);
        keyboardRequest.apply(keyboardOptions).into(keyboardView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes only the runnable from the latest onResume, so a paused screen never runs it.
        handler.removeCallbacks(checkRunnable);
    }

    @Override
    public void onResume() {
        // The runnable is stored and posted in one expression, so the field always refers to the
        // instance that is pending.
        handler.postDelayed(checkRunnable = new i_2(24, this), delayMillis);
        super.onResume();
    }
}
