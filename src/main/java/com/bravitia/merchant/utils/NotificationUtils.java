/*
 * Manages the app's two notification channels and the prompts that ask the user to turn
 * notifications on. checkNotificationEnable shows or hides a hint view based on the system setting
 * and a per-day dismissal flag. When notifications are allowed, it moves on to
 * checkNotificationChannel, which opens a dialog if the order channel is missing or muted. The
 * dialog's "yes" action either creates that channel or opens the app's system settings page.
 * Dismissal flags live in preferences under date-keyed and version-keyed prefixes.
 */
package com.bravitia.merchant.utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.bravitia.merchant.common.QbApp;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import quaralix.esaisj.basic_core.utils.PreferencesHelper;
import quaralix.esaisj.basic_ui.dialog.TipDialog;

/**
 * 通知管理
 */
public class NotificationUtils {
    //通知渠道 ID
    public static final String CHANNEL_NORMAL = "qbdj_1";
    /**
     * Channel IDs must match those passed to createNotificationChannel and used when posting
     * notifications.
     */
    public static final String CHANNEL_ORDER = "order";

    //记录的键
    public static final String PREFERENCE_KEY_NOTIFICATION_PREFIX = "notification_enable_hint_";
    /**
     * One prefix has today's date appended and the other the app version name, which sets how long
     * each "don't remind" choice lasts.
     */
    public static final String PREFERENCE_KEY_CHANNEL_PREFIX = "notification_channel_hint_";

    /**
     * 获取NotificationChannel
     */
    public static NotificationChannel getNotificationChannel(Context context, String channelId) {
        NotificationChannel channel = null;
        // Below Android O, or with an empty ID, this returns null just as it does for a channel
        // that does not exist.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(channelId)) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                channel = notificationManager.getNotificationChannel(channelId);
            }
        }
        return channel;
    }

    /**
     * 获取APP所有的NotificationChannel
     */
    public static List<NotificationChannel> getNotificationChannelList(Context context) {
        // Returns null below Android O or when the system service is unavailable, so callers must
        // null-check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                return notificationManager.getNotificationChannels();
            }
        }
        return null;
    }

    /**
     * 检测是否允许了消息通知
     * 没有允许就显示提示布局 已经允许就检查订单通知渠道
     */
    public static void checkNotificationEnable(FragmentActivity activity, View hintLayout) {
        if (hintLayout == null || activity == null) {
            return;
        }

        // Uses the application context from QbApp, not the passed activity, for the system-wide
        // enabled check.
        boolean notificationEnabled = NotificationManagerCompat.from(QbApp.getContext()).areNotificationsEnabled();

        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());

        // The key is the prefix plus today's "yyyy-MM-dd" value, so a dismissal stored by
        // setNotificationHintDisable is read back only on the same calendar day. It defaults to
        // true, meaning show the hint.
        boolean hint = PreferencesHelper.getBoolean(QbApp.getContext(), PREFERENCE_KEY_NOTIFICATION_PREFIX + format, true);

        // The hint is shown only when notifications are off and not dismissed today. The channel
        // check runs only when notifications are on, so turning them off skips it.
        if (!notificationEnabled && hint) {
            if (hintLayout.getVisibility() != View.VISIBLE) {
                hintLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (hintLayout.getVisibility() != View.GONE) {
                hintLayout.setVisibility(View.GONE);
            }
            if (notificationEnabled) {
                checkNotificationChannel(activity, CHANNEL_ORDER, "打开订单通知可以第一时间收到新订单消息");
            }
        }
    }

    public static void setNotificationHintDisable(View hintLayout) {
        if (hintLayout == null) {
            return;
        }
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String format = simpleDateFormat.format(new Date());
        // Writes false under today's key, which is the value checkNotificationEnable reads to stop
        // showing the hint until the date changes.
        PreferencesHelper.putBoolean(QbApp.getContext(), PREFERENCE_KEY_NOTIFICATION_PREFIX + format, false);
        if (hintLayout.getVisibility() != View.GONE) {
            hintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取raw资源的Uri
     */
    public static Uri getRawUri(Context applicationContext, int rawId) {
        Uri resourceURI = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).authority(applicationContext.getPackageName()).path(Integer.toString(rawId)).build();
        return resourceURI;
    }

    public static void createNewOrderChannel(Context applicationContext) {
        String name = "订单通知";
        String descriptionText = "订单相关通知";
        // High importance lets order notifications make a sound and pop up. The normal channel
        // below uses default importance.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        createNotificationChannel(applicationContext, CHANNEL_ORDER, name, descriptionText, importance, null);
    }

    public static void createNormalChannel(Context applicationContext) {
        String name = "消息通知";
        String descriptionText = "其他消息通知";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        createNotificationChannel(applicationContext, CHANNEL_NORMAL, name, descriptionText, importance, null);
    }

    /**
     * 创建通知渠道
     *
     * @param channelId      渠道ID
     * @param name           渠道名称
     * @param description    渠道描述
     * @param importance     优先级
     * @param defaultRingUrl 渠道默认声音
     */
    public static void createNotificationChannel(Context applicationContext, String channelId, String name, String description, int importance, Uri defaultRingUrl) {
        // Channels exist only from Android O on, so on older versions this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // Pattern values are millisecond durations that alternate between waiting and
            // vibrating, starting with the initial delay.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // A null defaultRingUrl falls back to the system default notification sound.
            if (defaultRingUrl != null) {
                channel.setSound(defaultRingUrl, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            // Calling this again with an existing ID does not change the channel's importance or
            // sound, because the user owns those settings once the channel exists.
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void checkNotificationChannel(FragmentActivity activity, String channelId, String message) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String versionName = UpdateUtils.getVersionName(QbApp.getContext());
            // Keying on the version name means "以后再说" only silences the dialog until the app
            // version changes.
            String key = PREFERENCE_KEY_CHANNEL_PREFIX + versionName;
            boolean hint = PreferencesHelper.getBoolean(QbApp.getContext(), key, true);

            NotificationChannel notificationChannel = getNotificationChannel(activity, channelId);
            if (hint) {
                // An importance of 0 is NotificationManager.IMPORTANCE_NONE, meaning the user has
                // blocked the channel.
                if (notificationChannel == null || notificationChannel.getImportance() == 0) {
                    TipDialog.with(activity).message(message).yesText("立即开启").noText("以后再说").lianggelanseBtn().onYes(v -> {
                        // A missing channel is created as the order channel whatever channelId was
                        // passed. A blocked channel can only be turned back on in system settings.
                        if (notificationChannel == null) {
                            createNewOrderChannel(QbApp.getContext());
                        } else {
                            jumpNotificationManager(activity);
                        }
                    }).onNo(v -> {
                        PreferencesHelper.putBoolean(QbApp.getContext(), key, false);
                    }).show();
                }
            }
        }
    }

    /**
     * 跳转通知开启管理
     */
    public static void jumpNotificationManager(Context context) {
        // Does nothing unless the context is a FragmentActivity.
        if (context instanceof FragmentActivity) {
            String pkg = context.getPackageName();

            Intent i = new Intent();
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens the app's details page in system settings, keyed by package name.
            if (android.os.Build.VERSION.SDK_INT >= 9) {
                i.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                i.setData(Uri.fromParts("package", pkg, null));
            } else {
                i.setAction(Intent.ACTION_VIEW);
                i.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                i.putExtra("com.android.settings.ApplicationPkgName", pkg);
            }
            context.startActivity(i);
        }
    }

}
