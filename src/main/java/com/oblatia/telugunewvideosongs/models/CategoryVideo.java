/*
 * Plain holder for one video of a category, with the same nine fields as VideoDetail under
 * different getter names; CategoryAdapter reads its title, duration and thumbnail. addFavorite
 * accepts only FavoriteVideo, so a CategoryVideo has to be copied field by field before it can be
 * stored.
 */
package com.oblatia.telugunewvideosongs.models;

/**
 * One video of a category, as ActivityVideoByCategory lists it.
 */
public class CategoryVideo {
    /**
     * Every field is a String, ids included, and is null until its setter runs; nothing here
     * checks or converts values.
     */
    private String id;
    private String catId;
    private String categoryName;
    private String videoUrl;
    private String videoId;
    private String videoTitle;
    private String videoDuration;
    private String videoDescription;
    /**
     * CategoryAdapter hands this to Picasso as the row's image address.
     */
    private String videoThumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
