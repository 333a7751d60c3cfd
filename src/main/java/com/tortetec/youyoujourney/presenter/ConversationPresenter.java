/*
 * Lists the chat conversations held by EMChatManager and fetches user head images for them.
 * loadData takes each conversation that has messages, pairs it with its last message time, sorts
 * the pairs with ConversationComparator and refreshes the bound view with the conversations alone.
 * loadUserHeads requests head images through MainApi once per distinct ids string, and
 * UpdateUserSubscriber handles the reply.
 */
package com.tortetec.youyoujourney.presenter;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.tortetec.youyoujourney.app.common.CommonParams;
import com.tortetec.youyoujourney.net.service.MainApi;
import com.tortetec.youyoujourney.presenter.base.BaseListPresenter;
import com.tortetec.youyoujourney.ui.base.BaseView;
import com.tortetec.youyoujourney.ui.base.ListDataView;
import com.tortetec.youyoujourney.ui.view.EditableListView;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ServiceUtil.ApiFactory2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConversationPresenter
        extends BaseListPresenter {

    /**
     * Every ids string already requested; nothing removes entries, so a given string is fetched at
     * most once for the presenter's lifetime.
     */
    private List<String> conversationIds = new ArrayList<String>();

    private Subscription subscription;

    /**
     * Built once with the common parameters and the head-image action; each loadUserHeads call
     * overwrites mobiles in this shared map.
     */
    private Map<String, String> params = new HashMap<>();

    public ConversationPresenter() {
        params.putAll(CommonParams.buildCommonParams());
        params.put("action", "user_user_headimgs");
    }

    private void sortConversations(List<Pair<Long, EMConversation>> sortConversations) {
        Collections.sort(sortConversations, new ConversationComparator(this));
    }

    @Override
    public void setView(ListDataView v) {
        attachConversationView((EditableListView) v);
    }

    public void attachConversationView(EditableListView<EMConversation> v) {
        super.setView(v);
    }

    public void loadUserHeads(String ids) {
        // Deduplication compares whole strings, so two strings that list the same ids in another
        // order count as separate requests.
        if (!conversationIds.contains(ids)) {
            conversationIds.add(ids);
            params.put("mobiles", ids);
            subscription = ApiFactory2.create(MainApi.class)
                    .getUserHeads(params)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new UpdateUserSubscriber(this,ids));
            // The subscription goes to the base class through addSubscription as well as to the
            // field, which unBindView cancels itself.
            addSubscription(subscription);
        }
    }

    @Override
    protected void loadData(boolean isRefresh, Bundle data, boolean isSilent) {
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().
                getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Iterates the shared conversation table while holding the table's own lock.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are left out, and those kept are keyed by the
                // time of their last message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage()
                            .getMsgTime(), conversation));
                }
            }
        }
        // A sort that throws is caught and logged, so the view still receives the list in whatever
        // order it then has.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        // Refreshes only while a view is bound.
        if (isBind()) {
            ( (EditableListView) getMvpView()).refresh(true, list);
        }
    }

    @Override
    public void showEmptyState() {
        ((EditableListView) getMvpView()).showEmpty(new View(AppUtils.getAppContext()), null);
    }

    @Override
    public void bindView(BaseView v) {
        attachConversationView((EditableListView) v);
    }

    @Override
    public void unBindView() {
        super.unBindView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
