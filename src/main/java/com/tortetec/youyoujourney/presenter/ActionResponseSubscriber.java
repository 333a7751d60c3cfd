/*
 * Relays the reply to one profile field edit back to UserInfoPresenter2, together with the edited
 * key and its new value. The presenter then reads the reply, or reports a failed edit for that key
 * when the request itself errors.
 */
package com.tortetec.youyoujourney.presenter;

import okhttp3.ResponseBody;
import rx.Subscriber;

class ActionResponseSubscriber extends Subscriber<ResponseBody> {

    final String value;

    final String key;
    final UserInfoPresenter2 presenter;

    ActionResponseSubscriber(UserInfoPresenter2 presenter, String name, String value) {
        this.presenter = presenter;
        this.key = name;
        this.value = value;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.showEditResult(key);
    }

    public void handleActionResponse(ResponseBody body) {
        presenter.handleEditResponse(body, key, value);
    }

    @Override
    public void onNext(ResponseBody body) {
        handleActionResponse(body);
    }
}
