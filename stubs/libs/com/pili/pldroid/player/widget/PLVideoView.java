// Stand-in for Qiniu PLDroidPlayer's PLVideoView: no stream can be fetched here, so it stays a black frame,
// keeps its path and play state, and raises no callbacks.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoView extends FrameLayout {

    private String videoPath;
    private int aspectRatio;
    private boolean playing;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;

    public PLVideoView(Context context) {
        this(context, null);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setDisplayAspectRatio(int ratio) {
        // The ratio is stored but changes nothing, since no video is drawn; PLVideoView uses it to
        // scale the picture.
        aspectRatio = ratio;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void start() {
        playing = videoPath != null;
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getResponseInfo() {
        return "";
    }
}
