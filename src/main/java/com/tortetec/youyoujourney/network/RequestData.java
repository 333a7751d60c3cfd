/*
 * Mutable holder that RequestBuilder fills and reads, and that callbacks receive for context.
 */
package com.tortetec.youyoujourney.network;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次旧式请求的内容：地址、文本参数、文件参数；回调时交给 AbstractAsyncCallback
 */
public class RequestData {

    private String url;
    /**
     * LinkedHashMap keeps insertion order, which becomes the order of form fields and parts; the
     * getters return these live maps, not copies.
     */
    private Map<String, String> params = new LinkedHashMap<String, String>();
    private Map<String, File> files = new LinkedHashMap<String, File>();
    private boolean multipart;
    private boolean showProgress;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }

    /** 有文件参数或调用过 setMultipart 时以 multipart 提交 */
    public boolean isMultipart() {
        // Derived on each call, so adding a file switches to multipart without setting the flag.
        return multipart || !files.isEmpty();
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
