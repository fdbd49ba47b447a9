// Stand-in for PictureSelector 2.x: opens the system picker for images or videos and reads the picked media back
// from the result Intent.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The media picked: a list of LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION, else the Uris the
     * system picker returned. Never null.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (extra instanceof List) {
            result.addAll((List<LocalMedia>) extra);
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(toMedia(clip.getItemAt(i).getUri(), data.getType()));
            }
        } else if (data.getData() != null) {
            result.add(toMedia(data.getData(), data.getType()));
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, String type) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        if (type == null || type.endsWith("*")) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            String guessed = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            type = guessed != null ? guessed : (type != null && type.startsWith("video") ? "video/mp4" : "image/jpeg");
        }
        return new LocalMedia(path, type);
    }

    public static class PictureSelectionModel {
        private final Activity activity;
        private final int mimeType;
        private int maxSelectNum = 9;
        private int selectionMode = PictureConfig.MULTIPLE;

        PictureSelectionModel(Activity activity, int mimeType) {
            this.activity = activity;
            this.mimeType = mimeType;
        }

        public PictureSelectionModel maxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public PictureSelectionModel selectionMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        /**
         * The argument is ignored here; PictureSelector shows a camera tile in its own gallery
         * when this is true, but the system picker opened below has none.
         */
        public PictureSelectionModel isCamera(boolean enable) {
            return this;
        }

        public void forResult(int requestCode) {
            // Opens the system content picker instead of PictureSelector's own gallery screen;
            // maxSelectNum only turns multiple selection on (above 1 in MULTIPLE mode), and the
            // system picker does not cap the count.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*"
                    : mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
