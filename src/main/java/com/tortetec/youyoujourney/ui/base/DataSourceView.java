/*
 * Same two callback signatures as LocalRemoteDataView, declared in the base package.
 */
package com.tortetec.youyoujourney.ui.base;

/**
 * 封装泛型的基础view接口
 */
public interface DataSourceView<T, H> extends BaseView {

    void setDataFromRemoteSource(T data);

    void getDataFromLocalSource(H data);
}
