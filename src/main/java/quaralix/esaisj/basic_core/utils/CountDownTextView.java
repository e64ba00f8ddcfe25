/*
 * A text view that counts down in whole units of intervalUnit, showing prefix + remaining + suffix
 * on each tick and going back to normalText at the end. startCountDown builds an Android
 * CountDownTimer whose ticks and finish feed showRemain and finishCountDown. The counting flag is
 * shared by the click wrapper, setNormalText and onDetachedFromWindow so each knows a count is
 * running. All outside clicks pass through one wrapper installed in the constructor, which drops
 * them while counting unless countDownClickable is set. Detaching from the window stops the count
 * unless closeKeepCountDown is true.
 */
package quaralix.esaisj.basic_core.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * <pre>
 *     desc   : 倒计时文本（获取验证码按钮）
 * </pre>
 * 平时显示 normalText；startCountDown(n) 后每个 intervalUnit 显示一次 "前缀 + 剩余 + 后缀"，
 * 例如 setCountDownText("倒计时(", "s)") 配 SECONDS，60 秒内依次显示 "倒计时(60s)" … "倒计时(1s)"，
 * 结束后恢复 normalText 并回调 finish 监听。
 */
public class CountDownTextView extends AppCompatTextView {

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }

    // 平时显示的文字
    private String normalText = "";
    // 倒计时前缀、后缀
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    // 离开页面（从窗口移除）时是否继续倒计时
    private boolean closeKeepCountDown = false;
    // 倒计时期间是否可以点击
    private boolean countDownClickable = false;
    // 是否按 时:分:秒 格式显示剩余时间
    private boolean showFormatTime = false;
    // 倒计时单位
    private TimeUnit intervalUnit = TimeUnit.SECONDS;

    private OnCountDownStartListener startListener;
    private OnCountDownTickListener tickListener;
    private OnCountDownFinishListener finishListener;
    /**
     * The caller's listener; the view's real listener is the constructor's wrapper, which forwards
     * here.
     */
    private OnClickListener clickListener;

    /**
     * Non-null only while a timer runs; cleared by cancelTimer and finishCountDown.
     */
    private CountDownTimer timer;
    private boolean counting = false;

    public CountDownTextView(Context context) {
        this(context, null);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 点击统一经过这里，倒计时中且不可点击时吞掉点击
        super.setOnClickListener(v -> {
            if (counting && !countDownClickable) {
                return;
            }
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    public CountDownTextView setNormalText(String normalText) {
        this.normalText = normalText == null ? "" : normalText;
        // While counting, the text belongs to the count; the new normalText appears when the count
        // finishes or the view detaches.
        if (!counting) {
            setText(this.normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        this.countDownPrefix = prefix == null ? "" : prefix;
        this.countDownSuffix = suffix == null ? "" : suffix;
        return this;
    }

    public CountDownTextView setCloseKeepCountDown(boolean closeKeepCountDown) {
        this.closeKeepCountDown = closeKeepCountDown;
        return this;
    }

    public CountDownTextView setCountDownClickable(boolean countDownClickable) {
        this.countDownClickable = countDownClickable;
        return this;
    }

    public CountDownTextView setShowFormatTime(boolean showFormatTime) {
        this.showFormatTime = showFormatTime;
        return this;
    }

    public CountDownTextView setIntervalUnit(TimeUnit intervalUnit) {
        // A null unit falls back to SECONDS.
        this.intervalUnit = intervalUnit == null ? TimeUnit.SECONDS : intervalUnit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        this.startListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        this.tickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.finishListener = listener;
        return this;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Stores instead of installing, so the filtering wrapper stays the view's listener.
        this.clickListener = l;
    }

    /**
     * 开始倒计时，time 以 intervalUnit 计（SECONDS 时 60 即 60 秒）；正在进行的倒计时会被重新开始
     */
    public void startCountDown(long time) {
        // Cancelling first makes a new call restart a running count; a time of zero or less
        // returns right after the cancel, without calling the start listener.
        cancelTimer();
        if (time <= 0) {
            return;
        }
        // One unit and the whole span in milliseconds, e.g. SECONDS with 60 gives 1000 and 60000,
        // MINUTES with 2 gives 60000 and 120000.
        final long interval = intervalUnit.toMillis(1);
        final long total = intervalUnit.toMillis(time);
        counting = true;
        if (startListener != null) {
            startListener.onStart();
        }
        // The full count is shown in this same call instead of waiting for the timer's first tick.
        showRemain(time);
        timer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，60 秒的倒计时从 60 开始显示
                long remain = (millisUntilFinished + interval - 1) / interval;
                // E.g. 59400 ms left with a 1000 ms interval gives (59400 + 999) / 1000 = 60, and
                // 400 ms left gives 1; the tick listener gets the same rounded value.
                showRemain(remain);
                if (tickListener != null) {
                    tickListener.onTick(remain);
                }
            }

            @Override
            public void onFinish() {
                // finishCountDown clears counting and timer before the finish listener runs, so
                // that listener can start a new count.
                finishCountDown();
            }
        };
        timer.start();
    }

    private void finishCountDown() {
        counting = false;
        timer = null;
        setText(normalText);
        if (finishListener != null) {
            finishListener.onFinish();
        }
    }

    private void showRemain(long remain) {
        String time;
        if (showFormatTime) {
            // remain is turned from intervalUnit into seconds, e.g. 3725 SECONDS shows 01:02:05
            // and 125 shows 02:05; hours appear only when nonzero.
            long seconds = intervalUnit.toSeconds(remain);
            long h = seconds / 3600;
            long m = seconds % 3600 / 60;
            long s = seconds % 60;
            time = h > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
                    : String.format(Locale.getDefault(), "%02d:%02d", m, s);
        } else {
            time = String.valueOf(remain);
        }
        setText(countDownPrefix + time + countDownSuffix);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 不保留时，页面关闭即停止倒计时，避免回调到已销毁的页面
        if (!closeKeepCountDown && counting) {
            cancelTimer();
            counting = false;
            setText(normalText);
        }
    }
}
