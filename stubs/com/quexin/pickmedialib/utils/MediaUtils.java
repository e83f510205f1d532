package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.quexin.pickmedialib.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the maker's media-picking library (not served by any registry): reads the device's
 * videos from the platform's MediaStore, a page at a time, newest first.
 */
public final class MediaUtils {
    public static final int PAGE_SIZE = 20;

    private MediaUtils() {
    }

    /**
     * Queries page number page off the main thread and calls back there with its videos (an empty
     * list past the last page).
     */
    public static void loadVideos(Context context, int page, Function1<? super List<MediaModel>, Unit> callback) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            ArrayList<MediaModel> models = new ArrayList<>();
            String[] projection = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA};
            try (Cursor cursor = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                if (cursor != null && cursor.moveToPosition(page * PAGE_SIZE)) {
                    do {
                        models.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
                    } while (models.size() < PAGE_SIZE && cursor.moveToNext());
                }
            }
            callback.invoke(models);
        }).start();
    }
}
