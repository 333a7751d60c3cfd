// 代替: 应用后台的回复外壳 {"status":1,"message":"成功","datas":{...}}（支付接口为 state/message/data）。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 回复外壳。status 用 JSON 数字：应用里 status 有的是 String、有的是 int，Gson 两边都接受数字。
 */
public final class Envelope {

    private Envelope() {
    }

    /** 成功：status 1 */
    public static JsonObject ok(String message, JsonElement datas) {
        return make(1, message, datas != null ? datas : new JsonObject());
    }

    /** 成功，datas 为空对象 */
    public static JsonObject ok(String message) {
        return ok(message, new JsonObject());
    }

    /** 失败：status 0，datas 为空对象（声明为对象类型的 bean 遇到 [] 会解析失败） */
    public static JsonObject fail(String message) {
        return make(0, message, new JsonObject());
    }

    /**
     * 失败，datas 为空数组（PHP 空数组的样子）。登录类回复的调用方只在 Gson 解析失败时
     * 才去原文里找"不存在"、"密码不正确"、"未注册"等字样，所以这几处失败要这样回。
     */
    public static JsonObject failRaw(String message) {
        return make(0, message, new JsonArray());
    }

    public static JsonObject make(int status, String message, JsonElement datas) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("datas", datas);
        return o;
    }

    /** 支付接口的外壳：state/message/data */
    public static JsonObject pay(int state, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("message", message);
        o.add("data", data != null ? data : new JsonObject());
        return o;
    }
}
