/*
 * Caps the child-price input at nine characters, warns the user and truncates it.
 */
package com.tortetec.youyoujourney.view;

import android.text.TextUtils;

import com.tortetec.youyoujourney.domain.DefalutTextWatcher;
import com.tortetec.youyoujourney.uitls.ToastUtils;

class ChildPriceTextWatcher extends DefalutTextWatcher {

    final AddTimeItemView itemView;

    ChildPriceTextWatcher(AddTimeItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The length check uses the trimmed text, but the cut below uses the raw text. Re-setting
        // nine characters fires this watcher again, and that call passes the check, so it does not
        // loop.
        if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 9) {
            ToastUtils.showBottomShortToast(itemView.getContext(), "亲，您输入儿童价太贵了啦！");
            itemView.numberEdit.setText(s.subSequence(0, 9));
            // Moves the cursor to the end of the shortened text.
            itemView.numberEdit.setSelection(s.subSequence(0, 9).length());
        }

    }

}
