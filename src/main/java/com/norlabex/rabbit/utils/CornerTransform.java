/*
 * Glide compares instances by radius and hashes the class id plus the radius, so transforms with
 * equal radii share memory and disk cache entries.
 */
package com.norlabex.rabbit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crop, then round all four corners by the given radius in pixels.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.norlabex.rabbit.utils.CornerTransform";

    private final int radius;

    public CornerTransform(Context context, float radius) {
        // The radius is rounded to whole pixels, so 4.6 becomes 5; radii that round alike count as
        // equal transforms.
        this.radius = Math.round(radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the corners land on the final outWidth by outHeight bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The disk key is the id bytes followed by the radius as four big-endian bytes; anything
        // else that changes the output must be added here too.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
