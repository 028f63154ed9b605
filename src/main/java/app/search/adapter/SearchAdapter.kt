/*
 * Shows search results in a RecyclerView and marks, in bold red, the part of each item's name that
 * matches the current query. Callers hand it a filtered list and the query through filterList,
 * which stores both and redraws every row. onBindViewHolder then gives each item, the click
 * listener, the query and the context to the view holder, which fills the card and applies the
 * highlight.
 */
package app.search.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.Information
import com.lornetor.earnmoneyfrominternet.R
import com.google.android.material.card.MaterialCardView
import java.util.ArrayList
import java.util.Locale

class SearchAdapter(
    private val context: Context,
    private val clickListener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the query last passed to filterList and starts empty; each bind reads it to find the
     * text to highlight.
     */
    private var searchString: String
    var items: List<Information>

    init {
        items = ArrayList()
        searchString = ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.search_custom_layout, parent, false
        )
        return SearchViewHolder(itemView)
    }

    /**
     * The cast holds because onCreateViewHolder only creates SearchViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchAdapter.SearchViewHolder).bind(
            this.items[position],
            this.clickListener,
            this.searchString,
            this.context
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Replaces the shown items and remembers the query to highlight.
    fun filterList(newList: List<Information>, searchString: String) {
        this.searchString = searchString
        val list = ArrayList<Information>()
        items = list
        list.addAll(newList)
        // Redraws all rows, because both the list and the highlight query may have changed.
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(information: Information)
    }

    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(
            information: Information,
            listener: ItemClickListener,
            searchString: String,
            context: Context
        ) {
            val mainCard = itemView.findViewById<MaterialCardView>(R.id.mainCard)

            // Setting the listener on every bind makes a recycled card point at its current item,
            // not the one it showed before.
            mainCard.setOnClickListener(OnInfoClick(listener, information))

            val tvType = itemView.findViewById<TextView>(R.id.quotesType)
            tvType.text = information.categories

            val tvText = itemView.findViewById<TextView>(R.id.quotesText)
            tvText.text = information.name

            // The name is lowercased to match a lowercase query, and only the first occurrence is
            // highlighted. For example, the name Online Jobs with query job gives online jobs,
            // startIndex 7 and endIndex 10, so Job is styled.
            val text = information.name.lowercase(Locale.getDefault())
            if (text.contains(searchString)) {
                val startIndex = text.indexOf(searchString)
                val endIndex = startIndex + searchString.length
                val colorStateList =
                    ColorStateList(
                        arrayOf<IntArray?>(IntArray(0)),
                        intArrayOf(ContextCompat.getColor(context, android.R.color.holo_red_dark))
                    )
                val textAppearanceSpan =
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null)
                val spannable = Spannable.Factory.getInstance()
                    .newSpannable(itemView.findViewById<TextView>(R.id.quotesText).text)
                spannable.setSpan(textAppearanceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.quotesText).text = spannable
            }
        }
    }
}
