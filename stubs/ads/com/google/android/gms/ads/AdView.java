// Google Mobile Ads stand-in (no ad service here): a banner, loaded on the main looper, showing green.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
  static final String TAG = "Ads";
  private String adUnitId;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth((int) (adSize.width * density));
    setMinimumHeight((int) (adSize.height * density));
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * Only logs and tints the view green, where the real AdView requests an ad.
   */
  public void loadAd(AdRequest adRequest) {
    Log.i(TAG, "banner loadAd " + adUnitId);
    new Handler(Looper.getMainLooper()).post(() -> setBackgroundColor(0xFF2E7D32));
  }

  public void resume() {
    Log.i(TAG, "banner resume");
  }

  public void pause() {
    Log.i(TAG, "banner pause");
  }

  public void destroy() {
    Log.i(TAG, "banner destroy");
  }
}
