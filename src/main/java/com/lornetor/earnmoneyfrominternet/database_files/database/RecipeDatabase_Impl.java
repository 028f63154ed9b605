/*
 * Opens the database through a RoomOpenHelper. Its delegate creates or drops the single table and
 * passes create and open events to the builder's callbacks, which is how RecipeDatabase's row
 * loader runs on first creation. Change tracking covers that table only, clearAllTables empties
 * it, and informationDao builds the DAO lazily.
 */
package com.lornetor.earnmoneyfrominternet.database_files.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.information.dao.InformationDao;
import app.information.dao.InformationDaoImpl;

import java.util.HashMap;

/**
 * The implementation that Room's builder looks up by name, written by hand since no annotation
 * processor runs: it creates information_table as InformationDaoImpl reads it.
 */
public final class RecipeDatabase_Impl extends RecipeDatabase {
    private volatile InformationDao informationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version. The string is the identity hash that Room stores in the file
        // and compares on every open, so a schema change needs both updated.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT stops ids being reused. The shipped rows insert their own _id
                // values, and because bookmark is NOT NULL, every insert must give it a value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `information_table` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`name` TEXT, `details` TEXT, `categories` TEXT, `button_link` TEXT, `image_url` TEXT, `bookmark` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `information_table`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                for (Callback callback : mCallbacks) {
                    callback.onCreate(db);
                }
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database and starts invalidation tracking before the callbacks
                // run, so LiveData observers hear about writes made from then on.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                for (Callback callback : mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }, "information_table-1");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks information_table only, with no shadow tables or views, so LiveData queries on it
        // refresh when it changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "information_table");
    }

    @Override
    public void clearAllTables() {
        // Refused on the main thread unless the builder allowed main-thread queries. The delete
        // runs in one transaction, so observers see a single change.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `information_table`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InformationDao informationDao() {
        // Double-checked locking on the volatile field builds at most one InformationDaoImpl per
        // database.
        if (informationDao == null) {
            synchronized (this) {
                if (informationDao == null) {
                    informationDao = new InformationDaoImpl(this);
                }
            }
        }
        return informationDao;
    }
}
