// Stand-in for Qiniu PLDroidPlayer: error callback.
package com.pili.pldroid.player;

public interface PLOnErrorListener {

    boolean onError(int errorCode);
}
