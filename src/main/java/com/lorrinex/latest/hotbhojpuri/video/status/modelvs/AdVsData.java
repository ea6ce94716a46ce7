/*
 * Plain bean with the same seventeen ad properties as AdVs.AdData but no Gson annotations, its
 * private fields reached through the setters and getters. Values are stored as given: no field is
 * validated or converted, and every field starts null until its setter runs.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class AdVsData {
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
     * Boxed, so it is null until setBackground is called; code that unboxes it to int must set it
     * first.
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

    /**
     * RIcon and Background are the only non-String fields, and both are nullable in the same way.
     */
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

    /**
     * Field names match the AdData JSON keys, so Gson with its default naming policy would map the
     * same keys here without annotations.
     */
    private String AdBanner;
    private String AdBigBanner;
    private String AdClick;
    private String AdDesc;
    private String AdDownload;
    private String AdIcon;
    private String AdLink;
    /**
     * AdOrder is text, so sorting by it compares strings: "10" comes before "9" unless the value
     * is parsed first.
     */
    private String AdOrder;
    private String AdStar;
    private String AdTitle;
    private String AdTypeID;
    private Integer Background;
    /**
     * Enable and ViewFlag are Strings too, so any on/off test is a string comparison decided by
     * the caller.
     */
    private String Enable;
    private String ID;
    private String IconType;
    private Integer RIcon;
    private String ViewFlag;

}
