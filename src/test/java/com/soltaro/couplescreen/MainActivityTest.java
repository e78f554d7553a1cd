/*
 * Drives MainActivity through its views and dialogs under Robolectric, then checks that
 * DataManager and the contact list agree. The helpers start the activity, find the list, fetch a
 * dialog by its fragment tag and fill in and confirm a contact dialog.
 */
package com.soltaro.couplescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private DataManager data;

	@Before
	public void setUp() throws Exception {
		// Clears the singletons before getInstance, so data is the same DataManager the new
		// activity will get and nothing is carried over from an earlier test.
		Singletons.reset();
		data = DataManager.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void startListsContactsAndShowsUserID() {
		data.saveContact("Alice", "11111");
		data.saveContact("Bob", "22222");
		MainActivity activity = start();
		assertEquals(2, list(activity).getAdapter().getCount());
		TextView id = (TextView) activity.findViewById(R.id.tv_getid);
		// "--" is expected while no user id has been stored; clicking the text reads the id again.
		assertEquals("Your id: --", id.getText().toString());
		data.setUserID(12345);
		id.performClick();
		assertEquals("Your id: 12345", id.getText().toString());
	}

	@Test
	public void addNeedsNameAndIdOfFiveCharacters() {
		MainActivity activity = start();
		activity.findViewById(R.id.bt_add).performClick();
		Dialog dialog = dialog(activity, "add_contact");
		// A name of only a space is expected to be rejected, so nothing is saved.
		ok(dialog, " ", "12345");
		assertTrue(data.getAllContact().isEmpty());
		// A four-character id is rejected with a toast and the dialog stays open; the
		// five-character id that follows is accepted and closes it.
		ok(dialog, "Bob", "1234");
		assertEquals("Please type Name or Id!", ShadowToast.getTextOfLatestToast());
		assertTrue(data.getAllContact().isEmpty());
		assertTrue(dialog.isShowing());
		ok(dialog, "Bob", "12345");
		assertEquals(Collections.singletonMap("Bob", "12345"), data.getAllContact());
		assertEquals("Bob", list(activity).getAdapter().getItem(0));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void editReplacesContactAndDeleteRemovesIt() {
		data.saveContact("Alice", "11111");
		MainActivity activity = start();
		ListView list = list(activity);
		// Calls the long-click listener directly for row 0 with a null view, which opens the edit
		// dialog for Alice.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		Dialog dialog = dialog(activity, "edit_contact");
		assertEquals("Alice", text(dialog, R.id.tv_Name));
		assertEquals("11111", text(dialog, R.id.tv_id));
		// An empty name leaves the stored contact as it was.
		ok(dialog, "", "22222");
		assertEquals(Collections.singletonMap("Alice", "11111"), data.getAllContact());
		// A new name with a new id replaces the entry: Alice/11111 becomes Carol/22222.
		ok(dialog, "Carol", "22222");
		assertEquals(Collections.singletonMap("Carol", "22222"), data.getAllContact());
		assertEquals("Carol", list.getAdapter().getItem(0));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		dialog(activity, "edit_contact").findViewById(R.id.btn_delete).performClick();
		assertTrue(data.getAllContact().isEmpty());
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void selectStoresContactID() {
		data.saveContact("Alice", "11111");
		list(start()).performItemClick(null, 0, 0);
		assertEquals("11111", data.getCurrentContactID());
	}

	@Test
	public void rateOpensMarketHideMovesToBackAndExitFinishes() {
		MainActivity activity = start();
		activity.findViewById(R.id.tv_rateapp).performClick();
		// The rate action is expected to start an activity on the market details URI for this
		// package.
		assertEquals(Uri.parse("market://details?id=com.soltaro.couplescreen"),
				shadowOf(activity).getNextStartedActivity().getData());
		activity.findViewById(R.id.tv_hideapp).performClick();
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.tv_exit).performClick();
		assertTrue(activity.isFinishing());
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private ListView list(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.lv_contact);
	}

	private Dialog dialog(MainActivity activity, String tag) {
		// Runs pending main-looper work so the dialog fragment's transaction is committed before
		// it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag(tag)).getDialog();
	}

	private String text(Dialog dialog, int id) {
		return ((EditText) dialog.findViewById(id)).getText().toString();
	}

	private void ok(Dialog dialog, String name, String id) {
		((EditText) dialog.findViewById(R.id.tv_Name)).setText(name);
		((EditText) dialog.findViewById(R.id.tv_id)).setText(id);
		dialog.findViewById(R.id.btn_ok).performClick();
		// Lets the click's work finish, such as saving, refreshing the list and dismissing the
		// dialog, before the test checks it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
