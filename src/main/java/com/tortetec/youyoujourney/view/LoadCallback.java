/*
 * Request callback for LoadPager. On success it caches the response text under the pager's cache
 * key, passes the text to the pager's loadData, and shows the state that loadData returns. On
 * failure it shows the error state.
 */
package com.tortetec.youyoujourney.view;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tortetec.youyoujourney.uitls.StorageUtils;

import java.io.ByteArrayInputStream;

/**
 * LoadPager 的请求回调：成功时写入缓存文件并交给子类解析，失败时显示加载失败视图
 */
class LoadCallback extends RequestCallBack<String> {

    final LoadPager pager;

    LoadCallback(LoadPager pager) {
        this.pager = pager;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // A null body skips caching but still goes to loadData below.
        if (result != null) {
            try {
                // The text is encoded as UTF-8 before it is written, so the cache file holds UTF-8
                // bytes.
                StorageUtils.writeStreamToFile(new ByteArrayInputStream(result.getBytes("UTF-8")),
                        StorageUtils.getCacheFile(pager.getCacheKey()).getAbsolutePath());
            } catch (java.io.UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        pager.setLoadState(pager.loadData(result));
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        pager.setLoadState(LoadPager.LoadData.error);
    }
}
