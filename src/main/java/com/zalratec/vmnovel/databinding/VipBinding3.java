/*
 * Binds the VIP screen layout to a VipVM and an optional RecyclerView adapter, holding fourteen
 * views. Seven view-model observables are registered in slots 0–6, which set bits 1 through 64.
 * setItemBinding uses bit 128, setViewModel uses 256, and invalidateAll uses 512. As with other
 * bindings, setters and change callbacks only mark bits and request a rebind; executeBindings then
 * reads and clears the bits and updates just the views whose mask overlaps them. The VIP flag
 * chooses between two drawables for the user panel and two for the logo. Commands from the view
 * model are attached as click handlers or handed the views they need.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class VipBinding3 extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    public final View userPanel;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final CircleView userAvatar;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView avatarFrame;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView vipLogo;
    @NonNull
    private final RecyclerView itemList;
    @NonNull
    private final TextView titleText;
    @NonNull
    public final NestedScrollView scrollLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView expireText;
    @NonNull
    public final TextView descText;
    /**
     * Pending-change bits guarded by synchronized(this). The constructor's invalidateAll replaces
     * the initial -1 with 512.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BindingRecyclerViewAdapter itemBinding;
    @Nullable
    private VipVM viewModel;

    static {
        viewIdMap.put(R.id.scroll_layout, 11);
        viewIdMap.put(R.id.cvUser, 12);
        viewIdMap.put(R.id.bottom_layout, 13);
    }

    public VipBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of observable slots (0–6) used by updateRegistration and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 7);
        // Fills an array of 14 views. Indexes 0–10 come from binding tags and 11–13 come from the
        // id map above.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap);
        this.userPanel = (View)bindings[3];
        this.userPanel.setTag((Object)null);
        this.bottomLayout = (RelativeLayout)bindings[13];
        this.userAvatar = (CircleView)bindings[12];
        this.avatarImage = (ImageView)bindings[1];
        this.avatarImage.setTag((Object)null);
        this.avatarFrame = (ImageView)bindings[2];
        this.avatarFrame.setTag((Object)null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.vipLogo = (ImageView)bindings[4];
        this.vipLogo.setTag((Object)null);
        this.itemList = (RecyclerView)bindings[7];
        this.itemList.setTag((Object)null);
        this.titleText = (TextView)bindings[9];
        this.titleText.setTag((Object)null);
        this.scrollLayout = (NestedScrollView)bindings[11];
        this.subtitleText = (TextView)bindings[10];
        this.subtitleText.setTag((Object)null);
        this.actionText = (TextView)bindings[8];
        this.actionText.setTag((Object)null);
        this.expireText = (TextView)bindings[5];
        this.expireText.setTag((Object)null);
        this.descText = (TextView)bindings[6];
        this.descText.setTag((Object)null);
        this.setRootTag(root);
        // Marks bit 512 so that the first executeBindings runs every branch.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // bit 0x200 forces the one-time bindings on the next rebind
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 1 (adapter) and 2 (view model) are accepted; any other id leaves state
        // unchanged and returns false.
        if (1 == variableId) {
            this.setItemBinding((BindingRecyclerViewAdapter)variable);
        } else if (2 == variableId) {
            this.setViewModel((VipVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItemBinding(@Nullable BindingRecyclerViewAdapter itemBinding) {
        this.itemBinding = itemBinding;
        synchronized(this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BindingRecyclerViewAdapter getItemBinding() {
        return this.itemBinding;
    }

    public void setViewModel(@Nullable VipVM viewModel) {
        // Bit 256 is part of every mask in executeBindings, so a new view model refreshes all
        // bound views and registrations.
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public VipVM getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateRegistration: 0 self view, 1 VIP flag, 2 VIP
        // tip, 3 total price, 4 expire data, 5 tip button, 6 list. Each handler sets bit 1 <<
        // slot.
        switch(localFieldId) {
            case 0:
                return this.onTitleFieldChange((ObservableField)object, fieldId);
            case 1:
                return this.onVipFlagChange((ObservableField)object, fieldId);
            case 2:
                return this.onExpireFieldChange((ObservableField)object, fieldId);
            case 3:
                return this.onAvatarFieldChange((ObservableField)object, fieldId);
            case 4:
                return this.onDescFieldChange((ObservableField)object, fieldId);
            case 5:
                return this.onNameFieldChange((ObservableField)object, fieldId);
            case 6:
                return this.onItemsChange((ObservableList)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleFieldChange(ObservableField<String> titleField, int fieldId) {
        // Only fieldId 0 marks bit 1; other ids return false. The six handlers below follow the
        // same rule with bits 2 through 64.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onVipFlagChange(ObservableField<Boolean> vipFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onExpireFieldChange(ObservableField<String> expireField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onAvatarFieldChange(ObservableField<String> avatarField, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onDescFieldChange(ObservableField<String> f2, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    private boolean onNameFieldChange(ObservableField<String> f2, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    private boolean onItemsChange(ObservableList items, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set fresh bits and schedule another rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BindingRecyclerViewAdapter itemBinding = this.itemBinding;
        Drawable userPanelBgViewAndroidDrawableBgVipUserInt0 = null;
        VipVM viewModel = this.viewModel;
        Drawable vipLogoJavaLangObjectNullableImageViewAndroidDrawableIcVipLogoOpenedInt0VipLogoAndroidDrawableIcVipLogoOpenInt1 = null;
        String viewModelSelfView = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelVipGet = false;
        ObservableField viewModelVipToOb = null;
        ObservableField viewModelExpireDataToOb = null;
        String viewModelExpireData = null;
        ObservableField viewModelSelfViewToOb = null;
        ObservableField viewModelVipTipButtonToOb = null;
        ObservableField viewModelVipTipToOb = null;
        String viewModelVipTipButton = null;
        String viewModelVipTip = null;
        ObservableField viewModelTotalPriceToOb = null;
        String viewModelTotalPrice = null;
        ObservableList viewModelObservableListToOb = null;
        ItemBinding viewModelItemBindingToOb = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelBuyCommandToOb = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelContackServerClickCommandToOb = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelRecyclerViewToOb = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewModelProtocolViewToOb = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewModelBackClickCommandToOb = null;
        // 1023 covers bits 1–512. Every inner mask contains 768 (512|256), so an invalidate or a
        // new view model runs every branch. For example, 776 = 768|8 reacts to the total price,
        // and 960 = 768|128|64 reacts to the list or either adapter source.
        if ((dirtyFlags & 1023L) != 0L) {
            // The four commands are read only when the view model or the whole binding changes.
            // They are not observables, so they get no registration.
            if ((dirtyFlags & 768L) != 0L) {
                if (viewModel != null) {
                    viewModelProtocolViewToOb = viewModel.getProtocolView();
                    viewModelContackServerClickCommandToOb = viewModel.getContackServerClickCommand();
                    viewModelRecyclerViewToOb = viewModel.getRecyclerView();
                    viewModelBackClickCommandToOb = viewModel.getBackClickCommand();
                }
            }

            if ((dirtyFlags & 769L) != 0L) {
                if (viewModel != null) {
                    // The buy command is read together with slot 0's string because both are used
                    // in one click-handler call below.
                    viewModelBuyCommandToOb = viewModel.getBuyCommand();
                    viewModelSelfViewToOb = viewModel.getSelfView();
                }

                this.updateRegistration(0, viewModelSelfViewToOb);
                if (viewModelSelfViewToOb != null) {
                    viewModelSelfView = (String)viewModelSelfViewToOb.get();
                }
            }

            if ((dirtyFlags & 770L) != 0L) {
                if (viewModel != null) {
                    viewModelVipToOb = viewModel.isVip();
                }

                this.updateRegistration(1, viewModelVipToOb);
                // A null view model or a null field becomes false through safeUnbox, which selects
                // the non-VIP drawables.
                androidDatabindingViewDataBindingSafeUnboxViewModelVipGet = ViewDataBinding.safeUnbox(viewModelVipToOb != null ? (Boolean)viewModelVipToOb.get() : null);
                if ((dirtyFlags & 770L) != 0L) {
                    if (androidDatabindingViewDataBindingSafeUnboxViewModelVipGet) {
                        dirtyFlags |= 2048L | 8192L;
                    } else {
                        dirtyFlags |= 1024L | 4096L;
                    }
                }

                // For example, isVip holding true picks ic_vip_logo_opened and bg_vip_user; false
                // or null picks ic_vip_logo_open and bg_vip_user_no.
                if (androidDatabindingViewDataBindingSafeUnboxViewModelVipGet) {
                    vipLogoJavaLangObjectNullableImageViewAndroidDrawableIcVipLogoOpenedInt0VipLogoAndroidDrawableIcVipLogoOpenInt1 = getDrawableFromResource(this.vipLogo, R.drawable.ic_vip_logo_opened);
                } else {
                    vipLogoJavaLangObjectNullableImageViewAndroidDrawableIcVipLogoOpenedInt0VipLogoAndroidDrawableIcVipLogoOpenInt1 = getDrawableFromResource(this.vipLogo, R.drawable.ic_vip_logo_open);
                }

                if (androidDatabindingViewDataBindingSafeUnboxViewModelVipGet) {
                    userPanelBgViewAndroidDrawableBgVipUserInt0 = getDrawableFromResource(this.userPanel, R.drawable.bg_vip_user);
                } else {
                    userPanelBgViewAndroidDrawableBgVipUserInt0 = getDrawableFromResource(this.userPanel, R.drawable.bg_vip_user_no);
                }
            }

            if ((dirtyFlags & 772L) != 0L) {
                if (viewModel != null) {
                    viewModelVipTipToOb = viewModel.getVipTip();
                }

                this.updateRegistration(2, viewModelVipTipToOb);
                if (viewModelVipTipToOb != null) {
                    viewModelVipTip = (String)viewModelVipTipToOb.get();
                }
            }

            if ((dirtyFlags & 960L) != 0L) {
                if (viewModel != null) {
                    viewModelItemBindingToOb = viewModel.getItemBinding();
                    viewModelObservableListToOb = viewModel.getObservableList();
                }

                // Only the list is registered as an observable; the item binding is read once per
                // pass.
                this.updateRegistration(6, viewModelObservableListToOb);
            }

            if ((dirtyFlags & 776L) != 0L) {
                if (viewModel != null) {
                    viewModelTotalPriceToOb = viewModel.getTotalPrice();
                }

                this.updateRegistration(3, viewModelTotalPriceToOb);
                if (viewModelTotalPriceToOb != null) {
                    viewModelTotalPrice = (String)viewModelTotalPriceToOb.get();
                }
            }

            if ((dirtyFlags & 784L) != 0L) {
                if (viewModel != null) {
                    viewModelExpireDataToOb = viewModel.isExpireData();
                }

                this.updateRegistration(4, viewModelExpireDataToOb);
                if (viewModelExpireDataToOb != null) {
                    viewModelExpireData = (String)viewModelExpireDataToOb.get();
                }
            }

            if ((dirtyFlags & 800L) != 0L) {
                if (viewModel != null) {
                    viewModelVipTipButtonToOb = viewModel.getVipTipButton();
                }

                this.updateRegistration(5, viewModelVipTipButtonToOb);
                if (viewModelVipTipButtonToOb != null) {
                    viewModelVipTipButton = (String)viewModelVipTipButtonToOb.get();
                }
            }
        }

        if ((dirtyFlags & 770L) != 0L) {
            // The background and logo are applied whenever the VIP flag, the view model or the
            // whole binding changes. With a null view model the non-VIP drawables chosen above are
            // still set.
            ViewBindingAdapter.setBackground(this.userPanel, userPanelBgViewAndroidDrawableBgVipUserInt0);
            ImageViewBindingAdapter.setImageDrawable(this.vipLogo, vipLogoJavaLangObjectNullableImageViewAndroidDrawableIcVipLogoOpenedInt0VipLogoAndroidDrawableIcVipLogoOpenInt1);
        }

        if ((dirtyFlags & 768L) != 0L) {
            // avatarImage gets the back command and avatarFrame gets the contact command; null
            // commands are passed when there is no view model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatarImage, viewModelBackClickCommandToOb, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.avatarFrame, viewModelContackServerClickCommandToOb, false, (String) null);
            // itemList and actionText are passed to the view model's recycler-view and protocol
            // commands through replyCurrentView.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemList, viewModelRecyclerViewToOb);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.actionText, viewModelProtocolViewToOb);
        }

        if ((dirtyFlags & 512L) != 0L) {
            // The linear layout manager is set only on a full invalidate (bit 512), not when the
            // list or adapter changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.itemList, LayoutManagers.linear());
        }

        if ((dirtyFlags & 960L) != 0L) {
            BindingRecyclerViewAdapter.ItemIds itemIds = null;
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory = null;
            // Null item ids and a null view-holder factory are passed. The external adapter from
            // setItemBinding goes in alongside the view model's item binding and list.
            BindingRecyclerViewAdapters.setAdapter(this.itemList, viewModelItemBindingToOb, viewModelObservableListToOb, itemBinding, itemIds, viewHolderFactory);
        }

        if ((dirtyFlags & 776L) != 0L) {
            // titleText shows the value from slot 3 and subtitleText the value from slot 5; a null
            // value is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.titleText, viewModelTotalPrice);
        }

        if ((dirtyFlags & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelVipTipButton);
        }

        if ((dirtyFlags & 769L) != 0L) {
            // The buy command goes on subtitleText, with slot 0's string as the last argument.
            // This runs under mask 769, so it is refreshed whenever that string changes.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.subtitleText, viewModelBuyCommandToOb, false, viewModelSelfView);
        }

        if ((dirtyFlags & 772L) != 0L) {
            // expireText shows slot 2's string and descText shows slot 4's.
            TextViewBindingAdapter.setText(this.expireText, viewModelVipTip);
        }

        if ((dirtyFlags & 784L) != 0L) {
            TextViewBindingAdapter.setText(this.descText, viewModelExpireData);
        }

    }

    @NonNull
    public static VipBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.at_vip through DataBindingUtil with the caller's parent and attach
        // flag, then casts the result to this binding type.
        return (VipBinding3)DataBindingUtil.inflate(inflater, R.layout.at_vip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the resulting view directly.
        return bind(inflater.inflate(R.layout.at_vip, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static VipBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VipBinding3 bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view causes a
        // RuntimeException that reports the tag found.
        if (!"layout/at_vip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new VipBinding3(bindingComponent, view);
        }
    }
}
