// Stand-in for the StarrySky audio player: keeps the play state and tells the listeners, but plays no sound and
// fetches nothing (duration and position stay 0).
package com.lzx.starrysky;

import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class StarrySky implements PlayerControl {

    private static final StarrySky INSTANCE = new StarrySky();

    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private SongInfo nowPlaying;
    private int state = IDLE;

    public static PlayerControl with() {
        return INSTANCE;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void playMusicByInfo(SongInfo info) {
        if (info == null) {
            return;
        }
        boolean switched = nowPlaying != info;
        nowPlaying = info;
        state = PLAYING;
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            if (switched) {
                listener.onMusicSwitch(info);
            }
            listener.onPlayerStart();
        }
    }

    @Override
    public void pauseMusic() {
        if (state != PLAYING) {
            return;
        }
        state = PAUSED;
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    @Override
    public void stopMusic() {
        if (state == IDLE) {
            return;
        }
        state = IDLE;
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStop();
        }
    }

    @Override
    public boolean isPlaying() {
        return state == PLAYING;
    }

    @Override
    public boolean isPaused() {
        return state == PAUSED;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPlayingPosition() {
        return 0;
    }

    @Override
    public SongInfo getNowPlayingSongInfo() {
        return nowPlaying;
    }

    @Override
    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void clearPlayerEventListener() {
        listeners.clear();
    }
}
