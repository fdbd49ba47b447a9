package com.norlabex.rabbit.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bitmap helpers for share thumbnails.
 */
public class ImageUtil {

    /**
     * Downloads and decodes the image at url (blocking; call off the main thread). Null on failure.
     */
    public static Bitmap getBitMBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            connection.connect();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * JPEG bytes of the bitmap, lowering the quality until they fit in maxKb kilobytes (or the
     * quality reaches 0). Recycles the bitmap when asked. Null for a missing bitmap.
     */
    public static byte[] compressByQuality(Bitmap src, long maxKb, boolean recycle) {
        if (src == null || src.isRecycled()) {
            return null;
        }
        long maxBytes = maxKb * 1024;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 0) {
            quality = Math.max(0, quality - 10);
            out.reset();
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) {
            src.recycle();
        }
        return out.toByteArray();
    }
}
