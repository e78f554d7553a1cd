package com.soltaro.couplescreen.quickblox;

import android.content.Context;

import com.quickblox.QBServer;
import com.soltaro.couplescreen.DataManager;
import com.soltaro.couplescreen.utils.SoltaRoLog;

import java.util.UUID;

/**
 * Keeps this device signed in to the QuickBlox server under its device contact id, and stores the
 * user id that the server gives it.
 */
public class QuickBloxManager {
	private static QuickBloxManager mQuickBloxManager;
	private Context mContext;
	private boolean isSignedIn;

	public static QuickBloxManager getInstance(Context context) {
		if (mQuickBloxManager == null) {
			mQuickBloxManager = new QuickBloxManager(context);
		}

		return mQuickBloxManager;
	}

	public QuickBloxManager(Context context) {
		mContext = context;
	}

	/**
	 * Signs in once; later calls while signed in do nothing.
	 */
	public void setUpServer() {
		if (isSignedIn) {
			return;
		}
		DataManager dataManager = DataManager.getInstance(mContext);
		String login = dataManager.getDeviceContactID();
		if (login == null) {
			login = UUID.randomUUID().toString();
			dataManager.setDeviceContactID(login);
		}
		int userID = QBServer.signIn(login);
		dataManager.setUserID(userID);
		isSignedIn = true;
		SoltaRoLog.d("sign in QuickBlox as " + userID);
	}

	public void onDestroy() {
		if (isSignedIn) {
			QBServer.signOut();
			isSignedIn = false;
		}
	}
}
