package app.information.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.model.Information;
import c.w.e_2;
import c.w.k;
import c.w.m;
import c.y.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps information_table rows to Information objects. The row's _id is carried in
 * Information.index.
 */
public final class InformationDaoImpl implements InformationDao {
    public final k database;
    public final e_2<Information> updateAdapter;

    public InformationDaoImpl(k roomDatabase) {
        this.database = roomDatabase;
        new AtomicBoolean(false);
        // The binding positions follow the placeholders of the UPDATE statement below. Positions
        // 1–5 are text, 6 is bookmark, 7 is the new _id and 8 is the matched _id.
        this.updateAdapter = new e_2<Information>(roomDatabase) {
            @Override
            public void e(f_2 statement, Information information) {
                String name = information.name;
                // A null field is bound as an SQL NULL instead of a string, so the column is
                // cleared.
                if (name == null) {
                    statement.k(1);
                } else {
                    statement.f(1, name);
                }
                String details = information.details;
                if (details == null) {
                    statement.k(2);
                } else {
                    statement.f(2, details);
                }
                String categories = information.categories;
                if (categories == null) {
                    statement.k(3);
                } else {
                    statement.f(3, categories);
                }
                String buttonLink = information.buttonLink;
                if (buttonLink == null) {
                    statement.k(4);
                } else {
                    statement.f(4, buttonLink);
                }
                String imageUrl = information.imageUrl;
                if (imageUrl == null) {
                    statement.k(5);
                } else {
                    statement.f(5, imageUrl);
                }
                // The int fields are widened to long for binding. Every int fits, so no value is
                // lost.
                statement.q(6, (long) information.bookmark);
                // The same index is bound to both SET _id and WHERE _id, so an update never moves
                // a row to a different id.
                statement.q(7, (long) information.index);
                statement.q(8, (long) information.index);
            }

            @Override
            public String c() {
                // If no row has that _id, nothing changes. On a constraint conflict the statement
                // aborts instead of replacing rows.
                return "UPDATE OR ABORT `information_table` SET `name` = ?,`details` = ?,`categories` = ?,`button_link` = ?,`image_url` = ?,`bookmark` = ?,`_id` = ? WHERE `_id` = ?";
            }
        };
    }

    @Override
    public LiveData<List<Information>> getAll() {
        // Despite the method name, only bookmarked rows (bookmark = 1) are returned, in no
        // specified order.
        final m acquire = m.m("SELECT * FROM information_table WHERE bookmark = 1", 0);
        return this.database.e.b(new String[]{"information_table"}, false, new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws Exception {
                Cursor cursor = c.w.t.b_2.c(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = c.t.u.b_2.h(cursor, "name");
                    int columnIndex2 = c.t.u.b_2.h(cursor, "details");
                    int columnIndex3 = c.t.u.b_2.h(cursor, "categories");
                    int columnIndex4 = c.t.u.b_2.h(cursor, "button_link");
                    int columnIndex5 = c.t.u.b_2.h(cursor, "image_url");
                    int columnIndex6 = c.t.u.b_2.h(cursor, "bookmark");
                    int columnIndex7 = c.t.u.b_2.h(cursor, "_id");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The text columns may be NULL and come back as null fields instead of
                        // empty strings.
                        String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        // bookmark is read as an int. A NULL in that column would come back as 0.
                        int bookmark = cursor.getInt(columnIndex6);
                        // The constructor does not take the _id, so it is assigned to index right
                        // after.
                        Information information = new Information(name, details, categories, buttonLink, imageUrl, bookmark);
                        information.index = cursor.getInt(columnIndex7);
                        arrayList.add(information);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.x();
            }
        });
    }

    @Override
    public LiveData<List<Information>> getByCategory(String category) {
        // Matches the category text exactly. Every returned row has the same categories value, so
        // the ORDER BY cannot change the row order.
        final m acquire = m.m("SELECT * FROM information_table WHERE categories =? ORDER BY categories DESC", 1);
        acquire.f(1, category);
        return this.database.e.b(new String[]{"information_table"}, false, new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws Exception {
                Cursor cursor = c.w.t.b_2.c(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = c.t.u.b_2.h(cursor, "name");
                    int columnIndex2 = c.t.u.b_2.h(cursor, "details");
                    int columnIndex3 = c.t.u.b_2.h(cursor, "categories");
                    int columnIndex4 = c.t.u.b_2.h(cursor, "button_link");
                    int columnIndex5 = c.t.u.b_2.h(cursor, "image_url");
                    int columnIndex6 = c.t.u.b_2.h(cursor, "bookmark");
                    int columnIndex7 = c.t.u.b_2.h(cursor, "_id");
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
                acquire.x();
            }
        });
    }

    @Override
    public LiveData<Information> getLiveById(int id) {
        final m acquire = m.m("SELECT * FROM information_table WHERE _id = ?", 1);
        acquire.q(1, (long) id);
        return this.database.e.b(new String[]{"information_table"}, false, new Callable<Information>() {
            @Override
            public Information call() throws Exception {
                Information information = null;
                Cursor cursor = c.w.t.b_2.c(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = c.t.u.b_2.h(cursor, "name");
                    int columnIndex2 = c.t.u.b_2.h(cursor, "details");
                    int columnIndex3 = c.t.u.b_2.h(cursor, "categories");
                    int columnIndex4 = c.t.u.b_2.h(cursor, "button_link");
                    int columnIndex5 = c.t.u.b_2.h(cursor, "image_url");
                    int columnIndex6 = c.t.u.b_2.h(cursor, "bookmark");
                    int columnIndex7 = c.t.u.b_2.h(cursor, "_id");
                    // Only the first row is read. If no row has this _id, the value delivered is
                    // null.
                    if (cursor.moveToFirst()) {
                        String name = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        String details = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String categories = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String buttonLink = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String imageUrl = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        Information information2 = new Information(name, details, categories, buttonLink, imageUrl, cursor.getInt(columnIndex6));
                        information = information2;
                        information2.index = cursor.getInt(columnIndex7);
                    }
                    return information;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.x();
            }
        });
    }

    @Override
    public void update(Information information) {
        // The statement runs between the calls on database here. The call in finally runs whether
        // or not the write succeeds.
        this.database.b();
        this.database.c();
        try {
            e_2<Information> adapter = this.updateAdapter;
            f_2 statement = adapter.a();
            try {
                adapter.e(statement, information);
                statement.g();
            } catch (Throwable e) {
                adapter.d(statement);
                throw e;
            }
            // hand the reusable statement back to the adapter
            if (statement == adapter.c_4) {
                adapter.a.set(false);
            }
            // This is reached only after the statement ran without throwing.
            this.database.n();
        } finally {
            this.database.f();
        }
    }

    @Override
    public Information getByIdDirect(int id) {
        // Runs on the calling thread and returns null when no row has this _id.
        m acquire = m.m("SELECT * FROM information_table WHERE _id = ?", 1);
        acquire.q(1, (long) id);
        this.database.b();
        Information information = null;
        Cursor cursor = c.w.t.b_2.c(this.database, acquire, false, null);
        try {
            int columnIndex = c.t.u.b_2.h(cursor, "name");
            int columnIndex2 = c.t.u.b_2.h(cursor, "details");
            int columnIndex3 = c.t.u.b_2.h(cursor, "categories");
            int columnIndex4 = c.t.u.b_2.h(cursor, "button_link");
            int columnIndex5 = c.t.u.b_2.h(cursor, "image_url");
            int columnIndex6 = c.t.u.b_2.h(cursor, "bookmark");
            int columnIndex7 = c.t.u.b_2.h(cursor, "_id");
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
            cursor.close();
            // Runs after the cursor closes, on both normal and exceptional exit.
            acquire.x();
        }
    }

    @Override
    public LiveData<List<Information>> getAllOrderedById() {
        // Newest rows come first. For example, ids 1, 2 and 3 are returned as 3, 2, 1.
        final m acquire = m.m("SELECT * FROM information_table ORDER BY _id DESC", 0);
        return this.database.e.b(new String[]{"information_table"}, false, new Callable<List<Information>>() {
            @Override
            public List<Information> call() throws Exception {
                Cursor cursor = c.w.t.b_2.c(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    int columnIndex = c.t.u.b_2.h(cursor, "name");
                    int columnIndex2 = c.t.u.b_2.h(cursor, "details");
                    int columnIndex3 = c.t.u.b_2.h(cursor, "categories");
                    int columnIndex4 = c.t.u.b_2.h(cursor, "button_link");
                    int columnIndex5 = c.t.u.b_2.h(cursor, "image_url");
                    int columnIndex6 = c.t.u.b_2.h(cursor, "bookmark");
                    int columnIndex7 = c.t.u.b_2.h(cursor, "_id");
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
                acquire.x();
            }
        });
    }

    @Override
    public List<Information> getAllOrderedByIdSync() {
        // Same query as getAllOrderedById, but it returns a plain list synchronously on the
        // calling thread.
        m acquire = m.m("SELECT * FROM information_table ORDER BY _id DESC", 0);
        this.database.b();
        Cursor cursor = c.w.t.b_2.c(this.database, acquire, false, null);
        try {
            int columnIndex = c.t.u.b_2.h(cursor, "name");
            int columnIndex2 = c.t.u.b_2.h(cursor, "details");
            int columnIndex3 = c.t.u.b_2.h(cursor, "categories");
            int columnIndex4 = c.t.u.b_2.h(cursor, "button_link");
            int columnIndex5 = c.t.u.b_2.h(cursor, "image_url");
            int columnIndex6 = c.t.u.b_2.h(cursor, "bookmark");
            int columnIndex7 = c.t.u.b_2.h(cursor, "_id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Preset to null and overwritten only when image_url is not NULL. This gives the
                // same result as the conditional reads used elsewhere.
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
            // Runs after the cursor closes, even when reading throws.
            acquire.x();
        }
    }

    @Override
    public LiveData<List<String>> getCategories() {
        // Returns one entry per distinct category. Rows with a NULL category give a single null
        // element.
        final m acquire = m.m("SELECT DISTINCT categories FROM information_table", 0);
        return this.database.e.b(new String[]{"information_table"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor cursor = c.w.t.b_2.c(InformationDaoImpl.this.database, acquire, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Index 0 is used directly because the query selects only the categories
                        // column.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                acquire.x();
            }
        });
    }
}
