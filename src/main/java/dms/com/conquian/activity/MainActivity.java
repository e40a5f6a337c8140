/*
 * Runs the main game screen of Conquian. On creation it goes full screen and binds labels, buttons
 * and card boxes (Cajon) into public static fields that other game classes read and change. It
 * then picks small or regular grid objects from the screen size and attaches the grid boxes to
 * them. Next it rebuilds the board from Conquian's status: the start layout before a game, or the
 * persisted game with the play layout during play. The setup order matters: the grids must exist
 * before boxes are attached to them. Three adecuarPantalla methods switch which widgets show for
 * the start, play and summary stages.
 */
package dms.com.conquian.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import dms.com.conquian.Cajon;
import dms.com.conquian.Carta;
import dms.com.conquian.Conquian;
import dms.com.conquian.Constantes;
import dms.com.conquian.JugadorVirtual;
import dms.com.conquian.ManejarPersistenciaAppService;
import dms.com.conquian.R;
import dms.com.conquian.ResumenActivity;
import dms.com.conquian.UtilsConquian;
import dms.com.conquian.vista.IRejilla;
import dms.com.conquian.vista.Rejilla;
import dms.com.conquian.vista.RejillaSmall;

import java.util.ArrayList;
import java.util.List;

/**
 * Most view references are static, so each onCreate overwrites them and the static adecuarPantalla
 * methods act on the most recently created screen; they hit null fields if called before any
 * onCreate.
 */
public class MainActivity extends Activity {
	
	/**
	 * Created in definirTipoPantalla (RejillaSmall on small screens, Rejilla otherwise); the
	 * virtual player's grid is also handed to JugadorVirtual.rejilla.
	 */
	public static IRejilla rejillaJugadorVirtual;
	public static IRejilla rejillaJugador;
	/**
	 * Tipo de pantalla detectado: "small" o "normal"
	 */
	public static String tipoPantalla;

	/**
	 * Assigned in inicializarBotones and only then safe to use from the static layout methods.
	 */
	public static Button 
		botonDestaparCartas, 
		botonContinuarSet, 
		botonAyuda2, 
		botonJuego, 
		botonAyuda, 
		botonInicio,
		botonOrdenar,
		botonCancelar;
	public static TextView lblNombreJugador,
		lblNombreJugadorVirtual,
		lblContadorCPJ; //cartas por jugar
	/**
	 * cajonCartasPorJugar is bound by whichever cargarVariablesPantalla variant runs, and
	 * cajonCartaEnJuego at the end of relacionarCajones.
	 */
	public static Cajon 
		cajonCartasPorJugar,
		cajonCartaEnJuego;
	
	/**
	 * Eight hand boxes in layout order; pintarCartasJugador fills them from
	 * Conquian.juego.cartasJugador by index and botonOrdenar refills them sorted.
	 */
	public static List<Cajon> cajonesJugador;
	private List<Cajon> cajonesJugadorVirtual;
	public static TextView 
		lblPuntosRestantes,
		lblPuntosEnJuego,
		lblValPuntosJugVirtual,
		lblEstatusJuego;
	
@Override
protected void onCreate(Bundle pBundle) {
	Log.v("Conquian", "Hola Ana, Beto y Lupita    Soto Perez!!!");
	// Any exception during setup or state recovery lands in the catch below, which abandons this
	// screen for IniciarActivity.
	try {
		Point size = new Point();
		Log.v("_debug","ancho de pantalla ->"+size.x);
		Log.v("_debug","alto de pantalla ->"+size.y);
		super.onCreate(pBundle);
		// Android requires requestWindowFeature before setContentView, so this call has to stay
		// ahead of the layout being set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //esta linea y la siguiente se usan para el modo pantalla completa
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main); //con esta layout se reconocen los elementos xml
		// Static Conquian code and the click listeners reach the current screen through these
		// fields, for example to call startActivityForResult.
		Conquian.contextJugar = this;
		Conquian.pantallaActual = this;
		
		Log.v("_debug", "se ejecuto el metodo onCreate");
		
		inicializarComponentes();
		inicializarBotones();	
		
		// Must run before relacionarCajones, which reads tipoPantalla and hands boxes to the grid
		// objects this creates.
		definirTipoPantalla();
		
		// The lists are created fresh before relacionarCajones adds to them, so a recreated
		// activity never keeps boxes from an earlier layout.
		cajonesJugador = new ArrayList<Cajon>();
		cajonesJugadorVirtual = new ArrayList<Cajon>();
		relacionarCajones();
		
		//se ajustan variables que son usadas desde cualquier lugar

		cajonCartaEnJuego.grupo = "cartaEnJuego";
		rejillaJugador.asignarGrupo("rejillaJugador");
		rejillaJugadorVirtual.asignarGrupo("rejillaJV");
		// Runs after relacionarCajones so that every hand box and both grids already have their
		// boxes when groups and behaviour are attached.
		agregarFuncionalidadCajones();
		// Clears any box selection left from an earlier screen so the first tap starts a new
		// selection.
		Conquian.cajonSeleccionado = null;
			
		/*Si la partida no estaba por iniciarse, entonces recuperar la partida anterior*/
		Log.d("Conquian", "Conquian.getEstatusConquian() ->"+Conquian.getEstatusConquian());
		// Before a game starts: with no game in memory the persisted state is restored, otherwise
		// the existing hand is painted; either way the start layout follows.
		if(Conquian.getEstatusConquian() == Constantes.EstatusConquian.POR_INICIAR_JUEGO){
			Log.d("Conquian", "NO Se recuperara la partida anterior");
			// se recupera el set anterior
			if(Conquian.juego == null){
				ManejarPersistenciaAppService.reflejarEstatusPersistido();
			}else{
				pintarCartasJugador();
			}
			adecuarPantallaIniciar();
			Log.d("Conquian", "MainActivity.onCreate Conquian.juego."
				+ "getCartaCambioJugVirtual() ->"+Conquian.juego.getCartaCambioJugVirtual());
			// Shows the virtual player's exchange card in the status label only when the game
			// holds one.
			if (Conquian.juego.getCartaCambioJugVirtual() != null)
				lblEstatusJuego.setText("Tu carta de cambio es: "
					+ Conquian.juego.getCartaCambioJugVirtual().obtenerNombre());
			// The lowered-card counter starts at 0 of 9 on the start screen.
			lblNombreJugador.setText(Conquian.nombreJugador+" (cartas bajadas 0/9)");
		// si estaba jugando la partida o estaba pendiente de una recuperacion de parte del jugador
		}else if(Conquian.getEstatusConquian() == Constantes.EstatusConquian.JUGANDO ||
			Conquian.getEstatusConquian() == Constantes.EstatusConquian.QUIEBRE_A_JUGADOR){
			// During play or a break to the player, the persisted state is reapplied and the play
			// layout shown; for any other status neither branch runs and setup goes straight to
			// painting.
			Log.d("Conquian","Se recuperara la partida anterior");
			ManejarPersistenciaAppService.reflejarEstatusPersistido();
			adecuarPantallaJugar();
		}
		// Runs for every status, after whichever recovery branch applied.
		pintarCartasJugadorVirtual();

		// The money labels are only filled when the layout provides the in-play label.
		if(lblPuntosEnJuego != null){
			lblPuntosEnJuego.setText("$"+Conquian.setActual.getPuntosJuegoActual().toString());
			lblPuntosRestantes.setText("$"+Conquian.setActual.getPuntosJugador().toString());
			// The virtual player's money is whatever the code's total of twice the initial points
			// leaves after the player's money and the amount in play: initial 100, player 80, in
			// play 30 gives 200 - 80 - 30 = 90.
			Integer puntosJV = 
				Conquian.setActual.getPuntosIniciales()*2-Conquian.setActual.getPuntosJugador()
					-Conquian.setActual.getPuntosJuegoActual();
			if(lblValPuntosJugVirtual != null){
				lblValPuntosJugVirtual.setText("$"+puntosJV.toString());
			}
		}
		
	}catch (Exception e) {
		// Besides logging, the failure path starts IniciarActivity and finishes this one so a
		// half-built board is not left on the back stack.
		Log.e("Conquian", "ocurrio un error al reflejar el estatus persistido ->"+e.getMessage());
		e.printStackTrace();
		Intent myIntent = new Intent(this, IniciarActivity.class);
		startActivity(myIntent);
		this.finish();
	}
}

/**
 * Binds the labels by id; the virtual player's name label starts at 0 of 9 lowered cards.
 */
private void inicializarComponentes() {
	lblContadorCPJ = (TextView) findViewById(R.id.lblContadorCPJ);
	lblPuntosEnJuego = (TextView) findViewById(R.id.lblValPuntosJuego);
	lblPuntosRestantes = (TextView) findViewById(R.id.lblValPuntos);
	lblValPuntosJugVirtual = (TextView) findViewById(R.id.lblValPuntosJugVirtual);
	lblNombreJugador = (TextView) findViewById(R.id.lblNombreJugador);
	lblNombreJugadorVirtual = (TextView) findViewById(R.id.lblNombreJugadorVirtual);
	lblNombreJugadorVirtual.setText("Dispositivo (cartas bajadas 0/9)");
	lblEstatusJuego = (TextView) findViewById(R.id.lblEstatusJuego);
}

private void definirTipoPantalla() {
	Log.v("_debug","getResources().getConfiguration().screenLayout ->"
			+getResources().getConfiguration().screenLayout);
	// The normal test compares the whole screenLayout value, so any extra bit set besides LONG_YES
	// and SIZE_NORMAL fails it; the small test below masks out everything but the size bits. When
	// neither matches, tipoPantalla keeps its earlier static value, which may be null.
	if (getResources().getConfiguration().screenLayout
			== (Configuration.SCREENLAYOUT_LONG_YES | Configuration.SCREENLAYOUT_SIZE_NORMAL)){
		Log.v("Conquian", "la pantalla es normal");
		tipoPantalla = "normal";
	}
	//se verifica si la pantalla es small
	if ((getResources().getConfiguration().screenLayout 
			& Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
		Log.v("Conquian","MainActivity.onCreate El tipo de pantalla se setteara a small");
		tipoPantalla = "small";
		// Small screens get RejillaSmall for both players; every other size, including normal and
		// large, gets Rejilla.
		rejillaJugador = new RejillaSmall();
		rejillaJugadorVirtual = new RejillaSmall();
	}else{
		rejillaJugador = new Rejilla();
		rejillaJugadorVirtual = new Rejilla();
	}
	// Lets the virtual player's logic place cards on the same grid that is shown on screen.
	JugadorVirtual.rejilla = rejillaJugadorVirtual;
}

/**
 * Each listener reads shared game state from Conquian at click time; the game and start buttons
 * both delegate to Conquian.continuarJuego with a tag naming which button was pressed.
 */
private void inicializarBotones() {
	/*-------- 1 Boton juego ---------------------*/
	botonJuego = (Button) findViewById(R.id.botonJuego);
	botonJuego.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Log.i("Conquian","click en el boton juego");
			Conquian.continuarJuego("botonJuego");
		}
	});	
	/*-------- 2 Boton Inicio ---------------------*/
	botonInicio = (Button) findViewById(R.id.botonIniciar);
	botonInicio.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Conquian.continuarJuego("botonInicio");
		} 
	});
	/*-------- 3 Boton ayuda ---------------------*/
	botonAyuda = (Button) findViewById(R.id.botonAyuda);
	botonAyuda2 = (Button) findViewById(R.id.botonAyuda2);
	// One listener instance serves both help buttons since they open the same help page.
	ListenerBtnAyuda listenerBA = new ListenerBtnAyuda();
	botonAyuda.setOnClickListener(listenerBA);
	botonAyuda2.setOnClickListener(listenerBA);
	/*-------- 5 Boton OrdenarCartas ---------------------*/
	botonOrdenar = (Button) findViewById(R.id.botonOrdenar);
	botonOrdenar.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Collects the cards from non-empty boxes, clears every box, sorts, then refills from
			// box 0, so gaps close: cards in boxes 2 and 5 end up in boxes 0 and 1. The sort
			// result must hold no more cards than there are hand boxes.
			List<Carta> cartarActualesJugador = new ArrayList<Carta>();
			for (Cajon cajon : cajonesJugador) {
				if(cajon.carta!=null){
					cartarActualesJugador.add(cajon.carta);
				}
				cajon.limpiar();
			}
			Carta[] cartasOrdenadas = UtilsConquian.ordenarCartas(cartarActualesJugador);
			int i=0;
			for(Carta c : cartasOrdenadas){
				cajonesJugador.get(i).agregarCarta(c);
				i++;
			}
		} 
	});	
	//-----------------BOTON CONTINUAR VER RESUMEN ------------------- //
	/* Este boton esta en el xml pero invisible en la pantalla de juego ----- */
	botonContinuarSet = (Button) findViewById(R.id.botonContinuarSet);
	botonContinuarSet.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View view){
			Log.d("Conquian","click en el boton botonContinuarSet");

			// While the set is not over, a new game starts within it; once the set has ended,
			// control returns to IniciarActivity.
			if(!Conquian.terminoSet){
				Conquian.inicializarJuego();
			}else{
				// va a la pantalla de iniciar se continuara el juego
				Intent myIntent = new Intent(view.getContext(), IniciarActivity.class);
				Conquian.pantallaActual.startActivityForResult(myIntent, 0);
			}
		}
	});
	//---------------BOTON DESTAPAR CARTAS -----------------
	botonDestaparCartas = (Button) findViewById(R.id.botonDestaparCartas);
	botonDestaparCartas.setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View view){
			Log.d("Conquian","click en el boton botonDestaparCartas");
			// Opens the summary screen that shows the uncovered cards.
			Intent myIntent = new Intent(view.getContext(), ResumenActivity.class);
			Conquian.pantallaActual.startActivityForResult(myIntent, 0);
		}
	});
}

/**
 * Passes which help text to show through the static AyudaActivity.ayudaAMostar field, set before
 * the intent is started.
 */
class ListenerBtnAyuda implements View.OnClickListener{
	
	public void onClick(View view){
		Log.d("Conquian","click en el boton ayuda ");
		AyudaActivity.ayudaAMostar="lblAyudaPrincipal";
		Intent myIntent = new Intent(view.getContext(), AyudaActivity.class);
		Conquian.pantallaActual.startActivityForResult(myIntent, 0);
	}
}

/**
 * ajusta los componentes visibles
 */	
public static void adecuarPantallaJugar() {
	// Play layout: the play button, in-play box and second help button show; the deck counter
	// shows how many cards remain, so Conquian.juego must be set.
	botonContinuarSet.setVisibility(View.INVISIBLE);
	botonDestaparCartas.setVisibility(View.INVISIBLE);
	botonInicio.setVisibility(View.INVISIBLE);
	botonAyuda.setVisibility(View.INVISIBLE);
	botonJuego.setVisibility(View.VISIBLE);
	cajonCartaEnJuego.setVisibility(View.VISIBLE);
	botonAyuda2.setVisibility(View.VISIBLE);
	lblContadorCPJ.setText(String.valueOf(Conquian.juego.getCartasPorJugar().size()));		
	cajonCartasPorJugar.setVisibility(View.VISIBLE);
}

/**
 * Start layout: only the start and help buttons show, and the deck counter is blanked along with
 * the hidden deck box.
 */
private void adecuarPantallaIniciar() {
	botonContinuarSet.setVisibility(View.INVISIBLE);
	botonDestaparCartas.setVisibility(View.INVISIBLE);
	botonInicio.setVisibility(View.VISIBLE);
	botonAyuda.setVisibility(View.VISIBLE);
	botonJuego.setVisibility(View.INVISIBLE);
	cajonCartaEnJuego.setVisibility(View.INVISIBLE);
	botonAyuda2.setVisibility(View.INVISIBLE);
	lblContadorCPJ.setText("");
	cajonCartasPorJugar.setVisibility(View.INVISIBLE);
	lblEstatusJuego.setVisibility(View.VISIBLE);
}

	/**
	 * ajusta los componentes visibles
	 */	
public static void adecuarPantallaResumenJuego() {
	// End-of-game summary layout: continue and reveal buttons show, the deck box stays visible and
	// the status label is hidden.
	botonContinuarSet.setVisibility(View.VISIBLE);
	botonDestaparCartas.setVisibility(View.VISIBLE);
	botonInicio.setVisibility(View.INVISIBLE);
	botonAyuda.setVisibility(View.INVISIBLE);
	botonJuego.setVisibility(View.INVISIBLE);
	cajonCartaEnJuego.setVisibility(View.INVISIBLE);
	botonAyuda2.setVisibility(View.INVISIBLE);
	cajonCartasPorJugar.setVisibility(View.VISIBLE);
	lblEstatusJuego.setVisibility(View.INVISIBLE);
}

/**
 * Any tipoPantalla other than "small" or "normal", null included, uses the large variant; the
 * eight hand boxes and the in-play box are bound the same way on every size.
 */
private void relacionarCajones() {
	if("small".equals(tipoPantalla)){
		cargarVariablesPantallaSmall();
	}else if("normal".equals(tipoPantalla)){
		cargarVariablesPantallaNormal();
	}else{
		cargarVariablesPantallaLarge();
	}

	//-----INICIO DEFINICION ---- CAJON O CARTA DEL JUGADOR ---> //
	cajonesJugador.add((Cajon) findViewById(R.id.cajon1Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon2Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon3Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon4Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon5Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon6Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon7Jugador));
	cajonesJugador.add((Cajon) findViewById(R.id.cajon8Jugador));
	cajonCartaEnJuego = (Cajon) findViewById(R.id.cajonCartaEnJuego);
}
/**
 * Pantalla pequeña: las rejillas tienen 9 cajones
 */
private void cargarVariablesPantallaSmall() {
	//se oculta la carta del cajon de cartas por jugar
	cajonCartasPorJugar = (Cajon) findViewById(R.id.cajonCartasPorJugar);
	// The deck box hides its card face; all three size variants set this.
	cajonCartasPorJugar.ocultarCarta = true;
	
	//Rejilla contrario
	List<Cajon> cajonesRM = new ArrayList<Cajon>();
	cajonesRM.add((Cajon) findViewById(R.id.cajon1RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon2RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon3RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon4RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon5RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon6RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon7RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon8RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon9RejillaJV));
	// On small screens each grid receives nine boxes, in on-screen order.
	rejillaJugadorVirtual.relacionarCajones(cajonesRM);

	//Rejilla del jugador ...
	List<Cajon> cajonesRJ = new ArrayList<Cajon>();
	cajonesRJ.add((Cajon) findViewById(R.id.cajon1RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon2RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon3RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon4RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon5RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon6RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon7RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon8RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon9RejillaJugador));
	rejillaJugador.relacionarCajones(cajonesRJ);
	
}

/**
 * Pantalla normal: las rejillas tienen 12 cajones
 */
private void cargarVariablesPantallaNormal() {
	//se oculta la carta del cajon de cartas por jugar
	cajonCartasPorJugar = (Cajon) findViewById(R.id.cajonCartasPorJugar);
	cajonCartasPorJugar.ocultarCarta = true;
	
	//Rejilla contrario
	List<Cajon> cajonesRM = new ArrayList<Cajon>();
	cajonesRM.add((Cajon) findViewById(R.id.cajon1RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon2RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon3RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon4RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon5RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon6RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon7RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon8RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon9RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon10RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon11RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon12RejillaJV));
	// Normal screens give each grid twelve boxes.
	rejillaJugadorVirtual.relacionarCajones(cajonesRM);
	
	//Rejilla del jugador ...
	List<Cajon> cajonesRJ = new ArrayList<Cajon>();
	cajonesRJ.add((Cajon) findViewById(R.id.cajon1RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon2RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon3RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon4RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon5RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon6RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon7RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon8RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon9RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon10RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon11RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon12RejillaJugador));
	rejillaJugador.relacionarCajones(cajonesRJ);
}

/**
 * Pantalla grande: las rejillas tienen 12 cajones
 */
private void cargarVariablesPantallaLarge() {
	//bloquear las cartas del contrario
	for(Cajon cjv : cajonesJugadorVirtual){
		if(cjv!=null){
			cjv.ocultarCarta = true;
		}
	}
	//se oculta la carta del cajon de cartas por jugar
	cajonCartasPorJugar = (Cajon) findViewById(R.id.cajonCartasPorJugar);
	cajonCartasPorJugar.ocultarCarta = true;
	
	//Rejilla contrario
	List<Cajon> cajonesRM = new ArrayList<Cajon>();
	cajonesRM.add((Cajon) findViewById(R.id.cajon1RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon2RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon3RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon4RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon5RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon6RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon7RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon8RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon9RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon10RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon11RejillaJV));
	cajonesRM.add((Cajon) findViewById(R.id.cajon12RejillaJV));
	// Large screens also give each grid twelve boxes, from the same ids as the normal variant.
	rejillaJugadorVirtual.relacionarCajones(cajonesRM);
	
	//Rejilla del jugador ...
	List<Cajon> cajonesRJ = new ArrayList<Cajon>();
	cajonesRJ.add((Cajon) findViewById(R.id.cajon1RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon2RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon3RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon4RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon5RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon6RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon7RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon8RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon9RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon10RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon11RejillaJugador));
	cajonesRJ.add((Cajon) findViewById(R.id.cajon12RejillaJugador));
	rejillaJugador.relacionarCajones(cajonesRJ);
}

/**
 * Tags every hand box with the "cartasJugador" group and lets each grid attach its own behaviour
 * under its group name.
 */
private void agregarFuncionalidadCajones() {
	for (Cajon c : cajonesJugador) {
		c.grupo = "cartasJugador";
	}
	rejillaJugador.agregarFuncionalidad("rejillaJugador");	
	rejillaJugadorVirtual.agregarFuncionalidad("rejillaJV");
}
	
private void pintarCartasJugador(){
	try{

		int i = 0;
		for (Cajon c : cajonesJugador) {
			
			Log.d("Conquian","pintarCartasJugador c ->"+c.toString());
			Log.d("Conquian", "Conquian.juego ->"+Conquian.juego);
			Log.d("Conquian", "Conquian.juego.cartasJugador ->"+Conquian.juego.cartasJugador);

			// Fills boxes in order until the hand runs out; cards beyond the eighth box are not
			// shown.
			if(i<Conquian.juego.cartasJugador.size()){
				c.agregarCarta(Conquian.juego.cartasJugador.get(i));
				i++;
			}else{
				break;
			}
		}
	}catch(Exception e){
		// On failure it starts IniciarActivity but, unlike onCreate's handler, does not finish
		// this activity.
		Log.e("Conquian","ocurrio un error al pintar artas del jugador ->"+e.getMessage());
		e.printStackTrace();
		Intent myIntent = new Intent(this, IniciarActivity.class);
		startActivity(myIntent);
	}
}

private void pintarCartasJugadorVirtual(){
	int i = 0;
	for (Cajon c : cajonesJugadorVirtual) {
		if(c!=null){
			// The index advances even for null boxes, so box position k always receives card k of
			// cartasJugadorVirtual.
			c.agregarCarta(Conquian.juego.cartasJugadorVirtual.get(i));
		}
		i++;
	}
}

/**
 * Se ignora el boton atras para que no se cierre la partida
 */
@Override
public void onBackPressed() {
	// super.onBackPressed is not called, so the back key leaves the game screen open.
	Log.v("Conquian", "ejecutandose onBackPressed");
}

public void onResume(){
	// Only logs after the framework's onResume; the board is not repainted on resume.
	super.onResume();
	Log.i("Conquian","ejecutandose onResume en MainActivity ");
}

}
