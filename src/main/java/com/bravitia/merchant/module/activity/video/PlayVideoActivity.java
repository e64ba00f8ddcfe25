/*
 * Plays a video through the shared BasePlayActivity player and draws it on a SurfaceView. The
 * player and the surface can become ready in either order. If the surface already exists, the
 * display is attached in beforePrepare; otherwise it is attached in surfaceCreated. The surface is
 * resized to the video's aspect ratio whenever the video size or the view size changes.
 */
package com.bravitia.merchant.module.activity.video;

import android.media.AudioAttributes;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravitia.merchant.R;
import com.bravitia.merchant.databinding.ActivityPlayVideoBinding;

/**
 * 视频播放：播放 KEY_INTENT_PATH 给出的本地文件或网络地址。
 * 中间大按钮开始播放，底部按钮暂停/继续，进度条可拖动，返回图标关闭页面。
 */
public class PlayVideoActivity extends BasePlayActivity<ActivityPlayVideoBinding> {

    /**
     * Reported by the player. Both stay 0 until known, and fitSurfaceSize does nothing until then.
     */
    private int videoWidth;
    private int videoHeight;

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
        // On false the page is already finishing, so no listeners or player are set up.
        if (!initControls("视频", binding.sbProgress, binding.tvStartTime, binding.tvEndTime,
                binding.ivCenterPlay, binding.ivStatus)) {
            return;
        }

        // 点击画面显示/隐藏底部控制栏
        binding.surfaceView.setOnClickListener(v ->
                binding.llControl.setVisibility(binding.llControl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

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
                // Playback is paused and the display detached because the surface is going away.
                if (mediaPlayer != null) {
                    pausePlay();
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        binding.surfaceView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only real size changes trigger a refit, so the layout params set by fitSurfaceSize
            // do not start a loop of refits.
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                fitSurfaceSize();
            }
        });

        initPlayer(AudioAttributes.CONTENT_TYPE_MOVIE);
    }

    @Override
    protected void beforePrepare() {
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitSurfaceSize();
        });
        if (binding.surfaceView.getHolder().getSurface() != null
                && binding.surfaceView.getHolder().getSurface().isValid()) {
            mediaPlayer.setDisplay(binding.surfaceView.getHolder());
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
        // The space below the title bar is the area the video can use.
        int maxHeight = parent.getHeight() - binding.abc.getHeight();
        if (maxWidth <= 0 || maxHeight <= 0) {
            return;
        }
        // Fills the width first and falls back to the height. In a 1080 x 1760 space, a 1920 x
        // 1080 video gets 1080 x 607. A 720 x 1280 video would need 1920 rows, so it gets 990 x
        // 1760 instead. The long casts keep the products from overflowing int.
        int width = maxWidth;
        int height = (int) ((long) maxWidth * videoHeight / videoWidth);
        if (height > maxHeight) {
            height = maxHeight;
            width = (int) ((long) maxHeight * videoWidth / videoHeight);
        }
        ViewGroup.LayoutParams lp = binding.surfaceView.getLayoutParams();
        // Layout params change only when the size differs, which avoids needless relayouts.
        if (lp.width != width || lp.height != height) {
            lp.width = width;
            lp.height = height;
            binding.surfaceView.setLayoutParams(lp);
        }
    }

    public class ClickEvent extends PlayClick {
    }
}
