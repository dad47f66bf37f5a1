/*
 * Shows the given layout as a dialog pinned to the bottom of the window, full width and as tall as
 * its content, and closes it on a touch outside. In onCreate it sends clicks on each listed view
 * id to one handler, so every id must exist in that layout. Each click dismisses the dialog and
 * then passes the dialog and the clicked view to the listener, so setItemClickListener must have
 * been called before any click.
 */
package com.zalratec.vmnovel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalratec.vmnovel.R;

public class BottomMenuDialog extends Dialog implements View.OnClickListener {

	private Context context;

	private int[] clickViewIds;
	private int layoutRes;

	public BottomMenuDialog(Context context, int layoutRes, int[] clickViewIds) {
		super(context, R.style.dialog_custom);
		this.context = context;
		this.layoutRes = layoutRes;
		this.clickViewIds = clickViewIds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.bottom_menu_animation);
		setContentView(layoutRes);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		for (int clickViewId : clickViewIds) {
			findViewById(clickViewId).setOnClickListener(this);
		}
	}

	private ItemClickListener listener;

	public void setItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		dismiss();
		listener.onItemClick(this, v);
	}

	public interface ItemClickListener {
		void onItemClick(BottomMenuDialog dialog, View v);
	}

}
