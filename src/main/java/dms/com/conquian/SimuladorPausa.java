package dms.com.conquian;

import android.widget.TextView;

public class SimuladorPausa {
	
	Conquian conquian;
	TextView label;
	JugadorVirtual jugadorVirtual;
	
	/**
	 * With no label the text is skipped, but the move still runs. Any exception from the move is
	 * printed and swallowed.
	 */
	public void run() {
		try {
			String texto = "";
			for(int x=0; x<2; x++) {
				texto = "La maquina esta decidiendo su jugada ... espere .";
				if(label != null) {
					label.setText(texto);
					for(int i=0; i<10; i++) {
						texto += ".";
						label.setText(texto);
					}
				}
			}
			
			
			// After "tomo" pagar() has already handed the turn on or ended the game.
			if(!jugadorVirtual.jugar().equals("tomo")) Conquian.continuarJuego("jugadorVirtual");
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
