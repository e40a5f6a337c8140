package dms.com.conquian;

import android.util.Log;

import dms.com.conquian.activity.MainActivity;
import dms.com.conquian.logica.Analizador;
import dms.com.conquian.vista.IRejilla;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton computer player. Every method reads juego and the static rejilla, so both must be set
 * before any call.
 */
public class JugadorVirtual {
    private static JugadorVirtual INSTANCE = new JugadorVirtual();
    public Juego juego;
    public static IRejilla rejilla = null;

    public static JugadorVirtual getInstance() {
        return INSTANCE;
    }

    /**
     * Picks the hand card least connected to the rest. It is the card whose summed
     * calcularAsociacion against every other hand card is lowest. An empty hand fails at
     * asociaciones[0].
     */
    public Carta cambiar() {
        List<Carta> cartas = juego.cartasJugadorVirtual;
        UtilsConquian.ordenar(cartas);

        int numCartas = cartas.size();
        float asociaciones[] = new float[numCartas];

        float totalAsociacionActualAux; //se guardara en este variable la sumatoria de asociaciones de la carta opcionCambio
        //se llena aquí todo el arreglo de asociaciones, para evitar repetirnos en los for's
        for (int i = 0; i < numCartas; i++) {
            totalAsociacionActualAux = 0;

            for (int j = 0; j < numCartas; j++) {
                if (i != j) {
                    totalAsociacionActualAux += calcularAsociacion(cartas.get(i), cartas.get(j));
                }
            }
            asociaciones[i] = totalAsociacionActualAux;
        }

        int posCartaMenosAsociacion = 0;
        float menorAsociacion = asociaciones[0];
        for (int i = 1; i < numCartas; i++) {
            // Strict comparison keeps the earliest card on ties, so the order set just above
            // decides which equal card is returned.
            if (menorAsociacion > asociaciones[i]) {
                posCartaMenosAsociacion = i;
                menorAsociacion = asociaciones[i];
            }
        }
        Log.v("debug_", "------------impriemiendo log cambio ----------------------------");
        for (int i = 0; i < numCartas; i++) {
            Log.v("debug_", cartas.get(i).obtenerNombre() + " -> " + asociaciones[i]);
        }
        Log.v("debug_", "------------fin log cambio ----------------------------");

        return cartas.get(posCartaMenosAsociacion);
    }

    private float calcularAsociacionTotal(Carta carta) {
        float asociacionTotal = 0;
        for (Carta cartaAux : juego.cartasJugadorVirtual) {
            if (cartaAux != carta) asociacionTotal += calcularAsociacion(carta, cartaAux);
        }
        Log.v("debug_", "La asociacion total de las carta " + carta.obtenerNombre() + "es: " + asociacionTotal);
        return asociacionTotal;
    }

    /**
     * Symmetric score between two cards. Same suit scores by id distance: 1 gives 1, 2 gives 0.7,
     * 3 gives 0.2, anything else (including 0) gives 0.1. Different suit with equal denominacion
     * gives 0.9, and any other pair gives 0. Example: ids 4 and 6 of one suit give 0.7.
     */
    private float calcularAsociacion(Carta carta1, Carta carta2) {
        float asociacion = 0;

        if (carta1.palo.equals(carta2.palo)) {
            int diferenciaEntreCartas;
            if (carta1.id > carta2.id) diferenciaEntreCartas = carta1.id - carta2.id;
            else diferenciaEntreCartas = carta2.id - carta1.id;

            switch (diferenciaEntreCartas) {
                case 1:
                    asociacion = 1;
                    break;
                case 2:
                    asociacion = 0.7f;
                    break;
                case 3:
                    asociacion = 0.2f;
                    break;
                default:
                    asociacion = 0.1f;
                    break;
            }
        } else if (carta1.denominacion.equals(carta2.denominacion)) asociacion = 0.9f;
        return asociacion;
    }

    /**
     * Intentara jugar con las carta en juego, quebrar la rejilla(enfa de jugador o de el) , colocar todas las cartas del jugadorVirtual.
     *
     * @return
     *  "null" si no existe cartaEnJuego
     *  "gane" si pudo bajar todo
     *  "tomo" si pudo tomar (then pagar() has handed the turn on or ended the game)
     *  "paso" si ninguna de las anteriores
     */
    public String jugar() {
        // Checks run in a fixed order: a full win with every card, then a tercia with the card in
        // play, then a quiebre of its own grid before the player's grid.
        Carta cartaEnJuego = juego.cartaEnJuego;
        String resultado;

        if (cartaEnJuego == null) {
            resultado = "null";
        } else {
            Carta[] arrCartas = obtenerArrayCartas(cartaEnJuego);
            HashMap<String, Object> respAnalizador = Analizador.verificar(arrCartas);

            boolean existeYunque = (boolean) respAnalizador.get("existeYunque");
            Log.v("debug_", "existeYunque: " + existeYunque);

            if (existeYunque) {
                Log.v("debug_", "gano la super maquina !!!");
                //se supone que armo todos los grupos
                List<List<Carta>> grupos = (List<List<Carta>>) respAnalizador.get("grupos");
                rejilla.acomodarYunque(grupos);
                for (List<Carta> grupo : grupos) {
                    juego.cartasJugadorVirtual.removeAll(grupo);
                }
                resultado = "gane";
            } else {
                List<Carta> tercia = creaTercia(cartaEnJuego);
                if (tercia != null) {
                    for (Carta cartaTercia : tercia) {
                        // Floating cards picked from the grid are not in the hand, so remove
                        // leaves the hand unchanged for them.
                        juego.cartasJugadorVirtual.remove(cartaTercia);
                    }
                    // The card in play is appended only after the removal loop, so it is never
                    // removed from the hand.
                    tercia.add(cartaEnJuego);
                    for (Carta cartaTercia : tercia) {
                        Log.v("debug_", "Carta de tercia: " + cartaTercia.obtenerNombre());

                        Log.v("debug_", "Cajon actual de carta: " + cartaTercia.cajonActual);
                        // Empties the old slot so the card is not shown in two cajones once
                        // bajarCartas places it.
                        if (cartaTercia.cajonActual != null) {
                            cartaTercia.cajonActual.limpiar();
                        }
                    }
                    rejilla.bajarCartas(tercia);

                    // Nine cards laid on the grid means the whole hand is down.
                    if (rejilla.contarCartas() == 9) {
                        resultado = "gane";
                    } else {
                        pagar(); //se pago pero todavia no e terminado su turno (el sigua tomando cartas)
                        resultado = "tomo";
                    }

                } else {
                    Fila filaJVQuiebre = rejilla.obtenerFilaQuiebre(cartaEnJuego);
                    Fila filaJugadorQuiebre = MainActivity.rejillaJugador.obtenerFilaQuiebre(cartaEnJuego);
                    System.out.println("filaJugadorQuiebre ->" + filaJugadorQuiebre + "<-");

                    // "paso" is returned even when the player's grid was just broken.
                    resultado = "paso";
                    if (filaJVQuiebre != null) {
                        if (convieneAutoQuiebre()) {
                            rejilla.acomodarQuiebre(cartaEnJuego, filaJVQuiebre);
                            pagar();
                            resultado = "tomo";
                        }
                    }else if (filaJugadorQuiebre != null) {
                        filaJugadorQuiebre.imprimirNombCartas();
                        if (convieneQuiebre()) {
                            System.out.println("aqui se deberia quebrar al jugador");

                            MainActivity.rejillaJugador.acomodarQuiebre(cartaEnJuego, filaJugadorQuiebre);
                            Conquian.continuarJuego("jugadorVirtual");
                        }
                    }
                }
            }
        }
        return resultado;
    }

    /**
     * crea un arreglo con todas las cartas en juego
     *
     * @param cartaEnJuego
     * @return un array con las cartas en juego con la carta en juego en 0, luego las cartas bajadas
     * y luego las cartas en el jugadorVirtual
     */
    private Carta[] obtenerArrayCartas(Carta cartaEnJuego) {
        // Fixed size of 9 holds the card in play plus at most 8 laid and hand cards. More
        // overflows, and fewer leaves trailing nulls.
        Carta[] arrCartas = new Carta[9];
        int posAuxarrCartas = 0;
        arrCartas[posAuxarrCartas] = cartaEnJuego;

        List<Carta> cartasBajadas = rejilla.obtenerCartas();
        for (Carta cb : cartasBajadas) {
            arrCartas[++posAuxarrCartas] = cb;
        }
        for (Carta c : juego.cartasJugadorVirtual) {
            arrCartas[++posAuxarrCartas] = c;
        }
        return arrCartas;
    }

    /**
     * deterima si le conviene quebrar aun si no tiene tercia.
     */
    private boolean convieneAutoQuiebre() {
        // Breaks its own row only while the hand is loosely connected. The allowed total falls as
        // the hand grows, and a hand of more than 5 cards never breaks. Puntos counts each pair
        // twice. Example: two cards 3 apart in one suit give 0.2+0.2=0.4 < 1.4, so it breaks. Two
        // adjacent cards give 2.0, so it does not.
        float puntos = calcularPuntosTotales();
        int nca = juego.cartasJugadorVirtual.size();

        switch (nca) {
            case 0:
            case 1:
                return true;
            case 2:
                // 2 cartas
                if (puntos < 1.4) return true;
                break;
            case 3:
                // 3 cartas
                if (puntos < 1.8) return true;
                break;
            case 4:
                // 4 cartas
                if (puntos < 2.8) return true;
                break;
            case 5:
                // 5 cartas
                if (puntos < 2.8) return true;
                break;
        }
        return false;
    }

    private boolean convieneQuiebre() {
        System.out.println("INICIO convieneQuiebre");
        return true;
    }

    /**
     * Returns the two candidate cards (without cartaEnJuego) that pair with cartaEnJuego and with
     * each other, or null. Candidates are the hand plus the grid's floating cards.
     */
    private List<Carta> creaTercia(Carta cartaEnJuego) {
        List<Carta> cartasDisponibles = new ArrayList<>();
        cartasDisponibles.addAll(juego.cartasJugadorVirtual);
        cartasDisponibles.addAll(rejilla.obtenerCartasFlotantes());

        List<Carta> parejas = new ArrayList<>();
        //busqueda de parajas posible con el cartaEnJuego
        for (Carta carta : cartasDisponibles) {
            if (creanPareja(cartaEnJuego, carta)) {
                parejas.add(carta);
            }
        }

        //busqueda de tercias
        List<Carta> list = null;
        // Each pivot is removed before comparing, so every unordered pair is tested once and the
        // loop ends.
        while (parejas.size() > 0) {
            Carta pivote1 = parejas.remove(0);

            for (Carta pareja : parejas) {
                if (creanPareja(pivote1, pareja)) {
                    list = new ArrayList<>();
                    list.add(pivote1);
                    list.add(pareja);
                    return list;
                }
            }
        }
        return list;
    }

    /**
     * Esta funcion determina si dos cartas crean una pareja ya sea por poker o por escalera de 3
     *
     * @param carta1
     * @param carta2
     * @return true si ambas cartas crean una pareja, false en otro caso
     */
    private boolean creanPareja(Carta carta1, Carta carta2) {
        int diferenciaEntreCartas;

        if (carta1.palo.equals(carta2.palo)) { //verificando por pareja de escalera
            if (carta1.id > carta2.id) diferenciaEntreCartas = carta1.id - carta2.id;
            else diferenciaEntreCartas = carta2.id - carta1.id;

            if (diferenciaEntreCartas <= 2) return true;
        } else {
            if (carta1.numero == carta2.numero) return true;
        }
        return false;
    }

    /**
     * An empty hand ends the game. Otherwise a winning group, if found, is laid down and ends the
     * game inside verificarExisteGrupoGanador. Failing both, the weakest card is discarded to the
     * play slot and the turn passes on.
     */
    public void pagar() {
        Log.v("debug_", "Inicio Pagar");
        if (juego.cartasJugadorVirtual.size() == 0) {
            Conquian.manejarFinJuego(2, "");
        } else if (!verificarExisteGrupoGanador()) {
            Carta cartaAPagar = obtenerCartaMenorPuntuacion();

            juego.cartasJugadorVirtual.remove(cartaAPagar);
            if (cartaAPagar.cajonActual != null) cartaAPagar.cajonActual.limpiar();
            MainActivity.cajonCartaEnJuego.agregarCarta(cartaAPagar);
            Conquian.continuarJuego("jugadorVirtual");
        }

    }

    /**
     * Same scoring as cambiar, but on the hand as it stands. Callers must ensure the hand is not
     * empty.
     */
    private Carta obtenerCartaMenorPuntuacion() {
        int numCartas = juego.cartasJugadorVirtual.size();
        float asociaciones[] = new float[numCartas];

        float totalAsociacionActualAux; //se guardara en este variable la sumatoria de asociaciones de la carta opcionCambio
        //se llena aquí todo el arreglo de asociaciones, para evitar repetirnos en los for's
        for (int i = 0; i < numCartas; i++) {
            totalAsociacionActualAux = 0;

            for (int j = 0; j < numCartas; j++) {
                if (i != j) {
                    totalAsociacionActualAux += calcularAsociacion(juego.cartasJugadorVirtual.get(i), juego.cartasJugadorVirtual.get(j));
                }
            }
            asociaciones[i] = totalAsociacionActualAux;
        }

        int posCartaMenosAsociacion = 0;
        float menorAsociacion = asociaciones[0];
        for (int i = 1; i < numCartas; i++) {
            if (menorAsociacion > asociaciones[i]) {
                posCartaMenosAsociacion = i;
                menorAsociacion = asociaciones[i];
            }
        }
        Log.v("debug_", "------------impriemiendo Asociaciones de Cartas ----------------------------");
        for (int i = 0; i < numCartas; i++) {
            Log.v("debug_", juego.cartasJugadorVirtual.get(i).obtenerNombre() + " -> " + asociaciones[i]);
        }
        Log.v("debug_", "------------fin Imprecion Asociaciones de Cartas  ----------------------------");

        return juego.cartasJugadorVirtual.get(posCartaMenosAsociacion);
    }

    /**
     * Has side effects: on success it lays the cards and ends the game. The hand alone is tried
     * first, then the hand plus one floating card at a time. A group must use every card offered,
     * and get(0) needs a non-empty hand.
     */
    private boolean verificarExisteGrupoGanador() {
        //verificando si con las cartas del jugador virtual se puede conformar un grupo ganador
        List<Carta> grupoFormado = UtilsConquian.obtenerGrupo(juego.cartasJugadorVirtual.get(0), juego.cartasJugadorVirtual.subList(1, juego.cartasJugadorVirtual.size()));
        if (grupoFormado == null || grupoFormado.size() < juego.cartasJugadorVirtual.size()) {
            //verificando si con las cartas de juego mas las cartas flotantes se puede conformar un grupo ganador
            for (Carta cf : rejilla.obtenerCartasFlotantes()) {
                List<Carta> cartasAux = new ArrayList<>();
                cartasAux.addAll(juego.cartasJugadorVirtual);
                cartasAux.add(cf);
                List<Carta> grupoFormadoFlotantes = UtilsConquian.obtenerGrupo(cartasAux.get(0), cartasAux.subList(1, cartasAux.size()));
                if (grupoFormadoFlotantes != null && grupoFormadoFlotantes.size() == cartasAux.size()) {
                    rejilla.bajarCartas(cartasAux);
                    juego.cartasJugadorVirtual.removeAll(cartasAux);
                    Conquian.manejarFinJuego(2, "Ha ganado la Maquina!");
                    return true;
                }
            }
            return false;
        } else {
            rejilla.bajarCartas(juego.cartasJugadorVirtual);
            juego.cartasJugadorVirtual.clear();
            Conquian.manejarFinJuego(2, "Ha ganado la Maquina!");
            return true;
        }
    }

    /**
     * Each pair is added from both sides. Example: a hand of two adjacent same-suit cards totals
     * 1+1=2.
     */
    private float calcularPuntosTotales() {
        float asosiacionesTotales = 0;

        for (Carta carta : juego.cartasJugadorVirtual) {
            asosiacionesTotales += calcularAsociacionTotal(carta);
        }

        Log.v("debug_", "las asociaciones totales es: " + asosiacionesTotales);

        return asosiacionesTotales;
    }
}
