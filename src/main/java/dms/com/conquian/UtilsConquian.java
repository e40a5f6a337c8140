/*
 * Judges whether cards form valid combinations in the game, with helpers for sorting, finding,
 * identifying and listing cards. hacenPareja is the pairwise test that calificarTercia applies to
 * every pair of three cards. calificarCuarteto, calificarQuinteto and calificarGrupoGrande check
 * longer groups as a same-suit run of ids rising by one, and calificarCuarteto also accepts four
 * equal numbers. obtenerGrupo searches a list for a run or a same-number set around a pivot card,
 * using ordenarCartas and encontrarPosicion. obtenerCarta maps ids 1 to 40 to the Constantes card
 * objects, and obtenerStrIds turns a list into a comma-separated id string.
 */
package dms.com.conquian;

import java.util.ArrayList;
import java.util.List;

/**
 * se encargará verificar en todo momento si las cartas son parejas o no
 * Por el momento los parametros serán estaticos
 */
public class UtilsConquian {

    /**
     * Calcular si las cartas hacen pareja entre si
     *
     * @param carUno primera carta
     * @param carDos segunda carta
     * @return true si son del mismo palo y cercanas, o del mismo numero
     */
    public static boolean hacenPareja(Carta carUno, Carta carDos) {
        int puntosNumCartaUno, puntosNumCartaDos;
        String palNumCartaUno = carUno.palo, palNumSegCarta = carDos.palo;
        puntosNumCartaUno = carUno.numero;
        puntosNumCartaDos = carDos.numero;
        if (palNumCartaUno.equals(palNumSegCarta)) { //verificamos si son del mismo fruto.
            // Within one suit, numbers above 7 are lowered by 2 before comparing, so 7 and 10
            // become 7 and 8, differ by 1 and pair, while 3 and 6 differ by 3 and do not.
            if (puntosNumCartaUno > 7) {
                puntosNumCartaUno -= 2;
            }
            if (puntosNumCartaDos > 7) {
                puntosNumCartaDos -= 2;
            }
            int diferencia = (puntosNumCartaUno > puntosNumCartaDos) ? (puntosNumCartaUno - puntosNumCartaDos) : (puntosNumCartaDos - puntosNumCartaUno);
            if (diferencia <= 2) {
                return true;
            }
        } else {
            // Different suits pair only on an equal numero, e.g. a 5 of one suit with a 5 of
            // another.
            if (carUno.numero == carDos.numero) {
                return true;
            }
        }

        return false;
    }

    /**
     * Analizando las cartas que recibe como parametros determina si todas son pareja entre si
     *
     * @param llstaCartas
     * @return true si las 3 cartas son pareja entre si o false en otro caso
     */
    public static boolean calificarTercia(List<Carta> llstaCartas) {
        // Needs at least three cards and looks only at the first three. Checking all three pairs
        // matters: same-suit 2, 4 and 6 pass 2-4 and 4-6 but fail 2-6, which differ by 4.
        return hacenPareja(llstaCartas.get(0), llstaCartas.get(1)) && hacenPareja(llstaCartas.get(0), llstaCartas.get(2))
                && hacenPareja(llstaCartas.get(1), llstaCartas.get(2));
    }

    /**
     * Needs at least four cards and reads only the first four; the ids are read before any check,
     * so a shorter list throws IndexOutOfBoundsException.
     */
    public static boolean calificarCuarteto(List<Carta> cartas) {
        boolean resultado = true;

        String palo = cartas.get(0).palo;

        int id1 = cartas.get(0).id;
        int id2 = cartas.get(1).id;
        int id3 = cartas.get(2).id;
        int id4 = cartas.get(3).id;

        for (int i = 1; i < 4; i++) {
            if (!palo.equals(cartas.get(i).palo)) {
                resultado = false;
                break;
            }
        }

        if (resultado) {
            // A same-suit group must hold ids rising by exactly 1 in list order, e.g. 12, 13, 14,
            // 15; the same cards given as 13, 12, 14, 15 fail, so callers must sort first.
            if ((id1 == id2 - 1) && (id2 == id3 - 1) && (id3 == id4 - 1)) {
                resultado = true;
            } else {
                resultado = false;
            }
        } else {
            resultado = false;
            int numero1 = cartas.get(0).numero;
            int numero2 = cartas.get(1).numero;
            int numero3 = cartas.get(2).numero;
            int numero4 = cartas.get(3).numero;

            // Any suit mismatch lands here, and the group passes only when all four numbers are
            // equal.
            if (numero1 == numero2 && numero2 == numero3 && numero3 == numero4) {
                resultado = true;
            } else {
                resultado = false;
            }


        }


        return resultado;
    }

    /**
     * Five cards pass only as a same-suit run of ids rising by 1 in list order; unlike
     * calificarCuarteto there is no equal-number branch. Needs at least five cards and reads only
     * the first five.
     */
    public static boolean calificarQuinteto(List<Carta> cartas) {
        boolean resultado = true;

        String palo = cartas.get(0).palo;

        int id1 = cartas.get(0).id;
        int id2 = cartas.get(1).id;
        int id3 = cartas.get(2).id;
        int id4 = cartas.get(3).id;
        int id5 = cartas.get(4).id;

        for (int i = 1; i < 5; i++) {
            if (!palo.equals(cartas.get(i).palo)) {
                resultado = false;
                return resultado;
            }
        }

        resultado = (id1 == id2 - 1) && (id2 == id3 - 1) && (id3 == id4 - 1) && (id4 == id5 - 1);

        return resultado;
    }


    /**
     * Mas de 5 cartas
     *
     * @param listaCartas cartas del grupo, en orden
     * @return true si todas son del mismo palo y consecutivas
     */
    public static boolean calificarGrupoGrande(List<Carta> listaCartas) {
        boolean resultado = true;

        Carta cartaActual = null;

        // Each card is compared with the one before it; an empty or one-card list skips every
        // check and returns true.
        for (Carta c : listaCartas) {
            // Example: ids 21 to 26 of one suit pass; a gap such as 21, 22, 24 or a change of suit
            // fails at the first bad card.
            if (cartaActual != null &&
                    (!c.palo.equals(cartaActual.palo) || c.id != cartaActual.id + 1)) {
                resultado = false;
                return resultado;
            }
            cartaActual = c;
        }


        return resultado;
    }

    /**
     * Counts the Cajon slots whose carta is non-null; an empty list gives 0.
     */
    public static int contarCartas(List<Cajon> cajones) {
        int cont = 0;
        for (Cajon cajon : cajones) {
            if (cajon.carta != null) {
                cont++;
            }
        }
        return cont;
    }

    /**
     * Looks for a group of three or more that pivoteAux forms with cartas: a same-suit run of
     * consecutive numbers or a set of equal numbers. The pivot is part of any list returned.
     */
    public static List<Carta> obtenerGrupo(Carta pivoteAux, List<Carta> cartas) {

        int posicion;


        //buscando en palo para poder obtener grupo
        List<Carta> cdmp = new ArrayList<>();
        List<Carta> grupoPalo = new ArrayList<>();
        for (Carta cartaAux : cartas) {
            if (pivoteAux.palo.equals(cartaAux.palo)) {
                cdmp.add(cartaAux);
            }
        }
        // Besides the pivot, two same-suit cards are needed, since a run needs three.
        if (cdmp.size() >= 2) {
            cdmp.add(pivoteAux);
            Carta[] cartasOrdenadas = ordenarCartas(cdmp);
            // The pivot is found by reference, so this is its place in the sorted array.
            posicion = encontrarPosicion(pivoteAux, cartasOrdenadas);
            int numCartasAnteriores = 0;
            boolean esAnterior = true;
            int posAnteriorCorrecta = posicion;
            // Walks left while neighbours differ by exactly 1 after numbers of 10 or more are
            // lowered by 2. Sorted 5, 6, 7 with pivot 7 counts two earlier cards; 4, 6, 7 counts
            // one, as 4 to 6 is a gap. Equal numbers differ by 0 and also stop the walk.
            while (esAnterior && posAnteriorCorrecta > 0) {
                int numCarta1;
                if (cartasOrdenadas[posAnteriorCorrecta - 1].numero >= 10) {
                    numCarta1 = cartasOrdenadas[posAnteriorCorrecta - 1].numero - 2;
                } else {
                    numCarta1 = cartasOrdenadas[posAnteriorCorrecta - 1].numero;
                }
                int numCarta2;
                if (cartasOrdenadas[posAnteriorCorrecta].numero >= 10) {
                    numCarta2 = cartasOrdenadas[posAnteriorCorrecta].numero - 2;
                } else {
                    numCarta2 = cartasOrdenadas[posAnteriorCorrecta].numero;
                }
                if (numCarta2 - numCarta1 == 1) {
                    numCartasAnteriores++;
                    posAnteriorCorrecta--;
                } else {
                    esAnterior = false;
                }
            }
            int numCartasPosteriores = 0;
            boolean esPosterior = true;
            int posPosteriorCorrecta = posicion;
            // Same walk to the right: pivot 7 followed by 10 counts one later card, since 10
            // becomes 8.
            while (esPosterior && posPosteriorCorrecta < (cartasOrdenadas.length - 1)) {
                Carta cartaPost1 = cartasOrdenadas[posPosteriorCorrecta];
                int numCarta1;
                if (cartaPost1.numero >= 10) {
                    numCarta1 = cartaPost1.numero - 2;
                } else {
                    numCarta1 = cartaPost1.numero;
                }
                Carta cartaPost2 = cartasOrdenadas[posPosteriorCorrecta + 1];
                int numCarta2;
                if (cartaPost2.numero >= 10) {
                    numCarta2 = cartaPost2.numero - 2;
                } else {
                    numCarta2 = cartaPost2.numero;
                }
                if (numCarta2 - numCarta1 == 1) {
                    numCartasPosteriores++;
                    posPosteriorCorrecta++;
                } else {
                    esPosterior = false;
                }
            }
            // The run, pivot included, is copied only when it has three or more cards, so
            // grupoPalo is either empty or at least three long.
            if ((numCartasAnteriores + numCartasPosteriores) >= 2) {
                for (int i = posicion - numCartasAnteriores; i <= (posicion + numCartasPosteriores); i++) {
                    grupoPalo.add(cartasOrdenadas[i]);
                }
            }
        }


        //buscando en numero para poder obtener grupo
        List<Carta> cdmn = new ArrayList<>();
        List<Carta> grupoNumero = new ArrayList<>();
        for (Carta cartaAux : cartas) {
            if (pivoteAux.numero == cartaAux.numero) {
                cdmn.add(cartaAux);
            }
        }
        // Every other card with the pivot's numero joins whatever its suit, so this group is also
        // either empty or at least three long.
        if (cdmn.size() >= 2) {
            for (Carta cartaAux : cdmn) {
                grupoNumero.add(cartaAux);
            }
            grupoNumero.add(pivoteAux);
        }
        // Given those sizes, null comes back only when neither group was found; the number group
        // wins only when strictly larger, so a tie returns the suit run.
        if (grupoNumero.size() <= 2 && grupoPalo.size() <= 2) {
            return null;
        } else {
            if (grupoPalo.size() < grupoNumero.size()) {
                return grupoNumero;
            }
        }
        return grupoPalo;

    }

    /**
     * Compares by reference (==), not equals, so a different Carta object with the same values is
     * not found; returns -1 when absent.
     */
    public static int encontrarPosicion(Carta pivoteAux, Carta[] cartas) {
        for (int i = 0; i < cartas.length; i++) {
            if (pivoteAux == cartas[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Bubble sort by numero ascending into a new array, leaving the list untouched. Swaps happen
     * only on a strictly larger number, so cards with equal numbers keep their input order.
     */
    public static Carta[] ordenarCartas(List<Carta> cartas) {
        Carta[] cartasOrdenadas = new Carta[cartas.size()];
        for (int i = 0; i < cartas.size(); i++) {
            cartasOrdenadas[i] = cartas.get(i);
        }
        boolean huboCambio = true;
        while (huboCambio) {
            huboCambio = false;
            for (int i = 0; i < (cartas.size() - 1); i++) {
                if (cartasOrdenadas[i].numero > cartasOrdenadas[i + 1].numero) {
                    Carta cartaAux = cartasOrdenadas[i + 1];
                    cartasOrdenadas[i + 1] = cartasOrdenadas[i];
                    cartasOrdenadas[i] = cartaAux;
                    huboCambio = true;
                }
            }
        }
        return cartasOrdenadas;
    }

    /**
     * Sorts the list in place by numero with the same bubble pass; remove then add swaps two
     * neighbours. Pairs touching a null are skipped, so nulls never move and cards on opposite
     * sides of one are never compared: [5, null, 2] stays as is.
     */
    public static void ordenar(List<Carta> grupo) {
        boolean huboCambio = true;
        Carta cartaAux;
        while (huboCambio) {
            huboCambio = false;
            for (int iterador = 0; iterador < (grupo.size() - 1); iterador++) {
                if (grupo.get(iterador) == null || grupo.get(iterador + 1) == null) {
                    continue;
                }
                if (grupo.get(iterador).numero > grupo.get(iterador + 1).numero) {
                    cartaAux = grupo.remove(iterador + 1);
                    grupo.add(iterador, cartaAux);
                    huboCambio = true;
                }
            }
        }
    }

    /**
     * Decides from the first two cards only: "palo" when they share a suit, otherwise "numero".
     * Needs at least two cards.
     */
    public static String obtenerTipoGrupo(List<Carta> grupo) {
        if (grupo.get(0).palo.equals(grupo.get(1).palo)) {
            return "palo";
        } else {
            return "numero";
        }
    }

    public static Carta[] convertirListaAArreglo(List<Carta> lst) {
        Carta[] arreglo = new Carta[lst.size()];
        int i = 0;
        for (Carta c : lst) {
            arreglo[i++] = c;
        }

        return arreglo;
    }


    /**
     * Ids run in blocks of ten per suit: 1-10 oros, 11-20 copas, 21-30 bastos, 31-40 espadas, each
     * block ordered as, dos to siete, sota, caballo, rey, so id 18 gives SOTA_COPAS. Any other id
     * returns null.
     */
    public static Carta obtenerCarta(int id) {
        Carta resp;


        switch (id) {
            case 1:
                resp = Constantes.AS_OROS;
                break;
            case 2:
                resp = Constantes.DOS_OROS;
                break;
            case 3:
                resp = Constantes.TRES_OROS;
                break;
            case 4:
                resp = Constantes.CUATRO_OROS;
                break;
            case 5:
                resp = Constantes.CINCO_OROS;
                break;
            case 6:
                resp = Constantes.SEIS_OROS;
                break;
            case 7:
                resp = Constantes.SIETE_OROS;
                break;
            case 8:
                resp = Constantes.SOTA_OROS;
                break;
            case 9:
                resp = Constantes.CABALLO_OROS;
                break;
            case 10:
                resp = Constantes.REY_OROS;
                break;
            case 11:
                resp = Constantes.AS_COPAS;
                break;
            case 12:
                resp = Constantes.DOS_COPAS;
                break;
            case 13:
                resp = Constantes.TRES_COPAS;
                break;
            case 14:
                resp = Constantes.CUATRO_COPAS;
                break;
            case 15:
                resp = Constantes.CINCO_COPAS;
                break;
            case 16:
                resp = Constantes.SEIS_COPAS;
                break;
            case 17:
                resp = Constantes.SIETE_COPAS;
                break;
            case 18:
                resp = Constantes.SOTA_COPAS;
                break;
            case 19:
                resp = Constantes.CABALLO_COPAS;
                break;
            case 20:
                resp = Constantes.REY_COPAS;
                break;
            case 21:
                resp = Constantes.AS_BASTOS;
                break;
            case 22:
                resp = Constantes.DOS_BASTOS;
                break;
            case 23:
                resp = Constantes.TRES_BASTOS;
                break;
            case 24:
                resp = Constantes.CUATRO_BASTOS;
                break;
            case 25:
                resp = Constantes.CINCO_BASTOS;
                break;
            case 26:
                resp = Constantes.SEIS_BASTOS;
                break;
            case 27:
                resp = Constantes.SIETE_BASTOS;
                break;
            case 28:
                resp = Constantes.SOTA_BASTOS;
                break;
            case 29:
                resp = Constantes.CABALLO_BASTOS;
                break;
            case 30:
                resp = Constantes.REY_BASTOS;
                break;
            case 31:
                resp = Constantes.AS_ESPADAS;
                break;
            case 32:
                resp = Constantes.DOS_ESPADAS;
                break;
            case 33:
                resp = Constantes.TRES_ESPADAS;
                break;
            case 34:
                resp = Constantes.CUATRO_ESPADAS;
                break;
            case 35:
                resp = Constantes.CINCO_ESPADAS;
                break;
            case 36:
                resp = Constantes.SEIS_ESPADAS;
                break;
            case 37:
                resp = Constantes.SIETE_ESPADAS;
                break;
            case 38:
                resp = Constantes.SOTA_ESPADAS;
                break;
            case 39:
                resp = Constantes.CABALLO_ESPADAS;
                break;
            case 40:
                resp = Constantes.REY_ESPADAS;
                break;
            default:
                resp = null;
        }


        return resp;
    }

    /**
     * Joins ids with commas in list order and writes "null" for a null entry: cards 3, null and 12
     * give "3,null,12". The trailing comma is cut off; a null or empty list gives "".
     */
    public static String obtenerStrIds(List<Carta> cartas) {
        String s;


        if (cartas == null) {
            s = "";
        } else {
            StringBuilder sbIdsCartas = new StringBuilder();
            for (Carta c : cartas) {
                if (c != null) {
                    sbIdsCartas.append(c.id);
                } else {
                    sbIdsCartas.append("null");
                }
                sbIdsCartas.append(",");
            }
            if (sbIdsCartas.length() > 0) {
                sbIdsCartas = new StringBuilder(sbIdsCartas.substring(0, sbIdsCartas.length() - 1));
            }
            s = sbIdsCartas.toString();
        }



        return s;
    }
}
