/*
 * Shows or hides a loading dialog in response to messages sent to a handler bound to the main
 * looper, so callers on any thread can send what=1 to show it and what=2 to dismiss it. The dialog
 * is created lazily on the first show, and cancelling it calls the listener's cancelAll once.
 * Dismissing releases both the dialog and the stored context.
 */
package com.dormetia.lianfutong.utils.source;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * Shows and dismisses the loading dialog on the main thread.
 */
public class DialogHandler extends Handler {

	private Dialog dialog;
	private Context context;
	private Cancelable listener;

	public DialogHandler(Context context, Cancelable listener) {
		// Binding to the main looper makes handleMessage run on the UI thread whichever thread
		// posts the message.
		super(Looper.getMainLooper());
		this.context = context;
		this.listener = listener;
	}

	private void showDialog() {
		// A show message while a dialog already exists does nothing, so repeated shows never stack
		// dialogs.
		if (dialog == null) {
			dialog = LoadingDialog.create(context);
			dialog.setCanceledOnTouchOutside(false);
			if(dialog!=null){
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					if (listener != null) {
						// notify the listener once that the dialog was cancelled
						listener.cancelAll();
						// Clearing the listener turns any later cancel callback into a no-op.
						listener = null;
					}
				}
			});}
			try {
				if (!dialog.isShowing())
					VdsAgent.showDialog(dialog);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void dismissDialog() {
		try {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (context != null)
			context = null;
	}

	/**
	 * one is to show, two is to dismiss
	 */
	@Override
	public void handleMessage(Message msg) {
		// Message codes other than 1 and 2 are ignored.
		switch (msg.what) {
		case 1:
			showDialog();
			break;
		case 2:
			dismissDialog();
			break;
		}
	}
}
