package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.d2_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.tj;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelletia.frty.CropActivity;
import com.pelletia.frty.EnableActivity;
import com.pelletia.frty.FrtyFontsActivity;
import com.pelletia.frty.HomeActivity;
import com.pelletia.frty.PhotoActivity;
import com.pelletia.frty.SettingsActivity;
import com.pelletia.frty.SplashActivity;
import com.pelletia.neoledkeyboard.R;

import app.handlers.AdsInitListener;
import app.handlers.CropClickListener;
import app.handlers.MediaScanListener;
import app.handlers.PhotoClickListener;
import app.handlers.SettingsClickListener;
import app.handlers.SettingsSeekBarListener;
import app.ui.StatusListAdapter;
import app.themes.ActivityUtils;

import j0.f0_2;
import j0.w0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import q3.n2_2;
import q3.p2_2;
import q3.q2_2;

import s3.h0_2;
import s3.k0_2;

// Runnable that performs one of several tasks, chosen by the kind passed at construction.
public final class i_2 implements Runnable {
   public final int j;
   public final Object k;

   /**
    * kind picks the branch in run(). target must be of the type that branch casts to, or run()
    * throws ClassCastException.
    */
   public i_2(int kind, Object target) {
      j = kind;
      k = target;
   }

   private void b() {
      // The read lock is held for the whole check and query, and released in the finally block
      // even on an early return.
      Lock lock = ((h1.g_2) this.k).c.h.readLock();
      Set set = null;
      try {
         lock.lock();
         if (!((h1.g_2) this.k).a()) {
            return;
         }
         // Proceeds only if the pending flag was set, and clears it atomically. Two concurrent
         // runs therefore cannot both query for one change.
         if (!((h1.g_2) this.k).d.compareAndSet(true, false)) {
            return;
         }
         if (((m1.b_2) ((h1.g_2) this.k).c.c.i()).j.inTransaction()) {
            return;
         }
         // When c.f is set, the read happens inside a transaction. f() must run before b(), or b()
         // ends the transaction without marking it successful.
         if (((h1.g_2) this.k).c.f) {
            m1.b_2 database = (m1.b_2) ((h1.g_2) this.k).c.c.i();
            database.a();
            try {
               set = a();
               database.f();
            } finally {
               database.b();
            }
         } else {
            set = a();
         }
      } catch (IllegalStateException e) {
         Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
      } catch (SQLiteException e) {
         Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
      } finally {
         lock.unlock();
      }

      // Observers are visited only when at least one table was reported.
      if (set != null && !set.isEmpty()) {
         synchronized (((h1.g_2) this.k).h) {
            l.e_2 iterator = (l.e_2) ((h1.g_2) this.k).h.iterator();
            if (iterator.hasNext()) {
               ((h1.f_2) ((Map.Entry) iterator.next()).getValue()).getClass();
               throw null;
            }
         }
      }
   }

   /**
    * Runs the delegate worker only when its work spec's constraints hold now. Every path that
    * neither starts the delegate nor asks for a retry ends at worker.a().
    */
   private void c() {
      ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.k;
      Object value = worker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
      String className;
      // A non-String value is treated the same as a missing class name.
      if (value instanceof String) {
         className = (String) value;
      } else {
         className = null;
      }

      if (TextUtils.isEmpty(className)) {
         t1.o_2.m().l(ConstraintTrackingWorker.t, "No worker to delegate to.");
      } else if ((worker.s = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.o)) == null) {
         t1.o_2.m().k(ConstraintTrackingWorker.t, "No worker to delegate to.");
      } else {
         c2.j_2 workSpec = u1.j_2.Y(worker.getApplicationContext()).x.n().o(worker.getId().toString());
         // If the work spec cannot be found, control falls through to worker.a().
         if (workSpec != null) {
            y1.c_2 tracker = new y1.c_2(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
            tracker.c((Collection) Collections.singletonList(workSpec));
            if (tracker.a(worker.getId().toString())) {
               t1.o_2.m().k(ConstraintTrackingWorker.t, String.format("Constraints met for delegate %s", className));

               try {
                  // Returning here keeps worker.a() from running. The listener on the future is
                  // handled on the background executor.
                  v5.a_2 future = worker.s.startWork();
                  future.a(new androidx.appcompat.widget.j_2(worker, 10, future), worker.getBackgroundExecutor());
                  return;
               } catch (Throwable e) {
                  t1.o_2 logger = t1.o_2.m();
                  String tag = ConstraintTrackingWorker.t;
                  logger.k(tag, String.format("Delegated worker %s threw exception in startWork.", className), e);

                  // This is checked under p. If q was set while the delegate was starting, the
                  // failure becomes a retry. Otherwise it goes to worker.a().
                  synchronized (worker.p) {
                     if (worker.q) {
                        t1.o_2.m().k(tag, "Constraints were unmet, Retrying.");
                        t1.l_2 retry = new t1.l_2();
                        worker.r.i(retry);
                     } else {
                        worker.a();
                     }
                     return;
                  }
               }
            }

            // Constraints that are unmet at this moment lead to a retry result.
            t1.o_2.m().k(ConstraintTrackingWorker.t, String.format("Constraints not met for delegate %s. Requesting retry.", className));
            t1.l_2 retry = new t1.l_2();
            worker.r.i(retry);
            return;
         }
      }

      worker.a();
   }

   /**
    * Collects the id in column 0 of every row with invalidated = 1. An empty table gives an empty
    * set.
    */
   public final HashSet a() {
      HashSet set = new HashSet();
      Cursor cursor = ((h1.g_2) this.k).c.g(new b0_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));

      try {
         while (cursor.moveToNext()) {
            set.add(cursor.getInt(0));
         }
      } finally {
         cursor.close();
      }

      // f.f() runs only when at least one row was flagged. An empty result leaves that state
      // untouched.
      if (!set.isEmpty()) {
         ((h1.g_2) this.k).f.f();
      }

      return set;
   }

   @Override
   public final void run() {
      switch (this.j) {
         case 0:
            // Only these two exact messages are swallowed. Any other IllegalStateException or
            // NullPointerException is rethrown.
            try {
               m_2.i((m_2) this.k);
            } catch (IllegalStateException e) {
               if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                  throw e;
               }
            } catch (NullPointerException e) {
               if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                  throw e;
               }
            }
            return;
         case 1: {
            g.i_2 drawable = (g.i_2) this.k;
            drawable.a(true);
            drawable.invalidateSelf();
            return;
         }
         case 2: {
            d2_2 popup = (d2_2) this.k;
            popup.u = null;
            popup.drawableStateChanged();
            return;
         }
         case 3: {
            ActionMenuView menuView = ((Toolbar) this.k).j;
            if (menuView != null) {
               androidx.appcompat.widget.n_2 presenter = menuView.C;
               if (presenter != null) {
                  presenter.l();
               }
            }
            return;
         }
         case 4: {
            n0.g_2 helper = (n0.g_2) this.k;
            if (helper.x) {
               if (helper.v) {
                  helper.v = false;
                  n0.a_2 scroller = helper.j;
                  scroller.getClass();
                  // Restarts the ramp: start and last-sample times become now, and the stop time
                  // is cleared to -1 so the check below cannot treat it as finished.
                  long now = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                  scroller.g = -1L;
                  scroller.f = now;
                  scroller.h = 0.5F;
               }

               n0.a_2 scroller = helper.j;
               // Finished only after a stop time g has been set and its duration i has also
               // passed. While g is still -1 the ramp keeps running.
               boolean finished = scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i;
               if (!finished && helper.k()) {
                  if (helper.w) {
                     helper.w = false;
                     long eventTime = SystemClock.uptimeMillis();
                     // Action 3 is ACTION_CANCEL. The target view gets it once per auto-scroll,
                     // because w is cleared first, so its own touch handling is cancelled before
                     // scrolling is driven from here.
                     MotionEvent event = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                     helper.l.onTouchEvent(event);
                     event.recycle();
                  }

                  // f stays 0 until the ramp has been started. Computing a delta then would use
                  // the whole clock value as the elapsed time.
                  if (scroller.f == 0L) {
                     throw new RuntimeException("Cannot compute scroll delta before calling start()");
                  }

                  long currentTime = AnimationUtils.currentAnimationTimeMillis();
                  float value = scroller.a(currentTime);
                  long elapsed = currentTime - scroller.f;
                  scroller.f = currentTime;
                  // The factor 4v − 4v² peaks at v = 0.5, where it is 1, and is 0 at v = 0 and v =
                  // 1. With 16 ms elapsed, v = 0.5 and d = 2, the delta is (int)(16 × 1 × 2) = 32.
                  int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.d);
                  n0.h_2.b(helper.z, delta);
                  View targetView = helper.l;
                  WeakHashMap animatorMap = w0_2.a;
                  // Reposts this same runnable for the next animation frame, so scrolling
                  // continues each frame until the ramp finishes or k() returns false.
                  f0_2.m(targetView, this);
               } else {
                  // Clearing x ends the loop, because this branch does not repost the runnable.
                  helper.x = false;
               }
            }
            return;
         }
         case 5:
            ((q0.d_2) this.k).p(0);
            return;
         case 6: {
            Object pendingData;
            // The pending value is taken and replaced by the sentinel k_3 under lock a. It is then
            // delivered outside the lock, so e() never runs while holding a.
            synchronized (((androidx.lifecycle.z_2) this.k).a) {
               pendingData = ((androidx.lifecycle.z_2) this.k).f;
               ((androidx.lifecycle.z_2) this.k).f = androidx.lifecycle.z_2.k_3;
            }
            ((androidx.lifecycle.z_2) this.k).e(pendingData);
            return;
         }
         case 7:
            b();
            return;
         case 8: {
            ViewPager pager = (ViewPager) this.k;
            pager.setScrollState(0);
            pager.o();
            return;
         }
         case 9: {
            Worker worker = (Worker) this.k;
            // Both a normal result and any Throwable go to o. doWork() never throws out of run().
            try {
               t1.n_2 result = worker.doWork();
               worker.o.i(result);
            } catch (Throwable e) {
               worker.o.j(e);
            }
            return;
         }
         case 10:
            c();
            return;
         case 11: {
            com.bumptech.glide.m_2 manager = (com.bumptech.glide.m_2) this.k;
            manager.l.a(manager);
            return;
         }
         case 12: {
            k2.c_2 cleaner = (k2.c_2) this.k;
            cleaner.getClass();
            // This loop never exits. Each element taken from c is passed to b(), and an interrupt
            // only restores the thread's interrupt flag.
            while (true) {
               try {
                  while (true) {
                     cleaner.b((k2.b_2) cleaner.c.remove());
                  }
               } catch (InterruptedException e) {
                  Thread.currentThread().interrupt();
               }
            }
         }
         case 13: {
            MediaView mediaView = (MediaView) this.k;
            // The old child views and component API are dropped before the new API is attached. It
            // must be attached before initialize() runs.
            mediaView.removeAllViews();
            mediaView.mAdComponentViewApi = null;
            mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
            mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
            mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
            return;
         }
         case 14: {
            // The listener may be null, and then nothing is sent. A RemoteException from the call
            // is logged, not thrown.
            q3.w_2 listener = ((n2_2) this.k).j.j;
            if (listener != null) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  listener.E(1);
               } catch (RemoteException e) {
                  h0_2.k("Could not notify onAdFailedToLoad event.", e);
               }
            }
            return;
         }
         case 15: {
            q3.w_2 listener = ((p2_2) this.k).j;
            if (listener != null) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  listener.E(1);
               } catch (RemoteException e) {
                  h0_2.k("Could not notify onAdFailedToLoad event.", e);
               }
            }
            return;
         }
         case 16: {
            tj listener = ((q2_2) this.k).j;
            if (listener != null) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  // Completion is reported with an empty list.
                  listener.G1(Collections.emptyList());
               } catch (RemoteException e) {
                  h0_2.k("Could not notify onComplete event.", e);
               }
            }
            return;
         }
         case 17: {
            dq listener = (dq) this.k;
            if (listener != null) {
               try {
                  if (false) {
                     throw (RemoteException) null;
                  }
                  listener.E(1);
               } catch (RemoteException e) {
                  h0_2.l("#007 Could not call remote method.", e);
               }
            }
            return;
         }
         case 18:
            ((r3.i_2) this.k).c();
            return;
         case 19: {
            s3.n_2 task = (s3.n_2) this.k;
            Thread.currentThread();
            task.getClass();
            task.a();
            return;
         }
         case 20:
            ((k0_2) this.k).w();
            return;
         case 21: {
            p4.f_2 store = (p4.f_2) this.k;
            // -1 means no last-used time was recorded. Such an ID never expires here.
            long lastUsed = store.a.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
            // The stored ID expires 390 days after it was last used.
            long expiry;
            if (lastUsed != -1L) {
               // The expiry offset is 390 × 86,400,000 ms = 33,696,000,000 ms.
               expiry = lastUsed + 33696000000L;
            } else {
               expiry = -1L;
            }

            if (expiry != -1L && System.currentTimeMillis() > expiry) {
               Context context = store.a;
               // commit() writes synchronously. The two keys are removed separately, so a failure
               // on the first is logged and the second is still attempted.
               if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
               }
               if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                  String packageName = String.valueOf(context.getPackageName());
                  Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
               }
            }
            return;
         }
         case 22: {
            f4.j_2 settleTask = (f4.j_2) this.k;
            // c is cleared first, so another settle step can be scheduled.
            settleTask.c = false;
            q0.d_2 dragHelper = ((BottomSheetBehavior) settleTask.b).M;
            // While the drag helper is still settling, the step is run again with the same target
            // d. Otherwise E(d) is applied only if L is still 2.
            if (dragHelper != null && dragHelper.g()) {
               settleTask.b(settleTask.d);
            } else {
               BottomSheetBehavior behavior = (BottomSheetBehavior) settleTask.b;
               if (behavior.L == 2) {
                  behavior.E(settleTask.d);
               }
            }
            return;
         }
         case 23: {
            CropActivity activity = ((CropClickListener) this.k).activity;
            Bitmap croppedImage = activity.cropView.getCroppedImage();
            try {
               // resultUri is cleared first, then pointed at the new file before it is written.
               // Any exception later in this block sets it back to selectedUri.
               PhotoActivity.resultUri = null;
               String path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
               Calendar calendar = Calendar.getInstance();
               System.out.println("Current time => " + calendar.getTime());
               // The name has one-second resolution. Two crops within the same second get the same
               // name and overwrite each other.
               String fileName = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()) + ".png";
               File file = new File(path, fileName);
               PhotoActivity.resultUri = Uri.fromFile(file);
               // A failed write is only printed. Scanning, the result and finish() still run with
               // the file's Uri.
               try {
                  FileOutputStream stream = new FileOutputStream(file);
                  croppedImage.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.close();
               } catch (Exception e) {
                  e.printStackTrace();
               }

               MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, new MediaScanListener(1));
               activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(file.toString())));
               activity.progressDialog.dismiss();
               // Both the success path and the failure path report RESULT_OK and close the
               // activity.
               activity.setResult(-1);
               activity.finish();
            } catch (Exception e) {
               PhotoActivity.resultUri = PhotoActivity.selectedUri;
               activity.setResult(-1);
               activity.finish();
            }
            return;
         }
         case 24: {
            EnableActivity activity = (EnableActivity) this.k;
            activity.updateEnableVisibility();
            if (ActivityUtils.isKeyboardEnabled(activity.getApplicationContext())) {
               ActivityUtils.openActivity(activity.getApplicationContext(), HomeActivity.class);
            } else {
               // The check is polled. checkRunnable is reposted after delayMillis until the
               // keyboard is enabled, and then HomeActivity opens once.
               activity.handler.postDelayed(activity.checkRunnable, activity.delayMillis);
            }
            return;
         }
         case 25: {
            FrtyFontsActivity activity = (FrtyFontsActivity) this.k;
            // Adds 76 empty entries, one per font row, before the adapter is built. Each run
            // appends another 76.
            for (int index = 0; index < 76; index++) {
               activity.fontItems.add("");
            }

            activity.getClass();
            StatusListAdapter adapter = activity.adapter = new StatusListAdapter(activity.getApplicationContext(), activity.fontItems);
            activity.fontList.setAdapter(adapter);
            return;
         }
         case 26: {
            HomeActivity activity = (HomeActivity) this.k;
            activity.loadingDialog.dismiss();
            activity.interstitialAd.show(activity);
            return;
         }
         case 27: {
            PhotoActivity activity = (PhotoActivity) this.k;
            activity.adView = (AdView) activity.findViewById(R.id.adView);
            // Ads are initialized only when the counter is 0 and canShowAds allows it.
            if (ActivityUtils.adCounter == 0 && ActivityUtils.canShowAds(activity.getApplicationContext())) {
               MobileAds.a(activity, new AdsInitListener(activity, 1));
            }

            // The counter cycles 0 to 7, so initialization is attempted on the 1st, 9th, 17th…
            // run.
            if (++ActivityUtils.adCounter == 8) {
               ActivityUtils.adCounter = 0;
            }

            activity.topLayout = (LinearLayout) activity.findViewById(R.id.iv_bg_color);
            activity.bottomLayout = (LinearLayout) activity.findViewById(R.id.iv_change_image);
            ImageView bgImageView = (ImageView) activity.findViewById(R.id.iv_bg_image);
            activity.rootLayout = (RelativeLayout) activity.findViewById(R.id.rl_default_theme);
            activity.sampleView = (ImageView) activity.findViewById(R.id.iv_default_theme);
            activity.previewView = (ImageView) activity.findViewById(R.id.iv_disable_photo);
            activity.transparencySeekBar = (SeekBar) activity.findViewById(R.id.sb_dark_bg);
            activity.prefs.getInt("dark_bg_transparancy", 0);
            // An unset transparency shows as 80.
            activity.transparencySeekBar.setProgress(activity.prefs.getInt("dark_bg_transparancy", 80));
            activity.topLayout.setOnClickListener(new PhotoClickListener(activity, 1));
            activity.bottomLayout.setOnClickListener(new PhotoClickListener(activity, 2));
            activity.transparencySeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 3));
            activity.rootLayout.setOnClickListener(new PhotoClickListener(activity, 3));
            activity.previewView.setOnClickListener(new PhotoClickListener(activity, 4));
            return;
         }
         case 28: {
            SettingsActivity activity = (SettingsActivity) this.k;
            ((ImageView) activity.findViewById(R.id.iv_back)).setOnClickListener(new SettingsClickListener(activity, 3));
            activity.themeItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_color);
            activity.languageItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_icon);
            activity.vibrationItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_viberation);
            activity.soundItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_sound);
            activity.previewItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_preview);
            activity.smallKeyboardItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_dark_bg);
            activity.animationItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_font_style);
            activity.autoCorrectItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_key_auto_capital);
            activity.suggestionItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_word_suggestion);
            activity.resetItemLayout = (RelativeLayout) activity.findViewById(R.id.rl_voice_typing);
            activity.soundIcon = (ImageView) activity.findViewById(R.id.iv_t_key_viberation);
            activity.vibrationIcon = (ImageView) activity.findViewById(R.id.iv_t_key_sound);
            activity.previewIcon = (ImageView) activity.findViewById(R.id.iv_t_key_preview);
            activity.darkBgIcon = (ImageView) activity.findViewById(R.id.iv_t_dark_bg);
            activity.autoCorrectIcon = (ImageView) activity.findViewById(R.id.iv_t_auto_capital);
            activity.suggestionIcon = (ImageView) activity.findViewById(R.id.iv_word_suggestion);
            activity.animationIcon = (ImageView) activity.findViewById(R.id.iv_key_color);
            activity.voiceTypingIcon = (ImageView) activity.findViewById(R.id.iv_voice_typing);
            activity.animationItemLayout.setOnClickListener(new SettingsClickListener(activity, 4));
            int color = -1;
            View colorView;
            // A stored 0 counts as unset and leaves the color at -1, which is opaque white.
            if (activity.prefs.getInt("text_color", 0) == 0) {
               colorView = activity.animationIcon;
            } else {
               colorView = activity.animationIcon;
               color = activity.prefs.getInt("text_color", 0);
            }

            colorView.setBackgroundColor(color);
            activity.themeItemLayout.setOnClickListener(new SettingsClickListener(activity, 5));
            activity.languageItemLayout.setOnClickListener(new SettingsClickListener(activity, 6));
            if (activity.prefs.getBoolean("viberation", true)) {
               activity.soundIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.soundIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.vibrationItemLayout.setOnClickListener(new SettingsClickListener(activity, 7));
            if (activity.prefs.getBoolean("sound", false)) {
               activity.vibrationIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.vibrationIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.soundItemLayout.setOnClickListener(new SettingsClickListener(activity, 8));
            if (activity.prefs.getBoolean("preview", true)) {
               activity.previewIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.previewIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.previewItemLayout.setOnClickListener(new SettingsClickListener(activity, 9));
            if (activity.prefs.getBoolean("dark_bg", true)) {
               activity.darkBgIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.darkBgIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.smallKeyboardItemLayout.setOnClickListener(new SettingsClickListener(activity, 10));
            if (activity.prefs.getBoolean("auto_capital", false)) {
               activity.autoCorrectIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.autoCorrectIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.autoCorrectItemLayout.setOnClickListener(new SettingsClickListener(activity, 0));
            if (activity.prefs.getBoolean("word_suggestion", true)) {
               activity.suggestionIcon.setImageResource(R.mipmap.iv_t_on);
            } else {
               activity.suggestionIcon.setImageResource(R.mipmap.iv_t_off);
            }

            activity.suggestionItemLayout.setOnClickListener(new SettingsClickListener(activity, 1));
            (activity.soundSeekBar = (SeekBar) activity.findViewById(R.id.sb_key_height)).setProgress(activity.prefs.getInt("key_height", 0));
            activity.soundSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 0));
            (activity.sizeSeekBar = (SeekBar) activity.findViewById(R.id.sb_key_width)).setProgress(activity.prefs.getInt("key_width", 0));
            activity.sizeSeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 1));
            (activity.opacitySeekBar = (SeekBar) activity.findViewById(R.id.sb_key_font_size)).setProgress(activity.prefs.getInt("key_size", 60) - 50);
            activity.opacitySeekBar.setOnSeekBarChangeListener(new SettingsSeekBarListener(activity, 2));
            if (!activity.prefs.getBoolean("voice_typing", false)) {
               activity.voiceTypingIcon.setImageResource(R.mipmap.iv_t_off);
            } else {
               activity.voiceTypingIcon.setImageResource(R.mipmap.iv_t_on);
            }

            activity.resetItemLayout.setOnClickListener(new SettingsClickListener(activity, 2));
            return;
         }
         // Any kind not listed above lands here, and k must then be a SplashActivity.
         default:
            ActivityUtils.openActivity(((SplashActivity) this.k).getApplicationContext(), HomeActivity.class);
            return;
      }
   }

   /**
    * This constructor always sets kind 21, which is the app-set-ID expiry check.
    */
   public i_2(p4.f_2 store) {
      j = 21;
      k = store;
   }
}
