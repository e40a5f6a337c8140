/*
 * Button that wipes the game's saved data after confirmation and then restarts at IniciarActivity.
 * A tap shows a warning dialog. The dialog listener acts only on Si: it clears the file and then
 * launches the activity. Unlike BotonCancelar, it keeps no context field and reads getContext()
 * whenever it is needed.
 */
package dms.com.conquian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import dms.com.conquian.activity.IniciarActivity;

public class BotonReiniciarTodo extends Button {

	public BotonReiniciarTodo(Context context) {
		super(context);
		
	}

	/**
	 * Only this constructor, used for layout inflation, attaches the click listener. Buttons built
	 * with the other constructors do nothing when tapped.
	 */
	public BotonReiniciarTodo(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.setOnClickListener(new ListnerOnClick());
		
	}

	public BotonReiniciarTodo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	/**
	 * Clase que define la funcionalidad para limpiar el archivo en donde se guardan los datos
	 * y volver a cargar IniciarActivity.
	 */
	class ListenerResetearTodo implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
			case DialogInterface.BUTTON_POSITIVE:
				// The data file is cleared before IniciarActivity is launched, so the clear call
				// has already returned when the new activity starts. No falls through and only
				// dismisses.
				UtilsArchivo.limpiarArchivo(getContext());
				Intent myIntent = new Intent(getContext(),IniciarActivity.class);
				getContext().startActivity(myIntent);
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
			}
		}
	}

	public class ListnerOnClick implements View.OnClickListener {

		@Override
		public void onClick(View vista) {
			Log.d("Conquian","Click en el boton ResetearTodo");
			
			AlertDialog.Builder builder = new AlertDialog.Builder(vista.getContext());
			builder.setMessage("Se limpiar\u00e1n los datos del Conquian, la instalaci\u00f3n quedar\u00e1 como si acabar\u00e1 de instalar la aplicaci\u00f3n,  "
					+ "se recomienda utilizar esta opci\u00f3n si la instalaci\u00f3n estuviera presentando inconsistencias y no dejar\u00e1 continuar con un funcionamiento normal,  "
					+ "\u00bfEsta seguro que desea reiniciar el Conquian? ");
			
			// A fresh dialog listener is created on each tap. It answers both the Si and No
			// buttons.
			ListenerResetearTodo listener = new ListenerResetearTodo();
			
			builder.setPositiveButton("Si", listener);
			builder.setNegativeButton("No", listener);
			builder.show();
		}
	}

}
