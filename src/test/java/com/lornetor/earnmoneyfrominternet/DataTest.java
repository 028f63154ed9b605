/*
 * Checks the database as first created from the shipped rows, plus the DAO's LiveData queries,
 * with each test on a new file. value observes a LiveData forever and waits for its first
 * emission, returning it even when that emission is null.
 */
package com.lornetor.earnmoneyfrominternet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.data.repository.RecipeRepository;
import app.information.dao.InformationDao;
import app.model.Information;

/** The database, its shipped rows and the DAO's queries. */
public class DataTest extends AppTestBase {
    private final RecipeRepository repository = new RecipeRepository(RuntimeEnvironment.getApplication());
    private final InformationDao dao = repository.informationDao;

    @SuppressWarnings("unchecked")
    private static <T> T value(LiveData<T> data) {
        // seen[1] marks that a value arrived, so a null emission still ends the wait.
        Object[] seen = {null, null};
        data.observeForever(value -> {
            seen[0] = value;
            seen[1] = true;
        });
        waitFor(() -> seen[1] != null);
        return (T) seen[0];
    }

    @Test
    public void shippedRowsLoadOnFirstCreation() {
        List<Information> all = repository.fetchAll();
        // fetchAll returns the 30 rows by descending index: row 0 has index 30 and row 29 has
        // index 1.
        assertEquals(30, all.size());
        for (int i = 0; i < 30; i++) {
            Information entry = all.get(i);
            assertEquals("newest first", 30 - i, entry.index);
            assertEquals(0, entry.bookmark);
            assertTrue(entry.name.length() > 0 && entry.details.length() > 0 && entry.imageUrl.startsWith("https://"));
        }
        Map<String, Long> perCategory = all.stream().collect(Collectors.groupingBy(e -> e.categories, Collectors.counting()));
        assertEquals(6, perCategory.size());
        assertTrue(perCategory.values().stream().allMatch(count -> count >= 3));
        // Exactly one shipped entry has an empty button link, which loads as an empty string
        // rather than null.
        assertEquals(1, all.stream().filter(e -> e.buttonLink.isEmpty()).count());
    }

    @Test
    public void queriesFollowTheSavedBookmark() throws Exception {
        // No entry starts bookmarked, so the saved list begins empty.
        assertEquals(List.of(), value(dao.getBookmarked()));
        // execute().get() blocks until the lookup finishes.
        Information entry = new RecipeRepository.GetByIdTask(dao, 7).execute().get();
        assertEquals("Product Testing", entry.name);
        assertEquals(7, entry.index);
        entry.bookmark = 1;
        repository.update(entry);
        repository.fetchAll();

        List<Information> saved = value(dao.getBookmarked());
        assertEquals(List.of(entry), saved);
        assertEquals(7, saved.get(0).index);
        assertEquals(entry, value(dao.getLiveById(7)));
        List<Information> surveys = value(dao.getByCategory("Online Surveys"));
        assertEquals(5, surveys.size());
        assertTrue(surveys.stream().allMatch(e -> e.categories.equals("Online Surveys")));
        assertEquals(List.of("Freelancing", "Online Surveys", "Content Creation", "Online Teaching", "Selling Online", "Remote Work"),
                value(dao.getCategories()));

        // An unknown id gives null from both the task and the LiveData query, not an exception.
        assertNull(new RecipeRepository.GetByIdTask(dao, 999).execute().get());
        assertNull(value(dao.getLiveById(999)));
    }
}
