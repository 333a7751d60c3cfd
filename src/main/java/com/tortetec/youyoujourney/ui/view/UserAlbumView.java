package com.tortetec.youyoujourney.ui.view;

import android.content.Intent;

import com.tortetec.youyoujourney.domain.MyAlbumBean;
import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

import java.util.List;

/**
 * Extends BaseView, not ListDataView, so album paging arrives as the canLoadMore flag in
 * showAlbumList. showUserInfoAndAlbum delivers user and album data in one call, while showUserInfo
 * delivers user data alone. showPrivacySettings mixes two booleans with four strings, so its
 * argument order must match the declaration. getLaunchIntent lets the view's start Intent be read
 * back.
 */
public interface UserAlbumView extends BaseView{
    /**
     * show user info
     * @param data  user data
     */
    void showUserInfo(UserInfoDetatilBean data);

    /**
     * show user info and album
     * @param data user info date
     * @param painting user album data
     */
    void showUserInfoAndAlbum(UserInfoDetatilBean data, MyAlbumBean painting);

    /**
     * show message
     * @param msg message data
     */
    void showMessage(String msg);

    /**
     * set update view state
     * @param show  state
     */
    void setLoading(boolean show);

    /**
     * show followed view state
     * @param follow  is follow
     * @param userId  user id
     * @param avatar    avatar image url
     */
    void showFollowState(boolean follow, String userId, String avatar);

    /**
     * show users album and set view
     * @param canLoadMore can load mode
     * @param data   users albums data
     * @param followed  is followed
     */
    void showAlbumList(boolean canLoadMore, List<MyAlbumBean.AlbumlistEntity> data, boolean followed);

    /**
     * show user privacy settings
     * @param privaDY   dy privary
     * @param canLinkPerson link
     * @param copyState copy state
     * @param publicCity   public city
     * @param sharedCont   share count
     * @param pathCon  path content
     */
    void showPrivacySettings(boolean privaDY, boolean canLinkPerson, String copyState, String publicCity, String sharedCont,
                             String pathCon);

    /**
     * show edit flags
     * @param isCity  is city
     * @param locUser    loc user
     * @param userType   user type
     */
    void showEditFlags(boolean isCity, boolean locUser, boolean userType);

    /**
     * get StartIntent
     * @return start intent
     */
    Intent getLaunchIntent();

    /**
     * show travel item
     * @param firstItem  travel data
     */
    void showTravelItem(UserInfoDetatilBean.DatasEntity.TravelppsEntity firstItem);
}
