/*
 * Subscriber for a follow button's network request. On error it hides the loading indicator and
 * tells the button's listener which action failed, judged by the current followed flag. On a
 * response it hides loading, sets the text and icon from the flag's value before the toggle, then
 * flips the flag and logs the body.
 */
package com.tortetec.youyoujourney.widget;

import android.graphics.drawable.Drawable;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class FollowButtonRequestSubscriber extends Subscriber {
    final UserDetailFollowButton button;

    FollowButtonRequestSubscriber(UserDetailFollowButton button) {
        this.button = button;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        button.hideLoading();
        if (button.hasListener()) {
            if (button.followed) {
                button.listener.unFollowFailed();
            } else {
                button.listener.followFailed();
            }
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((ResponseBody) o);
    }

    public void handleResponse(ResponseBody response) {
        button.hideLoading();
        button.followText.setText(button.followed ? "": "");
        // Chosen from the flag's value before it is flipped below.
        Drawable iconDrawable = button.getResources().getDrawable(button.followed ? R.drawable.details_btn_follow: R.drawable.details_btn_nofollow);
        // Compound drawables need explicit bounds; the drawable's minimum size is used.
        if (iconDrawable != null)
            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
        button.followText.setCompoundDrawables(iconDrawable, null, null, null);
        // Flipped only when a response arrives, never on error, so after a failure the flag keeps
        // its old value.
        button.followed = !button.followed;
        try {
            // string() consumes the body; here it is read only for logging, after the UI has been
            // updated.
            AppLog.debug("--response--" +response.string());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
