/*
 * Holds the game's shared constants: a status enum whose numeric keys are what gets persisted,
 * message and yes/no strings, and one static Carta slot per card of the 40-card deck.
 * EstatusConquian maps each key back to its constant through a lookup table filled once when the
 * enum class loads.
 */
package dms.com.conquian;

import java.util.HashMap;
import java.util.Map;

public class Constantes {

	/**
	 * getClave is the value Conquian.setEstatusConquian writes to file, and valueOf(int) turns it
	 * back into a constant.
	 */
	public static enum EstatusConquian {
		SET_NO_ACTIVO(0),
		CAMBIANDO(1),
		POR_INICIAR_JUEGO(2),
		JUGANDO(3),
		QUIEBRE_A_JUGADOR(4); 

		private final int clave;  
		/**
		 * Filled by the static block below, which runs after all constants have been constructed,
		 * so every key is present.
		 */
		private static Map<Integer, EstatusConquian> map = new HashMap<Integer, EstatusConquian>();

	    static {  
	        for (EstatusConquian legEnum : EstatusConquian.values()) {  
	            map.put(legEnum.getClave(), legEnum);  
	        }  
	    }  

		EstatusConquian(int clave){
			this.clave = clave;  
		}  

		public int getClave(){
			return clave;  
		}  

	    /**
	     * Overloads the built-in valueOf(String) by numeric key; an unknown key returns null
	     * rather than throwing.
	     */
	    public static EstatusConquian valueOf(int claveEstatus) {  
	        return map.get(claveEstatus);  
	    } 

	};
	
	public static final String SI                   = "si";
	public static final String NO                   = "No";
	public static final String MSJ_QUIEBRE_A_JUGADOR = "La maquina lo ha quebrado, esperando que juegue!";
	public static final int    PUNTOS_DEFAULT_JUGADOR = 500;
	
	/**
	 * These slots are not final and have no initializer, so each one stays null until code assigns
	 * it.
	 */
	public static Carta AS_ESPADAS;
	public static Carta REY_ESPADAS;
	public static Carta CABALLO_ESPADAS;
	public static Carta SOTA_ESPADAS;
	public static Carta CINCO_ESPADAS;
	public static Carta CUATRO_ESPADAS;
	public static Carta TRES_ESPADAS;
	public static Carta DOS_ESPADAS;
	public static Carta AS_OROS;
	public static Carta REY_OROS;
	public static Carta CABALLO_OROS;
	public static Carta SOTA_OROS;
	public static Carta CINCO_OROS;
	public static Carta CUATRO_OROS;
	public static Carta TRES_OROS;
	public static Carta DOS_OROS;
	public static Carta AS_BASTOS;
	public static Carta REY_BASTOS;
	public static Carta CABALLO_BASTOS;
	public static Carta SOTA_BASTOS;
	public static Carta CINCO_BASTOS;
	public static Carta CUATRO_BASTOS;
	public static Carta TRES_BASTOS;
	public static Carta DOS_BASTOS;
	public static Carta AS_COPAS;
	public static Carta REY_COPAS;
	public static Carta CABALLO_COPAS;
	public static Carta SOTA_COPAS;
	public static Carta CINCO_COPAS;
	public static Carta CUATRO_COPAS;
	public static Carta TRES_COPAS;
	public static Carta DOS_COPAS;
	public static Carta SIETE_BASTOS;
	public static Carta SEIS_BASTOS;
	public static Carta SIETE_COPAS;
	public static Carta SIETE_OROS;
	public static Carta SIETE_ESPADAS;
	public static Carta SEIS_ESPADAS;
	public static Carta SEIS_OROS;
	public static Carta SEIS_COPAS;
}
