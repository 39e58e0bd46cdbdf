/*
 * Room database over the project, day and location tables at schema version 2, with the step from
 * 1 to 2 generated by auto-migration. getDatabase lazily builds one shared instance from the MyApp
 * application context and allows queries on the main thread.
 */
package com.belratec.travelerroute.db;

import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belratec.travelerroute.base.MyApp;

import app.text.StringDecoder;

import app.citydb.TripProjectDao;

@Database(
        entities = {TripProjectEntity.class, TripDayEntity.class, TripLocationEntity.class},
        version = 2,
        autoMigrations = {
                @AutoMigration(from = 1, to = 2)
        }
)
public abstract class TripDatabase extends RoomDatabase {
    public abstract TripProjectDao getTripDao();

    public static volatile TripDatabase INSTANCE;
    public static final String DATABASE_NAME = StringDecoder.decrypt("", "");
    public static TripDatabase getDatabase() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the database is built. The second check, inside the lock, stops two threads from each
        // building a database.
        if (INSTANCE == null) {
            synchronized (TripDatabase.class) {
                if (INSTANCE == null)
                    INSTANCE = Room.databaseBuilder(MyApp.getInstance(), TripDatabase.class, DATABASE_NAME).allowMainThreadQueries().build();
            }
        }
        return INSTANCE;
    }
}
