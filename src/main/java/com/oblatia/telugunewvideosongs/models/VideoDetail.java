/*
 * Plain holder for one video's nine text fields. ActivityVideoDetail copies all of them into its
 * fav* fields, VideoListAdapter shows the title, duration and thumbnail, and DatabaseHandler
 * stores each field in its own column in the order of COLUMNS. FavoriteVideo extends it so that
 * database rows can be listed as VideoDetail.
 */
package com.oblatia.telugunewvideosongs.models;

/**
 * One video of the web API's answer, as the new releases list and the detail screen use it.
 */
public class VideoDetail {
    /**
     * Primary key of the favorites table and the value FavoriteFragment parses into the POSITION
     * extra, so it must be a decimal integer written as text.
     */
    private String id;
    private String categoryId;
    private String categoryName;
    private String url;
    /**
     * ActivityVideoDetail compares this against one fixed value to choose its thumbnail callback.
     */
    private String videoId;
    private String title;
    private String duration;
    private String description;
    private String thumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
