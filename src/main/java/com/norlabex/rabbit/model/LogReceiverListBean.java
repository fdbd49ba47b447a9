/*
 * Holds a three-part payload under one data field: a list of id-and-name entries, a single profile
 * record, and a list of id-and-title type entries. Every class here is a plain getter/setter
 * holder with no validation, so each field stays null, or 0 for ints, until a setter or a
 * deserializer fills it. All nested classes implement Serializable, which Java serialization needs
 * because it writes the whole object graph reachable from data.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class LogReceiverListBean implements Serializable {
    /**
     * Null until setData is called, so callers check it before reading list, self or type.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Any List stored here must itself be serializable, as an ArrayList is, or writing the
         * bean throws NotSerializableException.
         */
        private List<ListBean> list;
        private SelfBean self;
        private List<TypeBean> type;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public SelfBean getSelf() {
            return self;
        }

        public void setSelf(SelfBean self) {
            this.self = self;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public void setType(List<TypeBean> type) {
            this.type = type;
        }

        public static class ListBean implements Serializable {
            /**
             * A numeric id, unlike TypeBean's id, which is a String, so comparing the two needs a
             * conversion.
             */
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class SelfBean implements Serializable {
            /**
             * All five profile fields are free-form Strings with no format check.
             */
            private String avatar;
            private String company;
            private String name;
            private String position;
            private String type;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public static class TypeBean implements Serializable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
