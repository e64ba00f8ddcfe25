/*
 * Saves a bitmap as a full-quality JPEG to shared storage. From Android Q on it inserts a
 * MediaStore entry under "DCIM/". Before Q it writes into a "yisi" folder on external storage and
 * broadcasts a media-scan request. The finally block flushes and closes the stream on every path,
 * including the early return.
 */
package com.bravitia.merchant.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import quaralix.esaisj.basic_core.utils.LogUtils;

public class PhotoUtils {
    public static boolean saveToGallery(final Context context, Bitmap bitmap) {
        OutputStream outputStream = null;
        try {
            String fileName = System.currentTimeMillis() + ".jpg";
            // Android Q 使用MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // RELATIVE_PATH exists only from Android Q on, which is why this branch is gated
                // on Q.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
                final Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (insert != null) {
                    outputStream = context.getContentResolver().openOutputStream(insert);
                    if (outputStream != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                }
                // The result is true whenever an output stream was opened, whatever compress
                // returned. The finally block still runs after this return and closes the stream.
                return outputStream != null;
            }

            //老的处理方式
            final String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yisi";
            // mkdirs also creates any missing parent directories, and its result is not checked; a
            // failure surfaces as an IOException from the stream below.
            new File(storePath).mkdirs();
            final File appDir = new File(storePath, fileName);
            outputStream = new FileOutputStream(appDir);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // The broadcast is sent before the finally block flushes and closes the file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(appDir)));
        } catch (IOException e) {
            LogUtils.e(e);
            return false;
        } finally {
            // A failure while flushing or closing is only logged and does not change the returned
            // value.
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    LogUtils.e(e);
                }
            }
        }
        return true;
    }
}
