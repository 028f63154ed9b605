/*
 * Shows a random slice of Information items mixed with native ads, and lets the user bookmark an
 * item or open its detail screen. onCreateView reads the repository's full row count and draws a
 * window from start to end out of it. It gives that window and an ArticleAdapter to a
 * TodaysBestObserver that watches the view model's items. The ArticleAdapter is wrapped in a
 * MoPubRecyclerAdapter that places ads, and the RecyclerView gets that wrapper rather than the
 * item adapter. Clicks come back through ArticleAdapter.QuoteItemListener: onItemClick navigates
 * with the index, and onFavoriteClick flips the bookmark flag and saves it.
 */
package com.lornetor.earnmoneyfrominternet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.earnmoneyfrominternet.R
import com.lornetor.earnmoneyfrominternet.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter
import app.ads.AdRendererRegistrar
import app.model.Information
import app.search.adapter.ArticleAdapter
import app.ui.TodaysBestObserver
import app.core.common.viewmodel.BestQuotesViewModel
import kotlin.jvm.internal.Ref

class TodaysBestFragment : Fragment(), ArticleAdapter.QuoteItemListener {
    /**
     * Row count read on each onCreateView; it bounds the random window drawn below.
     */
    private var itemCount: Int = 0

    companion object {
        const val INITIAL_POSITION = 0

    }

    lateinit var bestQuotesViewModel: BestQuotesViewModel
    private var adapter: MoPubRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.best_quotes_fragment_layout, container, false)


        val navView: BottomNavigationView?= activity?.findViewById(R.id.bottomNavigationView)
        navView?.visibility = View.VISIBLE

        (activity as MainActivity).supportActionBar?.show()

        bestQuotesViewModel = ViewModelProvider(this).get(BestQuotesViewModel::class.java)

        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )

        view.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)


        val layout: CoordinatorLayout = view.findViewById(R.id.layout)

        val itemAdapter = ArticleAdapter(this)

        itemCount = bestQuotesViewModel.repository?.fetchAll()!!.size

        // Pick a random window of items: start in the first half, end in the second half
        var start = (0..itemCount / 2).random()
        val end = (itemCount / 2..itemCount).random()

        // A window narrower than 10 gets start redrawn from 0..end - 10, so it holds ten entries
        // whenever there are 20 or more.
        if (start > end - 10) {
            // With 30 items, start comes from 0..15 and end from 15..30. A draw of start 12 and
            // end 18 fails the check because 12 > 8, so start is redrawn from 0..8.
            start = (0..end - 10).random()
        }

        // start is passed inside an IntRef, a mutable Int holder, while end is passed as a plain
        // value.
        bestQuotesViewModel.items?.observe(
            viewLifecycleOwner,
            TodaysBestObserver(Ref.IntRef().apply { element = start }, end, itemAdapter)
        )


        val positioning: MoPubNativeAdPositioning.MoPubClientPositioning =
            MoPubNativeAdPositioning.clientPositioning()

        // Puts an ad at position 1, then repeats one every 7 positions after it.
        // MoPubRecyclerAdapter lays these ad slots over the items from itemAdapter.
        positioning.addFixedPosition(1)
        positioning.enableRepeatingPositions(7)


        adapter = MoPubRecyclerAdapter(
            requireActivity(),
            itemAdapter,
            positioning
        )

        // Renderers for the three native ad layouts are registered on the wrapping adapter before
        // loadAds requests any ads.
        AdRendererRegistrar.registerRenderers(
            adapter, R.layout.mopub_native_ads_in_result,
            R.layout.admob_native_ads_in_result,
            R.layout.facebook_native_ads_in_result
        )

        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        adapter?.loadAds("YOUR_MOPUB_NATIVE_AD_UNIT_ID")

        return view
    }

    override fun onDestroyView() {
        // The ad-wrapping adapter is destroyed along with the view, before super runs.
        adapter?.destroy()
        super.onDestroyView()
    }

    override fun onItemClick(index: Int) {
        val navController = findNavController()

        val bundle: Bundle = Bundle()
        bundle.putInt("id", index)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(R.id.action_bestQuotesFragment_to_detailsFragment, bundle)
    }


    override fun onFavoriteClick(information: Information, favButton: FloatingActionButton) {
        // Only 0 counts as not bookmarked. Any other stored value is reset to 0 and gets the empty
        // icon.
        if (information.bookmark == 0) {
            information.bookmark = 1
            favButton.setImageResource(R.drawable.bookmarked)
        } else {
            information.bookmark = 0
            favButton.setImageResource(R.drawable.not_bookmarked)
        }


        // The icon changes before the new state is written. update stores the toggled item.
        bestQuotesViewModel.repository?.update(information)
    }


}
