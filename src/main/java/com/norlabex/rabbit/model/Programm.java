/*
 * Holds one project row with plain accessors and adds an ordering for sorts: compareTo ranks by
 * top, higher first, then by time, larger first. Both sort keys are ordinary mutable fields, so
 * changing top or time through their setters moves an item on the next sort.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

/**
 * A project of the project list; sorts pinned (top) first, then most recently pinned/unpinned first.
 */
public class Programm implements Serializable, Comparable<Programm> {
    private String digest;
    private int has_new_speed;
    private String image_path;
    private int project_id;
    private String project_name;
    private int status;
    private int top;
    private long time;
    private int comment;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public int getHas_new_speed() {
        return has_new_speed;
    }

    public void setHas_new_speed(int has_new_speed) {
        this.has_new_speed = has_new_speed;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    @Override
    public int compareTo(Programm o) {
        // Example: with a.top=1 and b.top=0, the call gives Integer.compare(0, 1) = -1, so a sorts
        // before b; swapping the arguments is what makes the order descending.
        if (top != o.top) {
            return Integer.compare(o.top, top);
        }
        // Reached only when top is equal. With a.time=200 and b.time=100, the call gives
        // Long.compare(100, 200) = -1, so a comes first. Equal times return 0, which
        // Collections.sort keeps in input order, and a null o throws NullPointerException at
        // o.top.
        return Long.compare(o.time, time);
    }
}
