/*
 * Gives the rest of the app one access point to the information table through the InformationDao
 * of the RecipeDatabase singleton. Two LiveData queries, all items by id and bookmarked items, are
 * opened once at construction and kept as fields. One-off reads and writes run through small
 * AsyncTask subclasses. fetchAll starts a task and waits for its result, while update starts a
 * task and returns at once.
 */
package app.data.repository

import android.app.Application
import android.os.AsyncTask
import androidx.lifecycle.LiveData
import app.information.dao.InformationDao
import app.model.Information
import com.lornetor.earnmoneyfrominternet.database_files.database.RecipeDatabase

/**
 * This class abstracts access to the information stored in the app database.
 */
class RecipeRepository(application: Application) {

    private val database: RecipeDatabase
    @JvmField val informationDao: InformationDao

    /**
     * Both streams are created once in init and shared by every observer of this repository.
     */
    val allItems: LiveData<List<Information>>
    val savedItems: LiveData<List<Information>>

    init {
        database = RecipeDatabase.getInstance(application)
        informationDao = database.informationDao()

        allItems = database.informationDao().getAllOrderedById()
        savedItems = database.informationDao().getBookmarked()
    }

    /**
     * Loads one item by id off the main thread; its result type allows null, so callers must
     * handle a missing row.
     */
    class GetByIdTask(
        private val informationDao: InformationDao,
        private val id: Int,
    ) : AsyncTask<Void, Void, Information?>() {
        override fun doInBackground(vararg params: Void?): Information? {
            return informationDao.getByIdDirect(id)
        }
    }

    class GetAllTask(
        private val informationDao: InformationDao,
    ) : AsyncTask<Void, Void, List<Information>>() {
        override fun doInBackground(vararg params: Void?): List<Information> {
            return informationDao.getAllOrderedByIdSync()
        }
    }

    class UpdateTask(
        private val informationDao: InformationDao,
    ) : AsyncTask<Information, Void, Void>() {
        override fun doInBackground(vararg params: Information): Void? {
            informationDao.update(params[0])
            return null
        }
    }

    fun fetchAll(): List<Information>? {
        // get() blocks the calling thread until the background query finishes, so this returns the
        // list synchronously even though the query runs in a task.
        return GetAllTask(informationDao).execute().get()
    }

    /**
     * Saves the given information on a background thread.
     */
    fun update(information: Information) {
        UpdateTask(informationDao).execute(information)
    }
}
