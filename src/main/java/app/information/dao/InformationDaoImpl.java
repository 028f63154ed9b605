/*
 * Implements InformationDao on a Room database, using hand-written SQL against information_table.
 * A live read acquires a pooled query, binds its arguments once, and wraps a Callable in
 * InvalidationTracker LiveData, so the same query reruns whenever the table is invalidated; the
 * query goes back to the pool when that Callable is finalized. A synchronous read runs its query
 * at once and releases it in finally. Every read maps rows to Information the same way, looking
 * columns up by name. update goes through one prepared UPDATE adapter inside a transaction.
 */
package app.information.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Information;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state beyond the database and the adapter, so a single instance can serve
 * every query method.
 */
public final class InformationDaoImpl implements InformationDao {
    /**
     * Shared by every query and by the update adapter; every cursor comes from it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor; holds the UPDATE SQL and the rule for binding an Information
     * into it.
     */
    public final EntityDeletionOrUpdateAdapter<Information> updateAdapter;

    /**
     * Callers pass the Room database that owns information_table. Nothing is queried here; only
     * the update adapter is built.
     */
    public InformationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapter is tied to the same database, so its statement is prepared against it.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Information>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement statement, Information information) {
                String name = information.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, name);
                }
                String details = information.details;
                if (details == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, details);
                }
                String categories = information.categories;
                if (categories == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, categories);
                }
                String buttonLink = information.buttonLink;
                if (buttonLink == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, buttonLink);
                }
                String imageUrl = information.imageUrl;
                if (imageUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, imageUrl);
                }
                // bookmark and index are bound as integers, with no null branch.
                statement.bindLong(6, information.bookmark);
                // index fills both the SET _id and the WHERE _id slots, so the row is matched by
                // its id and the id is written back unchanged. An Information whose index matches
                // no row updates nothing.
                statement.bindLong(7, information.index);
                statement.bindLong(8, information.index);
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and undo its changes;
                // the exception then leaves update before the transaction is marked successful.
                return "UPDATE OR ABORT `information_table` SET `name` = ?,`details` = ?,`categories` = ?,`button_link` = ?,`image_url` = ?,`bookmark` = ?,`_id` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public LiveData<List<Information>> getBookmarked() {
        // Only bookmarked rows (bookmark = 1) are returned, in no
        // specified order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM information_table WHERE bookmark = 1", 0);
        // The table list tells the invalidation tracker which table changes rerun call(); false
        // means call() is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"information_table"}, false, new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws Exception {
                // call() runs on Room's background executor each time the LiveData refreshes, and
                // reuses the same bound query on every run.
                Cursor cursor = androidx.room.util.DBUtil.query(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    // Columns are looked up by name because SELECT * gives no fixed column order;
                    // a missing column throws instead of reading the wrong field.
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "details");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "button_link");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // The list is sized to the row count up front; with no rows it comes back
                    // empty, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are null-checked so that SQL NULL maps to a null field;
                        // bookmark and _id are read with getInt and no check.
                        String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        // bookmark is passed to the constructor as read; because of this query's
                        // WHERE clause, every row here has bookmark 1.
                        int bookmark = cursor.getInt(columnIndex6);
                        Information information = new Information(name, details, categories, buttonLink, imageUrl, bookmark);
                        // The id is not a constructor argument, so it is set after construction.
                        information.index = cursor.getInt(columnIndex7);
                        arrayList.add(information);
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
                    cursor.close();
                }
            }

            // The pooled query is released only when this Callable is collected, because the
            // LiveData may rerun it at any time until then.
            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public LiveData<List<Information>> getByCategory(String category) {
        // The category is bound once here and reused on every rerun. A row matches only when its
        // categories value equals the argument, so all results share that value.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM information_table WHERE categories =? ORDER BY categories DESC", 1);
        acquire.bindString(1, category);
        // A different category needs a new call, because the argument is fixed in the acquired
        // query.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"information_table"}, false, new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "details");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "button_link");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        int bookmark = cursor.getInt(columnIndex6);
                        Information information = new Information(name, details, categories, buttonLink, imageUrl, bookmark);
                        information.index = cursor.getInt(columnIndex7);
                        arrayList.add(information);
                    }
                    // Mapping is the same as in getBookmarked; only the WHERE clause differs.
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public LiveData<Information> getLiveById(int id) {
        // Matches on _id, the same column update uses in its WHERE clause.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM information_table WHERE _id = ?", 1);
        acquire.bindLong(1, id);
        // The LiveData value is a single Information, which may be null.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"information_table"}, false, new Callable<Information>() {
            @Override
            public Information call() throws Exception {
                // Stays null when no row matches, so observers receive null instead of an error.
                Information information = null;
                Cursor cursor = androidx.room.util.DBUtil.query(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "details");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "button_link");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    // Only the first row is read; any further matches are ignored.
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        information = new Information(name, details, categories, buttonLink, imageUrl, cursor.getInt(columnIndex6));
                        information.index = cursor.getInt(columnIndex7);
                    }
                    return information;
                } finally {
                    // The cursor is closed on every run, but the query stays acquired for later
                    // reruns.
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public void update(Information information) {
        // Checks, before the transaction opens, that the call is not made from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // The write runs in its own transaction. endTransaction in finally commits only if
        // setTransactionSuccessful was reached; otherwise the update is rolled back.
        this.database.beginTransaction();
        try {
            EntityDeletionOrUpdateAdapter<Information> adapter = this.updateAdapter;
            // handle binds the statement, runs it and hands it back to the adapter (bind is
            // protected, so the adapter runs it itself)
            adapter.handle(information);
            // Reached only when handle returns normally. The affected-row count it returns is
            // discarded, so a missing row goes unreported.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Information getByIdDirect(int id) {
        // Runs the query on the calling thread and returns at once, with no LiveData and no rerun
        // on later changes.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM information_table WHERE _id = ?", 1);
        acquire.bindLong(1, id);
        // Same suspending-transaction check as update, made before the cursor opens.
        this.database.assertNotSuspendingTransaction();
        Information information = null;
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "details");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "button_link");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            // As in getLiveById, only the first matching row is used.
            if (cursor.moveToFirst()) {
                String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                information = new Information(name, details, categories, buttonLink, imageUrl, cursor.getInt(columnIndex6));
                information.index = cursor.getInt(columnIndex7);
            }
            // Null when no row has this id.
            return information;
        } finally {
            cursor.close();
            // Released in finally, because nothing refers to this query once the method returns.
            acquire.release();
        }
    }

    @Override
    public LiveData<List<Information>> getAllOrderedById() {
        // DESC on _id puts the highest id first, so ids 1, 2, 3 come back as 3, 2, 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM information_table ORDER BY _id DESC", 0);
        // Observers receive the whole table again after any change to it, such as an update that
        // bookmarks a row.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"information_table"}, false, new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "details");
                    int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
                    int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "button_link");
                    int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
                    int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        int bookmark = cursor.getInt(columnIndex6);
                        Information information = new Information(name, details, categories, buttonLink, imageUrl, bookmark);
                        information.index = cursor.getInt(columnIndex7);
                        arrayList.add(information);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }

    @Override
    public List<Information> getAllOrderedByIdSync() {
        // Same query and order as getAllOrderedById, but read once on the calling thread.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM information_table ORDER BY _id DESC", 0);
        this.database.assertNotSuspendingTransaction();
        // The whole table is loaded into memory in one pass, so the cost grows with the number of
        // rows.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "details");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "button_link");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookmark");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // imageUrl starts as null and is set only when the column is not NULL, which gives
                // the same result as the ternaries used for the other fields.
                String imageUrl = null;
                String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                if (!cursor.isNull(columnIndex5)) {
                    imageUrl = cursor.getString(columnIndex5);
                }
                Information information = new Information(name, details, categories, buttonLink, imageUrl, cursor.getInt(columnIndex6));
                information.index = cursor.getInt(columnIndex7);
                arrayList.add(information);
            }
            return arrayList;
        } finally {
            cursor.close();
            // Released in finally, so the pooled query is returned even when reading throws.
            acquire.release();
        }
    }

    @Override
    public LiveData<List<String>> getCategories() {
        // DISTINCT collapses repeated categories: rows Apps, Games, Apps give two entries, in no
        // specified order.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT categories FROM information_table", 0);
        // Reruns after any change to information_table, so a new or renamed category shows up in
        // the list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"information_table"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = androidx.room.util.DBUtil.query(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    // Only one column is selected, so it is read at index 0 with no name lookup.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL category is added as a null element; SQLite DISTINCT treats all
                        // NULLs as one value, so at most one null appears.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.release();
            }
        });
    }
}
