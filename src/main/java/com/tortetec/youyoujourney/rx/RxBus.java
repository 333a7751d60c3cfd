/*
 * Process-wide event bus keyed by tag. Each observe call adds a fresh PublishSubject to that tag's
 * list, post pushes a value into every subject under the tag, and unregister drops the tag's whole
 * list. Events reach only subjects of the same tag, on the thread that posts them. The map is a
 * plain HashMap with no locking.
 */
package com.tortetec.youyoujourney.rx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

// 事件处理的方式只是针对某个事件的，不会干扰其它事件的就好了。
// 我们这里的做法是利用 subject。
// 每次订阅一个事件的时候，就增加一个 Subject。
// 然后当对应事件发生的时候，就给它指定的 subject 发送事件，这样其它的 subject 是不会受到影响。
public class RxBus {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RxBus instance;

    public static RxBus getInstance() {
        if (instance == null) {  //实例或者创建或者同步获取
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    private RxBus() {
    }

    private Map<Object, List<Subject>> subjectsByKey = new HashMap<>();

    public RxBus unregister(Object tag, Observable<?> observable) {
        // A null observable leaves the map untouched. Otherwise the observable is not used, and
        // every subject under the tag is removed, not just one.
        if (observable == null) return getInstance();
        else {
            // 移除该标识下的全部 subject
            List<Subject> subjects = subjectsByKey.get(tag);
            if (null != subjects && !subjects.isEmpty()) {
                // Removed subjects are not completed, so their subscribers stay attached until
                // they unsubscribe; they simply stop receiving posts.
                subjectsByKey.remove(tag);
            }
            return getInstance();
        }
    }

    /**
     * 发送数据的管道
     *
     * @param tag 管道id
     * @param <T> 作为返回的数据类型
     * @return Observable 数据源，被观察的subject
     */
    public <T> Observable<T> observe(Object tag) {
        List<Subject> subjects = subjectsByKey.get(tag);
        if (null == subjects) {
            subjects = new ArrayList<>();
            subjectsByKey.put(tag, subjects);
        }
        // A PublishSubject delivers only values posted after a subscriber attaches; earlier posts
        // are lost.
        PublishSubject<T> subject = PublishSubject.create();
        subjects.add(subject);
        return subject;
    }

    /**
     * 发送数据
     *
     * @param tag 管道的id
     * @param o   发送的实体
     */
    public void post(Object tag, Object o) {
        List<Subject> subjects = subjectsByKey.get(tag);
        if (null != subjects && !subjects.isEmpty()) {
            // onNext runs each subscriber synchronously on the posting thread. Receivers switch
            // threads themselves, as RxManager does with observeOn.
            for (Subject s : subjects) {
                s.onNext(o);
            }
        }
    }
}
