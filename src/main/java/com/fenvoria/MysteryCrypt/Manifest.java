/*
 * Holds the Android permission name strings for reading phone state, changing audio settings and
 * internet access.
 */
package com.fenvoria.MysteryCrypt;

public final class Manifest 
{
  public static final class permission 
  {
    public static final String READ_PHONE_STATE="android.permission.READ_PHONE_STATE";
    public static final String MODIFY_AUDIO_SETTINGS="android.permission.MODIFY_AUDIO_SETTINGS";
    public static final String INTERNET="android.permission.INTERNET";
  }
}
