/*
 * Checks that a restart brings back the same game, both mid-game and mid-swap. cerrarProceso
 * clears the static game fields, and LauncherActivity then rebuilds them from the data file and
 * opens the screen the game was on. The test compares slots, hands, points and played cards with
 * those taken before the restart.
 */
package dms.com.conquian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import dms.com.conquian.activity.CambiarActivity;
import dms.com.conquian.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 14: every turn is saved, and a new start from LauncherActivity brings the game back. */
public class ReanudarTest extends PruebaConquian {

	@Test
	public void unReinicioDuranteElJuegoDevuelveLaMismaPartida() {
		MainActivity main = cambiarPrimeraCarta(iniciarSet("100", "20"));
		clic(main, R.id.botonIniciar);
		clic(main, R.id.botonJuego);
		List<Integer> tablero = ids(cajonesPartida());
		// At least one card must have been played, so the summary comparison below checks real
		// data.
		List<Integer> jugadas = idsDe(Conquian.juego.cartasJugadas);
		List<Integer> manoJV = idsDe(Conquian.juego.cartasJugadorVirtual);
		assertFalse(jugadas.isEmpty());

		cerrarProceso();
		main = arrancar(MainActivity.class);

		assertEquals(tablero, ids(cajonesPartida()));
		assertEquals(manoJV, idsDe(Conquian.juego.cartasJugadorVirtual));
		assertEquals("$80", texto(main, R.id.lblValPuntos));
		assertEquals("$40", texto(main, R.id.lblValPuntosJuego));
		assertEquals("$80", texto(main, R.id.lblValPuntosJugVirtual));
		assertEquals(1, (int) Conquian.setActual.getContJuegos());
		assertEquals(20, (int) Conquian.setActual.getPuntosXJuego());
		// The summary is built with no intent; its first played-card slots must hold the same ids
		// in the same order.
		ResumenActivity resumen = Robolectric.buildActivity(ResumenActivity.class).setup().get();
		assertEquals(jugadas, ids(ResumenActivity.cajonesCartasJugadas).subList(0, jugadas.size()));
	}

	@Test
	public void unReinicioDuranteElCambioMuestraLasMismasCartas() {
		List<Integer> mano = ids(cajonesCambiar(iniciarSet("100", "20")));

		cerrarProceso();
		CambiarActivity cambiar = arrancar(CambiarActivity.class);

		assertEquals(mano, ids(cajonesCambiar(cambiar)));
		assertEquals("$80", texto(cambiar, R.id.lblValPuntos));
		// The 16 dealt cards plus the 24 still in the pile make up the 40-card deck.
		assertEquals(16, Conquian.juego.cartasJugadorVirtual.size() + Conquian.juego.cartasJugador.size());
		assertEquals(24, Conquian.juego.getCartasPorJugar().size());
	}
}
