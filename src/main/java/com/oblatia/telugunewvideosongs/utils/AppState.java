package com.oblatia.telugunewvideosongs.utils;

/**
 * Values that one screen leaves for the next.
 */
public class AppState {
    /** Id of the new release last tapped. */
    public static String selectedVideoId;
    /** Id of the category video last tapped. */
    public static String shareUrl;
    /** Id of the category whose videos ActivityVideoByCategory loads. */
    public static int versionCode;
    /** Name of that category, the title of ActivityVideoByCategory. */
    public static String serverUrl;
}
