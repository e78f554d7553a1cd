package com.soltaro.couplescreen;

import com.soltaro.couplescreen.quickblox.QuickBloxManager;
import com.soltaro.couplescreen.rateapp.RateAppManager;

import java.lang.reflect.Field;

/**
 * Clears the first instances that the app's managers keep in static fields, between tests.
 */
public class Singletons {

	public static void reset() throws Exception {
		clear(DataManager.class, "mDataManager");
		clear(RateAppManager.class, "mRateAppManager");
		clear(RateAppManager.class, "mRateApp");
		clear(QuickBloxManager.class, "mQuickBloxManager");
	}

	private static void clear(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}
}
