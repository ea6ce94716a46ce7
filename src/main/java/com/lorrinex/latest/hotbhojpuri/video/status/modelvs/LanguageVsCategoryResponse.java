/*
 * Gson model for a tag list response that decodes the tagData array into LanguageData entries,
 * with an int success flag.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageVsCategoryResponse {
    public List<LanguageData> getLanguageData() {
        return languageData;
    }

    public void setLanguageData(List<LanguageData> languageData) {
        this.languageData = languageData;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Uses the same tagData key as TrendingVsResponse, so one response body fits both models.
     */
    @SerializedName("tagData")
    private List<LanguageData> languageData;
    @SerializedName("success")
    private int success;
}
