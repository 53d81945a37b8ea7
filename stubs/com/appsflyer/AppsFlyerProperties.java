// Stand-in for the AppsFlyer SDK's properties (com.appsflyer): named string values in memory.
package com.appsflyer;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerProperties {

    private static final AppsFlyerProperties instance = new AppsFlyerProperties();

    private final Map<String, String> values = new HashMap<>();

    public static AppsFlyerProperties getInstance() {
        return instance;
    }

    public String getString(String key) {
        return values.get(key);
    }

    /**
     * Package-private here, where the AppsFlyer SDK's set is public.
     */
    void set(String key, String value) {
        values.put(key, value);
    }
}
