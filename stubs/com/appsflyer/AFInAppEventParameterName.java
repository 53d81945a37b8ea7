// Stand-in for the AppsFlyer SDK's event value names (com.appsflyer).
package com.appsflyer;

/**
 * Holds only a few of the AppsFlyer SDK's parameter-name constants. Any other name the real class
 * offers is missing here.
 */
public class AFInAppEventParameterName {
    public static final String CONTENT_ID = "af_content_id";
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String CURRENCY = "af_currency";
    public static final String LONG = "af_long";
    public static final String PRICE = "af_price";
    public static final String QUANTITY = "af_quantity";
    public static final String REGSITRATION_METHOD = "af_registration_method";
    public static final String REVENUE = "af_revenue";
}
