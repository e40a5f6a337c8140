package dms.com.conquian;

import android.graphics.Color;
import android.view.View;

/**
 * One shared listener for every cajon. The first click selects and highlights a cajon, and the
 * second click moves between the selected cajon and the clicked one.
 */
public class ListenerClickCajon implements View.OnClickListener{
    private static ListenerClickCajon listenerClickCajon = new ListenerClickCajon();

    private ListenerClickCajon(){
    }
    public static ListenerClickCajon getInstance(){
        return listenerClickCajon;
    }

    @Override
    public void onClick(View vista) {
        Cajon cajon = (Cajon) vista;
        if (Conquian.cajonSeleccionado == null) {
            Conquian.cajonSeleccionado = cajon;
            cajon.setBackgroundColor(Color.YELLOW);
        } else {
            // Selection is cleared before the move, so the next click starts a new selection even
            // when the move is rejected.
            Cajon cajonAux1 = Conquian.cajonSeleccionado;
            cajonAux1.setBackgroundColor(Color.TRANSPARENT);
            Conquian.cajonSeleccionado = null;
            manejarMovimiento(cajonAux1, cajon);
        }
    }

    private void manejarMovimiento(Cajon cajon1, Cajon cajon2) {
        // Cajones without a group are ignored, although the selection is already cleared.
        if (cajon1.grupo == null || cajon2.grupo == null) return;
        String grupo1 = cajon1.grupo;
        String grupo2 = cajon2.grupo;

        // Inside one group any swap is allowed, empty slots included.
        if (grupo1.equals(grupo2)) {
            intercambiarContenidos(cajon1, cajon2);
        } else {
			/*El metodo 'obtenerTipoJugada' determina lo ocurrido de acuerdo al tipo de elementos en cada cajon,
			 * de los cuales pueden ser: i) Ambas con carta
										ii) Una con carta y otra sin ella
										iii) Ambas sin cartas
			 * un vez determinado el tipo de jugada, las puede ser valida, incluso, puede funcionar o no de acuerdo a la regla
			 * */

            String tipoJugada = obtenerTipoJugada(cajon1.carta, cajon2.carta);

            // Across groups, two cards are rejected, and two empty cajones do nothing.
            if (tipoJugada.equals("carta-carta")) Conquian.mostrarMensaje("El movimiento no esta permitido", Conquian.contextJugar);
            if (tipoJugada.equals("carta-null")) {
                if (movCartaNullValido(cajon1, cajon2)) intercambiarContenidos(cajon1, cajon2);
                else Conquian.mostrarMensaje("El movimiento no esta permitido", Conquian.contextJugar);
            }

        }
    }

    private void intercambiarContenidos(Cajon cajon1, Cajon cajon2) {
        // Keeps cajon2's card before agregarCarta overwrites it.
        Carta cartatAux2 = cajon2.carta;
        cajon2.agregarCarta(cajon1.carta);
        cajon1.agregarCarta(cartatAux2);
    }

    private String obtenerTipoJugada(Carta carta1, Carta carta2) {
        if (carta1 == null && carta2 == null) return "intrascendente";
        if (carta1 != null && carta2 == null) return "carta-null";
        if (carta1 == null && carta2 != null) return "carta-null";
        if (carta1 != null && carta2 != null) return "carta-carta";
        return "";
    }

    /**
     * A card may cross into an empty cajon of another group only if it comes from neither grid and
     * the empty cajon is not in cartasJugador.
     */
    private boolean movCartaNullValido(Cajon cajon1, Cajon cajon2) {
        boolean valido = false;
        Cajon cajonOcupado = cajon1.carta != null ? cajon1 : cajon2;
        Cajon cajonDesocupado = cajonOcupado == cajon1 ? cajon2 : cajon1;

        boolean cumple1 = !cajonOcupado.grupo.equals("rejillaJV") && !cajonOcupado.grupo.equals("rejillaJugador");
        boolean cumple2 = !cajonDesocupado.grupo.equals("cartasJugador");
        if (cumple1 && cumple2) valido = true;
        return valido;
    }


}
