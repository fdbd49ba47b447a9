// Stand-in for hongyang's TagAdapter: the data of a TagFlowLayout and the view of each tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private List<T> tagDatas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public void setData(List<T> datas) {
        tagDatas = datas == null ? new ArrayList<T>() : datas;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.onDataChanged();
        }
    }

    /**
     * Unlike the library, this stub offers no preselection or onSelected/unSelected hooks.
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
