package com.melbemex.ikit.common.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.CheckerOrderDao;
import unnamed.DownloadRepository;

/**
 * desc: app数据库
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CheckerOrderDao checkerOrderDao();
    public abstract DownloadRepository downModelDao();

    private static AppDatabase buildDatabase(Context appContext) {
        // Uses the application context, so the database does not hold the caller's context; the
        // file is ikit.db.
        RoomDatabase.Builder builder =
                Room.databaseBuilder(appContext.getApplicationContext(), AppDatabase.class, "ikit.db");
        builder.allowMainThreadQueries();
        builder.fallbackToDestructiveMigration();
        return (AppDatabase) builder.build();
    }

    /**
     * Builds a new database object on every call; nothing here keeps the result.
     */
    public static AppDatabase getInstance(Context context) {
        return buildDatabase(context);
    }
}
