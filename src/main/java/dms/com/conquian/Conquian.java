/*
 * Runs a Conquian card game between the user and a virtual player, with all shared state held in
 * static fields and the MainActivity widgets. inicializarSet creates the Set's point totals and
 * calls inicializarJuego, which shuffles baraja, builds a Juego and opens the card-exchange
 * screen. continuarJuego is then called by the start button, the play button or the virtual
 * player, and hands the turn on through ponerEnJuegoSiguienteCarta, darJuegoJugador and
 * darJuegoMaquina. manejarFinJuego moves the points and shows a dialog that starts the next game
 * or returns to the start screen. context, pantallaActual, jv and baraja must be assigned before a
 * game starts, and each status change is also written through UtilsArchivo.
 */
package dms.com.conquian;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import dms.com.conquian.activity.CambiarActivity;
import dms.com.conquian.activity.IniciarActivity;
import dms.com.conquian.activity.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Conquian {
	
	public static final String IDENT_LOG                = "Conquian";
	
	/**
	 * Replaced by every inicializarJuego; jv.juego is pointed at the same object.
	 */
	public static Juego juego;
	/**
	 * Replaced only by inicializarSet, so point totals carry over from one game to the next within
	 * a set.
	 */
	public static Set setActual;
	public static Cajon cajonSeleccionado = null;
	
	Jugador jugador;
	/**
	 * Must be non-null before inicializarJuego, which assigns jv.juego, and before
	 * darJuegoMaquina.
	 */
	public static JugadorVirtual jv;
	/**
	 * Shuffled in place and reused by every game; revolverBaraja draws positions 0 to 39, so it
	 * needs at least 40 cards.
	 */
	public static List<Carta> baraja = null;
	
	public static Context context;
	/**
	 * Activity used to launch CambiarActivity and IniciarActivity.
	 */
	public static Activity pantallaActual;
	public static Context contextCambiar;
	/**
	 * Context on which the end-of-game and inconsistency dialogs are built.
	 */
	public static Context contextJugar;
	
	String modalidad;
	public static String nombreJugador;

	public static Drawable imagenCajonVacio;
	
	/**
	 * Set by manejarFinJuego: true once the last result closed the set.
	 */
	public static boolean terminoSet;
	
	SimuladorPausa simuladorPausa;
	
	/**
	 * Private so that every change goes through setEstatusConquian, which also writes it to file.
	 */
	private static Constantes.EstatusConquian estatusConquian;

	// metodos ---------------------------------------------

	public static void inicializarSet(Map<String, Object> params){
		Log.v(IDENT_LOG, "INICIO inicializar");
		setEstatusConquian(Constantes.EstatusConquian.CAMBIANDO);
		
		// setDefault must be present, because unboxing a null Boolean throws a
		// NullPointerException; when it is false, totalPuntos and puntosXJuego must also be
		// Integers.
		Boolean setDefault   = (Boolean)params.get("setDefault");
		Log.v("debug_", "setDefault ->"+setDefault+"<-");
		int puntosIniciales  = 60;
		int puntosXJuego     = 15;
		if(!setDefault){
			puntosIniciales  = (int)params.get("totalPuntos");
			puntosXJuego     = (int)params.get("puntosXJuego");
		}
		Log.v(IDENT_LOG, "puntosIniciales ->"+puntosIniciales+"<-");
		Log.v(IDENT_LOG, "puntosXJuego ->"+puntosXJuego+"<-");
		
		setActual = new Set();
		setActual.setPuntosIniciales(puntosIniciales);
		setActual.setPuntosXJuego(puntosXJuego);
		setActual.setContJuegos(1);
		// The pot holds both players' stakes. With the defaults the pot is 15*2 = 30 and the
		// player keeps 60-15 = 45; the machine's points are not stored but derived in
		// manejarFinJuego.
		setActual.setPuntosJuegoActual(puntosXJuego*2);
		setActual.setPuntosJugador(puntosIniciales-puntosXJuego);
		
		inicializarJuego();
	}
	
    public static boolean yaEsta(int[] cartas, int cartaActual){
		boolean yaIntroducida = false;
		// Checks only the first 40 entries, so cartas must have at least 40 elements; it returns
		// on the first match.
		for (int i = 0; i < 40; i++) {
			if(cartas[i] == cartaActual){
				yaIntroducida = true;
				break;
			}
		}
		
		return yaIntroducida;
	}
    
    public static void ponerEnJuegoSiguienteCarta(){
    	String ultimoJugador = "";
    	Cajon cajonCEJ = MainActivity.cajonCartaEnJuego;
    	// Retires the card in play, if any. Its last jugadores entry is the last one who passed on
    	// it, and that side receives the next card.
    	if(cajonCEJ.carta != null){
    		Carta cartaEJD = cajonCEJ.carta;
    		cartaEJD.estatus = "yaJugada";
    		// A retired card is expected to hold at least one entry in jugadores.
    		ultimoJugador = cartaEJD.jugadores.get(cartaEJD.jugadores.size()-1);
    		
    		juego.cartasJugadas.add(cartaEJD);
    	}
    	
    	if(!juego.getCartasPorJugar().isEmpty()){
    		Carta siguienteCarta = juego.getCartasPorJugar().remove(0);
    		
    		// Shows the new head of the draw pile in the preview box, or clears the box when the
    		// pile is now empty; the null checks let this run before the widgets exist.
    		if(MainActivity.cajonCartasPorJugar != null){
    			if (juego.getCartasPorJugar().size() > 0)
    				MainActivity.cajonCartasPorJugar.agregarCarta(juego.getCartasPorJugar().get(0));
    			else
    				MainActivity.cajonCartasPorJugar.limpiar();
    		}
			if (MainActivity.lblContadorCPJ != null)
				MainActivity.lblContadorCPJ.setText(" "+juego.getCartasPorJugar().size()+" ");
			
    		siguienteCarta.estatus = "enJuego";
    		cajonCEJ.agregarCarta(siguienteCarta);
    		juego.cartaEnJuego = siguienteCarta;
    		
    		// Si la carta es para el Jugador:
    		if(ultimoJugador.equals("jugador")){
    			darJuegoJugador("llevas mano para jugar - "+Conquian.juego.cartaEnJuego.obtenerNombre().toUpperCase());
    		}

    		// Si la carta es para la maquina
    		if(ultimoJugador.equals("jugadorVirtual")){
        		darJuegoMaquina();
    		}
    		
    		// existe riesgo de que cartas de inicio sean para la maquina, por eso ojo con esto:
    		if(ultimoJugador.equals("")){
        		darJuegoMaquina();
    		}
    	}
    	else{
    		// An empty draw pile ends the game as a tie (resultado 1).
    		cajonCEJ.agregarCarta(null);
    		String mensaje = "Ya no hay cartas por jugar, el juego ha terminado, es Empate!";
			manejarFinJuego(1,mensaje);
    	}
    		
    }
    
    public static void continuarJuego(String invocador){
    	
    	Log.v(IDENT_LOG, "INICIO continuarJuego");
    	// Re-reads the card from its box, because a move that takes the card empties the box; null
    	// here means the card was taken rather than passed.
    	juego.cartaEnJuego = MainActivity.cajonCartaEnJuego.carta;
    	// Start button: sets up the play screen, puts the first card into play and persists that
    	// position.
    	if(invocador.equals("botonInicio")){
    		MainActivity.adecuarPantallaJugar();
    		setEstatusConquian(Constantes.EstatusConquian.JUGANDO);
    		ponerEnJuegoSiguienteCarta();
    		// Segun el juego empieza poniendo una carta
        	ManejarPersistenciaAppService.persistir();
    	}
    	else if(invocador.equals("botonJuego")){
    		continuarJuegoBotonJuego();
    	}
    	else if(invocador.equals("jugadorVirtual")) {
    		// The machine passed: if the player has not yet been offered this card, the player
    		// gets it; otherwise the next card is turned.
    		if(juego.cartaEnJuego != null){
    			juego.cartaEnJuego.jugadores.add("jugadorVirtual");
    			 
    			if(!juego.cartaEnJuego.fueOfrecidaAJugador("jugador")) {
    				darJuegoJugador(juego.cartaEnJuego.obtenerNombre().toUpperCase());
    			}
    			else{
    				ponerEnJuegoSiguienteCarta();
    			}
    		}
    		else{
        		// notese que para terminar PORFUERZA! el jugador con nueve
        		// cartas bien formadas la maquina puede romper el juego!
        		
        		// En caso de que la maquina no haya completado su juego 
        		// y el jugador ya lo hizo y ha pagado la maquina lo quebrara
        		if(ganoJugadorVirtual()){
        			manejarFinJuego(2,"Gano la maquina");
        		}
        		else{
        			Log.v(IDENT_LOG, "la maquina quebro al jugador");
        			juego.cartaEnJuego = null;
        			darJuegoJugador(Constantes.MSJ_QUIEBRE_A_JUGADOR);
            		setEstatusConquian(Constantes.EstatusConquian.QUIEBRE_A_JUGADOR);
                	ManejarPersistenciaAppService.persistir();
        		}
    		}
		}
    	
		// Runs after every branch, including an unknown invocador, so the laid-down counts out of
		// 9 stay current.
		MainActivity.lblNombreJugadorVirtual.setText("Dispositivo "+ "(cartas bajadas "+MainActivity.rejillaJugadorVirtual.contarCartas()+"/9)");
    	MainActivity.lblNombreJugador.setText(nombreJugador+" "+ "(cartas bajadas "+MainActivity.rejillaJugador.contarCartas()+"/9)");
    }
    
    private static void continuarJuegoBotonJuego(){
		HashMap<String, Object> estatusRejillaJugador = MainActivity.rejillaJugador.obtenerEstatus();
		Boolean bienFormadaRJug = (Boolean)estatusRejillaJugador.get("bienFormada");
		// If either grid is malformed, the dialog reverts to the last persisted state and nothing
		// is advanced.
		if(!bienFormadaRJug){
			Log.i(IDENT_LOG, "La rejilla del Jugador no esta bien formada");
			Log.i(IDENT_LOG, "mensajeMalFormada ->"+estatusRejillaJugador.get("mensajeMalFormada"));
			mostrarMensajeJuegoInconsistente(null);
		}
		else{
			Boolean bienFormadaRJV = (Boolean)MainActivity.rejillaJugadorVirtual.obtenerEstatus().get("bienFormada");
			if(!bienFormadaRJV){
				Log.i(IDENT_LOG, "La rejilla del Jugador Virtual no esta bien formada");
				mostrarMensajeJuegoInconsistente(null);
			}
			else{
				// The player passed: the card goes to the machine if it has not been offered it
				// yet, else the next card is turned; the position is persisted in both cases.
				if(juego.cartaEnJuego != null){
					juego.cartaEnJuego.jugadores.add("jugador");
					 
					if(!juego.cartaEnJuego.fueOfrecidaAJugador("jugadorVirtual")) {
						darJuegoMaquina();
					}
					else{
						ponerEnJuegoSiguienteCarta();
					}
					
					ManejarPersistenciaAppService.persistir();
				}
				else{
					Log.d(IDENT_LOG, "el jugador o gano o quebro");
	        		// notese que para terminar PORFUERZA! el jugador con nueve
	        		// cartas bien formadas la maquina puede romper el juego!
	        		
	        		// En caso de que la maquina no haya completado su juego 
	        		// y el jugador ya lo hizo y ha pagado la maquina lo quebrara
	        		if(MainActivity.rejillaJugador.contarCartas() == 9){
	        			Log.v(IDENT_LOG, "el jugador gano");
	        			manejarFinJuego(0,"Felicidades ha Ganado el Juego!!!");
	        		}
	        		else if(MainActivity.rejillaJugador.contarCartas()
	        				+ UtilsConquian.contarCartas(MainActivity.cajonesJugador) > 8){
	        			Log.v(IDENT_LOG, "el jugador no pago");
	        			mostrarMensajeJuegoInconsistente("Se registran inconsistencias, el jugador tiene mas cartas de las permitidas, es posible que no haya pagado, realice otra vez su jugada");
	        		}
	        		else{
	        			Log.v(IDENT_LOG, "el jugador quebro");
	        			// Otherwise the player broke the machine, which either already has 9 cards
	        			// and wins, or must pay.
	        			if(JugadorVirtual.rejilla.contarCartas() == 9){
	        				manejarFinJuego(2,"Gano la maquina");
	        			}
	        			else{
		        			Conquian.jv.pagar();
	        			}
	        		}
				}
			}
		}
    }
    
    /**
     * Muestra cuadro de dialogo
     */
    private static void mostrarMensajeJuegoInconsistente(String mensaje){
    	
    	String mensajeL = "Existen inconsistencias en el juego, vuelva a realizar su jugada!";
    	// A null mensaje falls back to the generic text.
    	if(mensaje != null)
    		mensajeL = mensaje;
    	
	    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(contextJugar);
	    dlgAlert.setMessage(mensajeL);
	    dlgAlert.setTitle("Conquian");
	    dlgAlert.setPositiveButton("Ok",
	        new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	Log.v(IDENT_LOG, "Click en OK .. Existen inconsistencias en el juego");
	            	
	            	// se vuelve al ultimo estatus persistido del juego
	    			ManejarPersistenciaAppService.reflejarEstatusPersistido();
	            }
	    });
	    // Not cancelable, so OK is the only way out, and it always restores the persisted state.
	    dlgAlert.setCancelable(false);
	    dlgAlert.create().show();
    }
    
    public static boolean ganoJugadorVirtual(){
    	// The machine wins only with exactly 9 cards laid down on its grid.
    	return MainActivity.rejillaJugadorVirtual.contarCartas() == 9;
    }
	
    public static void darJuegoJugador(String mensajeAJugador){
    	if(MainActivity.lblEstatusJuego != null){
    		MainActivity.lblEstatusJuego.setVisibility(View.VISIBLE);
        	MainActivity.lblEstatusJuego.setText(mensajeAJugador);
    	}
    	// Enabling botonJuego is what hands the turn to the player; the label update is skipped if
    	// the label is missing.
    	MainActivity.botonJuego.setEnabled(true);
    }
    
    public static void darJuegoMaquina(){
    	// Disabled first so the player cannot act during the machine's turn; the simulator
    	// receives the label and jv before run() is called.
    	MainActivity.botonJuego.setEnabled(false);
		SimuladorPausa s = new SimuladorPausa();
		s.label = MainActivity.lblEstatusJuego;
		s.jugadorVirtual = jv;
		s.run();
    }
    
    /***
     * Clasifica la jugada segun cuales de las dos cartas estan presentes
     * 
     * @param cartaOrigen
     * @param cartaDestino
     * @return "intrascendente", "carta-null" o "carta-carta"
     **/
    private static String obtenerTipoJugada(Carta cartaOrigen, Carta cartaDestino){
    	String tipoJugada = "";
    	// The two one-sided cases give the same result, so argument order does not matter for
    	// "carta-null".
    	if(cartaOrigen == null && cartaDestino == null)
    		tipoJugada = "intrascendente";
    	else if(cartaOrigen != null && cartaDestino == null)
    		tipoJugada = "carta-null";
    	else if(cartaOrigen == null && cartaDestino != null)
    		tipoJugada = "carta-null";
    	else if(cartaOrigen != null && cartaDestino != null)
    		tipoJugada = "carta-carta";
    	
    	return tipoJugada;
    }
    
    /***
     * Cuando se mueve una carta hacia un cajon nulo se tienen limitaciones respecto a los cajones
     * 
     * @param cajon1 uno de los cajones del movimiento
     * @param cajon2 el otro cajon del movimiento
     * @return 
     **/
    private static boolean movCartaNullValido(Cajon cajon1, Cajon cajon2){
    	boolean esMovValido = false;
    	Cajon cajonOcupado, cajonDesocupado;
    	// If cajon1 holds a card it is the occupied box, else cajon2 is; the move is valid only
    	// when the card leaves neither grid and the empty box is not in the player's hand group.
    	cajonOcupado    = cajon1.carta != null ? cajon1:cajon2;
    	cajonDesocupado = cajonOcupado == cajon1? cajon2:cajon1;
    	
    	if(!cajonOcupado.grupo.equals("rejillaJV") && !cajonOcupado.grupo.equals("rejillaJugador")
    			&& !cajonDesocupado.grupo.equals("cartasJugador"))
    		esMovValido = true;
    	
    	return esMovValido;
    }
    
    /***
     * Cierra el juego, se distribuyen los puntos segun el resultado y el maximo de puntos se 
     * declara como perdedor el set lo termina
     * 
     * @param resultado  = 0 gano el jugador; = 1 empatan; = 2 gana el jugador virtual
     * @param mensaje    mensaje a poner al jugador
     */
	public static void manejarFinJuego(int resultado,String mensaje){
		Log.v(IDENT_LOG, "INICIO manejarFinJuego");
		// The game count rises for every result.
		setActual.setContJuegos(setActual.getContJuegos()+1);
		boolean maquinapuedeJugarOtro = false,jugadorPuedeJugarOtro = false;
		// The set always holds 2*puntosIniciales in total, so the machine's points are whatever
		// the player and the pot do not hold. After the first deal with defaults: 120-45-30 = 45.
		int puntosJV =  setActual.getPuntosIniciales() * 2 - setActual.getPuntosJugador() - setActual.getPuntosJuegoActual();

		// Both flags use totals taken before any update, i.e. whether each side can stake
		// puntosXJuego for another game.
		maquinapuedeJugarOtro  = puntosJV               >= setActual.getPuntosXJuego() ? true:false;
		jugadorPuedeJugarOtro  = setActual.getPuntosJugador() >= setActual.getPuntosXJuego() ? true:false;
		
		// resultado = 0 gano el jugador; = 1 empatan; = 2 gana el jugador virtual
		if(resultado == 0){
			if(maquinapuedeJugarOtro){
				// The player wins: they collect the pot and stake again, e.g. 45+30-15 = 60, and
				// the pot restarts at 30. The machine's stake comes out of its derived total
				// (120-60-30 = 30).
				setActual.setPuntosJugador(setActual.getPuntosJugador()+setActual.getPuntosJuegoActual()-setActual.getPuntosXJuego());
				setActual.setPuntosJuegoActual(setActual.getPuntosXJuego()*2);
				mostrarMensaje(mensaje, contextJugar,1);
				terminoSet = false;
			}
			else{ // el jugador gano el set
				mostrarMensaje("FELICIDADES GANO EL SET!!!!!!!", contextJugar,2);
				terminoSet = true;
				
				// The machine cannot stake again, so the player wins the set and puntosIniciales
				// is added to the saved score.
				UtilsArchivo.actualizarPuntos(contextJugar,setActual.getPuntosIniciales());
				cerrarSetArchivo();
			}
		}
		else if(resultado == 1){
			if(maquinapuedeJugarOtro){
				if(jugadorPuedeJugarOtro){
					// A tie with both able to stake: the pot carries over and grows, e.g. player
					// 45-15 = 30, pot 30+30 = 60, machine 120-30-60 = 30.
					setActual.setPuntosJugador(setActual.getPuntosJugador()-setActual.getPuntosXJuego());
					setActual.setPuntosJuegoActual(setActual.getPuntosJuegoActual()+setActual.getPuntosXJuego()*2);
					mostrarMensaje(mensaje, contextJugar,1);
					terminoSet = false;
				}
				else{
					UtilsArchivo.actualizarPuntos(contextJugar,setActual.getPuntosIniciales()*-1);
					mostrarMensaje("El juego se empató pero usted no tiene mas puntos para poner en el siguiente juego, usted pierde el Set!", contextJugar,2);
					terminoSet = true;
					
					cerrarSetArchivo();
				}
			}
			else{
				if(jugadorPuedeJugarOtro){ // el jugador gano el set
					UtilsArchivo.actualizarPuntos(contextJugar,setActual.getPuntosIniciales());
					mostrarMensaje("FELICIDADES GANO EL SET!!!!!!!", contextJugar,2);
					terminoSet = true;
					
					cerrarSetArchivo();
				}
				else{
					mostrarMensaje("INCREIBLE EL SET SE Empató!", contextJugar,2);
					terminoSet = true;
					
					cerrarSetArchivo();
				}
			}
		}
		else if(resultado == 2){
			// The machine wins: the pot goes to it through the derived total, and the player
			// stakes again, e.g. player 45-15 = 30, pot 30, machine 120-30-30 = 60.
			if(setActual.getPuntosJugador() >= setActual.getPuntosXJuego()){
				setActual.setPuntosJugador(setActual.getPuntosJugador()-setActual.getPuntosXJuego());
				setActual.setPuntosJuegoActual(setActual.getPuntosXJuego()*2);
				mostrarMensaje(mensaje, contextJugar,1);
				terminoSet = false;
			}
			else{ // el jugador virtual gano el set
				// The player cannot stake again, so the machine wins the set and puntosIniciales
				// is subtracted from the saved score.
				UtilsArchivo.actualizarPuntos(contextJugar,setActual.getPuntosIniciales()*-1);
				mostrarMensaje("La maquina ganó el set!", contextJugar, 2);
				terminoSet = true;
				
				cerrarSetArchivo();
			}
		}
	}
	
	private static void cerrarSetArchivo(){
		// Called on every path that ends a set; setting SET_NO_ACTIVO also writes that status to
		// file.
		UtilsArchivo.borrarParteFinalArchivo(3);
		setEstatusConquian(Constantes.EstatusConquian.SET_NO_ACTIVO);
	}
	
	/**
	 * siguienteAccion 1 deals a new game in the same set, 2 opens IniciarActivity; because the
	 * dialog is cancelable, dismissing it does neither.
	 */
	public static void mostrarMensaje(String mensaje,Context contexto,int siguienteAccion){
	    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(contexto);
	    dlgAlert.setMessage(mensaje);
	    dlgAlert.setTitle("Conquian");
	    dlgAlert.setNegativeButton("Ver cartas",
	            new DialogInterface.OnClickListener() {
	                public void onClick(DialogInterface dialog, int which) {
	                	Log.v(IDENT_LOG, "descubrir juego");
	                	// Overwrites the saved status entry before switching to the summary
	                	// screen.
	                	UtilsArchivo.escribir(context,"estatus general del conquian","");
	                	MainActivity.adecuarPantallaResumenJuego();
	                }
	    });
	    dlgAlert.setPositiveButton("Jugar siguiente",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	Log.v(IDENT_LOG, "siguienteAccion ->"+siguienteAccion);
            		if(siguienteAccion == 1){
            			inicializarJuego();
            		}
            		else if(siguienteAccion == 2){
            			Intent myIntent = new Intent(context, IniciarActivity.class);
            			pantallaActual.startActivityForResult(myIntent, 0);
            		}
                }
	    });
	    dlgAlert.setCancelable(true);
	    dlgAlert.create().show();	    
	}
	
	/**
	 * Plain informational dialog with no follow-up action.
	 */
	public static void mostrarMensaje(String mensaje,Context contexto){
	    AlertDialog.Builder dlgAlert  = new AlertDialog.Builder(contexto);
	    dlgAlert.setMessage(mensaje);
	    dlgAlert.setTitle("Conquian");
	    dlgAlert.setPositiveButton("Ok", null);
	    dlgAlert.setCancelable(true);
	    dlgAlert.create().show();	    
	}

	/***
	 * El dispositivo revuelve la baraja y va a la pantalla de cambiar las cartas
	 */
	public static void inicializarJuego(){
		// 1 revolver las cartas
		for (Carta c : baraja) {
			// Cards are reused across games, so their offer history must be cleared; otherwise
			// ponerEnJuegoSiguienteCarta would read the last player from a previous game.
			c.jugadores.clear();
		}
		revolverBaraja();
		// The local juego shadows the static field until it is published to both Conquian.juego
		// and jv.juego.
		Juego juego = new Juego(baraja);
		UtilsConquian.ordenar(juego.cartasJugadorVirtual);
		Conquian.juego = juego;
		jv.juego       = juego;
		
		// 2 poner a la vista la pantalla para cambiar las cartas.
		Intent myIntent = new Intent(context, CambiarActivity.class);
		pantallaActual.startActivityForResult(myIntent, 0);
	}
	
	private static void revolverBaraja(){
		Random r = new Random();
		int posRandomMover;
		// Each pass moves a randomly chosen card from positions 0 to 39 to the end of the list.
		for (int i = 0; i < 1712; i++) {
			posRandomMover = r.nextInt(40); // entero entre 0 y 39
			baraja.add(baraja.remove(posRandomMover));
		}
	}

	// getters & setters -----------------------------------

	public static Constantes.EstatusConquian getEstatusConquian() {
		return estatusConquian;
	}

	/**
	 * Writes the enum's clave under the status key, so context must already be set.
	 */
	public static void setEstatusConquian(Constantes.EstatusConquian estatusConquian) {
		Conquian.estatusConquian = estatusConquian;
		UtilsArchivo.escribir(context,"estatus general del conquian",String.valueOf(estatusConquian.getClave()));
	}

}
