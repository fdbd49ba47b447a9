/*
 * Serializable grouping of log data: the outer class has no fields, and its nested DataBean holds
 * two lists, one of work entries and one of visit entries. Each entry stores a name, content and
 * created_at string, and work entries add a title. VisitBean also encloses a static UrlBeanX type
 * pairing an int type with a urls string, whose instances are built separately from any VisitBean.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class LogListBean implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * Both lists start null and are shared by reference through the getters and setters; the
         * list objects must be serializable for DataBean to serialize.
         */
        private List<WorkBean> work;
        private List<VisitBean> visit;

        public List<WorkBean> getWork() {
            return work;
        }

        public void setWork(List<WorkBean> work) {
            this.work = work;
        }

        public List<VisitBean> getVisit() {
            return visit;
        }

        public void setVisit(List<VisitBean> visit) {
            this.visit = visit;
        }

        public static class VisitBean implements Serializable {
            private String name;
            private String content;
            /**
             * created_at is kept as a string with no parsing, so ordering entries by it is textual
             * and matches time order only if every value shares one fixed-width format.
             */
            private String created_at;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            /**
             * Static nested, so it needs no VisitBean instance; its full name is
             * LogListBean.DataBean.VisitBean.UrlBeanX.
             */
            public static class UrlBeanX implements Serializable {
                private int type;
                private String urls;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getUrls() {
                    return urls;
                }

                public void setUrls(String urls) {
                    this.urls = urls;
                }
            }
        }

        /**
         * Same fields as VisitBean plus title, with no shared supertype, so the two lists hold
         * different element types.
         */
        public static class WorkBean implements Serializable {
            private String name;
            private String title;
            private String content;
            private String created_at;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }
        }
    }
}
