/*
 * Holds a repository and exposes its savedItems LiveData. The field is read once, at construction,
 * for screens to observe.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.repository.RecipeRepository
import app.model.Information

class FavoritesViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RecipeRepository(application)

    // The bookmarked entries only.
    val favorites: LiveData<List<Information>> = repository.savedItems
}
