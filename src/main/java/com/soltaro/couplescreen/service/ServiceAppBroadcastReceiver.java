/*
 * Starts AppService whenever any broadcast reaches this receiver; the intent's action is not
 * inspected, so every delivered broadcast triggers a start.
 */
package com.soltaro.couplescreen.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltaro.couplescreen.utils.SoltaRoLog;

public class ServiceAppBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		SoltaRoLog.d("Start service on reboot!");
		Intent serviceAppIntent = new Intent(context, AppService.class);
		context.startService(serviceAppIntent);
	}

}
