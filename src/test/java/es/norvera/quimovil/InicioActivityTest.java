package es.norvera.quimovil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import es.norvera.chemdroidcp.R;

@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {

	@Test
	public void laPantallaDeInicioListaLasUtilidadesYAbreLaElegida() {
		InicioActivity activity = Robolectric.setupActivity(InicioActivity.class);
		ListView lista = (ListView) activity.findViewById(R.id.listUtilidades);
		assertEquals(13, lista.getAdapter().getCount());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.imageView1_en).getVisibility());

		View fila = lista.getAdapter().getView(4, null, lista);
		assertEquals("Molar mass", ((TextView) fila.findViewById(R.id.util_titulo)).getText().toString());
		fila.findViewById(R.id.util_layout).performClick();
		Intent siguiente = shadowOf(activity).getNextStartedActivity();
		assertEquals(CalculadoraPesosActivity.class.getName(), siguiente.getComponent().getClassName());
	}
}
