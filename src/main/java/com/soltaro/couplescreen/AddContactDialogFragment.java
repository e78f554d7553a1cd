/*
 * Shows a dialog that collects a contact name and id and passes them to a registered listener once
 * they pass a length check. The Cancel button only dismisses the dialog. onCreateView inflates the
 * layout, binds the fields, sets the title and then wires the click handlers, which read those
 * bound fields. The listener must be set through the setter before the user taps OK.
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

public class AddContactDialogFragment extends DialogFragment {

	private EditText tvName;
	private EditText tvId;
	private Button btnOk;
	private Button btnCancel;
	private AddContactDialogListener listener;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.add_contact, container);
		// Must run before setEvent, because the click handlers set up there dereference the button
		// and text fields.
		findViewIds(view);
		init();
		setEvent();
		return view;
	}

	private void init() {
		getDialog().setTitle("Add Contact");
	}

	private void setEvent() {
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener registered, OK does nothing at all, not even the validation
				// toast.
				if (listener != null) {

					String name = tvName.getText().toString();
					String id = tvId.getText().toString();

					// Input reaches the listener only when the trimmed name is not empty and the
					// trimmed id has at least 5 characters. Otherwise a toast is shown and the
					// dialog stays open.
					if (name.trim().length() < 1 || id.trim().length() < 5) {
						Toast.makeText(getActivity(),
								"Please type Name or Id!", Toast.LENGTH_LONG)
								.show();
					} else {
						// Accepted input leaves the dialog open, because this handler never calls
						// dismiss.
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
	}

	private void findViewIds(View view) {
		tvName = (EditText) view.findViewById(R.id.tv_Name);
		tvId = (EditText) view.findViewById(R.id.tv_id);
		btnOk = (Button) view.findViewById(R.id.btn_ok);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
	}

	public interface AddContactDialogListener {
		void onOKClickListener(String name, String id);

		void onCancelListener();
	}

	/**
	 * Replaces any earlier listener. Passing null makes OK a no-op.
	 */
	public void setOnAddContactDialogListener(AddContactDialogListener event) {
		this.listener = event;
	}
}
