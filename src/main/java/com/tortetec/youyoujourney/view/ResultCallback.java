package com.tortetec.youyoujourney.view;

/**
 * describe: 结果回调
 */
public interface ResultCallback {

    /**
     * 结果回调
     * @param result 回调结果
     */
    abstract void onResult(String result);

}
