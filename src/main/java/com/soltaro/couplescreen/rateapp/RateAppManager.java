package com.soltaro.couplescreen.rateapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.soltaro.couplescreen.utils.SoltaRoLog;

import java.util.Random;

public class RateAppManager {
	/**
	 * Static, so every constructor call overwrites it. Since getInstance constructs only once, it
	 * normally holds the first caller's context.
	 */
	public static Context mContext;
	private static RateApp mRateApp;
	public static RateAppManager mRateAppManager;

	public static RateAppManager getInstance(Context context) {
		if (mRateAppManager == null) {
			mRateAppManager = new RateAppManager(context);
		}

		return mRateAppManager;
	}

	public RateAppManager(Context context) {
		mContext = context;
		setUp();
	}

	private void setUp() {
		// One RateApp is shared for the whole process, even if another RateAppManager is
		// constructed.
		if (mRateApp == null) {
			mRateApp = new RateApp(mContext);
		}
	}

	Random rnd = new Random();

	public void show() {
		// nextInt(10) yields 0 to 9, so each call shows the prompt with probability 1/10. A draw
		// of 5 shows it, and a draw of 4 does not.
		int random = rnd.nextInt(10);
		SoltaRoLog.d("number " + random);
		if (random == 5) {
			mRateApp.show();
		}
	}

	public void rateApp() {
		String packageName = mContext.getApplicationContext().getPackageName();
		if (packageName != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + packageName));
			mContext.startActivity(intent);
		}

	}
}
