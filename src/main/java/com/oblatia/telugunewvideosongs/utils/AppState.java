package com.oblatia.telugunewvideosongs.utils;

/**
 * Values that one screen leaves for the next.
 */
public class AppState {
    /** Id of the new release last tapped. */
    public static String selectedVideoId;
    /** Id of the category video last tapped. */
    public static String selectedCategoryVideoId;
    /** Id of the category whose videos ActivityVideoByCategory loads. */
    public static int categoryId;
    /** Name of that category, the title of ActivityVideoByCategory. */
    public static String categoryName;
}
