/*
 * Checks AppService under Robolectric by faking the active network and sending connectivity
 * broadcasts. Sign-in is observed through the user id that DataManager stores: 0 until a sign-in,
 * and 10000 or more after one.
 */
package com.soltaro.couplescreen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.soltaro.couplescreen.DataManager;
import com.soltaro.couplescreen.Singletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {

	private Application app;
	private DataManager data;

	@Before
	public void setUp() throws Exception {
		Singletons.reset();
		app = RuntimeEnvironment.getApplication();
		data = DataManager.getInstance(app);
	}

	@Test
	public void connectivitySignsInWhileOnline() {
		ServiceController<AppService> service = Robolectric.buildService(AppService.class).create();
		// Offline first: no sign-in is expected, so the user id stays 0.
		online(false);
		assertEquals(0, data.getUserID());
		online(true);
		// Once online, the id comes from QBServer.signIn, which starts counting at 10000.
		assertTrue(data.getUserID() >= 10000);
		service.destroy();
		// After destroy, no NetworkReceiver may still be registered.
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			assertTrue(!(wrapper.broadcastReceiver instanceof NetworkReceiver));
		}
	}

	@Test
	public void signsInOnceUntilDestroyedThenAgainWithSameID() {
		ServiceController<AppService> service = Robolectric.buildService(AppService.class).create();
		online(true);
		int id = data.getUserID();
		// Sets the id back to 0 so that a second sign-in would show up.
		data.setUserID(0);
		online(true);
		// Still 0: while the same service is alive, going online again does not sign in again.
		assertEquals(0, data.getUserID());
		service.destroy();
		Robolectric.buildService(AppService.class).create();
		online(true);
		// A new service signs in again and gets the same id, because the stored device contact id
		// maps to the same server user.
		assertEquals(id, data.getUserID());
	}

	@Test
	public void bootStartsAppService() {
		// A boot-completed broadcast is expected to start AppService.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AppService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	private void online(boolean connected) {
		ConnectivityManager connectivity = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null network stands for offline, which Utilities.isConnectingToInternet reports as
		// false.
		shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
				NetworkInfo.State.CONNECTED) : null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
