// Stand-in for Qiniu PLDroidMediaStreaming: raw audio callback.
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {

    void onAudioSourceAvailable(ByteBuffer buffer, int size, long timestamp, boolean eof);
}
