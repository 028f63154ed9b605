/*
 * Data-access contract for information rows. Most reads return LiveData, getByIdDirect and
 * getAllOrderedByIdSync return their results directly, and update writes a single row.
 */
package app.information.dao;

import androidx.lifecycle.LiveData;

import app.model.Information;

import java.util.List;

public interface InformationDao {
    LiveData<List<Information>> getBookmarked();

    LiveData<List<Information>> getByCategory(String category);

    void update(Information information);

     LiveData<Information> getLiveById(int id);

    Information getByIdDirect(int id);

    LiveData<List<Information>> getAllOrderedById();

    List<Information> getAllOrderedByIdSync();

    LiveData<List<String>> getCategories();
}
