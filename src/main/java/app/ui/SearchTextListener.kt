/*
 * Filters the full item list by name each time the search text changes, then passes the matches
 * and the lowercased query to the adapter.
 */
package app.ui

import androidx.appcompat.widget.SearchView
import app.model.Information
import app.search.adapter.SearchAdapter
import java.util.Locale

class SearchTextListener(
    private val items: MutableList<Information>,
    private val adapter: SearchAdapter,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(query: String?): Boolean {
        val lowerQuery = query?.lowercase(Locale.getDefault())
        val filteredModelList: MutableList<Information> = mutableListOf()
        for (model in items) {
            val name = model.name.lowercase(Locale.getDefault())
            // Both sides are lowercased with the default locale, so the match ignores case, and
            // passing the lowercase query on lets the adapter find the same span.
            if (name.contains(lowerQuery!!)) {
                filteredModelList.add(model)
            }
        }
        adapter.filterList(filteredModelList, lowerQuery!!)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves handling of submit to the SearchView.
        return false
    }
}
