package dms.com.conquian;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * Clase que define a una carta del juego.
 * 
 *
 */
public class Carta {

	/**
	 * Identificador de la carta.
	 */
	int id;
	/**
	 * Denominacion breve de la carta.
	 */
	String denominacion;
	
	/**
	 * El nombre del palo al que pertenece esta carta.
	 */
	public String palo;
	
	/**
	 * El numero de la carta.
	 */
	public int numero;
	
	/**
	 * Imagen de la carta.
	 */
	Drawable imagen;
	
	/**
	 * Nombres de los jugadores a los que se ha ofrecido esta carta.
	 */
	List<String> jugadores;
	
	/**
	 * Posicion actual en la que se encuentra el objeto <code>Carta</code>
	 */
	int posicion;
	
	/**
	 * Cajon en el que se encuentra la carta.
	 * Puede ser nulo.
	 */ 
	public Cajon cajonActual;
	
	/**
	 * Estatus actual de la carta.
	 */
	String estatus;
	

	/**
	 * Metodo que devuelve una cadena con la denominacion y palo 
	 * de la carta para poder desplegarla al usuario.
	 *  
	 * @return Carta.denominacion + " de " + Carta.palo
	 */
	public String obtenerNombre(){
		// A null denominacion or palo appears as the text "null".
		return this.denominacion + " de " + this.palo;
	}
	
	/**
	 * Método que permite saber si un Oponente, definido por su nombre,
	 * estaba en la lista de oponentes a los que se habia ofrecido la carta.
	 * 
	 * @param jugadorR Nombre del jugador del cual se quiere saber si se le 
	 * 		habia dado esta carta.
	 * 
	 * @return true si la carta ya habia sido ofrecida al jugador con nombre <code>jugadorR</code>, false en otro caso.
	 */
	public boolean fueOfrecidaAJugador(String jugadorR){
		boolean encontrado = false;
		// jugadores must not be null or this throws NullPointerException. An empty list yields
		// false. Matching is exact and case-sensitive, and a null jugadorR never matches.
		for (String jugador : this.jugadores) {
			if (jugador.equals(jugadorR)){
				encontrado = true;
				break;
			}
		}
		return encontrado;		
	}
	
	/**
	 * Método que permite mostrar en el log el listado de los jugadores a los que 
	 * les fue ofrecida esta carta.
	 */
	public void imprimirListaJugadores(){
		// Writes to System.out rather than Log. Fails the same way as above if jugadores is null.
		System.out.println("jugadores de la carta: " + this.obtenerNombre());
		for (String jugador : this.jugadores) {
			System.out.println(jugador);
		}
		
	}
	
}
