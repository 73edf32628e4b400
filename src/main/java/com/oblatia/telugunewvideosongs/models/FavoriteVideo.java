package com.oblatia.telugunewvideosongs.models;

/**
 * A video stored in the favorites table; the id alone is enough to remove it.
 */
public class FavoriteVideo extends VideoDetail {

    public FavoriteVideo(String id) {
        setId(id);
    }

    public FavoriteVideo(String id, String categoryId, String categoryName, String url, String videoId,
                         String title, String duration, String description, String thumbnail) {
        setId(id);
        setCategoryId(categoryId);
        setCategoryName(categoryName);
        setUrl(url);
        setVideoId(videoId);
        setTitle(title);
        setDuration(duration);
        setDescription(description);
        setThumbnail(thumbnail);
    }
}
