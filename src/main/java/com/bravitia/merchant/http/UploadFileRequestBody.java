/*
 * A request body that streams a file as octet-stream in chunks of up to 8 KB. After each chunk it
 * flushes and reports to an optional listener the running byte count, the file length, and whether
 * the two are equal.
 */
package com.bravitia.merchant.http;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体，写出时回调已写字节数，用于显示上传进度
 */
public class UploadFileRequestBody extends RequestBody {

    public interface ProgressListener {
        /**
         * @param hasWrittenLen 已写出的字节数
         * @param totalLen      文件总字节数
         * @param hasFinish     是否已全部写出
         */
        void onProgress(long hasWrittenLen, long totalLen, boolean hasFinish);
    }

    private static final int SEGMENT_SIZE = 8 * 1024;

    private final File file;
    private final ProgressListener listener;

    public UploadFileRequestBody(File file, ProgressListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        // This is the file's length at call time; writeTo reads it once before copying and
        // compares each running count against it.
        return file.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            // Each read moves at most SEGMENT_SIZE bytes into the sink's buffer, and the flush
            // pushes them on. A 20480-byte file typically reports 8192, 16384 and 20480, the last
            // with hasFinish true; an empty file produces no callback.
            while ((read = source.read(sink.getBuffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                sink.flush();
                if (listener != null) {
                    listener.onProgress(written, total, written == total);
                }
            }
        }
    }
}
