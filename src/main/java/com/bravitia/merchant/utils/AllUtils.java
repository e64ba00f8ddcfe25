/*
 * Independent static helpers used by screens for copying, dialling, formatting text and times,
 * saving the screen and prompting for permissions. They share no state beyond the settings request
 * code, and most return early on null or empty input instead of throwing.
 */
package com.bravitia.merchant.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.bravitia.merchant.dialog.CommonDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 杂项工具：复制、拨号、号码脱敏、时间差、保存截图、错误提示、去设置页开权限
 */
public class AllUtils {

    /**
     * Request code passed when showSettingDialog opens the app's settings page.
     */
    private static final int REQUEST_CODE_SETTING = 0x1234;

    /**
     * 统一处理接口错误：有内容就提示内容，否则提示网络异常
     */
    public static void chuliError(String error, Activity activity) {
        // Null also counts as empty, so a missing message falls back to the generic network text.
        if (TextUtils.isEmpty(error)) {
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            ToastUtils.show(error);
        }
    }

    /**
     * 复制到系统剪贴板
     */
    public static void SystemCopy(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // A null text is copied as an empty string rather than passed on.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /**
     * 打开拨号界面（不直接拨出）
     */
    public static void callPhone(Context context, String phoneNum) {
        if (context == null || TextUtils.isEmpty(phoneNum)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim()));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise
        // Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 手机号中间 4 位打星，如 13812345678 → 138****5678；不足 7 位原样返回
     */
    public static String phone(String phone) {
        // Null, empty and numbers shorter than 7 characters come back unchanged, so null input
        // returns null; exactly 7 characters turns "1234567" into "123****".
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 接口返回的 ISO 时间（如 2021-06-01T10:20:30.123）转成 "yyyy-MM-dd HH:mm:ss"
     */
    public static String covnDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // For a value ending "T10:20:30.123", the T becomes a space and the fraction is cut at the
        // dot, leaving the time as "10:20:30".
        String text = date.trim().replace("T", " ");
        int dot = text.indexOf('.');
        if (dot > 0) {
            text = text.substring(0, dot);
        }
        // The plus search starts at index 10, past the date part; a trailing "Z" or "+08:00" is
        // cut, and with neither marker zone is -1 and the text is left as it is.
        int zone = Math.max(text.indexOf('+', 10), text.indexOf('Z'));
        if (zone > 0) {
            text = text.substring(0, zone);
        }
        return text;
    }

    /**
     * 从 startTime 到 endTime（都是 "yyyy-MM-dd HH:mm:ss"）还剩的天、时、分；已过期或格式不对时都为 0
     */
    public static int[] countTimeWithColor(String startTime, String endTime) {
        int[] result = new int[]{0, 0, 0};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // A null or unparsable time throws inside the try and leaves the zeros in place.
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            long diff = end.getTime() - start.getTime();
            if (diff <= 0) {
                return result;
            }
            // Seconds are dropped before splitting: a gap of 1 day 2 h 30 min 59 s is 1590
            // minutes, giving 1590/1440 = 1 day, 150/60 = 2 hours and 30 minutes.
            long minutes = diff / (60 * 1000);
            result[0] = (int) (minutes / (24 * 60));
            result[1] = (int) (minutes % (24 * 60) / 60);
            result[2] = (int) (minutes % 60);
        } catch (ParseException | NullPointerException ignored) {
        }
        return result;
    }

    /**
     * 把当前页面截图保存到相册
     */
    public static void saveImg(Context context) {
        if (!(context instanceof Activity)) {
            ToastUtils.show("保存失败");
            return;
        }
        View view = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // The content view must already be laid out; before layout its size is 0 and nothing is
        // saved.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            ToastUtils.show("保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String uri = null;
        try {
            // insertImage returns null when the image could not be stored, and any exception is
            // swallowed, so both cases end in the failure toast.
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "img_" + System.currentTimeMillis(), null);
        } catch (Exception ignored) {
        }
        ToastUtils.show(uri != null ? "保存成功" : "保存失败");
    }

    /**
     * 权限被永久拒绝时，提示去系统设置页打开
     */
    public static void showSettingDialog(Activity activity, List<String> permissions) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Permission strings are turned into readable names and joined with "、" for the message.
        List<String> names = Permission.transformText(activity, permissions);
        String message = "请在设置中开启" + TextUtils.join("、", names) + "权限";
        new CommonDialog.Builder(activity)
                .setTitle("提示")
                .setContent(message)
                .setLeft("取消")
                .setRight("去设置")
                .setClickListener(new CommonDialog.IClickListener() {
                    @Override
                    public void leftClick() {
                    }

                    @Override
                    public void rightClick() {
                        AndPermission.with(activity).runtime().setting().start(REQUEST_CODE_SETTING);
                    }
                })
                .create()
                .show();
    }
}
