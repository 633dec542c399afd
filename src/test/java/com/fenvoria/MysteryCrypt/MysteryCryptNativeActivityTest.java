/*
 * Runs MysteryCryptNativeActivity under Robolectric, with the ad classes and a shadow that logs
 * nativeOnActivityResult calls. Each test starts the activity through launch(). It then either
 * checks popup windows, dialogs and the activity's bDone field, or compares log lines gathered by
 * logs() against an exact expected order. The log checks assume that ShadowLog holds only the
 * current test's entries.
 */
package com.fenvoria.MysteryCrypt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.util.Log;
import android.view.*;
import android.widget.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MysteryCryptNativeActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * The activity is built from the package's launcher intent, and setup() then takes it through
   * create, start and resume and makes it visible.
   */
  private ActivityController<MysteryCryptNativeActivity> launch() {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return Robolectric.buildActivity(MysteryCryptNativeActivity.class, intent).setup();
  }

  /**
   * Keeps the messages whose tag fully matches the regex, in logged order, so "Ads|Super" collects
   * both tags.
   */
  private static List<String> logs(String tags) {
    return ShadowLog.getLogs().stream().filter(l -> l.tag.matches(tags)).map(l -> l.msg).toList();
  }

  @Test
  public void launcherIntentStartsActivityWithMainLayout() {
    MysteryCryptNativeActivity activity = launch().get();
    assertEquals(FrameLayout.class, activity.<ViewGroup>findViewById(android.R.id.content).getChildAt(0).getClass());
  }

  @Test
  public void bannerShowsAtBottomOnceAndAgainAfterRemoval() {
    MysteryCryptNativeActivity activity = launch().get();
    // Removing the banner before any show must leave no popup window at all.
    activity.removeAdPopup();
    assertNull(shadowOf(app).getLatestPopupWindow());
    activity.showAdPopup();
    // The second call must not load again: the only Ads entries are the resume from launch and a
    // single loadAd.
    activity.showAdPopup();
    PopupWindow popup = shadowOf(app).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    View root = popup.getContentView().getRootView();
    assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) root.getLayoutParams()).gravity);
    assertEquals(List.of("banner resume", "banner loadAd YOUR_BANNER_AD_UNIT_ID"), logs("Ads"));
    activity.removeAdPopup();
    assertFalse(popup.isShowing());
    activity.showAdPopup();
    // Showing again after removal reuses the same PopupWindow and adds exactly one Ads entry,
    // which makes three.
    assertSame(popup, shadowOf(app).getLatestPopupWindow());
    assertTrue(popup.isShowing());
    assertEquals(3, logs("Ads").size());
  }

  @Test
  public void interstitialShowsWhenLoadedAndClosingSetsDone() {
    MysteryCryptNativeActivity activity = launch().get();
    activity.showAdInterstitialPopup();
    assertNull(ShadowDialog.getLatestDialog());
    // The interstitial appears only once the posted onAdLoaded has run on the main looper.
    ShadowLooper.idleMainLooper();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertFalse(activity.bDone);
    dialog.dismiss();
    // The dismissal reaches onAdClosed only through the looper, and onAdClosed sets bDone.
    ShadowLooper.idleMainLooper();
    assertTrue(activity.bDone);
    activity.showAdInterstitialPopup();
    // A new request clears bDone at once, before any ad loads.
    assertFalse(activity.bDone);
  }

  @Test
  public void everyActivityResultReachesNativeSide() {
    MysteryCryptNativeActivity activity = launch().get();
    Intent data = new Intent("result");
    activity.onActivityResult(9001, Activity.RESULT_OK, data);
    activity.onActivityResult(4242, Activity.RESULT_CANCELED, null);
    // Both calls are forwarded. -1 and 0 are RESULT_OK and RESULT_CANCELED, and a null Intent
    // prints as "null".
    assertEquals(List.of("9001 -1 " + data, "4242 0 null"), logs("libmain"));
  }

  @Test
  public void bannerFollowsLifecycleAroundSuper() {
    // These Super lines fire inside Activity's own onResume, onPause and onDestroy, so they mark
    // where super runs.
    app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      public void onActivityCreated(Activity a, Bundle b) {}
      public void onActivityStarted(Activity a) {}
      public void onActivityResumed(Activity a) { Log.i("Super", "resumed"); }
      public void onActivityPaused(Activity a) { Log.i("Super", "paused"); }
      public void onActivityStopped(Activity a) {}
      public void onActivitySaveInstanceState(Activity a, Bundle b) {}
      public void onActivityDestroyed(Activity a) { Log.i("Super", "destroyed"); }
    });
    // The expected order means the banner resumes after super.onResume, but pauses and is
    // destroyed before super's pause and destroy. Stopping logs nothing.
    launch().pause().stop().destroy();
    assertEquals(List.of("resumed", "banner resume", "banner pause", "paused", "banner destroy", "destroyed"),
        logs("Ads|Super"));
  }
}
