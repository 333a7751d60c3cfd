package com.tortetec.youyoujourney.ui.view;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

/**
 * showSaveResult and showAvatarUpdate both report success as a flag plus the saved values. The
 * avatar call passes its follow status as a long, whereas LoadingView passes one as an int.
 * showAddressInfo takes four strings in a row, so argument order matters.
 */
public interface UserProfileView extends BaseView{
    /**
     * show nick name data
     * @param nickname  nickname
     */
    void showNickname(String nickname);

    /**
     * show user summary
     * @param userInfo userinfo data
     */
    void showUserProfile(UserInfoDetatilBean userInfo);

    /**
     * set editable
     * @param editable open editable
     */
    void setEditable(boolean editable);

    /**
     * show save result
     * @param success success state
     * @param gender   sex
     * @param animalType   animal type
     */
    void showSaveResult(boolean success, String gender, String animalType);

    /**
     * show user setting state
     * @param isStar  star state
     * @param isCity   city state
     * @param nickname   nickname
     * @param gender  gender
     * @param genre  path type
     * @param city   city
     */
    void showAddressInfo(boolean isStar, boolean isCity, String nickname, String gender
                         ,String genre,  String city);

    /**
     * show user setting toggle button state
     * @param canInteract   can interact
     * @param canOnline  can online
     * @param endfans  ends fans
     */
    void showToggleStates(boolean canInteract, boolean canOnline, boolean endfans);

    /**
     * show avatar update view
     * @param success  success state
     * @param favStatus  follow status
     * @param avatar   avatar image url
     */
    void showAvatarUpdate(boolean success, long favStatus, String avatar);

    /**
     * update user  data
     * @param data   user data
     */
    void updateUserInfo(UserInfoDetatilBean data);

    /**
     * get StartIntent
     * @return start intent
     */
    Intent getStartIntent();
}
