/*
 * Wraps a response with an int code, a message string and a list of DataBean entries. Each entry
 * describes one demand with an id, title, category name, digest, amount, creation time, content,
 * cover and an int status. The top-level DemandInfo class extends DataBean, so fields added here
 * also appear there, and renaming a getter changes both.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class DetailsRequirementsInfo implements Serializable {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DemandInfo subclasses this class, so it must stay public, static and non-final. DemandInfo
     * declares no constructor, so it relies on this class keeping a no-argument constructor;
     * giving DataBean only constructors with arguments would stop DemandInfo from compiling.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String cate_name;
        private String digest;
        private String amount;
        private String created_at;
        private String content;
        private String cover;
        /**
         * status is a raw int. DemandType.parseDemandType maps 2 to CANCELED and every other
         * value, including an unset 0, to NORMAL.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getDigest() {
            return digest;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
