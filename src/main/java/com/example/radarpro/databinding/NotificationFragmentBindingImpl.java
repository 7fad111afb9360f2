/*
 * Keeps the notification screen's no-data text and progress bar in step with two
 * ObservableField<Boolean> values of the view model. setViewModel and invalidateAll set flag bits
 * and ask for a rebind. A change to a watched field reaches onFieldChange through the listener
 * that executeBindings registered, and that sets the field's own bit. executeBindings then takes
 * the bits, re-reads and re-registers only the fields whose bits are set, and passes their values
 * to BindingAdapterView.visibility.
 */
package com.example.radarpro.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.radarpro.R;

/**
 * Binds NotificationViewModel's showNoData and progress flags to the notification screen. Every
 * view update goes through the dirty-flag bits listed at the bottom.
 */
public class NotificationFragmentBindingImpl extends NotificationFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry no expression; the fragment sets their listeners and the list's
        // adapter itself, so they take slots 3 to 8 by id.
        sViewsWithIds.put(R.id.imgLogo, 3);
        sViewsWithIds.put(R.id.btnWeb, 4);
        sViewsWithIds.put(R.id.btnBale, 5);
        sViewsWithIds.put(R.id.btnVirasty, 6);
        sViewsWithIds.put(R.id.txtLastNews, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView2;

    public NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: slot 0 is the root SwipeRefreshLayout, slots 1 and 2 are the two views that
        // carry expressions, and slots 3 to 8 are the ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NotificationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 (showNoData) and 1 (progress).
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slots 1 and 2 hold the views found for the two expressions; they are kept in private
        // fields rather than exposed by the base class.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // refreshLayout is the root at slot 0, so its tag is cleared here too.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, and both masks 0xd and 0xe contain it, so the next pass reads
                // and registers both fields.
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
            setViewModel((com.example.radarpro.viewmodel.NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.example.radarpro.viewmodel.NotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // 0x4 is also in both masks, so a new model gets both of its fields read and
                // re-registered.
                mDirtyFlags |= 0x4L;
        }
        // Id 2 is the same viewModel id that setVariable accepts; listeners on this binding's
        // property are told of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowNoData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowNoData, int fieldId) {
        // ObservableField.set reports the whole-object id 0. Any other id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the showNoData bit is set; returning true makes the base class schedule
                    // the rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the progress bit is set, so the next pass skips the showNoData read.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during the pass sets a fresh bit
            // for the next one.
            mDirtyFlags = 0;
        }
        com.example.radarpro.viewmodel.NotificationViewModel viewModel = mViewModel;
        // These false defaults stand whenever the model or a field is null.
        java.lang.Boolean viewModelShowNoDataGet = false;
        java.lang.Boolean viewModelProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowNoData = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProgress = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers showNoData (0x1), viewModel (0x4) and invalidate-all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.showNoData
                    viewModelShowNoData = viewModel.getShowNoData();
                }
                // Runs even when the field is null, which drops the listener on the previous
                // model's field.
                updateRegistration(0, viewModelShowNoData);

                if (viewModelShowNoData != null) {
                    // read viewModel.showNoData.get()
                    viewModelShowNoDataGet = viewModelShowNoData.get();
                }
            }
            // 0xe covers progress (0x2), viewModel (0x4) and invalidate-all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                updateRegistration(1, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
        }
        // The write uses the same mask as the read. Example: set(true) on progress sets 0x2; 0x2 &
        // 0xe is nonzero and 0x2 & 0xd is zero, so only the bar is updated and showNoData is
        // neither read nor written.
        if ((dirtyFlags & 0xeL) != 0) {
            // A null progress hides the bar.
            com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowNoDataGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showNoData
        flag 1 (0x2L): viewModel.progress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
