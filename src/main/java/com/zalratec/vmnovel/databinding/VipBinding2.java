/*
 * Binds the layout at_vip3 to a VipVM and an optional RecyclerView adapter, and pushes the view
 * model's observable strings, lists and commands into the views. Setters and observable callbacks
 * set bits in the shared dirtyFlags mask under the object's lock and ask for a rebind.
 * executeBindings later takes and clears that mask in one step, then refreshes just the views
 * whose bits are set. Six observables are tracked under local field ids 0 to 5 and are registered
 * again on each pass, so a new view model moves the listeners to its own fields. The static
 * inflate and bind methods create an instance from the layout.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.vip.VipVM;
import com.zalratec.vmnovel.utils.CircleView;

public class VipBinding2 extends ViewDataBinding  {

    /**
     * Null because this layout has no included layouts for the base class to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 14 of the bindings array, for views that are found by id rather
     * than by binding tag; the tagged views fill slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_layout, 10);
        sViewsWithIds.put(R.id.rlTitle, 11);
        sViewsWithIds.put(R.id.cvUser, 12);
        sViewsWithIds.put(R.id.ivCoinTag, 13);
        sViewsWithIds.put(R.id.tvVipDate, 14);
    }
    // views
    @NonNull
    public final CircleView userAvatar;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView coinTagIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView firstText;
    /**
     * Shows the product list as a two-column grid and reports itself to recyclerViewProduct.
     */
    @NonNull
    private final RecyclerView primaryRecycler;
    /**
     * Shows the pay-way list in a linear layout and reports itself to recyclerViewPay.
     */
    @NonNull
    private final RecyclerView secondaryRecycler;
    /**
     * Shows viewModel.totalPrice.
     */
    @NonNull
    private final TextView priceText;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Click target for buyCommand, which also receives the selfView string.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * Handed to protocolView through replyCurrentView.
     */
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView vipDateText;
    // variables
    @Nullable
    private me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding;
    /**
     * May be null; every read in executeBindings is guarded, and the views then get null values.
     */
    @Nullable
    private VipVM viewModel;
    // dirty flag
    private  long dirtyFlags = -1L;

    public VipBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable local fields, ids 0 to 5, that this binding can
        // register listeners on; it matches the cases in onFieldChange.
        super(bindingComponent, root, 6);
        // 15 is the total slot count: slots 0 to 9 are resolved from binding tags in the layout,
        // and slots 10 to 14 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.userAvatar = (CircleView) bindings[12];
        this.leftIcon = (ImageView) bindings[1];
        // The binding tags served only to find these views, so they are cleared; views found by id
        // (slots 10 to 14) keep their tags.
        this.leftIcon.setTag(null);
        this.coinTagIcon = (ImageView) bindings[13];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.firstText = (TextView) bindings[3];
        this.firstText.setTag(null);
        this.primaryRecycler = (RecyclerView) bindings[5];
        this.primaryRecycler.setTag(null);
        this.secondaryRecycler = (RecyclerView) bindings[6];
        this.secondaryRecycler.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.titleBar = (RelativeLayout) bindings[11];
        this.scrollView = (NestedScrollView) bindings[10];
        this.subtitleText = (TextView) bindings[9];
        this.subtitleText.setTag(null);
        this.actionText = (TextView) bindings[7];
        this.actionText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.vipDateText = (TextView) bindings[14];
        // Tags the root with this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view and sets the layout
        // managers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 8 (0x100) is part of every guard in
                // executeBindings, so this one bit alone forces a full refresh.
                dirtyFlags = 0x100L;
        }
        // Schedules a pass that ends in executeBindings instead of binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the only variables of this layout; any other id returns false so the
        // caller knows the variable does not belong here.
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
        // Stored before the flag is set, so the pass reads the new adapter; bit 0x40 is in both
        // adapter guards (0x1c4 and 0x1d0), so both recyclers get it.
        this.itemBinding = ItemBinding;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter getItemBinding() {
        return itemBinding;
    }
    public void setViewModel(@Nullable VipVM ViewModel) {
        // Bit 0x80 is in every guard that reads the view model, so a new view model causes every
        // getter to be read again and all six observables to be re-registered.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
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
        // localFieldId is the id given to updateRegistration in executeBindings; for example, id 3
        // is registered on viewModel.getMineCoin(), so a change there sets 0x8 and firstText is
        // set again. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onVipTipChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onSecondaryListChanged((ObservableList) object, fieldId);
            case 3 :
                return onFirstTextChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onPrimaryListChanged((ObservableList) object, fieldId);
            case 5 :
                return onTotalPriceChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> ObservableField, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what a set on the field reports;
        // other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipTipChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * List edits also arrive with fieldId 0, so any insert, removal or change to the pay-way list
     * sets 0x4, and the secondary recycler's adapter is set again.
     */
    private boolean onSecondaryListChanged(ObservableList ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstTextChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryListChanged(ObservableList ObservableList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTotalPriceChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelSelfViewGet = null;
        String viewModelVipTipGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelProtocolView = null;
        ObservableList viewModelObservablePayWayList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemPayWayBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        String viewModelMineCoinGet = null;
        VipVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelBuyCommand = null;
        String viewModelTotalPriceGet = null;
        ObservableList viewModelObservableProductList = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelRecyclerViewPay = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemProductBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelRecyclerViewProduct = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelBackClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelCostChaptersCommand = null;

        // 0x1ff covers all nine flags, so no view-model reads happen when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Commands are not observable, so they are read only when the view model changed or a
            // full refresh is due (0x180); they stay null when viewModel is null.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.protocolView
                viewModelProtocolView = viewModel.getProtocolView();
                // read viewModel.recyclerViewPay
                viewModelRecyclerViewPay = viewModel.getRecyclerViewPay();
                // read viewModel.recyclerViewProduct
                viewModelRecyclerViewProduct = viewModel.getRecyclerViewProduct();
                // read viewModel.backClickCommand
                viewModelBackClickCommand = viewModel.getBackClickCommand();
                // read viewModel.costChaptersCommand
                viewModelCostChaptersCommand = viewModel.getCostChaptersCommand();
            }
            // 0x181 is the selfView bit plus 0x80 and 0x100. If only selfView changed (0x1), this
            // block runs while the 0x180 block is skipped. buyCommand is read here because the
            // subtitle click uses both values.
            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<String> viewModelSelfView = null;
                    if (viewModel != null) {
                        // read viewModel.buyCommand
                        viewModelBuyCommand = viewModel.getBuyCommand();
                        // read viewModel.selfView
                        viewModelSelfView = viewModel.getSelfView();
                    }
                    // Registering null drops any earlier listener on id 0, so a replaced view
                    // model's field no longer triggers rebinds.
                    updateRegistration(0, viewModelSelfView);
                    if (viewModelSelfView != null) {
                        viewModelSelfViewGet = viewModelSelfView.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    ObservableField<String> viewModelVipTip = null;
                    if (viewModel != null) {
                        // read viewModel.vipTip
                        viewModelVipTip = viewModel.getVipTip();
                    }
                    updateRegistration(1, viewModelVipTip);
                    if (viewModelVipTip != null) {
                        viewModelVipTipGet = viewModelVipTip.get();
                    }
            }
            // 0x1c4 also includes the adapter bit 0x40, because setAdapter for the pay-way list
            // needs the list, its item binding and the adapter together.
            if ((dirtyFlags & 0x1c4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observablePayWayList
                        viewModelObservablePayWayList = viewModel.getObservablePayWayList();
                        // read viewModel.itemPayWayBinding
                        viewModelItemPayWayBinding = viewModel.getItemPayWayBinding();
                    }
                    // Registration routes edits on this list to onSecondaryListChanged through id
                    // 2.
                    updateRegistration(2, viewModelObservablePayWayList);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<String> viewModelMineCoin = null;
                    if (viewModel != null) {
                        // read viewModel.mineCoin
                        viewModelMineCoin = viewModel.getMineCoin();
                    }
                    updateRegistration(3, viewModelMineCoin);
                    if (viewModelMineCoin != null) {
                        viewModelMineCoinGet = viewModelMineCoin.get();
                    }
            }
            // 0x1d0 is the product list bit 0x10 plus the adapter, view model and refresh bits.
            if ((dirtyFlags & 0x1d0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableProductList
                        viewModelObservableProductList = viewModel.getObservableProductList();
                        // read viewModel.itemProductBinding
                        viewModelItemProductBinding = viewModel.getItemProductBinding();
                    }
                    updateRegistration(4, viewModelObservableProductList);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<String> viewModelTotalPrice = null;
                    if (viewModel != null) {
                        // read viewModel.totalPrice
                        viewModelTotalPrice = viewModel.getTotalPrice();
                    }
                    updateRegistration(5, viewModelTotalPrice);
                    if (viewModelTotalPrice != null) {
                        viewModelTotalPriceGet = viewModelTotalPrice.get();
                    }
            }
        }
        // Click and view-reply commands are bound again only on a view model change or a full
        // refresh, because nothing else can change them.
        if ((dirtyFlags & 0x180L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.leftIcon, viewModelBackClickCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.titleText, viewModelCostChaptersCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.primaryRecycler, viewModelRecyclerViewProduct);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.secondaryRecycler, viewModelRecyclerViewPay);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.actionText, viewModelProtocolView);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Gets mineCoin's text; null is passed when the view model or the field is absent.
            TextViewBindingAdapter.setText(this.firstText, viewModelMineCoinGet);
        }
        // The layout managers depend on no variable, so they are set only on a full refresh: a
        // two-column grid for products and a linear list for pay ways.
        if ((dirtyFlags & 0x100L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.primaryRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.secondaryRecycler, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1d0L) != 0) {

            // The item layout binding, the list and the shared adapter are passed together;
            // ItemIds and ViewHolderFactory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.primaryRecycler, viewModelItemProductBinding, viewModelObservableProductList, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.secondaryRecycler, viewModelItemPayWayBinding, viewModelObservablePayWayList, itemBinding, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Guarded by 0x181 because the last argument, the selfView string, can change on its
            // own without the command changing.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.subtitleText, viewModelBuyCommand, false, viewModelSelfViewGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, viewModelVipTipGet);
        }
    }

    @NonNull
    public static VipBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads default to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates at_vip3 under the optional parent and returns the binding created for it.
        return (VipBinding2)DataBindingUtil.<VipBinding2>inflate(inflater, R.layout.at_vip3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VipBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.at_vip3, null, false), bindingComponent);
    }
    @NonNull
    public static VipBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipBinding2 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of at_vip3 carries this tag; binding any other view fails at once with a
        // RuntimeException that reports the tag found.
        if (!"layout/at_vip3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VipBinding2(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selfView
        flag 1 (0x2L): viewModel.vipTip
        flag 2 (0x4L): viewModel.observablePayWayList
        flag 3 (0x8L): viewModel.mineCoin
        flag 4 (0x10L): viewModel.observableProductList
        flag 5 (0x20L): viewModel.totalPrice
        flag 6 (0x40L): itemBinding
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
