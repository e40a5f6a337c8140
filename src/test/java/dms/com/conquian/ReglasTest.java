/*
 * Tests the game's rules with no screen. Pairs and groups go through UtilsConquian and full hands
 * through Analizador.verificar. It also covers how Rejilla (rows of 3, 4 and 5 slots) and
 * RejillaSmall (one row of 9) lay down and check groups, and which card the device swaps. Helpers
 * build card lists where 0 is an empty slot and fill grids with new Cajon views.
 */
package dms.com.conquian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import dms.com.conquian.activity.LauncherActivity;
import dms.com.conquian.logica.Analizador;
import dms.com.conquian.vista.IRejilla;
import dms.com.conquian.vista.Rejilla;
import dms.com.conquian.vista.RejillaSmall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The rules of the game. Ids: oros 1-10, copas 11-20, bastos 21-30, espadas 31-40; 8 is sota. */
public class ReglasTest extends PruebaConquian {

	@Before
	public void baraja() {
		// JUnit runs the superclass's procesoNuevo first, which sets Conquian.baraja to null; this
		// runs after it.
		LauncherActivity.inicializarConquian(app);
	}

	private static List<Carta> cartas(int... ids) {
		List<Carta> cartas = new ArrayList<Carta>();
		for (int id : ids) {
			// 0 becomes null, so a list can model a row with empty slots.
			cartas.add(id == 0 ? null : UtilsConquian.obtenerCarta(id));
		}
		return cartas;
	}

	private static Carta c(int id) {
		return UtilsConquian.obtenerCarta(id);
	}

	@Test
	public void parejasPorPaloCercanoOPorNumero() {
		// 7 and 8 are the siete and sota de oros, next to each other in play; 6 and 8 are one
		// apart, 5 and 8 are too far. 13 and 33 are both tres; 13 and 34 are neither close nor the
		// same number.
		assertTrue(UtilsConquian.hacenPareja(c(7), c(8)));
		assertTrue(UtilsConquian.hacenPareja(c(6), c(8)));
		assertFalse(UtilsConquian.hacenPareja(c(5), c(8)));
		assertTrue(UtilsConquian.hacenPareja(c(13), c(33)));
		assertFalse(UtilsConquian.hacenPareja(c(13), c(34)));
	}

	@Test
	public void gruposDeTresACincoYMas() {
		assertTrue(UtilsConquian.calificarTercia(cartas(1, 2, 3)));
		assertTrue(UtilsConquian.calificarTercia(cartas(15, 25, 35)));
		// 1,2,5 leaves a gap, so it is no run.
		assertFalse(UtilsConquian.calificarTercia(cartas(1, 2, 5)));
		assertTrue(UtilsConquian.calificarCuarteto(cartas(1, 2, 3, 4)));
		assertTrue(UtilsConquian.calificarCuarteto(cartas(5, 15, 25, 35)));
		assertFalse(UtilsConquian.calificarCuarteto(cartas(1, 2, 3, 5)));
		// Three cincos and a seis share no number.
		assertFalse(UtilsConquian.calificarCuarteto(cartas(5, 15, 25, 36)));
		assertTrue(UtilsConquian.calificarQuinteto(cartas(1, 2, 3, 4, 5)));
		assertFalse(UtilsConquian.calificarQuinteto(cartas(1, 2, 3, 4, 6)));
		// The 15 is a cinco de copas, so the suit breaks.
		assertFalse(UtilsConquian.calificarQuinteto(cartas(1, 2, 3, 4, 15)));
		assertTrue(UtilsConquian.calificarGrupoGrande(cartas(1, 2, 3, 4, 5, 6, 7)));
		// 17 is a siete de copas, not oros.
		assertFalse(UtilsConquian.calificarGrupoGrande(cartas(1, 2, 3, 4, 5, 6, 17)));
	}

	@Test
	public void elGrupoDeUnaCartaEsSuEscaleraOSuNumero() {
		// For 6o the group is its run with 5, 7 and 8, while 12 stays out. For 15 the other cincos
		// come first, in list order, and 15 goes last.
		assertEquals(cartas(5, 6, 7, 8), UtilsConquian.obtenerGrupo(c(6), cartas(5, 7, 8, 12)));
		assertEquals(cartas(25, 35, 15), UtilsConquian.obtenerGrupo(c(15), cartas(25, 35, 16)));
		// The 3 and 15 form no run of three and share no number with the as, so there is no group.
		assertNull(UtilsConquian.obtenerGrupo(c(1), cartas(15, 3)));
	}

	@Test
	public void ordenarPorNumeroDejaLosHuecosEnSuSitio() {
		// ordenarCartas sorts by number: as (1), tres (23), cinco (15), sota (8). ordenar keeps
		// the null at index 1 and sorts the others around it.
		assertEquals(cartas(1, 23, 15, 8), Arrays.asList(UtilsConquian.ordenarCartas(cartas(8, 23, 1, 15))));
		List<Carta> mano = cartas(5, 0, 3, 1);
		UtilsConquian.ordenar(mano);
		assertEquals(cartas(5, 0, 1, 3), mano);
	}

	@Test
	public void elAnalizadorReconoceCadaManoCompleta() {
		// Each hand of nine must split into three groups of three. In the last case the run 1 to 6
		// splits into 1,2,3 and 4,5,6.
		assertYunque(1, 2, 3, 11, 12, 13, 21, 22, 23);
		assertYunque(1, 2, 3, 15, 16, 17, 21, 22, 23);
		assertYunque(1, 11, 21, 5, 15, 25, 8, 18, 28);
		assertYunque(37, 1, 2, 3, 15, 25, 35, 17, 27);
		assertYunque(1, 2, 3, 4, 5, 6, 15, 25, 35);

		// With 40 in place of 37, the 17 and 27 lack a third siete, so existeYunque is false and
		// grupos is null.
		HashMap<String, Object> sinYunque = Analizador.verificar(cartas(1, 2, 3, 15, 25, 35, 17, 27, 40).toArray(new Carta[9]));
		assertEquals(false, sinYunque.get("existeYunque"));
		assertNull(sinYunque.get("grupos"));
	}

	@SuppressWarnings("unchecked")
	private static void assertYunque(int... ids) {
		HashMap<String, Object> respuesta = Analizador.verificar(cartas(ids).toArray(new Carta[9]));
		assertEquals(true, respuesta.get("existeYunque"));
		HashSet<Carta> todas = new HashSet<Carta>();
		for (List<Carta> grupo : (List<List<Carta>>) respuesta.get("grupos")) {
			assertEquals(3, grupo.size());
			todas.addAll(grupo);
		}
		// The union must equal the hand, so no card is dropped or used twice.
		assertEquals(new HashSet<Carta>(cartas(ids)), todas);
	}

	private IRejilla rejilla(IRejilla rejilla, int cajones) {
		List<Cajon> lista = new ArrayList<Cajon>();
		for (int i = 0; i < cajones; i++) {
			lista.add(new Cajon(app));
		}
		rejilla.relacionarCajones(lista);
		return rejilla;
	}

	@Test
	public void laRejillaCalificaCadaFilaYBajaCadaGrupoEnLaSuya() {
		// Twelve slots fill Rejilla's three rows of 3, 4 and 5.
		IRejilla rejilla = rejilla(new Rejilla(), 12);
		rejilla.bajarCartas(cartas(3, 1, 2));
		rejilla.bajarCartas(cartas(15, 25, 35));
		// The run is sorted into fila3's middle slots, and the cincos go to fila2.
		assertEquals(cartas(0, 1, 2, 3, 0), cartasDe(rejilla.getFila3()));
		assertEquals(cartas(15, 25, 35, 0), cartasDe(rejilla.getFila2()));
		assertEquals(true, rejilla.obtenerEstatus().get("bienFormada"));

		// Rey and caballo de espadas alone form no group in fila1.
		rejilla.getFila1().cajones[0].agregarCarta(c(40));
		rejilla.getFila1().cajones[1].agregarCarta(c(39));
		HashMap<String, Object> estatus = rejilla.obtenerEstatus();
		assertEquals(false, estatus.get("bienFormada"));
		assertEquals(" error en fila 1;", estatus.get("mensajeMalFormada"));
		// The count takes all eight cards: 3 + 3 + 2.
		assertEquals(8, estatus.get("numeroCartas"));
		// 4o extends 1-2-3, so fila3 is the row a 4o breaks.
		assertSame(rejilla.getFila3(), rejilla.obtenerFilaQuiebre(c(4)));
	}

	/** Wired from an array, the grid keeps every card when a group or a row is laid again. */
	@Test
	public void laRejillaNoPierdeCartasAlAcomodarlas() {
		Cajon[] cajones = new Cajon[12];
		for (int i = 0; i < cajones.length; i++) {
			cajones[i] = new Cajon(app);
		}
		Rejilla rejilla = new Rejilla();
		rejilla.relacionarCajones(cajones);
		rejilla.bajarCartas(cartas(3, 1, 2));
		// Five cards find fila3 taken: the three there move to fila2.
		rejilla.bajarCartas(cartas(11, 12, 13, 14, 15));
		assertEquals(cartas(11, 12, 13, 14, 15), cartasDe(rejilla.getFila3()));
		// fila2 has four slots, so the moved run fills it from the left.
		assertEquals(cartas(1, 2, 3, 0), cartasDe(rejilla.getFila2()));

		rejilla.getFila3().levantarCartas();
		for (int i = 0; i < 3; i++) {
			rejilla.getFila3().cajones[i].agregarCarta(c(21 + i));
		}
		// reacomodarCartas moves the three cards into fila3's middle slots.
		rejilla.reacomodarCartas();
		assertEquals(cartas(0, 21, 22, 23, 0), cartasDe(rejilla.getFila3()));
	}

	@Test
	public void laRejillaPequenaBajaEnOrdenYCalificaLosGruposVecinos() {
		IRejilla rejilla = rejilla(new RejillaSmall(), 9);
		rejilla.bajarCartas(cartas(3, 1, 2));
		rejilla.bajarCartas(cartas(15, 25, 35));
		// The small grid lays the groups one after another from the left.
		assertEquals(cartas(1, 2, 3, 15, 25, 35, 0, 0, 0), cartasDe(rejilla.getFila1()));
		assertEquals(true, rejilla.obtenerEstatus().get("bienFormada"));

		// Clearing the 3o leaves 1,2 without a third, so no row is well formed and a 4 finds no
		// row to break.
		rejilla.getFila1().cajones[2].limpiar();
		assertEquals(false, rejilla.obtenerEstatus().get("bienFormada"));
		assertNull(rejilla.obtenerFilaQuiebre(c(4)));
		// 4c pairs with 4o but not with 3o: the group of three stays whole.
		assertEquals(true, rejillaPequena(2, 3, 4, 14, 34, 24).obtenerEstatus().get("bienFormada"));
		// A lone card is not a group.
		assertEquals(false, rejillaPequena(2).obtenerEstatus().get("bienFormada"));
	}

	/** Each group of the one row offers its free cards as a row of its own would. */
	@Test
	public void laRejillaPequenaOfreceLasCartasLibresDeCadaGrupo() {
		// Groups of exactly three (three tres, three ases) offer nothing. Four cincos offer all
		// four, and the run 31 to 34 offers its ends 31 and 34.
		assertEquals(Arrays.asList(), idsDe(rejillaPequena(23, 33, 13, 21, 11, 1).obtenerCartasFlotantes()));
		assertEquals(Arrays.asList(15, 35, 25, 5, 31, 34),
				idsDe(rejillaPequena(15, 35, 25, 5, 31, 32, 33, 34).obtenerCartasFlotantes()));
	}

	@Test
	public void laRejillaPequenaCierraSusHuecosAntesDeBajar() {
		// The two empty slots close first, so 1 moves next to the tres and the ases follow it.
		IRejilla rejilla = rejillaPequena(23, 33, 13, 0, 0, 1);
		rejilla.bajarCartas(cartas(21, 11, 31));
		assertEquals(Arrays.asList(23, 33, 13, 1, 21, 11, 31, 0, 0), ids(rejilla.getFila1().cajones));
	}

	/** A small grid whose row holds these cards from its first slot, 0 for an empty slot. */
	private IRejilla rejillaPequena(int... ids) {
		IRejilla rejilla = rejilla(new RejillaSmall(), 9);
		List<Carta> cartas = cartas(ids);
		for (int i = 0; i < cartas.size(); i++) {
			rejilla.getFila1().cajones[i].agregarCarta(cartas.get(i));
		}
		return rejilla;
	}

	private static List<Carta> cartasDe(Fila fila) {
		List<Carta> cartas = new ArrayList<Carta>();
		for (Cajon cajon : fila.cajones) {
			cartas.add(cajon.carta);
		}
		return cartas;
	}

	@Test
	public void laMaquinaCambiaSuCartaMenosAsociada() {
		JugadorVirtual jv = JugadorVirtual.getInstance();
		jv.juego = new Juego();
		// The run 1-2-3 and the three cincos are groups, and 17 pairs with 15 by suit. 40, rey de
		// espadas, pairs with none of them.
		jv.juego.cartasJugadorVirtual = cartas(1, 2, 3, 15, 25, 35, 17, 40);
		assertSame(c(40), jv.cambiar());
	}
}
