/*
 * Gives an ExpandableListView one group row per string from ShopTemplateActivity.getGroupData,
 * read once when the adapter is built. Every group reports zero children, so groups have nothing
 * to expand into and only group rows are drawn. Both kinds of row go through textRow, which either
 * reuses the recycled view or inflates item_texts, then sets its labelTv text.
 */
package com.norlabex.rabbit.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.norlabex.rabbit.R;
import com.norlabex.rabbit.ui.activity.ShopTemplateActivity;

import java.util.List;

/**
 * Promotion kinds of the shop template screen (video, top, banner) as expandable group rows.
 */
public class LocalAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    /**
     * The group count and each group's text come straight from this list.
     */
    private final List<String> mGroups;

    public LocalAdapter(Context context) {
        mContext = context;
        mGroups = ShopTemplateActivity.getGroupData();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Because every group reports zero children, normal expansion never reaches getChild or
        // getChildView.
        return 0;
    }

    @Override
    public String getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions, so the adapter reports them as not stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return textRow(convertView, parent, getGroup(groupPosition));
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return textRow(convertView, parent, "");
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reuses convertView when one is given, since every row built here comes from the same layout;
     * otherwise it inflates item_texts without attaching it to parent.
     */
    private View textRow(View convertView, ViewGroup parent, String text) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_texts, parent, false);
        ((TextView) view.findViewById(R.id.labelTv)).setText(text);
        return view;
    }
}
