/*
 * Wraps a nested DataBean that holds one detail record: text fields, a status int, several string
 * lists and a list of comment records typed by ProjectSpeed. The outer class has no members of its
 * own, so callers work with DataBean directly.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class TaskDetailBean implements Serializable {

    /**
     * Static nested, so instances need no outer TaskDetailBean and serialize on their own.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String user_name;
        /**
         * created_at, end_time and finish_time are stored as strings with no parsing, so their
         * format is whatever the setter was given.
         */
        private String created_at;
        private String content;
        private String end_time;
        private String finish_time;
        /**
         * An int with no range check; the meaning of its values is not defined in this class.
         */
        private int status;
        /**
         * Each list field is stored and returned by reference, so a caller that changes a returned
         * list changes this object; a list that was never set stays null.
         */
        private List<String> images;
        private List<String> receiver;
        private List<String> copy;
        private List<String> receiver_mobiles;
        /**
         * The element type comes from ProjectSpeed's nested classes; serializing this bean writes
         * every comment element, so each must be Serializable at runtime or writing fails with
         * NotSerializableException.
         */
        private List<ProjectSpeed.SpeedListBean.CommentListBean> comments;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getReceiver() {
            return receiver;
        }

        public void setReceiver(List<String> receiver) {
            this.receiver = receiver;
        }

        public List<String> getCopy() {
            return copy;
        }

        public void setCopy(List<String> copy) {
            this.copy = copy;
        }

        public List<String> getReceiver_mobiles() {
            return receiver_mobiles;
        }

        public void setReceiver_mobiles(List<String> receiver_mobiles) {
            this.receiver_mobiles = receiver_mobiles;
        }

        public List<ProjectSpeed.SpeedListBean.CommentListBean> getComments() {
            return comments;
        }

        public void setComments(List<ProjectSpeed.SpeedListBean.CommentListBean> comments) {
            this.comments = comments;
        }
    }
}
