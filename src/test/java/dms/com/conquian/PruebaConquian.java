package dms.com.conquian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import dms.com.conquian.activity.AyudaActivity;
import dms.com.conquian.activity.CambiarActivity;
import dms.com.conquian.activity.IniciarActivity;
import dms.com.conquian.activity.LauncherActivity;
import dms.com.conquian.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Drives the app as a user does: started from LauncherActivity, each screen opened from the intent
 * that the one before it started, with the app's own data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaConquian {

	protected final Application app = RuntimeEnvironment.getApplication();

	/** The app keeps its game in static fields; each test starts as a new process would. */
	@Before
	public void procesoNuevo() {
		cerrarProceso();
		Conquian.baraja = null;
		Conquian.terminoSet = false;
		MainActivity.tipoPantalla = null;
		AyudaActivity.ayudaAMostar = null;
	}

	/** What a restart loses: everything but the data file. */
	protected void cerrarProceso() {
		Conquian.juego = null;
		Conquian.setActual = null;
		Conquian.nombreJugador = null;
		Conquian.cajonSeleccionado = null;
	}

	protected <T extends Activity> T arrancar(Class<T> esperada) {
		Robolectric.buildActivity(LauncherActivity.class).create();
		return siguiente(esperada);
	}

	protected <T extends Activity> T siguiente(Class<T> esperada) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull("no screen was opened", intent);
		assertEquals(esperada.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(esperada, intent).setup().get();
	}

	protected void ningunaPantallaNueva() {
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	protected static void clic(Activity pantalla, int id) {
		pantalla.findViewById(id).performClick();
	}

	protected static void mover(Activity pantalla, int desde, int hasta) {
		clic(pantalla, desde);
		clic(pantalla, hasta);
	}

	protected static String texto(Activity pantalla, int id) {
		return ((TextView) pantalla.findViewById(id)).getText().toString();
	}

	protected static String mensaje() {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		return dialogo == null ? null : shadowOf(dialogo).getMessage().toString();
	}

	/** Presses a button of the latest dialog and lets its handler run. */
	protected static void responder(int boton) {
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog.reset();
		dialogo.getButton(boton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected String leer(String clave) {
		return (String) UtilsArchivo.leer(app, clave).get(UtilsArchivo.KEY_VALOR);
	}

	/** A new user on a fresh install starts a set up to the swap screen. */
	protected CambiarActivity iniciarSet(String total, String porJuego) {
		IniciarActivity iniciar = arrancar(IniciarActivity.class);
		((EditText) iniciar.findViewById(R.id.etxNombre)).setText("Beto");
		((EditText) iniciar.findViewById(R.id.etxTotalSet)).setText(total);
		((EditText) iniciar.findViewById(R.id.etxPuntosXJuego)).setText(porJuego);
		clic(iniciar, R.id.botonJugar);
		return siguiente(CambiarActivity.class);
	}

	/** Swaps the first card of the hand and opens the game screen. */
	protected MainActivity cambiarPrimeraCarta(CambiarActivity cambiar) {
		mover(cambiar, R.id.cajonCambiar1, R.id.cajonCambio);
		clic(cambiar, R.id.botonCambiar);
		return siguiente(MainActivity.class);
	}

	/**
	 * A game saved by an earlier session (Beto, a set of 100 at 20 a game, 80 in the bank and 40 in
	 * play), to be reopened from LauncherActivity. Card lists are comma-separated ids; filas holds
	 * cbjugg3, cbjugg1, cbjugg2 (the player's rows 1, 2, 3), then the device's cbjvg3, cbjvg1,
	 * cbjvg2; a row left out or "" is saved empty, as persistir writes it.
	 */
	protected void partidaGuardada(Constantes.EstatusConquian estatus,
			String manoJugador, String manoJV, String porJugar, String enJuego, String... filas) {
		String[] claves = {"cbjugg3", "cbjugg1", "cbjugg2", "cbjvg3", "cbjvg1", "cbjvg2"};
		guardar("user", "Beto", "puntos", "500", UtilsArchivo.C_ESTATUS_CONQUIAN, String.valueOf(estatus.getClave()),
				UtilsArchivo.C_PTS_TOT_JUGADOR_SET, "100", UtilsArchivo.C_PTS_APOSTADOS_X_JUEGO, "20",
				UtilsArchivo.C_NUM_JUEGO_EN_SET, "1", UtilsArchivo.C_PTS_JUEGO_ACTUAL, "40",
				UtilsArchivo.C_PTS_BANCA_JUG_SET, "80", "cartasJugador", manoJugador, "cartasJugadorVirtual", manoJV,
				"cartasPorJugar", porJugar, "cartasJugadas", "", "cartaEnJuego", enJuego);
		String[] vacias = {"null,null,null", "null,null,null,null", "null,null,null,null,null"};
		for (int i = 0; i < claves.length; i++) {
			guardar(claves[i], i < filas.length && !filas[i].isEmpty() ? filas[i] : vacias[i % 3]);
		}
	}

	protected void guardar(String... clavesYValores) {
		for (int i = 0; i < clavesYValores.length; i += 2) {
			UtilsArchivo.escribir(app, clavesYValores[i], clavesYValores[i + 1]);
		}
	}

	/** Ids of the cards in the slots, 0 for an empty one. */
	protected static List<Integer> ids(Iterable<Cajon> cajones) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Cajon cajon : cajones) {
			ids.add(cajon.carta == null ? 0 : cajon.carta.id);
		}
		return ids;
	}

	protected static List<Integer> ids(Cajon... cajones) {
		return ids(java.util.Arrays.asList(cajones));
	}

	/** The eight hand slots of the swap screen. */
	protected static List<Cajon> cajonesCambiar(CambiarActivity cambiar) {
		int[] ids = {R.id.cajonCambiar1, R.id.cajonCambiar2, R.id.cajonCambiar3, R.id.cajonCambiar4,
				R.id.cajonCambiar5, R.id.cajonCambiar6, R.id.cajonCambiar7, R.id.cajonCambiar8};
		List<Cajon> cajones = new ArrayList<Cajon>();
		for (int id : ids) {
			cajones.add((Cajon) cambiar.findViewById(id));
		}
		return cajones;
	}

	/** Ids of the cards in the list. */
	protected static List<Integer> idsDe(List<Carta> cartas) {
		List<Integer> ids = new ArrayList<Integer>();
		for (Carta carta : cartas) {
			ids.add(carta.id);
		}
		return ids;
	}

	/** Every slot of the game screen: the hand, the card in play, then both grids row by row. */
	protected static List<Cajon> cajonesPartida() {
		List<Cajon> cajones = new ArrayList<Cajon>(MainActivity.cajonesJugador);
		cajones.add(MainActivity.cajonCartaEnJuego);
		for (dms.com.conquian.vista.IRejilla rejilla : new dms.com.conquian.vista.IRejilla[] {
				MainActivity.rejillaJugador, MainActivity.rejillaJugadorVirtual}) {
			for (Fila fila : new Fila[] {rejilla.getFila1(), rejilla.getFila2(), rejilla.getFila3()}) {
				cajones.addAll(java.util.Arrays.asList(fila.cajones));
			}
		}
		return cajones;
	}
}
