package com.tortetec.youyoujourney.ui.view;

import android.os.Bundle;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * showLoadMore returns the argument Bundle here; ExtrasView has the same signature, so one class
 * can implement both.
 */
public interface ArgumentsView<T> extends ListView2<T>{
    /**
     * @return bundle argument
     */
    Bundle getArguments();
}
