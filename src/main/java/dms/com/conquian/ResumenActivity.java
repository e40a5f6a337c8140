/*
 * Shows a summary of the current game: up to twelve cards still to be drawn, the virtual player's
 * hand and up to twelve played cards, all read from Conquian.juego. onCreate binds the box views
 * into three static lists in layout order, and onResume fills them each time the screen comes
 * back.
 */
package dms.com.conquian;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ResumenActivity extends AppCompatActivity { 
	
	
	static final String IDENT_LOG= "Conquian";
	/**
	 * These lists are filled in onCreate with 12, 8 and 12 boxes respectively, and list position
	 * decides which box shows which card.
	 */
	static List<Cajon> cajonesCartasXJugar;
	static List<Cajon> cajonesCartasJV;
	static List<Cajon> cajonesCartasJugadas;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumen);
        
        // Binding must happen here because onResume indexes these lists, and Android calls
        // onCreate before onResume.
        vincularCajonesCartasXJugar();
        vincularCajonesCartasJV();
        vincularCajonesCartasJugadas();
    }
	
	/**
	 * The first card to be drawn goes in cajon1CSM, the second in cajon2CSM, and so on.
	 */
	private void vincularCajonesCartasXJugar() {
		cajonesCartasXJugar = new ArrayList<Cajon>();
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon1CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon2CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon3CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon4CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon5CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon6CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon7CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon8CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon9CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon10CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon11CSM));
        cajonesCartasXJugar.add((Cajon)findViewById(R.id.cajon12CSM));
	}
	
	private void vincularCajonesCartasJV() {
		cajonesCartasJV = new ArrayList<Cajon>();
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon1CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon2CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon3CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon4CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon5CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon6CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon7CA));
        cajonesCartasJV.add((Cajon)findViewById(R.id.cajon8CA));
	}
	
	private void vincularCajonesCartasJugadas() {
		cajonesCartasJugadas = new ArrayList<Cajon>();        
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon1CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon2CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon3CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon4CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon5CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon6CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon7CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon8CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon9CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon10CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon11CJugadas));
        cajonesCartasJugadas.add((Cajon)findViewById(R.id.cajon12CJugadas));
	}
	
	@Override
	public void onResume() {
	   super.onResume();
	   Log.i("Conquian", "ejecutandose onResume en ResumenActivity ");
	   // The counter is checked after each box is filled, so at most the first 12 cards are shown.
	   // With fewer cards, the remaining boxes are not cleared.
	   int contCSM = 0;
	   for(Carta cpj: Conquian.juego.getCartasPorJugar()) {
		   Log.i(IDENT_LOG, "carta por jugar ->"+cpj.obtenerNombre());
		   cajonesCartasXJugar.get(contCSM++).agregarCarta(cpj);
		   if(contCSM >= 12) {
			   break;
		   }
	   }
	   int contCJV = 0;
	   // This loop has no limit, so it relies on the virtual player holding at most eight cards; a
	   // ninth card would call get(8) and throw IndexOutOfBoundsException.
	   for(Carta cjv: Conquian.juego.cartasJugadorVirtual) {
		   Log.i(IDENT_LOG, "carta adversario ->"+cjv.obtenerNombre());
		   cajonesCartasJV.get(contCJV++).agregarCarta(cjv);
	   }
	   int contCJgdas = 0;
	   // Capped at 12 like the pending cards, so only the first twelve played cards appear.
	   for(Carta cjgda: Conquian.juego.cartasJugadas) {
		   Log.i(IDENT_LOG, "carta jugada ->"+cjgda.obtenerNombre());
		   cajonesCartasJugadas.get(contCJgdas++).agregarCarta(cjgda);
		   if(contCJgdas >= 12) {
			   break;
		   }
	   }
	}

}
