/*
 * Holds one user's profile and counters: identity values, names, an avatar and a chat token,
 * follow, fan, like and coupon totals, VIP and grade values, several int flags and the wait_*
 * counts. Every member is a plain field with a getter and setter, except that is_service has two
 * getters. Nothing is computed or validated, so each getter returns exactly what the matching
 * setter stored, or the Java default (0, false or null) if it was never set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * chat_token is declared first among the fields, but its getter and setter sit at the end of
     * the class.
     */
    private String chat_token;
    private String avatar;
    private String code;
    /**
     * collect_shops_total, coupon_total, follow_total and like_total are ints that read 0 when
     * never set.
     */
    private int collect_shops_total;
    private String company_name;
    private int coupon_total;
    private String desc;
    /**
     * fans and follow are separate from follow_total; each is stored and returned on its own.
     */
    private int fans;
    private int follow;
    private int follow_total;
    /**
     * goods_total, growth_value and points_amount are Strings while most other counts are ints, so
     * numeric use needs parsing by the caller, and non-numeric text is stored without complaint.
     */
    private String goods_total;
    /**
     * grade_level is an int and grade_name a string; nothing keeps the two consistent.
     */
    private int grade_level;
    private String grade_name;
    private String growth_value;
    /**
     * has_unread_msg and the is_* fields are ints rather than booleans; each keeps whatever value
     * its setter received, with no check that it stays within 0 and 1.
     */
    private int has_unread_msg;
    /**
     * huid is a String while id and uid are ints, so the three identifiers are not interchangeable
     * by type.
     */
    private String huid;
    /**
     * id and uid are separate ints; nothing here links or compares them.
     */
    private int id;
    private int is_demand;
    private int is_follow;
    private int is_live;
    private int is_prove;
    private int is_sign;
    private int like_total;
    /**
     * mobile is a string, so formatting such as leading zeros or prefixes is kept exactly as set.
     */
    private String mobile;
    /**
     * name and nick_name are separate fields; neither falls back to the other when unset.
     */
    private String name;
    private String nick_name;
    /**
     * overdue_days and service_overdue are both strings; nothing here parses them or relates one
     * to the other.
     */
    private String overdue_days;
    private String points_amount;
    private String service_overdue;
    private int uid;
    /**
     * vip and vip_status are independent ints; setting one does not update the other.
     */
    private int vip;
    private int vip_status;
    /**
     * The five wait_* counts are independent ints with no total or range check, so a negative
     * value is stored as given.
     */
    private int wait_appraise_num;
    private int wait_delivery_num;
    private int wait_pay_num;
    private int wait_refund_num;
    private int wait_shipping_num;
    /**
     * Read by both getIs_service and getis_service, which return the same value.
     */
    private int is_service;
    /**
     * The only boolean field; it is false until setIdentify(true) is called.
     */
    private boolean identify;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCollect_shops_total() {
        return collect_shops_total;
    }

    public void setCollect_shops_total(int collect_shops_total) {
        this.collect_shops_total = collect_shops_total;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getCoupon_total() {
        return coupon_total;
    }

    public void setCoupon_total(int coupon_total) {
        this.coupon_total = coupon_total;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFollow_total() {
        return follow_total;
    }

    public void setFollow_total(int follow_total) {
        this.follow_total = follow_total;
    }

    public String getGoods_total() {
        return goods_total;
    }

    public void setGoods_total(String goods_total) {
        this.goods_total = goods_total;
    }

    public int getGrade_level() {
        return grade_level;
    }

    public void setGrade_level(int grade_level) {
        this.grade_level = grade_level;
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

    public int getHas_unread_msg() {
        return has_unread_msg;
    }

    public void setHas_unread_msg(int has_unread_msg) {
        this.has_unread_msg = has_unread_msg;
    }

    public String getHuid() {
        return huid;
    }

    public void setHuid(String huid) {
        this.huid = huid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_demand() {
        return is_demand;
    }

    public void setIs_demand(int is_demand) {
        this.is_demand = is_demand;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_live() {
        return is_live;
    }

    public void setIs_live(int is_live) {
        this.is_live = is_live;
    }

    public int getIs_prove() {
        return is_prove;
    }

    public void setIs_prove(int is_prove) {
        this.is_prove = is_prove;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getLike_total() {
        return like_total;
    }

    public void setLike_total(int like_total) {
        this.like_total = like_total;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getOverdue_days() {
        return overdue_days;
    }

    public void setOverdue_days(String overdue_days) {
        this.overdue_days = overdue_days;
    }

    public String getPoints_amount() {
        return points_amount;
    }

    public void setPoints_amount(String points_amount) {
        this.points_amount = points_amount;
    }

    public String getService_overdue() {
        return service_overdue;
    }

    public void setService_overdue(String service_overdue) {
        this.service_overdue = service_overdue;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }

    public int getWait_appraise_num() {
        return wait_appraise_num;
    }

    public void setWait_appraise_num(int wait_appraise_num) {
        this.wait_appraise_num = wait_appraise_num;
    }

    public int getWait_delivery_num() {
        return wait_delivery_num;
    }

    public void setWait_delivery_num(int wait_delivery_num) {
        this.wait_delivery_num = wait_delivery_num;
    }

    public int getWait_pay_num() {
        return wait_pay_num;
    }

    public void setWait_pay_num(int wait_pay_num) {
        this.wait_pay_num = wait_pay_num;
    }

    public int getWait_refund_num() {
        return wait_refund_num;
    }

    public void setWait_refund_num(int wait_refund_num) {
        this.wait_refund_num = wait_refund_num;
    }

    public int getWait_shipping_num() {
        return wait_shipping_num;
    }

    public void setWait_shipping_num(int wait_shipping_num) {
        this.wait_shipping_num = wait_shipping_num;
    }

    /**
     * Returns the same value as getis_service below; only setIs_service writes the field.
     */
    public int getIs_service() {
        return is_service;
    }

    public void setIs_service(int is_service) {
        this.is_service = is_service;
    }

    /**
     * Uses the boolean getter form, unlike the int flags, which use getIs_ names.
     */
    public boolean isIdentify() {
        return identify;
    }

    public void setIdentify(boolean identify) {
        this.identify = identify;
    }

    /** 1 when the user is a service provider. */
    public int getis_service() {
        // Reads the same field as getIs_service; the two getters differ only in the case of the
        // prefix, and there is no setter with this spelling.
        return is_service;
    }

    public String getChat_token() {
        return chat_token;
    }

    public void setChat_token(String chat_token) {
        this.chat_token = chat_token;
    }
}
