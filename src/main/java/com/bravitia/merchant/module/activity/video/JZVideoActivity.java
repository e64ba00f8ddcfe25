/*
 * Plays one video URL full screen in a VideoView with the system media controller. It starts as
 * soon as the video is prepared and resumes from the saved position when the page returns to the
 * foreground.
 */
package com.bravitia.merchant.module.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravitia.merchant.utils.ToastUtils;

/**
 * Full-screen player for a video URL (order videos, after-sales videos). Plays with Android's
 * VideoView and the system MediaController; closes when there is nothing to play.
 */
public class JZVideoActivity extends AppCompatActivity {

    public static final String KEY_URL = "url";

    private VideoView videoView;
    private int position;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, JZVideoActivity.class);
        intent.putExtra(KEY_URL, url);
        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, because starting an
        // activity from such a context requires it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(KEY_URL);
        // A missing or empty URL finishes the page before any view exists. That is why the other
        // callbacks check videoView for null.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("视频地址无效");
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        // The video fills the width with a wrapped height, centred on a black background.
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Starts playback on every prepare, not only the first.
        videoView.setOnPreparedListener(mp -> videoView.start());
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.show("视频播放失败");
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is in milliseconds. A value of 0 means onResume leaves the start to the
            // prepared listener.
            position = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null && position > 0) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
