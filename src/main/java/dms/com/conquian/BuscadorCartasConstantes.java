package dms.com.conquian;

/**
 * Clase que contiene metodos utilitarios para la busqueda de las cartas
 * en las Constantes del juego.
 * 
 */
public class BuscadorCartasConstantes {
	
	/**
	 * Método que permite recuperar las cartas definidas en las Constantes
	 * utilizando como identificador el ID de la carta.
	 * 
	 * @param idCarta Id de la carta definido como constantes dentro de la clase Constantes.
	 * @return <code>Carta</code> con el id pasado como parámetro o null si no se encuentra. 
	 */
	public static Carta obtenerCartaXId(int idCarta) {
		// Stays null for ids with no case, and callers receive it unchanged.
		Carta carta = null;
		
		// Ids run 1 to 40, ten per suit in the order oros, copas, bastos, espadas. Within a suit
		// they go 1 to 7, then sota, caballo, rey. For example, id 18 gives (18 - 1) / 10 = 1,
		// which is copas, and position 8 in the suit, which is SOTA_COPAS. Any id outside 1 to 40,
		// such as 0, a negative number or 41, matches no case.
		switch (idCarta){
		case 1:
			carta = Constantes.AS_OROS; 
			break;
		case 2:
			carta = Constantes.DOS_OROS; 
			break;
		case 3:
			carta = Constantes.TRES_OROS; 
			break;
		case 4:
			carta = Constantes.CUATRO_OROS;
			break;
		case 5:
			carta = Constantes.CINCO_OROS;
			break;
		case 6:
			carta = Constantes.SEIS_OROS;
			break;
		case 7:
			carta = Constantes.SIETE_OROS;
			break;
		case 8:
			carta = Constantes.SOTA_OROS;
			break;
		case 9:
			carta = Constantes.CABALLO_OROS;
			break;
		case 10:
			carta = Constantes.REY_OROS;
			break;
		case 11:
			carta = Constantes.AS_COPAS;
			break;
		case 12:
			carta = Constantes.DOS_COPAS;
			break;
		case 13:
			carta = Constantes.TRES_COPAS;
			break;
		case 14:
			carta = Constantes.CUATRO_COPAS;
			break;
		case 15:
			carta = Constantes.CINCO_COPAS;
			break;
		case 16:
			carta = Constantes.SEIS_COPAS;
			break;
		case 17:
			carta = Constantes.SIETE_COPAS;
			break;
		case 18:
			carta = Constantes.SOTA_COPAS;
			break;
		case 19:
			carta = Constantes.CABALLO_COPAS;
			break;
		case 20:
			carta = Constantes.REY_COPAS;
			break;
		case 21:
			carta = Constantes.AS_BASTOS;
			break;
		case 22:
			carta = Constantes.DOS_BASTOS;
			break;
		case 23:
			carta = Constantes.TRES_BASTOS;
			break;
		case 24:
			carta = Constantes.CUATRO_BASTOS;
			break;
		case 25:
			carta = Constantes.CINCO_BASTOS;
			break;
		case 26:
			carta = Constantes.SEIS_BASTOS;
			break;
		case 27:
			carta = Constantes.SIETE_BASTOS;
			break;
		case 28:
			carta = Constantes.SOTA_BASTOS;
			break;
		case 29:
			carta = Constantes.CABALLO_BASTOS;
			break;
		case 30:
			carta = Constantes.REY_BASTOS;
			break;
		case 31:
			carta = Constantes.AS_ESPADAS;
			break;
		case 32:
			carta = Constantes.DOS_ESPADAS;
			break;
		case 33:
			carta = Constantes.TRES_ESPADAS;
			break;
		case 34:
			carta = Constantes.CUATRO_ESPADAS;
			break;
		case 35:
			carta = Constantes.CINCO_ESPADAS;
			break;
		case 36:
			carta = Constantes.SEIS_ESPADAS;
			break;
		case 37:
			carta = Constantes.SIETE_ESPADAS;
			break;
		case 38:
			carta = Constantes.SOTA_ESPADAS;
			break;
		case 39:
			carta = Constantes.CABALLO_ESPADAS;
			break;
		case 40:
			carta = Constantes.REY_ESPADAS;
			break;
		}

		// Returns the same object held in Constantes, not a new one, so changes to it are seen
		// through Constantes too.
		return carta;
		
	}// fin obtenerCartaXId		

}// fin clase
