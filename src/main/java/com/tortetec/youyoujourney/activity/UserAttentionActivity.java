/*
 * Reuses the fans list screen to show followed users. Only the request action and the title
 * change, and isSelf picks between the user's own follows and another user's.
 */
package com.tortetec.youyoujourney.activity;

import com.tortetec.youyoujourney.network.RequestBuilder;

public class UserAttentionActivity extends UserFansActivity {
	
	@Override
	protected boolean createParams() {
		return true;
	}

    @Override
    protected void loadPageData(RequestBuilder rb, boolean init) {
    	super.loadPageData(rb, init);
    	if (!isSelf) {
    		rb.put("action", "user_user_userfollows");
    	} else {
    		rb.put("action", "user_user_myfollows");
    	}
    }

	@Override
	public String getPageTitle() {
		return isSelf ? "我的关注" : "TA的关注";
	}
	
}
