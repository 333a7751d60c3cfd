/*
 * Carries the field name and new value of one profile edit from UserEditPresenter.updateUserField
 * through the request, so the presenter can apply and report the reply against the same key; a
 * failed request reports failure for that key with an empty value.
 */
package com.tortetec.youyoujourney.presenter;

import okhttp3.ResponseBody;
import rx.Subscriber;

class FieldUpdateSubscriber2 extends Subscriber {
    final UserEditPresenter owner;
    final String key;
    final String value;

    FieldUpdateSubscriber2(UserEditPresenter owner, String key, String value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        owner.notifyEditFailed(key);
    }

    @Override
    public void onNext(Object o) {
        onFieldUpdated((ResponseBody) o);
    }

    public void onFieldUpdated(ResponseBody responseBody) {
        owner.handleFieldResponse(responseBody, key, value);
    }
}
