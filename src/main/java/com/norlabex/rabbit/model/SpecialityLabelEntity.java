/*
 * Describes one row of a multi-type list: the layout type and span are fixed at construction, and
 * the row's content sits in one of four lists filled by setters.
 */
package com.norlabex.rabbit.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the speciality page list: itemType picks the row layout (1 banner, 2 marketing module,
 * 3 tab layout, 4 business entrances), spanSize its width.
 */
public class SpecialityLabelEntity implements MultiItemEntity, Serializable {
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it 0, and with
     * no setter the type cannot change after creation.
     */
    private int itemType;
    /**
     * Like itemType, fixed at construction and 0 when the no-argument constructor is used.
     */
    private int spanSize;
    private List<BannerBean> banner;
    private List<RequirementCate> businessList;
    private List<RequirementCate> cateList;
    private List<MarketingModuleBean> marketingModuleList;

    public SpecialityLabelEntity() {
    }

    public SpecialityLabelEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    /**
     * Implements the library's MultiItemEntity contract, through which its multi-type adapter
     * reads the row type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<RequirementCate> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<RequirementCate> businessList) {
        this.businessList = businessList;
    }

    /** The tab row's categories, as set by setFlowViewData. */
    public List<RequirementCate> getCateList() {
        return cateList;
    }

    /**
     * Stores into cateList, which getCateList returns; there is no setter named after cateList
     * itself.
     */
    public void setFlowViewData(List<RequirementCate> cateList) {
        this.cateList = cateList;
    }

    public List<MarketingModuleBean> getMarketingModuleList() {
        return marketingModuleList;
    }

    public void setMarketingModuleList(List<MarketingModuleBean> marketingModuleList) {
        this.marketingModuleList = marketingModuleList;
    }
}
