package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.main.mine.MineItemView;
import com.zalratec.vmnovel.ui.activity.main.mine.MineViewModel;
import com.zalratec.vmnovel.utils.CircleView;

public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.headLayout, 20);
        viewIdMap.put(R.id.rl_userInfo, 21);
        viewIdMap.put(R.id.rl_img, 22);
        viewIdMap.put(R.id.iv_icon, 23);
        viewIdMap.put(R.id.divider_top, 24);
        viewIdMap.put(R.id.vw_grade, 25);
    }

    @NonNull
    public final CircleView avatar;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final RelativeLayout headLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RelativeLayout rlUserInfo;
    @NonNull
    private final ImageView ivArrow;
    @NonNull
    private final RelativeLayout layoutNotify;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    private final TextView tvLevel;
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView tvVipStatus;
    @NonNull
    public final MineItemView gradeView;
    @NonNull
    private final TextView tvSignature;
    @NonNull
    public final MineItemView itemBrowse;
    @NonNull
    public final MineItemView itemAbout;
    @NonNull
    public final MineItemView itemCollect;
    @NonNull
    public final LinearLayout vipLayout;
    @NonNull
    public final MineItemView itemSetting;
    @NonNull
    private final MineItemView itemSecond;
    @NonNull
    private final TextView tvNickname;
    @NonNull
    private final View itemDivider;
    @NonNull
    public final MineItemView itemShare;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final MineItemView itemLogout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final MineItemView itemFirst;
    @Nullable
    private MineViewModel viewModel;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap);
        this.avatar = (CircleView) bindings[22];
        this.dividerTop = (View) bindings[24];
        this.gradeView = (MineItemView) bindings[25];
        this.headLayout = (RelativeLayout) bindings[20];
        this.itemAbout = (MineItemView) bindings[18];
        this.itemAbout.setTag(null);
        this.itemBrowse = (MineItemView) bindings[13];
        this.itemBrowse.setTag(null);
        this.itemCollect = (MineItemView) bindings[17];
        this.itemCollect.setTag(null);
        this.itemLogout = (MineItemView) bindings[15];
        this.itemLogout.setTag(null);
        this.itemSecond = (MineItemView) bindings[16];
        this.itemSecond.setTag(null);
        this.itemSetting = (MineItemView) bindings[14];
        this.itemSetting.setTag(null);
        this.itemShare = (MineItemView) bindings[12];
        this.itemShare.setTag(null);
        this.ivArrow = (ImageView) bindings[19];
        this.ivArrow.setTag(null);
        this.ivIcon = (ImageView) bindings[23];
        this.layoutContent = (LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.layoutNotify = (RelativeLayout) bindings[9];
        this.layoutNotify.setTag(null);
        this.rlUserInfo = (RelativeLayout) bindings[21];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.itemFirst = (MineItemView) bindings[11];
        this.itemFirst.setTag(null);
        this.itemDivider = (View) bindings[6];
        this.itemDivider.setTag(null);
        this.tvCoin = (TextView) bindings[10];
        this.tvCoin.setTag(null);
        this.tvNickname = (TextView) bindings[2];
        this.tvNickname.setTag(null);
        this.tvSignature = (TextView) bindings[8];
        this.tvSignature.setTag(null);
        this.tvLevel = (TextView) bindings[5];
        this.tvLevel.setTag(null);
        this.tvVipStatus = (TextView) bindings[4];
        this.tvVipStatus.setTag(null);
        this.vipIcon = (ImageView) bindings[7];
        this.vipIcon.setTag(null);
        this.vipLayout = (LinearLayout) bindings[3];
        this.vipLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if (!"layout/fg_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(component, view);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.fg_mine, null, false), component);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 512L;
        }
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
        if (2 == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSignatureChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onItemTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onVipChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onVipLayoutChanged((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onCoinChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onVipStatusChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onContentVisibilityChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onSignatureChanged(ObservableField<String> Signature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemTextChanged(ObservableField<String> ItemText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipChanged(ObservableField<Boolean> vip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipLayoutChanged(ObservableField<Integer> VipLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoinChanged(ObservableField<String> Coin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipStatusChanged(ObservableField<String> VipStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentVisibilityChanged(ObservableField<Integer> ContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int logined = 0;
        String name = null;
        boolean vip = false;
        MineViewModel viewModel = this.viewModel;
        ObservableField<Integer> VipLayout = null;
        String signature = null;
        String coin = null;
        ObservableField<String> ItemText = null;
        ObservableField<String> Name = null;
        ObservableField<String> Signature = null;
        int contentVisibility = 0;
        ObservableField<Boolean> vip2 = null;
        ObservableField<Integer> ContentVisibility = null;
        ObservableField<String> Coin = null;
        ObservableField<String> VipStatus = null;
        Drawable vipIconAndroidDrawable = null;
        String userId1 = null;
        String text = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewCoin = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewCode = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewVip = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandOrder = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandPraiseDg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandFeedback = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> viewShare = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> viewCache = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> onClearCatchClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandLogin = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandSet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandHistory = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> commandClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandInvite = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> commandCodeDg = null;

        if ((dirtyFlags & 0x3ffL) != 0) {
            // commands only change together with the view model itself
            if ((dirtyFlags & 0x300L) != 0) {
                if (viewModel != null) {
                    viewCoin = viewModel.getViewOrder();
                    viewCode = viewModel.getCommandPraiseDg();
                    viewVip = viewModel.getCommandVip();
                    commandOrder = viewModel.getCommandSet();
                    commandPraiseDg = viewModel.getViewCode();
                    commandFeedback = viewModel.getCommandFeedback();
                    viewShare = viewModel.getCommandOrder();
                    viewCache = viewModel.getViewCache();
                    onClearCatchClickCommand = viewModel.getCommandPrefs();
                    commandLogin = viewModel.getCommandLogin();
                    commandSet = viewModel.getViewCoin();
                    commandHistory = viewModel.getViewVip();
                    commandClick = viewModel.getCommandHistory();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        commandInvite = viewModel.getOnClearCatchClickCommand();
                        viewCode = viewModel.getCommandPraiseDg();
                        ItemText = viewModel.getSelfView();
                        commandCodeDg = viewModel.getCommandCodeDg();
                    }
                    updateRegistration(1, ItemText);


                if (ItemText != null) {
                    text = ItemText.get();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        Signature = viewModel.getVip_expire();
                    }
                    updateRegistration(0, Signature);


                if (Signature != null) {
                    signature = Signature.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        vip2 = viewModel.isVip();
                    }
                    updateRegistration(2, vip2);


                vip = ViewDataBinding.safeUnbox(vip2 != null ? vip2.get() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(vip) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                vipIconAndroidDrawable = getDrawableFromResource(vipIcon, vip ? R.drawable.ic_mine_vip1 : R.drawable.ic_mine_vip);
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        Name = viewModel.getUserId();
                    }
                    updateRegistration(3, Name);


                if (Name != null) {
                    name = Name.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        VipLayout = viewModel.getLogined();
                    }
                    updateRegistration(4, VipLayout);


                logined = ViewDataBinding.safeUnbox(VipLayout != null ? VipLayout.get() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        Coin = viewModel.getMineCoin();
                    }
                    updateRegistration(5, Coin);


                if (Coin != null) {
                    coin = Coin.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        VipStatus = viewModel.getUserAccount();
                    }
                    updateRegistration(6, VipStatus);


                if (VipStatus != null) {
                    userId1 = VipStatus.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        ContentVisibility = viewModel.getUnlogin();
                    }
                    updateRegistration(7, ContentVisibility);


                contentVisibility = ViewDataBinding.safeUnbox(ContentVisibility != null ? ContentVisibility.get() : null);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.vipIcon, commandHistory);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipIcon, viewVip, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemFirst, viewCoin);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemFirst, viewShare, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemSecond, viewCache);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivArrow, commandFeedback, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemDivider, commandLogin, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.tvSignature, commandHistory);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.layoutNotify, commandSet);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutNotify, viewVip, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemCollect, commandFeedback, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemShare, commandClick, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSetting, onClearCatchClickCommand, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemAbout, commandOrder, false, (String) null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemLogout, commandPraiseDg);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipIconAndroidDrawable);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.vipLayout.setVisibility(logined);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemSecond, commandInvite, false, text);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemBrowse, viewCode, false, text);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemLogout, commandCodeDg, false, text);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, name);
            TextViewBindingAdapter.setText(this.tvLevel, name);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipStatus, userId1);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.tvSignature, signature);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.tvCoin, coin);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.layoutContent.setVisibility(contentVisibility);
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fg_mine, root, attachToRoot, component);
    }
}
