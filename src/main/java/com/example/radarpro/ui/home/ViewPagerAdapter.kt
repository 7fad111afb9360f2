/*
 * Serves ViewPager2 a fixed list of fragments already built by the caller, and lets the caller
 * fetch one by page index.
 */
package com.example.radarpro.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.radarpro.ui.BaseFragment

/**
 * Pages over the given fragments, in list order.
 */
class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val list: List<BaseFragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Gives the same instance createFragment handed the pager; an index outside 0 until size
     * throws IndexOutOfBoundsException.
     */
    fun getFragment(position: Int): BaseFragment = list[position]

    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = list[position]
}
