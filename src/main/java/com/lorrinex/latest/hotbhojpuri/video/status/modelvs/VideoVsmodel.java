/*
 * Plain bean holding one video's ids, paths, title, tag and counters, all private and reached
 * through accessors. It mirrors the fields of ThumbVsData except the category id, but has no
 * annotations and uses boxed Integer counters.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class VideoVsmodel {
    /**
     * ArtistID and LanguageID are Strings, as in ThumbVsData, while VideoID is numeric.
     */
    private String ArtistID;
    /**
     * Every counter here is a boxed Integer, so an unset field stays null, while the matching
     * ThumbVsData field reads 0. Unboxing an unset counter throws NullPointerException.
     */
    private Integer Download;
    private String LanguageID;
    private Integer Like;
    private Integer Share;
    private Integer VideoID;
    private String VideoPath;
    private String VideoTag;
    private String VideoThumbnailPath;
    private String VideoTitle;
    private Integer View;
    /**
     * WShare is kept apart from Share, matching the two share counters in ThumbVsData.
     */
    private Integer WShare;

    public String getArtistID() {
        return ArtistID;
    }

    public Integer getDownload() {
        return Download;
    }

    public String getLanguageID() {
        return LanguageID;
    }

    public Integer getLike() {
        return Like;
    }

    public Integer getShare() {
        return Share;
    }

    public Integer getVideoID() {
        return VideoID;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public String getVideoTag() {
        return VideoTag;
    }

    public String getVideoThumbnailPath() {
        return VideoThumbnailPath;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public Integer getView() {
        return View;
    }

    public Integer getWShare() {
        return WShare;
    }

    public void setArtistID(String artistID) {
        ArtistID = artistID;
    }

    public void setDownload(Integer download) {
        Download = download;
    }

    public void setLanguageID(String languageID) {
        LanguageID = languageID;
    }

    public void setLike(Integer like) {
        Like = like;
    }

    public void setShare(Integer share) {
        Share = share;
    }

    public void setVideoID(Integer videoID) {
        VideoID = videoID;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public void setVideoTag(String videoTag) {
        VideoTag = videoTag;
    }

    public void setVideoThumbnailPath(String videoThumbnailPath) {
        VideoThumbnailPath = videoThumbnailPath;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public void setView(Integer view) {
        View = view;
    }

    public void setWShare(Integer WShare) {
        this.WShare = WShare;
    }
}
