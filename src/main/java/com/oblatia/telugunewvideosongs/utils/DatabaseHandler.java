/*
 * Keeps favorites in a single SQLite table whose id column is the primary key. addFavorite writes
 * a FavoriteVideo's nine fields in COLUMNS order, and removeFavorite deletes by id. Both readers
 * turn cursor rows back into FavoriteVideo through readRows, which relies on the same column
 * order.
 */
package com.oblatia.telugunewvideosongs.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.oblatia.telugunewvideosongs.models.FavoriteVideo;
import com.oblatia.telugunewvideosongs.models.VideoDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the favorite videos in SQLite, one row per video id.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    static final String TABLE = "favorites";
    /**
     * Its order must match the values array in addFavorite and the cursor indexes 0 to 8 in
     * readRows; moving a name shifts data into the wrong field.
     */
    static final String[] COLUMNS = {"id", "cat_id", "category_name", "video_url", "video_id",
            "video_title", "video_duration", "video_description", "video_thumbnail"};

    public DatabaseHandler(Context context) {
        // Version 1; raising it makes the helper call onUpgrade, which drops every stored
        // favorite.
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, cat_id TEXT, category_name TEXT,"
                + " video_url TEXT, video_id TEXT, video_title TEXT, video_duration TEXT,"
                + " video_description TEXT, video_thumbnail TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void addFavorite(FavoriteVideo video) {
        String[] values = {video.getId(), video.getCategoryId(), video.getCategoryName(), video.getUrl(),
                video.getVideoId(), video.getTitle(), video.getDuration(), video.getDescription(),
                video.getThumbnail()};
        ContentValues row = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            row.put(COLUMNS[i], values[i]);
        }
        // A second insert of an id already stored breaks the primary key; insert then returns -1
        // instead of throwing, so the first row stays as it was.
        getWritableDatabase().insert(TABLE, null, row);
    }

    public void removeFavorite(FavoriteVideo video) {
        // An id with no row deletes nothing and raises no error.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{video.getId()});
    }

    /**
     * The stored row of this id: an empty list when the video is not a favorite.
     */
    public List<FavoriteVideo> getFavRow(String id) {
        return readRows(getReadableDatabase().query(TABLE, COLUMNS, "id = ?", new String[]{id}, null, null, null));
    }

    /**
     * Every favorite, oldest first, for the favorites screen.
     */
    public List<VideoDetail> getAllFavorites() {
        // The copy into a new list is needed because a List of FavoriteVideo is not a List of
        // VideoDetail in Java generics.
        return new ArrayList<VideoDetail>(readRows(getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "rowid")));
    }

    private List<FavoriteVideo> readRows(Cursor cursor) {
        List<FavoriteVideo> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(new FavoriteVideo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8)));
        }
        // Closed after the last row and before returning, so each query's cursor is released by
        // the time its caller gets the list.
        cursor.close();
        return rows;
    }
}
