/*
 * Drives the app's screens under Robolectric: each test starts MainActivity through start, then
 * clicks views, menu items and bottom tabs. Assertions check the records read straight from
 * RecipeRepository, so bookmarks set through the UI are confirmed in storage. Robolectric shadows
 * are used to inspect started intents, scheduled alarms and dialogs. Before asserting, steps poll
 * with waitFor until the expected fragment is resumed or a view shows the expected state. The
 * private helpers are shared by all tests: entry looks up a record by index, tab switches screens
 * and waits, and openedDetails waits for a loaded details screen.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornetor.earnmoneyfrominternet.activity.MainActivity;
import com.lornetor.earnmoneyfrominternet.fragments.AboutFragment;
import com.lornetor.earnmoneyfrominternet.fragments.CategoriesFragment;
import com.lornetor.earnmoneyfrominternet.fragments.DetailsFragment;
import com.lornetor.earnmoneyfrominternet.fragments.FavoriteFragment;
import com.lornetor.earnmoneyfrominternet.fragments.ResultFragment;
import com.lornetor.earnmoneyfrominternet.fragments.SearchFragment;
import com.lornetor.earnmoneyfrominternet.fragments.TodaysBestFragment;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.stream.Collectors;

import app.ads.AdsState;
import app.data.repository.RecipeRepository;
import app.model.Information;
import app.ui.DetailsFragmentArgs;

/** J2 to J8 and J11, each from the app's start. */
public class ScreensTest extends AppTestBase {
    /**
     * Builds a new RecipeRepository on every call, so each assertion sees what is stored after the
     * latest UI action.
     */
    private List<Information> entries() {
        return new RecipeRepository(activity.getApplication()).fetchAll();
    }

    private Information entry(int id) {
        // get() throws NoSuchElementException when no record has this index, which fails the test.
        return entries().stream().filter(information -> information.index == id).findFirst().get();
    }

    private String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // view does not contain it.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void tab(int id, Class<?> screenClass) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(id);
        // Waits for the type and isResumed together, so the next step never acts on a screen that
        // is still starting.
        waitFor(() -> screenClass.isInstance(screen()) && screen().isResumed());
    }

    private View openedDetails(int id) {
        waitFor(() -> screen() instanceof DetailsFragment && screen().isResumed());
        // Confirms that the navigation argument carries the expected record id before any content
        // is checked.
        assertEquals(id, DetailsFragmentArgs.fromBundle(screen().requireArguments()).id);
        View view = screen().requireView();
        // A non-empty name marks the record as loaded; callers then query the returned root view.
        waitFor(() -> text(view, R.id.name).length() > 0);
        return view;
    }

    @Test
    public void categoryShowsItsEntriesAndBookmarksOne() {
        start(null);
        // Clicks the second category row; the title assertion below expects it to be Online
        // Surveys.
        row(rows(6), 1).performClick();
        waitFor(() -> screen() instanceof ResultFragment);
        assertEquals("Online Surveys", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = rows(5);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // Checks that each of the five rows carries the category named in the title.
            assertEquals("Online Surveys", text(row(list, i), R.id.category));
        }
        String name = text(row(list, 0), R.id.name);
        row(list, 0).findViewById(R.id.favButton).performClick();
        // Exactly one stored record is bookmarked afterwards, and it is the clicked one; this
        // relies on no record being bookmarked at start.
        assertEquals(List.of(name), entries().stream().filter(e -> e.bookmark == 1).map(e -> e.name).collect(Collectors.toList()));

        // The action bar's up button leads back to the category list.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        waitFor(() -> screen() instanceof CategoriesFragment);
    }

    @Test
    public void detailsBookmarkAndGoAndGoHiddenWithoutLink() {
        start(null);
        row(rows(6), 0).performClick();
        waitFor(() -> screen() instanceof ResultFragment);
        // The list shows names, not ids, so the record's index is found by matching the first
        // row's name.
        int id = entries().stream().filter(e -> e.name.equals(text(row(rows(5), 0), R.id.name))).findFirst().get().index;
        row(rows(5), 0).performClick();
        View view = openedDetails(id);
        Information shown = entry(id);
        assertEquals(shown.name, text(view, R.id.name));
        assertEquals(shown.details, text(view, R.id.details));

        view.findViewById(R.id.goBtn).performClick();
        Intent go = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals(shown.buttonLink, go.getDataString());
        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, so the second click must start nothing and must not throw.
        // It is switched off again so later clicks are unaffected.
        shadowOf(activity.getApplication()).checkActivities(true);
        view.findViewById(R.id.goBtn).performClick();
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
        shadowOf(activity.getApplication()).checkActivities(false);
        // Bookmark toggles: the first click stores 1 and the second stores 0.
        view.findViewById(R.id.bookmarkBtn).performClick();
        assertEquals(1, entry(id).bookmark);
        view.findViewById(R.id.bookmarkBtn).performClick();
        assertEquals(0, entry(id).bookmark);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        waitFor(() -> screen() instanceof ResultFragment);

        // Restarts the app with a notification intent carrying record 27; the test expects it to
        // open that record's details directly.
        start(new Intent(activity, MainActivity.class).putExtra("id", 27).putExtra("comeFromNotification", true));
        // Record 27 has an empty link, so Go must be hidden.
        assertEquals("", entry(27).buttonLink);
        assertEquals(View.GONE, openedDetails(27).findViewById(R.id.goBtn).getVisibility());
    }

    @Test
    public void favoritesListBookmarkedEntriesOnly() {
        start(null);
        tab(R.id.favoriteFragment, FavoriteFragment.class);
        View empty = screen().requireView().findViewById(R.id.emptyLayout);
        // With no record bookmarked yet, the empty-state layout is visible.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        Information saved = entry(12);
        saved.bookmark = 1;
        // The bookmark is written through the repository, not the UI, so the list must pick up a
        // change in storage by itself.
        new RecipeRepository(activity.getApplication()).update(saved);
        RecyclerView list = rows(1);
        waitFor(() -> empty.getVisibility() == View.GONE);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(saved.name, text(row(list, 0), R.id.name));

        row(list, 0).performClick();
        openedDetails(12);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> screen() instanceof FavoriteFragment && screen().isResumed());

        // Views are looked up again after going back, because the ones found before opening
        // details need not be the ones now shown.
        RecyclerView again = rows(1);
        row(again, 0).findViewById(R.id.favButton).performClick();
        View emptyAgain = screen().requireView().findViewById(R.id.emptyLayout);
        // Unbookmarking from the list must empty both the adapter and bring back the empty layout;
        // both are awaited before the stored value is checked.
        waitFor(() -> emptyAgain.getVisibility() == View.VISIBLE && again.getAdapter().getItemCount() == 0);
        assertEquals(0, entry(12).bookmark);
    }

    @Test
    public void todaysBestShowsTenEntries() {
        start(null);
        // The window is drawn anew each time the screen opens: it must always hold ten entries.
        for (int i = 0; i < 6; i++) {
            tab(R.id.bestQuotesFragment, TodaysBestFragment.class);
            assertEquals(10, rows(10).getAdapter().getItemCount());
            tab(R.id.categoriesFragment, CategoriesFragment.class);
        }
        // One more opening after the loop: its first row is matched to a record by name, then
        // bookmarked and opened.
        tab(R.id.bestQuotesFragment, TodaysBestFragment.class);
        RecyclerView list = rows(10);
        assertEquals(10, list.getAdapter().getItemCount());
        String name = text(row(list, 0), R.id.name);
        int id = entries().stream().filter(e -> e.name.equals(name)).findFirst().get().index;
        row(list, 0).findViewById(R.id.favButton).performClick();
        assertEquals(1, entry(id).bookmark);
        row(list, 0).performClick();
        openedDetails(id);
    }

    @Test
    public void searchFiltersNamesAndMarksTheMatch() {
        start(null);
        // The search menu item opens a screen that hides the action bar.
        shadowOf(activity).clickMenuItem(R.id.search);
        waitFor(() -> screen() instanceof SearchFragment);
        assertFalse(activity.getSupportActionBar().isShowing());
        RecyclerView list = rows(30);
        SearchView searchView = screen().requireView().findViewById(R.id.search_view);
        assertEquals("YOUR_MOPUB_BANNER_AD_UNIT_ID", ((MoPubView) screen().requireView().findViewById(R.id.moPubBannerView)).getAdUnitId());

        // Matching ignores case, so "ONLINE" matches three names.
        searchView.setQuery("ONLINE", false);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        TextView name = row(list, 1).findViewById(R.id.quotesText);
        assertEquals("Create an Online Course", name.getText().toString());
        Spanned marked = (Spanned) name.getText();
        TextAppearanceSpan span = marked.getSpans(0, marked.length(), TextAppearanceSpan.class)[0];
        // "Create an " is 10 characters and "Online" is 6, so the bold span covers indexes 10 to
        // 16, with the end exclusive.
        assertEquals(10, marked.getSpanStart(span));
        assertEquals(16, marked.getSpanEnd(span));
        assertEquals(android.graphics.Typeface.BOLD, span.getTextStyle());

        // A query with no match empties the list. The next query must refill it, so each query
        // filters the full set again.
        searchView.setQuery("no such way", false);
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        searchView.setQuery("wri", false);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The click goes to mainCard inside the row; the first match for "wri" is record 15.
        row(list, 0).findViewById(R.id.mainCard).performClick();
        openedDetails(15);
    }

    @Test
    public void aboutButtonsOpenLinksAndSwitchSchedulesAlarm() {
        start(null);
        tab(R.id.aboutFragment, AboutFragment.class);
        View view = screen().requireView();
        assertEquals("Version : 12.2.0", text(view, R.id.appVersion));
        int[] buttons = {R.id.policyBtn, R.id.reviewBtn, R.id.moreAppsBtn};
        String[] links = {activity.getString(R.string.privacy_policy_link),
                "https://play.google.com/store/apps/details?id=com.example.earnmoneyfrominternet",
                "https://play.google.com/store/apps/developer?id=Sample+Studio"};
        // Each button is clicked twice. The first click checks its ACTION_VIEW link; the second,
        // with checkActivities(true) and no resolving activity, must not throw.
        for (int i = 0; i < 3; i++) {
            view.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
            shadowOf(activity.getApplication()).checkActivities(true);
            view.findViewById(buttons[i]).performClick();
            shadowOf(activity.getApplication()).checkActivities(false);
        }

        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Switch daily = view.findViewById(R.id.dailyNotificationSwitch);
        assertFalse(daily.isChecked());
        daily.setChecked(true);
        // Each preference read passes the opposite default, so a missing key fails the assertion.
        assertTrue(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("ShowDailyNotification", false));
        // Turning the switch on must schedule an alarm that repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).getNextScheduledAlarm().getIntervalMs());
        daily.setChecked(false);
        assertFalse(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("ShowDailyNotification", true));
        // Turning the switch off must clear every scheduled alarm, not just the flag.
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void backOnCategoriesAsksBeforeLeaving() {
        start(null);
        // Back on the category screen opens a confirm dialog instead of leaving; Cancel dismisses
        // it and keeps the activity running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Yes finishes the activity and sets AdsState.appClosed.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yesBtn).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AdsState.appClosed);
    }
}
