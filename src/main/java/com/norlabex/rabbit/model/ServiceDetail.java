/*
 * Holds a service's detail: title, remark, float amount, an image list, and a second-level
 * category id and name. It has the same fields as RequirementDetail but no shared type.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ServiceDetail implements Serializable {
    private String title;
    /**
     * A float amount, not a String as in ServiceModel; it reads 0.0 when unset, which looks the
     * same as a real zero.
     */
    private float amount;
    private String remark;
    /**
     * The image list is stored and returned by reference, so callers share it.
     */
    private List<String> img;
    private int second_cate_id;
    private String second_cate_name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public int getSecond_cate_id() {
        return second_cate_id;
    }

    public void setSecond_cate_id(int second_cate_id) {
        this.second_cate_id = second_cate_id;
    }

    public String getSecond_cate_name() {
        return second_cate_name;
    }

    public void setSecond_cate_name(String second_cate_name) {
        this.second_cate_name = second_cate_name;
    }
}
