/*
 * Implemented by EditAdapter's host; each click listener here calls exactly one of these methods
 * after checking adapter.listener for null.
 */
package com.tortetec.youyoujourney.ui.adapter;

/**
 * 编辑资料列表的点击回调：每一行对应一项修改
 */
public interface EditCallback {
    void onUploadRequested();

    void onVoiceClicked();

    void openAboutMe();

    void editLabels();

    void openAlbum();

    void editCareer();

    void editSignature();

    void editSex();

    void editBirthday();

    void editLocation();

    void onEditNickname();
}
