package com.tortetec.youyoujourney.widget.richtext;

/**
 * 编辑器异步结果回调：result 为 JSON 文本，例如 {"content":"<p>...</p>"}
 */
public interface Callback {
    void run(String result);
}
