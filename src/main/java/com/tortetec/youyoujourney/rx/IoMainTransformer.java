/*
 * Transformer for use with compose that subscribes the upstream on the io scheduler and delivers
 * its events on the Android main thread.
 */
package com.tortetec.youyoujourney.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

final class IoMainTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
