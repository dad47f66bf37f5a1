/*
 * Builds a settings row by inflating a fixed layout into this RelativeLayout and binding its icon,
 * title, intro text, right image, tip marker and divider. XML attributes set the row's starting
 * state, and the public setters then change single child views. The one- and two-argument
 * constructors chain down to the three-argument one, so inflation and attribute binding happen
 * once per instance.
 */
package com.zalratec.vmnovel.ui.activity.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.vmnovel.R;

/**
 * <p>文件描述：右箭头布局<p>
 */
public class SettingsItemView extends RelativeLayout{
    private ImageView iconView;
    private TextView titleView;
    private View lineView;
    private ImageView rightView;
    private TextView introView;
    private View tipView;

    public SettingsItemView(Context context) {
        this(context, null);
    }

    public SettingsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflation must come first because every findViewById below searches the children just
     * attached to this view. When attrs is null, as with the one-argument constructor, no
     * attribute is read and every child keeps its layout defaults.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.vw_settings_item, this, true);
        iconView = findViewById(R.id.iv_icon);
        titleView = findViewById(com.zalratec.tomato.R.id.tv_title);
        rightView = findViewById(R.id.iv_right);
        introView = findViewById(R.id.tv_intro);
        tipView = findViewById(R.id.vw_tip);
        lineView = findViewById(R.id.vw_line);
        if (attrs != null) {
            // Indices are positions in the SettingsItemView styleable: 4 and 0 are read as the
            // title and intro strings, 5 as an int color, 1 and 2 as drawable ids, and 3 as the
            // divider flag.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
            if (array.hasValue(4)) {
                String title = array.getString(4);
                titleView.setText(title);
            }
            if (array.hasValue(5)){
                int color = array.getInt(5,0);
                titleView.setTextColor(color);
            }
            if (array.hasValue(0)) {
                String intro = array.getString(0);
                introView.setText(intro);
            }
            // The icon is shown only when index 1 is given. Otherwise it is set to GONE, so it
            // takes no space in the row.
            if (array.hasValue(1)) {
                int iconResId = array.getResourceId(1, 0);
                iconView.setImageResource(iconResId);
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
            if (array.hasValue(2)) {
                int rightId = array.getResourceId(2, 0);
                rightView.setImageResource(rightId);
            }
            if (array.hasValue(3)) {
                // The default true never applies here, because hasValue has already confirmed the
                // flag is set. A value of false hides the divider with GONE.
                boolean hasLine = array.getBoolean(3, true);
                lineView.setVisibility(hasLine ? VISIBLE : GONE);
            }
            // Recycling returns the TypedArray to the framework for reuse, so it must not be read
            // after this line.
            array.recycle();
        }

    }

    public void setRightSrc(int resId){
        rightView.setImageResource(resId);
    }
    public void setRightVisiablity(int Visiablity){
        rightView.setVisibility(Visiablity);
    }

    public void setTitle(String text){
        titleView.setText(text);
    }
    public void setDesc(String desc){ introView.setText(desc); }
    public String getDesc(){ return introView.getText().toString(); }
    public void setDescTypeface(Typeface typeface){introView.setTypeface(typeface);}
    public void setviewTipVisibility(int Visibility){tipView.setVisibility(Visibility); }
    public void setIcon(int id){
        iconView.setImageResource(id);
    }
}
