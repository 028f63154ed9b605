/*
 * Observer that passes each emitted value, cast to List, straight to the article adapter, with no
 * filtering or visibility changes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.search.adapter.ArticleAdapter;

import java.util.List;

public final class ResultObserver implements Observer {

    public final ArticleAdapter adapter;

    @Override
    public final void onChanged(Object it) {
        this.adapter.setList((List) it);
    }

    public ResultObserver(ArticleAdapter adapter) {
        this.adapter = adapter;
    }
}
