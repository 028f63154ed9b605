package app.search.adapter

import android.view.View
import app.model.Information

/**
 * Reports a tap on a search result card with the entry it shows.
 */
class OnInfoClick(
    private val listener: SearchAdapter.ItemClickListener,
    private val information: Information
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.onItemClick(information)
    }
}
