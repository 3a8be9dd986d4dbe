/*
 * Drives a resend countdown on two text views: each tick disables both views and shows the
 * remaining seconds on one of them, chosen by state, and onFinish re-enables both, restores the
 * resend text and reports completion through the callback. setState can switch which view shows
 * the count, even mid-run, because onTick reads state on every tick.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.normerex.library.base.BaseApp;
import com.wu.zx.R;

public class ResendCountDownTimer extends CountDownTimer {

    public ResendCallback callback;
    public TextView countView;
    public TextView resendView;
    public int state = 0;

    public ResendCountDownTimer(TextView countView, TextView resendView, long millisInFuture, long countDownInterval, ResendCallback callback) {
        super(millisInFuture, countDownInterval);
        this.countView = countView;
        this.resendView = resendView;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        countView.setText(R.string.resend);
        countView.setClickable(true);

        countView.setBackgroundResource(R.drawable.bg_identify_code_normal);

        resendView.setText("重新发送");
        resendView.setClickable(true);
        // Colors are loaded through the global BaseApp instance, so it must be initialised before
        // the timer fires.
        resendView.setTextColor(BaseApp.instance.getApplicationContext().getResources().getColor(R.color.color_2565FA));

        if (callback != null) {
            // The callback is optional; code 0 with message "0" is the only result this class
            // sends.
            callback.onResult(0, "0");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countView.setClickable(false);
        if (state == 0) {
            // Integer division truncates, so 59,400 ms left shows as (59s).
            countView.setText("(" + millisUntilFinished / 1000 + "s)");
        } else {
            resendView.setText("重新发送 (" + millisUntilFinished / 1000 + "s)");
        }
        countView.setBackgroundResource(R.drawable.bg_identify_code_press);

        resendView.setClickable(false);
        resendView.setTextColor(BaseApp.instance.getApplicationContext().getResources().getColor(R.color.theme_777777));

    }

    public void setState(int state) {
        this.state = state;
    }

    public ResendCallback listener;

    public void setMOnclickListener(ResendCallback listener) {
        this.listener = listener;
    }

    public interface ResendCallback {
        void onResult(int code, String msg);
    }
}
