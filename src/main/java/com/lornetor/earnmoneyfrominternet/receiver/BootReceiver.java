/*
 * Reads the "ShowDailyNotification" flag from the private "MyPref" preferences on each broadcast
 * received. When the flag is true, it schedules the daily alarm through DailyAlarmHelper. The
 * intent's action is not checked, and a debug line is logged whenever the method completes.
 */
package com.lornetor.earnmoneyfrominternet.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.alarm.DailyAlarmHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

public final class BootReceiver extends BroadcastReceiver {


    public BootReceiver() {
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPreference = Optional.ofNullable(context).map(c-> c.getSharedPreferences("MyPref", Context.MODE_PRIVATE)).orElse(null);
        Boolean showDailyNotification = Optional.ofNullable(sharedPreference).map(preferences -> preferences.getBoolean("ShowDailyNotification", false)).orElse(null);
        // A null context leaves the flag null, and this check then throws before anything is
        // scheduled.
        Intrinsics.checkNotNull(showDailyNotification);

        if(showDailyNotification){
            new DailyAlarmHelper(context).schedule();
        }

        Log.d(ContentValues.TAG, "onReceive: OnReceive From App");

    }
}
