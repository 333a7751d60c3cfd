// 代替: 应用后台按 action 参数分派的一个操作（action3.3.do.php/?action=...）。
package server;

import com.google.gson.JsonObject;

/**
 * 一个后台操作。返回整个回复（通常用 Envelope 组装）；返回 null 时按失败处理。
 */
public interface Action {
    JsonObject handle(Request req, Store store) throws Exception;
}
