/*
 * Pairs a video id with its path as two Strings, both null until their setters are called. The id
 * is text here, unlike the numeric VideoID in VideoVsmodel.
 */
package com.lorrinex.latest.hotbhojpuri.video.status.modelvs;

public class VideopathVsGetSet {
    private String VideoId;
    private String VideoPath;

    public String getVideoId() {
        return VideoId;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

}
