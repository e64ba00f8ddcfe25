package com.bravitia.merchant.module.activity.video;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.base.mvvm.BaseDataBindingActivity;
import com.bravitia.merchant.databinding.ActivityPlayVideoBinding;
import com.bravitia.merchant.utils.ToastUtils;
import com.bravitia.merchant.viewmodel.PlayVideoViewModel;

import java.util.Locale;

/**
 * 视频播放：播放 KEY_INTENT_PATH 给出的本地文件或网络地址。
 * 中间大按钮开始播放，底部按钮暂停/继续，进度条可拖动，返回图标关闭页面。
 */
public class PlayVideoActivity extends BaseDataBindingActivity<PlayVideoViewModel, ActivityPlayVideoBinding> {

    /** 视频路径（本地文件路径、content:// 或 http 地址） */
    public static final String KEY_INTENT_PATH = "key_intent_path";

    /** 进度刷新间隔 */
    private static final long PROGRESS_INTERVAL = 500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String path;
    private boolean isPrepared;
    /** 地址无法打开或播放出错 */
    private boolean hasError;
    /** 准备完成后是否立即播放（准备完成前点了播放） */
    private boolean playWhenPrepared;
    /** 拖动进度条期间不刷新进度 */
    private boolean isSeeking;
    private int videoWidth;
    private int videoHeight;

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && isPrepared && !isSeeking) {
                int position = mediaPlayer.getCurrentPosition();
                binding.sbProgress.setProgress(position);
                binding.tvStartTime.setText(formatTime(position));
            }
            if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void onBoundViewModel() {
        binding.setClick(new ClickEvent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.abc.getTitleTextView().setText("视频播放");
        binding.ivCenterPlay.setImageResource(android.R.drawable.ic_media_play);
        binding.ivStatus.setImageResource(android.R.drawable.ic_media_play);
        binding.tvStartTime.setText(formatTime(0));
        binding.tvEndTime.setText(formatTime(0));
        binding.sbProgress.setEnabled(false);

        path = getIntent() == null ? null : getIntent().getStringExtra(KEY_INTENT_PATH);
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show("视频地址无效");
            finish();
            return;
        }

        // 点击画面显示/隐藏底部控制栏
        binding.surfaceView.setOnClickListener(v ->
                binding.llControl.setVisibility(binding.llControl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    binding.tvStartTime.setText(formatTime(progress));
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

        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    pausePlay();
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        binding.surfaceView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                fitSurfaceSize();
            }
        });

        initPlayer();
    }

    private void initPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            int duration = mp.getDuration();
            binding.sbProgress.setMax(Math.max(duration, 0));
            binding.sbProgress.setEnabled(true);
            binding.tvEndTime.setText(formatTime(duration));
            if (playWhenPrepared) {
                playWhenPrepared = false;
                startPlay();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitSurfaceSize();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(progressRunnable);
            binding.sbProgress.setProgress(binding.sbProgress.getMax());
            binding.tvStartTime.setText(formatTime(binding.sbProgress.getMax()));
            showPausedState();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressRunnable);
            isPrepared = false;
            hasError = true;
            playWhenPrepared = false;
            showPausedState();
            ToastUtils.show("视频播放失败");
            return true;
        });
        try {
            if (path.startsWith("content://") || path.startsWith("file://")) {
                mediaPlayer.setDataSource(this, Uri.parse(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
            if (binding.surfaceView.getHolder().getSurface() != null
                    && binding.surfaceView.getHolder().getSurface().isValid()) {
                mediaPlayer.setDisplay(binding.surfaceView.getHolder());
            }
            mediaPlayer.prepareAsync();
            // 打开页面即开始播放，准备完成后开始
            startPlay();
        } catch (Exception e) {
            hasError = true;
            ToastUtils.show("视频播放失败");
        }
    }

    /**
     * 按视频宽高比缩放画面，居中显示
     */
    private void fitSurfaceSize() {
        View parent = (View) binding.surfaceView.getParent();
        if (videoWidth <= 0 || videoHeight <= 0 || parent == null) {
            return;
        }
        int maxWidth = parent.getWidth();
        int maxHeight = parent.getHeight() - binding.abc.getHeight();
        if (maxWidth <= 0 || maxHeight <= 0) {
            return;
        }
        int width = maxWidth;
        int height = (int) ((long) maxWidth * videoHeight / videoWidth);
        if (height > maxHeight) {
            height = maxHeight;
            width = (int) ((long) maxHeight * videoWidth / videoHeight);
        }
        ViewGroup.LayoutParams lp = binding.surfaceView.getLayoutParams();
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            binding.surfaceView.setLayoutParams(lp);
        }
    }

    private void startPlay() {
        if (mediaPlayer == null) {
            return;
        }
        if (hasError) {
            ToastUtils.show("视频播放失败");
            return;
        }
        if (!isPrepared) {
            playWhenPrepared = true;
            binding.ivCenterPlay.setVisibility(View.GONE);
            return;
        }
        mediaPlayer.start();
        binding.ivCenterPlay.setVisibility(View.GONE);
        binding.ivStatus.setImageResource(android.R.drawable.ic_media_pause);
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void pausePlay() {
        playWhenPrepared = false;
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        handler.removeCallbacks(progressRunnable);
        showPausedState();
    }

    private void showPausedState() {
        binding.ivCenterPlay.setVisibility(View.VISIBLE);
        binding.ivStatus.setImageResource(android.R.drawable.ic_media_play);
    }

    private static String formatTime(int millis) {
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
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    public class ClickEvent {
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
            if (playWhenPrepared || (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying())) {
                pausePlay();
            } else {
                startPlay();
            }
        }
    }
}
