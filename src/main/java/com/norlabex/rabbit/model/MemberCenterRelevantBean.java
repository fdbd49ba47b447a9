/*
 * Holds a grade (name, image, level), a growth value and one interest entry (name, content,
 * introduction, cover). Getters return each field unchanged and setters store it without checks.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class MemberCenterRelevantBean implements Serializable {
    private String grade_image;
    private String grade_name;
    /**
     * growth_value is a String while level is an int, so comparing or adding growth values needs
     * parsing first.
     */
    private String growth_value;
    private String interest_content;
    /**
     * interest_cover is an int although the other interest fields are Strings, so it holds a
     * number rather than text.
     */
    private int interest_cover;
    private String interest_introduce;
    private String interest_name;
    /**
     * level is 0 until set.
     */
    private int level;

    public String getGrade_image() {
        return grade_image;
    }

    public void setGrade_image(String grade_image) {
        this.grade_image = grade_image;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrowth_value() {
        return growth_value;
    }

    public void setGrowth_value(String growth_value) {
        this.growth_value = growth_value;
    }

    public String getInterest_content() {
        return interest_content;
    }

    public void setInterest_content(String interest_content) {
        this.interest_content = interest_content;
    }

    public int getInterest_cover() {
        return interest_cover;
    }

    public void setInterest_cover(int interest_cover) {
        this.interest_cover = interest_cover;
    }

    public String getInterest_introduce() {
        return interest_introduce;
    }

    public void setInterest_introduce(String interest_introduce) {
        this.interest_introduce = interest_introduce;
    }

    public String getInterest_name() {
        return interest_name;
    }

    public void setInterest_name(String interest_name) {
        this.interest_name = interest_name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
