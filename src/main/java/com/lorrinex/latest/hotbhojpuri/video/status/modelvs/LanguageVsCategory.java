/*
 * Plain bean for a language item with an id, name, icon path and video total. It has no Gson
 * annotations and is set and read through its accessors.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class LanguageVsCategory {

    /**
     * Primitive int, so it reads 0 until setLanguageID is called.
     */
    private int LanguageID;

    private String LanguageName;

    private String LanguagePath;

    /**
     * The total is text, matching LanguageData.total_video.
     */
    private String TotalVideo;

    public int getLanguageID() {
        return LanguageID;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public String getLanguagePath() {
        return LanguagePath;
    }

    public String getTotalVideo() {
        return TotalVideo;
    }

    public void setLanguageID(int languageID) {
        LanguageID = languageID;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }

    public void setLanguagePath(String languagePath) {
        LanguagePath = languagePath;
    }

    public void setTotalVideo(String totalVideo) {
        TotalVideo = totalVideo;
    }
}
