/*
 * A title bar inflated from vw_title, with a left back view, a center title, a right text or icon
 * and a bottom line. The constructor reads titleText, rightText and rightSrc from the XML
 * attributes. It shows the right view only when one of the two right-side attributes is present.
 * The setters then change the text, visibility and click handling at run time.
 */
package com.zalratec.vmnovel.ui.commonViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;

/**
 * 标题栏：左侧返回，中间标题，右侧文字或图标，底部分割线
 */
public class TitleView extends FrameLayout {

    private View leftView;
    private TextView titleView;
    private TextView rightView;
    private View lineView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.vw_title, this, true);
        leftView = findViewById(R.id.iv_left);
        titleView = findViewById(R.id.tv_title);
        rightView = findViewById(R.id.tv_right);
        lineView = findViewById(R.id.vw_line);
        // When the view is built in code, attrs is null. In that case no text or icon is set and
        // the right view stays hidden.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        titleView.setText(array.getString(R.styleable.TitleView_titleText));
        rightView.setText(array.getString(R.styleable.TitleView_rightText));
        // A missing rightSrc gives 0, which sets no drawable; when set, the icon sits to the right
        // of the right-hand text.
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, array.getResourceId(R.styleable.TitleView_rightSrc, 0), 0);
        // Visibility depends on whether an attribute is present, not on its value, so an empty
        // rightText still shows the view.
        setRightVisible(array.hasValue(R.styleable.TitleView_rightText) || array.hasValue(R.styleable.TitleView_rightSrc));
        // The TypedArray must not be read after it is recycled.
        array.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Returns the title TextView itself, so callers can style it directly.
     */
    public TextView getContentView() {
        return titleView;
    }

    public void setLeftSrcVisiable(boolean visible) {
        leftView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowLine(boolean show) {
        lineView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnClickLeftListener(final OnClickLeftListener listener) {
        // Each call replaces the earlier click handler of the left view.
        leftView.setOnClickListener(v -> listener.onClickLeft());
    }

    public void setOnClickRightListener(final OnClickRightListener listener) {
        // Clicks on the right view, whether it shows text or an icon, reach this listener.
        rightView.setOnClickListener(v -> listener.onClickRight());
    }

    public interface OnClickLeftListener {
        void onClickLeft();
    }

    public interface OnClickRightListener {
        void onClickRight();
    }
}
