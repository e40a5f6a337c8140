/*
 * Holds a player's cards, starting as an empty list, plus a Rejilla left unset.
 */
package dms.com.conquian;

import dms.com.conquian.vista.Rejilla;

import java.util.ArrayList;
import java.util.List;

public class Jugador {

	Rejilla rejilla;
	List<Carta> cartas;
	
	public Jugador(){
		cartas = new ArrayList<Carta>();
	}
}
