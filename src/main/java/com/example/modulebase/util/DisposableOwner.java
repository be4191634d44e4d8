/*
 * Contract for objects that collect RxJava disposables and get told when disposed.
 */
package com.example.modulebase.util;

import io.reactivex.disposables.Disposable;

public interface DisposableOwner {
    void addDisposable(Disposable disposable);

    void disposed();
}
