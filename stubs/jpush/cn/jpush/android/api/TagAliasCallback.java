// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (the JPush SDK is not served by any registry).
package cn.jpush.android.api;

import java.util.Set;

/**
 * 设置别名与标签的结果回调，code 为 0 表示成功
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
