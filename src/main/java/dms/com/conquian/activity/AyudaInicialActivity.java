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
				// Going back starts a new IniciarActivity instead of finishing this one, so each
				// round trip adds instances to the back stack.
				Intent myIntent = new Intent(view.getContext(),
						IniciarActivity.class);
				startActivityForResult(myIntent, 0);
			}
		});
	}
}
