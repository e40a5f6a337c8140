package dms.com.conquian;

import dms.com.conquian.activity.IniciarActivity;

import org.junit.Test;

/** Job 1: on a fresh install LauncherActivity opens the start screen. */
public class InicioTest extends PruebaConquian {

	@Test
	public void unInicioNuevoAbreIniciarActivity() {
		arrancar(IniciarActivity.class);
	}
}
