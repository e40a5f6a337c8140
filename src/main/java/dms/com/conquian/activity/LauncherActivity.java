/*
 * Entry screen with no layout. It builds the shared deck, virtual player and empty-slot image,
 * reads the persisted game status, opens the screen that matches that status and then finishes.
 * CAMBIANDO restores the saved game and goes to CambiarActivity. POR_INICIAR_JUEGO, JUGANDO and
 * QUIEBRE_A_JUGADOR go to MainActivity. Any other status, or a failed read, goes to
 * IniciarActivity.
 */
package dms.com.conquian.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import dms.com.conquian.Conquian;
import dms.com.conquian.Constantes;
import dms.com.conquian.ConstructorCartas;
import dms.com.conquian.JugadorVirtual;
import dms.com.conquian.ManejarPersistenciaAppService;
import dms.com.conquian.UtilsArchivo;

import java.util.Map;

public class LauncherActivity extends Activity{

	static final String IDENT_LOG = "Conquian";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(IDENT_LOG, "LauncherActivity.onCreate INICIO");
		// Runs before routing, so the deck and virtual player exist before any game screen opens.
		inicializarConquian(getBaseContext());
		
		try{
			Map<String, Object> respEstatusConquian = UtilsArchivo.leer(getBaseContext(),"estatus general del conquian");
			Log.d(IDENT_LOG, "success respSetActivo->"+respEstatusConquian.get("success"));
			
			// The status is stored as numeric text. Any exception while reading or converting it
			// sets SET_NO_ACTIVO, which sends the player to the start screen.
			Integer claveEstatus = Integer.parseInt((String) respEstatusConquian.get("valor"));
			Conquian.setEstatusConquian(Constantes.EstatusConquian.valueOf(claveEstatus));
		}catch(Exception ex){
			Conquian.setEstatusConquian(Constantes.EstatusConquian.SET_NO_ACTIVO);
			Log.e(IDENT_LOG, "ocurrio un error al recuperar el estatus general del conquian ->"+ex.getMessage());
		}
		
		Intent intent = new Intent (this, IniciarActivity.class);
		if(Conquian.getEstatusConquian() == Constantes.EstatusConquian.CAMBIANDO){
			// The persisted state is restored here, before CambiarActivity is created.
			Conquian.context = this;
			ManejarPersistenciaAppService.reflejarEstatusPersistido();
			intent = new Intent(this, CambiarActivity.class);
		}else if(Conquian.getEstatusConquian() == Constantes.EstatusConquian.POR_INICIAR_JUEGO
				|| Conquian.getEstatusConquian() == Constantes.EstatusConquian.JUGANDO
				|| Conquian.getEstatusConquian() == Constantes.EstatusConquian.QUIEBRE_A_JUGADOR){
			intent = new Intent (this, MainActivity.class);
		}		
		// If the chosen screen fails to start, the start screen opens instead.
		try{
			startActivity(intent);
		}catch(Exception e){
			Log.e(IDENT_LOG,"ocurrio un error al iniciar un activity ->"+e.getMessage());
			e.printStackTrace();
			intent = new Intent (this, IniciarActivity.class);
			startActivity(intent);
		}
		// Finishing removes this screen, so the back key never returns to it.
		finish();
    }

	@Override
	public void onResume(){
    }
	
	/**
	 * Also called by IniciarActivity when Conquian.baraja is still null. Each call builds a new
	 * deck from the app's resources and points Conquian.context at the given context.
	 */
	public static void inicializarConquian(Context context) {
		ConstructorCartas cc = new ConstructorCartas(context, context.getPackageName(), context.getResources());
		Conquian.baraja = cc.construirCartas();
		Conquian.jv = JugadorVirtual.getInstance();
		Conquian.context = context;
		
		// Looks up the drawable named "cajon_vacio" by name at runtime, in this app's own package.
		int idImagenCajonVacio = context.getResources().getIdentifier("cajon_vacio",
				"drawable", context.getPackageName());
		Conquian.imagenCajonVacio = context.getResources().getDrawable(idImagenCajonVacio);
	}	
	
	
}
