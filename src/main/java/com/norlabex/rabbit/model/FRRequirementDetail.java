/*
 * Describes one requirement in detail. It holds headline strings (title, digest, note, amount,
 * city name, cover, sn, pv), times as strings, image and label lists, and the int fields status,
 * pay_status, is_agree, is_owner and is_server. It also has an int deposit and a nested
 * ShareDataBean with title, desc and url. Every field is set on its own through setters, and
 * nothing here checks that the values agree with each other.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class FRRequirementDetail implements Serializable {
    /**
     * amount is a String while deposit is an int, so combining them means parsing amount first and
     * handling null.
     */
    private String amount;
    private String city_name;
    private String cover;
    /**
     * created_at and end_time are plain strings. Comparing them as times needs parsing in a known
     * format, and either one may be null.
     */
    private String created_at;
    private int deposit;
    private String digest;
    private String end_time;
    /**
     * img_list and label are null until set, and callers must tell that apart from empty lists.
     */
    private List<String> img_list;
    /**
     * is_agree, is_owner and is_server are int flags, not booleans. Unset flags read as 0, and
     * nothing limits their values.
     */
    private int is_agree;
    private int is_owner;
    private int is_server;
    private List<String> label;
    private String note;
    private int pay_status;
    /**
     * pv is a String and may be null, so any numeric use needs parsing.
     */
    private String pv;
    private ShareDataBean share_data;
    private String sn;
    /**
     * speed is a List of Object, so element types are not fixed at compile time, and each element
     * must be checked or cast before use. Serializing this object also needs every element to be
     * Serializable.
     */
    private List<Object> speed;
    private int status;
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    public int getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(int is_agree) {
        this.is_agree = is_agree;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getIs_server() {
        return is_server;
    }

    public void setIs_server(int is_server) {
        this.is_server = is_server;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<Object> getSpeed() {
        return speed;
    }

    public void setSpeed(List<Object> speed) {
        this.speed = speed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This is a separate type from EnterpriseinInfo.DataBean.ShareDataBean despite having the same
     * fields, so values cannot pass between the two without copying.
     */
    public static class ShareDataBean implements Serializable {
        private String desc;
        private String title;
        private String url;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
