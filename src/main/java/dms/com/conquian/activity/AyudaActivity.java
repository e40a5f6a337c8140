/*
 * Shows a help screen whose main label is visible only when the static field ayudaAMostar equals
 * "lblAyudaPrincipal". Each onResume first hides the label and then re-checks that field. A button
 * opens the screen-parts help through the activity held in Conquian.pantallaActual.
 */
package dms.com.conquian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dms.com.conquian.Conquian;
import dms.com.conquian.R;

public class AyudaActivity extends Activity {

	public static final String IDENT_LOG = "Conquian";
	/**
	 * Set by other screens before this one resumes; any value other than the two checked names,
	 * including null, leaves the main label hidden.
	 */
	public static String ayudaAMostar;	
	static Button btnVerPartesPant;
	
	TextView lblAyudaPrincipal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ayuda);
		
		Log.v(IDENT_LOG, "ejecutandose onCreate en AyudaActivity ");
	
		lblAyudaPrincipal =(TextView) findViewById(R.id.lblAyudaPrincipal);
		
		btnVerPartesPant = (Button) findViewById(R.id.btnPantalla);

		btnVerPartesPant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent myIntent = new Intent(view.getContext(),
						AyudaPartesPantallaActivity.class);
				// The launch goes through Conquian.pantallaActual instead of this activity, so
				// whichever screen last registered itself there starts the new screen and receives
				// its result.
				Conquian.pantallaActual.startActivityForResult(myIntent, 0);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.v(IDENT_LOG, "ejecutandose onResume en AyudaActivity ");		
		// Hiding first makes every resume start blank, so a label shown on an earlier visit does
		// not stay visible after ayudaAMostar changes.
		limpiarPantalla();
		if("lblAyudaCambiar".equals(ayudaAMostar)){
			
		}else if("lblAyudaPrincipal".equals(ayudaAMostar)){
			lblAyudaPrincipal.setVisibility(View.VISIBLE);
		}		
	}
	
	private void limpiarPantalla(){
		lblAyudaPrincipal.setVisibility(View.INVISIBLE);
	}

}
