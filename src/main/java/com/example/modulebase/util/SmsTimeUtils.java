/*
 * Runs one app-wide verification-code timer. start() subscribes a single internal Observer to a
 * shared Observable<Integer> built once by RxCount.countdown and keeps its Disposable in the
 * public static field. That observer stores each emitted value in currentTime and forwards every
 * emission, error and completion to the SmsTimeObserver list managed by subscribe and unSubscribe.
 * isTimeIng and destory read or end that Disposable. SmsTimerObserver is a separate observer that
 * binds an emission stream to a TextView button.
 */
package com.example.modulebase.util;

import android.util.Log;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SmsTimeUtils {
    /**
     * Last value seen by start()'s observer; it is reset to COUNTDOWN_SECONDS on each successful
     * start(), so getCurrentTime returns 60 until the first emission arrives.
     */
    private static int currentTime;

    /**
     * Holder class: its static fields are created when the nested class is first used, so the
     * observer list and the single observable built from COUNTDOWN_SECONDS are shared by every
     * caller.
     */
    private static class GlobalSmsOwner {
        public final static int COUNTDOWN_SECONDS = 60;
        private final static ArrayList<SmsTimeObserver> smsTimeObservers = new ArrayList<>();
        private final static Observable<Integer> SmsBus = RxCount.countdown(COUNTDOWN_SECONDS);
    }

    public static ArrayList<SmsTimeObserver> getObservers() {
        return GlobalSmsOwner.smsTimeObservers;
    }

    public static Observable<Integer> getObservable() {
        return GlobalSmsOwner.SmsBus;
    }

    /**
     * Set in onSubscribe and null until the first start(); its state decides whether start() may
     * subscribe again and what isTimeIng reports.
     */
    public static Disposable disposable;

    //定时器的实现
    public static boolean start() {
        //disposable为空或已dispose时开始计时，否则返回false
        if (disposable == null || disposable.isDisposed()) {
            currentTime = GlobalSmsOwner.COUNTDOWN_SECONDS;
            getObservable().subscribe(new Observer<Integer>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable = d;
                }

                @Override
                public void onNext(Integer value) {
                    currentTime = value;
                    // Every registered observer receives the same value; with no observers
                    // registered, only currentTime changes.
                    for (SmsTimeObserver observer : getObservers()) {
                        observer.onTime(value);
                        Log.d("SmsTimeUtils", "iterator.hasNext()");
                    }
                    Log.d("SmsTimeUtils", getObservers().size() + "");
                }

                @Override
                public void onError(Throwable e) {
                    for (SmsTimeObserver observer : getObservers()) {
                        observer.onTimeError();
                    }
                }

                @Override
                public void onComplete() {
                    for (SmsTimeObserver observer : getObservers()) {
                        observer.onTimeComp();
                    }
                }
            });
            // True means a new subscription was made; false means an earlier one is still live and
            // nothing changed.
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only after a start() has subscribed and while its Disposable does not yet report
     * disposed.
     */
    public static boolean isTimeIng() {
        return (disposable != null && !disposable.isDisposed());
    }

    public static int getCurrentTime() {
        return currentTime;
    }

    /**
     * Disposing ends the subscription without calling onComplete or onError, so registered
     * observers get no final callback and stay in the list.
     */
    public static void destory() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }


    /**
     * Stand-alone Observer for a countdown button: it disables the TextView on subscribe, shows
     * each value as seconds, and re-enables it with the "code" label on completion or error; a
     * null TextView makes every step skip the view.
     */
    public static class SmsTimerObserver implements Observer<Integer> {
        public TextView mTvTimer;
        public DisposableOwner disposableOwner;


        public SmsTimerObserver(DisposableOwner disposableOwner, TextView mTvTimer) {
            this.mTvTimer = mTvTimer;
            this.disposableOwner = disposableOwner;
        }

        public void onNext(Integer integer) {
            if (mTvTimer != null) {
                mTvTimer.setText(integer + "s");
            }
        }


        public void onComplete() {

            if (mTvTimer != null) {
                mTvTimer.setClickable(true);
                mTvTimer.setText("code");
            }
        }


        public void onSubscribe(Disposable d) {
            if (mTvTimer != null) {
                mTvTimer.setClickable(false);
            }
            /**
             * 有生命周期持有者时，交给它管理disposable
             */
            if (disposableOwner != null) {
                disposableOwner.addDisposable(d);
            }
        }

        public void onError(Throwable e) {
            if (mTvTimer != null) {
                mTvTimer.setClickable(true);
                mTvTimer.setText("code");
            }

        }
    }

    public interface SmsTimeObserver {
        void onTime(int time);

        void onTimeError();

        void onTimeComp();
    }


    /**
     * 注册计时回调
     */
    public static void subscribe(SmsTimeObserver observer) {
        // Adding the same observer twice makes it receive each callback twice, and unSubscribe
        // removes only one copy.
        getObservers().add(observer);
    }

    public static void unSubscribe(SmsTimeObserver observer) {
        getObservers().remove(observer);
    }
}
