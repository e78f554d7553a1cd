/*
 * Shows the sliding menu: a list of stored contact names plus Add, Get id, Rate, Hide and Exit
 * actions. Each user action is forwarded to one OnSelectMenuListener and is ignored when none is
 * set. Contact names are copied from DataManager's contact store into contactNames. The
 * ArrayAdapter holds that same list, so refreshContacts refills it in place and then notifies the
 * adapter. showUserID writes the stored user id into the Get id label.
 */
package com.soltaro.couplescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuFragment extends SherlockFragment {

	private ListView lvContact;
	private Button btAdd;
	private TextView tvGetid;
	private TextView tvExit;
	private TextView tvRateapp;
	private TextView tvHideApp;
	private OnSelectMenuListener listener;
	private ArrayAdapter<String> adapter;
	/**
	 * The adapter keeps this exact list instance. It must be cleared and refilled, never
	 * reassigned, or the list view would keep showing the old list.
	 */
	private List<String> contactNames = new ArrayList<String>();
	/**
	 * Latest snapshot of the name-to-id map, replaced on each getContact call.
	 */
	public HashMap<String, String> contacts;

	public static MenuFragment newInstance() {
		MenuFragment fragment = new MenuFragment();
		return fragment;
	}

	public MenuFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.frament_sliding_menu, null);
		findViewIDs(v);
		init();
		setEventView();
		return v;
	}

	private void init() {
		// Filling the names before creating the adapter means the list shows contacts on its first
		// draw.
		getContact();
		adapter = new ArrayAdapter<String>(getActivity(), R.layout.simplerow,
				contactNames);
		lvContact.setAdapter(adapter);
	}

	private void getContact() {
		contactNames.clear();
		contacts = DataManager.getInstance(getActivity()).getAllContact();
		// Names come out in HashMap key order, which is neither alphabetical nor insertion order
		// and may change after a refresh.
		for (String user : contacts.keySet()) {
			contactNames.add(user);
		}
	}

	/**
	 * Valid only after onCreateView has run, because the adapter is created in init and is null
	 * before that.
	 */
	public void refreshContacts() {
		getContact();
		adapter.notifyDataSetChanged();

	}

	private void setEventView() {

		lvContact.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {
				// Each list item is a contact name, which is the key in the contact store.
				String contact = (String) a.getAdapter().getItem(position);
				if (listener != null)
					listener.onSelectContact(contact);
			}
		});
		lvContact
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> a, View v,
							int position, long id) {
						String contact = (String) a.getAdapter().getItem(
								position);
						if (listener != null)
							listener.onEditContact(contact);
						// Returning true consumes the long press, so the same press does not also
						// fire the item click and select the contact.
						return true;
					}
				});

		btAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onAddContact();
			}
		});

		tvRateapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onRateApp();
			}
		});

		tvGetid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onGetID();
			}
		});

		tvExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onExit();
			}
		});

		tvHideApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onHideApp();
			}
		});
	}

	private void findViewIDs(View v) {
		lvContact = (ListView) v.findViewById(R.id.lv_contact);
		btAdd = (Button) v.findViewById(R.id.bt_add);
		tvGetid = (TextView) v.findViewById(R.id.tv_getid);
		tvExit = (TextView) v.findViewById(R.id.tv_exit);
		tvRateapp = (TextView) v.findViewById(R.id.tv_rateapp);
		tvHideApp = (TextView) v.findViewById(R.id.tv_hideapp);
	}

	public interface OnSelectMenuListener {
		public void onSelectContact(String name);

		public void onEditContact(String name);

		public void onAddContact();

		public void onRateApp();

		public void onExit();

		public void onHideApp();

		public void onGetID();
	}

	public void setOnSelectMenuListener(OnSelectMenuListener listener) {
		this.listener = listener;
	}

	/**
	 * A stored 0 means no id, so the label shows "--". A stored 1234 shows "Your id: 1234".
	 * tvGetid must already be bound, so this runs only after onCreateView.
	 */
	public void showUserID() {
		String userID = "--";
		int id = DataManager.getInstance(getActivity()).getUserID();
		if (id != 0) {
			userID = Integer.toString(id);
		}
		tvGetid.setText("Your id: " + userID);
	}
}
