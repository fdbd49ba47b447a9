/*
 * Serializable holder for the full detail of one goods item, filled by setters and read by getters
 * that store and return each value unchanged. Beside scalar fields for prices, counts, flags and
 * text, it nests CompanyBean for a company summary and ShareDataBean for a description, image,
 * title and links, and holds lists of GoodsBanner, GoodsRange, MyCoupon.ListBean, TextContentBean,
 * Sku and plain strings. Every list and nested object is null until set, and list getters hand
 * back the stored list itself, so edits through them change this object.
 */
package com.norlabex.rabbit.model;

import com.norlabex.rabbit.bean.TextContentBean;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field here or in a nested bean makes previously serialized copies fail to load.
 */
public class GoodsDetail implements Serializable {
    private String buy_num;
    /**
     * can_buy, is_follow, is_owner and is_points are ints that default to 0, while is_integral is
     * a String; each setter accepts only its declared type.
     */
    private int can_buy;
    private CompanyBean company;
    private String content;
    private String cost_price;
    /**
     * Element type comes from another model class, MyCoupon.ListBean, so changes there alter what
     * this list carries.
     */
    private List<MyCoupon.ListBean> coupon;
    private String coupon_title;
    private String cover;
    private List<TextContentBean> crux_attr;
    /**
     * diff_price, like price, cost_price and vip_price, is a String; any difference or comparison
     * between prices needs parsing first, and no such arithmetic is done here.
     */
    private String diff_price;
    /**
     * Deadline held as a string; this class does not parse or check it.
     */
    private String group_buy_deadline;
    private int id;
    private List<GoodsBanner> img_list;
    /**
     * integral_money and integral_num are Strings too, though named like amounts.
     */
    private String integral_money;
    private String integral_num;
    private int is_follow;
    private String is_integral;
    /**
     * A separate is_owner lives inside CompanyBean; setting one does not change the other.
     */
    private int is_owner;
    private int is_points;
    private String name;
    private String price;
    /**
     * Each GoodsRange pairs a price string with a range string; order and overlap between entries
     * are not checked here.
     */
    private List<GoodsRange> price_range;
    private List<TextContentBean> promise;
    private String remarks;
    /**
     * Plain strings, unlike promise and crux_attr which hold TextContentBean items.
     */
    private List<String> service;
    private ShareDataBean share_data;
    /**
     * Entries of type Sku; the list may be null or empty, and this class checks neither.
     */
    private List<Sku> sku;
    private String vip_price;
    /**
     * Int code defaulting to 0; no value is interpreted in this class.
     */
    private int type;

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public int getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(int can_buy) {
        this.can_buy = can_buy;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCost_price() {
        return cost_price;
    }

    public void setCost_price(String cost_price) {
        this.cost_price = cost_price;
    }

    public List<MyCoupon.ListBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<MyCoupon.ListBean> coupon) {
        this.coupon = coupon;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<TextContentBean> getCrux_attr() {
        return crux_attr;
    }

    public void setCrux_attr(List<TextContentBean> crux_attr) {
        this.crux_attr = crux_attr;
    }

    public String getDiff_price() {
        return diff_price;
    }

    public void setDiff_price(String diff_price) {
        this.diff_price = diff_price;
    }

    public String getGroup_buy_deadline() {
        return group_buy_deadline;
    }

    public void setGroup_buy_deadline(String group_buy_deadline) {
        this.group_buy_deadline = group_buy_deadline;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<GoodsBanner> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<GoodsBanner> img_list) {
        this.img_list = img_list;
    }

    public String getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(String integral_money) {
        this.integral_money = integral_money;
    }

    public String getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(String integral_num) {
        this.integral_num = integral_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public String getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(String is_integral) {
        this.is_integral = is_integral;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public int getIs_points() {
        return is_points;
    }

    public void setIs_points(int is_points) {
        this.is_points = is_points;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<GoodsRange> getPrice_range() {
        return price_range;
    }

    public void setPrice_range(List<GoodsRange> price_range) {
        this.price_range = price_range;
    }

    public List<TextContentBean> getPromise() {
        return promise;
    }

    public void setPromise(List<TextContentBean> promise) {
        this.promise = promise;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<String> getService() {
        return service;
    }

    public void setService(List<String> service) {
        this.service = service;
    }

    public ShareDataBean getShare_data() {
        return share_data;
    }

    public void setShare_data(ShareDataBean share_data) {
        this.share_data = share_data;
    }

    public List<Sku> getSku() {
        return sku;
    }

    public void setSku(List<Sku> sku) {
        this.sku = sku;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested so it serializes with the outer object; it must stay Serializable, or writing
     * a GoodsDetail whose company is set fails with NotSerializableException.
     */
    public static class CompanyBean implements Serializable {
        private String company_avatar;
        private String company_name;
        /**
         * favorable_rate and sell_number are Strings, while start_level is an int.
         */
        private String favorable_rate;
        private int id;
        private int is_owner;
        private String sell_number;
        private int start_level;

        public String getCompany_avatar() {
            return company_avatar;
        }

        public void setCompany_avatar(String company_avatar) {
            this.company_avatar = company_avatar;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getFavorable_rate() {
            return favorable_rate;
        }

        public void setFavorable_rate(String favorable_rate) {
            this.favorable_rate = favorable_rate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_owner() {
            return is_owner;
        }

        public void setIs_owner(int is_owner) {
            this.is_owner = is_owner;
        }

        public String getSell_number() {
            return sell_number;
        }

        public void setSell_number(String sell_number) {
            this.sell_number = sell_number;
        }

        public int getStart_level() {
            return start_level;
        }

        public void setStart_level(int start_level) {
            this.start_level = start_level;
        }
    }

    /**
     * Holds a description, image, title and two link strings; static nested and Serializable for
     * the same reason as CompanyBean.
     */
    public static class ShareDataBean implements Serializable {
        private String desc;
        private String img;
        private String title;
        private String url;
        /**
         * Kept as text like url; nothing here checks that either is a valid link.
         */
        private String wx_shop_detail;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getWx_shop_detail() {
            return wx_shop_detail;
        }

        public void setWx_shop_detail(String wx_shop_detail) {
            this.wx_shop_detail = wx_shop_detail;
        }
    }
}
