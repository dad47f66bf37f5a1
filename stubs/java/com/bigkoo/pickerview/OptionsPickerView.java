/*
 * Each option is shown by its String.valueOf text on a single wheel. The library's second and
 * third levels always report 0 here.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

// Stand-in for Android-PickerView 3.x OptionsPickerView (not served in this package): one wheel over the options;
// submit reports the chosen index.
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private NumberPicker wheel;

    private OptionsPickerView(Builder b) {
        super(b);
        listener = b.listener;
    }

    public void setPicker(List<?> options) {
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) names[i] = String.valueOf(options.get(i));
        wheels.removeAllViews();
        wheel = wheel(0, names.length - 1, 0, names);
    }

    @Override
    void onSubmit(View v) {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder extends BaseBuilder<Builder> {
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
