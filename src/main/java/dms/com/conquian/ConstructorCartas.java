/*
 * Builds the 40-card deck, giving each card an id from 1 to 40 and deriving its suit, rank name,
 * numeric value and drawable from that id alone. Ids run in blocks of ten per suit (oros, copas,
 * bastos, espadas), and the last digit picks the rank. Each built card is also stored in a static
 * Constantes field, so construirCartas must run before code reads those fields; calling it again
 * replaces them with the new objects.
 */
package dms.com.conquian;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ConstructorCartas {

	/**
	 * The context resolves image names to resource ids under the package in nombrePaquete, and
	 * recursos then loads the drawable for that id; all three are stored unchecked, so a null here
	 * fails later in obtenerImagen.
	 */
	Context contexto;
	String nombrePaquete;
	Resources recursos;
	
	public ConstructorCartas(Context c, String n, Resources r){
		contexto = c;
		nombrePaquete = n;
		recursos = r;
	}
	
	public List<Carta> construirCartas(){
		List<Carta> cartas = new ArrayList<Carta>();
		Carta carta;
		// The index is zero-based while ids start at 1, hence every helper gets i+1; i=17 gives id
		// 18, the sota of copas with numero 10.
		for(int i=0;i<40;i++){
			carta = new Carta();
			carta.palo = obtenerPaloXId(i+1);
			carta.denominacion = obtenerDenominacionXId(i+1);
			carta.id = (i+1);
			carta.numero = obtenerNumeroXId(i+1);
			carta.jugadores = new ArrayList<>();
			carta.imagen = obtenerImagen(carta.id);
			// Runs after every field is set, so the static constant points to a complete card.
			asignarAConstante(carta);
			cartas.add(carta);
		}
		return cartas;
	}

	private void asignarAConstante(Carta carta) {
		switch(carta.id){
		case 1: Constantes.AS_OROS = carta;break;
		case 2: Constantes.DOS_OROS = carta;break;
		case 3: Constantes.TRES_OROS = carta;break;
		case 4: Constantes.CUATRO_OROS = carta;break;
		case 5: Constantes.CINCO_OROS = carta;break;
		case 6: Constantes.SEIS_OROS = carta;break;
		case 7: Constantes.SIETE_OROS = carta;break;
		case 8: Constantes.SOTA_OROS = carta;break;
		case 9: Constantes.CABALLO_OROS = carta;break;
		case 10: Constantes.REY_OROS = carta;break;
		case 11: Constantes.AS_COPAS = carta;break;
		case 12: Constantes.DOS_COPAS = carta;break;
		case 13: Constantes.TRES_COPAS = carta;break;
		case 14: Constantes.CUATRO_COPAS = carta;break;
		case 15: Constantes.CINCO_COPAS = carta;break;
		case 16: Constantes.SEIS_COPAS = carta;break;
		case 17: Constantes.SIETE_COPAS = carta;break;
		case 18: Constantes.SOTA_COPAS = carta;break;
		case 19: Constantes.CABALLO_COPAS = carta;break;
		case 20: Constantes.REY_COPAS = carta;break;
		case 21: Constantes.AS_BASTOS = carta;break;
		case 22: Constantes.DOS_BASTOS = carta;break;
		case 23: Constantes.TRES_BASTOS = carta;break;
		case 24: Constantes.CUATRO_BASTOS = carta;break;
		case 25: Constantes.CINCO_BASTOS = carta;break;
		case 26: Constantes.SEIS_BASTOS = carta;break;
		case 27: Constantes.SIETE_BASTOS = carta;break;
		case 28: Constantes.SOTA_BASTOS = carta;break;
		case 29: Constantes.CABALLO_BASTOS = carta;break;
		case 30: Constantes.REY_BASTOS = carta;break;
		case 31: Constantes.AS_ESPADAS = carta;break;
		case 32: Constantes.DOS_ESPADAS = carta;break;
		case 33: Constantes.TRES_ESPADAS = carta;break;
		case 34: Constantes.CUATRO_ESPADAS = carta;break;
		case 35: Constantes.CINCO_ESPADAS = carta;break;
		case 36: Constantes.SEIS_ESPADAS = carta;break;
		case 37: Constantes.SIETE_ESPADAS = carta;break;
		case 38: Constantes.SOTA_ESPADAS = carta;break;
		case 39: Constantes.CABALLO_ESPADAS = carta;break;
		case 40: Constantes.REY_ESPADAS = carta;break;
		}
	}

	/**
	 * Ids up to 10, including zero or negatives, give oros; ids above 40 leave the result null.
	 */
	private String obtenerPaloXId(int idCarta){
		String palo = null;
		if( idCarta <= 10 ){ //oros;
			palo = "oros";
		}else if( idCarta <= 20 ){ //copas
			palo = "copas";
		}else if( idCarta <= 30 ){ //bastos
			palo = "bastos";
		}else if( idCarta <= 40 ){ //espadas
			palo = "espadas";
		}
		return palo;
	}
	
	private String obtenerDenominacionXId(int idCarta) {		
		String denominacion = null;
		// The last digit picks the rank, with 0 meaning the tenth card of a suit, so id 20 gives
		// rey and id 31 gives as.
		int residuo = idCarta % 10;		
		switch(residuo){
			case 1:
				denominacion = "as";
				break;
			case 2 :
				denominacion = "dos";
				break;
			case 3 :
				denominacion = "tres";
				break;
			case 4 :
				denominacion = "cuatro";
				break;
			case 5 :
				denominacion = "cinco";
				break;
			case 6 :
				denominacion = "seis";
				break;
			case 7 :
				denominacion = "siete";
				break;
			case 8 :
				denominacion = "sota";
				break;
			case 9 :
				denominacion = "caballo";
				break;
			case 0 :
				denominacion = "rey";
				break;
		}
		return denominacion;
	}
	
	/**
	 * The value skips 8 and 9: last digits 1 to 7 keep their value, 8 and 9 gain 2 (sota 10,
	 * caballo 11) and 0 becomes 12 (rey).
	 */
	private int obtenerNumeroXId(int idCarta) {
		int residuo = idCarta % 10;
		if (residuo==0){
			residuo = 12;
		}else if (residuo > 7){
			residuo += 2;
		}
		return residuo;
	}
	
	/**
	 * Static so images can be named without a builder; ids 0 and -1 name the card back and
	 * empty-slot images, and other ids give rank then suit, so 29 gives figura 9 and
	 * "caballo_bastos".
	 */
	public static String obtenerNombreImagen(int idCarta){
		String nombreImagen;
		
		if(idCarta == 0){
			nombreImagen = "reverso.png";
		}else if(idCarta == -1){			
			nombreImagen = "vacio.jpg";
		}else{
			String nombrePalo;
			int figura;
			if(idCarta<=10){
				nombrePalo = "oros";
				figura = idCarta;
			}else if(idCarta<=20){
				nombrePalo = "copas";
				figura = idCarta - 10;
			}else if(idCarta<=30){
				nombrePalo = "bastos";
				figura = idCarta - 20;
			}else{
				nombrePalo = "espadas";
				figura = idCarta - 30;
			}
			nombreImagen = "";	
			switch(figura){
				case 1:
					nombreImagen += "as";
					break;
				case 2 :
					nombreImagen += "dos";
					break;
				case 3 :
					nombreImagen += "tres";
					break;
				case 4 :
					nombreImagen += "cuatro";
					break;
				case 5 :
					nombreImagen += "cinco";
					break;
				case 6 :
					nombreImagen += "seis";
					break;
				case 7 :
					nombreImagen += "siete";
					break;
				case 8 :
					nombreImagen += "sota";
					break;
				case 9 :
					nombreImagen += "caballo";
					break;
				case 10 :
					nombreImagen += "rey";
					break;
			}
			nombreImagen += "_"+nombrePalo;
		}
		return nombreImagen;		
	}
	
	/**
	 * getIdentifier returns 0 when no drawable has that name in nombrePaquete, and getDrawable
	 * then throws Resources.NotFoundException.
	 */
	private Drawable obtenerImagen(int idCarta) {
		String nombreImagen = obtenerNombreImagen(idCarta);
		int idImagen = contexto.getResources().getIdentifier(nombreImagen, "drawable", nombrePaquete);
		return recursos.getDrawable(idImagen);
	}
}
