/*
 * Shows the fixed layout that describes the parts of the game screen; AyudaActivity's button opens
 * it.
 */
package dms.com.conquian.activity;

import android.app.Activity;
import android.os.Bundle;

import dms.com.conquian.R;

public class AyudaPartesPantallaActivity extends Activity{

	public static final String IDENT_LOG = "Conquian";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partes_pantalla);
	}
}
