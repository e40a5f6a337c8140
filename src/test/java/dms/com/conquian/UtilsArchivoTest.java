/*
 * Checks that UtilsArchivo keeps each key's value on its own line of datacq.txt, that reading with
 * no file reports failure, and that updating points, truncating and clearing rewrite the file as
 * expected.
 */
package dms.com.conquian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The data file datacq.txt: line i holds the value of UtilsArchivo.CLAVES[i]. */
public class UtilsArchivoTest extends PruebaConquian {

	/**
	 * Reads the raw file, so line counts and positions can be checked directly.
	 */
	private List<String> lineas() throws Exception {
		return Files.readAllLines(new File(app.getFilesDir(), "datacq.txt").toPath());
	}

	@Test
	public void cadaClaveCaeEnSuLineaDesdeUnArchivoVacio() throws Exception {
		guardar("cbjugg3", "1,2,3", UtilsArchivo.C_ESTATUS_CONQUIAN, "2", "puntos", "500");

		List<String> lineas = lineas();
		// One write from no file still yields 20 lines, and keys never set read as empty.
		assertEquals(20, lineas.size());
		assertEquals("500", lineas.get(1));
		assertEquals("2", lineas.get(3));
		assertEquals("1,2,3", lineas.get(19));
		assertEquals("", leer("user"));
		assertEquals("1,2,3", leer("cbjugg3"));
	}

	@Test
	public void sinArchivoLaLecturaFallaSinValor() {
		assertEquals(false, UtilsArchivo.leer(app, "user").get("success"));
		assertNull(leer("user"));
	}

	@Test
	public void reiniciarVaciaTodoYElFinDelSetConservaUsuarioYPuntos() throws Exception {
		// borrarParteFinalArchivo takes no context argument, so the static context is set first.
		Conquian.context = app;
		guardar("user", "Beto", "puntos", "500", UtilsArchivo.C_ESTATUS_CONQUIAN, "3", "cartasJugador", "1,2");
		// The negative delta subtracts, so 500 - 60 gives 440.
		UtilsArchivo.actualizarPuntos(app, -60);
		assertEquals("440", leer("puntos"));

		// Keeping 3 lines keeps user but drops the status value at index 3.
		UtilsArchivo.borrarParteFinalArchivo(3);
		assertEquals(3, lineas().size());
		assertEquals("Beto", leer("user"));
		assertEquals("", leer(UtilsArchivo.C_ESTATUS_CONQUIAN));

		// Clearing rewrites 20 empty lines instead of removing the file.
		UtilsArchivo.limpiarArchivo(app);
		assertEquals(20, lineas().size());
		for (String linea : lineas()) {
			assertEquals("", linea);
		}
		assertFalse(lineas().contains("Beto"));
	}
}
