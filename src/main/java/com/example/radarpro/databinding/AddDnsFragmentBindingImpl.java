/*
 * Links the add-DNS screen's views to the eight ObservableFields of AddDnsViewModel, in both
 * directions. Each field owns one bit in mDirtyFlags, from 0x1 for selectLocationText to 0x80 for
 * name; 0x100 marks a new view model and 0x200 a full refresh. Field callbacks set bits, and
 * executeBindings takes and clears the mask, re-reads only the fields whose bits or the model bit
 * are set, and pushes the values into the views. Four inverse listeners run the other way, copying
 * switch and text edits back into the model's fields.
 */
package com.example.radarpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.example.radarpro.BR;
import com.example.radarpro.R;
import com.google.android.material.materialswitch.MaterialSwitch;

public class AddDnsFragmentBindingImpl extends AddDnsFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views with an id but no binding expression; switchLayout goes to index 8 of the array that
   * mapBindings fills.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switchLayout, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
   * The switch is found at bindings[1] and held only here, because the base class has no field for
   * it.
   */
  @NonNull
  private final MaterialSwitch switchView;
  // Inverse Binding Event Handlers
  private InverseBindingListener switchCheckedAttrChanged = new InverseBindingListener() {
    // Runs when the switch's checked state changes and writes that state into defaultDns. It does
    // nothing if the view model or the field is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.getDefaultDns()
      //         is viewModel.getDefaultDns().set((Boolean) callbackArg_0)
      boolean callbackArg_0 = switchView.isChecked();
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.example.radarpro.viewmodel.AddDnsViewModel viewModel = mViewModel;
      // viewModel.getDefaultDns() != null
      boolean viewModelDefaultDnsJavaLangObjectNull = false;
      // viewModel.getDefaultDns()
      androidx.databinding.ObservableField<java.lang.Boolean> viewModelDefaultDns1 = null;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {


        viewModelDefaultDns1 = viewModel.getDefaultDns();

        viewModelDefaultDnsJavaLangObjectNull = (viewModelDefaultDns1) != (null);
        if (viewModelDefaultDnsJavaLangObjectNull) {




          // ObservableField.set notifies only when the value differs, and the checked-state
          // adapter calls setChecked only when the state differs, so the round trip back to the
          // switch stops after one pass.
          viewModelDefaultDns1.set(((boolean) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener txtDns1androidTextAttrChanged = new InverseBindingListener() {
    // The text watcher calls this after each edit of txtDns1, and it copies the current text into
    // dns1.
    @Override
    public void onChange() {
      // Inverse of viewModel.getDns1()
      //         is viewModel.getDns1().set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtDns1);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getDns1()
      androidx.databinding.ObservableField<java.lang.String> viewModelDns11 = null;
      // viewModel
      com.example.radarpro.viewmodel.AddDnsViewModel viewModel = mViewModel;
      // viewModel.getDns1() != null
      boolean viewModelDns1JavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelDns11 = viewModel.getDns1();

        viewModelDns1JavaLangObjectNull = (viewModelDns11) != (null);
        if (viewModelDns1JavaLangObjectNull) {




          // Echoing dns1 back to txtDns1 is harmless, because TextViewBindingAdapter.setText skips
          // text that is already equal, so what the user is typing is not replaced.
          viewModelDns11.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener txtDns2androidTextAttrChanged = new InverseBindingListener() {
    // This follows the same path as the dns1 listener, but for txtDns2 and dns2.
    @Override
    public void onChange() {
      // Inverse of viewModel.getDns2()
      //         is viewModel.getDns2().set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtDns2);
      // localize variables for thread safety
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.getDns2()
      androidx.databinding.ObservableField<java.lang.String> viewModelDns21 = null;
      // viewModel.getDns2() != null
      boolean viewModelDns2JavaLangObjectNull = false;
      // viewModel
      com.example.radarpro.viewmodel.AddDnsViewModel viewModel = mViewModel;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelDns21 = viewModel.getDns2();

        viewModelDns2JavaLangObjectNull = (viewModelDns21) != (null);
        if (viewModelDns2JavaLangObjectNull) {




          viewModelDns21.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  private InverseBindingListener txtNameandroidTextAttrChanged = new InverseBindingListener() {
    // This copies txtName's text into name. Here the null-check flags are named the other way
    // round from the dns listeners, as their comments show.
    @Override
    public void onChange() {
      // Inverse of viewModel.getName()
      //         is viewModel.getName().set((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtName);
      // localize variables for thread safety
      // viewModel.getName() != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      com.example.radarpro.viewmodel.AddDnsViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull_1 = false;
      // viewModel.getName()
      androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;



      viewModelJavaLangObjectNull_1 = (viewModel) != (null);
      if (viewModelJavaLangObjectNull_1) {


        viewModelName1 = viewModel.getName();

        viewModelJavaLangObjectNull = (viewModelName1) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModelName1.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Starting with every bit set means a check made before the constructor's invalidateAll sees
   * pending work. invalidateAll then replaces the value with 0x200.
   */
  private long mDirtyFlags = -1L;
  /**
   * mapBindings walks the root and collects 9 views into an array, indexes 0 to 8, with
   * sViewsWithIds supplying index 8.
   */
  public AddDnsFragmentBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Index to view: 0 root, 1 switch, 2 txtSelection, 3 txtName, 4 txtDns1, 5 txtDns2, 6 btnSubmit,
   * 7 btnRemove, 8 switchLayout.
   */
  private AddDnsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 is the number of observable slots, one per view-model field, matching ids 0 to 7 in
    // onFieldChange and updateRegistration.
    super(bindingComponent, root, 8
        , (AppCompatButton) bindings[7]
        , (AppCompatButton) bindings[6]
        , (LinearLayout) bindings[8]
        , (AppCompatEditText) bindings[4]
        , (AppCompatEditText) bindings[5]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Clears the layout tags that mapBindings used to find these views, once the views have been
    // captured.
    this.btnRemove.setTag(null);
    this.btnSubmit.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.switchView = (com.google.android.material.materialswitch.MaterialSwitch) bindings[1];
    this.switchView.setTag(null);
    this.txtDns1.setTag(null);
    this.txtDns2.setTag(null);
    this.txtName.setTag(null);
    this.txtSelection.setTag(null);
    // Stores this binding on the root view, so a later lookup on that view returns this same
    // object.
    setRootTag(root);
    // Setting 0x200 falls inside every field's mask, so the first pass reads all eight fields and
    // also installs the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops any earlier pending bits, because 0x200 already covers all of them.
      mDirtyFlags = 0x200L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 2 is the viewModel variable, the same id that setViewModel passes to
    // notifyPropertyChanged. Any other id returns false, so the caller learns that the variable
    // does not belong to this layout.
    if (2 == variableId) {
      setViewModel((com.example.radarpro.viewmodel.AddDnsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.example.radarpro.viewmodel.AddDnsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x100 is in every field's mask, so a new model, even null, makes the next pass re-read
      // and re-register all eight fields; with null they become null or false.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 selectLocationText, 1 modeEdit, 2
    // defaultDns, 3 showSubmit, 4 showDelete, 5 dns1, 6 dns2, 7 name. Returning true asks for a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectLocationText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelModeEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelDefaultDns((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelShowSubmit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelShowDelete((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelDns1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelDns2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectLocationText(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectLocationText, int fieldId) {
    // ObservableField.set notifies with BR._all, so a whole-value change marks bit 0x1. Other ids
    // return false and are ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 decides which label btnSubmit shows.
   */
  private boolean onChangeViewModelModeEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelModeEdit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 drives the switch's checked state.
   */
  private boolean onChangeViewModelDefaultDns(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDefaultDns, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 drives the submit button's visibility.
   */
  private boolean onChangeViewModelShowSubmit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowSubmit, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x10 drives the remove button's visibility.
   */
  private boolean onChangeViewModelShowDelete(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowDelete, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x20 refreshes txtDns1.
   */
  private boolean onChangeViewModelDns1(androidx.databinding.ObservableField<java.lang.String> ViewModelDns1, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x40 refreshes txtDns2.
   */
  private boolean onChangeViewModelDns2(androidx.databinding.ObservableField<java.lang.String> ViewModelDns2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x80 refreshes txtName.
   */
  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a change that arrives mid-pass sets new
    // bits and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSelectLocationText = null;
    java.lang.Boolean viewModelModeEdit = null;
    java.lang.Boolean viewModelShowSubmit = null;
    java.lang.Boolean viewModelShowDelete = null;
    boolean viewModelDefaultDns = false;
    boolean javaLangBooleanViewModelModeEditViewModelGetShowSubmit = false;
    java.lang.String androidItextApplicationContextGetResourcesGetStringViewModelModeEditJavaLangObjectNullR2In = null;
    boolean androidItextApplicationContextGetResourcesGetStringViewModelModeEditViewModelGetShowDelete = false;
    java.lang.String viewModelDns1 = null;
    java.lang.String viewModelDns2 = null;
    java.lang.String viewModelName = null;

    // Reading the model once means every field in this pass comes from the same model, even if
    // setViewModel runs meanwhile.
    com.example.radarpro.viewmodel.AddDnsViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.String> viewModelSelectLocationTextAndroidDatabindingObservableFieldJavaLangString = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelModeEditAndroidDatabindingObservableFieldJavaLangBoolean = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelDefaultDnsAndroidDatabindingObservableFieldJavaLangBoolean = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowSubmitAndroidDatabindingObservableFieldJavaLangBoolean = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowDeleteAndroidDatabindingObservableFieldJavaLangBoolean = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelDns1AndroidDatabindingObservableFieldJavaLangString = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelDns2AndroidDatabindingObservableFieldJavaLangString = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelNameAndroidDatabindingObservableFieldJavaLangString = null;

    // 0x3ff covers bits 0x1 to 0x200. The 0x400 and 0x800 bits are set later in the pass and only
    // record which branch was taken.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // Example: if only dns1 changed, dirtyFlags is 0x20. 0x301 & 0x20 is 0, so this block is
      // skipped, while 0x320 below matches and only txtDns1 is updated.
      if ((dirtyFlags & 0x301L) != 0) {

          if (viewModel != null) {
            // read viewModel.selectLocationText
            viewModelSelectLocationTextAndroidDatabindingObservableFieldJavaLangString = viewModel.getSelectLocationText();
          }
          // updateRegistration moves the slot's listener to the current field, or removes it when
          // null, so changes from a replaced model no longer reach this binding.
          updateRegistration(0, viewModelSelectLocationTextAndroidDatabindingObservableFieldJavaLangString);


          if (viewModelSelectLocationTextAndroidDatabindingObservableFieldJavaLangString != null) {
            // read viewModel.selectLocationText.get()
            viewModelSelectLocationText = viewModelSelectLocationTextAndroidDatabindingObservableFieldJavaLangString.get();
          }
      }
      if ((dirtyFlags & 0x302L) != 0) {

          if (viewModel != null) {
            // read viewModel.modeEdit
            viewModelModeEditAndroidDatabindingObservableFieldJavaLangBoolean = viewModel.getModeEdit();
          }
          updateRegistration(1, viewModelModeEditAndroidDatabindingObservableFieldJavaLangBoolean);


          if (viewModelModeEditAndroidDatabindingObservableFieldJavaLangBoolean != null) {
            // read viewModel.modeEdit.get()
            viewModelModeEdit = viewModelModeEditAndroidDatabindingObservableFieldJavaLangBoolean.get();
          }
        // In effect this is safeUnbox(modeEdit): null and FALSE give false, so the button reads
        // save, and TRUE gives update.
        javaLangBooleanViewModelModeEditViewModelGetShowSubmit = ((viewModelModeEdit) == (null)) ? ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeEdit)) ? (true) : (false)) : androidx.databinding.ViewDataBinding.safeUnbox(viewModelModeEdit);

        if((dirtyFlags & 0x302L) != 0) {
          if(javaLangBooleanViewModelModeEditViewModelGetShowSubmit) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
            // read com.example.radarpro.R.string.update : com.example.radarpro.R.string.save
            androidItextApplicationContextGetResourcesGetStringViewModelModeEditJavaLangObjectNullR2In = (javaLangBooleanViewModelModeEditViewModelGetShowSubmit) ? (btnSubmit.getResources().getString(R.string.update)) : (btnSubmit.getResources().getString(R.string.save));
      }
      if ((dirtyFlags & 0x304L) != 0) {

          if (viewModel != null) {
            // read viewModel.defaultDns
            viewModelDefaultDnsAndroidDatabindingObservableFieldJavaLangBoolean = viewModel.getDefaultDns();
          }
          updateRegistration(2, viewModelDefaultDnsAndroidDatabindingObservableFieldJavaLangBoolean);


          // A null field or null value leaves viewModelDefaultDns false, so the switch is set
          // unchecked.
          if (viewModelDefaultDnsAndroidDatabindingObservableFieldJavaLangBoolean != null) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.defaultDns.get())
            viewModelDefaultDns = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDefaultDnsAndroidDatabindingObservableFieldJavaLangBoolean.get());
          }
      }
      if ((dirtyFlags & 0x308L) != 0) {

          if (viewModel != null) {
            // read viewModel.showSubmit
            viewModelShowSubmitAndroidDatabindingObservableFieldJavaLangBoolean = viewModel.getShowSubmit();
          }
          updateRegistration(3, viewModelShowSubmitAndroidDatabindingObservableFieldJavaLangBoolean);


          if (viewModelShowSubmitAndroidDatabindingObservableFieldJavaLangBoolean != null) {
            // read viewModel.showSubmit.get()
            viewModelShowSubmit = viewModelShowSubmitAndroidDatabindingObservableFieldJavaLangBoolean.get();
          }
      }
      // showDelete is unboxed inside this block, so a null value reaches the adapter as false.
      if ((dirtyFlags & 0x310L) != 0) {

          if (viewModel != null) {
            // read viewModel.showDelete
            viewModelShowDeleteAndroidDatabindingObservableFieldJavaLangBoolean = viewModel.getShowDelete();
          }
          updateRegistration(4, viewModelShowDeleteAndroidDatabindingObservableFieldJavaLangBoolean);


          if (viewModelShowDeleteAndroidDatabindingObservableFieldJavaLangBoolean != null) {
            // read viewModel.showDelete.get()
            viewModelShowDelete = viewModelShowDeleteAndroidDatabindingObservableFieldJavaLangBoolean.get();
          }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showDelete.get())
        androidItextApplicationContextGetResourcesGetStringViewModelModeEditViewModelGetShowDelete = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDelete);
      }
      if ((dirtyFlags & 0x320L) != 0) {

          if (viewModel != null) {
            // read viewModel.dns1
            viewModelDns1AndroidDatabindingObservableFieldJavaLangString = viewModel.getDns1();
          }
          updateRegistration(5, viewModelDns1AndroidDatabindingObservableFieldJavaLangString);


          if (viewModelDns1AndroidDatabindingObservableFieldJavaLangString != null) {
            // read viewModel.dns1.get()
            viewModelDns1 = viewModelDns1AndroidDatabindingObservableFieldJavaLangString.get();
          }
      }
      if ((dirtyFlags & 0x340L) != 0) {

          if (viewModel != null) {
            // read viewModel.dns2
            viewModelDns2AndroidDatabindingObservableFieldJavaLangString = viewModel.getDns2();
          }
          updateRegistration(6, viewModelDns2AndroidDatabindingObservableFieldJavaLangString);


          if (viewModelDns2AndroidDatabindingObservableFieldJavaLangString != null) {
            // read viewModel.dns2.get()
            viewModelDns2 = viewModelDns2AndroidDatabindingObservableFieldJavaLangString.get();
          }
      }
      if ((dirtyFlags & 0x380L) != 0) {

          if (viewModel != null) {
            // read viewModel.name
            viewModelNameAndroidDatabindingObservableFieldJavaLangString = viewModel.getName();
          }
          updateRegistration(7, viewModelNameAndroidDatabindingObservableFieldJavaLangString);


          if (viewModelNameAndroidDatabindingObservableFieldJavaLangString != null) {
            // read viewModel.name.get()
            viewModelName = viewModelNameAndroidDatabindingObservableFieldJavaLangString.get();
          }
      }
    }
    if ((dirtyFlags & 0x310L) != 0) {

      // The visibility adapter receives the unboxed showDelete flag, whose bit is 0x10.
      com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.btnRemove, androidItextApplicationContextGetResourcesGetStringViewModelModeEditViewModelGetShowDelete);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      // The label here is the update or save string chosen from modeEdit above.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, androidItextApplicationContextGetResourcesGetStringViewModelModeEditJavaLangObjectNullR2In);
    }
    if ((dirtyFlags & 0x308L) != 0) {

      // showSubmit is unboxed only at this call, so null becomes false.
      com.example.radarpro.ui.binding_adapter.BindingAdapterView.visibility(this.btnSubmit, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSubmit));
    }
    if ((dirtyFlags & 0x304L) != 0) {

      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelDefaultDns);
    }
    // Listeners are installed only on a full refresh and not when the model changes. They read
    // mViewModel when an event fires, so a model swap needs no new listener.
    if ((dirtyFlags & 0x200L) != 0) {

      // There is no user listener; only the inverse listener is attached, so the switch writes
      // back to defaultDns.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchCheckedAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDns1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDns1androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtDns2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtDns2androidTextAttrChanged);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtNameandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDns1, viewModelDns1);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDns2, viewModelDns2);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, viewModelName);
    }
    // txtSelection gets no text watcher, so edits to it never flow back into selectLocationText.
    if ((dirtyFlags & 0x301L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSelection, viewModelSelectLocationText);
    }
  }
}
