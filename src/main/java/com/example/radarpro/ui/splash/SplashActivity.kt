/*
 * Shows a splash screen that goes straight to MainActivity when a WireGuard tunnel or DNS service
 * is already active, and otherwise spins a radar image while the view model runs its startup
 * check. Before that check starts, checkOtherVPN may ask the user to confirm when isActiveOtherVPN
 * reports another VPN. Results arrive as SplashUiState values collected from viewModel.uiState,
 * and each one leads to MainActivity, an update dialog or an error dialog. Those dialogs either
 * rerun viewModel.init, open the update link, or finish the activity.
 */
package com.example.radarpro.ui.splash

import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.radarpro.R
import com.example.radarpro.databinding.SplashActivityBinding
import com.example.radarpro.extension.openUri
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.WireGuardUtil
import com.example.radarpro.ui.main.MainActivity
import com.example.radarpro.utils.DialogApp
import com.example.radarpro.utils.SecureUtil
import com.example.radarpro.viewmodel.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    lateinit var binding: SplashActivityBinding
    private val viewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var secureUtil: SecureUtil

    @Inject
    lateinit var wireGuardUtil: WireGuardUtil

    @Inject
    lateinit var dnsUtil: DnsUtil

    @Inject
    lateinit var dialog: DialogApp


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When a tunnel is already up, the layout is never inflated, so binding stays unassigned
        // on this path and nothing reached from here may read it.
        if (viewModel.wireGuardUtil.isActive || viewModel.dnsUtil.isActive()) {
            goToMain()
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
            binding.viewModel = viewModel
            binding.lifecycleOwner = this
            // runAnimate reads binding, so it must run after setContentView has assigned it.
            runAnimate()
            checkOtherVPN()


            lifecycleScope.launch {
                // The collector is cancelled when the activity drops below STARTED and launched
                // again when it returns to STARTED.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { state ->
                        when (state) {
                            is SplashUiState.GoToMain -> {
                                goToMain()
                            }

                            is SplashUiState.ShowDialogUpdate -> {
                                showDialogUpdate(state.isForce, state.link)
                            }

                            is SplashUiState.Error -> {
                                dialogShowError(state.exception.message ?: getString(R.string.server_error))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun checkOtherVPN() {
        // If a tunnel or DNS service is active, the other-VPN prompt is skipped and init runs at
        // once.
        if (wireGuardUtil.isActive || dnsUtil.isActive()) viewModel.init()
        else {
            if (isActiveOtherVPN()) {

                // Only the positive button (state true) calls init; if the user declines, init is
                // not called here.
                dialog.show(this, getString(R.string.error), getString(R.string.other_vpn_active_msg), getString(R.string.continue1), null) { state ->
                    if (state) viewModel.init()
                }
            } else
                viewModel.init()
        }
    }


    /**
     * finish removes the splash from the back stack, so Back from MainActivity does not return to
     * it.
     */
    private fun goToMain() {
        startActivity(MainActivity::class.java)
        finish()
    }

    private fun runAnimate() {

        // Passes itself as its own end action, so each finished 1000 ms turn of 356 degrees starts
        // the next one, giving an endless linear spin.
        val nextTurn = object : Runnable {
            override fun run() {
                binding.loadingRadarIV.animate()
                    .rotationBy(356f)
                    .withEndAction(this)
                    .setDuration(1000)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
        }
        // The first turn starts on the main thread after a 50 ms delay. Every later turn is
        // chained through nextTurn.
        CoroutineScope(Dispatchers.IO).launch {
            delay(50)
            withContext(Dispatchers.Main) {
                binding.loadingRadarIV.animate()
                    .rotationBy(356f)
                    .withEndAction(nextTurn)
                    .setDuration(1000)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
        }
    }


    private fun dialogShowError(message: String) {
        // Hides the logo while the error dialog is up. Try again shows the logo and reruns init;
        // the other button closes the activity.
        viewModel.showLogo.set(false)
        dialog.show(
            this, getString(R.string.error), message, getString(R.string.tryAgain), getString(R.string.exit)
        ) { state ->
            if (state) {
                viewModel.showLogo.set(true)
                viewModel.init()
            } else {
                finish()
            }
        }
    }

    /**
     * When isForceUpdate is true, the negative button reads exit and closes the activity.
     * Otherwise it reads enter_program and continues to MainActivity.
     */
    private fun showDialogUpdate(isForceUpdate: Boolean, updateLink: String) {
        dialog.show(
            this,
            getString(R.string.update),
            getString(R.string.update_message),
            getString(R.string.update),
            getString(if (isForceUpdate) R.string.exit else R.string.enter_program)
        ) { state ->
            if (state) {
                updateLink.openUri(applicationContext)
                // The activity finishes after opening the link, whether or not the update is
                // forced.
                finish()
            } else {
                if (isForceUpdate) {
                    finish()
                } else {
                    goToMain()
                }
            }
        }
    }
}
