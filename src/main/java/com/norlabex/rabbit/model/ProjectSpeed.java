/*
 * Holds one project with its timeline. Top-level fields include begin_time, end_time,
 * provider_name, tag, top and time, plus a speed_list of SpeedListBean entries. Each entry has
 * u_name, avatar, content, date and time Strings, an id, a list of CommentListBean replies and a
 * list of ImgsBean items, each wrapping one url String. All levels are static nested Serializable
 * classes with plain accessors, so the whole tree is written together and no level refers back to
 * its parent.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class ProjectSpeed implements Serializable {
    /**
     * begin_time and end_time are Strings and are not parsed or compared here, so nothing checks
     * that the end follows the beginning.
     */
    private String begin_time;
    private String end_time;
    private int id;
    /**
     * An int, not a boolean; any value is accepted, and 0 is the unset value.
     */
    private int is_owner;
    private String project_name;
    private String provider_name;
    private String sn;
    private List<ProjectSpeed.SpeedListBean> speed_list;
    private String tag;
    /**
     * top and time share names and types with the sort keys of Programm, but this class has no
     * compareTo, so lists of it are not ordered by them unless a caller supplies a Comparator.
     */
    private int top;
    /**
     * A long here, while SpeedListBean.time is a String; the two are separate fields and nothing
     * converts between them.
     */
    private long time;

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Returns the stored list itself, so callers adding entries change this object; it is null
     * until setSpeed_list runs.
     */
    public List<ProjectSpeed.SpeedListBean> getSpeed_list() {
        return speed_list;
    }

    public void setSpeed_list(List<ProjectSpeed.SpeedListBean> speed_list) {
        this.speed_list = speed_list;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * One timeline entry; its comments and images are separate lists, either of which is null when
     * unset.
     */
    public static class SpeedListBean implements Serializable {
        private String avatar;
        private List<ProjectSpeed.SpeedListBean.CommentListBean> comment_list;
        private String content;
        private String date;
        private int id;
        private List<ProjectSpeed.SpeedListBean.ImgsBean> imgs;
        private String time;
        private String u_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public List<ProjectSpeed.SpeedListBean.CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<ProjectSpeed.SpeedListBean.CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ProjectSpeed.SpeedListBean.ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ProjectSpeed.SpeedListBean.ImgsBean> imgs) {
            this.imgs = imgs;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getU_name() {
            return u_name;
        }

        public void setU_name(String u_name) {
            this.u_name = u_name;
        }

        /**
         * A reply under one entry, kept as three Strings with no id or link to the entry that
         * holds it.
         */
        public static class CommentListBean implements Serializable {
            private String content;
            private String time;
            private String u_name;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getU_name() {
                return u_name;
            }

            public void setU_name(String u_name) {
                this.u_name = u_name;
            }
        }

        /**
         * Wraps a single url String, so the imgs list holds these objects rather than plain
         * strings.
         */
        public static class ImgsBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
