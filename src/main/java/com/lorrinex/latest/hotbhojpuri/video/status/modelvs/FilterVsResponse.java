/*
 * Gson model for a filter list response, holding the filterData array as FilterVsData entries and
 * an int success flag.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterVsResponse {
    /**
     * Stays null if the response has no filterData key, so check it before iterating.
     */
    @SerializedName("filterData")
    private List<FilterVsData> filterData;
    @SerializedName("success")
    private int success;

    public List<FilterVsData> getFilterData() {
        return filterData;
    }

    public void setFilterData(List<FilterVsData> filterData) {
        this.filterData = filterData;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
