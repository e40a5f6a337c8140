/*
 * Holds one game's card state and, when given a deck, deals it: the first 8 cards go to the
 * player, the next 8 to the virtual player and the remaining 24 to the cards still to play, in the
 * deck's own order. The deal is then written through UtilsArchivo, along with empty entries for
 * the other keys.
 */
package dms.com.conquian;

import java.util.ArrayList;
import java.util.List;

public class Juego {

	List<Carta> cartasJugadas = new ArrayList<Carta>();
	private List<Carta> cartasPorJugar;
	public List<Carta> cartasJugador;
	public List<Carta> cartasJugadorVirtual;
	Carta cartaEnJuego;
	List<Carta> cartasBajadasJugador;
	List<Carta> cartasBajadasJugadorVirtual;
	private Carta cartaCambioJugVirtual;
	Integer estatus;
	
	public Juego(List<Carta> baraja){
		this.setCartasPorJugar(new ArrayList<Carta>());
		cartasJugador = new ArrayList<Carta>();
		cartasJugadorVirtual = new ArrayList<Carta>();
		cartaEnJuego = null;
		cartasBajadasJugador = new ArrayList<Carta>();
		cartasBajadasJugadorVirtual = new ArrayList<Carta>();
		estatus = 0;
		// Reads exactly indices 0 to 39, so a deck with fewer than 40 cards makes get throw
		// IndexOutOfBoundsException.
		for(int i=0;i<40;i++){
			if(i<8){
				cartasJugador.add(baraja.get(i));
			}else if(i<16){
				cartasJugadorVirtual.add(baraja.get(i));
			}else{
				this.getCartasPorJugar().add(baraja.get(i));
			}
		}
		UtilsArchivo.escribir(Conquian.context, "cartasJugador", UtilsConquian.obtenerStrIds(cartasJugador));
		UtilsArchivo.escribir(Conquian.context, "cartasJugadorVirtual", UtilsConquian.obtenerStrIds(cartasJugadorVirtual));
		UtilsArchivo.escribir(Conquian.context, "cartasPorJugar", UtilsConquian.obtenerStrIds(getCartasPorJugar()));
		// The played and in-play entries and the six cbjvg and cbjugg keys start empty in storage.
		UtilsArchivo.escribir(Conquian.context, "cartasJugadas", "");
		UtilsArchivo.escribir(Conquian.context, "cartaEnJuego", "");
		UtilsArchivo.escribir(Conquian.context, "cbjvg1", "");
		UtilsArchivo.escribir(Conquian.context, "cbjvg2", "");
		UtilsArchivo.escribir(Conquian.context, "cbjvg3", "");				
		UtilsArchivo.escribir(Conquian.context, "cbjugg1", "");
		UtilsArchivo.escribir(Conquian.context, "cbjugg2", "");
		UtilsArchivo.escribir(Conquian.context, "cbjugg3", "");						
	}
	
	/**
	 * Leaves every list and estatus null, so the caller must fill them before use.
	 */
	public Juego(){}

	public Carta getCartaCambioJugVirtual() {
		return cartaCambioJugVirtual;
	}

	public void setCartaCambioJugVirtual(Carta cartaCambioJugVirtual) {
		this.cartaCambioJugVirtual = cartaCambioJugVirtual;
	}

	public List<Carta> getCartasPorJugar() {
		return cartasPorJugar;
	}

	public void setCartasPorJugar(List<Carta> cartasPorJugar) {
		this.cartasPorJugar = cartasPorJugar;
	}
}
