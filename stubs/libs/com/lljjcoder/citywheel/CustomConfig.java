// Stand-in for CityPicker's CustomConfig: the region data and title of a custom picker (look settings are kept
// but the stand-in picker draws plain lists).
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;
import java.util.List;

public class CustomConfig {

    private final List<CustomCityData> cityDataList;
    private final String title;

    private CustomConfig(Builder builder) {
        cityDataList = builder.cityData;
        title = builder.title;
    }

    public List<CustomCityData> getCityDataList() {
        return cityDataList;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private List<CustomCityData> cityData = new ArrayList<>();
        private String title = "";

        public Builder setCityData(List<CustomCityData> data) {
            cityData = data == null ? new ArrayList<CustomCityData>() : data;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * The size is dropped, as are the arguments of every look setting below; CityPicker's
         * CustomConfig keeps them for styling its wheel picker.
         */
        public Builder titleTextSize(int size) {
            return this;
        }

        public Builder titleTextColor(String color) {
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            return this;
        }

        public Builder confirmTextSize(int size) {
            return this;
        }

        public Builder cancelTextColor(String color) {
            return this;
        }

        public Builder cancelTextSize(int size) {
            return this;
        }

        public Builder showBackground(boolean show) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setLineColor(String color) {
            return this;
        }

        public Builder setLineHeigh(int height) {
            return this;
        }

        public CustomConfig build() {
            return new CustomConfig(this);
        }
    }
}
