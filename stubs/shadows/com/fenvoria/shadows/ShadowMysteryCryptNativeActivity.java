// Stand-in for the game library libmain: nativeOnActivityResult logs what it receives.
package com.fenvoria.shadows;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import com.fenvoria.MysteryCrypt.MysteryCryptNativeActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MysteryCryptNativeActivity.class)
public class ShadowMysteryCryptNativeActivity extends ShadowNativeActivity {
  /**
   * Logs under the tag libmain instead of calling native code.
   */
  @Implementation
  protected static void nativeOnActivityResult(Activity obj, int requestCode, int resultCode, Intent data) {
    Log.i("libmain", requestCode + " " + resultCode + " " + data);
  }
}
