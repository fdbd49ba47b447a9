/*
 * Holds the full detail of one service: text fields, image and guarantee lists, an int id with
 * bond and collect flags, a list of CaseBean entries, and a nested SpInfoBean describing the
 * provider. Accessors pass references straight through, so the lists and the nested bean are
 * shared with the code that set them. No field is validated.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailInfo implements Serializable {
    /**
     * bond_str and is_bond are separate fields; setting one does not update the other.
     */
    private String bond_str;
    private String content;
    private List<String> ensure;
    private int id;
    private List<String> imgs;
    private int is_bond;
    /**
     * Int flag with no range check, reading 0 until set.
     */
    private int is_collect;
    /**
     * Price is a string, unlike the float amount in ServiceDetail.
     */
    private String price;
    private String project_help;
    /**
     * List of CaseBean entries, stored by reference and null until set, so check it before
     * iterating.
     */
    private List<CaseBean> service_case;
    /**
     * Nested provider summary declared below; it is null until set.
     */
    private SpInfoBean sp_info;
    private String title;

    public String getBond_str() {
        return bond_str;
    }

    public void setBond_str(String bond_str) {
        this.bond_str = bond_str;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getEnsure() {
        return ensure;
    }

    public void setEnsure(List<String> ensure) {
        this.ensure = ensure;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getIs_bond() {
        return is_bond;
    }

    public void setIs_bond(int is_bond) {
        this.is_bond = is_bond;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProject_help() {
        return project_help;
    }

    public void setProject_help(String project_help) {
        this.project_help = project_help;
    }

    public List<CaseBean> getService_case() {
        return service_case;
    }

    public void setService_case(List<CaseBean> service_case) {
        this.service_case = service_case;
    }

    public SpInfoBean getSp_info() {
        return sp_info;
    }

    public void setSp_info(SpInfoBean sp_info) {
        this.sp_info = sp_info;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Provider summary for the detail view. Here tag is a single string and start_level is text,
     * unlike the list and types used for the same names in Provider.
     */
    public static class SpInfoBean implements Serializable {
        private int id;
        private String provider_avatar;
        private String provider_name;
        /**
         * Kept as text, so parse it before treating it as a number.
         */
        private String start_level;
        private String tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProvider_avatar() {
            return provider_avatar;
        }

        public void setProvider_avatar(String provider_avatar) {
            this.provider_avatar = provider_avatar;
        }

        public String getProvider_name() {
            return provider_name;
        }

        public void setProvider_name(String provider_name) {
            this.provider_name = provider_name;
        }

        public String getStart_level() {
            return start_level;
        }

        public void setStart_level(String start_level) {
            this.start_level = start_level;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
