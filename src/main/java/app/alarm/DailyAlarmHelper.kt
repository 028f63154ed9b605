package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.lornetor.earnmoneyfrominternet.receiver.DailyAlarmReceiver

/**
 * Sets and cancels the daily alarm that delivers to DailyAlarmReceiver.
 */
class DailyAlarmHelper(private val context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    // Repeats once a day, the first time a day from now.
    fun schedule() {
        val intent = Intent(context, DailyAlarmReceiver::class.java)
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
            AlarmManager.INTERVAL_DAY,
            pendingIntent(intent)
        )
    }

    fun cancel(intent: Intent) {
        alarmManager.cancel(pendingIntent(intent))
    }

    private fun pendingIntent(intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
