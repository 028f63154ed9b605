/*
 * Fills the details screen each time the observed entry changes. It sets the name and details
 * text, loads the image through the shared ImageLoader, and shows the bookmark icon that matches
 * the flag. It then wires the bookmark and go buttons to fresh listeners bound to this entry.
 * Because the listeners are replaced on every emission, clicks act on the latest Information
 * instance.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.image.ImageLoader;
import app.model.Information;

import com.lornetor.earnmoneyfrominternet.R;
import com.lornetor.earnmoneyfrominternet.fragments.DetailsFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DetailsObserver implements Observer {

    public final View view;

    public final DetailsFragment fragment;

    @Override
    public final void onChanged(Object it) {
        View view = this.view;
        DetailsFragment fragment = this.fragment;
        Information information = (Information) it;
        ((TextView) view.findViewById(R.id.name)).setText(information.name);
        ((TextView) view.findViewById(R.id.details)).setText(information.details);
        ImageLoader loader = ImageLoader.INSTANCE;
        // requireContext throws if the fragment is no longer attached, so this method must only
        // run while the fragment is added.
        Context context = fragment.requireContext();
        String imageUrl = information.imageUrl;
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        loader.load(context, imageUrl, imageView);
        FloatingActionButton button;
        int icon;
        // 0 shows the empty icon and any other value shows the filled one, the same reading the
        // toggle listener uses.
        if (information.bookmark == 0) {
            button = (FloatingActionButton) view.findViewById(R.id.bookmarkBtn);
            icon = R.drawable.not_bookmarked;
        } else {
            button = (FloatingActionButton) view.findViewById(R.id.bookmarkBtn);
            icon = R.drawable.bookmarked;
        }
        button.setImageResource(icon);
        ((FloatingActionButton) view.findViewById(R.id.bookmarkBtn)).setOnClickListener(new BookmarkClickListener(information, view, fragment));
        // Hide the go button when there is no link
        if (information.buttonLink.length() == 0) {
            ((Button) view.findViewById(R.id.goBtn)).setVisibility(View.GONE);
        }
        ((Button) view.findViewById(R.id.goBtn)).setOnClickListener(new GoClickListener(information, fragment));
    }

    public DetailsObserver(View view, DetailsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
