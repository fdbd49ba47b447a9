// Stand-in for StarrySky's SongInfo: the id, name, cover and address of one audio item.
package com.lzx.starrysky.provider;

import java.io.Serializable;

public class SongInfo implements Serializable {

    private String songId = "";
    private String songName = "";
    private String songCover = "";
    private String songUrl = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
