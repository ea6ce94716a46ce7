/*
 * Holds one ad-list response decoded by Gson: a count, a success flag and a list of AdData
 * entries, each a flat record of ad text, image links, ordering and flags. Gson fills the private
 * fields by reflection through their @SerializedName keys, and callers read them back through the
 * getters. AdData also has setters, so entries can be changed after decoding.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdVs {

    public int getCount() {
        return count;
    }

    public List<AdData> getData() {
        return data;
    }

    public int getSuccess() {
        return success;
    }

    /**
     * Primitive int, so a response without a count key leaves it at 0 rather than null.
     */
    @SerializedName("count")
    private int count;

    /**
     * The JSON key is adsdata, not data. If the key is absent or null the list stays null, so
     * callers must check before iterating. getData returns this same list, so changes made through
     * it change this object.
     */
    @SerializedName("adsdata")

    private List<AdData> data;

    /**
     * Like count, this defaults to 0 when the key is missing, so a 0 cannot tell a missing flag
     * from an explicit 0.
     */
    @SerializedName("success")
    private int success;

    /**
     * Static nested, so Gson can create entries without an enclosing AdVs. Every field except
     * Background and RIcon is a String, including AdOrder, AdStar and Enable, so any numeric or
     * boolean use needs parsing by the caller.
     */
    public static class AdData {

        public String getAdBanner() {
            return AdBanner;
        }

        public String getAdBigBanner() {
            return AdBigBanner;
        }

        public String getAdClick() {
            return AdClick;
        }

        public String getAdDesc() {
            return AdDesc;
        }

        public String getAdDownload() {
            return AdDownload;
        }

        public String getAdIcon() {
            return AdIcon;
        }

        public String getAdLink() {
            return AdLink;
        }

        public String getAdOrder() {
            return AdOrder;
        }

        public String getAdStar() {
            return AdStar;
        }

        public String getAdTitle() {
            return AdTitle;
        }

        public String getAdTypeID() {
            return AdTypeID;
        }

        /**
         * Returns a boxed Integer that is null when the response had no value; unboxing it to int
         * then throws NullPointerException.
         */
        public Integer getBackground() {
            return Background;
        }

        public String getEnable() {
            return Enable;
        }

        public String getID() {
            return ID;
        }

        public String getIconType() {
            return IconType;
        }

        public Integer getRIcon() {
            return RIcon;
        }

        public String getViewFlag() {
            return ViewFlag;
        }

        public void setAdBanner(String adBanner) {
            AdBanner = adBanner;
        }

        public void setAdBigBanner(String adBigBanner) {
            AdBigBanner = adBigBanner;
        }

        public void setAdClick(String adClick) {
            AdClick = adClick;
        }

        public void setAdDesc(String adDesc) {
            AdDesc = adDesc;
        }

        public void setAdDownload(String adDownload) {
            AdDownload = adDownload;
        }

        public void setAdIcon(String adIcon) {
            AdIcon = adIcon;
        }

        public void setAdLink(String adLink) {
            AdLink = adLink;
        }

        public void setAdOrder(String adOrder) {
            AdOrder = adOrder;
        }

        public void setAdStar(String adStar) {
            AdStar = adStar;
        }

        public void setAdTitle(String adTitle) {
            AdTitle = adTitle;
        }

        public void setAdTypeID(String adTypeID) {
            AdTypeID = adTypeID;
        }

        public void setBackground(Integer background) {
            Background = background;
        }

        public void setEnable(String enable) {
            Enable = enable;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIconType(String iconType) {
            IconType = iconType;
        }

        public void setRIcon(Integer RIcon) {
            this.RIcon = RIcon;
        }

        public void setViewFlag(String viewFlag) {
            ViewFlag = viewFlag;
        }

        @SerializedName("AdBanner")
        private String AdBanner;

        @SerializedName("AdBigBanner")
        private String AdBigBanner;

        @SerializedName("AdClick")
        private String AdClick;

        @SerializedName("AdDesc")
        private String AdDesc;

        @SerializedName("AdDownload")
        private String AdDownload;

        @SerializedName("AdIcon")
        private String AdIcon;

        @SerializedName("AdLink")
        private String AdLink;

        @SerializedName("AdOrder")
        private String AdOrder;

        @SerializedName("AdStar")
        private String AdStar;

        @SerializedName("AdTitle")
        private String AdTitle;

        @SerializedName("AdTypeID")
        private String AdTypeID;

        private Integer Background;

        @SerializedName("Enable")
        private String Enable;

        @SerializedName("ID")
        private String ID;

        private String IconType;

        private Integer RIcon;

        @SerializedName("ViewFlag")
        private String ViewFlag;



    }

}
