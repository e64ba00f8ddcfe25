/*
 * Plays a recording through the shared BasePlayActivity player, adding only its own title, a
 * speaker image and the file name.
 */
package com.bravitia.merchant.module.activity.record;

import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravitia.merchant.R;
import com.bravitia.merchant.databinding.ActivityPlayAudioBinding;
import com.bravitia.merchant.module.activity.video.BasePlayActivity;

/**
 * 录音播放：播放 KEY_INTENT_PATH 给出的本地录音文件或网络地址。
 * 中间按钮开始播放，底部按钮暂停/继续，进度条可拖动，返回图标关闭页面。
 */
public class PlayAudioActivity extends BasePlayActivity<ActivityPlayAudioBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_audio;
    }

    @Override
    protected void onBoundViewModel() {
        binding.setClick(new ClickEvent());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.abc.getTitleTextView().setText("录音播放");
        binding.ivMiddle.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        // A false result means the path was empty and the page is already finishing, so no player
        // is created.
        if (!initControls("录音", binding.sbProgress, binding.tvStartTime, binding.tvEndTime,
                binding.ivCenterPlay, binding.ivStatus)) {
            return;
        }
        // The last segment of the parsed path becomes the shown name, for a file path and a URL
        // alike. An empty segment leaves the layout's text.
        String name = Uri.parse(path).getLastPathSegment();
        if (!TextUtils.isEmpty(name)) {
            binding.tvName.setText(name);
        }
        initPlayer(AudioAttributes.CONTENT_TYPE_SPEECH);
    }

    public class ClickEvent extends PlayClick {
    }
}
