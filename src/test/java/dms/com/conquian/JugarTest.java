/*
 * Plays turns on saved games. Each test writes the hands, the pile, the card in play and the grid
 * rows with partidaGuardada, then reopens MainActivity through LauncherActivity. It moves cards
 * with mover, where the first click picks a slot and the second drops the card. It then presses
 * botonJuego and checks slots, labels, saved keys and dialogs. cartasEnSuCajon checks that each
 * card's cajonActual points back at the slot that holds it.
 */
package dms.com.conquian;

import static dms.com.conquian.Constantes.EstatusConquian.JUGANDO;
import static dms.com.conquian.Constantes.EstatusConquian.POR_INICIAR_JUEGO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import dms.com.conquian.activity.MainActivity;

import java.util.Arrays;

import org.junit.Test;

/**
 * Jobs 9 and 10: the player's moves and the device's turn, on games saved with known cards. Ids:
 * oros 1-10, copas 11-20, bastos 21-30, espadas 31-40, each as, dos ... siete, sota, caballo, rey.
 */
public class JugarTest extends PruebaConquian {

	/**
	 * The pile begins with 17, the siete de copas turned up on start; the rest are the cards held
	 * by neither hand.
	 */
	private static final String PILA_7C = "17,3,4,7,8,10,11,12,14,18,19,21,23,25,27,29,30,31,33,35,36,37,39,40";

	@Test
	public void unMovimientoValidoYJuegoPasanElTurno() {
		partidaGuardada(POR_INICIAR_JUEGO, "15,16,2,6,22,26,34,38", "1,5,9,13,20,24,28,32", PILA_7C, "");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonIniciar);
		assertEquals(17, MainActivity.cajonCartaEnJuego.carta.id);
		assertEquals("SIETE DE COPAS", texto(main, R.id.lblEstatusJuego));
		assertTrue(MainActivity.botonJuego.isEnabled());

		// cajon10RejillaJugador is the first slot of the player's fila1. The 7c goes there, 15 and
		// 16 from the hand follow it as a run, and the hand's third card, 2, is discarded into the
		// play slot.
		mover(main, R.id.cajonCartaEnJuego, R.id.cajon10RejillaJugador);
		mover(main, R.id.cajon1Jugador, R.id.cajon11RejillaJugador);
		mover(main, R.id.cajon2Jugador, R.id.cajon12RejillaJugador);
		mover(main, R.id.cajon3Jugador, R.id.cajonCartaEnJuego);
		clic(main, R.id.botonJuego);

		assertEquals("Beto (cartas bajadas 3/9)", texto(main, R.id.lblNombreJugador));
		assertEquals(Arrays.asList(2), idsDe(Conquian.juego.cartasJugadas));
		// 3, the pile's next card after 17, is now in play.
		assertEquals(3, MainActivity.cajonCartaEnJuego.carta.id);
		assertTrue(MainActivity.botonJuego.isEnabled());
		// The row is saved slot by slot, so 17 comes first although it is the highest card.
		assertEquals("17,15,16", leer("cbjugg3"));
		assertEquals("3", leer("cartaEnJuego"));

		// A laid card cannot go back to the hand; the 17 stays in its grid slot.
		mover(main, R.id.cajon10RejillaJugador, R.id.cajon3Jugador);
		assertEquals("El movimiento no esta permitido", mensaje());
		assertEquals(17, MainActivity.rejillaJugador.getFila1().cajones[0].carta.id);
	}

	@Test
	public void trasDeshacerUnaJugadaMalFormadaLaPartidaSigueHastaSuFin() {
		// Moving 3 in play and only 15 from the hand into the grid leaves a row of two, which the
		// game rejects.
		partidaGuardada(JUGANDO, "15,16,22,26,34,38,5,7", "1,2,20,24,28,32,36,11",
				"4,6,8,9,10,12,13,14,17,18,19,21,23,25,27,29,30,31,33,35,37,39,40", "3");
		MainActivity main = arrancar(MainActivity.class);
		mover(main, R.id.cajonCartaEnJuego, R.id.cajon10RejillaJugador);
		mover(main, R.id.cajon1Jugador, R.id.cajon11RejillaJugador);
		clic(main, R.id.botonJuego);
		assertEquals("Existen inconsistencias en el juego, vuelva a realizar su jugada!", mensaje());
		responder(DialogInterface.BUTTON_POSITIVE);

		// After the dialog every move is undone: 3 is back in play and 15 is back in the first
		// hand slot.
		assertEquals(3, MainActivity.cajonCartaEnJuego.carta.id);
		assertEquals(15, MainActivity.cajonesJugador.get(0).carta.id);
		cartasEnSuCajon();

		clic(main, R.id.botonJuego);
		// The device takes the 3 and lays it with its 1 and 2 in the middle slots of its fila3.
		assertEquals(Arrays.asList(0, 1, 2, 3, 0), ids(MainActivity.rejillaJugadorVirtual.getFila3().cajones));
		assertNotEquals(3, MainActivity.cajonCartaEnJuego.carta.id);
		cartasEnSuCajon();
		// The loop stops at the first dialog and is capped at 40 turns, so a game that never ends
		// fails instead of hanging.
		for (int turno = 0; mensaje() == null && turno < 40; turno++) {
			assertTrue(MainActivity.botonJuego.isEnabled());
			clic(main, R.id.botonJuego);
		}
		assertTrue(mensaje(), mensaje().contains("Empate") || mensaje().contains("maquina"));
	}

	private void cartasEnSuCajon() {
		for (Cajon cajon : cajonesPartida()) {
			if (cajon.carta != null) {
				assertSame(cajon.carta.obtenerNombre(), cajon, cajon.carta.cajonActual);
			}
		}
	}

	@Test
	public void laMaquinaQuiebraLaRejillaDelJugador() {
		// The player's fila3 holds 15,16,17 and 18 is in play; the device lays the 18 on that row,
		// breaking the player's grid.
		partidaGuardada(JUGANDO, "2,6,22,26,34,null,null,null", "1,5,21,24,32,35,39,13",
				"3,4,7,8,9,10,11,12,14,19,20,23,25,27,29,30,31,33,36,37,38,40,28", "18", "15,16,17");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonJuego);

		assertEquals(Constantes.MSJ_QUIEBRE_A_JUGADOR, texto(main, R.id.lblEstatusJuego));
		assertEquals(Arrays.asList(15, 16, 17, 18, 0), ids(MainActivity.rejillaJugador.getFila3().cajones));
		assertEquals(0, MainActivity.rejillaJugador.getFila1().contarCartas());
		assertNull(MainActivity.cajonCartaEnJuego.carta);
		// The saved status becomes 4 after the break.
		assertEquals("4", leer(UtilsArchivo.C_ESTATUS_CONQUIAN));
	}

	@Test
	public void laMaquinaQuiebraSuPropiaFilaYPagaSuCartaMenosAsociada() {
		// The device's row 12,13,14 takes the 15 in play. It pays with 36, and 36 leaves its hand.
		partidaGuardada(JUGANDO, "2,3,4,6,7,16,17,18", "1,9,22,28,36",
				"8,10,11,19,20,21,23,24,25,26,27,29,30,31,32,33,34,35,37,38,39,40,5", "15",
				"", "", "", "12,13,14");
		MainActivity main = arrancar(MainActivity.class);

		clic(main, R.id.botonJuego);

		assertEquals(Arrays.asList(12, 13, 14, 15, 0), ids(MainActivity.rejillaJugadorVirtual.getFila3().cajones));
		assertEquals(36, MainActivity.cajonCartaEnJuego.carta.id);
		assertEquals(Arrays.asList(1, 9, 22, 28), idsDe(Conquian.juego.cartasJugadorVirtual));
		assertEquals("SEIS DE ESPADAS", texto(main, R.id.lblEstatusJuego));
	}
}
