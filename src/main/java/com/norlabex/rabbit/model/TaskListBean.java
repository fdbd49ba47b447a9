/*
 * Wraps a nested DataBean holding one list entry: an int id, content, a user name and an end-time
 * string, each returned exactly as set.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class TaskListBean implements Serializable {

    /**
     * Static nested, so it can be built and serialized without an outer TaskListBean instance.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String content;
        private String user_name;
        /**
         * end_time is a plain string; nothing here parses it.
         */
        private String end_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
