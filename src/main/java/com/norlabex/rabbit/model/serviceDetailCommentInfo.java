/*
 * Serializable bean for one comment, holding its text and three integer ratings (quality, service,
 * speed), each with a plain getter and setter and no checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class serviceDetailCommentInfo implements Serializable {
    private String content;
    /**
     * Each int level left unset reads as 0.
     */
    private int quality_level;
    private int service_level;
    private int speed_level;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getQuality_level() {
        return quality_level;
    }

    public void setQuality_level(int quality_level) {
        this.quality_level = quality_level;
    }

    public int getService_level() {
        return service_level;
    }

    public void setService_level(int service_level) {
        this.service_level = service_level;
    }

    public int getSpeed_level() {
        return speed_level;
    }

    public void setSpeed_level(int speed_level) {
        this.speed_level = speed_level;
    }
}
