package com.soltaro.couplescreen.rateapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog that asks the user to rate the app. Its rate button opens the market through
 * RateAppManager; the other one only closes it.
 */
public class RateApp {
	private Context mContext;

	public RateApp(Context context) {
		mContext = context;
	}

	public void show() {
		new AlertDialog.Builder(mContext)
				.setTitle("Rate app")
				.setMessage("Do you like this app? Please rate it!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						RateAppManager.getInstance(mContext).rateApp();
					}
				}).setNegativeButton("Later", null).show();
	}
}
