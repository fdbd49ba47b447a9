// Stand-in for Qiniu PLDroidMediaStreaming: stream statistics callback.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {

    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
