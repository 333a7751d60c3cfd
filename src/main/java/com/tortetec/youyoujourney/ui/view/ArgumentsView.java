package com.tortetec.youyoujourney.ui.view;

import android.os.Bundle;

import com.tortetec.youyoujourney.ui.base.ListView2;

/**
 * getArguments returns the argument Bundle here (the presenter reads "total_price" and
 * "last_coding" from it).
 */
public interface ArgumentsView<T> extends ListView2<T>{
    /**
     * @return bundle argument
     */
    Bundle getArguments();
}
