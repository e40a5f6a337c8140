/*
 * Shows the fixed help layout for the card-exchange screen, with no state or handlers.
 */
package dms.com.conquian.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dms.com.conquian.R;

public class AyudaCambiarActivity extends AppCompatActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ayuda_cambiar);
	}	
}
