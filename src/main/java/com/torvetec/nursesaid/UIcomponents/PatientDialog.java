/*
 * Dialog that lets the user choose whether patients are looked up by name or by bed number. It
 * reads the "patientsort" preference from the owning MainActivity to preselect a radio button. On
 * each change it stores "1" or "2" and switches the activity's patient field to text or digit
 * input. The button only dismisses, since a change takes effect as soon as a button is checked.
 */
package com.torvetec.nursesaid.UIcomponents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torvetec.nursesaid.MainActivity;
import com.torvetec.nursesaid.R;

public class PatientDialog extends Dialog {
	MainActivity m_p;
	Button button_dialog;
	RadioButton r1, r2;

	public PatientDialog(Context context) {
		super(context);
		setContentView(R.layout.radio_button);
		// A transparent window, so only the layout's own background shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		button_dialog = (Button) findViewById(R.id.button_D);
		// The context must be a MainActivity; any other context fails this cast.
		m_p = (MainActivity) context;
		r1 = (RadioButton) findViewById(R.id.radio0);
		r2 = (RadioButton) findViewById(R.id.radio1);
		RadioGroup radio_grp = (RadioGroup) findViewById(R.id.radioGroup1);

		
		// A value of "1", or any value not recognised, selects the name option.
		if (m_p.getpreference("patientsort").equals("1")) {
			r1.setChecked(true);
		} else if (m_p.getpreference("patientsort").equals("2")) {
			r2.setChecked(true);

		} else {
			r1.setChecked(true);
		}

		// The listener is registered after the preselection, so opening the dialog neither
		// rewrites the preference nor changes the input type.
		radio_grp
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
						case R.id.radio0:
							m_p.setpreference("patientsort", "1");
							// Names are typed as text, bed numbers as digits.
							m_p.et_patient.setInputType(InputType.TYPE_CLASS_TEXT);
							break;
						case R.id.radio1:
							m_p.setpreference("patientsort", "2");
							m_p.et_patient.setInputType(InputType.TYPE_CLASS_NUMBER);
							break;


						}

					}

				});
		button_dialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PatientDialog.this.dismiss();

			}
		});

	}

}
