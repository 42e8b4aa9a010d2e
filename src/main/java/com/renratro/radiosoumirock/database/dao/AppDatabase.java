/*
 * Declares the Room database that holds the radio and social tables, and keeps one shared instance
 * per process. getInstance builds the database on its first call and returns the same object on
 * later calls, and getDao on that object reads and writes both tables.
 */
package com.renratro.radiosoumirock.database.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.radio.database.RadioItem;
import app.radio.database.RadioSocialDao;
import app.radio.database.SocialItem;

@Database(entities = {RadioItem.class, SocialItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static AppDatabase instance = null;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            // If the schema version changes and no migration is given, the destructive fallback
            // drops and rebuilds the tables, so the stored rows are lost.
            instance = Room.databaseBuilder(context, AppDatabase.class, "single_radio_app.database")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    public abstract RadioSocialDao getDao();

}
