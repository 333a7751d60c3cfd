/*
 * Rx callback for the edited-user-info event. It replaces the user detail activity's userInfo with
 * the received entity, redraws the user view, and pushes each profile field into the activity's
 * adapter.
 */
package com.tortetec.youyoujourney.ui.activity;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;

import rx.functions.Action1;

class UserInfoLoadAction implements Action1
{
    final UserDetailEditClickListener listener;

    UserInfoLoadAction(UserDetailEditClickListener listener)
    {
        super();
        this.listener = listener;
    }

    public void bindUserInfo(UserInfoDetatilBean.DatasEntity.UserinfoEntity entity)
    {
        // The activity is reached through the edit click listener that created this action.
        this.listener.activity.userInfo = entity;
        this.listener.activity.refreshUserView();
        this.listener.activity.adapter.setBirthday(entity.birthday);
        this.listener.activity.adapter.setBrief(entity.brief);
        this.listener.activity.adapter.setIntroduction(entity.introduction);
        this.listener.activity.adapter.setCareer(entity.career);
        this.listener.activity.adapter.setSignature(entity.signature);
        this.listener.activity.adapter.setSex(entity.sex);
        this.listener.activity.adapter.setLocation(entity.provincename, entity.locationname);
    }

    @Override
    public void call(Object object)
    {
        // The payload must be a UserinfoEntity; any other object fails this cast.
        this.bindUserInfo(((UserInfoDetatilBean.DatasEntity.UserinfoEntity)object));
    }
}
