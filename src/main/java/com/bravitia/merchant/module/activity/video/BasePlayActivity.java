/*
 * Holds one MediaPlayer and the control views shared by the recording and video pages. A subclass
 * calls initControls with its views and stops if it returns false. It then calls initPlayer with a
 * content type, which prepares asynchronously and asks to play at once; the play is deferred until
 * the prepared callback. The flags isPrepared, hasError, playWhenPrepared and isSeeking are shared
 * by the click handlers, the player callbacks and a main-thread runnable that moves the progress
 * bar. The player is paused in onPause and released in onDestroy.
 */
package com.bravitia.merchant.module.activity.video;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.viewmodel.PlayVideoViewModel;

import java.util.Locale;

/**
 * 录音/视频播放页的共同部分：播放 KEY_INTENT_PATH 给出的本地文件或网络地址，
 * 中间按钮开始播放，底部按钮暂停/继续，进度条可拖动。
 */
public abstract class BasePlayActivity<B extends ViewDataBinding> extends BaseDataBindingActivity<PlayVideoViewModel, B> {

    /** 播放路径（本地文件路径、content:// 或 http 地址） */
    public static final String KEY_INTENT_PATH = "key_intent_path";

    /** 进度刷新间隔 */
    private static final long PROGRESS_INTERVAL = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected MediaPlayer mediaPlayer;
    protected String path;
    /** 录音 / 视频，用在提示里 */
    private String kind;
    private SeekBar sbProgress;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private ImageView ivCenterPlay;
    private ImageView ivStatus;
    private boolean isPrepared;
    /** 地址无法打开或播放出错 */
    private boolean hasError;
    /** 准备完成后是否立即播放（准备完成前点了播放） */
    private boolean playWhenPrepared;
    /** 拖动进度条期间不刷新进度 */
    private boolean isSeeking;

    /**
     * Refreshes the bar and the elapsed time, except while the user drags. It reposts itself every
     * 500 ms only while the player is playing, so a pause or completion also ends the loop by
     * itself.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && isPrepared && !isSeeking) {
                int position = mediaPlayer.getCurrentPosition();
                sbProgress.setProgress(position);
                tvStartTime.setText(formatTime(position));
            }
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    /**
     * 初始化播放控制栏并读出播放路径；路径为空时提示并关闭页面，返回 false。
     */
    protected boolean initControls(String kind, SeekBar sbProgress, TextView tvStartTime, TextView tvEndTime,
                                   ImageView ivCenterPlay, ImageView ivStatus) {
        this.kind = kind;
        this.sbProgress = sbProgress;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        this.ivCenterPlay = ivCenterPlay;
        this.ivStatus = ivStatus;
        // Controls start at 00:00 with the bar disabled. The prepared callback enables the bar
        // once the duration is known.
        ivCenterPlay.setImageResource(android.R.drawable.ic_media_play);
        ivStatus.setImageResource(android.R.drawable.ic_media_play);
        tvStartTime.setText(formatTime(0));
        tvEndTime.setText(formatTime(0));
        sbProgress.setEnabled(false);

        path = getIntent() == null ? null : getIntent().getStringExtra(KEY_INTENT_PATH);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(kind + "地址无效");
            finish();
            return false;
        }

        // While dragging, only the time label follows the thumb. The actual seek happens on
        // release, and only if the player is prepared.
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    tvStartTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (mediaPlayer != null && isPrepared) {
                    mediaPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
        return true;
    }

    protected void initPlayer(int contentType) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(contentType)
                .build());
        // A negative duration gives the bar a max of 0. A play request made before this point is
        // carried out here, once.
        mediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            int duration = mp.getDuration();
            sbProgress.setMax(Math.max(duration, 0));
            sbProgress.setEnabled(true);
            tvEndTime.setText(formatTime(duration));
            if (playWhenPrepared) {
                playWhenPrepared = false;
                startPlay();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressRunnable);
            // Snaps the bar and the time to the end, because the last refresh may have run up to
            // 500 ms earlier.
            sbProgress.setProgress(sbProgress.getMax());
            tvStartTime.setText(formatTime(sbProgress.getMax()));
            showPausedState();
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener. hasError makes later play taps only repeat the toast.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressRunnable);
            isPrepared = false;
            hasError = true;
            playWhenPrepared = false;
            showPausedState();
            ToastUtils.show(kind + "播放失败");
            return true;
        });
        try {
            if (path.startsWith("content://") || path.startsWith("file://")) {
                mediaPlayer.setDataSource(this, Uri.parse(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
            beforePrepare();
            mediaPlayer.prepareAsync();
            // 打开页面即开始播放，准备完成后开始
            startPlay();
        } catch (Exception e) {
            // A bad source leaves the player unprepared with hasError set, so the play buttons
            // only show the failure toast.
            hasError = true;
            ToastUtils.show(kind + "播放失败");
        }
    }

    /** 设置数据源之后、准备之前 */
    protected void beforePrepare() {
    }

    private void startPlay() {
        // Has three early outcomes. With no player it does nothing, and after an error it repeats
        // the toast. With an unprepared player it records the request and hides the big button, so
        // playback starts from the prepared callback.
        if (mediaPlayer == null) {
            return;
        }
        if (hasError) {
            ToastUtils.show(kind + "播放失败");
            return;
        }
        if (!isPrepared) {
            playWhenPrepared = true;
            ivCenterPlay.setVisibility(View.GONE);
            return;
        }
        mediaPlayer.start();
        ivCenterPlay.setVisibility(View.GONE);
        ivStatus.setImageResource(android.R.drawable.ic_media_pause);
        // Removing before posting keeps a single refresh loop, even when play is pressed
        // repeatedly.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    protected void pausePlay() {
        // Clearing the flag cancels a play request that is still waiting for preparation.
        playWhenPrepared = false;
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressRunnable);
        showPausedState();
    }

    private void showPausedState() {
        ivCenterPlay.setVisibility(View.VISIBLE);
        ivStatus.setImageResource(android.R.drawable.ic_media_play);
    }

    private static String formatTime(int millis) {
        // Negative values count as 0, and minutes are not wrapped into hours. For example, 125000
        // ms gives 02:05 and 3725000 ms gives 62:05.
        int totalSeconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pausePlay();
    }

    @Override
    protected void onDestroy() {
        // Callbacks are removed first so the runnable never reads a released player. The field is
        // nulled so every later null check skips it.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** 页面的 ClickEvent 继承它 */
    public class PlayClick {
        /**
         * 中间播放按钮
         */
        public void playVideo() {
            startPlay();
        }

        /**
         * 底部播放/暂停
         */
        public void playOrPauseVideo() {
            // A pending play request counts as playing, so a tap here while the player is still
            // preparing cancels it instead of queueing another.
            if (playWhenPrepared || (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying())) {
                pausePlay();
            } else {
                startPlay();
            }
        }
    }
}
