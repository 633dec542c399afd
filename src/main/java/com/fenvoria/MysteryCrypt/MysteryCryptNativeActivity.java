/*
 * Hosts the native game library in a NativeActivity, forwards activity results to native code, and
 * shows ads. A banner AdView and an InterstitialAd are created in onCreate, and the lifecycle
 * methods pause, resume and destroy the banner. showAdPopup and removeAdPopup show and hide the
 * banner inside a PopupWindow at the bottom of the screen. They share the adsinited flag, so each
 * call only acts when the banner is in the opposite state. showAdInterstitialPopup loads an
 * interstitial and shows it once it has loaded. The Google API client connection callbacks do
 * nothing.
 */
package com.fenvoria.MysteryCrypt;

import android.app.Activity;
import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class MysteryCryptNativeActivity extends NativeActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  private static final int RC_SIGN_IN = 9001;
  private static final int RC_RESOLVE = 5000, RC_UNUSED = 5001;
  MysteryCryptNativeActivity _activity;
  private AdView adView;
  private InterstitialAd mInterstitialAd;
  LinearLayout layout;
  LinearLayout mainLayout;
  private PopupWindow popUp;
  /**
   * Set to true by the interstitial's close callback on the UI thread, and reset at the start of
   * each interstitial request.
   */
  boolean bDone = false;
  /**
   * True from a showAdPopup call until the next removeAdPopup call, so repeated show or remove
   * calls are ignored.
   */
  boolean adsinited = false;
  private   boolean mResolvingConnectionFailure = false;
  private boolean mAutoStartSignInFlow = true;
  /**
   * Stays true until the first banner task builds the popup and its layouts; later tasks reuse
   * them.
   */
  private boolean wasNotInited = true;
  final boolean ENABLE_DEBUG = true;
  final String TAG = "MysteryCrypt";
  private String APP_ID = "YOUR_APP_ID";

  static {
    // The shared C++ runtime is loaded first so that it is present when the main native library
    // loads.
    System.loadLibrary("c++_shared");
    System.loadLibrary("main");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.main);
    // onResume, onPause and onDestroy call adView without a null check, so they rely on it being
    // created here.
    adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
    mInterstitialAd = new InterstitialAd(this);
    mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
    _activity = this;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes every result on to native code after the framework has handled it.
    nativeOnActivityResult(this, requestCode, resultCode, data);
  }

  // Call native onActivityResult
  private static native void nativeOnActivityResult(Activity obj,
      int requestCode, int resultCode, Intent data);

  /**
   * Connection callbacks are empty, so connection events have no effect.
   */
  public void onConnectionSuspended(int i) {
  }

  public void onConnected(Bundle connectionHint) {
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
  }

  public void onStart() {
    super.onStart();
  }

  public void onStop() { 
    super.onStop();
  }

  public void onResume() {
    super.onResume();
    adView.resume();
  }

  public void onPause() {
    // The banner is paused before the activity pauses, the reverse of the order used in onResume.
    adView.pause();
    super.onPause();
  }

  public void onDestroy() {
    // popUp is only created by the first showAdPopup task, so it is null until then.
    if (popUp != null) popUp.dismiss();
    adView.destroy();
    super.onDestroy();
  }

  public void showAdInterstitialPopup() {
    bDone = false;

    _activity.runOnUiThread(new Runnable() {

      @Override
      public void run() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
          public void onAdLoaded() {
            mInterstitialAd.show();
          }

          public void onAdClosed() {
            bDone = true;
          }
        });
      }
    });

    // Sleeps only once, for half a second. It does not wait for the ad to close, so bDone can
    // still be false when this returns.
    if (!bDone) {
      try {
        Thread.sleep(500);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

   public void removeAdPopup() {
     // Dismisses only after showAdPopup was called; clearing the flag lets the banner be shown again.
     if (adsinited == true) {
       adsinited=false;
       // The dismissal is posted to the UI thread because the popup's views belong to that thread.
       _activity.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            popUp.dismiss();
         }
       });
     }
  }

  public void showAdPopup() {
    if ((adsinited == false) && (adView!=null)) {
      // The flag is set before the task is posted, so a second call made before the task runs is
      // ignored.
      adsinited = true;
      _activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (wasNotInited) {

            popUp = new PopupWindow(_activity);
            popUp.setWidth(320);
            popUp.setHeight(50);
            popUp.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popUp.setClippingEnabled(false);

            {
              layout = new LinearLayout(_activity);
              mainLayout = new LinearLayout(_activity);
              layout.setPadding(-15, -15, -15, -15);

              ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              params.setMargins(0, 0, 0, 0);
              layout.setOrientation(LinearLayout.HORIZONTAL);
              // adView is attached to the layout only once, because a view that already has a
              // parent cannot be added again; the wasNotInited guard ensures this.
              layout.addView(adView, params);
              popUp.setContentView(layout);
              // This replaces the R.layout.main content with the empty mainLayout, which becomes
              // the anchor for showAtLocation.
              _activity.setContentView(mainLayout, params);
            }
            wasNotInited= false;
          }
          // Each time the banner is shown, it loads a fresh ad request.
          AdRequest adRequest = new AdRequest.Builder().build();
          _activity.adView.loadAd(adRequest);

          popUp.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
          popUp.update();
        }
      });
    }
  }
}
