/*
 * Reports in-app events to the AppsFlyer SDK through static methods. Each logging method fills a
 * fresh parameter map and passes it to AppsFlyerLib.logEvent, together with the application
 * context of PlatformBridge.activity. PlatformBridge.activity must therefore be set before any
 * call. initAppsFlyer, which PlatformBridge.init runs, configures and starts the SDK. trackEvent
 * turns three string codes into registration, login and update events, and sendAppsFlyerUid
 * returns the SDK's device id to the script side through JsBridge under a caller-supplied callback
 * id.
 */
package game.platform.bridge;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker {

  /**
   * Revenue is boxed as an Integer, and the content type, content id and currency strings go into
   * the map as given.
   */
  public static void logPurchase(int revenue, String contentType, String contentId, String currency) {
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put(AFInAppEventParameterName.REVENUE,  revenue);
    eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, contentType);
    eventValue.put(AFInAppEventParameterName.CONTENT_ID, contentId);
    eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
    AppsFlyerLib.getInstance().logEvent(PlatformBridge.activity.getApplicationContext(), AFInAppEventType.PURCHASE, eventValue);
  }

  /**
   * Logs an event under a name the caller chooses, carrying only the revenue and a fixed currency
   * code that no argument can change.
   */
  public static void logRevenueEvent(String eventName, int revenue) {
    Map<String, Object> eventValue = new HashMap<String, Object>();
    eventValue.put(AFInAppEventParameterName.REVENUE,  revenue);
    eventValue.put(AFInAppEventParameterName.CURRENCY, "THB");

    AppsFlyerLib.getInstance().logEvent(PlatformBridge.activity.getApplicationContext(), eventName, eventValue);
  }

  public static void logRegistration() {
    Map<String, Object> eventAttrib = new HashMap<String, Object>();
    // The value here is always the constant 1, so no caller input reaches this event.
    eventAttrib.put(AFInAppEventParameterName.REGSITRATION_METHOD,  1);
    AppsFlyerLib.getInstance().logEvent(PlatformBridge.activity.getApplicationContext(), AFInAppEventType.COMPLETE_REGISTRATION, eventAttrib);
  }

  public static void logUpdate() {
    Map<String, Object> eventAttrib = new HashMap<String, Object>();
    eventAttrib.put(AFInAppEventParameterName.CONTENT_ID,  1);
    AppsFlyerLib.getInstance().logEvent(PlatformBridge.activity.getApplicationContext(), AFInAppEventType.UPDATE, eventAttrib);
  }

  public static void logLogin() {
    Map<String, Object> eventAttrib = new HashMap<String, Object>();
    eventAttrib.put(AFInAppEventParameterName.LONG,  1);
    AppsFlyerLib.getInstance().logEvent(PlatformBridge.activity.getApplicationContext(), AFInAppEventType.LOGIN, eventAttrib);
  }

  /**
   * Quantity is fixed at 1, so price and revenue carry the same value: with price 99 the event
   * reports price 99, revenue 99 and quantity 1.
   */
  public static void logInitiatedCheckout(int price, String contentType, String contentId, String currency) {
    Map<String, Object> eventAttrib = new HashMap<String, Object>();
    eventAttrib.put(AFInAppEventParameterName.CONTENT_ID, contentId);
    eventAttrib.put(AFInAppEventParameterName.CONTENT_TYPE, contentType);
    eventAttrib.put(AFInAppEventParameterName.CURRENCY, currency);
    eventAttrib.put(AFInAppEventParameterName.QUANTITY, 1);
    eventAttrib.put(AFInAppEventParameterName.PRICE, price);
    eventAttrib.put(AFInAppEventParameterName.REVENUE, price);
    AppsFlyerLib.getInstance().logEvent(PlatformBridge.activity.getApplicationContext(), AFInAppEventType.INITIATED_CHECKOUT, eventAttrib);
  }

  /**
   * Sets the customer user id only when the AppsFlyerProperties string under "AppUserId" is null;
   * otherwise the call does nothing.
   */
  public static void setCustomerId(String customerId) {
    if (AppsFlyerProperties.getInstance().getString("AppUserId") == null) {
      AppsFlyerLib.getInstance().setCustomerUserId(customerId);
    }
  }

  /**
   * Answers the script callback with the id and true, or, when the SDK returns null, with the
   * literal string "null" and false, so the caller must check the flag rather than the text.
   */
  public static void sendAppsFlyerUid(String callbackId) {
    String appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(PlatformBridge.activity);
    if (appsFlyerUid != null) {
      JsBridge.sendToJsWithId(callbackId, appsFlyerUid, true);
    } else {
      JsBridge.sendToJsWithId(callbackId, "null", false);
    }
  }

  public static void initAppsFlyer() {
    AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
      @Override
      public void onConversionDataSuccess(Map<String, Object> conversionData) {
        for (String attrName : conversionData.keySet()) {
        }
      }

      @Override
      public void onConversionDataFail(String errorMessage) {
      }

      @Override
      public void onAppOpenAttribution(Map<String, String> attributionData) {
        for (String attrName : attributionData.keySet()) {
        }
      }

      @Override
      public void onAttributionFailure(String errorMessage) {
      }
    };

    // The SDK gets its key, listener and application context through init before start is called
    // with the activity itself.
    AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, PlatformBridge.activity.getApplicationContext());
    AppsFlyerLib.getInstance().start(PlatformBridge.activity);
  }

  /**
   * Maps the script's event codes to logging calls. Any other code logs nothing, and a null
   * eventType throws NullPointerException from the string switch.
   */
  public static void trackEvent(String eventType) {
    switch (eventType) {
      case "denglu": // registration
        logRegistration();
        break;
      case "playeradd": // login
        logLogin();
        break;
      case "ressegas": // update
        logUpdate();
    }
  }
}
