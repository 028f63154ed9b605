/*
 * Only holds a repository, built once when the view model is created.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.repository.RecipeRepository

class CategoriesViewModel(application: Application) : AndroidViewModel(application) {
    val repository = RecipeRepository(application)
}
