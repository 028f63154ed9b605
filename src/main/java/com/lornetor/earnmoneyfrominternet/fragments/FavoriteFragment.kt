/*
 * Shows the user's bookmarked articles with native ads mixed into the list. onCreateView observes
 * the view-model's favorites stream and hands each result to FavoriteObserver along with the list
 * adapter, the RecyclerView and the root view. It then wraps the adapter in a MoPub ad adapter.
 * Item taps open the details screen, and bookmark taps flip the article's bookmark flag between 0
 * and 1, swap the icon and write the change through the repository.
 */
package com.lornetor.earnmoneyfrominternet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdRendererRegistrar
import app.model.Information
import app.search.adapter.ArticleAdapter
import app.ui.FavoriteObserver
import app.viewmodel.FavoritesViewModel
import com.lornetor.earnmoneyfrominternet.R
import com.lornetor.earnmoneyfrominternet.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

class FavoriteFragment : Fragment(), ArticleAdapter.QuoteItemListener{
    var viewModel: FavoritesViewModel? = null
    var adapter: MoPubRecyclerAdapter? = null

    companion object {
        const val INITIAL = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.VISIBLE
        (activity as MainActivity).supportActionBar?.show()
        // ViewModelProvider(this) scopes this view-model to the fragment, so it survives
        // configuration changes but ends when the fragment goes away.
        viewModel = ViewModelProvider(this).get(FavoritesViewModel::class.java)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        val articleAdapter = ArticleAdapter(this)
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, while the
        // view-model and its data stay alive.
        viewModel?.favorites?.observe(viewLifecycleOwner, FavoriteObserver(articleAdapter,recyclerView,view))
        // Ads sit at combined-list position 2 and then every 7 rows after it: 2, 9, 16 and so on.
        val adPositioning = MoPubNativeAdPositioning.clientPositioning()
        adPositioning.addFixedPosition(2)
        adPositioning.enableRepeatingPositions(7)

        adapter = MoPubRecyclerAdapter(
            requireActivity(), articleAdapter, adPositioning
        )
        AdRendererRegistrar.registerRenderers(
            adapter!!, R.layout.mopub_native_ads_home_details,
            R.layout.admob_native_ads_home_details,
            R.layout.facebook_native_ads_home_details)
        // The RecyclerView gets the ad wrapper, so its positions include ad rows as well as
        // articles.
        recyclerView.adapter = adapter
        adapter?.loadAds("YOUR_AD_UNIT_ID")
        return view
    }

    override fun onDestroyView() {
        adapter?.destroy()
        super.onDestroyView()
    }

    override fun onItemClick(id: Int) {
        val controller = NavHostFragment.findNavController(this)
        val bundle = Bundle()
        bundle.putInt("id", id)
        // Set to false so the details screen knows it was opened from inside the app.
        bundle.putBoolean("comeFromNotification", false)
        controller.navigate(
            R.id.action_favoriteFragment_to_detailsFragment,
            bundle,
            null
        )
    }

    /**
     * Any bookmark value other than 0 counts as bookmarked, so a value of 2 would become 0. The
     * icon changes right away, before the repository update.
     */
    override fun onFavoriteClick(information: Information, favButton: FloatingActionButton) {
        if (information.bookmark == 0) {
            information.bookmark = 1
            favButton.setImageResource(R.drawable.bookmarked)
        } else {
            information.bookmark = 0
            favButton.setImageResource(R.drawable.not_bookmarked)
        }
        // Persisting the change lets the favorites query emit again, so an article that is no
        // longer bookmarked can leave this list.
        viewModel?.repository?.update(information)
    }

}
