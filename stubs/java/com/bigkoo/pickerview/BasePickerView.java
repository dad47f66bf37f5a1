package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

// Stand-in for Android-PickerView 3.x BasePickerView (not served in this package): a dialog with a bar (cancel,
// title, submit) over a row of wheels; the picker fills the wheels and answers submit.
public abstract class BasePickerView {
    private final Dialog dialog;
    final LinearLayout wheels;
    final BaseBuilder<?> style;

    BasePickerView(BaseBuilder<?> b) {
        style = b;
        Context c = b.context;
        // This stub always shows the picker in a Dialog, while the library by default attaches it
        // to the activity's decor view.
        dialog = new Dialog(c);
        dialog.setCanceledOnTouchOutside(b.cancelable);
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("取消", b.cancelColor, v -> dialog.dismiss()));
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTextColor(b.titleColor);
        title.setTextSize(b.titleSize);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", b.submitColor, v -> {
            onSubmit(v);
            dialog.dismiss();
        }));
        wheels = new LinearLayout(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
    }

    private TextView button(String text, int color, View.OnClickListener l) {
        TextView t = new TextView(style.context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(style.subCalSize);
        t.setPadding(40, 30, 40, 30);
        t.setOnClickListener(l);
        return t;
    }

    // A wheel over min..max (showing names when given), with the builder's colour, size and cycling.
    NumberPicker wheel(int min, int max, int value, String[] names) {
        NumberPicker p = new NumberPicker(style.context);
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setDisplayedValues(names);
        p.setValue(value);
        p.setWrapSelectorWheel(style.cyclic);
        p.setTextColor(style.textColorCenter);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.contentSize, style.context.getResources().getDisplayMetrics()));
        wheels.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        final Context context;
        String title;
        /**
         * Colours and sizes that are never set stay 0 here and are applied as they are, giving
         * transparent text at size 0, unlike the library, which falls back to its own default
         * colours and sizes.
         */
        int submitColor, cancelColor, titleColor = Color.BLACK, textColorCenter, subCalSize, titleSize, contentSize = 18;
        boolean cancelable = true, cyclic;

        BaseBuilder(Context context) {
            this.context = context;
        }

        public B setTitleText(String text) {
            title = text;
            return (B) this;
        }

        public B setSubmitColor(int color) {
            submitColor = color;
            return (B) this;
        }

        public B setCancelColor(int color) {
            cancelColor = color;
            return (B) this;
        }

        public B setTitleColor(int color) {
            titleColor = color;
            return (B) this;
        }

        public B setTextColorCenter(int color) {
            textColorCenter = color;
            return (B) this;
        }

        public B setSubCalSize(int size) {
            subCalSize = size;
            return (B) this;
        }

        public B setTitleSize(int size) {
            titleSize = size;
            return (B) this;
        }

        public B setContentSize(int size) {
            contentSize = size;
            return (B) this;
        }

        public B setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return (B) this;
        }
    }
}
