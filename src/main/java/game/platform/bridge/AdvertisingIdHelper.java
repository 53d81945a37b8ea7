/*
 * Returns the id string in one blocking call; errors from Google Play services reach the caller as
 * checked exceptions.
 */
package game.platform.bridge;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Looks up the device's advertising id through Google Play services; it blocks, so callers run it
 * off the UI thread.
 */
public class AdvertisingIdHelper {

  public static String getAdvertisingId(Context context) throws Exception {
    return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
  }
}
