/*
 * Supplies the data for TravelDetailPresenter.loadEmojis. On subscription it builds emoji names
 * through buildEmojiList, emits them as one list and completes, all synchronously on the
 * subscribing thread.
 */
package com.tortetec.youyoujourney.presenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class PhotoListOnSubscribe implements Observable.OnSubscribe<List<String>> {

    final TravelDetailPresenter presenter;

    PhotoListOnSubscribe(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Subscriber<? super List<String>> subscriber) {
        emitEmojis(subscriber);
    }

    public void emitEmojis(Subscriber<? super List<String>> subscriber) {
        // Builds 35 names, "ee_1" through "ee_35".
        List<String> emojis = presenter.buildEmojiList(35);
        subscriber.onNext(emojis);
        subscriber.onCompleted();
    }
}
