// Stand-in for StarrySky's PlayerControl: the calls the app makes on the audio player.
package com.lzx.starrysky.control;

import com.lzx.starrysky.provider.SongInfo;

public interface PlayerControl {

    void prepare();

    void playMusicByInfo(SongInfo info);

    void pauseMusic();

    void stopMusic();

    boolean isPlaying();

    boolean isPaused();

    long getDuration();

    long getPlayingPosition();

    SongInfo getNowPlayingSongInfo();

    void addPlayerEventListener(OnPlayerEventListener listener);

    void clearPlayerEventListener();
}
