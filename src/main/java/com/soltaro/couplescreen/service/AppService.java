/*
 * Runs a long-lived started service that, while it exists, watches connectivity-change broadcasts
 * through a NetworkReceiver and logs online and offline transitions. onCreate builds and registers
 * the receiver, and onDestroy unregisters it before shutting down the QuickBlox manager.
 */
package com.soltaro.couplescreen.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.soltaro.couplescreen.quickblox.QuickBloxManager;
import com.soltaro.couplescreen.utils.SoltaRoLog;

public class AppService extends Service {

	NetworkReceiver networkReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		networkReceiver = new NetworkReceiver();
		networkReceiver
				.setOnNetworkListener(new NetworkReceiver.OnNetworkListener() {

					@Override
					public void onOnline() {
						SoltaRoLog.d("connect internet success!");
					}

					@Override
					public void onOffline() {
						SoltaRoLog
								.d("Can't connect to server. Please check your network!");

					}
				});
		// Registration here pairs with the unregisterReceiver call in onDestroy, so the receiver
		// lives exactly as long as this service instance.
		registerReceiver(networkReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		SoltaRoLog.d("start service app success!");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed, which runs
		// onCreate again and re-registers the receiver.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is only started.
		return null;
	}

	@Override
	public void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// this relies on onCreate having run.
		unregisterReceiver(networkReceiver);
		QuickBloxManager.getInstance(this).onDestroy();
		super.onDestroy();
	}

	/**
	 * Sends an explicit broadcast to ServiceAppBroadcastReceiver, which in turn starts this
	 * service.
	 */
	private void startAppService() {
		Intent intentstartservice = new Intent(this,
				ServiceAppBroadcastReceiver.class);
		sendBroadcast(intentstartservice);
	}

}
