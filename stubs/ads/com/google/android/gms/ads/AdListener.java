// Google Mobile Ads stand-in (no ad service here): the ad events the activity listens to.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }
}
