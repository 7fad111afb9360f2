/*
 * Builds the home screen as two swipeable tabs, a VPN page and a DNS page, in a ViewPager2 whose
 * tab titles come from a TabLayoutMediator. Each page change stores the index in positionSelected
 * and tells main whether the add button should be enabled. The public check and run methods read
 * that same index to act on the page that is showing. An action on the launching intent can switch
 * tabs and toggle the matching page, and the action is then cleared.
 */
package com.example.radarpro.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.radarpro.R
import com.example.radarpro.databinding.HomeFragmentBinding
import com.example.radarpro.ui.BaseFragment
import com.example.radarpro.ui.home_dns.HomeDnsFragment
import com.example.radarpro.ui.home_vpn.HomeVpnFragment
import com.example.radarpro.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    lateinit var binding: HomeFragmentBinding
    /**
     * Holds the index last reported by onPageSelected and starts at 0, the VPN page, until the
     * pager reports a change.
     */
    var positionSelected = 0
    val viewModel: HomeViewModel by viewModels()
    var homeVpnFragment: HomeVpnFragment = HomeVpnFragment()
    var homeDnsFragment: HomeDnsFragment = HomeDnsFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with data binding so it can read viewModel, and setting
        // lifecycleOwner ties bound observable data to this fragment's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // initView reads the pager and tabs from binding, so binding must be assigned before this
        // call.
        initView()
        return binding.root
    }

    private fun initView() {
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        val tabTitles = arrayOf(
            getString(R.string.radar_plus),
            getString(R.string.dns),
        )
        // Index 0 is the VPN page and index 1 the DNS page; shortcut handling relies on this
        // order.
        // The pages are this fragment's children; pages restored with it are reused, so the held
        // references are the pages shown.
        childFragmentManager.fragments.forEach {
            if (it is HomeVpnFragment) homeVpnFragment = it
            if (it is HomeDnsFragment) homeDnsFragment = it
        }
        val list: List<BaseFragment> = listOf(homeVpnFragment, homeDnsFragment)
        // The pages are managed by childFragmentManager and tied to this fragment's lifecycle,
        // which is why the lookup above can find restored pages.
        val adapter = ViewPagerAdapter(childFragmentManager, lifecycle, list)
        viewPager.adapter = adapter
        val tabConfigurationStrategy =
            TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> tab.text = tabTitles[position] }
        TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@HomeFragment.positionSelected = position
                val fragment = adapter.getFragment(position)
                if (fragment is HomeDnsFragment) {
                    main?.enabledBtnAdd(true)
                } else {
                    main?.enabledBtnAdd(false)
                }
            }
        })
        checkIntentShortcutManager()
    }

    fun checkEnabledBtnAdd() {
        // The cast assumes initView has already installed a ViewPagerAdapter. Before onCreateView
        // runs, the lateinit binding throws when read.
        val adapter = binding.viewPager.adapter as ViewPagerAdapter
        val fragment = adapter.getFragment(positionSelected)
        // This applies the same rule as onPageSelected, so the button can be resynced without a
        // page change.
        main?.enabledBtnAdd(fragment is HomeDnsFragment)
    }

    fun checkReloadDns() {
        val adapter = binding.viewPager.adapter as ViewPagerAdapter
        val fragment = adapter.getFragment(positionSelected)
        // While the VPN page is showing, this does nothing.
        if (fragment is HomeDnsFragment) fragment.reloadDns()
    }

    // Switches to the matching tab and toggles its connection when opened from a shortcut action.
    private fun checkIntentShortcutManager() {
        if (!requireActivity().intent.action.isNullOrBlank()) {
            when (requireActivity().intent.action) {
                "ACTION_ACTIVATE", "ACTION_DEACTIVATE" -> {
                    lifecycleScope.launch {
                        // Each step waits 300 ms inside lifecycleScope, so destroying the fragment
                        // cancels any tab switch or toggle still pending.
                        delay(300)
                        binding.viewPager.setCurrentItem(0)
                        delay(300)
                        // This uses the field, which initView pointed at the restored page when
                        // one existed.
                        homeVpnFragment.autoStartStop()
                    }
                }

                "ACTION_ACTIVATE_DNS", "ACTION_DEACTIVATE_DNS" -> {
                    lifecycleScope.launch {
                        delay(300)
                        binding.viewPager.setCurrentItem(1)
                        delay(300)
                        homeDnsFragment.autoStartStop()
                    }
                }
            }
            // Handled once: a view rebuilt later, or a recreated activity, must not toggle again.
            requireActivity().intent.action = null
        }
    }

    fun runTapTarget() {
        val adapter = binding.viewPager.adapter as ViewPagerAdapter
        val fragment = adapter.getFragment(positionSelected)
        // On the DNS page, nothing happens.
        if (fragment is HomeVpnFragment) fragment.tapTargetView()
    }
}
