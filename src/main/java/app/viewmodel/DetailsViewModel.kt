/*
 * Only holds a repository, which @JvmField exposes to Java as a plain field.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.repository.RecipeRepository

class DetailsViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository = RecipeRepository(application)
}
