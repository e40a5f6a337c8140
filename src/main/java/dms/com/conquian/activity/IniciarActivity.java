/*
 * Start screen. It shows the saved nickname and points, reads the set's total and per-game points,
 * checks them against the player's saved points and starts a set through Conquian.inicializarSet.
 * The nickname and points come from UtilsArchivo entries keyed "user" and "puntos". A first-time
 * player's nickname is stored with the default points when Jugar is pressed. If any field is
 * empty, a dialog offers a set with default values instead. The screen registers itself as
 * Conquian.pantallaActual, so help screens launch through it.
 */
package dms.com.conquian.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dms.com.conquian.Conquian;
import dms.com.conquian.Constantes;
import dms.com.conquian.R;
import dms.com.conquian.UtilsArchivo;

import java.util.HashMap;
import java.util.Map;

public class IniciarActivity extends Activity {

	public static final String IDENT_LOG = "Conquian";
	private Button botonJugar;
	private Button btnAyudaTotalSet;
	private EditText etxNombre;
	private EditText etxTotalSet;
	private EditText etxPuntosXJuego;
	private TextView lblValNickname;
	private TextView lblValorPuntosActuales;
	/**
	 * True when a nickname was read from the "user" entry; the nickname field is then hidden, and
	 * Jugar reuses the stored name.
	 */
	private Boolean nombreDeUserValido;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iniciar);
		Log.i(IDENT_LOG, "ejecutandose onCreate en IniciarActivity ");

		Point size = new Point();
		Log.i(IDENT_LOG, "ancho de pantalla ->" + size.x);
		Log.i(IDENT_LOG, "alto de pantalla ->" + size.y);

		Conquian.pantallaActual = this;
		botonJugar = (Button) findViewById(R.id.botonJugar);
		btnAyudaTotalSet = (Button) findViewById(R.id.btnAyudaTotalSet);
		etxNombre = (EditText) findViewById(R.id.etxNombre);
		etxTotalSet = (EditText) findViewById(R.id.etxTotalSet);
		etxPuntosXJuego = (EditText) findViewById(R.id.etxPuntosXJuego);
		// setear foco a boton jugar
		botonJugar.requestFocus();
		botonJugar.setOnClickListener(new HandlerBtnJugar());

		// ***************SETEAR VALORES DEFAULT****************
		lblValNickname = (TextView) findViewById(R.id.lblValNickname);
		lblValorPuntosActuales = (TextView) findViewById(R.id.lblValorPuntosActuales);
		// UtilsArchivo.leer returns a map: "valor" holds the stored text and "mensaje" an error
		// message. Null, empty or "0" counts as no nickname.
		Map<String, Object> resultLeerUser = UtilsArchivo.leer(getBaseContext(), "user");
		String user = (String) resultLeerUser.get("valor");
		if (user == null || "".equals(user) || "0".equals(user)) {
			String mensajeError = (String) resultLeerUser.get("mensaje");
			nombreDeUserValido = false;
			// The label is hidden when there is no error message or the read failed because the
			// file does not exist; any other read error leaves it visible.
			if (mensajeError == null || mensajeError.contains("FileNotFoundException")) {
				lblValNickname.setVisibility(View.INVISIBLE);
			}
		} else {
			lblValNickname.setText((String) resultLeerUser.get("valor"));
			etxNombre.setVisibility(View.INVISIBLE);
			nombreDeUserValido = true;
		}

		Map<String, Object> resultLeerPuntos = UtilsArchivo.leer(getApplicationContext(),
				UtilsArchivo.CLAVE_PUNTOS);
		// Shows the stored points text as it is, without parsing it.
		lblValorPuntosActuales.setText((String) resultLeerPuntos.get("valor"));
		// ***************FIN SETEAR VALORES DEFAULT************

		// manejador de boton total set
		btnAyudaTotalSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.i(IDENT_LOG, "Click en btnAyudaTotalSet");
				Intent myIntent = new Intent(view.getContext(),
						AyudaInicialActivity.class);
				Conquian.pantallaActual.startActivityForResult(myIntent, 0);
			}
		});
	}

	class HandlerBtnJugar implements Button.OnClickListener {
		@Override
		public void onClick(View view) {
			Log.v(IDENT_LOG, "Click en boton Jugar");
			// iniciar conquian sea que seteo el nickname arriba o lo recupero
			// de archivo
			if(!nombreDeUserValido){
				// A first-time player with a blank nickname is stopped here. Otherwise the
				// nickname and the default points are written before the set starts, so later
				// reads of "user" and "puntos" find both.
				if("".equals(etxNombre.getText().toString())){					
					Conquian.mostrarMensaje("Debes ingresar tu nickname ",
	    					IniciarActivity.this);
	    			return;
				} else {					
					UtilsArchivo.escribir(view.getContext(),
							"user", etxNombre.getText().toString());
					UtilsArchivo.escribir(view.getContext(), "puntos",
							String.valueOf(Constantes.PUNTOS_DEFAULT_JUGADOR));
					Conquian.nombreJugador = etxNombre.getText().toString();
				}
			}else{
				Conquian.nombreJugador = (String) UtilsArchivo
						.leer(view.getContext(), "user").get("valor");
			}
			String totalPuntoStr = etxTotalSet.getText().toString();
			String puntosXJuegoStr = etxPuntosXJuego.getText().toString();
			Log.v("debug_", "nombreJugador ->" + Conquian.nombreJugador
					+ "<- totalPuntoStr ->" + totalPuntoStr
					+ "<- puntosXJuegoStr ->" + puntosXJuegoStr + "<-");
			Map<String, Object> params = new HashMap<String, Object>();
			Boolean setDefault = true;
			// Any empty value leads to the defaults dialog; the set starts only if the player
			// presses OK there.
			if ("".equals(Conquian.nombreJugador)
					|| "".equals(totalPuntoStr)
					|| "".equals(puntosXJuegoStr)) {// si no manda valor
													// poner los valores por
													// default
				Log.v("debug_","poner set por default");
				mostrarMensajeApostarPtsDefault();
			} else {// recuperar valores del componente
				Integer totalPuntosSet = Integer.parseInt(totalPuntoStr);
				Integer puntosActualesUsr;
				try{
					puntosActualesUsr = Integer.parseInt((String) (UtilsArchivo
							.leer(IniciarActivity.this, "puntos")).get("valor"));
				}catch(java.lang.NumberFormatException e){
					puntosActualesUsr = Constantes.PUNTOS_DEFAULT_JUGADOR;
					UtilsArchivo.escribir(view.getContext(),"puntos", String.valueOf(Constantes.PUNTOS_DEFAULT_JUGADOR));
				}
				Integer puntosXJuego = Integer.parseInt(puntosXJuegoStr);
				// The total must not exceed the saved points, and the per-game points must not
				// exceed the total. With 500 saved, a total of 600 is rejected, 300 with 400 per
				// game is rejected, and 300 with 50 per game passes.
				if (totalPuntosSet > puntosActualesUsr) {
					Conquian.mostrarMensaje("No puedes apostar mas puntos de los que tienes ("+puntosActualesUsr +")",
							IniciarActivity.this);
					return;
				}
				if (puntosXJuego > totalPuntosSet) {
					Conquian.mostrarMensaje(
							"Los puntos por juego NO pueden ser más que los puntos apostados en el SET.",
							IniciarActivity.this);
					return;
				} else {
					setDefault = false;
					// By this point the "user" entry holds the nickname in both branches above.
					params.put("nombreJugador",
							(UtilsArchivo.leer(IniciarActivity.this, "user")).get("valor"));
					params.put("totalPuntos", totalPuntosSet);
					params.put("puntosXJuego", puntosXJuego);
					params.put("setDefault", setDefault);
					// inicializar la baraja si aun no se ha hecho
					if (Conquian.baraja == null) {
						LauncherActivity.inicializarConquian(IniciarActivity.this);
					}
					Conquian.inicializarSet(params);
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(IDENT_LOG, "ejecutandose onResume en IniciarActivity ");
		// Rereads the points on every resume, so a value changed on other screens shows when the
		// player returns here.
		Map<String, Object> resultLeerUser = UtilsArchivo.leer(getApplicationContext(),
				"puntos");
		Log.i(IDENT_LOG, "ejecutandose onResume en IniciarActivity ");
		lblValorPuntosActuales.setText((String) resultLeerUser.get("valor"));
	}

	@Override
	public void onBackPressed() {
		Log.v(IDENT_LOG, "ejecutandose onBackPressed");
	}

	// ****************METODOS DE UTILERIA ********************

	public void mostrarMensajeApostarPtsDefault() {
		// Only OK starts a set, and it passes nothing but setDefault = true; cancelling the dialog
		// leaves everything unchanged.
		AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
		dlgAlert.setMessage("Si no se ingresan los puntos a apostar se utilizarán los puntos por default. ");
		dlgAlert.setTitle("Conquian");
		dlgAlert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("setDefault", true);
				Conquian.inicializarSet(params);
			}
		});
		dlgAlert.setCancelable(true);
		dlgAlert.create().show();
	}

	// ****************FIN METODOS DE UTILERIA ********************
}
