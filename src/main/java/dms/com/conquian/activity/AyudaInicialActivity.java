package dms.com.conquian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import dms.com.conquian.R;

/**
 * Help for the set-up screen.
 */
public class AyudaInicialActivity extends AppCompatActivity {

	public static final String IDENT_LOG = "Conquian";

	private Button botonVolver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ayuda_inicial);

		botonVolver = (Button) findViewById(R.id.botonVolver);
		botonVolver.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.i(IDENT_LOG, "Click en botonVolver");
				// Going back clears the screens above the IniciarActivity that opened this one, so
				// the back stack does not grow with each round trip.
				Intent myIntent = new Intent(view.getContext(),
						IniciarActivity.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(myIntent, 0);
			}
		});
	}
}
