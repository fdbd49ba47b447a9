// Stand-in for Qiniu PLDroidMediaStreaming: streaming states.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING,
    READY,
    CONNECTING,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    OPEN_CAMERA_FAIL,
    TORCH_INFO,
    DISCONNECTED
}
