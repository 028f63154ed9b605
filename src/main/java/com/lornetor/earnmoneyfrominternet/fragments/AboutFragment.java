/*
 * Builds the about screen: inflates its layout, shows a fixed version line and the launcher icon,
 * and attaches listener objects to the privacy, review and more-apps buttons. It also ties the
 * daily notification switch to the "ShowDailyNotification" flag in the private "MyPref"
 * preferences. It shows the stored value on the switch and hands the editor and preferences to
 * DailyNotificationListener.
 */
package com.lornetor.earnmoneyfrominternet.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lornetor.earnmoneyfrominternet.R;

import app.ui.AboutDeveloperListener;
import app.ui.AboutPrivacyListener;
import app.ui.AboutRateListener;
import app.ui.DailyNotificationListener;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {
    public final static int DEFAULT_FLAG = 0;
    /**
     * Preferences come from the host activity, so without an activity the preferences, editor and
     * flag are all null.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        ((TextView)view.findViewById(R.id.appVersion)).setText("Version : 12.2.0");
        ((ImageView) view.findViewById(R.id.appIcon)).setImageResource(R.mipmap.ic_launcher);

        ((Button) view.findViewById(R.id.policyBtn)).setOnClickListener(new AboutPrivacyListener(this));

        ((Button) view.findViewById(R.id.reviewBtn)).setOnClickListener(new AboutRateListener(this));
        ((Button) view.findViewById(R.id.moreAppsBtn)).setOnClickListener(new AboutDeveloperListener(this));

        Activity activity = getActivity();
        SharedPreferences preferences = activity == null ? null : activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        Switch aSwitch = view.findViewById(R.id.dailyNotificationSwitch);
        // With no stored value the switch starts off, since the default is false.
        Boolean showDailyNotification = preferences == null ? null : preferences.getBoolean("ShowDailyNotification",false);
        // A null flag, which happens only when there is no activity, throws here before the switch
        // is set.
        Intrinsics.checkNotNull(showDailyNotification);
        aSwitch.setChecked(showDailyNotification);
        ((Switch)view.findViewById(R.id.dailyNotificationSwitch)).
                setOnCheckedChangeListener(new DailyNotificationListener(editor, this, preferences));

        return view;
    }
}
