// Stand-in for CityPicker's CityPickerView: the built-in-data picker, only initialised by the app.
package com.lljjcoder.style.citypickerview;

import android.content.Context;

public class CityPickerView {

    private Context context;

    public void init(Context context) {
        this.context = context;
    }
}
