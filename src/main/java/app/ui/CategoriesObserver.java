/*
 * LiveData observer that, on each emission, replaces the categories adapter's list with the
 * emitted one and attaches the image URL list fixed at construction, then asks the adapter to
 * redraw. The emitted object must be a List, or the cast throws.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.search.adapter.CategoriesAdapter;

import java.util.List;

public final class CategoriesObserver implements Observer {
    public final CategoriesAdapter adapter;
    public final List imageUrls;

    @Override
    public final void onChanged(Object it) {
        CategoriesAdapter adapter = this.adapter;
        List imageUrls = this.imageUrls;
        List list = (List) it;
        adapter.lists = list;
        adapter.notifyDataSetChanged();
        adapter.imageUrls = imageUrls;
        adapter.notifyDataSetChanged();
    }

    public CategoriesObserver(CategoriesAdapter adapter, List imageURLs) {
        this.adapter = adapter;
        this.imageUrls = imageURLs;
    }
}
