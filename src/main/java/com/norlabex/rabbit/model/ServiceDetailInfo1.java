/*
 * Holds a flatter service detail: title, price, content, help text, an image list, the provider as
 * a bare int sp_id, and a collect flag. Unlike ServiceDetailInfo it carries no nested provider
 * bean, so only the provider's id is available from it.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailInfo1 implements Serializable {
    private String title;
    private String price;
    private String content;
    private String project_help;
    private List<String> imgs;
    /**
     * Reads 0 until set, and nothing here tells 0 apart from an unset id.
     */
    private int sp_id;
    private int is_collect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProject_help() {
        return project_help;
    }

    public void setProject_help(String project_help) {
        this.project_help = project_help;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getSp_id() {
        return sp_id;
    }

    public void setSp_id(int sp_id) {
        this.sp_id = sp_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
