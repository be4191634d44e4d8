/*
 * Builds a countdown from a range and per-step timers.
 */
package com.example.modulebase.util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时：依次发出 seconds、seconds-1 … 0，每秒一个，在主线程。
 */
public class RxCount {

    public static Observable<Integer> countdown(int seconds) {
        // For seconds=3, the range gives i=0..3. i=0 waits 0 s and emits 3; each later i waits 1 s
        // and emits 2, 1, 0. concatMap starts each timer only after the previous one completes.
        return Observable.range(0, seconds + 1)
                .concatMap(i -> Observable.timer(i == 0 ? 0 : 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .map(t -> seconds - i));
    }
}
