/*
 * Builds a wait dialog showing the bg_order_create image loaded by Glide, which the user cannot
 * dismiss.
 */
package com.zalratec.vmnovel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalratec.vmnovel.R;

import me.goldze.mvvmhabit.base.BaseApplication;

public class OrderCreateDialog extends Dialog {

    public OrderCreateDialog(Context context) {
        // Theme 0 leaves the dialog on the context's default dialog theme.
        this(context, 0);
    }

    public OrderCreateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static OrderCreateDialog createDialog(Context context) {
        View view = View.inflate(context, R.layout.dg_order_create, null);
        ImageView ivGif = (ImageView) view.findViewById(R.id.ivGif);
        // Glide is bound to the application instance, so the load is not tied to the dialog's
        // activity lifecycle.
        Glide.with(BaseApplication.getInstance())
                .load(R.mipmap.bg_order_create)
                .into(ivGif);

        OrderCreateDialog dialog = new OrderCreateDialog(context);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With both flags off, neither Back nor an outside tap closes it; the caller must dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

}
