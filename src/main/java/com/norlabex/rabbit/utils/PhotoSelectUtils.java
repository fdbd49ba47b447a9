package com.norlabex.rabbit.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the PictureSelector gallery; the picked media come back to the activity's
 * onActivityResult under requestCode (read with PictureSelector.obtainMultipleResult).
 */
public class PhotoSelectUtils {

    /**
     * Up to 9 images, answered under PictureConfig.CHOOSE_REQUEST.
     */
    public static void choosePhotos(Activity activity) {
        choosePhotos(activity, 9, PictureConfig.CHOOSE_REQUEST);
    }

    public static void choosePhotos(Activity activity, int maxNum, int requestCode) {
        open(activity, PictureMimeType.ofImage(), maxNum, requestCode);
    }

    public static void chooseVideo(Activity activity, int maxNum, int requestCode) {
        open(activity, PictureMimeType.ofVideo(), maxNum, requestCode);
    }

    /**
     * True for an image still on the device, as the picker gives it; an uploaded or loaded image
     * is held by its http(s) URL, and an empty path is no image.
     */
    public static boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http");
    }

    private static void open(Activity activity, int mimeType, int maxNum, int requestCode) {
        if (activity == null || maxNum <= 0) {
            return;
        }
        PictureSelector.create(activity)
                .openGallery(mimeType)
                .maxSelectNum(maxNum)
                .selectionMode(maxNum > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .isCamera(true)
                .forResult(requestCode);
    }
}
