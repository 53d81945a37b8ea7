/*
 * Sends calls from Java into the script engine. callJsFunction turns a function name and arguments
 * into a call expression, sendToJsWithId wraps values in a JSON envelope passed to one global
 * handler, and evaluate queues any script on the GL thread.
 */
package game.platform.bridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于和js层进行通信的工具
 */
public class JsBridge {
    /**
     * An empty or null id sends nothing; values fill the data array by position and the whole
     * envelope {"data":[...],"id":id} goes out as one quoted string argument.
     */
    public static void sendToJsWithId(String id,Object... values){
        if(id == null || id.isEmpty()){
            return;
        }
        try {
            JSONArray data = new JSONArray();
            for (int i = 0; i < values.length; i++) {
                data.put(i,values[i]);
            }
            JSONObject res = new JSONObject();
            res.put("data",data);
            res.put("id",id);
            JsBridge.callJsFunction("globGgr.globalJAVAcall",res.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 用来调用js函数。
     * @param name js函数的名称
     * @param args 参数，支持字符串/数值。
     */
    public static void callJsFunction(String name, Object... args) {
        if(name==null || name.isEmpty()){
            return;
        }
        // Every argument is followed by ", " and the list ends with undefined, so
        // callJsFunction("f", "a'b", 3) yields f('a\'b', 3, undefined), and no arguments yield
        // f(undefined).
        String strCall = name + "(";

        for (Object arg : args) {
            if(arg instanceof String){
                // 转义反斜杠、单引号和换行，避免破坏生成的js语句
                String escaped = arg.toString().replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                strCall = strCall + "'" + escaped + "', ";
            }else{
                // Non-strings go in unquoted through toString, so numbers and booleans read as
                // script literals.
                strCall = strCall + arg.toString() + ", ";
            }
        }
        strCall = strCall + "undefined" + ")";
        evaluate(strCall);
    }
    /**
     * 执行脚本前调用，不做任何事
     * @param message 将要执行的脚本
     */
    public static void ignore(String message){}
    /**
     * 在GL线程上执行一段js脚本，例如 alert(1);
     * @param message 需要执行的脚本
     */
    public static void evaluate(String message) {
        // The script is queued on the Cocos2d-x GL thread, so it runs later and not on the
        // caller's thread.
        JsBridge.getCocos2dxActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ignore(message);
                Cocos2dxJavascriptJavaBridge.evalString(message);
            }
        });
    }
    private static Cocos2dxActivity getCocos2dxActivity(){
        return (Cocos2dxActivity) Cocos2dxActivity.getContext();
    }
}
