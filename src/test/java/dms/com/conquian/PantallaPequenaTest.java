/*
 * On a screen with the small qualifier, plays one turn into the single nine-slot RejillaSmall row.
 * It then clears the static game state with cerrarProceso and reopens from LauncherActivity,
 * checking that every slot comes back as it was.
 */
package dms.com.conquian;

import static dms.com.conquian.Constantes.EstatusConquian.POR_INICIAR_JUEGO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import dms.com.conquian.activity.MainActivity;
import dms.com.conquian.vista.RejillaSmall;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 15: on a small screen both grids are one row of 9 slots. */
@Config(qualifiers = "small")
public class PantallaPequenaTest extends PruebaConquian {

	@Test
	public void unaPartidaSeJuegaGuardaYReanudaEnUnaFila() {
		partidaGuardada(POR_INICIAR_JUEGO, "15,16,2,6,22,26,34,38", "1,5,9,13,20,24,28,32",
				"17,3,4,7,8,10,11,12,14,18,19,21,23,25,27,29,30,31,33,35,36,37,39,40", "");
		MainActivity main = arrancar(MainActivity.class);
		assertFalse(main.isFinishing());
		assertTrue(MainActivity.rejillaJugador instanceof RejillaSmall);

		clic(main, R.id.botonIniciar);
		// The 7c goes to slot 3 and 15, 16 to slots 1 and 2, forming 5-6-7 de copas at the row's
		// start.
		mover(main, R.id.cajonCartaEnJuego, R.id.cajon3RejillaJugador);
		mover(main, R.id.cajon1Jugador, R.id.cajon1RejillaJugador);
		mover(main, R.id.cajon2Jugador, R.id.cajon2RejillaJugador);
		mover(main, R.id.cajon3Jugador, R.id.cajonCartaEnJuego);
		clic(main, R.id.botonJuego);
		// One row of nine slots is saved, with six nulls after the run.
		assertEquals("15,16,17,null,null,null,null,null,null", leer("cbjugg3"));
		List<Integer> tablero = ids(cajonesPartida());

		cerrarProceso();
		arrancar(MainActivity.class);

		assertEquals(tablero, ids(cajonesPartida()));
		assertEquals(17, MainActivity.rejillaJugador.getFila1().cajones[2].carta.id);
	}
}
