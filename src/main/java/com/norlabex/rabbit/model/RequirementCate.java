/*
 * Holds one category entry: strings for cover, names, icon, title, url and a type value, and ints
 * for the id and three type codes. Accessors pass values through unchanged and check nothing, so
 * unset strings are null and unset ints are 0.
 */
package com.norlabex.rabbit.model;

import java.io.Serializable;

public class RequirementCate implements Serializable {
    private String cover;
    /**
     * find_name and name are separate fields; setting one leaves the other untouched.
     */
    private String find_name;
    private String icon;
    private int id;
    /**
     * location_type, module_type and type are bare ints; nothing here restricts them to a set of
     * values.
     */
    private int location_type;
    private int module_type;
    private String name;
    private String title;
    private int type;
    /**
     * type_value is a string kept beside the int type, and no link between the two is enforced.
     */
    private String type_value;
    private String url;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFind_name() {
        return find_name;
    }

    public void setFind_name(String find_name) {
        this.find_name = find_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLocation_type() {
        return location_type;
    }

    public void setLocation_type(int location_type) {
        this.location_type = location_type;
    }

    public int getModule_type() {
        return module_type;
    }

    public void setModule_type(int module_type) {
        this.module_type = module_type;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_value() {
        return type_value;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
