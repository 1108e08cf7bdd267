package com.solmero.cyapp.baselib.utils.rxjava;

import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on an RxJava subject; each event goes out with its tag. Events posted while
 * nobody listens are dropped.
 */
public class RxBus {

    private final Subject<Pair<String, Object>> mBus =
            PublishSubject.<Pair<String, Object>>create().toSerialized();

    private RxBus() {
    }

    public static RxBus get() {
        return Holder.instance;
    }

    public void post(String tag, Object event) {
        mBus.onNext(new Pair<>(tag, event));
    }

    private static class Holder {
        private static final RxBus instance = new RxBus();
    }
}
