/*
 * Generic view receiving type T from the remote source and type H from the local one.
 */
package com.tortetec.youyoujourney.ui.account;

import com.tortetec.youyoujourney.ui.base.BaseView;

/**
 * 封装泛型的基础View接口
 */
public interface LocalRemoteDataView<T, H> extends BaseView{
    void setDataFromRemoteSource(T data);
    void getDataFromLocalSource(H data);
}
