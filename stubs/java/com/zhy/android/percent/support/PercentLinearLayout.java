package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

// Stand-in for zhy percent-support PercentLinearLayout (not served in this package): the app's layout uses it as a
// plain LinearLayout.
public class PercentLinearLayout extends LinearLayout {
    /**
     * Percent attributes such as layout_widthPercent are ignored here; the real layout applies
     * them when measuring.
     */
    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
