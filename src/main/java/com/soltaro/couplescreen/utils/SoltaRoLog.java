/*
 * Static wrappers over android.util.Log that write every message under one fixed tag, converting
 * any object with String.valueOf so a null message prints as "null".
 */
package com.soltaro.couplescreen.utils;

import android.util.Log;

public class SoltaRoLog {

	private static final boolean isLog = true;

	private static final String TAG = "SoltaRo";

	public static void d(Object message) {

		Log.d(TAG, String.valueOf(message));
	}

	public static void i(Object message) {

		Log.i(TAG, String.valueOf(message));
	}

	public static void e(Object message) {

		Log.e(TAG, String.valueOf(message));
	}

	public static void w(Object message) {

		Log.w(TAG, String.valueOf(message));
	}

}
