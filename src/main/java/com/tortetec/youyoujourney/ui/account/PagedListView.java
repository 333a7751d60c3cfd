package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.ui.base.ListDataView;

/**
 * 封装泛型的基础ListView接口
 */
public interface PagedListView<T> extends ListDataView<T> {
}
