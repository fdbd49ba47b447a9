// Stand-in for Qiniu PLDroidPlayer: info callback.
package com.pili.pldroid.player;

public interface PLOnInfoListener {

    void onInfo(int what, int extra);
}
