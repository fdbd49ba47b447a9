/*
 * Carries one refund record: identifiers of the order, the ordered item and the company, the
 * amounts, the reason, images, review fields and timestamps, plus the nested company and goods
 * objects. It is Serializable so a whole record can be passed at once. The getters and setters
 * only copy values in and out. No field is derived from another, so callers must keep related
 * fields consistent themselves.
 */
package com.norlabex.rabbit.bean;

import com.norlabex.rabbit.model.ComPanyBean;
import com.norlabex.rabbit.model.OrderGoods;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable
{
    private static final long serialVersionUID = 741668027515793045L;
    private int id;                     //编号
    private String refund_order_sn;     //退款单号
    private int user_id;                //用户ID
    private int module_company_id;      //公司ID
    private int module_order_id;        //order_id
    private String module_order_sn;     //订单编号
    private int module_order_goods_id;  //订单商品编号
    private String module_payment_method;                //支付方式
    /**
     * Both money amounts are kept as text, so any arithmetic or comparison needs parsing by the
     * caller; nothing here checks their format.
     */
    private String module_order_goods_price;             //商品总额
    private String refund_price;        //申请退款金额
    private String cause;               //退款原因
    private String remark;              //备注
    /**
     * imgs and imgs_list are set independently; nothing in this class builds one from the other,
     * so a caller that fills one leaves the other untouched.
     */
    private String imgs;                //退款图片
    /**
     * status and refund_status are separate ints with no link in this class; each defaults to 0.
     */
    private int status;                 //状态
    private int refund_status;
    private String shop_phone;
    private String refund_content;
    /**
     * remarks is a separate field from remark, and each has its own getter and setter.
     */
    private String remarks;             //审核备注
    private String created_at;
    private String updated_at;
    /**
     * These ids and the delete flag are Strings, while the order, user and company ids above are
     * ints; keep the types when mapping data in or out.
     */
    private String admin_id;
    private String city_id;
    private String is_delete;
    private String operator_id;
    private int module_type;

    /**
     * apply_date is held apart from created_at, and neither is parsed or checked here.
     */
    private String apply_date;          //申请时间
    /**
     * Serializing this bean also serializes a non-null company and goods, so serialization fails
     * with NotSerializableException if either object's class is not Serializable.
     */
    private ComPanyBean company;        //公司信息
    private OrderGoods goods;           //商品

    private List<String> imgs_list;

    /**
     * Each Integer getter boxes an int field, so it never returns null and gives 0 when the value
     * was never set.
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * The id setters take a primitive int, so unlike the getters they cannot receive null.
     */
    public void setId(int id)
    {
        this.id = id;
    }

    public String getRefund_order_sn()
    {
        return refund_order_sn;
    }

    public void setRefund_order_sn(String refund_order_sn)
    {
        this.refund_order_sn = refund_order_sn;
    }

    public Integer getUser_id()
    {
        return user_id;
    }

    public void setUser_id(int user_id)
    {
        this.user_id = user_id;
    }

    public Integer getModule_company_id()
    {
        return module_company_id;
    }

    public void setModule_company_id(int module_company_id)
    {
        this.module_company_id = module_company_id;
    }

    public Integer getModule_order_id()
    {
        return module_order_id;
    }

    public void setModule_order_id(int module_order_id)
    {
        this.module_order_id = module_order_id;
    }

    public String getModule_order_sn()
    {
        return module_order_sn;
    }

    public void setModule_order_sn(String module_order_sn)
    {
        this.module_order_sn = module_order_sn;
    }

    public Integer getModule_order_goods_id()
    {
        return module_order_goods_id;
    }

    public void setModule_order_goods_id(int module_order_goods_id)
    {
        this.module_order_goods_id = module_order_goods_id;
    }

    public String getModule_payment_method()
    {
        return module_payment_method;
    }

    public void setModule_payment_method(String module_payment_method)
    {
        this.module_payment_method = module_payment_method;
    }

    public String getModule_order_goods_price()
    {
        return module_order_goods_price;
    }

    public void setModule_order_goods_price(String module_order_goods_price)
    {
        this.module_order_goods_price = module_order_goods_price;
    }

    public String getRefund_price()
    {
        return refund_price;
    }

    public void setRefund_price(String refund_price)
    {
        this.refund_price = refund_price;
    }

    public String getCause()
    {
        return cause;
    }

    public void setCause(String cause)
    {
        this.cause = cause;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getImgs()
    {
        return imgs;
    }

    public void setImgs(String imgs)
    {
        this.imgs = imgs;
    }

    public Integer getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public Integer getRefund_status()
    {
        return refund_status;
    }

    public void setRefund_status(int refund_status)
    {
        this.refund_status = refund_status;
    }

    public String getRefund_content()
    {
        return refund_content;
    }

    public void setRefund_content(String refund_content)
    {
        this.refund_content = refund_content;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public String getCreated_at()
    {
        return created_at;
    }

    public void setCreated_at(String created_at)
    {
        this.created_at = created_at;
    }

    public String getUpdated_at()
    {
        return updated_at;
    }

    public void setUpdated_at(String updated_at)
    {
        this.updated_at = updated_at;
    }

    public String getAdmin_id()
    {
        return admin_id;
    }

    public void setAdmin_id(String admin_id)
    {
        this.admin_id = admin_id;
    }

    public String getCity_id()
    {
        return city_id;
    }

    public void setCity_id(String city_id)
    {
        this.city_id = city_id;
    }

    public String getIs_delete()
    {
        return is_delete;
    }

    public void setIs_delete(String is_delete)
    {
        this.is_delete = is_delete;
    }

    public String getOperator_id()
    {
        return operator_id;
    }

    public void setOperator_id(String operator_id)
    {
        this.operator_id = operator_id;
    }

    public Integer getModule_type()
    {
        return module_type;
    }

    public void setModule_type(int module_type)
    {
        this.module_type = module_type;
    }

    public ComPanyBean getCompany()
    {
        return company;
    }

    public void setCompany(ComPanyBean company)
    {
        this.company = company;
    }

    public OrderGoods getGoods()
    {
        return goods;
    }

    public void setGoods(OrderGoods goods)
    {
        this.goods = goods;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it show up in this
     * object.
     */
    public List<String> getImgs_list()
    {
        return imgs_list;
    }

    public void setImgs_list(List<String> imgs_list)
    {
        this.imgs_list = imgs_list;
    }

    public String getApply_date()
    {
        return apply_date;
    }

    public void setApply_date(String apply_date)
    {
        this.apply_date = apply_date;
    }

    /**
     * The shop_phone accessors are plain pass-throughs with no format checking.
     */
    public String getShop_phone()
    {
        return shop_phone;
    }

    public void setShop_phone(String shop_phone)
    {
        this.shop_phone = shop_phone;
    }
}
