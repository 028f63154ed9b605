/*
 * Checks the daily notification from end to end, and the boot receiver. The alarm receiver's
 * notification names an entry whose id the tap intent carries, and starting MainActivity with that
 * intent must land on that entry's details. After boot, the daily alarm is scheduled only when
 * ShowDailyNotification in MyPref is true.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lornetor.earnmoneyfrominternet.fragments.DetailsFragment;
import com.lornetor.earnmoneyfrominternet.receiver.BootReceiver;
import com.lornetor.earnmoneyfrominternet.receiver.DailyAlarmReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.data.repository.RecipeRepository;
import app.ui.DetailsFragmentArgs;

/** J9 the daily notification and J10 the reboot. */
public class NotificationTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dailyAlarmPostsAnEntryWhoseTapOpensItsDetails() {
        new DailyAlarmReceiver().onReceive(app, new Intent());
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // One onReceive posts exactly one notification.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Found New Ways", notification.extras.getString(Notification.EXTRA_TITLE));
        String name = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        int id = tap.getIntExtra("id", 0);
        // The text must be that entry's name. A missing id reads as 0, which no shipped entry has,
        // so get() would throw.
        assertEquals(name, new RecipeRepository(app).fetchAll().stream().filter(e -> e.index == id).findFirst().get().name);

        // Starting with the saved tap intent replays the notification path in
        // MainActivity.onCreate.
        start(tap);
        waitFor(() -> screen() instanceof DetailsFragment && screen().isResumed());
        DetailsFragmentArgs args = DetailsFragmentArgs.fromBundle(screen().requireArguments());
        assertEquals(id, args.id);
        assertTrue(args.comeFromNotification);
        TextView shown = screen().requireView().findViewById(R.id.name);
        // The details screen loads the name asynchronously, so the test waits for the text instead
        // of reading it once.
        waitFor(() -> name.equals(shown.getText().toString()));
    }

    @Test
    public void bootReschedulesOnlyWhenTheSwitchIsOn() {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // With the preference unset, no alarm is scheduled.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());

        app.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("ShowDailyNotification", true).commit();
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The scheduled alarm's broadcast intent must target DailyAlarmReceiver.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(DailyAlarmReceiver.class.getName(), fired.getComponent().getClassName());
    }
}
