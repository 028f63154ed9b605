/*
 * Exposes the repository's allItems LiveData for observers and keeps the repository public for
 * other calls.
 */
package app.core.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.data.repository.RecipeRepository
import app.model.Information

class BestQuotesViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RecipeRepository(application)

    val items: LiveData<List<Information>> = repository.allItems
}
