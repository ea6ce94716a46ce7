/*
 * Gson model for a tag list response, holding the tagData array as TrendingVsData entries and an
 * int success flag.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendingVsResponse {

    public List<TrendingVsData> getTagData() {
        return tagData;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Despite its name, this setter replaces tagData, the list that getTagData returns.
     */
    public void setTrendingdata(List<TrendingVsData> tagData) {
        this.tagData = tagData;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    @SerializedName("success")
    public int success;

    @SerializedName("tagData")
    public List<TrendingVsData> tagData;
}
