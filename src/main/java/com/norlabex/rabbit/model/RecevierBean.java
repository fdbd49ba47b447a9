/*
 * Holds avatar, name and id for one receiver, with value equality so that instances can serve as
 * hash keys.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

/**
 * A chosen receiver (topic/category) of a post; two beans are equal when id and name match.
 */
public class RecevierBean implements Serializable {
    private String avatar;
    private String name;
    private Integer id;

    public RecevierBean() {
    }

    public RecevierBean(String avatar, String name, Integer id) {
        this.avatar = avatar;
        this.name = name;
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Avatar is ignored, so two beans with the same id and name but different avatars are equal.
     * The instanceof check admits subclasses and rejects null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecevierBean)) {
            return false;
        }
        RecevierBean other = (RecevierBean) o;
        return (id == null ? other.id == null : id.equals(other.id))
                && (name == null ? other.name == null : name.equals(other.name));
    }

    /**
     * Mixes id and name as equals does, counting null as 0. For id 5 and a null name the result is
     * 31 * 5 + 0 = 155. Changing id or name through a setter changes the hash.
     */
    @Override
    public int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        return 31 * result + (name == null ? 0 : name.hashCode());
    }
}
