/*
 * Runs the exchange step before a game. The player's cards from Conquian.juego are painted into
 * eight Cajon slots, and the player places one card in the exchange slot. Pressing Cambiar swaps
 * that card for the one the virtual player gives up, writes both hands to files, sets the status
 * to POR_INICIAR_JUEGO and opens MainActivity. On creation it registers itself in Conquian's
 * shared statics (pantallaActual, context, contextCambiar) and sets the status to CAMBIANDO;
 * LauncherActivity opens this screen for that status. If no game is in memory, the persisted state
 * is restored first.
 */
package dms.com.conquian.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import dms.com.conquian.BotonCancelar;
import dms.com.conquian.Cajon;
import dms.com.conquian.Carta;
import dms.com.conquian.Conquian;
import dms.com.conquian.Constantes;
import dms.com.conquian.ManejarPersistenciaAppService;
import dms.com.conquian.R;
import dms.com.conquian.UtilsArchivo;
import dms.com.conquian.UtilsConquian;

import java.util.ArrayList;
import java.util.List;

public class CambiarActivity extends Activity {

	static final String IDENT_LOG = "Conquian";

	private Button botonCambiar;
	private Button botonOrdenar;
	private Button botonAyuda;
	private BotonCancelar botonCancelarAC;

	// valores T4
	static TextView lblNumJuego;
	static TextView lblPuntosEnJuego;
	static TextView lblPuntosRestantes;
	/**
	 * Filled by relacionarCajones in layout order cajonCambiar1 to cajonCambiar8, so slot i shows
	 * card i of Conquian.juego.cartasJugador.
	 */
	private List<Cajon> cajonesCartasJugador;
	/**
	 * Holds the card the player gives away; the Cambiar button reads its carta.
	 */
	private Cajon cajonCambio;
	static TextView lblNombrePuntosJugador;
	static TextView lblValPuntosJugVirtual;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_cambiar);
		// CAMBIANDO is the status LauncherActivity checks to route a later launch back to this
		// screen.
		Conquian.setEstatusConquian(Constantes.EstatusConquian.CAMBIANDO);
		Conquian.pantallaActual = this;

		cajonesCartasJugador = new ArrayList<Cajon>();
		Conquian.contextCambiar = this;
		Conquian.context = this;
		relacionarCajones();
		for (Cajon cajon : cajonesCartasJugador) {
			cajon.grupo = "cambiar";
		}
		cajonCambio.grupo = "cambiar";
		// The exchange slot starts without a card, so the Cambiar button shows a message until one
		// is placed.
		cajonCambio.agregarCarta(null);
		// After a restart Conquian.juego can be null; it has to be restored before
		// pintarCartasCajones reads Conquian.juego.cartasJugador.
		if (Conquian.juego == null) {
			ManejarPersistenciaAppService
					.reflejarEstatusPersistido();
		}
		Conquian.cajonSeleccionado = null;

		imprimirCartasJugador();
		// If painting throws, for example because the hand has fewer than eight cards, the status
		// drops to SET_NO_ACTIVO and the start screen opens. The return skips wiring the buttons
		// of an activity that is finishing.
		try {
			pintarCartasCajones();
		} catch (Exception e) {
			Log.e(IDENT_LOG, "ocurrio error al pintar las cartas en el activity cambiar ->" + e.getMessage());
			Conquian.setEstatusConquian(Constantes.EstatusConquian.SET_NO_ACTIVO);
			Intent intent = new Intent(this, IniciarActivity.class);
			startActivity(intent);
			finish();
			return;
		}

		botonCancelarAC = (BotonCancelar) findViewById(R.id.botonCancelarAC);
		botonCambiar = (Button) findViewById(R.id.botonCambiar);
		botonCambiar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.v(IDENT_LOG, "Click en botonCambiar");
				Carta cartaCambio = cajonCambio.carta;
				if (cartaCambio != null) { // valida que venga la carta que el
											// jug quiere cambiar
					Log.v(IDENT_LOG,
							"La carta que el usuario va a cambiar es: "
									+ cartaCambio.obtenerNombre());
					// The swap is applied and both hands are written before the status changes and
					// MainActivity opens.
					manejarCambiar();
					Conquian.setEstatusConquian(Constantes.EstatusConquian.POR_INICIAR_JUEGO);
					Intent myIntent = new Intent(view.getContext(),
							MainActivity.class);
					startActivityForResult(myIntent, 0);
				} else {
					Conquian.mostrarMensaje(
							"Debe seleccionar la carta a cambiar",
							Conquian.contextCambiar);
				}
			}
		});

		botonOrdenar = (Button) findViewById(R.id.botonOrdenar);
		botonOrdenar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.v(IDENT_LOG, "Click en botonOrdenar");
				// Collects the cards of the non-empty slots and clears every slot. The sorted
				// array then refills the slots from the first one, so the gap left by the card in
				// the exchange slot moves toward the end. For example, seven cards fill slots 0 to
				// 6.
				List<Carta> cartasTempUsrCambiar = new ArrayList<Carta>();
				for (Cajon cajonJugador : cajonesCartasJugador) {
					Carta c = cajonJugador.carta;
					if (c != null) {
						cartasTempUsrCambiar.add(c);
					}
					cajonJugador.limpiar();
				}
				Carta cOrdenadas[] = UtilsConquian
						.ordenarCartas(cartasTempUsrCambiar);
				int i = 0;
				for (Carta c : cOrdenadas) {
					cajonesCartasJugador.get(i).agregarCarta(c);
					i++;
				}
			}
		});

		botonAyuda = (Button) findViewById(R.id.botonAyuda);
		botonAyuda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.v(IDENT_LOG, "Click en botonAyuda");
				Intent myIntent = new Intent(view.getContext(),
						AyudaCambiarActivity.class);
				Conquian.pantallaActual.startActivityForResult(myIntent, 0);
			}
		});

		// establecer valor de t4 al crear por primera vez el activity
		lblNumJuego = (TextView) findViewById(R.id.lblValNumJuegos);
		lblPuntosEnJuego = (TextView) findViewById(R.id.lblValPuntosJuego);
		lblPuntosRestantes = (TextView) findViewById(R.id.lblValPuntos);
		lblValPuntosJugVirtual = (TextView) findViewById(R.id.lblValPuntosJugVirtual);
		// The null check skips the labels when the layout lacks them; all four labels are then
		// filled together.
		if (lblNumJuego != null) {
			lblNumJuego.setText(Conquian.setActual.getContJuegos().toString());
			lblPuntosEnJuego.setText("$"
					+ Conquian.setActual.getPuntosJuegoActual().toString());
			lblPuntosRestantes.setText("$"
					+ Conquian.setActual.getPuntosJugador().toString());
			// establecer valor de puntos jugador virtual
			Integer puntosJV = (Conquian.setActual.getPuntosIniciales() * 2)
					- Conquian.setActual.getPuntosJugador()
					- Conquian.setActual.getPuntosJuegoActual();
			// puntosJV is twice getPuntosIniciales, minus the player's remaining points, minus the
			// points in the current game. For example, 100 initial, 80 remaining and 20 in play
			// give 200 - 80 - 20 = 100.
			lblValPuntosJugVirtual.setText("$" + puntosJV.toString());
		}
	}

	/**
	 * Works on the shared Conquian.juego and Conquian.jv, then writes the resulting hands to files
	 * under the keys "cartasJugador" and "cartasJugadorVirtual".
	 */
	private void manejarCambiar() {
		// se intercambia la carta elegida por el jugador con la
		// que entrega el jugador virtual
		Log.v(IDENT_LOG, "INICIO manejarCambiar");
		Carta cambioJugador = cajonCambio.carta;
		// Conquian.jv.cambiar() picks the virtual player's card. That card is recorded in the game
		// as the virtual player's exchange card and moved from the virtual hand to the player's
		// hand.
		Carta cambioJugVirt = Conquian.jv.cambiar();
		Conquian.juego.setCartaCambioJugVirtual(cambioJugVirt);
		Conquian.juego.cartasJugadorVirtual.remove(cambioJugVirt);
		Conquian.juego.cartasJugadorVirtual.add(cambioJugador);
		Conquian.juego.cartasJugador.remove(cambioJugador);
		Conquian.juego.cartasJugador.add(cambioJugVirt);
		// The player's list is rebuilt from the eight slots in their on-screen order and replaces
		// the list edited just above, so an ordering made with botonOrdenar carries into the game.
		Conquian.juego.cartasJugador = new ArrayList<Carta>();
		for (Cajon cajonUsr : cajonesCartasJugador) {
			if (cajonUsr.carta != null) {
				Conquian.juego.cartasJugador.add(cajonUsr.carta);
			} else {
				// el cajon vacio corresponde a la carta cambiada,
				// su lugar lo ocupa la carta del jugador virtual
				Conquian.juego.cartasJugador.add(cambioJugVirt);
			}
		}
		// Each hand is stored as a string of card ids, so the swapped hands can be read back after
		// a restart.
		UtilsArchivo.escribir(this, "cartasJugador",
				UtilsConquian.obtenerStrIds(Conquian.juego.cartasJugador));
		UtilsArchivo.escribir(this, "cartasJugadorVirtual",
				UtilsConquian.obtenerStrIds(Conquian.juego.cartasJugadorVirtual));
	}

	/**
	 * The order of these adds fixes each slot's index, which both pintarCartasCajones and
	 * manejarCambiar rely on.
	 */
	private void relacionarCajones() {
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar1));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar2));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar3));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar4));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar5));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar6));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar7));
		cajonesCartasJugador.add((Cajon) findViewById(R.id.cajonCambiar8));
		cajonCambio = (Cajon) findViewById(R.id.cajonCambio);
		lblNombrePuntosJugador = (TextView) findViewById(R.id.lblPuntos);
		// Uses Conquian.nombreJugador, which IniciarActivity sets when the player presses Jugar.
		lblNombrePuntosJugador.setText("Puntos " + Conquian.nombreJugador + ":");
	}

	private void imprimirCartasJugador() {
		if (Conquian.juego != null && Conquian.juego.cartasJugador != null) {
			for (Carta cartaJugUsr : Conquian.juego.cartasJugador) {
				if (cartaJugUsr != null) {
					Log.v(IDENT_LOG, cartaJugUsr.obtenerNombre());
				}
			}
		}
	}

	/**
	 * Reads cartasJugador by slot index, so it needs at least eight cards; fewer makes get(i)
	 * throw, and onCreate handles that.
	 */
	private void pintarCartasCajones() {
		Log.v(IDENT_LOG, "INICIO pintarCartasCajones");
		Log.d(IDENT_LOG, "Conquian.juego.cartasJugador.size()" + Conquian.juego.cartasJugador.size());
		int i = 0;
		for (Cajon cajonJugador : cajonesCartasJugador) {
			cajonJugador.agregarCarta(Conquian.juego.cartasJugador.get(i));
			i++;
		}
	}

	// metodos de ciclo de vida del activity

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding any items.
		return true;
	}

	@Override
	public void onBackPressed() {
		// Does not call super, so the back key does nothing on this screen except log.
		Log.v(IDENT_LOG, "ejecutandose onBackPressed");
	}

}
