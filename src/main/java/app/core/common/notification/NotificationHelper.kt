/*
 * Registers the channel, builds an intent to MainActivity carrying the entry id and
 * comeFromNotification, wraps it in a PendingIntent and posts under that same id. Posting a second
 * notification with the same id therefore replaces the first.
 */
package app.core.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.lornetor.earnmoneyfrominternet.R
import com.lornetor.earnmoneyfrominternet.activity.MainActivity

/**
 * Posts a notification whose tap opens MainActivity on the details of the entry with that id.
 */
class NotificationHelper(private val context: Context) {
    fun showNotification(title: String, text: String, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists leaves that channel in place, so this
        // can run on every post.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Daily ways", NotificationManager.IMPORTANCE_DEFAULT)
        )
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("id", id)
            .putExtra("comeFromNotification", true)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Using the id as request code gives each entry its own PendingIntent; with a shared code,
        // FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "daily_notification"
    }
}
