/*
 * Writes a bitmap as a JPEG into a "yisi" folder at the root of external storage and broadcasts a
 * media-scan request so the gallery can list the new file.
 */
package com.bravitia.merchant.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {
    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment
                .getExternalStorageDirectory()
                .getAbsolutePath() + File.separator + "yisi";
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // Only one directory level is created, so the parent external storage root must
            // already exist.
            appDir.mkdir();
        }
        // Naming by current milliseconds keeps names unique unless two saves land in the same
        // millisecond, in which case the earlier file is overwritten.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean isSuccess;
            try {
                // Quality 80 on a 0–100 scale; the boolean from compress becomes the method's
                // result.
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent even when compress returned false, since only an
            // IOException skips it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
