/*
 * Connects the action bar and the bottom navigation to one NavController and starts the consent
 * manager. When launched from the daily notification, it navigates straight to the details screen,
 * using the launch intent's extras as the arguments.
 */
package com.lornetor.earnmoneyfrominternet.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ads.MoPubConsentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lornetor.earnmoneyfrominternet.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The four bottom tabs are top level; every other screen shows an up arrow.
        val appBarConfiguration = AppBarConfiguration.Builder(
            R.id.categoriesFragment, R.id.bestQuotesFragment, R.id.favoriteFragment, R.id.aboutFragment
        ).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.bottomNavigationView), navController)

        MoPubConsentManager().initialize(this, "YOUR_AD_UNIT_ID")

        // Started from the daily notification: open that entry's details.
        if (savedInstanceState == null && intent.getBooleanExtra("comeFromNotification", false)) {
            // The extras already hold id and comeFromNotification under the keys
            // DetailsFragmentArgs reads. On recreation savedInstanceState is non-null, so the
            // details screen is not pushed a second time.
            navController.navigate(R.id.detailsFragment, intent.extras)
        }
    }
}
