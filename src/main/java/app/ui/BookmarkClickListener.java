/*
 * Click handler for the details screen's bookmark button. It flips the entry's bookmark flag
 * between 0 and 1, swaps the button icon to match, and saves the changed entry through the
 * fragment's view model repository. The Information object is mutated in place, so the observer
 * that built this listener holds the same updated instance.
 */
package app.ui;

import android.view.View;

import com.lornetor.earnmoneyfrominternet.R;
import com.lornetor.earnmoneyfrominternet.fragments.DetailsFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.data.repository.RecipeRepository;
import app.model.Information;
import app.viewmodel.DetailsViewModel;

public final class BookmarkClickListener implements View.OnClickListener {

    public final Information information;

    public final View view;

    public final DetailsFragment fragment;

    @Override
    public final void onClick(View it) {
        Information information = this.information;
        View view = this.view;
        DetailsFragment fragment = this.fragment;
        FloatingActionButton button;
        int icon;
        // Toggle the bookmark flag and its icon
        if (information.bookmark == 0) {
            information.bookmark = 1;
            button = (FloatingActionButton) view.findViewById(R.id.bookmarkBtn);
            icon = R.drawable.bookmarked;
        } else {
            information.bookmark = 0;
            button = (FloatingActionButton) view.findViewById(R.id.bookmarkBtn);
            icon = R.drawable.not_bookmarked;
        }
        button.setImageResource(icon);
        // If the view model or its repository is null, the icon and the in-memory flag still
        // change but nothing is saved.
        DetailsViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
            RecipeRepository repository = viewModel.repository;
            if (repository != null) {
                repository.update(information);
            }
        }
    }

    public BookmarkClickListener(Information information, View view, DetailsFragment fragment) {
        this.information = information;
        this.view = view;
        this.fragment = fragment;
    }
}
