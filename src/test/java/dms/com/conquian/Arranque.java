/*
 * Starts the app from LauncherActivity under Robolectric with native graphics, then builds and
 * sets up the screen named by the intent the launcher started. It prints that screen's class name
 * and, through imprimirTextos, the visible texts of its view tree depth first, so they come out in
 * layout order. It then draws the decor view into a bitmap and writes it as a PNG.
 */
package dms.com.conquian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dms.com.conquian.activity.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from LauncherActivity as a device does, prints the
 * screen it opens with its texts and saves that screen as target/pantalla.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {

	@Test
	public void iniciar() throws Exception {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
		// The launcher is only created, not resumed, so the class comes from the intent its
		// onCreate started; which screen that is depends on the saved data file.
		Class<? extends Activity> clase = Class.forName(
				shadowOf(launcher).getNextStartedActivity().getComponent().getClassName()).asSubclass(Activity.class);
		Activity pantalla = Robolectric.buildActivity(clase, shadowOf(launcher).getNextStartedActivity()).setup().get();
		System.out.println("Pantalla: " + clase.getSimpleName());
		View raiz = pantalla.getWindow().getDecorView();
		imprimirTextos(raiz);
		// The bitmap takes the decor view's size after setup has laid it out; ARGB_8888 keeps four
		// bytes per pixel.
		Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(imagen));
		File archivo = new File("target/pantalla.png");
		try (FileOutputStream salida = new FileOutputStream(archivo)) {
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Imagen: " + archivo.getAbsolutePath());
	}

	private void imprimirTextos(View vista) {
		// An invisible or gone view skips its whole subtree, so hidden children never print.
		if (vista.getVisibility() != View.VISIBLE) {
			return;
		}
		if (vista instanceof TextView) {
			TextView texto = (TextView) vista;
			if (texto.getText().length() > 0) {
				System.out.println("  " + texto.getText());
			} else if (texto.getHint() != null) {
				System.out.println("  [" + texto.getHint() + "]");
			}
		}
		if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				imprimirTextos(((ViewGroup) vista).getChildAt(i));
			}
		}
	}
}
