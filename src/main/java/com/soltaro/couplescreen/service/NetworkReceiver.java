/*
 * Turns each connectivity broadcast into an online or offline decision; when online it first runs
 * the QuickBlox server setup, then notifies the optional listener.
 */
package com.soltaro.couplescreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltaro.couplescreen.quickblox.QuickBloxManager;
import com.soltaro.couplescreen.utils.Utilities;

public class NetworkReceiver extends BroadcastReceiver {
	/**
	 * Stays null until setOnNetworkListener is called; callbacks are skipped while null.
	 */
	private OnNetworkListener listener;

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean isConnect = Utilities.isConnectingToInternet(context);
		if (isConnect) {
			QuickBloxManager.getInstance(context).setUpServer();
			if (listener != null) {
				listener.onOnline();
			}
		} else {
			if (listener != null) {
				listener.onOffline();
			}
		}

	}

	public interface OnNetworkListener {
		public void onOnline();

		public void onOffline();
	}

	public void setOnNetworkListener(OnNetworkListener listener) {
		this.listener = listener;
	}

}
