/*
 * Hosts the home and notification fragments in one container and switches between them from a
 * bottom navigation bar. showFragment pushes a back-stack entry named after each fragment's tag,
 * and the next switch uses the top entry to find and hide the visible fragment. Back presses are
 * intercepted: the first shows a toast, and a second within two seconds closes the task and opens
 * the launcher. The floating add button opens a DNS bottom sheet, and enabledBtnAdd enables it
 * only while home is on top. A guided tour of the navigation items runs after a short delay and
 * then hands over to the home fragment's own tour.
 */
package com.example.radarpro.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.radarpro.R
import com.example.radarpro.databinding.MainActivityBinding
import com.example.radarpro.extension.getName
import com.example.radarpro.extension.hideKeyboard
import com.example.radarpro.ui.addDns.AddDnsFragment
import com.example.radarpro.ui.bottom_sheet.BottomSheetAddDns
import com.example.radarpro.ui.home.HomeFragment
import com.example.radarpro.ui.notification.NotificationFragment
import com.example.radarpro.utils.TapTargetViewHelper
import com.example.radarpro.utils.TileManager
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.utils.UserManagerApp
import com.example.radarpro.viewmodel.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Must be assigned before initView, because prepareBottomNavigation reads binding.navigation
     * and binding.btnAdd.
     */
    lateinit var binding: MainActivityBinding
    private var fragHome: Fragment? = null
    private var fragAddDns: Fragment? = null
    private var fragNotification: Fragment? = null

    /**
     * Starts at 0, so the first press always fails the check in onBackPress and only shows the
     * toast.
     */
    private var backPressed: Long = 0
    /**
     * Length of the double-press window, in milliseconds.
     */
    private val timeDelay = 2000
    private var navigation: BottomNavigationView? = null

    @Inject
    lateinit var tapTarget: TapTargetViewHelper

    @Inject
    lateinit var userManager: UserManagerApp

    @Inject
    lateinit var toast: ToastApp

    @Inject
    lateinit var bottomSheet: BottomSheetAddDns

    private val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update the views for as long as this activity is
        // alive.
        binding.lifecycleOwner = this
        initView(savedInstanceState)
        tapTargetView()
    }

    private fun initView(savedInstanceState: Bundle?) {
        prepareBottomNavigation(savedInstanceState)
        // An enabled callback takes over every system back press, so fragment back-stack entries
        // are never popped by back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPress()
            }
        })
        TileManager.update(context)
    }

    // A second back press within timeDelay ms leaves the app
    fun onBackPress() {
        // Example: a press at 10000 stores 10000; a second at 11500 gives 12000 > 11500 and exits;
        // a second at 12500 shows the toast again.
        if (backPressed + timeDelay > System.currentTimeMillis()) {
            // Closes every activity in this task, then sends the user to the launcher with a
            // new-task home intent.
            finishAffinity()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            toast.show(getString(R.string.exit_message))
        }

        // Runs on both branches, so every press restarts the window.
        backPressed = System.currentTimeMillis()
    }

    private fun prepareBottomNavigation(savedInstanceState: Bundle?) {
        navigation = binding.navigation
        binding.btnAdd.setOnClickListener {
            // After the sheet, hides the keyboard and asks the home fragment, if one exists, to
            // recheck its DNS list.
            bottomSheet.show(this) {
                hideKeyboard()
                if (fragHome != null) {
                    (fragHome as HomeFragment).checkReloadDns()
                }
            }
        }
        // Returns true for every item, so the selection highlight moves even for items that no
        // branch handles.
        binding.navigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigationHome -> {
                    showFragment(fragHome)
                    (fragHome as HomeFragment).checkEnabledBtnAdd()
                }
                R.id.navigationNotification -> {
                    showFragment(fragNotification)
                    // The add button stays off while notifications are shown.
                    enabledBtnAdd(false)
                }
            }
            true
        }

        // On a first launch new instances are made. After recreation the fragment manager restores
        // added fragments, so they are found by tag instead of being created twice.
        if (savedInstanceState == null) {
            fragHome = HomeFragment()
            fragNotification = NotificationFragment()
            fragAddDns = AddDnsFragment()
            showFragment(fragHome)
        } else {
            // Each fragment was added under its class name (getName()); the notifications tab may
            // not have been opened yet.
            fragHome = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.name)
            fragNotification = supportFragmentManager.findFragmentByTag(NotificationFragment::class.java.name) ?: NotificationFragment()
            fragAddDns = supportFragmentManager.findFragmentByTag(AddDnsFragment::class.java.name)
        }
    }

    private fun showFragment(fragment: Fragment?) {

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // Notifications slide in from the right and other fragments from the left; the pop
        // animations are the same in both cases.
        fragmentTransaction.setCustomAnimations(
            if (fragment is NotificationFragment) R.anim.slide_in_right else R.anim.slide_in_left,
            if (fragment is NotificationFragment) R.anim.slide_out_left else R.anim.slide_out_right,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )

        // Back-stack entry names equal fragment tags, since both come from it.getName(), so the top
        // entry leads to the visible fragment to hide.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val top = supportFragmentManager.getBackStackEntryAt(
                supportFragmentManager.backStackEntryCount - 1
            ).name
            val topFragment = supportFragmentManager.findFragmentByTag(top)
            if (topFragment != null) fragmentTransaction.hide(topFragment)
        }

        // With a null fragment the transaction is never committed, so the queued hide is dropped
        // too.
        fragment?.let {
            if (it.isAdded) {
                fragmentTransaction.show(it)
            } else {
                // Uses getName() as the tag, which the tag lookups in prepareBottomNavigation and
                // above depend on.
                fragmentTransaction.add(R.id.fragment_container, it, it.getName())
            }
            // Every switch adds one entry, so the top entry always names the fragment just shown.
            fragmentTransaction.addToBackStack(it.getName())
            fragmentTransaction.commit()
        }
    }

    fun enabledBtnAdd(enable: Boolean = true) {
        lifecycleScope.launch {
            // The back stack is read 300 ms after the call, not at the moment of the call.
            delay(300)
            var isEnable = enable
            if (supportFragmentManager.backStackEntryCount > 0) {
                val top = supportFragmentManager.getBackStackEntryAt(
                    supportFragmentManager.backStackEntryCount - 1
                ).name
                val topFragment = supportFragmentManager.findFragmentByTag(top)
                // Example: with enable = true but NotificationFragment on top, the button is
                // disabled; enable = false is never turned back on here.
                if (topFragment != null && topFragment !is HomeFragment) isEnable = false
            }
            binding.btnAdd.isEnabled = isEnable
            // The icon follows the state: ic_add when enabled, ic_add2 when disabled.
            if (isEnable) {
                binding.btnAdd.setImageResource(R.drawable.ic_add)
            } else {
                binding.btnAdd.setImageResource(R.drawable.ic_add2)
            }
        }
    }

    private fun tapTargetView() {
        // Skips the tour when tapTarget reports it for this activity's name.
        if (tapTarget.isShowing(getName())) return
        lifecycleScope.launch {
            // Waits one second before the navigation item views are looked up.
            delay(1000)
            // Shows targets for home, add DNS and notifications in that order. The completion
            // callback uses as?, so it does nothing unless fragHome is a HomeFragment.
            tapTarget
                .addItem(
                    binding.navigation.findViewById(R.id.navigationHome),
                    getString(R.string.tap_target_home_title),
                    getString(R.string.tap_target_home_description)
                )
                .addItem(
                    binding.navigation.findViewById(R.id.navigationAddDns),
                    getString(R.string.tap_target_add_dns_title),
                    getString(R.string.tap_target_add_dns_description)
                )
                .addItem(
                    binding.navigation.findViewById(R.id.navigationNotification),
                    getString(R.string.tap_target_notification_title),
                    getString(R.string.tap_target_notification_description)
                ).show(this@MainActivity, this@MainActivity.getName()) { (fragHome as? HomeFragment)?.runTapTarget() }
        }
    }
}
