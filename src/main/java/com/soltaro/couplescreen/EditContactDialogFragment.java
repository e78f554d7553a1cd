/*
 * Shows a dialog for editing or deleting one stored contact. The caller must put the contact's
 * name in the arguments under CONTACT_NAME. init reads that name, fills the name field and looks
 * up the id in DataManager's contact store. OK applies the same check as the add dialog and passes
 * the edited pair to the listener. Delete passes the name loaded when the dialog opened, and
 * Cancel only dismisses.
 */
package com.soltaro.couplescreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

public class EditContactDialogFragment extends DialogFragment {

	private EditText tvName;
	private EditText tvId;
	private Button btnOk;
	private Button btnCancel;
	private Button btnDelete;
	private EditContactDialogListener listener;
	public static String CONTACT_NAME = "CONTACT_NAME";
	/**
	 * Holds the name as loaded from the arguments, so Delete targets the stored key even after the
	 * user edits the name field.
	 */
	private String contactName;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.edit_contact, container);
		findViewIds(view);
		init();
		setEvent();
		return view;
	}

	private void init() {
		getDialog().setTitle("Edit Contact");
		// getArguments() must be non-null here, so arguments have to be set before the dialog is
		// shown. Otherwise this throws a NullPointerException.
		this.contactName = getArguments().getString(EditContactDialogFragment.CONTACT_NAME);
		tvName.setText(contactName);
		HashMap<String, String> contacts = DataManager.getInstance(getActivity()).getAllContact();
		// If the name has no stored entry, the lookup yields null for the id field.
		tvId.setText(contacts.get(contactName));
	}

	private void setEvent() {
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {

					String name = tvName.getText().toString();
					String id = tvId.getText().toString();

					// Same rule as adding: the trimmed name must not be empty and the trimmed id
					// needs at least 5 characters.
					if (name.trim().length() < 1 || id.trim().length() < 5) {
						Toast.makeText(getActivity(),
								"Please type Name or Id!", Toast.LENGTH_LONG)
								.show();
					} else {
						// The listener receives only the new name and id, not the original key. If
						// the name was changed, the old entry is not referenced in this call.
						listener.onOKClickListener(name, id);
					}
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Uses the name loaded at open, not the current text of the name field.
					listener.onDelete(contactName);
				}
			}
		});
	}

	private void findViewIds(View view) {
		tvName = (EditText) view.findViewById(R.id.tv_Name);
		tvId = (EditText) view.findViewById(R.id.tv_id);
		btnOk = (Button) view.findViewById(R.id.btn_ok);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnDelete = (Button) view.findViewById(R.id.btn_delete);
	}

	public interface EditContactDialogListener {
		void onOKClickListener(String name, String id);

		void onCancelListener();

		void onDelete(String name);
	}

	public void setOnEditContactDialogListener(EditContactDialogListener event) {
		this.listener = event;
	}
}
