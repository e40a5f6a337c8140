/*
 * Saves the current game to storage as comma-separated card id strings under named keys, and later
 * rebuilds the game and the screen from them. persistir writes the virtual player's hand, the
 * player's eight hand boxes, the played and pending cards, the card in play and each grid row of
 * both players. reflejarEstatusPersistido reads the betting figures into a new Set, then calls
 * inicializarJuego to rebuild the Juego lists. Only in the JUGANDO, POR_INICIAR_JUEGO or
 * QUIEBRE_A_JUGADOR states does it then refill MainActivity's static boxes, so those views must
 * already exist. Writer and reader must use the same key for each row.
 */
package dms.com.conquian;

import android.util.Log;
import android.view.View;

import dms.com.conquian.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManejarPersistenciaAppService {

	public static void persistir() {
		Log.v("Conquian", "INICIO ManejarPersistenciaAppService.persistir");
		
		// The virtual player's hand is stored in whatever format UtilsConquian.obtenerStrIds
		// produces; inicializarJuego reads it back through obtenerListaCartas.
		UtilsArchivo.escribir(Conquian.context, "cartasJugadorVirtual", UtilsConquian.obtenerStrIds(Conquian.juego.cartasJugadorVirtual));

		StringBuilder sbCartasJugador = new StringBuilder();
		// A comma follows each of the first seven entries, so eight boxes give eight fields with
		// no trailing comma, e.g. "5,null,12,3,null,null,7,9".
		int iCJ = 0;
		for(Cajon cJug : MainActivity.cajonesJugador) {
		    // An empty box is written as "null" rather than skipped, so field i stays paired with
		    // box i when reflejarEstatusPersistido refills the hand.
		    if(cJug.carta != null) {
                sbCartasJugador.append(cJug.carta.id);
            } else {
		        sbCartasJugador.append("null");
            }
			if (++iCJ < 8) {
				sbCartasJugador.append(",");
			}
		}
		Log.v("Conquian", "cartasJugador ->" + sbCartasJugador.toString());
		UtilsArchivo.escribir(Conquian.context, "cartasJugador", sbCartasJugador.toString());
		
		UtilsArchivo.escribir(Conquian.context, "cartasJugadas", UtilsConquian.obtenerStrIds(Conquian.juego.cartasJugadas));
		UtilsArchivo.escribir(Conquian.context, "cartasPorJugar", UtilsConquian.obtenerStrIds(Conquian.juego.getCartasPorJugar()));
		
		// No card in play is stored as the literal "null", which the restore checks before looking
		// up a card.
		if(Conquian.juego.cartaEnJuego != null) {
			UtilsArchivo.escribir(Conquian.context, "cartaEnJuego", String.valueOf(Conquian.juego.cartaEnJuego.id));
		}else {
			UtilsArchivo.escribir(Conquian.context, "cartaEnJuego", "null");
		}
		
		// Row-to-key pairing is fila2→cbjvg1, fila3→cbjvg2, fila1→cbjvg3, and the same pattern for
		// the player's grid; reflejarEstatusPersistido reads them back with this exact pairing.
		String idsCBM4 = convertirAString(MainActivity.rejillaJugadorVirtual.getFila2().cajones);
		UtilsArchivo.escribir(Conquian.context, "cbjvg1", idsCBM4);
		
		String idsCBM5 = convertirAString(MainActivity.rejillaJugadorVirtual.getFila3().cajones);
		UtilsArchivo.escribir(Conquian.context, "cbjvg2", idsCBM5);
		
		String idsCBM3 = convertirAString(MainActivity.rejillaJugadorVirtual.getFila1().cajones);
		UtilsArchivo.escribir(Conquian.context, "cbjvg3", idsCBM3);
		
		String idsCBJug4 = convertirAString(MainActivity.rejillaJugador.getFila2().cajones);
		UtilsArchivo.escribir(Conquian.context, "cbjugg1", idsCBJug4);
		
		String idsCBJug5 = convertirAString(MainActivity.rejillaJugador.getFila3().cajones);
		UtilsArchivo.escribir(Conquian.context, "cbjugg2", idsCBJug5);
		
		String idsCBJug3 = convertirAString(MainActivity.rejillaJugador.getFila1().cajones);
		UtilsArchivo.escribir(Conquian.context, "cbjugg3", idsCBJug3);
		
		UtilsArchivo.escribirEnLogContenidoArchivo(Conquian.context);
	}
	
	/**
	 * Appends each box's card id, or "null" for an empty box, followed by a comma, then drops the
	 * final comma: boxes [3, empty, 7] give "3,null,7,", which becomes "3,null,7". An empty array
	 * returns "" because the trim is skipped when the length is 0.
	 */
	private static String convertirAString(Cajon[] cajones) {
		StringBuilder sb = new StringBuilder();
		for(Cajon cajon: cajones) {
		    if(cajon.carta != null) {
                sb.append(cajon.carta.id);
            }else {
		        sb.append("null");
            }
			sb.append(",");
		}
		if(sb.length() > 0) {
			sb = new StringBuilder(sb.substring(0, sb.length()-1));
		}
		
		return sb.toString();
	}
	
	/**
	 * Restores a saved session. The betting Set is built first, then the Juego lists, then the
	 * on-screen boxes, which depend on the restored status.
	 */
	public static void reflejarEstatusPersistido() {
		Log.v("Conquian", "INICIO ManejarPersistenciaAppService.reflejarEstatusPersistido");
		
		//obtener el nombre de usuario
		
		Conquian.nombreJugador = (String) UtilsArchivo.leer(Conquian.context, "user").get("valor");
		
		// Each Set setter also writes its value back to storage, so loading rewrites the same keys
		// with the parsed values.
		Set set= new Set();
		
		String puntosInicialesStr = (String)
			UtilsArchivo.leer(Conquian.context, "puntos Totales ApostadosXJugadorSet").get("valor");
		String puntosXJuegoStr = (String)
			UtilsArchivo.leer(Conquian.context, "puntos apostados por cada jugador en un juego normal").get("valor");
		String numeroDeJuegoActualStr = (String)     
			UtilsArchivo.leer(Conquian.context, "numero de juego en el set actual").get("valor");
		String puntosJuegoActualStr = (String)
			UtilsArchivo.leer(Conquian.context, "puntos apostados en el juego actual").get("valor");
		String puntosJugadorStr = (String)
		    UtilsArchivo.leer(Conquian.context, "puntos en la banca para este Set del jugador").get("valor");
		
		// These three parses have no fallback, so non-numeric text here throws
		// NumberFormatException out of this method.
		set.setPuntosIniciales(Integer.parseInt(puntosInicialesStr));
		set.setPuntosXJuego(Integer.parseInt(puntosXJuegoStr));
		set.setContJuegos(Integer.parseInt(numeroDeJuegoActualStr));
		Integer puntosJuegoActual; 
		
		// If the current bet is not a number, the per-game bet is used instead and the stored key
		// is overwritten with that text.
		try {
            puntosJuegoActual = Integer.parseInt(puntosJuegoActualStr);
        }catch(NumberFormatException ex) {
		    puntosJuegoActual = set.getPuntosXJuego();
            //Si se entro en este bloque los puntos apostados no eran correctos se arreglo ese campo
            UtilsArchivo.escribir(Conquian.context, "puntos apostados en el juego actual", puntosXJuegoStr);
		    Log.e("Conquian", "Error al convertir puntos apostados en juego actual; la cadena es ->"+puntosJuegoActualStr+"<-");
        }

		set.setPuntosJuegoActual(puntosJuegoActual);
		
		Integer puntosJugadorBanca_set= 0;
		try {
		    puntosJugadorBanca_set = Integer.parseInt(puntosJugadorStr);
        }catch(NumberFormatException ex) {
		    Log.e("Conquian", "Error al convertir puntos que tiene el jugador en el set actual; la cadena es ->"+puntosJugadorStr+"<-");
		    // A fallback balance is the set's starting points minus the current bet, e.g. 100 − 10
		    // = 90. It is written to storage here and again by setPuntosJugador.
		    puntosJugadorBanca_set = set.getPuntosIniciales() - set.getPuntosJuegoActual();
		    UtilsArchivo.escribir(Conquian.context, "puntos en la banca para este Set del jugador", puntosJugadorBanca_set.toString());
        }

		set.setPuntosJugador(puntosJugadorBanca_set);
		
		Conquian.setActual = set;
		
		//reflejar juego
		inicializarJuego();
		
		Log.d("Conquian", "ManejarPersistenciaAppService.reflejarEstatusPersistido Conquian.getEstatusConquian() ->"+Conquian.getEstatusConquian());
		
		// In any other status the Juego is still rebuilt, but the boxes keep whatever they already
		// show.
		if(		Conquian.getEstatusConquian() == Constantes.EstatusConquian.JUGANDO || 
				Conquian.getEstatusConquian() == Constantes.EstatusConquian.POR_INICIAR_JUEGO ||
				Conquian.getEstatusConquian() == Constantes.EstatusConquian.QUIEBRE_A_JUGADOR) {
			//carta en juego
			String idCartaEnJuego = (String) UtilsArchivo.leer(Conquian.context, "cartaEnJuego").get("valor");
			
			Log.d("Conquian", "ManejarPersistenciaAppService idCartaEnJuego ->"+idCartaEnJuego);
			
			// Both "null" and an empty string mean no card, so the box is cleared instead of
			// parsed.
			if (!"null".equals(idCartaEnJuego) && !"".equals(idCartaEnJuego)) {
				Log.d("Conquian", "MainActivity.cajonCartaEnJuego ->"+MainActivity.cajonCartaEnJuego);
				MainActivity.cajonCartaEnJuego.agregarCarta(
						BuscadorCartasConstantes.obtenerCartaXId(Integer.parseInt(idCartaEnJuego)));
			}else {
			    MainActivity.cajonCartaEnJuego.limpiar();
            }
			
			//cartas Jugador
			Map<String, Object> respLeerCartJugador = UtilsArchivo.leer(Conquian.context, "cartasJugador");
			String idsCartasJugadorS = (String) respLeerCartJugador.get("valor");

			int idCartaJugador;
			// Field i goes to cajonesJugador.get(i), so the string must not hold more fields than
			// there are hand boxes. Because split drops trailing empty strings, any boxes past the
			// last field are left untouched.
			String[] idsCartasJugadorAS = idsCartasJugadorS.split(",");					
			for(int i=0; i<idsCartasJugadorAS.length;i++) {
				if( !"null".equals(idsCartasJugadorAS[i]) && !"".equals(idsCartasJugadorAS[i])) {
					idCartaJugador = Integer.parseInt(idsCartasJugadorAS[i]);
					MainActivity.cajonesJugador.get(i).agregarCarta(
							BuscadorCartasConstantes.obtenerCartaXId(idCartaJugador));						
				}else {
					Log.d("Conquian", "el ID de la carta no es valido ->"+idsCartasJugadorAS[i]+"<-; el valor de i ->"+i);
					MainActivity.cajonesJugador.get(i).limpiar();
				}
			}

			// The message is set only when the label exists, so the restore also works before that
			// view is bound.
			if(Conquian.getEstatusConquian() == Constantes.EstatusConquian.QUIEBRE_A_JUGADOR) {
				if(MainActivity.lblEstatusJuego != null) {
					MainActivity.lblEstatusJuego.setVisibility(View.VISIBLE);
					MainActivity.lblEstatusJuego.setText("La maquina lo ha quebrado, esperando que juegue!");
				}
			}
			
			//cartas jugador L
			String idsCBJL4 = (String) UtilsArchivo.leer(Conquian.context, "cbjugg1").get("valor");
			Log.v("Conquian", "idsCBJL4 -->"+idsCBJL4+"<--");
			// The player's grid is read with the key pairing persistir used: cbjugg1→fila2,
			// cbjugg2→fila3, cbjugg3→fila1.
			actualizarCajones(MainActivity.rejillaJugador.getFila2().cajones, idsCBJL4);
			
			String idsCBJL5 = (String) UtilsArchivo.leer(Conquian.context, "cbjugg2").get("valor");
			Log.v("Conquian", "idsCBJL5 -->"+idsCBJL5+"<--");
			actualizarCajones(MainActivity.rejillaJugador.getFila3().cajones, idsCBJL5);
			
			String idsCBJL3 = (String) UtilsArchivo.leer(Conquian.context, "cbjugg3").get("valor");
			Log.v("Conquian", "idsCBJL3 -->"+idsCBJL3+"<--");
			actualizarCajones(MainActivity.rejillaJugador.getFila1().cajones, idsCBJL3);
			
			
			//cartas jugador V
			String idsCBJVL4 = (String) UtilsArchivo.leer(Conquian.context, "cbjvg1").get("valor");
			Log.v("Conquian", "idsCBJVL4 -->"+idsCBJVL4+"<--");
			actualizarCajones(MainActivity.rejillaJugadorVirtual.getFila2().cajones, idsCBJVL4);
			
			String idsCBJVL5 = (String) UtilsArchivo.leer(Conquian.context, "cbjvg2").get("valor");
			Log.v("Conquian", "idsCBJVL5 -->"+idsCBJVL5+"<--");
			actualizarCajones(MainActivity.rejillaJugadorVirtual.getFila3().cajones, idsCBJVL5);
			
			String idsCBJVL3 = (String) UtilsArchivo.leer(Conquian.context, "cbjvg3").get("valor");
			Log.v("Conquian", "idsCBJVL3 -->"+idsCBJVL3+"<--");
			actualizarCajones(MainActivity.rejillaJugadorVirtual.getFila1().cajones, idsCBJVL3);
			
		}
	}
	
	/**
	 * Walks the boxes in order and uses field i for box i, setting the card or clearing the box
	 * for "null" or "". Extra fields are ignored. If there are fewer fields than boxes, the
	 * ArrayIndexOutOfBoundsException is caught and logged: earlier boxes are already updated and
	 * later ones stay as they were. An empty string splits to [""], which clears the first box.
	 */
	private static void actualizarCajones(Cajon[] cajones, String idsCartas) {
		try {
			String[] idsCartasJugadorAS = idsCartas.split(",");	
			int i=0;
			for(Cajon cajon: cajones) {
				String idCarta = idsCartasJugadorAS[i];
				if(!"null".equals(idCarta) && !"".equals(idCarta)) {
					int idCartaInt = Integer.parseInt(idCarta);
					cajon.agregarCarta(BuscadorCartasConstantes.obtenerCartaXId(idCartaInt));
				}else {
					cajon.limpiar();
				}
	
					i++;
			}
		}catch(ArrayIndexOutOfBoundsException exInOut) {
			Log.e("Conquian", "los ids de las cartas no coniciden con los cajones ->"+exInOut.getMessage());
		}
	}
	
	/**
	 * Drops "null" and empty entries, so the list is compact and slot positions are lost:
	 * "5,null,12" yields two cards.
	 */
	private static List<Carta> obtenerListaCartas(String idsCartas){
		Log.d("Conquian", "INICIO obtenerListaCartas; idsCartas ->"+idsCartas+"<-");
		String[] arrIdsCarta = idsCartas.split(",");

		List<Carta> cartas = new ArrayList<Carta>();
		for(String idCartaStr: arrIdsCarta) {
			if(!"null".equals(idCartaStr) && !"".equals(idCartaStr)) {
				cartas.add(UtilsConquian.obtenerCarta(Integer.parseInt(idCartaStr)));
			}
		}
		
		return cartas;
	}
	
	/**
	 * Replaces Conquian.juego with a new Juego and fills its four card lists from storage. It then
	 * points the JugadorVirtual singleton at the new game so the virtual player does not keep
	 * acting on the old one.
	 */
	public static void inicializarJuego() {
		
        Conquian.juego = new Juego();
		//Leer Cartas Jugador
		String idsCartasJugador = (String) UtilsArchivo.leer(Conquian.context, "cartasJugador").get("valor");
		// The player's hand was saved from boxes with "null" placeholders; here those placeholders
		// are dropped and only the real cards are kept.
		Conquian.juego.cartasJugador = obtenerListaCartas(idsCartasJugador);
		
		//Leer Cartas Jugador Virtual
		String idsCartasJugadorVirtual = (String) UtilsArchivo.leer(Conquian.context, "cartasJugadorVirtual").get("valor");
		Conquian.juego.cartasJugadorVirtual = obtenerListaCartas(idsCartasJugadorVirtual);
		
		//Leer Cartas Por Jugar 
		String idsCartasPorJugar = (String) UtilsArchivo.leer(Conquian.context, "cartasPorJugar").get("valor");
		Conquian.juego.setCartasPorJugar(obtenerListaCartas(idsCartasPorJugar));
		
		//Leer Cartas Jugadas
		String idsCartasJugadas = (String) UtilsArchivo.leer(Conquian.context, "cartasJugadas").get("valor");
		Conquian.juego.cartasJugadas = obtenerListaCartas(idsCartasJugadas);
		
		JugadorVirtual jv = JugadorVirtual.getInstance();
		jv.juego = Conquian.juego;
	}
	
}
