/*
 * Observer that shows a slice of the emitted list: it takes the entries from from.element up to,
 * but not including, to, and passes the first ten of them to the article adapter. from.element is
 * read at each emission, so later changes to the shared holder move the start.
 */
package app.ui;

import android.content.ContentValues;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.search.adapter.ArticleAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class TodaysBestObserver implements Observer {

    public final Ref.IntRef from;

    public final int to;

    public final ArticleAdapter adapter;

    @Override
    public final void onChanged(Object it) {
        Ref.IntRef from = this.from;
        int to = this.to;
        List list = (List) it;
        Log.d(ContentValues.TAG, "From : " + from.element);
        Log.d(ContentValues.TAG, "To : " + to);
        List range = list.subList(from.element, to);
        ArrayList items = new ArrayList<>();
        // Take the first ten entries of the range
        for (int i = 0; i < 10; i++) {
            items.add(range.get(i));
        }
        this.adapter.setList(items);
    }

    public TodaysBestObserver(Ref.IntRef from, int to, ArticleAdapter adapter) {
        this.from = from;
        this.to = to;
        this.adapter = adapter;
    }
}
