/*
 * Wraps Android's CountDownTimer and forwards its ticks and its finish to an optional
 * TimerListener; the caller starts it with start(), as for any CountDownTimer.
 */
package app.util;

import android.os.CountDownTimer;

/**
 * A countdown that reports each tick and the end to its listener.
 */
public class CountDownHelper extends CountDownTimer {

    /**
     * Set after construction; while it is null, ticks and the finish are dropped.
     */
    public TimerListener mOnclickListener;

    /**
     * The third argument is the caller's tag for the countdown; it is not used by the countdown.
     */
    public CountDownHelper(long millisInFuture, long countDownInterval, Object tag) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mOnclickListener != null) {
            mOnclickListener.onTick2(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mOnclickListener != null) {
            // The finish always reports id 0 and code "0".
            mOnclickListener.onFinish2(0, "0");
        }
    }

    public interface TimerListener {
        void onTick2(long millisUntilFinished);

        void onFinish2(int id, String code);
    }
}
