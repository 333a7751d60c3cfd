/*
 * Callback interface for a user profile screen. The host implements a load hook, load-finished
 * hooks and one method per profile action, each receiving the profile's UserinfoEntity, plus
 * bindViews, which also receives the view holder. UserInfoItemClickListener forwards its clicks to
 * bindViews, taking the listener and the entity from ProfileAdapter when the click happens.
 */
package com.tortetec.youyoujourney.adapter;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

public interface UserInfoActionListener {
    void onLoadStart();

    /**
     * UserInfoItemClickListener calls this on each click, passing the holder it captured and
     * ProfileAdapter's userInfo as it stands at click time.
     */
    void bindViews(UserInfoViewHolder holder, UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo2);

    void onUserLoaded(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onUserLoadedWithFlag(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo, boolean isMine);

    void onFollowClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onChatClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onBlockClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onReportClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onShareClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onEditClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onAvatarClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onAddFriendClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onRemoveFriendClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onCallClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onMessageClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onLikeClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onMoreClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onSettingsClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onGenderClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

    void onFansClick(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);
}
