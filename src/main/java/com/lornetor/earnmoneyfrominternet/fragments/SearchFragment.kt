/*
 * Shows a searchable list of Information items and opens the detail screen for a tapped one.
 * onCreateView builds the view, hides the bottom navigation and the action bar, puts a
 * SearchAdapter into the RecyclerView, and hands the adapter, the fragment and the root view to a
 * SearchObserver that watches the view model's items. The fragment is itself the adapter's click
 * listener, so taps come back to onItemClick, which navigates with the item's index. A banner ad
 * is loaded when the view is created and destroyed in onDestroyView.
 */
package com.lornetor.earnmoneyfrominternet.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lornetor.earnmoneyfrominternet.R
import com.lornetor.earnmoneyfrominternet.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mopub.mobileads.MoPubView
import app.model.Information
import app.search.adapter.SearchAdapter
import app.ui.SearchObserver
import app.core.common.viewmodel.SearchViewModel

class SearchFragment : Fragment(), SearchAdapter.ItemClickListener {
    private lateinit var searchViewModel: SearchViewModel
    private var bannerView: MoPubView? = null

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.search_fragment, container, false)

        val navView: BottomNavigationView?= activity?.findViewById(R.id.bottomNavigationView)
        // Hidden here and made visible again by TodaysBestFragment. The cast on the next statement
        // assumes the host activity is MainActivity and throws otherwise.
        navView?.visibility = View.GONE

        (activity as MainActivity).supportActionBar?.hide()

        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)

        root.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        root.findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)

        val adapter = SearchAdapter(requireContext(), this)

        root.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not add a second observer on top of the old one.
        searchViewModel.items?.observe(
            viewLifecycleOwner, SearchObserver(adapter, this, root)
        )


        bannerView = root.findViewById(R.id.moPubBannerView)
        bannerView?.adUnitId = "YOUR_MOPUB_BANNER_AD_UNIT_ID"
        bannerView?.loadAd()
        return root
    }

    override fun onDestroyView() {
        // Released before super so the banner goes along with the view that holds it.
        bannerView?.destroy()
        super.onDestroyView()
    }


    override fun onItemClick(information: Information) {
        val navController = findNavController()

        val id: Int = information.index

        // The "id" and "comeFromNotification" keys match onItemClick in TodaysBestFragment. false
        // marks navigation from inside the app.
        val bundle: Bundle = Bundle()
        bundle.putInt("id", id)
        bundle.putBoolean("comeFromNotification", false)
        navController.navigate(R.id.action_searchFragment_to_detailsFragment, bundle)
    }
}
