/*
 * Builds the menu fragment and registers itself as its listener, so each menu action (select, add,
 * edit, delete, rate, hide, exit, show id) comes back to one of the callbacks below. Contact
 * changes are written to DataManager first and then menuFragment.refreshContacts is called, so the
 * list always shows what was stored. Every callback uses menuFragment, so each relies on onCreate
 * having run first.
 */
package com.soltaro.couplescreen;

import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.soltaro.couplescreen.rateapp.RateAppManager;
import com.soltaro.couplescreen.service.AppService;

/**
 * Launcher activity: shows the contacts menu, carries out its actions and starts AppService.
 */
public class MainActivity extends SherlockFragmentActivity implements
		MenuFragment.OnSelectMenuListener {

	/**
	 * Created once in onCreate and used by onResume and every menu callback.
	 */
	private MenuFragment menuFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		menuFragment = MenuFragment.newInstance();
		menuFragment.setOnSelectMenuListener(this);
		getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, menuFragment).commit();
		// Runs on each onCreate; starting a service that is already running does not make a second
		// instance.
		startService(new Intent(this, AppService.class));
		RateAppManager.getInstance(this).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reads the user id again on every resume, so an id stored while the activity was in the
		// background is shown.
		menuFragment.showUserID();
	}

	@Override
	public void onSelectContact(String name) {
		// Turns the chosen name into its stored id through the fragment's name-to-id map, and
		// stores that id as the current contact.
		DataManager.getInstance(this).setCurrentContactID(
				menuFragment.contacts.get(name));
	}

	@Override
	public void onEditContact(final String name) {
		final EditContactDialogFragment dialog = new EditContactDialogFragment();
		Bundle args = new Bundle();
		args.putString(EditContactDialogFragment.CONTACT_NAME, name);
		dialog.setArguments(args);
		dialog.setOnEditContactDialogListener(new EditContactDialogFragment.EditContactDialogListener() {

			@Override
			public void onOKClickListener(String newName, String id) {
				DataManager dataManager = DataManager.getInstance(MainActivity.this);
				// When the name changed, the old entry is dropped so the contact is not kept under
				// both names; for example, Alice/11111 edited to Carol/22222 leaves only
				// Carol/22222.
				if (!newName.equals(name)) {
					dataManager.removeContact(name);
				}
				dataManager.saveContact(newName, id);
				// The list is refreshed before the dialog closes, so it already shows the change.
				menuFragment.refreshContacts();
				dialog.dismiss();
			}

			@Override
			public void onCancelListener() {
			}

			@Override
			public void onDelete(String contactName) {
				DataManager.getInstance(MainActivity.this).removeContact(contactName);
				menuFragment.refreshContacts();
				dialog.dismiss();
			}
		});
		// The tag lets the dialog fragment be found again through findFragmentByTag.
		dialog.show(getSupportFragmentManager(), "edit_contact");
	}

	@Override
	public void onAddContact() {
		final AddContactDialogFragment dialog = new AddContactDialogFragment();
		dialog.setOnAddContactDialogListener(new AddContactDialogFragment.AddContactDialogListener() {

			@Override
			public void onOKClickListener(String name, String id) {
				DataManager.getInstance(MainActivity.this).saveContact(name, id);
				menuFragment.refreshContacts();
				dialog.dismiss();
			}

			@Override
			public void onCancelListener() {
			}
		});
		dialog.show(getSupportFragmentManager(), "add_contact");
	}

	@Override
	public void onRateApp() {
		RateAppManager.getInstance(this).rateApp();
	}

	@Override
	public void onExit() {
		finish();
	}

	@Override
	public void onHideApp() {
		// Sends the whole task to the background without finishing it, unlike onExit.
		moveTaskToBack(true);
	}

	@Override
	public void onGetID() {
		menuFragment.showUserID();
	}
}
