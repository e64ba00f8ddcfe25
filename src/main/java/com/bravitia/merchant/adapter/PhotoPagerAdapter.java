/*
 * Pages through a list of images followed by a list of videos, one fragment per page. Positions
 * run over the images first and then continue into the videos, so a position minus the image count
 * indexes the video list. Each page is a PageFragment built from a URL and a video flag kept in
 * its arguments. It creates either an ImageView or a VideoView and offers a save dialog on long
 * press.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.bravitia.merchant.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.SaveImageDialog;

import java.util.ArrayList;

/**
 * 大图显示：先是图片地址，后接视频地址（可为空），每页一个 Fragment
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    /**
     * The adapter keeps its own copies so later changes to the caller's lists cannot change the
     * page count; null inputs leave them empty.
     */
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> videos = new ArrayList<>();

    public PhotoPagerAdapter(Context context, FragmentManager fm, ArrayList<String> images, ArrayList<String> videos) {
        // With this behaviour only the current page's fragment is resumed, and the other pages are
        // held at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        if (images != null) {
            this.images.addAll(images);
        }
        if (videos != null) {
            this.videos.addAll(videos);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position < images.size()) {
            return PageFragment.newInstance(images.get(position), false);
        }
        // With 3 images and 2 videos, positions 0 to 2 are images, and positions 3 and 4 map to
        // videos 0 and 1.
        return PageFragment.newInstance(videos.get(position - images.size()), true);
    }

    @Override
    public int getCount() {
        return images.size() + videos.size();
    }

    /**
     * 单页：图片用 Glide 加载，视频用 VideoView 播放；长按弹出保存框
     */
    public static class PageFragment extends Fragment {

        private static final String KEY_URL = "url";
        private static final String KEY_VIDEO = "video";

        /**
         * URL and type go into the arguments Bundle, so the system can recreate the fragment with
         * the same page.
         */
        static PageFragment newInstance(String url, boolean video) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            args.putBoolean(KEY_VIDEO, video);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            Bundle args = getArguments();
            String url = args == null ? null : args.getString(KEY_URL);
            // Missing arguments give a null URL and an image page.
            boolean video = args != null && args.getBoolean(KEY_VIDEO);
            FrameLayout root = new FrameLayout(inflater.getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (video) {
                VideoView videoView = new VideoView(inflater.getContext());
                // A video gets full width and wrap height, centered, while an image keeps the
                // full-size params built above.
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);
                root.addView(videoView, lp);
                // Without a URL the VideoView stays empty and gets no media controller.
                if (url != null) {
                    videoView.setMediaController(new MediaController(inflater.getContext()));
                    videoView.setVideoURI(Uri.parse(url));
                }
            } else {
                ImageView imageView = new ImageView(inflater.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                root.addView(imageView, lp);
                // The fragment is the Glide lifecycle owner, so the load is tied to this page; a
                // null URL is passed as it is.
                Glide.with(this).load(url).into(imageView);
            }
            // 长按保存到相册
            if (url != null) {
                // The root's only child, the image or video view, gets the listener, and none is
                // set when there is no URL.
                root.getChildAt(0).setOnLongClickListener(v -> {
                    // The dialog is shown through the child fragment manager, and its second
                    // argument is true for images and false for videos. Returning true consumes
                    // the long press.
                    SaveImageDialog.instance(url, !video).show(getChildFragmentManager(), "save");
                    return true;
                });
            }
            return root;
        }
    }
}
