// Stand-in for Qiniu PLDroidMediaStreaming: camera and beauty-filter settings.
package com.qiniu.pili.droid.streaming;

/**
 * Settings are only stored here, and nothing in these stubs reads focus, preview size, ratio,
 * filter or beauty values, whereas the SDK applies them to the camera.
 */
public class CameraStreamingSetting {

    private int cameraId;
    private boolean continuousFocus;
    private PREVIEW_SIZE_LEVEL previewSizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private PREVIEW_SIZE_RATIO previewSizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;
    private boolean builtInFaceBeauty;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;

    public CameraStreamingSetting setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public int getCameraId() {
        return cameraId;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        continuousFocus = enabled;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        previewSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        previewSizeRatio = ratio;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        builtInFaceBeauty = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        faceBeautySetting = setting;
        return this;
    }

    public FaceBeautySetting getFaceBeautySetting() {
        return faceBeautySetting;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE filter) {
        videoFilter = filter;
        return this;
    }

    public enum PREVIEW_SIZE_LEVEL { SMALL, MEDIUM, LARGE }

    public enum PREVIEW_SIZE_RATIO { RATIO_4_3, RATIO_16_9 }

    public enum VIDEO_FILTER_TYPE { VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY }

    public static class FaceBeautySetting {
        public float beautyLevel;
        public float whiten;
        public float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }
}
