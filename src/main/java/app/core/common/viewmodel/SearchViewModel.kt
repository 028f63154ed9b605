/*
 * Exposes only the repository's allItems LiveData; the repository it builds is not kept in a
 * field.
 */
package app.core.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.repository.RecipeRepository
import app.model.Information

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val items: LiveData<List<Information>> = RecipeRepository(application).allItems
}
