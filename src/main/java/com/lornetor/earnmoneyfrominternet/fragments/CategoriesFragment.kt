/*
 * Builds the category list screen, feeds it from the database and inserts native ads into it.
 * onCreateView shows the bottom navigation and action bar and gets a view-model scoped to this
 * fragment. It observes the categories query through that view-model's repository, sends the
 * results and a fixed list of image addresses to CategoriesAdapter through CategoriesObserver, and
 * wraps that adapter in a MoPub ad adapter. A tap on a category comes back through
 * onCategorySelected and opens the quotes screen, and the search menu item opens search. A
 * back-press callback asks for confirmation before leaving, and onDestroyView frees the ad
 * adapter.
 */
package com.lornetor.earnmoneyfrominternet.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdRendererRegistrar
import app.search.adapter.CategoriesAdapter
import app.ui.CategoriesObserver
import app.ui.DialogCancelListener
import app.ui.ExitConfirmListener
import app.viewmodel.CategoriesViewModel
import com.lornetor.earnmoneyfrominternet.R
import com.lornetor.earnmoneyfrominternet.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.mopub.nativeads.MoPubNativeAdPositioning
import com.mopub.nativeads.MoPubRecyclerAdapter

class CategoriesFragment : Fragment(), CategoriesAdapter.CategorySelectListener {
    
    /**
     * Assigned in onCreateView; ViewModelProvider(this) ties its lifetime to this fragment, so it
     * is not shared with the activity.
     */
    var viewModel: CategoriesViewModel? = null
    /**
     * Kept as a field so onDestroyView can release the ad adapter created for the current view.
     */
    var adapter: MoPubRecyclerAdapter? = null
    companion object {
        const val INITIAL = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        viewModel = ViewModelProvider(this).get(CategoriesViewModel::class.java)
        // ResultFragment hides the bottom navigation, so this screen must show it again when the
        // user returns.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility =
            View.VISIBLE
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
        (activity as MainActivity).supportActionBar?.show()

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        val categoriesAdapter = CategoriesAdapter(this, requireContext())
        // Passed unchanged, in this order, to CategoriesObserver together with the adapter.
        val categoriesImageUrls = arrayListOf(
            ".https://docs.google.com/uc?id=1CS6aFiDfJzopGhK2YL1S5pDKNfuZMBzS",
            ".https://docs.google.com/uc?id=1JElCDupwODo1WXK2_Zxmpw7s4D5IiEHb",
            ".https://docs.google.com/uc?id=12UnVaJo4iHSTQYKxVd_szl2dq29U9ozy",
            ".https://docs.google.com/uc?id=148co41ADnuF_IXL5UnYH0Db65uxay7Vv",
            ".https://docs.google.com/uc?id=157u9fopbv9sAqa87jqvOHHa81WcAHLVr",
            ".https://docs.google.com/uc?id=1v3xmx71Q2KpSXoqkVhLDUHI3-nBGcYZF",
            ".https://docs.google.com/uc?id=1dJwrocB9Ow2LubTpsov_Ik-YG-TNMbz3",
            ".https://docs.google.com/uc?id=1tVTo6zxhQvS-EGOVW7kMxBIWZQSQc0Uc",
            ".https://docs.google.com/uc?id=1UoEgyWyHy3UWkmhZwBQgUnFBbOfepeDa",
            ".https://docs.google.com/uc?id=1KMG5AN5e653QBiwCyBD0SMBC4hLw9gQN",
            ".https://docs.google.com/uc?id=1P93n1NHnp3YC0nyUznkOGSe8_mb0qIjx",
            ".https://docs.google.com/uc?id=1faE1pCP3qe9Ec5G5aRq-FRFb0V-YB4yr",
            ".https://docs.google.com/uc?id=16P3LXE8RCRfEjAtMGawbcwgEOGjKDPUp",
            ".https://docs.google.com/uc?id=1WoECpBderDFM8S_e6VRSdzoZdskIAwsT",
            ".https://docs.google.com/uc?id=16TZbBGYEPtEZowJZa9gG5qwmcEnsfxH-")
        // If the view-model, repository or DAO is null, the safe-call chain skips the observation
        // and the list stays empty. Using viewLifecycleOwner removes the observer when the view is
        // destroyed, so it never updates a dead view.
        viewModel?.repository?.informationDao?.getCategories()?.observe(viewLifecycleOwner, CategoriesObserver(categoriesAdapter,categoriesImageUrls))




        // With client positioning, ads sit at combined-list positions 1 and 6. After the last
        // fixed position they repeat every 5 rows, giving 1, 6, 11, 16 and so on.
        val adPositioning = MoPubNativeAdPositioning.clientPositioning()
        adPositioning.addFixedPosition(1)
        adPositioning.addFixedPosition(6)
        adPositioning.enableRepeatingPositions(5)

        // The RecyclerView gets this wrapper, not categoriesAdapter, so its adapter positions
        // count the ad rows as well.
        adapter = MoPubRecyclerAdapter(requireActivity(), categoriesAdapter, adPositioning)
        // The assignment just above makes the !! non-null. The three layouts select how MoPub,
        // AdMob and Facebook ads are drawn.
        AdRendererRegistrar.registerRenderers(
            adapter!!, R.layout.mopub_native_ads_home_details,
            R.layout.admob_native_ads_home_details,
            R.layout.facebook_native_ads_home_details)

        recyclerView.adapter = adapter
        adapter?.loadAds("YOUR_AD_UNIT_ID")

        // Ask for confirmation before leaving on back press
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Each back press builds a new dialog. Because the callback is enabled and bound to
            // viewLifecycleOwner, back presses stop popping the screen only while this view
            // exists.
            override fun handleOnBackPressed() {
                val builder = AlertDialog.Builder(requireContext())
                // The parent is null because the dialog supplies the container for this view.
                val dialogView = inflater.inflate(R.layout.exit_dialog_fragment, null)
                val cancelBtn = dialogView?.findViewById<MaterialButton>(R.id.cancelBtn)
                val yesBtn = dialogView?.findViewById<MaterialButton>(R.id.yesBtn)
                builder.setView(dialogView)
                val dialog = builder.create()
                cancelBtn?.setOnClickListener(
                    DialogCancelListener(
                        dialog
                    )
                )
                yesBtn?.setOnClickListener(ExitConfirmListener(dialog, this@CategoriesFragment ))
                dialog.show()
            }

        })

        return view
    }

    /**
     * The ad adapter is destroyed before super so it releases its ads while the view still exists.
     */
    override fun onDestroyView() {
        adapter?.destroy()
        super.onDestroyView()
    }

    override fun onCategorySelected(categories: String) {
        // NavController.navigate throws when the action does not start from the current
        // destination, for example after a quick second tap. The exception is printed and the tap
        // is ignored.
        try {
            val controller = NavHostFragment.findNavController(this)
            val bundle = Bundle()
            // The destination reads the category under this exact key, so the two names must
            // match.
            bundle.putString("quotesType", categories)
            controller.navigate(
                R.id.action_categoriesFragment_to_quotesFragment,
                bundle,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.search -> {
                val controller = NavHostFragment.findNavController(this)
                controller.navigate(R.id.action_categoriesFragment_to_searchFragment, Bundle(), null)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Supplies the toolbar menu, including the search item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.toolbar_menu,menu)
    }


}
