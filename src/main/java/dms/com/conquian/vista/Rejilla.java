package dms.com.conquian.vista;

import android.util.Log;

import dms.com.conquian.Cajon;
import dms.com.conquian.Carta;
import dms.com.conquian.Fila;
import dms.com.conquian.UtilsConquian;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Three fixed rows. relacionarCajones(List) wires 3 boxes to fila1, 4 to fila2 and 5 to fila3.
 */
public class Rejilla implements IRejilla{
	
	public Fila fila1=new Fila(1);
	public Fila fila2=new Fila(2);
	public Fila fila3=new Fila(3);
	
	/**
	 * Each row is graded on its own, and numeroCartas is the sum of all three. An empty row
	 * passes, because calificar treats 0 cards as valid. If rows 1 and 3 fail, the message is "
	 * error en fila 1; error en fila 3;".
	 */
	public HashMap<String, Object>  obtenerEstatus() {
		HashMap<String, Object> respuesta=new HashMap<String, Object>();
		Boolean bienFormada=true;
		String mensajeMalFormada="";
		Integer numCartas=0;
		
		//1. obtener todas las cartas de la fila 1 y validar su formación entre ellas
		List<Carta> cartasFila1=fila1.obtenerCartas();
		numCartas+=cartasFila1.size();
		if(!calificar(cartasFila1)){
			bienFormada=false;
			Log.v("debug_","la rejilla no esta bien formada en la fila 1");
			mensajeMalFormada+=" error en fila 1;";
		}
		
		//2. obtener todas las cartas de la fila 2 y validar su formación entre ellas
		List<Carta> cartasFila2=fila2.obtenerCartas();
		numCartas+=cartasFila2.size();
		if(!calificar(cartasFila2)){
			bienFormada=false;
			Log.v("debug_","la rejilla no esta bien formada en la fila 2");
			mensajeMalFormada+=" error en fila 2;";
		}
		
		//3. obtener todas las cartas de la fila 3 y validar su formación entre ellas
		List<Carta> cartasFila3=fila3.obtenerCartas();
		numCartas+=cartasFila3.size();
		if(!calificar(cartasFila3)){
			bienFormada=false;
			Log.v("debug_","la rejilla no esta bien formada en la fila 3");
			mensajeMalFormada+=" error en fila 3;";
		}
		
		respuesta.put("bienFormada", bienFormada);
		respuesta.put("numeroCartas", numCartas);
		respuesta.put("mensajeMalFormada", mensajeMalFormada);
		
		return respuesta;
	}
	
	public List<Carta> obtenerCartas() {
		List<Carta> cartas = new ArrayList<Carta>();
		cartas.addAll(fila1.obtenerCartas());
		cartas.addAll(fila2.obtenerCartas());
		cartas.addAll(fila3.obtenerCartas());
		return cartas;
	}
	
	/**
	 * Este metodo es el que se encarga de calificar la correctez del conjunto bajable segun el numero
	 * de cartas que lo conforman.
	 * @param conjuntoBajable
	 */
	private boolean calificar(List<Carta> conjuntoBajable) {
		boolean resultado = true;
		int numCartas=conjuntoBajable.size();
		for(Carta carta:conjuntoBajable){
			Log.v("debug_","carta ->"+carta.obtenerNombre());
		}
		switch (numCartas) {
			case 1: resultado=false; break;
			case 2: resultado=false; break;
			case 3: resultado=UtilsConquian.calificarTercia(conjuntoBajable); break;
			case 4: resultado=UtilsConquian.calificarCuarteto(conjuntoBajable); break;
			case 5: resultado=UtilsConquian.calificarQuinteto(conjuntoBajable); break;
			default:	break;
		}
		return resultado;
	}
	
	

	public void reacomodarCartas() {
		fila1.rePopular();
		fila2.rePopular();
		fila3.rePopular();
	}
	
	public int contarCartas() {
		int numeroCartas=fila1.contarCartas();
		numeroCartas+=fila2.contarCartas();
		numeroCartas+=fila3.contarCartas();
		return numeroCartas;
	}
	
	public void inhabilitar() {
		fila1.inhabilitar();
		fila2.inhabilitar();
		fila3.inhabilitar();
	}
	
	public int contarCartasFila(Cajon[] fila){
		int numCartasFila=0;
		for(int i=0;i<fila.length;i++){
			if(fila[i].carta!=null) numCartasFila++;
		}
		return numCartasFila;
	}

	/**
	 * quiebre.cajonActual must be set. The row is read and sorted before levantarCartas empties
	 * it, so the sorted array can be reloaded into the same row.
	 */
	public void acomodarQuiebre(Carta quiebre, Fila fila) {
		//remover la carta de su cajon original y agregarla a la lista de cartas que conforman el grupo possible
		quiebre.cajonActual.limpiar();
		List<Carta> cartasEnFila = fila.obtenerCartas();
		cartasEnFila.add(quiebre);
		
		Carta[] cartasOrdenadas = UtilsConquian.ordenarCartas(cartasEnFila);
		fila.levantarCartas();
		
		if(cartasOrdenadas.length<=fila.tamanio){
			fila.cargar(cartasOrdenadas);
		}else{
			int numCartas=cartasOrdenadas.length;
			/**
			 * Las cartas ya no caben en la fila del quiebre, por lo tanto se
			 * reacomodan en otra fila segun el numero de cartas
			 */
			
			
			switch (numCartas) {
			// The first three cards stay in fila. fila is loaded before obtenerFila is called, so
			// obtenerFila cannot hand back this same row for the last three.
			case 6: 
				/**
				 * En el caso que sean seis cartas, se divide el acomodo en dos partes,
				 * aqui las ultimas tres cartas bajan a un rango palo que se obtiene
				 * del metodo obtenerFila
				 */
				
				Carta[] cartasPrimeraParte=new Carta[3];
				Carta[] cartasSegundaParte=new Carta[3];
				cartasPrimeraParte[0]=cartasOrdenadas[0];
				cartasPrimeraParte[1]=cartasOrdenadas[1];
				cartasPrimeraParte[2]=cartasOrdenadas[2];
				cartasSegundaParte[0]=cartasOrdenadas[3];
				cartasSegundaParte[1]=cartasOrdenadas[4];
				cartasSegundaParte[2]=cartasOrdenadas[5];
				fila.cargar(cartasPrimeraParte);
				Fila filaSegundaParte=obtenerFila(3, "palo");
				filaSegundaParte.cargar(cartasSegundaParte);
				break;
			case 4: 
				// The group type comes from the unsorted list. "numero" groups prefer fila2 and
				// other groups prefer fila3.
				if(UtilsConquian.obtenerTipoGrupo(cartasEnFila).equals("numero")){
					if(fila2.estaVacia())fila2.cargar(cartasOrdenadas);
					else fila3.cargar(cartasOrdenadas);
				}else{
					if(fila3.estaVacia())fila3.cargar(cartasOrdenadas);
					else fila2.cargar(cartasOrdenadas);
				}
			break;
			case 5: 
				if(fila3.estaVacia())fila3.cargar(cartasOrdenadas);
				else{
					//Sino esta vacia se saca lo que contenga y se reacomoda en la fila 2
					List<Carta> cartasFila3=fila3.obtenerCartas();
					fila3.levantarCartas();
					fila3.cargar(cartasOrdenadas);
					fila2.cargar(UtilsConquian.convertirListaAArreglo(cartasFila3));
				}
			break;
			default:	break;
		}
		}
		
		

	}
	
	
	/**
	 * All rows are emptied first so obtenerFila sees them as free. A group of 9 is split into
	 * [0,3), [3,6) and [6,9), and a group of 6 into two triples. Any other size goes down whole.
	 */
	public void acomodarYunque(List<List<Carta>> grupos) {		
		 Log.d("Conquian", "INICIO acomodarYunque");
		//Levantar las cartas posibles agregadas en las filas
		 fila1.levantarCartas();
		 fila2.levantarCartas();
		 fila3.levantarCartas();
		
		int s=grupos.size();
		for(int i=0;i<s;i++){
			List<Carta> grupo=grupos.get(i);
			if(grupo.size()==9){
				bajarCartas(grupo.subList(0,  3));
				bajarCartas(grupo.subList(3,  6));
				bajarCartas(grupo.subList(6, 9));
			}else if(grupo.size()==6){
				bajarCartas(grupo.subList(0, 3));
				bajarCartas(grupo.subList(3, 6));
			}else{
				bajarCartas(grupo);
			}	
			
		}
		
		 Log.d("Conquian", "FIN acomodarYunque");
		
	}

	/**
	 * Este metodo se encarga de bajar las cartas posibles a trampa determinando el tipo de grupo
	 */
	public void bajarCartas(List<Carta> cartas) {
		try {
			Carta c1 = cartas.get(0);
			Carta c2 = cartas.get(1);
			String tipoGrupo = (c1.palo.equals(c2.palo)) ? "palo" : "numero";

			UtilsConquian.ordenar(cartas);

			int numeroCartas = cartas.size();

			Fila fila = obtenerFila(numeroCartas, tipoGrupo);
			if (fila == null) {
				// No free row fits the group (six cards, or five with fila3 taken): every group
				// goes down again, this one first, the others without the cards it takes.
				List<List<Carta>> grupos = new ArrayList<List<Carta>>();
				grupos.add(new ArrayList<Carta>(cartas));
				for (Fila f : new Fila[]{fila3, fila2, fila1}) {
					List<Carta> grupo = f.obtenerCartas();
					grupo.removeAll(cartas);
					if (!grupo.isEmpty()) grupos.add(grupo);
				}
				acomodarYunque(grupos);
				return;
			}
			Log.d("Conquian", "tamanioFila: " + fila.tamanio);
			int posAuxCajon = fila.obtenerPosPerCajon(numeroCartas);

			for (Carta carta : cartas) {
				// Each card leaves its old box before it takes the next box, starting at
				// obtenerPosPerCajon.
				if (carta.cajonActual != null) carta.cajonActual.limpiar();
				fila.cajones[posAuxCajon].agregarCarta(carta);
				posAuxCajon++;
			}

		} catch (Exception e) {
			Log.e("Conquian", "mensaje de la excepcion ->"+e.getMessage());
			e.printStackTrace();

		}

	}
	
	/**
	 * Este metodo determina en que fila se debe de bajar segun el numero de carta y el tipo de 
	 * grupo a bajar
	 * 
	 * @param numeroCartas
	 * @param tipoDeGrupo
	 * @return Una Fila
	 */
	private Fila obtenerFila(int numeroCartas, String tipoDeGrupo) {
		Log.d("Conquian", "INICIO obtenerFila");
		Log.d("Conquian", "NUMcARTAS: "+numeroCartas+" ... tipodeGrupo: "+tipoDeGrupo);
		switch (numeroCartas) {
		case 3:
			if ("palo".equals(tipoDeGrupo)) {
				if (fila3.estaVacia()) return fila3;
				else if (fila2.estaVacia()) return fila2;
				else if (fila1.estaVacia()) return fila1;
			} else {
				if (fila2.estaVacia()) return fila2;
				else if (fila3.estaVacia()) return fila3;
				else if (fila1.estaVacia()) return fila1;
			}
			break;
		case 4:
			if (fila2.estaVacia()) return fila2;
			else if (fila3.estaVacia()) return fila3;
			break;
		case 5:
			// If fila3 is occupied, this falls into default and returns null.
			if (fila3.estaVacia()) return fila3;

		default:
			break;
		}
		Log.e("Conquian", "LA FILA SERA DEVUELTA NULA");
		return null;
	}
	
	public void limpiar() {
		fila1.limpiar();
		fila2.limpiar();
		fila3.limpiar();
	}
	
	public void asignarGrupo(String grupo){
		fila1.asignarGrupo(grupo);
		fila2.asignarGrupo(grupo);
		fila3.asignarGrupo(grupo);
	}
	
	public void agregarFuncionalidad(String identificador){
		fila1.agregarFuncionalidad(identificador);
		fila2.agregarFuncionalidad(identificador);
		fila3.agregarFuncionalidad(identificador);
	}
	
	/**
	 * The same mapping as the List form.
	 */
	public void relacionarCajones(Cajon[] c){
		relacionarCajones(Arrays.asList(c));
	}

	/**
	 * Returns the first row, checked in order 1, 2, 3, that accepts the card, or null if none
	 * does.
	 */
	public Fila obtenerFilaQuiebre(Carta c) {
		return  (sePuedeQuebrar(fila1, c))?fila1:
				(sePuedeQuebrar(fila2, c))?fila2:
					(sePuedeQuebrar(fila3, c))?fila3:null;
	}
	
	/**
	 * The row needs at least three cards, and the card must pair with at least two of them.
	 */
	private boolean sePuedeQuebrar(Fila fila,Carta carta){
		List<Carta> cartasFila = fila.obtenerCartas();
		if(cartasFila.size()>=3){
			int cartasPareja=0;
			for(Carta cartaFila:cartasFila)if(UtilsConquian.hacenPareja(carta, cartaFila))cartasPareja++;
			if(cartasPareja>=2)return true;
		}
		return false;
	}

	/**
	 * Rows that return null are skipped, so the result is never null.
	 */
	public List<Carta> obtenerCartasFlotantes() {
		List<Carta> cartasFlotantes=new ArrayList<Carta>();
		List<Carta> lcff1=fila1.obtenerCartasFlotantes();
		if(lcff1!=null)cartasFlotantes.addAll(lcff1);
		List<Carta> lcff2=fila2.obtenerCartasFlotantes();
		if(lcff2!=null)cartasFlotantes.addAll(lcff2);
		List<Carta> lcff3=fila3.obtenerCartasFlotantes();
		if(lcff3!=null)cartasFlotantes.addAll(lcff3);
		return cartasFlotantes;
	}

	/**
	 * List index mapping: 0..3 go to fila2, 4..8 go to fila3, 9..11 go to fila1. The list needs at
	 * least 12 boxes.
	 */
	public void relacionarCajones(List<Cajon> cajones) {
		int i;
		for( i=0; i< 3; i++){
			fila1.cajones[i]=cajones.get(i+9);
		}
		for( i=0; i< 4; i++){
			fila2.cajones[i]=cajones.get(i);
		}
		for( i=0; i< 5; i++){
			fila3.cajones[i]=cajones.get(i+4);
			
		}
		
	}

	public Fila getFila1() {
		return fila1;
	}

	public Fila getFila2() {
		return fila2;
	}

	public Fila getFila3() {
		return fila3;
	}

}
