/*
 * Walks the screens through their own buttons. iniciarSet fills the start screen as Beto and opens
 * the swap screen; salir cancels back to the start screen. Each test follows the started intents
 * with siguiente and checks labels, saved keys and dialogs. ningunaPantallaNueva confirms that
 * refused input, a declined confirmation or the back key opens no screen.
 */
package dms.com.conquian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import dms.com.conquian.activity.AyudaActivity;
import dms.com.conquian.activity.AyudaCambiarActivity;
import dms.com.conquian.activity.AyudaInicialActivity;
import dms.com.conquian.activity.AyudaPartesPantallaActivity;
import dms.com.conquian.activity.CambiarActivity;
import dms.com.conquian.activity.IniciarActivity;
import dms.com.conquian.activity.MainActivity;

import java.util.List;

import org.junit.Test;

/** Jobs 2 to 8, 13 and 16: the screens, reached by their own buttons. */
public class PantallasTest extends PruebaConquian {

	@Test
	public void iniciarUnSetAbreElCambioConSusPuntos() {
		CambiarActivity cambiar = iniciarSet("100", "20");

		assertEquals("Puntos Beto:", texto(cambiar, R.id.lblPuntos));
		// A set of 100 at 20 a game opens game 1 with $80 for each side and $40 in play.
		assertEquals("$80", texto(cambiar, R.id.lblValPuntos));
		assertEquals("$40", texto(cambiar, R.id.lblValPuntosJuego));
		assertEquals("$80", texto(cambiar, R.id.lblValPuntosJugVirtual));
		assertEquals("1", texto(cambiar, R.id.lblValNumJuegos));

		IniciarActivity iniciar = salir(cambiar);
		assertEquals("Beto", texto(iniciar, R.id.lblValNickname));
		assertEquals(View.INVISIBLE, iniciar.findViewById(R.id.etxNombre).getVisibility());
		// The saved total still reads 500 after leaving, and the name now shows as a label with
		// the input field hidden.
		assertEquals("500", texto(iniciar, R.id.lblValorPuntosActuales));
	}

	private IniciarActivity salir(CambiarActivity cambiar) {
		clic(cambiar, R.id.botonCancelarAC);
		responder(DialogInterface.BUTTON_POSITIVE);
		return siguiente(IniciarActivity.class);
	}

	@Test
	public void losDatosDelSetSeRevisanAntesDeEmpezar() {
		IniciarActivity iniciar = arrancar(IniciarActivity.class);
		// Each case reuses the same activity with new field values and expects its notice and no
		// new screen.
		assertRechazado(iniciar, "", "100", "20", "Debes ingresar tu nickname ");
		assertRechazado(iniciar, "Beto", "600", "20", "No puedes apostar mas puntos de los que tienes (500)");
		assertRechazado(iniciar, "Beto", "100", "150",
				"Los puntos por juego NO pueden ser más que los puntos apostados en el SET.");

		// Empty totals pass after a confirmation dialog and open the swap screen with $45 in the
		// bank and $30 in play.
		escribir(iniciar, "Beto", "", "");
		clic(iniciar, R.id.botonJugar);
		responder(DialogInterface.BUTTON_POSITIVE);
		CambiarActivity cambiar = siguiente(CambiarActivity.class);
		assertEquals("$45", texto(cambiar, R.id.lblValPuntos));
		assertEquals("$30", texto(cambiar, R.id.lblValPuntosJuego));
	}

	private void assertRechazado(IniciarActivity iniciar, String nombre, String total, String porJuego, String aviso) {
		escribir(iniciar, nombre, total, porJuego);
		clic(iniciar, R.id.botonJugar);
		assertEquals(aviso, mensaje());
		ningunaPantallaNueva();
	}

	private static void escribir(IniciarActivity iniciar, String nombre, String total, String porJuego) {
		((EditText) iniciar.findViewById(R.id.etxNombre)).setText(nombre);
		((EditText) iniciar.findViewById(R.id.etxTotalSet)).setText(total);
		((EditText) iniciar.findViewById(R.id.etxPuntosXJuego)).setText(porJuego);
	}

	@Test
	public void laAyudaDelSetVuelveAlInicio() {
		clic(arrancar(IniciarActivity.class), R.id.btnAyudaTotalSet);
		clic(siguiente(AyudaInicialActivity.class), R.id.botonVolver);
		siguiente(IniciarActivity.class);
	}

	@Test
	public void reiniciarTodoBorraLosDatosSoloAlConfirmar() {
		IniciarActivity iniciar = salir(iniciarSet("100", "20"));

		clic(iniciar, R.id.botonReiniciarTodo);
		responder(DialogInterface.BUTTON_NEGATIVE);
		// Declining keeps the saved user and stays on the same screen.
		assertEquals("Beto", leer("user"));
		ningunaPantallaNueva();

		clic(iniciar, R.id.botonReiniciarTodo);
		responder(DialogInterface.BUTTON_POSITIVE);
		// Confirming empties both user and puntos and reopens the start screen, where the name
		// field is visible again.
		assertEquals("", leer("user"));
		assertEquals("", leer("puntos"));
		iniciar = siguiente(IniciarActivity.class);
		assertEquals(View.VISIBLE, iniciar.findViewById(R.id.etxNombre).getVisibility());
	}

	@Test
	public void cambiarUnaCartaLaDaALaMaquinaYRecibeLaSuya() {
		CambiarActivity cambiar = iniciarSet("100", "20");
		clic(cambiar, R.id.botonCambiar);
		// Pressing Cambiar with the swap slot empty shows a notice.
		assertEquals("Debe seleccionar la carta a cambiar", mensaje());
		ningunaPantallaNueva();

		Cajon cajon3 = (Cajon) cambiar.findViewById(R.id.cajonCambiar3);
		Carta mia = cajon3.carta;
		// The same Carta object moves from the third hand slot to the swap slot.
		mover(cambiar, R.id.cajonCambiar3, R.id.cajonCambio);
		assertNull(cajon3.carta);
		assertSame(mia, ((Cajon) cambiar.findViewById(R.id.cajonCambio)).carta);
		clic(cambiar, R.id.botonCambiar);

		MainActivity main = siguiente(MainActivity.class);
		Carta suya = Conquian.juego.getCartaCambioJugVirtual();
		// The device's swap card takes the player's third hand slot, the player's card joins the
		// device's hand, and the new hand is saved as ids under cartasJugador.
		assertEquals("Tu carta de cambio es: " + suya.obtenerNombre(), texto(main, R.id.lblEstatusJuego));
		assertSame(suya, MainActivity.cajonesJugador.get(2).carta);
		assertTrue(Conquian.juego.cartasJugadorVirtual.contains(mia));
		assertEquals(UtilsConquian.obtenerStrIds(Conquian.juego.cartasJugador), leer("cartasJugador"));
	}

	@Test
	public void ordenarAcomodaLaManoPorNumeroEnAmbasPantallas() {
		CambiarActivity cambiar = iniciarSet("100", "20");
		clic(cambiar, R.id.botonOrdenar);
		assertOrdenada(cajonesCambiar(cambiar));

		MainActivity main = cambiarPrimeraCarta(cambiar);
		clic(main, R.id.botonOrdenar);
		assertOrdenada(MainActivity.cajonesJugador);
	}

	private static void assertOrdenada(List<Cajon> cajones) {
		// Compares each adjacent pair, so the whole hand must be in non-decreasing numero order.
		for (int i = 1; i < cajones.size(); i++) {
			assertTrue(cajones.get(i - 1).carta.numero <= cajones.get(i).carta.numero);
		}
	}

	@Test
	public void laAyudaDelCambioSeAbre() {
		clic(iniciarSet("100", "20"), R.id.botonAyuda);
		siguiente(AyudaCambiarActivity.class);
	}

	@Test
	public void salirDelJuegoVuelveAlInicioSoloAlConfirmar() {
		CambiarActivity cambiar = iniciarSet("100", "20");
		clic(cambiar, R.id.botonCancelarAC);
		// The exit question shows first; declining it keeps the swap screen.
		assertEquals("\u00bfEsta seguro que desea terminar este Juego?", mensaje());
		responder(DialogInterface.BUTTON_NEGATIVE);
		ningunaPantallaNueva();

		salir(cambiar);
	}

	@Test
	public void laAyudaDelJuegoMuestraElTextoYLasPartesDeLaPantalla() {
		clic(cambiarPrimeraCarta(iniciarSet("100", "20")), R.id.botonAyuda);

		AyudaActivity ayuda = siguiente(AyudaActivity.class);
		// The help opened from the game screen shows its main text; btnPantalla then opens the
		// help on the screen's parts.
		assertEquals(View.VISIBLE, ayuda.findViewById(R.id.lblAyudaPrincipal).getVisibility());
		clic(ayuda, R.id.btnPantalla);
		siguiente(AyudaPartesPantallaActivity.class);
	}

	@Test
	public void atrasNoCierraNingunaPantallaDelJuego() {
		IniciarActivity iniciar = arrancar(IniciarActivity.class);
		escribir(iniciar, "Beto", "100", "20");
		clic(iniciar, R.id.botonJugar);
		CambiarActivity cambiar = siguiente(CambiarActivity.class);
		// Back on the start, swap and game screens leaves each one unfinished.
		for (Activity pantalla : new Activity[] {iniciar, cambiar, cambiarPrimeraCarta(cambiar)}) {
			pantalla.onBackPressed();
			assertFalse(pantalla.isFinishing());
		}
	}
}
