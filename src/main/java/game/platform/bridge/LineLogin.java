/*
 * Runs LINE login and reports the outcome to the script side. startLoginOnUiThread posts
 * startLogin to the UI thread, which stores the callback id in a static field and starts the login
 * activity with requestCode. The activity result must then be passed to handleActivityResult,
 * which answers that stored id. Only one callback id is kept, so a second login started before the
 * first returns takes over the id, and the first caller gets no answer.
 */
package game.platform.bridge;

import android.content.Intent;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxActivity;

public class LineLogin {

  /**
   * handleActivityResult ignores any result whose request code differs from this value.
   */
  public static int requestCode = 9554;
  public static String callbackId;

  public static void startLoginOnUiThread(final String callbackId) {
    PlatformBridge.activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            LineLogin.startLogin(callbackId);
          }
        }
    );
  }

  public static void startLogin(String callbackId) {
    LineLogin.callbackId = callbackId;

    Cocos2dxActivity activity = PlatformBridge.activity;
    Intent intent = LineLoginApi.if__4(
            activity,
            "YOUR_LINE_CHANNEL_ID",
            new LineAuthenticationParams.Builder()
                    .scopes(Arrays.asList(Scope.type, Scope.typeof))
                    .build()
    );
    PlatformBridge.activity.startActivityForResult(intent, requestCode);
  }

  public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for other request codes return early, so every activity result can be passed here
    // safely.
    if (requestCode != LineLogin.requestCode) {
      return;
    }

    LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
    switch (result.else__2()) {
      case SUCCESS:
        String token = result.for__3().do__4().do__4();
        JsBridge.sendToJsWithId(LineLogin.callbackId, true, token);
        break;
      case CANCEL:
        JsBridge.sendToJsWithId(LineLogin.callbackId, false);
        break;
      default:
        result.in().toString();
        JsBridge.sendToJsWithId(LineLogin.callbackId, false);
    }
  }

}
