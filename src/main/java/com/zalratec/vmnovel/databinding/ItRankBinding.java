/*
 * Fills a ranking card from a RankViewModel.RankItemViewModel. The card gets a click command on
 * its inner layout, the block name and intro from the model's BlockBean in two TextViews, and
 * three cover URIs in ImageViews with bg_book_normal passed as the default drawable. setRankModel
 * and invalidateAll mark bits in mDirtyFlags and request a rebind. The later executeBindings pass
 * reads and clears those bits, then updates all six bound views together. Construction goes
 * through bind, which rejects a root view without the expected layout tag.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BlockBean;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;

public class ItRankBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // llRank has an id but no binding expression, so it is given slot 7 of the bindings array
        // and is located by id rather than by tag.
        sViewsWithIds.put(R.id.llRank, 7);
    }

    // views
    @NonNull
    public final CardView rankCard;

    @NonNull
    public final LinearLayout rankLayout;
    // variables
    @Nullable
    private RankViewModel.RankItemViewModel mRankModel;

    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final ImageView mboundView4;

    @NonNull
    private final ImageView mboundView5;

    @NonNull
    private final ImageView mboundView6;

    /**
     * Starts as all ones so a bind counts as pending at once. Bit 0x1 means a new model and bit
     * 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ItRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The array has eight slots: 0 is the root CardView, 1 to 6 are the tagged bound views,
        // and 7 is the llRank layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        mboundView1 = (LinearLayout) bindings[1];
        // Each tag-matched view has its binding tag cleared; rankLayout below is skipped because
        // it was found by id.
        this.mboundView1.setTag(null);

        mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);

        mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);

        mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);

        rankCard = (CardView) bindings[0];
        this.rankCard.setTag(null);

        rankLayout = (LinearLayout) bindings[7];

        setRootTag(root);
        // Queues the first bind so the views get their default values even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 outright; it falls inside the 0x3 mask, so every view is rebound on the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 maps to the rank model; other ids return false and change nothing.
        if (2 == variableId) {
            setRankModel((RankViewModel.RankItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRankModel(@Nullable RankViewModel.RankItemViewModel RankModel) {
        this.mRankModel = RankModel;
        synchronized (this) {
            // ORs in 0x1 so that any pending 0x2 refresh survives until executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public RankViewModel.RankItemViewModel getRankModel() {
        return mRankModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the item model never rebind by
        // themselves.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the lock, so a setRankModel call made during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model field is read once, so the getters below all come from the same model.
        RankViewModel.RankItemViewModel rankModel = mRankModel;

        me.goldze.mvvmhabit.binding.command.BindingCommand<me.goldze.mvvmhabit.binding.command.BindingAction> rankModelItemClick = null;
        String rankModelCover1 = null;
        String rankModelCover2 = null;
        String rankModelCover3 = null;
        BlockBean rankModelBookItemGet = null;
        String rankModelBookItemBlock_intro = null;
        String rankModelBookItemBlock_name = null;

        // For example, after the constructor the flags are 0x2 and 0x2 & 0x3 = 2; after
        // setRankModel on a clean binding they are 0x1 and 0x1 & 0x3 = 1. Both are nonzero, so the
        // values are refreshed in either case.
        if ((dirtyFlags & 0x3L) != 0) {

            if (rankModel != null) {
                rankModelCover1 = rankModel.getCover1();
                rankModelItemClick = rankModel.getItemClick();
                rankModelBookItemGet = rankModel.getBookItem();
                rankModelCover3 = rankModel.getCover3();
                rankModelCover2 = rankModel.getCover2();
            }

            // The book item is checked on its own because the model can be non-null while
            // getBookItem returns null; the name and intro then stay null.
            if (rankModelBookItemGet != null) {
                rankModelBookItemBlock_intro = rankModelBookItemGet.getBlock_intro();
                rankModelBookItemBlock_name = rankModelBookItemGet.getBlock_name();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, a null command, null texts and null cover URIs are passed, and
            // each image call still gets bg_book_normal as its default drawable.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, rankModelItemClick, false, (String) null);
            TextViewBindingAdapter.setText(this.mboundView2, rankModelBookItemBlock_name);
            TextViewBindingAdapter.setText(this.mboundView3, rankModelBookItemBlock_intro);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView4, rankModelCover1, R.drawable.bg_book_normal);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView5, rankModelCover2, R.drawable.bg_book_normal);
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView6, rankModelCover3, R.drawable.bg_book_normal);
        }
    }
    @NonNull
    public static ItRankBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.it_rank, null, false), bindingComponent);
    }
    @NonNull
    public static ItRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItRankBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItRankBinding>inflate(inflater, R.layout.it_rank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItRankBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItRankBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/it_rank_0; any other tag, or none, makes bind throw a
        // RuntimeException.
        if (!"layout/it_rank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItRankBinding(bindingComponent, view);
    }
}
