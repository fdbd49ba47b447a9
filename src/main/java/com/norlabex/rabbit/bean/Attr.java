/*
 * Holds one attribute with its id, name and list of values, where each value carries its own id,
 * the id of its attribute, a text and an image. Both classes are Serializable, so an instance can
 * be passed whole along with its nested values. The getters and setters only read and write
 * fields.
 */
package com.norlabex.rabbit.bean;

import java.io.Serializable;
import java.util.List;

public class Attr implements Serializable
{

    private static final long               serialVersionUID = 74930530948016383L;

    private int                             attr_id;

    private String                          attr_name;

    /**
     * Null until setSale_attr_value is called; the getter returns the stored reference, so changes
     * made through it also change this object.
     */
    private List<SaleAttrValueBean>         sale_attr_value;

    public static class SaleAttrValueBean implements Serializable
    {

        private int id;

        private int attr_id;

        private String sale_value;

        private String sale_image;

        public Integer getId()
        {
            return id;
        }

        /**
         * Takes an Integer but stores an int, so passing null throws a NullPointerException on
         * unboxing; setAttr_id here and in the outer class behave the same way.
         */
        public void setId(Integer id)
        {
            this.id = id;
        }

        public Integer getAttr_id()
        {
            return attr_id;
        }

        public void setAttr_id(Integer attr_id)
        {
            this.attr_id = attr_id;
        }

        public String getSale_value()
        {
            return sale_value;
        }

        public void setSale_value(String sale_value)
        {
            this.sale_value = sale_value;
        }

        public String getSale_image()
        {
            return sale_image;
        }

        public void setSale_image(String sale_image)
        {
            this.sale_image = sale_image;
        }
    }

    /**
     * Boxes the int field, so the result is never null and is 0 when no value has been set.
     */
    public Integer getAttr_id()
    {
        return attr_id;
    }

    public void setAttr_id(Integer attr_id)
    {
        this.attr_id = attr_id;
    }

    public String getAttr_name()
    {
        return attr_name;
    }

    public void setAttr_name(String attr_name)
    {
        this.attr_name = attr_name;
    }

    public List<SaleAttrValueBean> getSale_attr_value()
    {
        return sale_attr_value;
    }

    public void setSale_attr_value(List<SaleAttrValueBean> sale_attr_value)
    {
        this.sale_attr_value = sale_attr_value;
    }
}
