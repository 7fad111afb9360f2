/*
 * Turns HomeDnsViewModel's two observable fields into the label text and the progress bar's
 * visibility. setViewModel and the field-change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock, re-reads only the
 * fields whose bits are set, re-registers listeners on the current ObservableField objects and
 * writes the matching views. Bits 0x1 and 0x2 come from the fields, 0x4 from a new view model and
 * 0x8 from invalidateAll.
 */
package com.example.radarpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;

/**
 * Binds HomeDnsViewModel's selected DNS name and progress flag to the DNS page. Every view update
 * goes through the dirty-flag bits listed at the bottom.
 */
public class HomeDnsFragmentBindingImpl extends HomeDnsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The start button and its icon carry no expression; the fragment changes their images
        // itself, so they take slots 3 and 4 by id.
        sViewsWithIds.put(R.id.btnStart, 3);
        sViewsWithIds.put(R.id.btnIcon, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The bar has no id, so only this class holds it, by slot 2, and the base class does not
     * expose it.
     */
    private final android.widget.ProgressBar mboundView2;

    public HomeDnsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once into 5 slots: 0 root, 1 label, 2 progress bar, 3
        // btnStart and 4 btnIcon, the last two found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeDnsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 (selectLocationText) and 1 (progress).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The binding tags the layout put on these views are cleared once the views are mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.txtSelection.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x8, which both masks 0xd and 0xe contain, so the first pass
        // writes every view, with null text and progress false while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, because 0x8 alone already forces every
                // field to be re-read.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.example.radarpro.viewmodel.HomeDnsViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable; for
            // id 2 an object of another type fails the cast above.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.example.radarpro.viewmodel.HomeDnsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x4 makes the next pass re-read both fields from the new model, and
                // updateRegistration there moves the listeners off the old model's fields.
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for
        // selectLocationText, 1 for progress; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectLocationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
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
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Same rule for progress, setting 0x2 so only the bar is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both fields in this pass come from the same model even if setViewModel runs
        // meanwhile.
        com.example.radarpro.viewmodel.HomeDnsViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectLocationTextGet = null;
        // These defaults stand whenever the model or a field is null: text null and progress
        // false.
        java.lang.Boolean viewModelProgressGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectLocationText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgress = null;

        // 0xf is every bit, so this check only skips a pass with nothing dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers selectLocationText (0x1), viewModel (0x4) and invalidate-all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectLocationText
                    viewModelSelectLocationText = viewModel.getSelectLocationText();
                }
                // Called even with null, which drops the listener from the previous field; a new
                // ObservableField object from a new model gets a listener here.
                updateRegistration(0, viewModelSelectLocationText);

                if (viewModelSelectLocationText != null) {
                    // read viewModel.selectLocationText.get()
                    viewModelSelectLocationTextGet = viewModelSelectLocationText.get();
                }
            }
            // 0xe covers progress (0x2), viewModel (0x4) and invalidate-all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // Same re-registration for progress in slot 1.
                updateRegistration(1, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
        }
        // Views are written only when their own mask matches: with dirty 0x2, 0x2 and 0xd give 0,
        // so the label is skipped, while 0x2 and 0xe give 0x2, so only the bar changes.
        if ((dirtyFlags & 0xeL) != 0) {
            // A null progress hides the bar.
            com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelection, viewModelSelectLocationTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectLocationText
        flag 1 (0x2L): viewModel.progress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
