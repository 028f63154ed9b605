/*
 * Lists the articles of one category, chosen through the navigation argument quotesType, with
 * native ads mixed in. onCreateView hides the bottom navigation, uses the category name as the
 * action-bar title, observes the DAO's by-category query through ResultObserver and wraps the list
 * adapter in a MoPub ad adapter. Item taps open the details screen, bookmark taps toggle and save
 * the article's bookmark flag, and the action bar's home button acts as a back press.
 */
package com.lornetor.earnmoneyfrominternet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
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
import app.ui.ResultFragmentArgs
import app.ui.ResultObserver
import app.viewmodel.ResultViewModel
import com.lornetor.earnmoneyfrominternet.R
import com.lornetor.earnmoneyfrominternet.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

class ResultFragment : Fragment(), ArticleAdapter.QuoteItemListener{
    var viewModel: ResultViewModel? = null
    var adapter: MoPubRecyclerAdapter? = null

    companion object {
        const val INITIAL = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.quotes_fragment_layout, container, false)
        viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
        // Hidden on this screen; CategoriesFragment and FavoriteFragment show it again when they
        // are displayed.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.GONE
        // requireArguments throws if the fragment was opened without arguments, so this screen
        // must always be reached through a navigation action that carries quotesType.
        val quotesType = ResultFragmentArgs.fromBundle(requireArguments())
        (activity as MainActivity).supportActionBar?.title = quotesType.quotesType
        (activity as MainActivity).supportActionBar?.show()

        // Needed so the home button press reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        recyclerView.setHasFixedSize(true)

        val articleAdapter = ArticleAdapter(this)

        // The same category string that titles the action bar filters the query. A null anywhere
        // in the safe-call chain leaves the list empty.
        viewModel?.repository?.informationDao?.getByCategory(quotesType.quotesType)?.observe(viewLifecycleOwner, ResultObserver(articleAdapter))

        // Ads sit at combined-list position 2 and then every 7 rows: 2, 9, 16 and so on.
        val adPositioning = MoPubNativeAdPositioning.clientPositioning()
        adPositioning.addFixedPosition(2)
        adPositioning.enableRepeatingPositions(7)

        adapter = MoPubRecyclerAdapter(
            requireActivity(), articleAdapter, adPositioning
        )
        // These result-specific layouts decide how each ad network's ads look on this screen.
        AdRendererRegistrar.registerRenderers(
            adapter!!, R.layout.mopub_native_ads_in_result,
            R.layout.admob_native_ads_in_result,
            R.layout.facebook_native_ads_in_result)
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
        bundle.putBoolean("comeFromNotification", false)
        // Same argument keys as in FavoriteFragment, so the details screen gets the article id and
        // knows it was not opened from a notification.
        controller.navigate(
            R.id.action_resultFragment_to_detailsFragment, bundle, null
        )
    }

    /**
     * Any bookmark value other than 0 counts as bookmarked and becomes 0. The icon changes before
     * the repository write.
     */
    override fun onFavoriteClick(information: Information, favButton: FloatingActionButton) {
        if (information.bookmark == 0) {
            information.bookmark = 1
            favButton.setImageResource(R.drawable.bookmarked)
        } else {
            information.bookmark = 0
            favButton.setImageResource(R.drawable.not_bookmarked)
        }
        viewModel?.repository?.update(information)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // android.R.id.home is the action bar's up button. It is routed to the activity's back
            // handling, so it leaves this screen the same way the system back button does.
            android.R.id.home -> {
                activity?.onBackPressed()
                true
            }
            else -> false
        }
    }
}
