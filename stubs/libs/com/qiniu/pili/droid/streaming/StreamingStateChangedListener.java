// Stand-in for Qiniu PLDroidMediaStreaming: state change callback.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {

    void onStateChanged(StreamingState state, Object extra);
}
