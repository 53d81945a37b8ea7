// Stand-in for the LINE SDK (com.linecorp.linesdk), a sign-in service that is not rebuilt here: a
// permission the login asks for, by its code.
package com.linecorp.linesdk;

public class Scope {

    public static final Scope type = new Scope("profile");
    public static final Scope typeof = new Scope("openid");

    public final String code;

    private Scope(String code) {
        this.code = code;
    }
}
