/*
 * Binds entries to inflated article_row views and passes taps to a listener. A row tap passes the
 * entry's index, and a bookmark tap passes the entry and its button so the caller can change the
 * icon. setList swaps in a whole new list and redraws every row.
 */
package app.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.Information
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lornetor.earnmoneyfrominternet.R

/**
 * Shows entries as rows with their name, category and bookmark button.
 */
class ArticleAdapter(
    private val listener: QuoteItemListener
) : RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {

    private var items: List<Information> = ArrayList()

    /**
     * Keeps the given list by reference. notifyDataSetChanged rebinds every row because no diff is
     * worked out.
     */
    fun setList(list: List<Information>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.article_row, parent, false)
        return ArticleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface QuoteItemListener {
        fun onItemClick(id: Int)

        fun onFavoriteClick(information: Information, favButton: FloatingActionButton)
    }

    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(information: Information, listener: QuoteItemListener) {
            itemView.findViewById<TextView>(R.id.name).text = information.name
            itemView.findViewById<TextView>(R.id.category).text = information.categories
            val favButton = itemView.findViewById<FloatingActionButton>(R.id.favButton)
            // Any bookmark value other than 0 shows the bookmarked icon.
            favButton.setImageResource(if (information.bookmark == 0) R.drawable.not_bookmarked else R.drawable.bookmarked)
            favButton.setOnClickListener { listener.onFavoriteClick(information, favButton) }
            // Passes the entry's index field, not the adapter position, so sorting or filtering
            // the list does not change which entry opens.
            itemView.setOnClickListener { listener.onItemClick(information.index) }
        }
    }
}
