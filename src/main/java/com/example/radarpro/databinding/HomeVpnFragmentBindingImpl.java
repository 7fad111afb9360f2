/*
 * Turns four observable fields of HomeVpnViewModel into the server label, the latency label, the
 * retry button's visibility and the progress bar's visibility. setViewModel, invalidateAll and the
 * field-change callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings then
 * swaps the bits out under the lock, re-reads and re-registers only the fields whose mask matches,
 * and writes only the views tied to those fields. Each field's mask is its own bit plus 0x10 for a
 * new model and 0x20 for invalidate-all.
 */
package com.example.radarpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;

/**
 * Binds HomeVpnViewModel's selected server, its latency, the retry flag and the progress flag to
 * the VPN page. Every view update goes through the dirty-flag bits listed at the bottom.
 */
public class HomeVpnFragmentBindingImpl extends HomeVpnFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The start button, its spinning ring and its icon carry no expression; the fragment
        // changes their images and animations itself, so they take slots 5 to 7 by id.
        sViewsWithIds.put(R.id.btnStart, 5);
        sViewsWithIds.put(R.id.btnAnim, 6);
        sViewsWithIds.put(R.id.btnIcon, 7);
    }
    // views
    private final android.widget.TextView mboundView2;
    /**
     * The latency label (slot 2) and the progress bar (slot 4) have no id, so only this class
     * holds them.
     */
    private final android.widget.ProgressBar mboundView4;

    public HomeVpnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 refreshLayout as root, 1 txtSelection, 2 latency label, 3 btnRetry, 4
        // progress bar, and 5 to 7 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeVpnFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 (selectLocationText), 1 (selectLocationLatencyText), 2 (showRetry) and
        // 3 (progress).
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each view that receives an expression carried a binding tag, cleared once mapped, the
        // root included through refreshLayout.
        this.btnRetry.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.refreshLayout.setTag(null);
        this.txtSelection.setTag(null);
        setRootTag(root);
        // 0x20 is in every mask, so the first pass writes all four views even before setViewModel,
        // with null texts and both flags false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits, because 0x20 alone already forces all four fields to be
                // re-read.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.example.radarpro.viewmodel.HomeVpnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.example.radarpro.viewmodel.HomeVpnViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x10 is in every mask, so a new model re-reads all four fields and moves their
                // listeners to the new model's fields.
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 match the updateRegistration calls in executeBindings; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectLocationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectLocationLatencyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowRetry((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectLocationText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectLocationText, int fieldId) {
        // Only field id 0, the whole-value change an ObservableField reports, sets 0x1; returning
        // true lets the base schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectLocationLatencyText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectLocationLatencyText, int fieldId) {
        // Sets 0x2, which only the 0x32 mask contains, so only the latency label is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRetry(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowRetry, int fieldId) {
        // Sets 0x4, matched only by 0x34, so only btnRetry's visibility is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Sets 0x8, matched only by 0x38, so only the progress bar's visibility is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock means changes during this pass set fresh bits
            // for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once so all four fields in this pass come from the same model even if setViewModel
        // runs meanwhile.
        com.example.radarpro.viewmodel.HomeVpnViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectLocationTextGet = null;
        java.lang.String viewModelSelectLocationLatencyTextGet = null;
        // These defaults stand whenever the model or a field is null: strings null, flags false.
        java.lang.Boolean viewModelShowRetryGet = false;
        java.lang.Boolean viewModelProgressGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectLocationText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectLocationLatencyText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowRetry = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgress = null;

        // 0x3f is all six bits; a pass with none set skips every read and write.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Each mask is the field's own bit plus viewModel (0x10) and invalidate-all (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectLocationText
                    viewModelSelectLocationText = viewModel.getSelectLocationText();
                }
                // Passing null drops the listener on the previous field; a new field object from a
                // new model gets a listener here instead.
                updateRegistration(0, viewModelSelectLocationText);

                if (viewModelSelectLocationText != null) {
                    // read viewModel.selectLocationText.get()
                    viewModelSelectLocationTextGet = viewModelSelectLocationText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectLocationLatencyText
                    viewModelSelectLocationLatencyText = viewModel.getSelectLocationLatencyText();
                }
                // Same re-registration for the latency field in slot 1.
                updateRegistration(1, viewModelSelectLocationLatencyText);

                if (viewModelSelectLocationLatencyText != null) {
                    // read viewModel.selectLocationLatencyText.get()
                    viewModelSelectLocationLatencyTextGet = viewModelSelectLocationLatencyText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showRetry
                    viewModelShowRetry = viewModel.getShowRetry();
                }
                // Slot 2 for showRetry, re-registered the same way.
                updateRegistration(2, viewModelShowRetry);

                if (viewModelShowRetry != null) {
                    // read viewModel.showRetry.get()
                    viewModelShowRetryGet = viewModelShowRetry.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Slot 3 for progress, re-registered the same way.
                updateRegistration(3, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
        }
        // Example: showRetry.set(true) sets 0x4, which only 0x34 contains, so only showRetry is
        // re-read and only btnRetry changes, while the 0x31, 0x32 and 0x38 blocks skip their
        // views.
        if ((dirtyFlags & 0x34L) != 0) {
            // A null showRetry hides the button.
            com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.btnRetry, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRetryGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // A null latency string is handed to the text adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSelectLocationLatencyTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // safeUnbox turns a null progress into false here, as it does for showRetry above.
            com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.mboundView4, androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelection, viewModelSelectLocationTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectLocationText
        flag 1 (0x2L): viewModel.selectLocationLatencyText
        flag 2 (0x4L): viewModel.showRetry
        flag 3 (0x8L): viewModel.progress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
