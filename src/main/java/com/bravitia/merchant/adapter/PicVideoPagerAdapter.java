/*
 * getItem resolves each entry's address through urlOf and classifies it with isVideo before
 * creating the page. The list is copied at construction, so the page count is fixed for this
 * adapter.
 */
package com.bravitia.merchant.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bravitia.merchant.bean.OrderListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 订单图片/视频大图：每个 OrderPic 一页，地址是视频文件时用视频页，其余用图片页（与 PhotoPagerAdapter 同一种页面）
 */
public class PicVideoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * These are matched against the lowercased path with any query removed, so case and query
     * strings do not affect the result.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".mov", ".3gp", ".avi", ".m4v", ".mkv"};

    private final Context context;
    private final List<OrderListBean.RowsBean.OrderPic> orderPic = new ArrayList<>();

    public PicVideoPagerAdapter(Context context, FragmentManager fm, List<OrderListBean.RowsBean.OrderPic> orderPic) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        if (orderPic != null) {
            this.orderPic.addAll(orderPic);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String url = urlOf(orderPic.get(position));
        return PhotoPagerAdapter.PageFragment.newInstance(url, isVideo(url));
    }

    @Override
    public int getCount() {
        return orderPic.size();
    }

    /**
     * url 为空时用 src
     */
    private static String urlOf(OrderListBean.RowsBean.OrderPic pic) {
        if (pic.url != null && !pic.url.isEmpty()) {
            return pic.url;
        }
        // src is returned even when it is null or empty, and a null address then gives an image
        // page.
        return pic.src;
    }

    private static boolean isVideo(String url) {
        if (url == null) {
            return false;
        }
        String path = url.toLowerCase(Locale.ROOT);
        // For example, "A.MP4?x=1" becomes "a.mp4" and counts as video, while an address whose
        // suffix is not in the list counts as an image.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        for (String suffix : VIDEO_SUFFIXES) {
            if (path.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
