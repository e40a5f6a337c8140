/*
 * Button that asks for confirmation and, on Si, starts IniciarActivity. Its click listener builds
 * an AlertDialog, and one shared dialog listener handles both answers, using the stored context.
 */
package dms.com.conquian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import dms.com.conquian.activity.IniciarActivity;

/**
 * Boton que pide confirmacion para terminar el juego actual
 * y regresar a la actividad inicial.
 */
public class BotonCancelar extends Button {
	
	Context contextL;
	
	DialogInterface.OnClickListener listenerCD;

	
	public BotonCancelar(Context context) {
		super(context);

	}
	
	
	/**
	 * Only this constructor, the one used when inflating from a layout, stores the context and
	 * installs both listeners. The other two leave contextL and listenerCD null and set no click
	 * listener.
	 */
	public BotonCancelar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.contextL = context;		
		this.setOnClickListener(new FuncionalidadBotonCancelar());

		this.listenerCD = new ListenerCDCancelar();
	}
	
	
	public BotonCancelar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	/**
	 * Al confirmar, regresa a la actividad inicial.
	 */
	public class ListenerCDCancelar implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// One instance serves both Si and No, so the answer is told apart by which. No only
			// lets the dialog close.
			switch (which){
			case DialogInterface.BUTTON_POSITIVE:
				Intent myIntent = new Intent(contextL,IniciarActivity.class);
				contextL.startActivity(myIntent);
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
			}
		}
		
	}	
	
	
	/**
	 * Muestra el dialogo de confirmacion.
	 */
	public class FuncionalidadBotonCancelar implements View.OnClickListener {

		@Override
		public void onClick(View vista) {
			AlertDialog.Builder builder = new AlertDialog.Builder(contextL);
			builder.setMessage("\u00bfEsta seguro que desea terminar este Juego?");
			builder.setPositiveButton("Si", listenerCD);
			builder.setNegativeButton("No", listenerCD);
			builder.show();	
			
		}
	}


}
