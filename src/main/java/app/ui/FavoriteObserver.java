/*
 * Observer for the favorites list. It hands each emitted list to the article adapter, then shows
 * the list when the adapter has items; otherwise it hides the list and shows the empty-state
 * layout inside emptyView.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.search.adapter.ArticleAdapter;

import com.lornetor.earnmoneyfrominternet.R;

import java.util.List;

public final class FavoriteObserver implements Observer {

    public final ArticleAdapter adapter;

    public final RecyclerView recyclerView;

    public final View emptyView;

    @Override
    public final void onChanged(Object it) {
        ArticleAdapter adapter = this.adapter;
        List list = (List) it;
        adapter.setList(list);
        // Show either the list or the empty layout
        if (adapter.getItemCount() > 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            // The empty layout is looked up inside emptyView; if it is not found there, only the
            // recycler view's visibility changes.
            LinearLayout layout = (LinearLayout) this.emptyView.findViewById(R.id.emptyLayout);
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        } else {
            this.recyclerView.setVisibility(View.GONE);
            LinearLayout layout = (LinearLayout) this.emptyView.findViewById(R.id.emptyLayout);
            if (layout != null) {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    public FavoriteObserver(ArticleAdapter adapter, RecyclerView recyclerView, View emptyView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
