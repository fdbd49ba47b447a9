// Stand-in for Qiniu PLDroidMediaStreaming: encoding settings and the publish address.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Only the publish address is read back; quality, size and rate-control values are stored but used
 * by nothing in these stubs.
 */
public class StreamingProfile {

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private String publishUrl;

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    /** Checks the address is a URI, as the SDK does. */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        new URI(url);
        publishUrl = url;
        return this;
    }

    public String getPublishUrl() {
        return publishUrl;
    }

    public enum EncoderRCModes {
        QUALITY_PRIORITY,
        BITRATE_PRIORITY
    }

    public static class StreamStatus {
        public int totalAVBitrate;
        public int videoFps;
        public int audioFps;

        @Override
        public String toString() {
            return "StreamStatus{bitrate=" + totalAVBitrate + ", videoFps=" + videoFps + ", audioFps=" + audioFps + "}";
        }
    }
}
