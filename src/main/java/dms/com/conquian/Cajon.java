package dms.com.conquian;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;

/**
 * Clase que define la funcionalidad de un cajon,
 * un ImageButton que muestra la imagen de la carta que contiene.
 *
 */
public class Cajon extends ImageButton {

	
	/**
	 * Indica si la imagen de la carta se debe ocultar o no
	 * al agregarla al cajon.
	 */
	public boolean ocultarCarta;
	/**
	 * Guarda el nombre del grupo al que
	 * pertenece este cajon.
	 */
	public String grupo;
	
	/**
	 * Carta actualmente asociada con el cajon.
	 */
	public Carta carta;
	
	public Cajon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Every constructor attaches the listener returned by getInstance().
		this.setOnClickListener(ListenerClickCajon.getInstance());
	}
	
	public Cajon(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnClickListener(ListenerClickCajon.getInstance());
	}
	
	public Cajon(Context context) {
		super(context);
		this.setOnClickListener(ListenerClickCajon.getInstance());
	}

	/**
	 * Metodo que permite agregar al cajon una carta
	 * para poder desplegar la imagen en el cuadro de imagen 
	 * y asociarla con la carta en cuestion.
	 *
	 * @param pCarta Carta a asociar con el cajon
	 *
	 */
	public void agregarCarta(Carta pCarta) {

		// A null card empties the box and shows the empty image.
		if (pCarta == null){
			Log.v("debug_", "La carta es NULA .....");
			this.setImageDrawable(Conquian.imagenCajonVacio);
		}else{
			// When hidden, the image is not replaced, but the card is still linked to the box.
			if (!ocultarCarta){
				this.setImageDrawable(pCarta.imagen);
			}			
			// The card and the box point at each other. limpiar() undoes both links while the card
			// is still here.
			pCarta.cajonActual = this;
		}
		this.carta = pCarta;
	}
	
	
	public void limpiar(){	
		// Unlink the card first so it no longer names this box as its location, unless it has
		// already moved to another box.
		if (this.carta != null && this.carta.cajonActual == this){
			this.carta.cajonActual = null;
		}
		this.carta = null;
		this.setImageDrawable(Conquian.imagenCajonVacio);
	}
	
}
