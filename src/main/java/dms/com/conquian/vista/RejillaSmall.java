package dms.com.conquian.vista;

import android.util.Log;

import dms.com.conquian.Cajon;
import dms.com.conquian.Carta;
import dms.com.conquian.Fila;
import dms.com.conquian.UtilsConquian;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A single row, Fila(4), holds every group. Group boundaries are inferred from adjacent cards, not
 * from separate rows.
 */
public class RejillaSmall implements IRejilla{
	
	Fila fila1=new Fila(4);
	/**
	 * A row with no slots, handed out as fila2 and fila3.
	 */
	Fila filaVacia=new Fila(0);
	
	
	@Override
	public HashMap<String, Object> obtenerEstatus() {
		HashMap<String, Object> respuesta=new HashMap<String, Object>();
		Boolean bienFormada=true;
		String mensajeMalFormada="";
		Integer numCartas=0;
		
		List<Carta> cartasBajadas=fila1.obtenerCartas();		
		numCartas=cartasBajadas.size();
		// An empty row skips grouping, because obtenerGrupos reads the last element of the list.
		if(numCartas>0){
			//obtenemos su grupos a verificar
			List<List<Carta>> grupos =obtenerGrupos(cartasBajadas);
			
			//validar cada uno de los grupos formados si estan bien
			Log.v("_debug", "numero de grupos ->"+grupos.size());
			for(List<Carta> grupo:grupos){
				Log.v("_debug", "------------------ inicio grupo RRRRRRRRRRRRRRRRRRRRRRR");
				for(Carta carta:grupo){
					Log.v("_debug", carta.obtenerNombre());
				}
				
				
				if(!calificar(grupo)){
					bienFormada=false;
					Log.v("debug_","las cartas bajadas no son grupos correctos");
					// The message is appended once per bad group, with no separator.
					mensajeMalFormada+="las cartas bajadas no son grupos correctos";
				}
			}
		}
		respuesta.put("bienFormada", bienFormada);
		respuesta.put("numeroCartas", numCartas);
		respuesta.put("mensajeMalFormada", mensajeMalFormada);
		
		return respuesta;
	}

	/**
	 * Scans left to right. A card that pairs with the previous one extends the current group, and
	 * a card that does not starts a new group. The last card is always appended to the current
	 * group without a pairing check. A single card never reaches the last-card branch, so it is
	 * added as a group of its own after the scan.
	 */
	private List<List<Carta>> obtenerGrupos(List<Carta> cartasBajadas){
		List<List<Carta>> grupos=new ArrayList<List<Carta>>();
		//los grupos siempre se forman tomando en cuenta las parejas, si ya se forma un trio se 
		//debe de tomar en cuenta solo 2 cartas de las restantes para formar uno nuevo
		
		//se debe de obtener un contador de las cartas recorridas por medio del for
		int i=0;
		Carta cartaAnt=null;
		List<Carta> grupoAux=null;
		Carta ultimaCarta=cartasBajadas.get(cartasBajadas.size()-1);
		Log.v("_debug", "ultimaCarta ->"+ultimaCarta.obtenerNombre());
		for(Carta cartaActual:cartasBajadas){
			Log.v("_debug", "ITERACION  ... -> "+i+"--------------------------------");
			Log.v("_debug", "cartaActual ->"+cartaActual.obtenerNombre());
			Log.v("_debug", "cartaAnterior ->"+((cartaAnt!=null)?cartaAnt.obtenerNombre():"NULA"));
			i++;
			
			if(cartaAnt==null){
				cartaAnt=cartaActual; 
				grupoAux=new ArrayList<Carta>(); 
				grupoAux.add(cartaAnt);
			}else{
				// Identity comparison: only the exact Carta object at the end of the list closes
				// the final group.
				if(cartaActual==ultimaCarta){
					Log.v("_debug", "SI ES LA ULTIMA CARTA ->"+ultimaCarta.obtenerNombre());
					grupoAux.add(cartaActual);
					grupos.add(grupoAux);
				}else{
					if(UtilsConquian.hacenPareja(cartaAnt, cartaActual)){
						if(definAccion(grupoAux, cartaActual)==1){
							grupoAux.add(cartaActual);
						}else{
							// Example: group [a,b,c,d], and e pairs with d but not with c. The
							// result is [a,b,c] stored, and [d,e] becomes the new group. A group
							// of three stays whole, and e alone starts the new group.
							Carta cartaSacada=grupoAux.size()>3?grupoAux.remove(grupoAux.size()-1):null;
							//se agrega el grupo a la lista de grupos
							grupos.add(grupoAux);	
							//se debe de inicializar el nuevo grupo y agregar en el las cartas
							grupoAux=new ArrayList<Carta>(); 
							if(cartaSacada!=null)grupoAux.add(cartaSacada);
							grupoAux.add(cartaActual);
						}
					}else{
						//se agrega el grupo a la lista de grupos
						grupos.add(grupoAux);	
						//se debe de inicializar el nuevo grupo y agregar en el las cartas
						grupoAux=new ArrayList<Carta>(); 
						grupoAux.add(cartaActual);
					}
				}
				
				cartaAnt=cartaActual;
			}
		}
		if(grupos.isEmpty())grupos.add(grupoAux);
		
		return grupos;
	}
	
	/**
	 * Este metodo se encarga de definir cual es la accion a tomar ya sea incluir la nueva carta 
	 * a nuestro grupo actual o bien se debe de crear un nuevo grupo donde solo se incluyen 2 cartas,
	 * 
	 * 1: significa que se debe incluir la carta en grupo actual
	 * 2: significa que se debe incluir la carta en un nuevo grupo donde se incluyen esta y la ultima
	 * (the last one moves only out of a group of more than three cards)
	 * 
	 * @param grupo
	 * @param carta
	 * @return int
	 */
	public int definAccion(List<Carta> grupo,Carta carta){
		int i=1;
		if(grupo.size()>=3){
			Carta penultimaCarta=grupo.get(grupo.size()-2);
			if(!UtilsConquian.hacenPareja(carta, penultimaCarta))i=2;
		}
		return i;
	}
	
	
	
	@Override
	public List<Carta> obtenerCartas() {
		List<Carta> cartas = new ArrayList<Carta>();
		cartas.addAll(fila1.obtenerCartas());
		return cartas;
	}

	/**
	 * Always null, so this grid never offers a row for a break.
	 */
	@Override
	public Fila obtenerFilaQuiebre(Carta c) {
		return null;
	}

	@Override
	public List<Carta> obtenerCartasFlotantes() {
		List<Carta> cartasFlotantes=new ArrayList<Carta>();
		List<Carta> cartasBajadas=fila1.obtenerCartas();
		// The row holds several groups, so Fila's rule is applied to each group, not to the row.
		if(cartasBajadas.size()>0){
			for(List<Carta> grupo:obtenerGrupos(cartasBajadas)){
				List<Carta> lcff1=Fila.obtenerCartasFlotantes(grupo);
				if(lcff1!=null)cartasFlotantes.addAll(lcff1);
			}
		}
		return cartasFlotantes;
	}

	@Override
	public void relacionarCajones(List<Cajon> cajones) {
		//uno a uno los cajones de la pantalla los asociamos a cada uno de los cajones de la fila
		for(int i=0;i<cajones.size();i++){
			fila1.cajones[i]=cajones.get(i);
		}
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
			case 5:
			case 6:
			case 7:
			case 8:
			case 9: resultado=UtilsConquian.calificarGrupoGrande(conjuntoBajable); break;
			default:	break;
		}
		return resultado;
	}
	
	

	public void reacomodarCartas() {
		fila1.rePopular();
	}
	
	public int contarCartas() {
		int numeroCartas=fila1.contarCartas();
		return numeroCartas;
	}
	
	public void inhabilitar() {
		fila1.inhabilitar();
	}
	
	public int contarCartasFila(Cajon[] fila){
		int numCartasFila=0;
		for(int i=0;i<fila.length;i++){
			if(fila[i].carta!=null) numCartasFila++;
		}
		return numCartasFila;
	}

	@Override
	public void acomodarQuiebre(Carta quiebre,Fila fila) {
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
			 * reacomodan segun el numero de cartas
			 */
			
			
			switch (numCartas) {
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
				
			
			}
		}
	}


	@Override
	public void acomodarYunque(List<List<Carta>> grupos) {		
		System.out.println("INICIO acomodarYunque");
		//Levantar las cartas posibles agregadas en las filas
		fila1.levantarCartas();
		int s=grupos.size();
		for(int i=0;i<s;i++){
			List<Carta> grupo=grupos.get(i);
			bajarCartas(grupo);				
		}
		System.out.println("FIN acomodarYunque");
		
	}
	
	/**
	 * Este metodo se encarga de bajar las cartas posibles a trampa a partir del primer cajon vacio,
	 * once the cards are taken from their slots and the row's gaps are closed.
	 */
	@Override
	public void bajarCartas(List<Carta> cartas){
		try{
			Carta c1 = cartas.get(0);
			Carta c2 = cartas.get(1);
			String tipoGrupo = (c1.palo.equals(c2.palo))?"palo":"numero";
			
			UtilsConquian.ordenar(cartas);
			
			int numeroCartas = cartas.size();
			
			System.out.println("tamanioFila: "+fila1.tamanio);
			for(Carta carta:cartas){
				if(carta.cajonActual != null) carta.cajonActual.limpiar();
			}
			reacomodarCartas();
			int posPerCajonVacio = obtenerPrimerCajonVacio();
			
			for(Carta carta:cartas){
				fila1.cajones[posPerCajonVacio].agregarCarta(carta);
				posPerCajonVacio++;
			}
		}catch(Exception e){
			System.err.println("Mensaje error ->"+e.getMessage());
			e.printStackTrace();
		}	
	
	}
	
	/**
	 * Returns -1 when every box up to tamanio holds a card.
	 */
	private int obtenerPrimerCajonVacio(){
		for(int i=0;i<fila1.tamanio;i++){
			if(fila1.cajones[i].carta==null)return i;
		}
		return -1;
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
		System.out.println("INICIO obtenerFila");
		System.out.println("NUMcARTAS: "+numeroCartas+" ... tipodeGrupo: "+tipoDeGrupo);
		switch (numeroCartas) {
			case 3:
				if ("palo".equals(tipoDeGrupo)) {
					
				} else {
					
				}
			break;
			
		}
		System.out.println("LA FILA SERA DEVUELTA NULA");
		return fila1;
	}
	
	public void limpiar() {
		fila1.limpiar();
	}
	
	@Override
	public void asignarGrupo(String grupo){
		fila1.asignarGrupo(grupo);
	}
	
	public void agregarFuncionalidad(String identificador){
		fila1.agregarFuncionalidad(identificador);
	}

	@Override
	public void relacionarCajones(Cajon[] c) {
		
	}

	@Override
	public Fila getFila1() {
		return fila1;
	}

	/**
	 * Only one row exists here; getFila2 and getFila3 return a row with no slots, so saving and
	 * restoring them keeps nothing and the one row goes through the keys of fila1.
	 */
	@Override
	public Fila getFila2() {
		return filaVacia;
	}

	@Override
	public Fila getFila3() {
		return filaVacia;
	}

	

		

}
