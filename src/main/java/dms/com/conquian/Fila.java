package dms.com.conquian;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of Cajon slots whose count is fixed when it is built.
 */
public class Fila {

	public Cajon[] cajones;
	public int tamanio;
	
	/**
	 * A 1, B 2, C 3 y D 4
	 * @param numeroFila
	 */
	public Fila(int numeroFila){		
		// Row sizes are A 3, B 4, C 5 and D 9; any other number leaves tamanio 0 and an empty
		// array.
		switch(numeroFila){
			case 1: //A
				tamanio = 3;
				break;
			case 2: //B
				tamanio = 4;
				break;
			case 3: //C
				tamanio = 5;
				break;
			case 4: //D
				tamanio = 9;
				break;
		}
		// The slots start null and are not created here, so estaVacia, inhabilitar, limpiar and
		// imprimirNombCartas need every slot assigned first.
		cajones = new Cajon[tamanio];
	}
	
	public List<Carta> obtenerCartas(){
		List<Carta> cartas = new ArrayList<Carta>();
		Cajon cajonAux;
		Carta cartaAux;
		for(int i=0;i<cajones.length;i++){
			cajonAux = cajones[i];
			if(cajonAux != null){
				cartaAux = cajonAux.carta;
				if(cartaAux != null){
					cartas.add(cartaAux);
				}
			}
		}
		return cartas;
	}
	
	/**
	 * Para centrar las cartas en la fila
	 * @return la posicion del cajon donde inicia el conteo de los cajones para meter
	 * las cartas en orden
	 */
	public int obtenerPosPerCajon(int numeroCartas) {
		int inicioCajones = 0;
		// Only a 3-card group in a 5-slot row is shifted, which puts the cards in slots 1 to 3.
		if(numeroCartas == 3 && cajones.length == 5){
			//centramos las cartas porque tenemos mas cajones de vacios
			inicioCajones = 1;
		}
		return inicioCajones;
	}
	
	public void imprimirNombCartas(){
		for(int i=0;i<cajones.length;i++){
			if(cajones[i].carta != null){
				System.out.println(cajones[i].carta.obtenerNombre());
			}else{
				System.out.println("el cajon esta nulo");
			}
		}
	}
	
	public boolean estaVacia() {
		boolean tamanioCero = true;
		for(Cajon cajon : cajones){
			if(cajon.carta != null){
				tamanioCero = false;
				break;
			}
		}
		return tamanioCero;
	}
	
	public int contarCartas(){
		int cartas = 0;
		for(Cajon cajon : cajones){
			if(cajon != null && cajon.carta != null){
				cartas++;
			}
		}
		return cartas;
	}

	public void inhabilitar() {
		for(Cajon cajon : cajones){
			cajon.setEnabled(false);
		}
	}
	
	/**
	 * Fills from slot 0, so cartas must not be longer than cajones.
	 */
	public void cargar(Carta cartas[]){
		int posCajonAux = 0;
		for(Carta cEnFila : cartas){
			cajones[posCajonAux].agregarCarta(cEnFila);
			posCajonAux++;
		}
	}
	
	/**
	 * Metodo para remover cartas de la fila en el que se esta (usad
	 * cuando se levantan).
	 */
	public void levantarCartas() {
		for(int i=0;i<tamanio;i++){
			if(this.cajones[i] != null){
				this.cajones[i].limpiar();
			}
		}
	}
	
	public void rePopular(){
		List<Carta> cartasActuales = obtenerCartas();
		//limpiamos los cajones actuales		
		levantarCartas();
		int posAuxCajon = obtenerPosPerCajon(cartasActuales.size());
		// The row is emptied before any card is placed, so a card never lands in a slot that
		// another card still has to leave. A card held elsewhere leaves that slot too.
		for(Carta carta : cartasActuales){
			if(carta.cajonActual != null){
				carta.cajonActual.limpiar();
			}
			cajones[posAuxCajon].agregarCarta(carta);
			posAuxCajon++;
		}
	}

	public void limpiar() {
		for(int i=0;i<cajones.length;i++){
			cajones[i].limpiar();
		}
	}

	/**
	 * Un grupo es una seccion de una fila que es completamente funcional.
	 * @param grupo
	 */
	public void agregarFuncionalidad(String grupo) {
		for(Cajon c : cajones){
			if(c != null){
				c.grupo = grupo;
			}
		}
	}
	
	public void asignarGrupo(String grupo) {
		for(Cajon c : cajones){
			if(c != null){
				c.grupo = grupo;
			}
		}
	}

	public List<Carta> obtenerCartasFlotantes() {
		return obtenerCartasFlotantes(this.obtenerCartas());
	}

	/**
	 * The same rule for one group of cards, as a row that holds them would apply it.
	 */
	public static List<Carta> obtenerCartasFlotantes(List<Carta> cartasFila) {
		List<Carta> cartasFlotantes = null;
		// Gives null, not an empty list, when the group holds 3 cards or fewer. A "numero" group
		// offers all its cards; any other group offers only its two ends.
		if(cartasFila.size()>3){
			cartasFlotantes = new ArrayList<Carta>();
			if(UtilsConquian.obtenerTipoGrupo(cartasFila).equals("numero")){				
				cartasFlotantes.addAll(cartasFila);
			}else{
				cartasFlotantes.add(cartasFila.get(0));
				cartasFlotantes.add(cartasFila.get(cartasFila.size()-1));
			}
		}
		return cartasFlotantes;
	}
}
