/*
 * Binds a VIP screen layout to a VipVM view model. It captures the layout's views into fields and
 * records which inputs changed in a bit set. On each rebind it pushes only the affected values
 * into the views. Setting the view model, setting the list adapter, or a change in any of seven
 * observed fields sets a dirty bit and requests a rebind. executeBindings then takes and clears
 * those bits under a lock, re-reads only the matching view-model getters and refreshes the field
 * registrations. The static inflate and bind methods create an instance for the at_vip2 layout.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

public class VipBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleView userAvatar;
    @NonNull
    public final ImageView bgImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ConstraintLayout userCard;
    @NonNull
    private final RecyclerView leftList;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    private final RecyclerView rightList;
    @NonNull
    public final NestedScrollView scrollLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView vipStatusText;
    @NonNull
    public final TextView vipDescText;
    @Nullable
    private VipVM viewModel;
    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    // bits 0-6: observable fields of the view model, 7: itemBinding, 8: viewModel, 9: initial bind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_layout, 10);
        sViewsWithIds.put(R.id.rlTitle, 11);
        sViewsWithIds.put(R.id.cvUser, 12);
    }
    public VipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching localFieldId 0 to 6 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 7);
        // Resolves 13 view slots from the layout; slots 0 to 9 are views whose tags are cleared
        // below once captured, slots 10 to 12 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.userAvatar = (CircleView) bindings[12];
        this.bgImage = (ImageView) bindings[1];
        this.bgImage.setTag(null);
        this.coverImage = (ImageView) bindings[9];
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userCard = (ConstraintLayout) bindings[2];
        this.userCard.setTag(null);
        this.leftList = (RecyclerView) bindings[5];
        this.leftList.setTag(null);
        this.rightList = (RecyclerView) bindings[6];
        this.rightList.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[11];
        this.scrollLayout = (NestedScrollView) bindings[10];
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[8];
        this.subtitleText.setTag(null);
        this.vipStatusText = (TextView) bindings[3];
        this.vipStatusText.setTag(null);
        this.vipDescText = (TextView) bindings[4];
        this.vipDescText.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would show nothing until some input
        // changed.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because 0x200 is part of every mask tested
                // in executeBindings, so this one bit re-runs every section, including the
                // layout-manager setup that only 0x200 triggers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, field change or invalidateAll until executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to the list adapter and 2 to the view model; any other id returns
        // false so the caller knows this binding has no such variable.
        if (1 == variableId) {
            setItemBinding((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (2 == variableId) {
            setViewModel((VipVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemBinding(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter ItemBinding) {
        this.itemBinding = ItemBinding;
        synchronized(this) {
            // Bit 0x80 appears only in the masks 0x388 and 0x390, so a new adapter re-runs just
            // the two setAdapter calls, not the texts or commands.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }

    public void setViewModel(@Nullable VipVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in every section mask, so replacing the view model re-reads every
            // getter and re-registers all seven observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public VipVM getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so slot
        // 3 is the pay-way list and slot 4 the product list; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelfView((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelVip((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVipTip((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelObservablePayWayList((ObservableList) object, fieldId);
            case 4 :
                return onChangeViewModelObservableProductList((ObservableList) object, fieldId);
            case 5 :
                return onChangeViewModelTotalPrice((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelVipTipButton((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelfView(ObservableField<String> viewModelSelfView, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the dirty bit and returns true to request
        // a rebind; any other field id returns false and nothing is rebound. The six handlers
        // below follow the same rule for bits 0x2 to 0x40.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVip(ObservableField<Boolean> viewModelVip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVipTip(ObservableField<String> viewModelVipTip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelObservablePayWayList(ObservableList viewModelObservablePayWayList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelObservableProductList(ObservableList viewModelObservableProductList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTotalPrice(ObservableField<String> viewModelTotalPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelVipTipButton(ObservableField<String> viewModelVipTipButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        VipVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelBackClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelContackServerClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelRecyclerViewProduct = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelRecyclerViewPay = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelProtocolView = null;
        Drawable userCardAndroidDrawableBgVipUser2RootUserCardAndroidDrawableBgVipUser2No = null;
        ObservableList viewModelObservableProductList = null;
        ObservableList viewModelObservablePayWayList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemPayWayBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemProductBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelBuyCommand = null;
        String viewModelSelfViewGet = null;
        String viewModelVipTipGet = null;
        String viewModelTotalPriceGet = null;
        String viewModelVipTipButtonGet = null;

        // 0x3ff covers the seven field bits, the adapter bit, the view-model bit and the
        // full-rebind bit; each inner mask adds 0x300 so a new view model or invalidateAll
        // re-reads everything.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // The commands are read only when the view model itself changed or on a full rebind.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelProtocolView = viewModel.getProtocolView();
                viewModelRecyclerViewPay = viewModel.getRecyclerViewPay();
                viewModelContackServerClickCommand = viewModel.getContackServerClickCommand();
                viewModelRecyclerViewProduct = viewModel.getRecyclerViewProduct();
                viewModelBackClickCommand = viewModel.getBackClickCommand();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<String> viewModelSelfView = null;
                if (viewModel != null) {
                    viewModelBuyCommand = viewModel.getBuyCommand();
                    viewModelSelfView = viewModel.getSelfView();
                }
                // Called even with null so that a registration left from a previous view model is
                // dropped; slot 0 then fires onFieldChange when the new field changes.
                updateRegistration(0, viewModelSelfView);
                if (viewModelSelfView != null) {
                    viewModelSelfViewGet = viewModelSelfView.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<Boolean> viewModelVip = null;
                if (viewModel != null) {
                    viewModelVip = viewModel.isVip();
                }
                updateRegistration(1, viewModelVip);
                // safeUnbox turns a null field or a null value into false, so a missing VIP flag
                // is treated as not VIP.
                boolean viewModelVipGet = ViewDataBinding.safeUnbox(viewModelVip != null ? viewModelVip.get() : null);
                if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModelVipGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: vip holds true, dirtyFlags is 0x2, this section runs and picks
                // bg_vip_user2; if vip holds null or false, bg_vip_user2_no is picked.
                userCardAndroidDrawableBgVipUser2RootUserCardAndroidDrawableBgVipUser2No = viewModelVipGet ? getDrawableFromResource(userCard, R.drawable.bg_vip_user2) : getDrawableFromResource(userCard, R.drawable.bg_vip_user2_no);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<String> viewModelVipTip = null;
                if (viewModel != null) {
                    viewModelVipTip = viewModel.getVipTip();
                }
                updateRegistration(2, viewModelVipTip);
                if (viewModelVipTip != null) {
                    viewModelVipTipGet = viewModelVipTip.get();
                }
            }
            // 0x388 joins the pay-way list bit 0x8 with the adapter bit 0x80, so either change
            // re-reads the list and its item binding before the adapter is set again.
            if ((dirtyFlags & 0x388L) != 0) {
                if (viewModel != null) {
                    viewModelObservablePayWayList = viewModel.getObservablePayWayList();
                    viewModelItemPayWayBinding = viewModel.getItemPayWayBinding();
                }
                updateRegistration(3, viewModelObservablePayWayList);
            }
            // Same pattern for the product list, with list bit 0x10 plus the adapter bit 0x80.
            if ((dirtyFlags & 0x390L) != 0) {
                if (viewModel != null) {
                    viewModelObservableProductList = viewModel.getObservableProductList();
                    viewModelItemProductBinding = viewModel.getItemProductBinding();
                }
                updateRegistration(4, viewModelObservableProductList);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> viewModelTotalPrice = null;
                if (viewModel != null) {
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
                updateRegistration(5, viewModelTotalPrice);
                if (viewModelTotalPrice != null) {
                    viewModelTotalPriceGet = viewModelTotalPrice.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<String> viewModelVipTipButton = null;
                if (viewModel != null) {
                    viewModelVipTipButton = viewModel.getVipTipButton();
                }
                updateRegistration(6, viewModelVipTipButton);
                if (viewModelVipTipButton != null) {
                    viewModelVipTipButtonGet = viewModelVipTipButton.get();
                }
            }
        }
        // Wires clicks on bgImage to the back command and on coverImage to the contact-server
        // command. It also hands leftList, rightList and subtitleText to the view model's view
        // commands. All of this runs only when the view model changed or on a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.bgImage, viewModelBackClickCommand, false, (String) null);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.coverImage, viewModelContackServerClickCommand, false, (String) null);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.leftList, viewModelRecyclerViewProduct);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.rightList, viewModelRecyclerViewPay);
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.subtitleText, viewModelProtocolView);
        }
        if ((dirtyFlags & 0x302L) != 0) {
                ViewBindingAdapter.setBackground(this.userCard, userCardAndroidDrawableBgVipUser2RootUserCardAndroidDrawableBgVipUser2No);
        }
        // Layout managers are set only on a full rebind, since only 0x200 is tested: a two-column
        // grid for the product list and a linear layout for the pay-way list.
        if ((dirtyFlags & 0x200L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.leftList, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.rightList, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x390L) != 0) {
                // The product list is shown in leftList and the pay-way list in rightList; item
                // ids and view-holder factory are passed as null.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.leftList, viewModelItemProductBinding, viewModelObservableProductList, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x388L) != 0) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rightList, viewModelItemPayWayBinding, viewModelObservablePayWayList, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
                // titleText shows the vipTipButton text, not a title.
                TextViewBindingAdapter.setText(this.titleText, viewModelVipTipButtonGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                // The buy command and the selfView string are attached to the same titleText; the
                // string goes in as the last argument of onClickCommand.
                me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelBuyCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                // vipStatusText shows vipTip, and vipDescText below shows totalPrice.
                TextViewBindingAdapter.setText(this.vipStatusText, viewModelVipTipGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                TextViewBindingAdapter.setText(this.vipDescText, viewModelTotalPriceGet);
        }

    }

    @NonNull
    public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates at_vip2 into the given parent and returns its binding.
        return (VipBinding) DataBindingUtil.inflate(inflater, R.layout.at_vip2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches the view, then binds it through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.at_vip2, null, false), bindingComponent);
    }

    @NonNull
    public static VipBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of at_vip2 carries this tag; any other view, or one with no tag, throws before
        // a binding is made.
        if (!"layout/at_vip2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipBinding(bindingComponent, view);
    }
}
