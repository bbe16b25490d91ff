/*
 * Reads a patient name and a bed number from two text fields and, when both are filled, stores
 * them as a new Patient through Data_New.addPatient_D. A short toast reports either the missing
 * input or the insert. The second button closes the screen.
 */
package com.torvetec.nursesaid;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torvetec.nursesaid.Base.BaseActivity;
import com.torvetec.nursesaid.DB.Data_New;
import com.torvetec.nursesaid.DB.Patient;

public class AdminPatient extends BaseActivity implements OnClickListener 
{
	Button b,b1,b2;
	String pname=null,bedno=null;
	EditText p_n,p_b;
	Data_New db;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.adminlayout);
		b1=(Button) findViewById(R.id.button1);
		b2=(Button) findViewById(R.id.button2);
		p_n=(EditText) findViewById(R.id.editText1);
		p_b=(EditText) findViewById(R.id.editText2);
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		db=new Data_New(this);					
	}
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.button1:
		{
			pname=p_n.getText().toString();
			bedno=p_b.getText().toString();
			// String.matches("") is true only for an empty string, so a field holding only spaces
			// counts as filled and is stored.
			if(pname.matches("") || bedno.matches("") || (pname.matches("") && bedno.matches("") ))
			{
				Toast.makeText(this, "Enter details", Toast.LENGTH_SHORT).show();

			}
			else
			{	
				db.addPatient_D(new Patient(pname,bedno));
				Toast.makeText(this, "details inserted", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	
	case R.id.button2:
	{
		finish();
		
	}
		}
	}
}
