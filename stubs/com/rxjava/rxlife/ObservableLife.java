// Stand-in for the RxLife library (not served by any registry here): an Observable whose
// subscription is disposed when its LifecycleOwner reaches DESTROYED.
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        final Lifecycle lifecycle = owner.getLifecycle();
        final LifecycleEventObserver[] observer = new LifecycleEventObserver[1];
        // Items come on the main thread, where the lifecycle state is checked before each one.
        final Disposable disposable = upstream
                .takeWhile(item -> lifecycle.getCurrentState() != Lifecycle.State.DESTROYED)
                .doFinally(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (observer[0] != null) {
                        lifecycle.removeObserver(observer[0]);
                    }
                }))
                .subscribe(onNext::accept, error -> {
                    if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                        onError.accept(error);
                    }
                });
        Runnable attach = () -> {
            if (disposable.isDisposed()) {
                return;
            }
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                disposable.dispose();
                return;
            }
            observer[0] = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose();
                }
            };
            lifecycle.addObserver(observer[0]);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            attach.run();
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(attach);
        }
        return disposable;
    }
}
