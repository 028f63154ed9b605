/*
 * Binds category names to category_row views, loads each row's image through ImageLoader and
 * reports the tapped name to the listener. The number of rows comes from lists. imageUrls is read
 * at the same position. Neither field tells the adapter it changed, so whoever sets them must
 * notify it.
 */
package app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.lornetor.earnmoneyfrominternet.R

/**
 * Shows one row per category: its name and the image at the same position in imageUrls.
 */
class CategoriesAdapter(
    private val listener: CategorySelectListener,
    private val context: Context
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    @JvmField
    var lists: List<String> = ArrayList()

    @JvmField
    var imageUrls: List<String> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.category_row, parent, false)
        return CategoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = lists[position]
        holder.itemView.findViewById<TextView>(R.id.categoryName).text = category
        // If imageUrls is shorter than lists, this throws IndexOutOfBoundsException. For example,
        // 6 names with 5 URLs fails when row 5 is bound.
        ImageLoader.load(context, imageUrls[position], holder.itemView.findViewById<ImageView>(R.id.categoryImage))
        holder.itemView.setOnClickListener { listener.onCategorySelected(category) }
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    interface CategorySelectListener {
        fun onCategorySelected(categories: String)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
