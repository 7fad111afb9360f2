/*
 * Binds a SplashViewModel to the splash layout: the view model's version string goes into the text
 * view, and its showLogo flag drives the loading image's visibility. Changes come in through
 * setViewModel or through the two observable fields. Each change sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and re-reads
 * only the values whose bits are set. The constructor finds the views under the root, clears their
 * tags and marks everything dirty, so the first pass writes both views.
 */
package com.example.radarpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;

public class SplashActivityBindingImpl extends SplashActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the logoIV view id to binding slot 3, so mapBindings places that view at bindings[3],
     * which is handed to the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoIV, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;

    public SplashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 tells mapBindings to fill slots 0 to 3 of the bindings array, which the private
        // constructor then casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplashActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots; slot 0 is used for version and slot 1 for
        // showLogo in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Tags on the bound views are reset to null after mapping, because the layout tags were
        // needed only to locate the views.
        this.loadingRadarIV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with flag 0x8 set, so the first executeBindings passes both the 0xd and 0xe masks
        // and writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x8 lies inside every mask below, so all
                // values are re-read whatever else was pending.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a field change, a new view model or invalidateAll, counts as
            // pending work.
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
            setViewModel((com.example.radarpro.viewmodel.SplashViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.example.radarpro.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes both fields be read
            // again and their listeners re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 for version and 1 for showLogo;
        // any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLogo((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.databinding.ObservableField<java.lang.String> ViewModelVersion, int fieldId) {
        // Only fieldId 0, meaning the field's whole value changed, sets bit 0x1; returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLogo(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowLogo, int fieldId) {
        // As for version, but this sets bit 0x2, so only the image visibility is recomputed.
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
            // The flags are copied and cleared inside one lock. A change that arrives while
            // binding runs then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.radarpro.viewmodel.SplashViewModel viewModel = mViewModel;
        java.lang.String viewModelVersionGet = null;
        // Defaults to false, so a missing view model or field passes false to the visibility
        // adapter.
        java.lang.Boolean viewModelShowLogoGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersion = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowLogo = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0x1, 0x4 and 0x8: version changed, view model replaced, or full
            // invalidation. For example, after setViewModel the flags are 0x4, and 0x4 & 0xd =
            // 0x4, so version is read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
                // Moves the slot 0 listener to the current version field, or drops it when that is
                // null, so an old view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelVersion);

                if (viewModelVersion != null) {
                    // read viewModel.version.get()
                    viewModelVersionGet = viewModelVersion.get();
                }
            }
            // 0xe is bits 0x2, 0x4 and 0x8. A version-only change, 0x1 & 0xe = 0, skips reading
            // showLogo.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showLogo
                    viewModelShowLogo = viewModel.getShowLogo();
                }
                updateRegistration(1, viewModelShowLogo);

                if (viewModelShowLogo != null) {
                    // read viewModel.showLogo.get()
                    viewModelShowLogoGet = viewModelShowLogo.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns a null Boolean into false before it reaches the adapter.
            com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.loadingRadarIV, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowLogoGet));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When the view model or its version field is missing, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelVersionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.version
        flag 1 (0x2L): viewModel.showLogo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
