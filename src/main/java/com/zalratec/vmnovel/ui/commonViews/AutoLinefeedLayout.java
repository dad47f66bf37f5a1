/*
 * Lays children out left to right in rows, starting a new row whenever the next child's measured
 * width is more than what is left of the width inside the horizontal padding. onMeasure first has
 * every child measure itself. Unless the height spec is EXACTLY, it then works out the wrapped
 * height in measureHeight and passes it to the superclass as an exact height. onLayout repeats the
 * same row walk over those measured sizes to place each child, and child margins are not counted.
 */
package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AutoLinefeedLayout extends ViewGroup {

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r, b bounds are ignored; rows are computed from getMeasuredWidth(), so they
        // follow the last measure pass.
        layoutChildren();
    }

    /**
     * 布局viewgroup内的子view
     */
    private void layoutChildren() {
        int childCount = getChildCount();
        // FlowLayout布局的的可用宽度是指ViewGroup抛去左右两侧padding的剩余宽度
        int usableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        // 一行的开始处x坐标值
        int lineStartX = getPaddingLeft();
        // 一行的开始处y坐标值
        int lineStartY = getPaddingTop();
        // 当前一行可用宽度
        int usableWidthLeft = usableWidth;
        // 当前行的最大高度
        int currentMaxViewHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Gone children are skipped, so they neither use row width nor raise the row height.
            if (childView == null || childView.getVisibility() == View.GONE) {
                continue;
            }
            int childViewWidth = childView.getMeasuredWidth();
            int childViewHeight = childView.getMeasuredHeight();
            // 如果一行剩余的可用宽度无法容纳此child view时,则先进行一次换行
            if (usableWidthLeft < childViewWidth) {
                // 这里记得要加上此行内的最大高度
                lineStartY += currentMaxViewHeight;
                // For example, with a usable width of 300 and child widths 120, 120 and 100, the
                // third child finds only 60 left, so it moves down by the taller of the first two.
                lineStartX = getPaddingLeft();
                // 新的一行可用宽度为ViewGroup的可用宽度
                usableWidthLeft = usableWidth;
                // 换行之后,需要将此行的已有高度清零
                currentMaxViewHeight = 0;
            }
            // A child wider than the whole usable width still takes the wrap branch, but on an
            // empty first row currentMaxViewHeight is 0, so no blank row is added; the child
            // starts at the row start and runs past the right padding.
            int left = lineStartX;
            int top = lineStartY;
            // 在循环中可能因为换行,需要动态获取已经布局的view所占高度中的最大值,用作换行高度的计算
            currentMaxViewHeight = Math.max(currentMaxViewHeight, childViewHeight);
            layoutChild(childView, left, top, childViewWidth, childViewHeight);
            // 向右递增一个child view的宽度的同时,需要对已用宽度进行重新计算
            lineStartX += childViewWidth;
            usableWidthLeft -= childViewWidth;
        }
    }

    /**
     * ViewGroup让child view进行布局
     *
     * @param child
     * @param left
     * @param top
     * @param measureWidth
     * @param measureHeight
     */
    private void layoutChild(View child, int left, int top, int measureWidth, int measureHeight) {
        // The last two arguments are sizes, so the child gets exactly its measured size at the
        // given origin.
        child.layout(left, top, left + measureWidth, top + measureHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        // 让子控件自己测量
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // measureChild subtracts this group's padding from the specs, so each child measures
            // against the full row width.
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }

        // 对于AT_MOST情况（一般是warp_content，也有可能是具体的dp值），我们需要自己测量整个ViewGroup的宽高
        if (heightModel == MeasureSpec.UNSPECIFIED || heightModel == MeasureSpec.AT_MOST) {
            // The computed content height is forced as EXACTLY and is not clamped to the AT_MOST
            // size.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHeight(MeasureSpec.getSize(widthMeasureSpec)), MeasureSpec.EXACTLY));
        } else {// 剩下就是EXACTLY情况,此时用户可以看到ViewGroup的大小，所以直接使用系统默认的
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 此处测量FlowLayout的高度
     *
     * @param widthSize 此ViewGroup的宽度
     */
    private int measureHeight(int widthSize) {
        // 一行的可用宽度
        int usableWidth = widthSize - getPaddingLeft() - getPaddingRight();
        // 所有行的总高度
        int totalHeight = getPaddingTop() + getPaddingBottom();
        // 当前行的最大高度
        int currentMaxViewHeight = 0;
        // 当前一行可用宽度
        int usableWidthLeft = usableWidth;
        // Each finished row adds its tallest child to the running total, which starts at the
        // vertical padding.
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            int childViewWidth = childAt.getMeasuredWidth();
            int childViewHeight = childAt.getMeasuredHeight();
            // 剩余的可用宽度不够容纳此child view时,换行，单独为一行,并把一行最大可用宽度恢复
            if (usableWidthLeft < childViewWidth) {
                // 这里换行之后,需要将上一行的最大高度加到所有行的总高度中
                totalHeight += currentMaxViewHeight;
                // 新的一行可用宽度重置
                usableWidthLeft = usableWidth;
                // 换行之后新的一行要去掉此行的元素的高度,这里先清空
                currentMaxViewHeight = 0;
            }
            // 一行的剩余可用宽度要减去一个child view的宽度
            usableWidthLeft -= childViewWidth;
            // 对此行已经摆放的child view高度进行动态的取最大值
            currentMaxViewHeight = Math.max(childViewHeight, currentMaxViewHeight);
        }

        // 循环结束后currentMaxViewHeight是最后一行child view中高度最大值
        totalHeight += currentMaxViewHeight;
        // For example, top and bottom padding of 10 with rows 40 and 30 tall gives 20 + 40 + 30 =
        // 90.
        return totalHeight;
    }
}
