/*
 * Extends the local and remote data view with form checks (valid, empty, editable, agreed), a
 * request preparation step, and the parts of a request: target URL, headers, page index, image
 * paths and OkHttp bodies.
 */
package com.tortetec.youyoujourney.ui.account;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

public interface FormRequestView<T, H> extends LocalRemoteDataView<T, H> {
    boolean isFormValid();
    boolean isEmptyForm();
    boolean isEditable();
    boolean isAgreed();
    void prepareRequest();
    String getTargetUrl();
    Map<String, String> getHeaders();
    /**
     * Each get...Parts method returns OkHttp RequestBody values keyed by string, split by kind.
     */
    Map<String, RequestBody> getBodyParts();
    Map<String, RequestBody> getImageParts();
    Map<String, RequestBody> getVideoParts();
    Map<String, RequestBody> getAudioParts();
    Map<String, RequestBody> getAttachmentParts();
    Map<String, RequestBody> getTextParts();
    Map<String, RequestBody> getFormParts();
    Map<String, RequestBody> getExtraParts();
    int getPageIndex();
    ArrayList<String> getImagePaths();
    void showRequestError(String error);
}
