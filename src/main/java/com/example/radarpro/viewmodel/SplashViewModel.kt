/*
 * Decides where the splash screen goes after a fixed wait, based on an update check. init waits
 * two seconds, then checkUpdate collects the repository result. processSetting compares the
 * returned minimum and current versions with UtilApp.versionCode and emits a forced update dialog,
 * an optional update dialog, or GoToMain through uiState. The view must call init, because the
 * init block only sets the version label.
 */
package com.example.radarpro.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import com.example.radarpro.data.model.ResponseUpdateDto
import com.example.radarpro.data.model.ResultModel
import com.example.radarpro.data.repository.AuthRepository
import com.example.radarpro.remote.ClientConfigs
import com.example.radarpro.remote.exceptions.ServerDataException
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.WireGuardUtil
import com.example.radarpro.ui.splash.SplashUiState
import com.example.radarpro.utils.UtilApp
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val repository: AuthRepository,
    val dnsUtil: DnsUtil,
    val wireGuardUtil: WireGuardUtil
) : BaseViewModel(), LifecycleObserver{

    private val _uiState = MutableStateFlow<SplashUiState>(SplashUiState.Create)
    val uiState: StateFlow<SplashUiState> = _uiState

    val showLogo = ObservableField(true)
    val version= ObservableField("")
    init {
        version.set("1.1.9")
    }
   /**
    * Each call starts another delayed check, so repeated calls emit more than once.
    */
   fun init(){
       viewModelScope.launch {
           delay(2000)
           checkUpdate()
       }
    }



    private fun checkUpdate() {
        viewModelScope.launch {
            // A Success with null data is treated as a server error.
            repository.checkUpdate().collect(){
                when(it){
                    is ResultModel.Success->{
                        it.data?.let { update -> processSetting(update) }?: kotlin.run {
                            _uiState.value=SplashUiState.Error(ServerDataException())
                        }
                    }
                    is ResultModel.Loading->{
                        progress.set(it.show)
                    }
                    is ResultModel.Error->{
                        _uiState.value=SplashUiState.Error(it.error)
                    }
                }
            }
        }
    }

    private fun processSetting(response: ResponseUpdateDto) {
      // A null or empty Android link falls back to ClientConfigs.serverURL.
      val link=if(response.android?.link.isNullOrEmpty()) ClientConfigs.serverURL else response.android?.link?:""
      // A missing version counts as 0 and never wins. With versionCode 4, a minversion of 5 forces
      // the update, a minversion of 3 with currentversion 5 offers an optional one, and both at or
      // below 4 go to main.
      if(response.android?.minversion?:0>UtilApp.versionCode){
          _uiState.value=SplashUiState.ShowDialogUpdate(true,link)
      }
      else if(response.android?.currentversion?:0>UtilApp.versionCode){
          _uiState.value=SplashUiState.ShowDialogUpdate(false,link)
      }
      else{
          _uiState.value=SplashUiState.GoToMain
      }
    }
}
