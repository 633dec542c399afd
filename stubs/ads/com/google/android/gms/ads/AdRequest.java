// Google Mobile Ads stand-in (no ad service here): a request without targeting.
package com.google.android.gms.ads;

public final class AdRequest {
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
