/*
 * Shows either a notification list or a log list in one recycler and lets the user switch between
 * them with a hidden tap gesture. Views are bound in onCreateView, which wires the refresh
 * listener, the link buttons and the tap handlers, then loads the list for the current mode. Error
 * states from the view model's uiState flow are shown as toasts. The tap counter and the mode flag
 * live on the view model and are shared by both gesture handlers.
 */
package com.example.radarpro.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.radarpro.R
import com.example.radarpro.databinding.NotificationFragmentBinding
import com.example.radarpro.extension.openUri
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.viewmodel.NotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment(), SwipeRefreshLayout.OnRefreshListener {

    private val viewModel: NotificationViewModel by viewModels()
    private lateinit var binding: NotificationFragmentBinding

    @Inject
    lateinit var toast: ToastApp

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before initView, since every step there reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        binding.viewModel = viewModel
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model outlives a recreated view, so the leftover tap count and mode are cleared
        // here.
        viewModel.developerCount = 0
        viewModel.developerMode = false
    }

    private fun initView() {
        viewModel.developerMode = false

        binding.refreshLayout.setOnRefreshListener(this)
        setDeveloperMode()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the flow is collected
            // again after the fragment returns to the foreground.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when (it) {
                        is NotificationUiState.Create -> {}
                        is NotificationUiState.Error -> {
                            // Only Error states trigger a toast, and one is shown for each Error
                            // emitted.
                            toast.show(it.exception.message)
                        }
                    }
                }
            }
        }

        binding.btnBale.setOnClickListener {
            // If the link is null or empty, radarGameLink is opened instead; the web and Virasty
            // buttons follow the same rule.
            if (!viewModel.baleLink.isNullOrEmpty()) viewModel.baleLink!!.openUri(requireContext())
            else viewModel.radarGameLink.openUri(requireContext())
        }

        binding.btnWeb.setOnClickListener {
            if (!viewModel.websiteLink.isNullOrEmpty()) viewModel.websiteLink!!.openUri(
                requireContext()
            )
            else viewModel.radarGameLink.openUri(requireContext())
        }

        binding.btnVirasty.setOnClickListener {
            if (!viewModel.virastyLink.isNullOrEmpty()) viewModel.virastyLink!!.openUri(
                requireContext()
            )
            else viewModel.radarGameLink.openUri(requireContext())
        }

        binding.imgLogo.setOnClickListener { checkDeveloperMode() }

        binding.txtLastNews.setOnClickListener { checkClearLogger() }
    }

    // The first tap starts a short window that resets the counter; the fifth tap within it clears the log.
    private fun checkClearLogger() {
        // This counter is shared with checkDeveloperMode, so taps on the logo and on this text add
        // to one count. For example, the first tap at 0 s starts the reset timer, and taps two to
        // five before it fires clear the log. A sixth tap reaches 6 and does nothing until the
        // reset.
        viewModel.developerCount++
        if (viewModel.developerCount == 1)
            lifecycleScope.launch {
                // This text resets after 2 s, while the logo allows 3 s.
                delay(2000)
                viewModel.developerCount = 0
            }
        else if (viewModel.developerCount == 5) {
            viewModel.clearLogger()
            toast.show(R.string.clear_log)
        }
    }

    // The first tap starts a short window that resets the counter; the fifth tap within it toggles developer mode.
    private fun checkDeveloperMode() {
        viewModel.developerCount++
        if (viewModel.developerCount == 1)
            lifecycleScope.launch {
                delay(3000)
                viewModel.developerCount = 0
            }
        else if (viewModel.developerCount == 5) {
            // This toggles the mode, so another five taps switch it back.
            viewModel.developerMode = !viewModel.developerMode
            setDeveloperMode()
            toast.show(R.string.developer_mode)
        }
    }

    private fun setDeveloperMode() {
        if (viewModel.developerMode) {
            // Each mode has its own adapter, and the matching load call fills it.
            binding.recycler.adapter = viewModel.adapterLogger
            viewModel.getLogger()
        } else {
            binding.recycler.adapter = viewModel.adapter
            viewModel.getNotification()
        }
    }

    override fun onRefresh() {
        // The spinner is hidden at once, not when the load finishes.
        binding.refreshLayout.isRefreshing = false
        if (viewModel.developerMode)
            viewModel.getLogger()
        else
            viewModel.getNotification()
    }
}
