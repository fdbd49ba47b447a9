// Stand-in for CityPicker's CustomCityPicker: three list dialogs in turn (province, city, district); the last pick
// is reported with its parents, backing out reports onCancel.
package com.lljjcoder.style.citycustome;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;

import java.util.List;

public class CustomCityPicker {

    private final Context context;
    private CustomConfig config;
    private OnCustomCityPickerItemClickListener listener;

    public CustomCityPicker(Context context) {
        this.context = context;
    }

    public void setCustomConfig(CustomConfig config) {
        this.config = config;
    }

    public void setOnCustomCityPickerItemClickListener(OnCustomCityPickerItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (config == null || config.getCityDataList().isEmpty()) {
            return;
        }
        pick(config.getCityDataList(), province -> {
            if (province.getList().isEmpty()) {
                report(province, null, null);
                return;
            }
            pick(province.getList(), city -> {
                if (city.getList().isEmpty()) {
                    report(province, city, null);
                    return;
                }
                pick(city.getList(), district -> report(province, city, district));
            });
        });
    }

    private void report(CustomCityData province, CustomCityData city, CustomCityData district) {
        if (listener != null) {
            listener.onSelected(province, city, district);
        }
    }

    private interface Picked {
        void on(CustomCityData data);
    }

    private void pick(List<CustomCityData> items, Picked next) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setItems(names, (dialog, which) -> next.on(items.get(which)))
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .show();
    }
}
