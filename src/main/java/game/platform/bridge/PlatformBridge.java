/*
 * Exposes device, app and UI services to the game's script side through static methods. init must
 * run first: it stores the Cocos2dxActivity and the clipboard service in static fields that many
 * methods dereference, starts AppsFlyer, and launches a background lookup of the advertising id.
 * Dialog answers go back asynchronously through JsBridge.sendToJsWithId under the caller's
 * callback id. The getters return strings directly, using empty or zero values when a lookup
 * fails.
 */
package game.platform.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.ClipboardManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class PlatformBridge {

  /**
   * Holds the last orientation applied by setOrientation; it stays 0 until one of the three
   * accepted strings is passed.
   */
  static int orientation;
  public static Cocos2dxActivity activity;
  static ClipboardManager clipboard;

  /**
   * Stays empty until the background lookup started by init succeeds, and keeps the empty string
   * if that lookup fails.
   */
  public static String advertisingId = "";

  public static void init(Cocos2dxActivity activity) {
    PlatformBridge.activity = activity;
    clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    AppsFlyerTracker.initAppsFlyer();
    fetchAdvertisingId();
  }

  private static void fetchAdvertisingId() {
    // A new single-thread executor is created on each call, so the lookup runs off the calling
    // thread and init does not wait for it.
    Executor executor = Executors.newSingleThreadExecutor();
    executor.execute(new Runnable() {
      @Override
      public void run() {
      try {
        advertisingId = AdvertisingIdHelper.getAdvertisingId(activity.getApplicationContext());
      } catch (Exception e) {
        e.printStackTrace();
      }
      }
    });
  }

  public static String getAdvertisingId() {
    return advertisingId;
  }

  public static void showAlertDialog(
          final String message,
          final String title,
          final String btnOkTitle,
          final String btnCancelTitle,
          final String callbackId
  ) {
    // Must run on the UI thread; showAlertDialogOnUiThread posts this call there for callers on
    // other threads.
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    builder.setTitle(title);
    builder.setMessage(message);

    // The "ok" label goes on the neutral button and the cancel label on the positive one, and each
    // reports a fixed string to the same callback id. No cancel listener is set, so closing the
    // dialog any other way sends nothing.
    builder.setNeutralButton(btnOkTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        JsBridge.sendToJsWithId(callbackId, "ok");
      }
    });

    builder.setPositiveButton(btnCancelTitle, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int id) {
        JsBridge.sendToJsWithId(callbackId, "cancel");
      }
    });

    builder.show();
  }

  public static void showAlertDialogOnUiThread(
          final String message,
          final String title,
          final String btnOkTitle,
          final String btnCancelTitle,
          final String callbackId
  ) {
    activity.runOnUiThread(
            new Runnable() {
              @Override
              public void run() {
                PlatformBridge.showAlertDialog(message, title,
                        btnOkTitle, btnCancelTitle, callbackId);
              }
            }
    );
  }

  /**
   * Only "portrait", "landscape" and "all" change anything. Other values leave the activity's
   * orientation unchanged, and a null argument throws NullPointerException.
   */
  public static void setOrientation(String orientationStr) {
    if(orientationStr.equals("portrait")) {
      orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      activity.setRequestedOrientation(orientation);
    }
    if(orientationStr.equals("landscape")) {
      orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
      activity.setRequestedOrientation(orientation);
    }
    if(orientationStr.equals("all")) {
      orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;
      activity.setRequestedOrientation(orientation);
    }
  }

  public static void noop() {
    // noop
  }

  public static String getLanguage() {
    Locale locale;
    // API 24 and above take the first locale of the default LocaleList; older versions fall back
    // to Locale.getDefault().
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      locale = LocaleList.getDefault().get(0);
    } else {
      locale = Locale.getDefault();
    }
    return locale.getLanguage();
  }

  /**
   * Joins the version name and version code with a hyphen, as in "1.4.2-37". If the package lookup
   * fails, both parts stay empty and the result is just "-".
   */
  public static String getAppVersion() {
    String versionName = "";
    String versionCode = "";
    try {
      PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      versionName = pInfo.versionName;
      versionCode = "" + pInfo.versionCode;
    } catch (Exception en) {
      en.printStackTrace();
    }
    return versionName + "-" + versionCode;
  }

  /**
   * Returns the first install time in milliseconds since the epoch as a decimal string, or "0" if
   * the package lookup fails.
   */
  public static String getFirstInstallTime() {
    long firstInstallTime = 0;
    try {
      PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
      firstInstallTime = pInfo.firstInstallTime;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return firstInstallTime + "";
  }

  public static String getOsVersion() {
    String result = "";
    try {
      result = Build.VERSION.RELEASE;
    } catch (Exception e) {
      // Nothing to do.
    }
    return result;
  }

  public static String getDeviceModel() {
    String result = "";
    try {
      result = Build.MODEL;
    } catch (Exception en) {
      // Nothing to do.
    }
    return result;
  }

  /**
   * Falls back through three sources: the ANDROID_ID setting, then an id stored in the file
   * .gmutuuid under the Cocos2d-x writable path, then a new random UUID. The new UUID is saved to
   * that file, so later calls read it back when ANDROID_ID is empty.
   */
  public static String getDeviceId() {
    String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (deviceId != null && !"".equals(deviceId)) {
      return deviceId;
    }

    String filePath = Cocos2dxHelper.getWritablePath();
    File file = new File(filePath, ".gmutuuid");
    deviceId = readFile(file);
    if (deviceId != null && !"".equals(deviceId)) {
      return deviceId;
    }

    // Removing the four hyphens turns the 36-character UUID text into 32 hex digits.
    deviceId = UUID.randomUUID().toString().replace("-", "");
    writeFile(file, deviceId);
    return deviceId;
  }

  private static String readFile(File file) {
    // The buffer is sized from the file's length. For a missing file the FileInputStream
    // constructor throws, so the method returns null and getDeviceId generates a new id.
    byte[] buffer = new byte[ (int) file.length() ];
    try {
      FileInputStream in = new FileInputStream(file);
      in.read(buffer);
      in.close();
      return new String( buffer, "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Write failures are only printed, so getDeviceId still returns the new id even when it could
   * not be stored.
   */
  private static void writeFile(File file, String deviceId) {
    try {
      FileWriter fw = new FileWriter(file);
      fw.write(deviceId);
      fw.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setClipboardText(String text) {
    clipboard.setText(text);
  }

  /**
   * An empty clipboard yields the empty string instead of null.
   */
  public static String getClipboardText() {
    CharSequence text = clipboard.getText();
    return ( text != null ) ? text.toString() : "";
  }
}
