/*
 * A compound view that inflates a title text plus a small "leader" view, then applies the optional
 * XML title and leader colour. The public setters change the same two views later. The leader's
 * colour is changed by recolouring its background drawable rather than by setting a new one.
 */
package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;

public class CateTitleView extends FrameLayout {

    private TextView titleView;
    private View leaderView;

    /**
     * Passing null attrs makes initView skip attribute parsing, so a view built in code shows only
     * the layout's defaults until the setters are called.
     */
    public CateTitleView(Context context) {
        this(context, null);
    }

    public CateTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CateTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        // Attaching to this FrameLayout (true) makes the layout's children direct children of this
        // view, which the following findViewById calls need.
        LayoutInflater.from(context).inflate(R.layout.vw_cate_title, this, true);
        titleView = (TextView) findViewById(R.id.tv_cate_title);
        leaderView = findViewById(R.id.view_leader);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CateTitleView);
            // styleable index 1: title text
            if (typedArray.hasValue(1)) {
                String title = typedArray.getString(1);
                titleView.setText(title);
            }
            // styleable index 0: leader color
            if (typedArray.hasValue(0)) {
                // hasValue is checked first, so the colorPrimary default only applies if the set
                // value cannot be resolved to a colour.
                setLeaderColor(typedArray.getColor(0,
                        ResourcesCompat.getColor(getResources(),
                                R.color.colorPrimary, getContext().getTheme())));
            }
            // Recycle only after both reads; the TypedArray must not be used afterwards.
            typedArray.recycle();
        }
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeaderColor(int color) {
        // The cast requires the leader's background in vw_cate_title to be a GradientDrawable,
        // otherwise a ClassCastException is thrown.
        GradientDrawable gradientDrawable = (GradientDrawable) leaderView.getBackground();
        gradientDrawable.setColor(color);
    }
}
