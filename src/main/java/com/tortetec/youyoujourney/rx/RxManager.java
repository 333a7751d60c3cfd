/*
 * Per-owner helper over RxBus. register creates a bus subject for an event name, subscribes the
 * action on the main thread and records both, so unsubscribeAll can end the subscriptions and drop
 * the tags. Static helpers also switch a view's background from red to the checked drawable after
 * a delay.
 */
package com.tortetec.youyoujourney.rx;

import android.view.View;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.PublishItemLayout;
import com.tortetec.youyoujourney.view.PublishItemLayoutForTextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RxManager {

    public RxBus rxBus = RxBus.getInstance();

    /**
     * Keeps one observable per event name. Registering the same name twice overwrites the entry,
     * but unregister removes every subject for that name anyway.
     */
    private Map<String, Observable<?>> observablesByKey = new HashMap<String, Observable<?>>();

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * 闪烁效果
     */
    public static void bindToggle(View view) {
        // For the two publish item layouts, the background goes on their container rather than on
        // the outer view.
        if (view instanceof PublishItemLayout) {
            view = ((PublishItemLayout) view).container;
        } else if (view instanceof PublishItemLayoutForTextView) {
            view = ((PublishItemLayoutForTextView) view).container;
        }
        view.setBackgroundResource(R.drawable.bg_choice_red);
        scheduleToggle(new BackgroundToggler(view));
    }

    /**
     * 闪烁效果
     */
    public static void scheduleToggle(Action1<Boolean> observer) {
        // Emits tick 0 after 2 seconds and stops. EvenTickFilter maps 0 to true, so the target
        // gets the checked background once, replacing the red one set just before.
        Observable.interval(2, TimeUnit.SECONDS)
                .take(1)
                .map(new EvenTickFilter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 解绑事件总线
     */
    public void unsubscribeAll() {
        // Unsubscribing the composite first stops the actions before the tags are removed. The
        // composite then stays unsubscribed, so any later register on this instance has its
        // subscription cancelled at once.
        subscriptions.unsubscribe();
        for (Map.Entry<String, Observable<?>> observable : observablesByKey.entrySet()) {
            rxBus.unregister(observable.getKey(), observable.getValue());
        }
    }

    /**
     * 相当于发送事件的具体某个字段
     *
     * @param tag 某个标识
     * @param o   发送的某个数据
     */
    public <T> void on(String eventName, Action1<T> action) {
        register(eventName, action);
    }

    public <T> void subscribe(String eventName, Action1<T> action) {
        register(eventName, action);
    }

    public void clear() {
        unsubscribeAll();
    }

    public void post(Object tag, Object o) {
        rxBus.post(tag, o);
    }

    /**
     * 事件接收
     *
     * @param eventName 跟发送消息对应的接收
     * @param action    回调
     * @param <T>       具体某个字段,可省略
     */
    @SuppressWarnings("unchecked")
    public <T> void register(String eventName, Action1<T> action) {
        // Subscribers only see posts whose tag equals this event name.
        Observable<T> mObservable = rxBus.observe(eventName);
        observablesByKey.put(eventName, mObservable);
        // Actions run on the main thread, whatever thread posts the event.
        subscriptions.add(mObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }
}
