// Google Mobile Ads stand-in (no ad service here): an interstitial, loaded on the main looper, shown blue.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public final class InterstitialAd {
  private final Context context;
  private String adUnitId;
  private AdListener adListener;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest adRequest) {
    Log.i(AdView.TAG, "interstitial loadAd " + adUnitId);
    // Always reports a load, unlike the real SDK, which calls onAdLoaded only when an ad is
    // filled.
    new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
  }

  public void show() {
    Log.i(AdView.TAG, "interstitial show " + adUnitId);
    View placeholder = new View(context);
    placeholder.setBackgroundColor(0xFF1565C0);
    Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
    dialog.setContentView(placeholder);
    dialog.setOnDismissListener(d -> adListener.onAdClosed());
    dialog.show();
  }
}
