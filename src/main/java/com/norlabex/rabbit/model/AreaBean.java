/*
 * Models a three-level tree: an AreaBean holds an id, a name and a list of ListBean. Each ListBean
 * holds an id, a name and a list of ListBeanX, and ListBeanX is a leaf with only an id and a name.
 * Walking the tree means iterating each list in turn and checking for null at every level, since
 * no list is initialised.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;
import java.util.List;

public class AreaBean implements Serializable {
    private int id;
    private List<ListBean> list;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static nested classes let each level be created on its own, and every level implements
     * Serializable so the whole tree serializes together.
     */
    public static class ListBean implements Serializable {
        private int id;
        private List<ListBeanX> list;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaf level: it has no list field, so the nesting stops here.
         */
        public static class ListBeanX implements Serializable {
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
    }
}
