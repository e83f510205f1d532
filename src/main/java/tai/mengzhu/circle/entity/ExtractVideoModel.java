/*
 * Response body of the extraction server as read by VideoExtractor: code 200 means success,
 * linkType selects between a video download and an image list, and message is shown on failure.
 * Strings start empty and the list starts empty, so a fresh instance returns no null from its
 * getters.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;

public final class ExtractVideoModel {
    /**
     * The linkType value VideoExtractor treats as an image list.
     */
    public static final String TYPE_IMAGE = "normal";
    public static final String TYPE_VIDEO = "video";
    private String message = "";
    /**
     * Defaults to 0, which VideoExtractor treats as a failed lookup.
     */
    private int code;
    private String videoUrl = "";
    private String linkType = "";
    private String audioUrl = "";
    /**
     * Sent as the Referer header when a platform 5 video is downloaded.
     */
    private String real_url = "";
    private ArrayList<String> imageUrlList = new ArrayList<>();

    public final String getMessage() {
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    public final void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public final String getLinkType() {
        return this.linkType;
    }

    public final void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public final String getReal_url() {
        return this.real_url;
    }

    public final void setReal_url(String real_url) {
        this.real_url = real_url;
    }

    public final ArrayList<String> getImageUrlList() {
        return this.imageUrlList;
    }

    public final void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
