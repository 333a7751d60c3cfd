/*
 * Passes the subject bound to a row to FindAdapter's listener when the row is tapped. The listener
 * is called without a null check, so it must be set first.
 */
package com.tortetec.youyoujourney.ui.adapter;

import android.view.View;

import com.tortetec.youyoujourney.domain.HotSubject;

class FindSubjectClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        this.owner.listener.onClickSubject(this.subject);
    }

    final FindAdapter owner;
    final HotSubject.DatasBean.ProdlistBean subject;

    FindSubjectClickListener(FindAdapter adapter, HotSubject.DatasBean.ProdlistBean subject) {
        this.owner = adapter;
        this.subject = subject;
    }
}
