/*
 * Holds the details for one item as eleven flat fields. Seven are Strings: title, cover, the
 * audio, manuscript and share URLs, and the course title and cover. Four are ints: course_id,
 * study_number, like_num and is_like. Getters and setters only read or assign, so nothing keeps
 * like_num in step with is_like.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class PlayerCourseDetails implements Serializable {
    private String title;
    private String cover;
    private String audio_url;
    private String course_title;
    private String course_cover;
    private String manuscript_url;
    private String share_url;
    /**
     * Ints read 0 until set, so a 0 course_id cannot be told apart from an unset one.
     */
    private int course_id;
    private int study_number;
    private int like_num;
    /**
     * Stored as an int, not a boolean; setIs_like accepts any value and does not change like_num,
     * so a caller toggling it has to update like_num itself.
     */
    private int is_like;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getCourse_title() {
        return course_title;
    }

    public void setCourse_title(String course_title) {
        this.course_title = course_title;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getManuscript_url() {
        return manuscript_url;
    }

    public void setManuscript_url(String manuscript_url) {
        this.manuscript_url = manuscript_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getStudy_number() {
        return study_number;
    }

    public void setStudy_number(int study_number) {
        this.study_number = study_number;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
