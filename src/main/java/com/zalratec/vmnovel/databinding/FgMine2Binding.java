/*
 * Connects the views of the fg_mine_2 layout to a MineViewModel, pushing its observable strings,
 * flag and integers into text views, an image drawable and visibilities, and passing its commands
 * to click and view adapters. The constructor looks the views up, then invalidateAll marks
 * everything dirty so the first executeBindings pass fills the screen. setViewModel and the eight
 * on...Changed handlers only set bits in dirtyFlags and schedule a rebind. executeBindings later
 * takes and clears those bits and refreshes just the views whose mask overlaps them. After
 * construction, dirtyFlags is read and written only while holding the binding's own lock, so
 * changes reported mid-pass wait for the next pass.
 */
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

/**
 * Holds the looked-up views, the current view model and the dirty bits; public view fields are
 * reachable by callers, private ones are only written by executeBindings.
 */
public class FgMine2Binding extends ViewDataBinding  {

    /**
     * Null because the layout has no included sub-layouts, and it is passed to mapBindings that
     * way.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that have an id but no bound expression to their slots in the
     * bindings array built by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits 0x1-0x80 track the observable fields, 0x100 the view model, 0x200 a full invalidation.
    private long dirtyFlags = -1L;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final ImageView baseImage;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final LinearLayout vipContainer;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final MineItemView itemOne;
    @NonNull
    private final MineItemView itemTwo;
    @NonNull
    private final TextView tvUserName;
    @NonNull
    private final ImageView ivBadge;
    @NonNull
    private final TextView tvLevel;
    @NonNull
    private final TextView tvUserId;
    @NonNull
    private final View viewDivider;
    @NonNull
    private final TextView tvStatus;
    @NonNull
    private final RelativeLayout layoutMember;
    @NonNull
    public final CircleView avatar;
    @NonNull
    public final RelativeLayout layoutUserInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final LinearLayout layoutVipInfo;
    @NonNull
    public final MineItemView item3;
    @NonNull
    public final MineItemView item4;
    @NonNull
    public final MineItemView item5;
    @NonNull
    public final MineItemView item6;
    @NonNull
    public final MineItemView item7;
    @NonNull
    public final MineItemView item8;
    @NonNull
    public final MineItemView item9;
    /**
     * Null until setViewModel is called; while null, executeBindings leaves every command null and
     * drops the listeners on all eight observed fields.
     */
    @Nullable
    private MineViewModel viewModel;

    static {
        sIncludes = null;
        // Each entry pairs a layout id with a slot from 21 to 25, the tail of the 26-slot array;
        // slots 0 to 20 hold the views with bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_userInfo, 21);
        sViewsWithIds.put(R.id.rl_img, 22);
        sViewsWithIds.put(R.id.iv_icon, 23);
        sViewsWithIds.put(R.id.divider_top, 24);
        sViewsWithIds.put(R.id.ivBaseImg, 25);
    }

    /**
     * Looks up each view once, casts it to its field type, resets the tags of the bound views,
     * then registers itself on the root and schedules the first full pass.
     */
    public FgMine2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots the base class keeps; it must match localFieldId
        // 0 to 7 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 8);
        // 26 is the slot count: slot 0 is the root ScrollView, slots 1 to 20 are the views with
        // bound expressions, and slots 21 to 25 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.dividerTop = (View) bindings[24];
        this.baseImage = (ImageView) bindings[25];
        this.icon = (ImageView) bindings[23];
        this.vipIcon = (ImageView) bindings[7];
        // Only views from slots 0 to 20 get their tag reset here; the id-only views from slots 21
        // to 25 are left as they are.
        this.vipIcon.setTag((Object) null);
        this.vipContainer = (LinearLayout) bindings[3];
        this.vipContainer.setTag((Object) null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag((Object) null);
        this.itemOne = (MineItemView) bindings[11];
        this.itemOne.setTag((Object) null);
        this.itemTwo = (MineItemView) bindings[14];
        this.itemTwo.setTag((Object) null);
        this.tvUserName = (TextView) bindings[2];
        this.tvUserName.setTag((Object) null);
        this.ivBadge = (ImageView) bindings[20];
        this.ivBadge.setTag((Object) null);
        this.tvLevel = (TextView) bindings[4];
        this.tvLevel.setTag((Object) null);
        this.tvUserId = (TextView) bindings[5];
        this.tvUserId.setTag((Object) null);
        this.viewDivider = (View) bindings[6];
        this.viewDivider.setTag((Object) null);
        this.tvStatus = (TextView) bindings[8];
        this.tvStatus.setTag((Object) null);
        this.layoutMember = (RelativeLayout) bindings[9];
        this.layoutMember.setTag((Object) null);
        this.avatar = (CircleView) bindings[22];
        this.layoutUserInfo = (RelativeLayout) bindings[21];
        this.tvTitle = (TextView) bindings[10];
        this.tvTitle.setTag((Object) null);
        this.layoutVipInfo = (LinearLayout) bindings[1];
        this.layoutVipInfo.setTag((Object) null);
        this.item3 = (MineItemView) bindings[17];
        this.item3.setTag((Object) null);
        this.item4 = (MineItemView) bindings[15];
        this.item4.setTag((Object) null);
        this.item5 = (MineItemView) bindings[18];
        this.item5.setTag((Object) null);
        this.item6 = (MineItemView) bindings[12];
        this.item6.setTag((Object) null);
        this.item7 = (MineItemView) bindings[13];
        this.item7.setTag((Object) null);
        this.item8 = (MineItemView) bindings[19];
        this.item8.setTag((Object) null);
        this.item9 = (MineItemView) bindings[16];
        this.item9.setTag((Object) null);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit and schedules the first pass that
        // fills every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, which drops no pending work because the 0x200 bit is part of every
     * mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        this.requestRebind();
    }

    /**
     * True from the moment any change is recorded until executeBindings takes the snapshot and
     * clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 2 is accepted and handed to setViewModel; the cast throws
     * ClassCastException for a non-null value of another type, and every other id returns false to
     * say it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setViewModel((MineViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 0x100 is in every mask, so the next pass re-reads all fields and commands. Passing null
     * is allowed and makes that pass push null text and commands and visibility 0.
     */
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        // Lets listeners on this binding know that variable 2 changed.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public MineViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * localFieldId is the slot that executeBindings gave to updateRegistration (0 status, 1 name,
     * 2 vip, 3 phone, 4 count, 5 subtitle, 6 signature, 7 badge), so each cast matches the field
     * registered there. The result tells the base class whether to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onNameChanged((ObservableField<String>)object, fieldId);
            case 2:
                return onVipChanged((ObservableField<Boolean>)object, fieldId);
            case 3:
                return onPhoneChanged((ObservableField<String>)object, fieldId);
            case 4:
                return onCountChanged((ObservableField<Integer>)object, fieldId);
            case 5:
                return onSubtitleChanged((ObservableField<String>)object, fieldId);
            case 6:
                return onSignatureChanged((ObservableField<String>)object, fieldId);
            case 7:
                return onBadgeChanged((ObservableField<Integer>)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, meaning the whole value changed, sets bit 0x1 and returns true. Any other
     * fieldId returns false, so no rebind follows. The handlers below work the same way, each with
     * its own bit.
     */
    private boolean onStatusChanged(ObservableField<String> viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x2 is tested through mask 770, which re-reads the name and rebinds four click commands.
     */
    private boolean onNameChanged(ObservableField<String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x4 is tested through mask 772, which re-reads the vip flag and swaps the vipIcon
     * drawable.
     */
    private boolean onVipChanged(ObservableField<Boolean> viewModelVip, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x8 is tested through mask 776, which copies the phone value into two text views.
     */
    private boolean onPhoneChanged(ObservableField<String> viewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x10 is tested through mask 784, which turns the count into the vipContainer visibility.
     */
    private boolean onCountChanged(ObservableField<Integer> viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x20 is tested through mask 800, which copies the subtitle into tvTitle.
     */
    private boolean onSubtitleChanged(ObservableField<String> viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x40 is tested through mask 832, which copies the signature into tvLevel.
     */
    private boolean onSignatureChanged(ObservableField<String> viewModelSignature, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 0x80 is tested through mask 896, which turns the badge value into the layoutVipInfo
     * visibility.
     */
    private boolean onBadgeChanged(ObservableField<Integer> viewModelBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    /**
     * Works in two phases. It first reads values from the view model into locals for each dirty
     * group, then writes them to views, so a view is touched only when its group's mask overlaps
     * the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the bits in one locked step means a change reported while this pass
        // runs sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        me.goldze.mvvmhabit.binding.command.BindingCommand<View> statusViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> memberClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> itemOneClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> itemOneViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> itemTwoViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> badgeClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> dividerClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> memberViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> item3ViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> item6ClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> item7ClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> item9ViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<Object> item8ClickCommand = null;
        Drawable vipDrawable = null;
        int vipContainerVisibility = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> itemTwoClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> item3ClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> item5ClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand<View> item9ClickCommand = null;
        String name = null;
        String phone = null;
        String signature = null;
        String status = null;
        String subtitle = null;
        int vipInfoVisibility = 0;

        MineViewModel viewModel = this.viewModel;
        // 1023 covers all ten bits. With an empty snapshot nothing is read, and no view is written
        // because every later mask lies inside these bits.
        if ((dirtyFlags & 1023L) != 0L) {

            // 768 is 0x100 plus 0x200, so these commands are fetched only when the view model is
            // replaced or everything is invalidated, never on a single field change.
            if ((dirtyFlags & 768L) != 0L && viewModel != null) {
                itemOneViewCommand = viewModel.getItemOneViewCommand();
                memberClickCommand = viewModel.getMemberClickCommand();
                item8ClickCommand = viewModel.getItem8ClickCommand();
                item3ViewCommand = viewModel.getItem3ViewCommand();
                item9ViewCommand = viewModel.getItem9ViewCommand();
                badgeClickCommand = viewModel.getBadgeClickCommand();
                itemOneClickCommand = viewModel.getItemOneClickCommand();
                itemTwoViewCommand = viewModel.getItemTwoViewCommand();
                item7ClickCommand = viewModel.getItem7ClickCommand();
                dividerClickCommand = viewModel.getDividerClickCommand();
                memberViewCommand = viewModel.getMemberViewCommand();
                statusViewCommand = viewModel.getStatusViewCommand();
                item6ClickCommand = viewModel.getItem6ClickCommand();
            }

            // 770 is 0x300 plus 0x2. Example: after only the name changes, the snapshot is 0x2;
            // 0x2 & 770 = 2, so this block runs, while 0x2 & 769 = 0 skips the status block.
            if ((dirtyFlags & 770L) != 0L) {
                ObservableField<String> nameField = null;
                if (viewModel != null) {
                    item3ClickCommand = viewModel.getItem3ClickCommand();
                    itemTwoClickCommand = viewModel.getItemTwoClickCommand();
                    nameField = viewModel.getName();
                    item9ClickCommand = viewModel.getItem9ClickCommand();
                    item5ClickCommand = viewModel.getItem5ClickCommand();
                }
                // Points slot 1's listener at the current name field, so a replaced view model's
                // old field stops reporting; a null field leaves the slot without a listener.
                updateRegistration(1, nameField);

                if (nameField != null) {
                    name = nameField.get();
                }
            }

            if ((dirtyFlags & 769L) != 0L) {
                ObservableField<String> statusField = null;
                if (viewModel != null) {
                    statusField = viewModel.getStatus();
                }
                updateRegistration(0, statusField);

                if (statusField != null) {
                    status = statusField.get();
                }
            }

            if ((dirtyFlags & 772L) != 0L) {
                ObservableField<Boolean> vipField = null;
                if (viewModel != null) {
                    vipField = viewModel.isVip();
                }
                updateRegistration(2, vipField);

                // safeUnbox turns a null Boolean into false, so a missing view model or field
                // shows the ic_mine_vip drawable.
                boolean isVip = ViewDataBinding.safeUnbox(vipField != null ? vipField.get() : null);
                if ((dirtyFlags & 772L) != 0L) {
                    if (isVip) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }
                // The true case loads ic_mine_vip1 from the resources of vipIcon's context.
                if (isVip) {
                    vipDrawable = getDrawableFromResource(this.vipIcon, R.drawable.ic_mine_vip1);
                } else {
                    vipDrawable = getDrawableFromResource(this.vipIcon, R.drawable.ic_mine_vip);
                }
            }

            if ((dirtyFlags & 776L) != 0L) {
                ObservableField<String> phoneField = null;
                if (viewModel != null) {
                    phoneField = viewModel.getPhone();
                }
                updateRegistration(3, phoneField);

                if (phoneField != null) {
                    phone = phoneField.get();
                }
            }

            if ((dirtyFlags & 784L) != 0L) {
                ObservableField<Integer> countField = null;
                if (viewModel != null) {
                    countField = viewModel.getCount();
                }
                updateRegistration(4, countField);

                // The integer is used directly as a visibility constant: safeUnbox maps null to 0,
                // which is View.VISIBLE, while a stored 8 gives View.GONE and 4 gives
                // View.INVISIBLE.
                vipContainerVisibility = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null);
            }

            if ((dirtyFlags & 800L) != 0L) {
                ObservableField<String> subtitleField = null;
                if (viewModel != null) {
                    subtitleField = viewModel.getSubtitle();
                }
                updateRegistration(5, subtitleField);

                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }

            if ((dirtyFlags & 832L) != 0L) {
                ObservableField<String> signatureField = null;
                if (viewModel != null) {
                    signatureField = viewModel.getSignature();
                }
                updateRegistration(6, signatureField);

                if (signatureField != null) {
                    signature = signatureField.get();
                }
            }

            if ((dirtyFlags & 896L) != 0L) {
                ObservableField<Integer> badgeField = null;
                if (viewModel != null) {
                    badgeField = viewModel.getBadge();
                }
                updateRegistration(7, badgeField);

                // Same conversion as the count: a null badge gives 0 and keeps layoutVipInfo
                // visible.
                vipInfoVisibility = ViewDataBinding.safeUnbox(badgeField != null ? badgeField.get() : null);
            }
        }

        // replyCurrentView pairs a view with a view-typed command and onClickCommand attaches a
        // click command. statusViewCommand goes to both vipIcon and tvStatus, memberClickCommand
        // to vipIcon and layoutMember, and badgeClickCommand to ivBadge and item4.
        if ((dirtyFlags & 768L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.vipIcon, statusViewCommand);
            // The null noText fills the last onClickCommand argument throughout this group,
            // whereas the name group below passes the name there.
            String noText = null;
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.vipIcon, memberClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemOne, itemOneViewCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemOne, itemOneClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.itemTwo, itemTwoViewCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBadge, badgeClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.viewDivider, dividerClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.tvStatus, statusViewCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.layoutMember, memberViewCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.layoutMember, memberClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.item3, item3ViewCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item4, badgeClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item6, item6ClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item7, item7ClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item8, item8ClickCommand, false, noText);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.replyCurrentView(this.item9, item9ViewCommand);
        }
        // vipDrawable is assigned in the read phase under this same mask, so it is always set
        // whenever this line runs.
        if ((dirtyFlags & 772L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipDrawable);
        }
        if ((dirtyFlags & 784L) != 0L) {
            this.vipContainer.setVisibility(vipContainerVisibility);
        }
        // These four click bindings take the current name as their last argument, so they are
        // rebound on every name change as well as on view model changes.
        if ((dirtyFlags & 770L) != 0L) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.itemTwo, itemTwoClickCommand, false, name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item3, item3ClickCommand, false, name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item5, item5ClickCommand, false, name);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.item9, item9ClickCommand, false, name);
        }
        // tvUserName and tvUserId both receive the phone string.
        if ((dirtyFlags & 776L) != 0L) {
            TextViewBindingAdapter.setText(this.tvUserName, phone);
            TextViewBindingAdapter.setText(this.tvUserId, phone);
        }
        if ((dirtyFlags & 832L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLevel, signature);
        }
        if ((dirtyFlags & 769L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStatus, status);
        }
        if ((dirtyFlags & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, subtitle);
        }
        // Uses the badge integer read under the same mask as the visibility constant.
        if ((dirtyFlags & 896L) != 0L) {
            this.layoutVipInfo.setVisibility(vipInfoVisibility);
        }
    }
    /**
     * Uses the default binding component set in DataBindingUtil.
     */
    @NonNull
    public static FgMine2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fg_mine_2 and returns its binding; the view is added to root only
     * when attachToRoot is true.
     */
    @NonNull
    public static FgMine2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FgMine2Binding)DataBindingUtil.<FgMine2Binding>inflate(inflater, R.layout.fg_mine_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FgMine2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attaching, then binds the new root through the tag check in
     * bind.
     */
    @NonNull
    public static FgMine2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fg_mine_2, null, false), bindingComponent);
    }
    @NonNull
    public static FgMine2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag "layout/fg_mine_2_0" marks the view as this layout. A missing or different tag
     * throws RuntimeException naming the tag found, before any cast is tried.
     */
    @NonNull
    public static FgMine2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fg_mine_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding object and does a full lookup of the views.
        return new FgMine2Binding(bindingComponent, view);
    }
}
