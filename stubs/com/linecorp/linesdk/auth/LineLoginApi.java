// Stand-in for the LINE SDK (com.linecorp.linesdk), a sign-in service that is not rebuilt here.
// if__4 makes the Intent that opens the login screen (the screen itself is not part of this
// build); the screen answers with a result Intent whose extras, under the keys below, hold the
// outcome (a LineLoginResult.Code name) and, on success, the access token.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public class LineLoginApi {

    public static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_RESULT_CODE = "result_code";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";

    public static Intent if__4(Context context, String channelId, LineAuthenticationParams params) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.scopes) {
            scopes.add(scope.code);
        }
        return new Intent(ACTION_LOGIN)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putStringArrayListExtra(EXTRA_SCOPES, scopes);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineLoginResult.Code.INTERNAL_ERROR, null, "no result Intent");
        }
        String extra = intent.getStringExtra(EXTRA_RESULT_CODE);
        LineLoginResult.Code code;
        try {
            // A missing extra becomes the text "null" through String.valueOf, so it and any
            // unknown name end as INTERNAL_ERROR; the LINE SDK also has codes such as
            // NETWORK_ERROR, which this stub cannot report.
            code = LineLoginResult.Code.valueOf(String.valueOf(extra));
        } catch (IllegalArgumentException e) {
            code = LineLoginResult.Code.INTERNAL_ERROR;
        }
        return new LineLoginResult(code, intent.getStringExtra(EXTRA_ACCESS_TOKEN),
                code == LineLoginResult.Code.INTERNAL_ERROR ? "result code " + extra : null);
    }
}
