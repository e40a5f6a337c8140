/*
 * Checks how a finished game moves the points. Most tests save a game with known cards through
 * partidaGuardada, reopen it from LauncherActivity and play it to its end. They then read the
 * final dialog, the set's totals and the saved keys. The last test calls Conquian.manejarFinJuego
 * directly on a bare activity to reach each branch that ends a set.
 */
package dms.com.conquian;

import static dms.com.conquian.Constantes.EstatusConquian.JUGANDO;
import static dms.com.conquian.Constantes.EstatusConquian.POR_INICIAR_JUEGO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import dms.com.conquian.activity.CambiarActivity;
import dms.com.conquian.activity.IniciarActivity;
import dms.com.conquian.activity.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11 and 12: the end of a game moves the points, then the next hand or the summary. */
public class FinJuegoTest extends PruebaConquian {

	/** The device holds 1-2-3 of oros, three fives and two sevens; the seven of espadas completes it. */
	private void maquinaConManoCompleta() {
		// With status POR_INICIAR_JUEGO the game starts on botonIniciar; the pile's first id, 37,
		// is the card turned up.
		partidaGuardada(POR_INICIAR_JUEGO, "4,5,6,8,9,10,11,12", "1,2,3,15,25,35,17,27",
				"37,7,13,14,16,18,19,20,21,22,23,24,26,28,29,30,31,32,33,34,36,38,39,40", "");
	}

	@Test
	public void laMaquinaGanaYVerCartasMuestraSuManoSinLasCartasBajadas() {
		maquinaConManoCompleta();
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonIniciar);
		assertEquals("Gano la maquina", mensaje());
		// Nine cards on the device's grid: its eight plus the 37 it took.
		assertEquals(9, MainActivity.rejillaJugadorVirtual.contarCartas());
		// The saved bank of 80 is now 60, and 40 stays in play.
		assertEquals(60, (int) Conquian.setActual.getPuntosJugador());
		assertEquals(40, (int) Conquian.setActual.getPuntosJuegoActual());

		// Declining the dialog keeps the game screen and shows the button that reveals the
		// device's cards.
		responder(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, MainActivity.botonDestaparCartas.getVisibility());
		clic(main, R.id.botonDestaparCartas);
		siguiente(ResumenActivity.class);
		// The device's hand slots are all empty, since every card went down; the remaining pile
		// starts at 7 because 37 was taken.
		assertEquals(Collections.nCopies(8, 0), ids(ResumenActivity.cajonesCartasJV));
		assertEquals(Arrays.asList(7, 13, 14, 16, 18, 19, 20, 21, 22, 23, 24, 26),
				ids(ResumenActivity.cajonesCartasXJugar));
		assertEquals(Collections.nCopies(12, 0), ids(ResumenActivity.cajonesCartasJugadas));

		clic(main, R.id.botonContinuarSet);
		CambiarActivity cambiar = siguiente(CambiarActivity.class);
		// Continuing opens the swap screen for game 2 with the bank at $60.
		assertEquals("2", texto(cambiar, R.id.lblValNumJuegos));
		assertEquals("$60", texto(cambiar, R.id.lblValPuntos));
	}

	@Test
	public void alPerderElSetJugarSiguienteVuelveAlInicioConMenosPuntos() {
		maquinaConManoCompleta();
		// A bank of 0 leaves nothing to stake, so this loss ends the whole set instead of one
		// game.
		guardar(UtilsArchivo.C_PTS_BANCA_JUG_SET, "0");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonIniciar);
		assertEquals("La maquina ganó el set!", mensaje());
		responder(DialogInterface.BUTTON_POSITIVE);

		IniciarActivity iniciar = siguiente(IniciarActivity.class);
		// The total drops from the saved 500 to 400, and the saved status returns to 0.
		assertEquals("400", texto(iniciar, R.id.lblValorPuntosActuales));
		assertEquals("0", leer(UtilsArchivo.C_ESTATUS_CONQUIAN));
	}

	@Test
	public void elJugadorConNueveCartasBajadasGanaYJuegaElSiguiente() {
		// The hand is all empty slots and the player's rows hold nine cards: 1,2,3, the cincos
		// 15,25,35 and the sietes 17,27,37.
		partidaGuardada(JUGANDO, "null,null,null,null,null,null,null,null", "4,5,6,8,9,10,11,12",
				"13,14,16,18,19,20,21,22,23,24,26,28,29,30,31,32,33,34,36,38,39,40,7", "null",
				"1,2,3", "15,25,35,null", "null,17,27,37,null");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonJuego);
		assertEquals("Felicidades ha Ganado el Juego!!!", mensaje());
		responder(DialogInterface.BUTTON_POSITIVE);

		CambiarActivity cambiar = siguiente(CambiarActivity.class);
		// The bank moves from 80 to $100, and the next game is game 2 with $40 in play.
		assertEquals("$100", texto(cambiar, R.id.lblValPuntos));
		assertEquals("$40", texto(cambiar, R.id.lblValPuntosJuego));
		assertEquals("2", texto(cambiar, R.id.lblValNumJuegos));
	}

	/** The device takes 7c with 10c and 11c, then pays with its last three cards laid down. */
	@Test
	public void laMaquinaQueBajaTodoAlPagarGanaUnaSolaVez() {
		// The device's row cbjvg1 holds the three seises 16,6,36; 17 is in play and the player's
		// rows are empty.
		partidaGuardada(JUGANDO, "1,2,3,4,11,12,13,14", "35,15,5,18,19",
				"7,8,9,10,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,37,38,39,40", "17",
				"", "", "", "", "16,6,36,null");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonJuego);
		assertEquals("Ha ganado la Maquina!", mensaje());
		// Exactly one dialog, so the win is reported once even though laying down and paying both
		// finish the device's cards.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(60, (int) Conquian.setActual.getPuntosJugador());
		assertEquals(2, (int) Conquian.setActual.getContJuegos());
	}

	@Test
	public void sinCartasPorJugarElJuegoEsEmpate() {
		// An empty pile with 17 in play ends the game on the player's turn.
		partidaGuardada(JUGANDO, "15,16,2,6,22,26,34,38", "1,5,9,13,20,24,28,32", "", "17");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonJuego);

		assertEquals("Ya no hay cartas por jugar, el juego ha terminado, es Empate!", mensaje());
		// The bank drops from 80 to 60 and the amount in play grows from 40 to 80.
		assertEquals("60", leer(UtilsArchivo.C_PTS_BANCA_JUG_SET));
		assertEquals("80", leer(UtilsArchivo.C_PTS_JUEGO_ACTUAL));
	}

	/** The branches that end a set: who can still put up a game's points decides. */
	@Test
	public void losFinalesDeSetMuevenElSaldo() {
		// The arguments are the result code, the bank, the amount in play, the expected saved
		// total and the message. A bank of 10 below the 20-point stake loses the set after a draw,
		// and the total falls to 400. A bank of 150 wins with 600. With 10 in the bank but 180 in
		// play the set is a draw, and 500 stays.
		assertFinDeSet(0, 150, 40, 600, "FELICIDADES GANO EL SET!!!!!!!");
		assertFinDeSet(1, 10, 40, 400, "El juego se empató pero usted no tiene mas puntos para poner en el siguiente juego, usted pierde el Set!");
		assertFinDeSet(1, 150, 40, 600, "FELICIDADES GANO EL SET!!!!!!!");
		assertFinDeSet(1, 10, 180, 500, "INCREIBLE EL SET SE Empató!");
	}

	private void assertFinDeSet(int resultado, int banca, int enJuego, int saldo, String mensaje) {
		// manejarFinJuego opens its dialog on contextJugar, so a bare set-up activity is enough
		// for mensaje() to read it.
		Activity pantalla = Robolectric.buildActivity(Activity.class).setup().get();
		Conquian.context = app;
		Conquian.contextJugar = pantalla;
		// Every case starts from a saved total of 500, so the expected total shows the net change.
		guardar("puntos", "500");
		Conquian.setActual = new Set();
		Conquian.setActual.setPuntosIniciales(100);
		Conquian.setActual.setPuntosXJuego(20);
		Conquian.setActual.setContJuegos(1);
		Conquian.setActual.setPuntosJugador(banca);
		Conquian.setActual.setPuntosJuegoActual(enJuego);

		Conquian.manejarFinJuego(resultado, "");

		assertEquals(mensaje, mensaje());
		assertTrue(Conquian.terminoSet);
		assertEquals(String.valueOf(saldo), leer("puntos"));
		assertEquals("0", leer(UtilsArchivo.C_ESTATUS_CONQUIAN));
	}
}
