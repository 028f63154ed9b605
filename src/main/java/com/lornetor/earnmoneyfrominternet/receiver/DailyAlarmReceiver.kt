/*
 * On an alarm broadcast, picks a random Information row, shows a notification titled with a fixed
 * text and carrying the row's name and id, then tells in-app listeners to refresh. The row is
 * loaded through RecipeRepository.GetByIdTask and waited on with get(), so onReceive blocks until
 * the row arrives.
 */
package com.lornetor.earnmoneyfrominternet.receiver

import android.content.BroadcastReceiver
import android.content.ContentValues.TAG
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lornetor.earnmoneyfrominternet.MyApplication
import app.data.repository.RecipeRepository
import app.model.Information
import app.core.common.notification.NotificationHelper

class DailyAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {

        var information: Information? = null

        try {
            val application = context!!.applicationContext as MyApplication
            val repository = RecipeRepository(application)

            val rowCount = repository.fetchAll()!!.size

            // Ids are drawn from 1..rowCount. With no rows the range is empty, random() throws,
            // and the catch below handles it.
            val id = (1..rowCount).random()

            information = RecipeRepository.GetByIdTask(repository.informationDao, id).execute().get()

            val notificationHelper = NotificationHelper(context)

            notificationHelper.showNotification("Found New Ways", information?.name!!, id)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Sent whether or not the notification step succeeded, and LocalBroadcastManager delivers
        // it only within this process.
        val refreshIntent = Intent("BROADCAST_REFRESH")
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(refreshIntent)
        }
        Log.d(TAG, "ALARM Receive: FROM REMINDER RECIPES ON ALARM METHOD")

    }
}
