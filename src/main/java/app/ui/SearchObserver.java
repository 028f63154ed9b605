/*
 * Observer for the search screen. Each emitted list becomes the adapter's items and the adapter is
 * redrawn. The search box then gets its hint and a new query listener built over that same list,
 * so queries are always handled against the most recent list.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;

import app.search.adapter.SearchAdapter;

import com.lornetor.earnmoneyfrominternet.R;
import com.lornetor.earnmoneyfrominternet.fragments.SearchFragment;

import java.util.List;

public final class SearchObserver implements Observer {

    public final SearchAdapter adapter;

    public final SearchFragment fragment;

    public final View view;

    @Override
    public final void onChanged(Object it) {
        SearchAdapter adapter = this.adapter;
        List list = (List) it;
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
        SearchView searchView = (SearchView) this.view.findViewById(R.id.search_view);
        searchView.setQueryHint("Search....");
        searchView.setOnQueryTextListener(new SearchTextListener(list, adapter));
    }

    public SearchObserver(SearchAdapter adapter, SearchFragment fragment, View view) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.view = view;
    }
}
