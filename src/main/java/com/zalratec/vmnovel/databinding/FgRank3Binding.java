/*
 * Gives typed access to the fg_rank_3 layout: a title bar, two checkable gender toggles, three
 * book groups (each a cover, name and author) and a fragment container. The constructor maps the
 * inflated view tree once through the static id table and copies each slot into a public field. It
 * then marks the binding dirty and requests a rebind. A RankViewModel can be stored through
 * setVariable or setViewModel. executeBindings only takes and clears the dirty flags. Every
 * inflate and bind factory ends in the constructor, after the root tag has been checked.
 */
package com.zalratec.vmnovel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.tomato.R;
import com.zalratec.vmnovel.ui.activity.main.rank.RankViewModel;
import com.zalratec.vmnovel.ui.commonViews.TitleView;

public class FgRank3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Each view id maps to its slot in the 17-entry array that the constructor reads. Slot 0
        // is the root, which is found without an id, so it has no entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.tvBoy, 2);
        viewsWithIds.put(R.id.tvGirl, 3);
        viewsWithIds.put(R.id.llBook2, 4);
        viewsWithIds.put(R.id.book2, 5);
        viewsWithIds.put(R.id.tvName2, 6);
        viewsWithIds.put(R.id.tvAuthor2, 7);
        viewsWithIds.put(R.id.llBook1, 8);
        viewsWithIds.put(R.id.book1, 9);
        viewsWithIds.put(R.id.tvName1, 10);
        viewsWithIds.put(R.id.tvAuthor1, 11);
        viewsWithIds.put(R.id.llBook3, 12);
        viewsWithIds.put(R.id.book3, 13);
        viewsWithIds.put(R.id.tvName3, 14);
        viewsWithIds.put(R.id.tvAuthor3, 15);
        viewsWithIds.put(com.zalratec.vmnovel.R.id.flFragment, 16);
    }

    public final ImageView book1;
    public final ImageView book2;
    public final ImageView book3;
    public final FrameLayout flFragment;
    public final LinearLayout llBook1;
    public final LinearLayout llBook2;
    public final LinearLayout llBook3;
    @Nullable
    private RankViewModel viewModel;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is already true before invalidateAll
     * replaces the value with 0x2.
     */
    private long dirtyFlags = -1;
    public final TitleView titleView;
    public final TextView tvAuthor1;
    public final TextView tvAuthor2;
    public final TextView tvAuthor3;
    public final CheckedTextView tvBoy;
    public final CheckedTextView tvGirl;
    public final TextView tvName1;
    public final TextView tvName2;
    public final TextView tvName3;
    public final LinearLayout llRoot;

    public FgRank3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot numbers come from viewsWithIds. For example, R.id.book1 maps to 9, so
        // bindings[9], cast to ImageView, becomes book1.
        Object[] bindings = mapBindings(bindingComponent, root, 17, includedLayouts, viewsWithIds);
        this.book1 = (ImageView) bindings[9];
        this.book2 = (ImageView) bindings[5];
        this.book3 = (ImageView) bindings[13];
        this.flFragment = (FrameLayout) bindings[16];
        this.llBook1 = (LinearLayout) bindings[8];
        this.llBook2 = (LinearLayout) bindings[4];
        this.llBook3 = (LinearLayout) bindings[12];
        this.titleView = (TitleView) bindings[1];
        this.tvAuthor1 = (TextView) bindings[11];
        this.tvAuthor2 = (TextView) bindings[7];
        this.tvAuthor3 = (TextView) bindings[15];
        this.tvBoy = (CheckedTextView) bindings[2];
        this.tvGirl = (CheckedTextView) bindings[3];
        this.tvName1 = (TextView) bindings[10];
        this.tvName2 = (TextView) bindings[6];
        this.tvName3 = (TextView) bindings[14];
        this.llRoot = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the value that bind() checks, so this view can't be
        // bound a second time. setRootTag then stores this binding on the root view.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check holds the same lock as executeBindings, so it sees the flags either before
            // or after a rebind clears them, never half-updated.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects the view model. Any other id returns false so the caller knows the variable
        // was not taken. A value that is not a RankViewModel fails the cast.
        if (2 == variableId) {
            setViewModel((RankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RankViewModel viewModel) {
        // Only the field is stored; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Nullable
    public RankViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no change callback marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset in one locked step, so an invalidateAll running on
            // another thread during the rebind is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FgRank3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides whether the new tree is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRank3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingCompfonent) {
        return DataBindingUtil.<FgRank3Binding>inflate(inflater, com.zalratec.vmnovel.R.layout.fg_rank_3, root, attachToRoot, bindingCompfonent);
    }

    @NonNull
    public static FgRank3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRank3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.zalratec.vmnovel.R.layout.fg_rank_3, null, false), bindingComponent);
    }

    @NonNull
    public static FgRank3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FgRank3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This rejects views not inflated from fg_rank_3, as well as views whose tag an earlier
        // binding already cleared. The message shows the tag that was actually found.
        if (!"layout/fg_rank_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FgRank3Binding(bindingComponent, view);
    }
}
