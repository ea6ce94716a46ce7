/*
 * Top-level Gson model for a category list response: the categoryData array as CategoryVsData
 * entries plus an int success flag.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategroyVsResponse {
    /**
     * Null when the key is missing. The getter hands back this same list.
     */
    @SerializedName("categoryData")
    public List<CategoryVsData> categoryData;
    @SerializedName("success")
    public int success;

    public void setCategoryData(List<CategoryVsData> categoryData) {
        this.categoryData = categoryData;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public List<CategoryVsData> getCategoryData() {
        return categoryData;
    }

    public int getSuccess() {
        return success;
    }
}
