// Stand-in for RxCountDownTimer (com.wardellbagby.rxcountdowntimer, not served): an Observable of the
// milliseconds left, from an android.os.CountDownTimer run on the main thread; it emits on every tick,
// then 0 and completes when the time is up. Disposing of it cancels the timer.
package com.wardellbagby.rxcountdowntimer;

import android.os.CountDownTimer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxCountDownTimer {
    public static Observable<Long> create(long millisInFuture, long countDownInterval) {
        return Observable.<Long>create(emitter -> {
            CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    emitter.onNext(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    emitter.onNext(0L);
                    emitter.onComplete();
                }
            };
            emitter.setCancellable(timer::cancel);
            timer.start();
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
