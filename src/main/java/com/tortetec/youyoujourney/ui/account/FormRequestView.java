package com.tortetec.youyoujourney.ui.account;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ba;

public interface FormRequestView<T, H> extends LocalRemoteDataView<T, H> {
    boolean isFormValid();
    boolean isEmptyForm();
    boolean isEditable();
    boolean isAgreed();
    void prepareRequest();
    String getTargetUrl();
    Map<String, String> getHeaders();
    /**
     * Eight getters share the type Map of String to ba, so the types do not keep image, video or
     * text parts apart.
     */
    Map<String, ba> getBodyParts();
    Map<String, ba> getImageParts();
    Map<String, ba> getVideoParts();
    Map<String, ba> getAudioParts();
    Map<String, ba> getAttachmentParts();
    Map<String, ba> getTextParts();
    Map<String, ba> getFormParts();
    Map<String, ba> getExtraParts();
    int getPageIndex();
    ArrayList<String> getImagePaths();
    void showRequestError(String error);
}
