/*
 * Turns a toggle on the about screen into the daily notification setting. Checking it stores true
 * and schedules the daily alarm. Unchecking it stores false and cancels the alarm through an
 * intent for DailyAlarmReceiver. In both cases the stored value is logged afterwards.
 */
package app.ui

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.widget.CompoundButton
import app.alarm.DailyAlarmHelper
import com.lornetor.earnmoneyfrominternet.fragments.AboutFragment
import com.lornetor.earnmoneyfrominternet.receiver.DailyAlarmReceiver

class DailyNotificationListener(
    private val editor: SharedPreferences.Editor?,
    private val fragment: AboutFragment,
    private val preferences: SharedPreferences
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // When editor is null the flag is not written, but the alarm is still scheduled or
            // cancelled.
            editor?.putBoolean("ShowDailyNotification", true)?.apply()
            val dailyAlarmHelper = DailyAlarmHelper(fragment.requireContext())
            dailyAlarmHelper.schedule()
        } else {
            editor?.putBoolean("ShowDailyNotification", false)?.apply()
            val dailyAlarmHelper = DailyAlarmHelper(fragment.requireContext())
            // Cancel the scheduled daily alarm.
            val intent = Intent(fragment.context, DailyAlarmReceiver::class.java)
            Log.d(ContentValues.TAG, "Alarm Cancel: Cancel")
            dailyAlarmHelper.cancel(intent)
        }
        Log.d(
            ContentValues.TAG,
            "ShowDailyNotification: ${preferences.getBoolean("ShowDailyNotification", false)}"
        )
    }
}
