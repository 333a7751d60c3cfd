/*
 * Gives every TextWatcher callback an empty body, so a subclass like ContentTextWatcher can react
 * to each edit and leave the before and after hooks empty.
 */
package com.tortetec.youyoujourney.domain;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher，子类只重写需要的方法（多为 onTextChanged）
 */
public class DefalutTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
