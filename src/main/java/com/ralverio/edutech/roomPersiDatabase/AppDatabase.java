package com.ralverio.edutech.roomPersiDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoFormates;

/**
 * Downloaded and queued videos. Room builds the checked-in AppDatabase_Impl by name; the screens
 * make their DAO calls on the main thread, hence allowMainThreadQueries.
 */
@Database(entities = {VideoData.class, VideoFormates.class}, version = 4)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase INSTANCE;

    public abstract VideoDataDao videoDataDao();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "edutech_videos.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
