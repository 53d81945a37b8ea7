// Stand-in for the LINE SDK (com.linecorp.linesdk): the outcome of a login, under the names this
// project calls (else__2 the outcome, for__3 the credential, in the error).
package com.linecorp.linesdk.auth;

public class LineLoginResult {

    public enum Code { SUCCESS, CANCEL, INTERNAL_ERROR }

    private final Code code;
    private final Credential credential;
    private final Error error;

    LineLoginResult(Code code, String accessToken, String errorMessage) {
        this.code = code;
        // A credential is built even on failure, with a null token, where the LINE SDK gives no
        // credential unless the login succeeded.
        this.credential = new Credential(new AccessToken(accessToken));
        this.error = errorMessage == null ? null : new Error(errorMessage);
    }

    public Code else__2() {
        return code;
    }

    public Credential for__3() {
        return credential;
    }

    public Error in() {
        return error;
    }

    public static class Credential {
        private final AccessToken accessToken;

        Credential(AccessToken accessToken) {
            this.accessToken = accessToken;
        }

        public AccessToken do__4() {
            return accessToken;
        }
    }

    public static class AccessToken {
        private final String token;

        AccessToken(String token) {
            this.token = token;
        }

        public String do__4() {
            return token;
        }
    }

    public static class Error {
        private final String message;

        Error(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return "LineLoginError: " + message;
        }
    }
}
