/*
 * Factory that returns a new IoMainTransformer for use with Observable.compose, moving
 * subscription to io and delivery to the main thread.
 */
package com.tortetec.youyoujourney.rx;

import rx.Observable;

public class RxTransformers {

    /**
     * 线程的切换
     */
    public static <T> Observable.Transformer<T, T> ioMainTransformer() {
        return new IoMainTransformer<T>();
    }
}
