/*
 * Checks that RateAppManager.show opens the prompt only when its random draw is five, and that the
 * prompt's positive button opens the market page. The manager's rnd field is replaced by a Random
 * that always returns a chosen number, which makes the draw predictable.
 */
package com.soltaro.couplescreen.rateapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;

import com.soltaro.couplescreen.Singletons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class RateAppManagerTest {

	@Test
	public void showPromptsOnlyOnFiveAndRateOpensMarket() throws Exception {
		Singletons.reset();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RateAppManager manager = RateAppManager.getInstance(activity);
		// A draw of 4 must show no dialog.
		manager.rnd = fixed(4);
		manager.show();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A draw of 5 shows the prompt, and its Rate button is clicked.
		manager.rnd = fixed(5);
		manager.show();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Uri.parse("market://details?id=com.soltaro.couplescreen"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	/**
	 * nextInt ignores its bound and returns the given number, so the test decides every draw.
	 */
	private Random fixed(final int number) {
		return new Random() {

			@Override
			public int nextInt(int bound) {
				return number;
			}
		};
	}
}
