/*
 * Callbacks that UserDetailPresenter drives: follow flag, profile, mobile number and request
 * errors.
 */
package com.tortetec.youyoujourney.h5.webpage.userdetail;

import com.tortetec.youyoujourney.domain.UserInfoDetatilBean;
import com.tortetec.youyoujourney.ui.base.BaseView;

public interface IUserDetailView extends BaseView {
	void setFollowState(boolean followState);

	void setUserInfo(UserInfoDetatilBean.DatasEntity.UserinfoEntity userInfo);

	void requestError(Throwable e);

	void setMobileNumber(String mobile);
}
