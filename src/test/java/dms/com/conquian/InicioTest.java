package dms.com.conquian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import dms.com.conquian.activity.IniciarActivity;
import dms.com.conquian.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InicioTest {

	@Test
	public void unInicioNuevoAbreIniciarActivity() {
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
		Intent siguiente = shadowOf(launcher).getNextStartedActivity();
		assertEquals(IniciarActivity.class.getName(), siguiente.getComponent().getClassName());
		Robolectric.buildActivity(IniciarActivity.class, siguiente).setup();
	}
}
