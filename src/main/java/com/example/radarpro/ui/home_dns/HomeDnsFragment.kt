/*
 * Fragment screen that turns a DNS service on and off and mirrors its state in the start button
 * and selector. onCreateView binds the view model, asks for notification permission and sets up
 * two collectors and the click handlers. The view model's UI state drives error toasts, and the
 * DNS utility's service state drives the button images. Tapping start either deactivates, asks for
 * VPN consent, offers to stop an active WireGuard tunnel, or activates directly. onResume reloads
 * the DNS selection once onViewCreated has set isViewCreated.
 */
package com.example.radarpro.ui.home_dns

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.radarpro.R
import com.example.radarpro.databinding.HomeDnsFragmentBinding
import com.example.radarpro.extension.getName
import com.example.radarpro.services.dns.DnsService
import com.example.radarpro.utils.DialogApp
import com.example.radarpro.utils.ServiceState
import com.example.radarpro.utils.TapTargetViewHelper
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.viewmodel.HomeDnsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeDnsFragment : Hilt_HomeDnsFragment() {

    val viewModel by viewModels<HomeDnsViewModel>()

    lateinit var binding: HomeDnsFragmentBinding

    @Inject
    lateinit var tapTarget: TapTargetViewHelper

    @Inject
    lateinit var dialog: DialogApp

    @Inject
    lateinit var toast: ToastApp

    /**
     * Stays false until onViewCreated runs, so reloadDns does nothing before the view exists;
     * nothing here resets it to false.
     */
    private var isViewCreated: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_dns, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Only requests on Android 13+ when the permission is not yet granted; the start button
        // repeats this check on every tap.
        requestNotificationPermission()
        initView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
    }

    override fun onResume() {
        super.onResume()
        main?.enabledBtnAdd(true)
        reloadDns()
    }

    private fun initView() {
        tapTargetView()

        // Collection is tied to the view lifecycle: it is cancelled below STARTED and restarted on
        // return, so no UI work runs against a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    when (it) {
                        is HomeDnsUiState.Create -> {}

                        is HomeDnsUiState.Error -> toast.show(it.exception.message)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.dnsUtil.state.collect {
                    when (it) {
                        is ServiceState.Disconnect -> {
                            // On disconnect the visuals reset first, then the view model restores
                            // the last active DNS selection.
                            runDisconnectAnim()
                            viewModel.setLastActiveDns()
                        }

                        is ServiceState.Connecting -> {
                            runConnectingAnim()
                        }

                        is ServiceState.Connected -> {
                            runConnectedAnim()
                        }
                    }
                }
            }
        }

        binding.btnStart.setOnClickListener {
            requestNotificationPermission()
            // The order of branches matters. An active service is simply stopped. Otherwise
            // VpnService.prepare returns an intent while user consent is still needed and null
            // once granted. The WireGuard conflict is checked only on the null path, and the
            // consent result callback calls launchDns directly.
            if (DnsService.isActivated()) {
                viewModel.deactivate()
            } else {
                val intent = VpnService.prepare(context)
                if (intent != null) {
                    requestDnsPermission.launch(intent)
                } else if (viewModel.wireGuardUtil.isActive) {
                    showDialogActiveVpn()
                } else {
                    launchDns()
                }
            }
        }

        // The chosen entry's text and its index are both written back into the view model's
        // observable fields.
        binding.txtSelection.setOnClickListener {
            dialog.showSelectItem(
                requireActivity(),
                getString(R.string.select_dns),
                viewModel.dnsList.get(),
            ) { dns, pos ->
                viewModel.selectLocationText.set(dns)
                viewModel.selectLocationPos.set(pos)
            }
        }
    }

    private fun launchDns() {
        // Runs in the fragment's scope, not the view's, and shows the connecting look for 1000 ms
        // before activation is requested.
        lifecycleScope.launch {
            runConnectingAnim()
            delay(1000)
            viewModel.activate()
        }
    }

    private fun showDialogActiveVpn() {
        // For a non-default entry the text becomes the first string, then the name in parentheses
        // with a space on each side, then the second string.
        val text = if (viewModel.isDefaultDnsSelected()) {
            getString(R.string.active_vpn_message_default)
        } else {
            getString(R.string.active_vpn_message_other1) +
                    " (${viewModel.getNameDnsSelected()}) " +
                    getString(R.string.active_vpn_message_other2)
        }
        dialog.show(
            requireActivity(),
            getString(R.string.app_name_fa),
            text,
            getString(R.string.activate),
            getString(R.string.cancel1)
        ) {
            // True means the user chose activate: WireGuard is stopped first so the DNS launch
            // does not compete with it.
            if (it) {
                viewModel.wireGuardUtil.deactivate()
                launchDns()
            }
        }
    }

    /**
     * Starts the fade animation on the icon and disables the selector, so the DNS cannot be
     * changed mid-connect.
     */
    internal fun runConnectingAnim() {
        binding.btnIcon.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in_out))
        binding.btnStart.setImageResource(R.drawable.ic_dns_connecting)
        binding.btnIcon.setImageResource(R.drawable.ic_connecting)
        binding.txtSelection.isEnabled = false
    }

    internal fun runDisconnectAnim() {
        binding.btnStart.setImageResource(R.drawable.ic_dns_disconnect)
        binding.btnIcon.setImageResource(R.drawable.ic_disconnect)
        // Stops the fade animation that runConnectingAnim started.
        binding.btnIcon.clearAnimation()
        binding.txtSelection.isEnabled = true
    }

    internal fun runConnectedAnim() {
        binding.btnStart.setImageResource(R.drawable.ic_dns_connected)
        binding.btnIcon.setImageResource(R.drawable.ic_connected)
        binding.btnIcon.clearAnimation()
        binding.txtSelection.isEnabled = false
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); on older
        // versions nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the Activity Result API requires before STARTED.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (!it) {
                toast.show(R.string.notification_permission_msg)
            }
        }

    private val requestDnsPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // RESULT_OK means the user accepted the system VPN consent dialog.
            if (it.resultCode == Activity.RESULT_OK) {
                launchDns()
            } else {
                toast.show(
                    R.string.vpn_permission_msg
                )
            }
        }

    fun reloadDns() {
        // A running DNS with a saved last entry reloads that entry; any other case with a created
        // view loads null.
        if (isViewCreated && viewModel.dnsUtil.isActive() && viewModel.getLastActiveDns() != null) {
            viewModel.loadDns(viewModel.getLastActiveDns())
        } else if (isViewCreated) {
            viewModel.loadDns(null)
        }
    }

    /**
     * Simulates a tap after 500 ms, so external toggling goes through the same branches as the
     * button.
     */
    fun autoStartStop() {
        lifecycleScope.launch {
            delay(500)
            binding.btnStart.performClick()
        }
    }

    private fun tapTargetView() {
        // Skips when the guide for this fragment's name is already showing. Otherwise, after 1 s,
        // two targets are chained: the start icon first, then the selector.
        if (tapTarget.isShowing(getName())) return
        lifecycleScope.launch {
            delay(1000)
            val dnsTapTarget = tapTarget.addItem(
                binding.btnIcon,
                getString(R.string.tap_target_dns_switch_title),
                getString(R.string.tap_target_dns_switch_description)
            ).addItem(
                binding.txtSelection,
                getString(R.string.tap_target_dns_select_title),
                getString(R.string.tap_target_dns_select_description)
            )

            dnsTapTarget.show(requireActivity(), this@HomeDnsFragment.getName())
        }
    }
}
