/*
 * Holds the editor's placeholder text and, per tag, a list of allowed attribute names; toJson
 * turns both into one JSON string, such as {"placeholder":"","allowedAttributes":{"img":["src"]}}.
 */
package com.tortetec.youyoujourney.widget.richtext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑器选项：占位文字与各标签允许保留的属性，渲染时以 JSON 交给编辑页面
 */
public class Options {
    private String placeholder = "";
    private Map<String, List<String>> allowedAttributes = new HashMap<String, List<String>>();

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void addAllowedAttributes(String tag, List<String> attributes) {
        // A second call for the same tag replaces its earlier list instead of merging with it.
        allowedAttributes.put(tag, attributes);
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null placeholder set through setPlaceholder is written as an empty string, so the
            // key is always present.
            json.put("placeholder", placeholder == null ? "" : placeholder);
            JSONObject attrs = new JSONObject();
            for (Map.Entry<String, List<String>> entry : allowedAttributes.entrySet()) {
                attrs.put(entry.getKey(), new JSONArray(entry.getValue()));
            }
            json.put("allowedAttributes", attrs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
