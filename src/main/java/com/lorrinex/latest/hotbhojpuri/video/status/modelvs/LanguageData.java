/*
 * Gson model that reads a tag entry as a language. The keys wp_tag_Id, tag_name, IconPath and
 * TagCounter fill language_Id, language_name, language_icon_path and total_video. TrendingVsData
 * reads these same keys, so one tagData element can be decoded as either class.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

public class LanguageData {

    public String getDateTime() {
        return DateTime;
    }

    public int getLanguage_Id() {
        return language_Id;
    }

    public String getLanguage_icon_path() {
        return language_icon_path;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public String getTotal_video() {
        return total_video;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setLanguage_Id(int language_Id) {
        this.language_Id = language_Id;
    }

    public void setLanguage_icon_path(String language_icon_path) {
        this.language_icon_path = language_icon_path;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public void setTotal_video(String total_video) {
        this.total_video = total_video;
    }

    @SerializedName("DateTime")
    private String DateTime;
    @SerializedName("wp_tag_Id")
    private int language_Id;
    @SerializedName("IconPath")
    private String language_icon_path;
    @SerializedName("tag_name")
    private String language_name;
    /**
     * Held as a String even though TrendingVsData reads the same TagCounter key as an int. A count
     * of 12 arrives here as "12" and must be parsed before any arithmetic.
     */
    @SerializedName("TagCounter")
    private String total_video;
}
