/*
 * Generic list contract: refresh receives data with a has-next flag, loadMore further data;
 * setBundle returns a Bundle.
 */
package com.tortetec.youyoujourney.ui.base;

import android.os.Bundle;

import java.util.List;

public interface ListDataView<T> extends BaseView {

    void setRequestResult(int length);

    void refresh(boolean hasNext, List<T> data);

    void loadMore(List<T> data);

    Bundle setBundle();
}
