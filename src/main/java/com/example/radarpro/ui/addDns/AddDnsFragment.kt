/*
 * Screen for adding, updating and removing a DNS entry, bound to AddDnsViewModel through data
 * binding. Button taps and the selection dialog write into the view model. Results come back
 * through viewModel.uiState, which is collected only while the view is at least STARTED and shown
 * as toasts. Removing an entry goes through a confirm dialog, and default DNS entries are refused
 * with a toast.
 */
package com.example.radarpro.ui.addDns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.radarpro.R
import com.example.radarpro.databinding.AddDnsFragmentBinding
import com.example.radarpro.extension.hideKeyboard
import com.example.radarpro.utils.DialogApp
import com.example.radarpro.utils.TapTargetViewHelper
import com.example.radarpro.utils.ToastApp
import com.example.radarpro.viewmodel.AddDnsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddDnsFragment : Hilt_AddDnsFragment() {

    /**
     * Assigned in onCreateView. Any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : AddDnsFragmentBinding
    private val viewModel : AddDnsViewModel by viewModels()


    @Inject lateinit var toast: ToastApp
    @Inject lateinit var tapTarget: TapTargetViewHelper

    @Inject
    lateinit var dialog : DialogApp


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_dns, container, false)
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel  = viewModel
        hideKeyboard()
        initView()
        return binding.root
    }

    private fun initView() {
        binding.btnSubmit.setOnClickListener {
          viewModel.saveDns()
        }

        binding.btnRemove.setOnClickListener {
            dialogRemoveItem()
        }



        // Scoped to viewLifecycleOwner, so collection ends when the view is destroyed.
        // repeatOnLifecycle cancels the collector when the view drops below STARTED and restarts
        // it on the next start, so states emitted in between are not turned into toasts while the
        // view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle((Lifecycle.State.STARTED)) {

                viewModel.uiState.collect {
                    when (it) {
                        is AddDnsUiState.Create -> {

                        }
                        is AddDnsUiState.SaveItem -> {
                           toast.show(R.string.success_add_dns)
                        }
                        is AddDnsUiState.UpdateItem -> {
                           toast.show(R.string.success_update_dns)
                        }
                        is AddDnsUiState.ErrorValidation -> {
                            toast.show(it.error)
                        }
                        is AddDnsUiState.Error->{
                            toast.show(it.exception.message)
                        }
                    }
                }
            }
        }


        // The listener stores the chosen text in selectLocationText and the position the dialog
        // reports in selectLocationPos. The choices offered are whatever dnsListString holds at
        // the moment of the tap.
        binding.txtSelection.setOnClickListener {
            dialog.showSelectItem(requireActivity(),
                getString(R.string.select_dns),
                viewModel.dnsListString.get(),
                listener = { item , i ->
                    viewModel.selectLocationText.set(item)
                    viewModel.selectLocationPos.set(i)
                })

        }
    }

    private fun tapTargetView() {
    }



    /**
     * Does nothing when getSelected returns null. A default DNS entry only triggers a toast. Any
     * other entry is removed by its id, and only when the dialog callback passes true.
     */
    private fun dialogRemoveItem() {
      viewModel.getSelected()?.let {data ->
          if (viewModel.isDefaultDns(data.id)){
              toast.show(R.string.default_dns_not_remove)
          }else {
              val title = getString(R.string.remove)
              // The message reads remove_message1, then the entry name, then remove_message2,
              // joined by single spaces.
              val message = "${getString(R.string.remove_message1)} ${data.name} ${getString(R.string.remove_message2)}"
              dialog.show(requireActivity(),title,message,getString(R.string.accept),getString(R.string.cancel1)) {btn ->
                  if (btn){
                      viewModel.removeItem(data.id)
                  }
              }
          }
      }
    }

}
