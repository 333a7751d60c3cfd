/*
 * Handles a raw user lookup reply for a ConversationPresenter. The body text is cut to start at
 * its first '{' and parsed by Gson into a ChatBean. The first user's photo, uid and username are
 * then joined with a fixed separator string and passed with fieldName to the view's setUpdateData.
 */
package com.tortetec.youyoujourney.presenter;

import com.google.gson.Gson;
import com.tortetec.youyoujourney.domain.ChatBean;
import com.tortetec.youyoujourney.domain.ChatBean.DatasEntity.UsersEntity;
import com.tortetec.youyoujourney.ui.view.EditableListView;

import java.io.IOException;

import okhttp3.ResponseBody;
import rx.Subscriber;

class UpdateUserSubscriber extends Subscriber{

    final ConversationPresenter presenter;
    final String fieldName;
    UpdateUserSubscriber(ConversationPresenter presenter,String fieldName) {
        this.presenter = presenter;
        this.fieldName = fieldName;
    }

    public void parseResponse( ResponseBody res){
        try {
            String result = res.string();
            // Drops any prefix before the JSON object. A body without '{' makes substring(-1)
            // throw, and the IOException catch below does not handle that.
            result = result.substring(result.indexOf("{"));

            ChatBean bean = new Gson().fromJson(result, ChatBean.class);
            if (bean != null && bean.datas != null && bean.datas.users.size() > 0) {
                UsersEntity usersEntity = bean.datas.users.get(0);
                ((EditableListView)presenter.getMvpView()).setUpdateData(fieldName, usersEntity.photo + "###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER" + usersEntity.uid + "###\u2014-----------\u2014\u2014\u2014\u2014\u2014\u20149042INTEGER" + usersEntity.username);
            }
        } catch (IOException e) {
            // Read errors are only printed, and onError ignores failures, so the view is not
            // updated when the request fails.
            e.printStackTrace();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext( Object o) {
        parseResponse((ResponseBody)o);
    }
}
