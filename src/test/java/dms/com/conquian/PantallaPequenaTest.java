package dms.com.conquian;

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
		MainActivity main = cambiarPrimeraCarta(iniciarSet("100", "20"));
		assertFalse(main.isFinishing());
		assertTrue(MainActivity.rejillaJugador instanceof RejillaSmall);

		clic(main, R.id.botonIniciar);
		Carta tomada = MainActivity.cajonCartaEnJuego.carta;
		mover(main, R.id.cajonCartaEnJuego, R.id.cajon1RejillaJugador);
		mover(main, R.id.cajon1Jugador, R.id.cajonCartaEnJuego);
		clic(main, R.id.botonJuego);
		clic(main, R.id.botonJuego);
		assertEquals(tomada.id + ",null,null,null,null,null,null,null,null", leer("cbjugg3"));
		List<Integer> tablero = ids(cajonesPartida());

		cerrarProceso();
		arrancar(MainActivity.class);

		assertEquals(tablero, ids(cajonesPartida()));
		assertEquals(tomada.id, MainActivity.rejillaJugador.getFila1().cajones[0].carta.id);
	}
}
