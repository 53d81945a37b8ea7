/*
 * Lets script code call Java callbacks by number. Java registers callbacks of fixed arity under an
 * integer id. dispatchMessage parses a JSON message with the callback in "fn", its arguments in
 * "data" and a reply id in "id", calls the matching reshtfun by reflection, and sends the return
 * value back through the same global script handler that JsBridge uses.
 */
package game.platform.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsCallbackRegistry {
    /**
     * One entry per id, shared by every register and dispatch call; registering an id again
     * replaces the earlier callback.
     */
    private static Map<Integer, CallbackEntry> callbacks = new HashMap<>();
    /**
     * Builds the same envelope as JsBridge.sendToJsWithId but with a numeric id; a single returned
     * value becomes a one-element data array.
     */
    public static void sendCallback(int id, Object... args){
        try {
            JSONArray data = new JSONArray();
            for (int i = 0; i < args.length; i++) {
                data.put(i,args[i]);
            }
            JSONObject res = new JSONObject();
            res.put("data",data);
            res.put("id",id);
            JsBridge.callJsFunction("globGgr.globalJAVAcall",res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @FunctionalInterface
    public interface NoArgCallback {void reshtfun();}
    @FunctionalInterface
    public interface OneArgCallback<A1> {void reshtfun(A1 a1);}
    @FunctionalInterface
    public interface TwoArgCallback<A1, A2> {void reshtfun(A1 a1, A2 a2);}
    @FunctionalInterface
    public interface FourArgCallback<A1, A2, A3, A4> {void reshtfun(A1 a1, A2 a2, A3 a3, A4 a4);}
    @FunctionalInterface
    public interface FiveArgCallback <A1, A2, A3, A4, A5> {void reshtfun(A1 a1, A2 a2, A3 a3, A4 a4, A5 a5);}
    @FunctionalInterface
    public interface ResultCallback<R> {R reshtfun();}

    /**
     * Each typed register method only fixes the interface type for the caller; all of them store
     * the callback the same way.
     */
    public static void registerNoArgCallback(int id, NoArgCallback callback) {
        register(id,callback);
    }

    public static <A1> void registerOneArgCallback(int id, OneArgCallback<A1> callback) {
        register(id,callback);
    }
    public static <A1, A2> void registerTwoArgCallback(int id, TwoArgCallback<A1, A2> callback) {
        register(id,callback);
    }
    public static <A1, A2, A3,A4> void registerFourArgCallback(int id, FourArgCallback<A1, A2, A3, A4> callback) {
        register(id,callback);
    }
    public static <A1, A2, A3,A4,A5> void registerFiveArgCallback(int id, FiveArgCallback<A1, A2, A3, A4, A5> callback) {
        register(id,callback);
    }

    public static <R> void registerResultCallback(int id, ResultCallback<R> callback){
        register(id,callback);
    }
    public static void init(Cocos2dxActivity activity){
    }
    // 通过反射找到回调对象上的 reshtfun 方法并登记
    private static void register(int id,Object callback){
        // getMethods lists the public methods, including reshtfun as the callback's class
        // implements it; the first method named reshtfun is kept, and a callback with none is not
        // registered.
        for (Method method:callback.getClass().getMethods()){
            if(method.getName().equals("reshtfun")){
                // The callback's class may be a lambda's, which reflection can't call unless asked.
                method.setAccessible(true);
                callbacks.put(id,new CallbackEntry(callback,method));
                return;
            }
        }
    }
    private static Object invokeCallback(int id,JSONArray data) throws IllegalAccessException, InvocationTargetException, JSONException {
        // An unknown fn id yields null, so a reply still goes out carrying null as its value.
        if(!callbacks.containsKey(id)){
            return null;
        }
        // JSON values are passed as parsed (String, Integer, Double, Boolean, JSONObject,
        // JSONArray), so the callback's parameters receive those types; a count mismatch makes
        // invoke throw.
        Object[] args = new Object[data.length()];
        for(int i = 0;i < data.length();i++){
            args[i] = data.get(i);
        }
        CallbackEntry entry = callbacks.get(id);
        return entry.method.invoke(entry.target, args);
    }

    // 执行 fn 对应的回调，并把结果按 id 回传给js
    public static void dispatchMessage(String message) {
        try {
            JSONObject fnData = new JSONObject(message);
            // A void callback returns null, which is sent back like any result; any exception,
            // such as a missing key or a failed invoke, is printed and no reply is sent.
            sendCallback(fnData.getInt("id"),invokeCallback(fnData.getInt("fn"),fnData.getJSONArray("data")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static class CallbackEntry {
        Object target;
        Method method;

        CallbackEntry(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }
}
