/*
 * Gives each UI test fresh process state and helpers for asynchronous work. Before each test it
 * closes and deletes the singleton database and resets the static ad flags. start launches
 * MainActivity. screen, rows and row find the current fragment, its list and a bound row, each
 * waiting through waitFor.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetor.earnmoneyfrominternet.activity.MainActivity;
import com.lornetor.earnmoneyfrominternet.database_files.database.RecipeDatabase;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubInterstitial;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdsState;

/** Starts the app as Android would and waits for Room, which answers on its own threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;

    @Before
    public void resetProcessState() throws Exception {
        // One database per process: each test has a new process, so a new database.
        Field instance = RecipeDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Reflection reads the private static singleton. On the first test it is null and nothing
        // needs closing.
        RecipeDatabase old = (RecipeDatabase) instance.get(null);
        if (old != null) {
            // The reused application context may still point at the last test's file.
            File file = new File(old.getOpenHelper().getWritableDatabase().getPath());
            old.close();
            // Deleting the file makes the next getInstance create it again, which reloads the
            // shipped rows with no bookmarks.
            SQLiteDatabase.deleteDatabase(file);
            instance.set(null, null);
        }
        // These flags are static, so they are reset to: ads allowed, no countdown, no app-closed
        // flag, no consent request and no interstitial fill.
        AdsState.adsAllowed = true;
        AdsState.countdownTimer = null;
        AdsState.appClosed = false;
        PersonalInfoManager.askForConsent(false);
        MoPubInterstitial.fill(false);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Runs up to 300 rounds, each moving looper time on by 20 ms and sleeping 10 ms. The sleep
        // gives Room's threads time to finish, and the idle delivers what they posted to the main
        // thread.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        activity = controller.setup().get();
        // The condition is already true, so the loop body never runs and this call only passes its
        // assert.
        waitFor(() -> true);
        return activity;
    }

    protected Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination the NavHostFragment currently shows.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen's list once it shows at least that many rows. */
    protected RecyclerView rows(int atLeast) {
        RecyclerView list = screen().requireView().findViewById(R.id.recyclerView);
        // Math.min(atLeast, 1) also requires one laid-out child, except that rows(0) requires
        // none.
        waitFor(() -> list.getAdapter().getItemCount() >= atLeast && list.getChildCount() >= Math.min(atLeast, 1));
        return list;
    }

    protected static View row(RecyclerView list, int position) {
        // Scrolling first gets the row laid out and bound, so a holder exists even for positions
        // that start off screen.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
