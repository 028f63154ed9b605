/*
 * Starts the app once and checks the first screen: the action bar titled Categories, four bottom
 * tabs, the categories fragment, an initialised ad SDK and six category rows. It also prints the
 * title, each row's name and the tab titles as a text picture of the screen.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lornetor.earnmoneyfrominternet.fragments.CategoriesFragment;
import com.mopub.common.MoPub;

import org.junit.Test;

/** J1: the app starts on Categories with its action bar and bottom navigation. */
public class AppStartTest extends AppTestBase {
    @Test
    public void startsOnCategories() {
        start(null);
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Categories", activity.getSupportActionBar().getTitle().toString());
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getMenu();
        assertEquals(4, tabs.size());
        assertTrue(screen() instanceof CategoriesFragment);
        assertNotNull("ad SDK initialised", MoPub.getPersonalInformationManager());

        // rows(6) waits until six items exist, because Room loads them off the main thread.
        RecyclerView list = rows(6);
        StringBuilder shown = new StringBuilder("== " + activity.getSupportActionBar().getTitle() + " ==\n");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.append("  ").append(((TextView) row(list, i).findViewById(R.id.categoryName)).getText()).append('\n');
        }
        // Prints the tabs as "[ A | B | C | D ]", with a bracket before the first and a bar before
        // each later one.
        for (int i = 0; i < tabs.size(); i++) {
            shown.append(i == 0 ? "[ " : " | ").append(tabs.getItem(i).getTitle());
        }
        System.out.println(shown.append(" ]"));
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
