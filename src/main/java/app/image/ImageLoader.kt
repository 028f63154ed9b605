package app.image

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import java.net.URL
import java.util.concurrent.Executors

/**
 * Loads images from their URLs off the main thread. A failed load (no network, a bad URL) leaves
 * the view empty.
 */
object ImageLoader {
    private val executor = Executors.newFixedThreadPool(2) { task -> Thread(task).apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(context: Context, url: String?, imageView: ImageView) {
        imageView.setImageDrawable(null)
        // A recycled row may be bound to another URL before this load ends; the tag tells.
        imageView.tag = url
        executor.execute {
            val bitmap = try {
                URL(url).openConnection().run {
                    connectTimeout = 10000
                    readTimeout = 10000
                    getInputStream().use { BitmapFactory.decodeStream(it) }
                }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) {
                mainHandler.post {
                    if (imageView.tag == url) imageView.setImageDrawable(BitmapDrawable(context.resources, bitmap))
                }
            }
        }
    }
}
