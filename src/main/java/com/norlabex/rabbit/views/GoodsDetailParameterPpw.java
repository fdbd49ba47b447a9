/*
 * A bottom popup that lists parameters as name and value rows under a title, in a scrollable area
 * above a full-width close button. setData copies the items in; onCreate builds every row from
 * them in code, using toNameValue to turn each item into a name and a value, so the rows reflect
 * the data held when onCreate runs.
 */
package com.norlabex.rabbit.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.BottomPopupView;
import com.norlabex.rabbit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup listing a goods item's key parameters, one "name  value" row each, with a close
 * button.
 */
public class GoodsDetailParameterPpw extends BottomPopupView {

    /**
     * Keys tried in this order for a row's name; the first one present wins, so name beats
     * attr_name.
     */
    private static final String[] NAME_KEYS = {"name", "attr_name", "key", "title"};
    /**
     * Keys tried in this order for a row's value.
     */
    private static final String[] VALUE_KEYS = {"value", "attr_value", "val", "content"};

    private final List<Object> mData = new ArrayList<>();

    public GoodsDetailParameterPpw(Context context) {
        super(context);
    }

    /**
     * Replaces the held items with a copy of the list, null meaning none, and returns this so the
     * call can be chained before showing.
     */
    public GoodsDetailParameterPpw setData(List<?> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        // An empty layout; the rows are built in onCreate.
        return R.layout.fragment_empty_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("产品参数");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        ScrollView scroll = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setPadding(pad, 0, pad, pad);
        // Each item becomes one row: a 90dp grey name column and a value that takes the remaining
        // width.
        for (Object item : mData) {
            String[] pair = toNameValue(item);
            LinearLayout row = new LinearLayout(context);
            row.setPadding(0, pad / 2, 0, pad / 2);
            TextView nameTv = new TextView(context);
            nameTv.setText(pair[0]);
            nameTv.setTextColor(0xFF999999);
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(nameTv, new LinearLayout.LayoutParams((int) (90 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView valueTv = new TextView(context);
            valueTv.setText(pair[1]);
            valueTv.setTextColor(0xFF333333);
            valueTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(valueTv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            rows.addView(row);
        }
        scroll.addView(rows);
        // The scroll view wraps its content, so short lists take only the room they need.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(context);
        close.setText("完成");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        close.setBackgroundColor(0xFFFF6600);
        close.setOnClickListener(v -> dismiss());
        root.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        // The built tree is added directly to the popup, on top of the empty layout resource.
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static String[] toNameValue(Object item) {
        // Plain text has no name part, so it shows as a value with an empty name.
        if (item instanceof CharSequence) {
            return new String[]{"", item.toString()};
        }
        // fastjson turns a map or bean into a JSONObject; for example attr_name Weight and
        // attr_value 500g gives the row Weight and 500g.
        Object json = JSON.toJSON(item);
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            return new String[]{firstString(obj, NAME_KEYS), firstString(obj, VALUE_KEYS)};
        }
        // Anything else, such as a number or a list, shows its string form as the value; a null
        // item shows the text null.
        return new String[]{"", String.valueOf(item)};
    }

    private static String firstString(JSONObject obj, String[] keys) {
        for (String key : keys) {
            // getString gives null for a missing key, so the search moves on to the next key; if
            // none match, the cell is left empty.
            String value = obj.getString(key);
            if (value != null) {
                return value;
            }
        }
        return "";
    }
}
