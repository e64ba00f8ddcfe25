/*
 * Reads a local media file's duration in whole seconds and turns Tencent Video page links into
 * embeddable player addresses.
 */
package com.bravitia.merchant.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 视频相关：时长、腾讯视频链接的播放地址
 */
public class VideoUtils {

    private static final String QQ_PLAYER = "https://v.qq.com/txp/iframe/player.html?vid=";

    /**
     * 本地音视频文件的时长，单位秒；读不出时为 0
     */
    public static long getVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata duration is in milliseconds and is truncated, e.g. "90500" gives 90.
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration) / 1000;
        } catch (Exception e) {
            // Any failure, including an unreadable source or a non-numeric duration, yields 0.
            return 0;
        } finally {
            try {
                // Release runs in finally so the retriever is freed on every path; an error from
                // release is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 是否腾讯视频（v.qq.com）的链接
     */
    public static boolean isQQVideo(String url) {
        // Matches the text anywhere in the string, not only in the host part.
        return !TextUtils.isEmpty(url) && url.contains("v.qq.com");
    }

    /**
     * 腾讯视频页面链接对应的可内嵌播放地址，取不到 vid 时为空串。
     * 如 https://v.qq.com/x/page/a0123456789.html → ...player.html?vid=a0123456789
     */
    public static String getVideoPlayerUrl(String url) {
        if (!isQQVideo(url)) {
            return "";
        }
        // A vid query parameter takes priority over the page path, e.g. "...?vid=abc123" gives vid
        // abc123.
        Matcher vidParam = Pattern.compile("[?&]vid=([A-Za-z0-9]+)").matcher(url);
        if (vidParam.find()) {
            return QQ_PLAYER + vidParam.group(1);
        }
        Matcher page = Pattern.compile("/([A-Za-z0-9]+)\\.html").matcher(url);
        String vid = null;
        // If several path segments end in ".html", the last one becomes the vid.
        while (page.find()) {
            vid = page.group(1);
        }
        return TextUtils.isEmpty(vid) ? "" : QQ_PLAYER + vid;
    }
}
