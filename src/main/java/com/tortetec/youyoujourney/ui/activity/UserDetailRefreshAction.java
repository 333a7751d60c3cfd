/*
 * Rx callback that casts its argument to Boolean and then clears the activity's mRxManager,
 * whatever that value is.
 */
package com.tortetec.youyoujourney.ui.activity;

import rx.functions.Action1;

class UserDetailRefreshAction implements Action1
{
    final UserDetailInfoActivity activity;

    UserDetailRefreshAction(UserDetailInfoActivity activity)
    {
        super();
        this.activity = activity;
    }

    public void onRefreshDone(Boolean refreshed)
    {
        if (refreshed) {
        }
        this.activity.mRxManager.clear();
    }

    @Override
    public void call(Object object)
    {
        // A payload that is not a Boolean fails this cast, and a null payload fails when it is
        // unboxed in the check.
        this.onRefreshDone(((Boolean)object));
    }
}
