/*
 * Stores app state in two SharedPreferences stores. The default store holds the user id and two
 * device contact ids. A private store named REPOSITORY_CONTACT holds contacts as pairs, with the
 * name as key and the id as value. Callers share one instance through getInstance. Its two editors
 * are created once and reused, and each setter commits synchronously before returning.
 */
package com.soltaro.couplescreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

public class DataManager {
	public static final String USER_ID = "user_id";
	public static final String DEVICE_CONTACT_ID = "device_contact_id";
	private static final String CURRENT_DEVICE_CONTACT_ID = "current_device_contact_id";
	public static final String REPOSITORY_CONTACT = "Couple_screen_contact";
	private static DataManager mDataManager;
	private SharedPreferences pref;
	private SharedPreferences prefContact;
	private SharedPreferences.Editor editor;
	private SharedPreferences.Editor editorContact;

	public DataManager(Context context) {
		this.pref = PreferenceManager.getDefaultSharedPreferences(context);
		this.prefContact = context.getSharedPreferences(REPOSITORY_CONTACT,
				Context.MODE_PRIVATE);
		this.editor = pref.edit();
		this.editorContact = prefContact.edit();
	}

	/**
	 * Only the first caller's context is used to build the instance. Later calls return that
	 * instance whatever context they pass.
	 */
	public static DataManager getInstance(Context context) {
		if (mDataManager == null) {
			mDataManager = new DataManager(context);
		}

		return mDataManager;
	}

	public void setCurrentContactID(String value) {
		editor.putString(CURRENT_DEVICE_CONTACT_ID, value);
		editor.commit();
	}

	public String getCurrentContactID() {
		return pref.getString(CURRENT_DEVICE_CONTACT_ID, null);
	}

	public void setDeviceContactID(String value) {
		editor.putString(DEVICE_CONTACT_ID, value);
		editor.commit();
	}

	public String getDeviceContactID() {
		return pref.getString(DEVICE_CONTACT_ID, null);
	}

	public void setUserID(int value) {
		editor.putInt(USER_ID, value);
		editor.commit();
	}

	public int getUserID() {
		// Returns 0 when no id was ever saved, and MenuFragment treats 0 as "no id".
		return pref.getInt(USER_ID, 0);
	}

	/**
	 * The name is the key, so saving a name that already exists replaces its id instead of adding
	 * a second entry.
	 */
	public void saveContact(String name, String id) {
		editorContact.putString(name, id);
		editorContact.commit();
	}

	public void removeContact(String name) {
		editorContact.remove(name);
		editorContact.commit();
	}

	/**
	 * Returns every entry in the contact store. The cast relies on each value being a string, and
	 * saveContact is the only writer to that store shown here.
	 */
	public HashMap<String, String> getAllContact() {

		return (HashMap<String, String>) this.prefContact.getAll();
	}
}
