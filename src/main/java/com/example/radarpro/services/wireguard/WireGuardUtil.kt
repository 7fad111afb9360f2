/*
 * Brings a WireGuard tunnel up and down and publishes its state. Activation first asks the
 * kill-switch server for a status, and only a KeepConnect status goes on to fetch a key config.
 * The config becomes a tunnel config: the tunnel is raised on GoBackend, WireGuardService is
 * started, and a ping decides between Connected and a retry. Connection state flows out through
 * the state flow, fed both by this class and by the service's listener. Failures reach the
 * optional ErrorHandler or the error flow.
 */
package com.example.radarpro.services.wireguard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.example.radarpro.R
import com.example.radarpro.data.model.ResponseWGKeyConfigDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.data.repository.WireGuardRepository
import com.example.radarpro.remote.exceptions.ServerDataException
import com.example.radarpro.utils.Logger
import com.example.radarpro.utils.PingUtil
import com.example.radarpro.utils.ServiceState
import com.example.radarpro.utils.ShortcutManager
import com.example.radarpro.utils.TileManager
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.utils.UserManagerApp
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetAddresses
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WireGuardUtil @Inject constructor(
    private val context: Context,
    private val userManager: UserManagerApp,
    private val repository: WireGuardRepository,
    private val toast: ToastApp,
    private val pingUtil: PingUtil,
    private val killSwitchServer: KillSwitchServer,
    private val logger: Logger,
) {
    /**
     * True only while the last state set was Connected, so switchService treats Connecting or
     * Disconnect as inactive and calls activate.
     */
    var isActive: Boolean = false
    private val backend by lazy { GoBackend(context) }
    /**
     * One lazily created tunnel named wg0 is shared by every UP and DOWN call, so the backend
     * always acts on the same tunnel; its own state callback does nothing.
     */
    private val tunnel: Tunnel by lazy {
        object : Tunnel {
            override fun getName(): String = "wg0"
            override fun onStateChange(newState: Tunnel.State) {}
        }
    }

    /**
     * Counts failed pings since the last activate; it is read and changed on IO coroutines.
     */
    private var retryCount = 0

    private val _state = MutableStateFlow<ServiceState>(ServiceState.Disconnect)
    val state = _state.asStateFlow()
    /**
     * Any Disconnect, from this class or the service listener, also stops the service and lowers
     * the tunnel through deactivate.
     */
    private fun setState(state: ServiceState) {
        this.isActive = state == ServiceState.Connected
        _state.value = state
        if (state == ServiceState.Disconnect)
            deactivate()
    }

    private val _error = MutableStateFlow<Exception?>(null)
    val error = _error.asStateFlow()

    /**
     * States reported by WireGuardService go through setState, so they update isActive and can
     * trigger deactivate as well.
     */
    init {
        WireGuardService.onStateChangeListener {
            setState(it)
        }
    }

    /**
     * Resets the retry count, so each user activation gets the full set of retries.
     */
    fun activate(result: ErrorHandler? = null) {
        retryCount = 0
        getKillSwitch(result)
    }

    /**
     * The first callback receives the kill-switch status; the second receives request results, of
     * which only an Error is forwarded after progress is hidden.
     */
    private fun getKillSwitch(result: ErrorHandler? = null,) {
        result?.invoke(ResultModel.Loading(true))
        killSwitchServer.getKillSwitch({ status ->
            CoroutineScope(Dispatchers.IO).launch {
                when (status) {
                    is KillSwitchStatus.KeepConnect -> {
                        getWGKey(result)
                    }

                    is KillSwitchStatus.AllDisconnect -> {
                        // Both AllDisconnect and NotConnecting stop the progress, report the same
                        // message and never request a key.
                        result?.invoke(ResultModel.Loading(false))
                        result?.invoke(
                            ResultModel.Error(
                                ServerDataException(context.getString(R.string.Kill_switch_not_connect_message))
                            )
                        )
                    }

                    is KillSwitchStatus.NotConnecting -> {
                        result?.invoke(ResultModel.Loading(false))
                        result?.invoke(
                            ResultModel.Error(
                                ServerDataException(context.getString(R.string.Kill_switch_not_connect_message))
                            )
                        )
                    }
                }
            }
        }, { req ->
            if (req !is ResultModel.Loading) {
                if (req is ResultModel.Error) {
                    result?.invoke(ResultModel.Loading(false))
                    result?.invoke(ResultModel.Error(req.error))
                }
            }
        })
    }


    /**
     * Every emission from the repository is mapped onto the callback. A null body is treated as a
     * server error and ends in Disconnect.
     */
    private fun getWGKey(result: ErrorHandler? = null) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.getWGKey().collect {
                when (it) {
                    is ResultModel.Success -> {
                        // The wgid and uid are stored before connecting, so they are saved even if
                        // the connection attempt later fails.
                        it.data?.let { data ->
                            userManager.saveUserWgid(data.wgid, data.uid)
                            connect(data)
                        } ?: run {
                            result?.invoke(ResultModel.Error(ServerDataException()))
                            setState(ServiceState.Disconnect)
                        }
                    }

                    is ResultModel.Error -> {
                        result?.invoke(ResultModel.Error(it.error))
                        setState(ServiceState.Disconnect)
                    }

                    is ResultModel.Loading -> result?.invoke(ResultModel.Loading(it.show))
                }
            }

        }
    }


    /**
     * Null fields from the server become empty strings, which then fail to parse and land in the
     * catch block.
     */
    private fun connect(data: ResponseWGKeyConfigDto) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A malformed address, key, endpoint or DNS fails here and is reported like any
                // other connect failure.
                val config: Config = Config.Builder()
                    .setInterface(
                        Interface.Builder()
                            .addAddress(InetNetwork.parse(data.ip ?: ""))
                            .parsePrivateKey(data.private_key ?: "")
                            .addDnsServer(InetAddresses.parse(userManager.getDnsSelected()))
                            .build()
                    )
                    .addPeer(
                        Peer.Builder()
                            .addAllowedIps(userManager.getRoutes())
                            .setEndpoint(
                                InetEndpoint.parse(data.settings?.endpoint ?: "")
                            )
                            .parsePreSharedKey(
                                data.psk ?: ""
                            )
                            .parsePublicKey(
                                data.settings?.public_key ?: ""
                            )
                            .build()
                    )
                    .build()
                // Connecting is published before the backend call, so observers see progress while
                // the tunnel comes up.
                setState(ServiceState.Connecting)
                backend.setState(
                    tunnel, Tunnel.State.UP, config
                )
                // From Android O onward the service is started as a foreground service on the main
                // thread; older versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    withContext(Dispatchers.Main) {
                        context.startForegroundService(intent.setAction("ACTION_ACTIVATE"))
                    }
                } else {
                    context.startService(intent.setAction("ACTION_ACTIVATE"))
                }
                // Waits 300 ms after the service start before checking reachability.
                delay(300L)
                pingUtil.isPing {
                    if (it) {
                        setState(ServiceState.Connected)
                        updateTile()
                    } else {
                        // Trace: retryCount starts at 0, and failed pings raise it to 1, 2 and 3,
                        // each with a fresh key fetch. The fourth failed ping finds 3 and gives
                        // up, so one activate makes at most four attempts.
                        if (retryCount >= 3) {
                            deactivate()
                            logger.add("Disconnect Retry -> Retry= $retryCount")
                            CoroutineScope(Dispatchers.Main).launch {
                                toast.show(R.string.conection_not_reachable, Toast.LENGTH_LONG)
                            }
                            setState(ServiceState.Disconnect)
                        } else {
                            retryCount++
                            logger.add("Retry Connecting -> Retry= $retryCount")
                            // The tunnel is lowered before the new key is fetched, so the next
                            // connect starts from DOWN.
                            backend.setState(tunnel, Tunnel.State.DOWN, null)
                            setState(ServiceState.Connecting)
                            // Retries call getWGKey without the caller's handler, so later
                            // progress and errors reach only the state and error flows.
                            getWGKey()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in building the config, bringing the tunnel up or starting the service
                // leaves the tunnel down, publishes the error and ends in Disconnect.
                backend.setState(tunnel, Tunnel.State.DOWN, null)
                handleError(e)
                setState(ServiceState.Disconnect)
            }
        }
    }

    /**
     * Prefers the exception's own message, then its cause's message; if both are null or empty,
     * the error flow keeps its previous value.
     */
    private fun handleError(exp: Exception) {
        if (exp.message?.isEmpty() == false)
            _error.value = Exception(exp.message)
        else if (exp.cause?.message?.isEmpty() == false)
            _error.value = Exception(exp.cause?.message)
    }

    /**
     * Stopping the service and refreshing the tile happen at once on the caller's thread, while
     * lowering the tunnel runs on an IO coroutine.
     */
    fun deactivate() {
        context.stopService(intent)
        updateTile()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                backend.setState(tunnel, Tunnel.State.DOWN, null)
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }

    fun switchService() {
        if (isActive)
            deactivate()
        else
            activate()
    }

    private fun updateTile() {
        TileManager.updateWireGuardTile(context)
    }

    fun updateShortcut() {
        ShortcutManager.update(context)
    }

    /**
     * Builds a fresh Intent on each access, so the action set on a start intent never carries over
     * to the intent used by stopService.
     */
    private val intent
        get() = Intent(context, WireGuardService::class.java)

}
