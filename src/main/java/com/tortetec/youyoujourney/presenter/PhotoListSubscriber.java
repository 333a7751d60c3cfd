/*
 * Receives the emoji name list from PhotoListOnSubscribe and passes it to the view's showImages.
 * Completion unsubscribes. Errors are ignored, so a failure leaves the view unchanged.
 */
package com.tortetec.youyoujourney.presenter;

import com.tortetec.youyoujourney.ui.view.TravelPhotoView;

import java.util.List;

import rx.Subscriber;

class PhotoListSubscriber extends Subscriber<List<String>> {
    final TravelDetailPresenter presenter;

    PhotoListSubscriber(TravelDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onNext(List<String> strings) {
        showEmojis(strings);
    }


    public void showEmojis(List<String> emojis) {
        ((TravelPhotoView) presenter.getMvpView()).showImages(emojis);
    }
}
