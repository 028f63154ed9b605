package com.lornetor.earnmoneyfrominternet.database_files.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.information.dao.InformationDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The app database, one instance per process. Its only table, information_table, is filled from
 * the shipped rows in assets/information.tsv when the database is first created.
 */
public abstract class RecipeDatabase extends RoomDatabase {
    private static RecipeDatabase instance;

    public abstract InformationDao informationDao();

    public static synchronized RecipeDatabase getInstance(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = Room.databaseBuilder(appContext, RecipeDatabase.class, "information_database")
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            loadRows(appContext, db);
                        }
                    })
                    .build();
        }
        return instance;
    }

    /**
     * One entry a line after the header: _id, name, details, categories, button_link and
     * image_url, separated by tabs. Every entry starts unbookmarked.
     */
    static void loadRows(Context context, SupportSQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("information.tsv"), StandardCharsets.UTF_8))) {
            reader.readLine();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                db.execSQL("INSERT INTO information_table (_id, name, details, categories, button_link, image_url, bookmark)"
                        + " VALUES (?, ?, ?, ?, ?, ?, 0)", line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
