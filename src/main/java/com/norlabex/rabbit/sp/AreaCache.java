/*
 * Stores the province list as one Gson JSON string in a private SharedPreferences file and reads
 * it back. It returns null when nothing is stored or the JSON cannot be parsed.
 */
package com.norlabex.rabbit.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norlabex.rabbit.model.AreaBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AreaCache {

    private static final String SP_NAME = "province_list_cache";
    private static final String SP_PROVINCE_LIST = "province_list";

    private final SharedPreferences sp;

    public AreaCache(Context ctx) {
        sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null list is ignored and leaves any earlier cache in place; commit writes synchronously on
     * the calling thread.
     */
    public void saveProvinceList(List<AreaBean> list) {
        if (list == null) {
            return;
        }
        final String json = new Gson().toJson(list);
        sp.edit().putString(SP_PROVINCE_LIST, json).commit();
    }

    /**
     * The TypeToken keeps the List<AreaBean> element type for Gson. A missing key gives the empty
     * default, which is treated as no cache.
     */
    public List<AreaBean> getProvinceListCache() {
        try {
            String json = sp.getString(SP_PROVINCE_LIST, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return new Gson().fromJson(json, new TypeToken<List<AreaBean>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
