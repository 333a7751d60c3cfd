package com.tortetec.youyoujourney.ui.view;

import android.os.Bundle;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * getArguments returns the argument Bundle here (the presenter reads "total_price" and
 * "last_coding" from it).
 */
public interface ArgumentsView<T> extends ListDataView<T>{
    /**
     * @return bundle argument
     */
    Bundle getArguments();
}
