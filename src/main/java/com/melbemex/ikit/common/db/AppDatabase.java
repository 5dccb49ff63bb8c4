/*
 * Declares the app's Room database with two DAO accessors and hands out one shared instance, built
 * on demand under a class-wide lock in getInstance.
 */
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

    /**
     * Always opens the file named ikit.db through the application context, so the database never
     * holds on to a short-lived activity.
     */
    private static AppDatabase buildDatabase(Context appContext) {
        RoomDatabase.Builder builder =
                Room.databaseBuilder(appContext.getApplicationContext(), AppDatabase.class, "ikit.db");
        // Queries may run on the main thread without Room throwing.
        builder.allowMainThreadQueries();
        // A schema version with no matching migration wipes and recreates the tables, losing their
        // rows, instead of failing to open.
        builder.fallbackToDestructiveMigration();
        return (AppDatabase) builder.build();
    }

    private static AppDatabase sInstance;
    private static Context sAppContext;

    /**
     * Builds the database on the application's first call and returns that same object afterwards.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // A rebuild also happens when the caller's application context differs from the cached
        // one, and the new object replaces sInstance.
        if (sInstance == null || sAppContext != context.getApplicationContext()) {
            sAppContext = context.getApplicationContext();
            sInstance = buildDatabase(context);
        }
        return sInstance;
    }
}
