/*
 * Background step of unblocking. It removes the entry's mobile from the chat SDK's blacklist, and
 * only if that succeeds does it post UnblackUiTask to the adapter's activity so the server request
 * runs on the UI thread. If the SDK throws, the exception is only printed.
 */
package com.tortetec.youyoujourney.ui.adapter;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.tortetec.youyoujourney.domain.UserBlackBean.BlackListEntity;

class UnblackTask implements Runnable {
    final BlackListAdapter adapter;
    final BlackListEntity entity;

    UnblackTask(BlackListAdapter mAdapter, BlackListEntity mEntity) {
        adapter = mAdapter;
        entity = mEntity;
    }

    public void run() {
        try {
            EMContactManager.getInstance().deleteUserFromBlackList(entity.mobile);
            adapter.activity.runOnUiThread(new UnblackUiTask(this));
        } catch (EaseMobException e) {
            e.printStackTrace();
        }
    }
}
