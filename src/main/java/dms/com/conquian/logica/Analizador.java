/*
 * Decides whether a nine-card hand splits entirely into groups of at least three cards and, if so,
 * which groups. verificar marks each card in a 10 by 4 grid of rank rows and suit columns. It then
 * asks buscarGrupoVertical and buscarGrupoHorizontal for each card's same-suit run and same-rank
 * set, each returned as a map with keys existeGrupo, cartas, indispensable and carta.
 * verificarYunque classifies the nine status pairs, obtenerGrupos picks groups according to that
 * class, and gruposValidos rejects the result if any chosen group has fewer than three cards.
 * Nothing is stored between calls, but during selection the card lists inside the status maps are
 * shared and trimmed in place.
 */
package dms.com.conquian.logica;

import android.util.Log;

import dms.com.conquian.Carta;
import dms.com.conquian.UtilsConquian;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Analizador {
    /**
     * Reads exactly the first nine entries of cartas, so the array needs at least nine. The result
     * holds existeYunque as a Boolean and grupos as the chosen card lists, or null when no valid
     * split was found.
     */
    public static HashMap<String,Object> verificar(Carta[] cartas){
        int[][] matriz = cargarMatriz(cartas);
        List<HashMap<String,Object>[]> estatusTotales = new ArrayList<HashMap<String,Object>[]>();
        // Status pairs stay in hand order here; index 0 of each pair is the vertical run and index
        // 1 the horizontal set.
        for (int i = 0; i < 9; i++) {
            Carta cartaAux = cartas[i];
            HashMap<String,Object>[] estatus = obtenerGrupos(cartaAux,matriz);
            estatusTotales.add(estatus);
        }
        HashMap<String,Object> respEstYunque = verificarYunque(estatusTotales);
        // The classifier's keys are spelled existeYunke and tipoYunke, unlike the existeYunque key
        // of the map returned below.
        boolean existeYunque = (Boolean)respEstYunque.get("existeYunke");
        List<List<Carta>> grupos = null;
        if (existeYunque){
            grupos = obtenerGrupos(estatusTotales,(String)respEstYunque.get("tipoYunke"));
            // In the normal case limpiarGrupo can trim a chosen group below three cards, so this
            // check turns such a selection into a plain no; one short group voids the whole
            // answer.
            boolean gv = gruposValidos(grupos);
            if (!gv){
                System.out.println("El grupo siempre NO es Valido");
                existeYunque =  false;
                grupos = null;
            }
        }
        HashMap<String,Object> respuesta = new HashMap<String, Object>();
        respuesta.put("existeYunque",existeYunque);
        respuesta.put("grupos",grupos);
        return respuesta;
    }

    /**
     * Returns true for an empty list; otherwise any group under three cards makes it false, and
     * the loop still visits the remaining groups.
     */
    private static boolean gruposValidos(List<List<Carta>> grupos) {
        boolean gv = true;
        for (List<Carta> grupo : grupos){
            if (grupo.size() < 3){
                gv = false;
            }
        }
        return gv;
    }

    /**
     * Dispatches on the class from verificarYunque: perfecto and vertical both take the vertical
     * runs, horizontal takes the horizontal sets, and any other value, which is normal, runs the
     * greedy choice below.
     */
    private static List<List<Carta>> obtenerGrupos(List<HashMap<String, Object>[]> estatusTotales, String tipoGrupos) {
        List<List<Carta>> grupos;
        if ("perfecto".equals(tipoGrupos) || "vertical".equals(tipoGrupos)){
            grupos = obtenerGruposVertical(estatusTotales);
        }else if ("horizontal".equals(tipoGrupos)){
            grupos = obtenerGruposHorizontal(estatusTotales);
        }else{
            grupos = new ArrayList<List<Carta>>();
            // Cambia el orden en que recorre las cartas
            // de tal forma que las que tengan un grupo de 3 queden primero
            // si no tiene indispensable se mandan al final
            ordenarEstatus(estatusTotales);
            // Each card not yet covered contributes one group; a card whose reference already sits
            // in a chosen group adds nothing.
            for (HashMap<String, Object>[] estatus : estatusTotales){
                Carta carta = (Carta)estatus[0].get("carta");
                boolean existe = yaExisteEnGrupos(carta,grupos);
                if (!existe){
                    HashMap<String,Object> estVertical = estatus[0];
                    HashMap<String,Object> estHorizontal = estatus[1];
                    List<Carta> grupoVertical = (List<Carta>)estVertical.get("cartas");
                    List<Carta> grupoHorizontal = (List<Carta>)estHorizontal.get("cartas");
                    boolean egv = (boolean)estVertical.get("existeGrupo");
                    boolean egh = (boolean)estHorizontal.get("existeGrupo");

                    // With a vertical run, the run is taken if it is indispensable, else the
                    // horizontal set if one exists, else the run anyway. With no run the
                    // horizontal set must exist, because verificarYunque already rejected hands
                    // that have a card in neither.
                    if (egv){
                        boolean igv = (boolean)estVertical.get("indispensable");
                        if (igv){
                            // limpiarGrupo removes already placed cards from the very list stored
                            // in the status map, so the trimmed list is what enters grupos and
                            // what later reads of that status see.
                            limpiarGrupo(grupoVertical,grupos);
                            grupos.add(grupoVertical);
                        }else if (egh){
                            limpiarGrupo(grupoHorizontal,grupos);
                            grupos.add(grupoHorizontal);
                        }else{ // no indispensable y no existe grupo horizontal
                            limpiarGrupo(grupoVertical,grupos);
                            grupos.add(grupoVertical);
                        }
                    }
                    else{
                        limpiarGrupo(grupoHorizontal,grupos);
                        grupos.add(grupoHorizontal);
                    }
                }
            } // fin for-each

            // verificar si salio un grupo mas grande
            grupos = dividirGrupos(grupos);
        }
        return grupos;
    }

    /**
     * Collects each card's vertical run, skipping a card whose reference already appears in a
     * collected group; every card of one maximal same-suit run produces that same run.
     */
    private static List<List<Carta>> obtenerGruposVertical(List<HashMap<String, Object>[]> estatusTotales) {
        List<List<Carta>> grupos = new ArrayList<List<Carta>>();
        for (HashMap<String, Object>[] estatus : estatusTotales){
            Carta carta = (Carta)estatus[0].get("carta");
            boolean existe = yaExisteEnGrupos(carta,grupos);
            if (!existe){
                List<Carta> grupoVertical = (List<Carta>)estatus[0].get("cartas");
                grupos.add(grupoVertical);
            }
        }
        return grupos;
    }

    /**
     * Same walk as obtenerGruposVertical but takes index 1, the same-rank set, from each status
     * pair.
     */
    private static List<List<Carta>> obtenerGruposHorizontal(List<HashMap<String, Object>[]> estatusTotales) {
        List<List<Carta>> grupos = new ArrayList<List<Carta>>();
        for (HashMap<String, Object>[] estatus : estatusTotales){
            Carta carta = (Carta)estatus[0].get("carta");
            boolean existe = yaExisteEnGrupos(carta,grupos);
            if (!existe){
                List<Carta> grupoHorizontal = (List<Carta>)estatus[1].get("cartas");
                grupos.add(grupoHorizontal);
            }
        }
        return grupos;

    }

    // queda ORDENADA: primero las cartas con un grupo de 3, al final las que no tienen grupo indispensable
    private static void ordenarEstatus(List<HashMap<String, Object>[]> estatusTotales) {
        // Bubble sort that repeats passes over adjacent pairs until a pass makes no swap,
        // reordering the caller's list in place. Example: [neither, indispensable, group of 3]
        // becomes [group of 3, indispensable, neither] after two swapping passes and one clean
        // pass.
        boolean huboCambios = true;
        while(huboCambios){
            huboCambios = false;
            for (int i = 0; i < estatusTotales.size() - 1; i++){
                boolean cambio = cambiarOrden(estatusTotales.get(i),estatusTotales.get(i+1));
                if (cambio) {
                    HashMap<String, Object>[] estatusAux = estatusTotales.get(i);
                    estatusTotales.set(i, estatusTotales.get(i + 1));
                    estatusTotales.set(i + 1, estatusAux);
                    huboCambios = true;
                }
            }
        }
    }

    /**
     * True means estatus2 must move ahead: it holds a group of exactly three while estatus1 holds
     * none, or neither holds one and only estatus2 is indispensable. Statuses that tie on both
     * tests are never swapped, so their relative order is kept.
     */
    private static boolean cambiarOrden(HashMap<String, Object>[] estatus1, HashMap<String, Object>[] estatus2) {
        boolean resultado = false;
        boolean egd3e1 = existeGrupoDe3(estatus1);
        if (!egd3e1){
            boolean egd3e2 = existeGrupoDe3(estatus2);
            if (egd3e2){
               resultado = true;
            }else {
                boolean indispensable1 = esIndispensable(estatus1);
                if (!indispensable1) {
                    boolean indispensable2 = esIndispensable(estatus2);
                    if (indispensable2) {
                        resultado = true;
                    }
                }
            }
        }
        return resultado;
    }

    /**
     * Checks the vertical run first and falls back to the horizontal set only when the run is
     * missing or not indispensable. existeGrupo is read before indispensable because the
     * horizontal map stores null there when it has no set.
     */
    private static boolean esIndispensable(HashMap<String, Object>[] estatus) {
        HashMap<String,Object> estVertical =  estatus[0];
        boolean resultado;

        if ((boolean) estVertical.get("existeGrupo") &&
                (boolean) estVertical.get("indispensable")){
            resultado = true;
        }else{
            HashMap<String, Object> estHorizontal = estatus[1];
            if ((boolean) estHorizontal.get("existeGrupo")) {
                resultado = (boolean) estHorizontal.get("indispensable");
            }else{
                resultado = false;
            }
        }
        return resultado;
    }
    /**
     * Only an exact size of three counts, so a card whose groups all have four or more cards ranks
     * with cards that have no group in ordenarEstatus.
     */
    private static boolean existeGrupoDe3(HashMap<String, Object>[] estatus) {
        HashMap<String,Object> estVertical =  estatus[0];
        if ((boolean)estVertical.get("existeGrupo")){
            List<Carta> grupo = (List<Carta>)estVertical.get("cartas");
            if (grupo.size() == 3){
                return true;
            }
        }
        HashMap<String,Object> estHorizontal =  estatus[1];
        if ((boolean)estHorizontal.get("existeGrupo")) {
            List<Carta> grupo = (List<Carta>) estHorizontal.get("cartas");
            if (grupo.size() == 3) {
                return true;
            }
        }
        return false;
    }

    private static int contarGrupos(HashMap<String, Object>[] estatusCarta) {
        int numGrupos = 0;
        HashMap<String,Object> estVertical =  estatusCarta[0];
        HashMap<String,Object> estHorizontal =  estatusCarta[1];
        boolean egv = (Boolean)estVertical.get("existeGrupo");
        boolean egh = (Boolean)estHorizontal.get("existeGrupo");
        if (egv){
            numGrupos++;
        }
        if (egh) {
            numGrupos++;
        }
        return numGrupos;
    }
    /**
     * Splits every group of six or more cards in two and copies the others into a new list; when
     * no group reaches six, the same list object is returned unchanged. Groups come from nine
     * cards, so no size exceeds nine.
     */
    private static List<List<Carta>> dividirGrupos(List<List<Carta>> grupos) {
        boolean existeGrupoADividir = false;
        for (List<Carta> grupo : grupos){
            if (grupo.size() >= 6){
                existeGrupoADividir = true;
                break;
            }
        }
        List<List<Carta>> nuevosGrupos;
        if (existeGrupoADividir) {
            System.out.println("SI EXISTE GRUPO A DIVIDIR!!!!!!!!!!!!!!!!!!!!!");
            nuevosGrupos = new ArrayList<List<Carta>>();
            for (List<Carta> grupo : grupos) {
                // Working on a copy leaves the list held in the status map untouched.
                List<Carta> nuevoGrupo = new ArrayList<Carta>(grupo);
                if (grupo.size() >= 6) {
                    List<Carta>[] gruposDivs = dividirGrupo(nuevoGrupo);
                    nuevosGrupos.add(gruposDivs[0]);
                    nuevosGrupos.add(gruposDivs[1]);
                } else {
                    nuevosGrupos.add(nuevoGrupo);
                }
            }
        }else{
            nuevosGrupos = grupos;
        }
        return nuevosGrupos;
    }
    // divide un grupo de 6 a 9 cartas en dos grupos
    private static List<Carta>[]  dividirGrupo(List<Carta> grupo) {
        // Raw array creation, since Java does not allow creating an array of the generic type
        // List<Carta> directly.
        List<Carta>[] grupos = new ArrayList[2];
        int tamanioGrupo = grupo.size();
        int puntoCorte = 0;
        // Cut points keep the first part at least as large as the second: 6 gives 3+3, 7 gives
        // 4+3, 8 gives 4+4 and 9 gives 5+4. Card order is kept, so the halves of a run stay
        // consecutive.
        switch (tamanioGrupo){
            case 6:
                puntoCorte = 3;
                break;
            case 7:puntoCorte = 4;
                break;
            case 8:puntoCorte = 4;
                break;
            // 9 - 4 = 5, so the five lowest cards of the group form the first half.
            case 9:puntoCorte = tamanioGrupo - 4;
                break;
        }
        List<Carta> grupo1 = new ArrayList<Carta>();
        List<Carta> grupo2 = new ArrayList<Carta>();
        for (int i = 0; i < grupo.size(); i++){
            if (i < puntoCorte){
                grupo1.add(grupo.get(i));
            }else{
                grupo2.add(grupo.get(i));
            }
        }
        grupos[0] = grupo1;
        grupos[1] = grupo2;
        return grupos;
    }

    /**
     * Matches are gathered first and removed after the loop, because removing from the same list
     * inside its for-each would fail with ConcurrentModificationException. The list passed in is
     * changed in place.
     */
    private static void limpiarGrupo(List<Carta> grupo, List<List<Carta>> grupos) {
        List<Carta> cartasBorrar = new ArrayList<Carta>();
        for (Carta carta : grupo){
            if (yaExisteEnGrupos(carta,grupos)){
                cartasBorrar.add(carta);
            }
        }
        grupo.removeAll(cartasBorrar);
    }

    /**
     * Compares with ==, so only the very same Carta instance counts as present, not an equal copy.
     */
    private static boolean yaExisteEnGrupos(Carta carta, List<List<Carta>> grupos) {
        for (List<Carta> grupo : grupos){
            for (Carta cartaAux : grupo){
                if (cartaAux == carta){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests from strictest to loosest: every card in both a run and a set, every card in a run,
     * every card in a set; the first test that holds names the class.
     */
    private static HashMap<String, Object> verificarYunque(List<HashMap<String, Object>[]> estatusCartas) {
        HashMap<String, Object> respuesta = new HashMap<String, Object>();
        if (verificarYunquePerfecto(estatusCartas)){
            System.out.println("El yunque es PERFECTO !!!");
            respuesta.put("existeYunke",true);
            respuesta.put("tipoYunke","perfecto");
        }else if (verificarYunqueVertical(estatusCartas)){
            System.out.println("El yunque es Vertical !!!");
            respuesta.put("existeYunke",true);
            respuesta.put("tipoYunke","vertical");
        }else if (verificarYunqueHorizontal(estatusCartas)){
            System.out.println("El yunque es Horizontal !!!");
            respuesta.put("existeYunke",true);
            respuesta.put("tipoYunke","horizontal");
        }else {
            HashMap<String,Object> estVertical;
            HashMap<String,Object> estHorizontal;
            boolean egv;
            boolean igv; // indispensable vertical
            boolean egh;
            boolean igh;
            // Otherwise the hand counts as normal only if every card has at least one group and no
            // card has both groups indispensable; the first card failing either test ends the
            // search with existeYunke false and tipoYunke null.
            for (HashMap<String, Object>[] estatusCartaAux : estatusCartas) {
                estVertical = estatusCartaAux[0];
                egv = (Boolean) estVertical.get("existeGrupo");
                igv = egv ? (Boolean) estVertical.get("indispensable") : false;

                estHorizontal = estatusCartaAux[1];
                egh = (Boolean) estHorizontal.get("existeGrupo");
                // The horizontal map stores null as indispensable when no set exists, so it is
                // read only behind egh; unboxing that null would throw NullPointerException.
                igh = egh ? (Boolean) estHorizontal.get("indispensable") : false;

                if (egv && egh){
                    if (igv && igh){
                        respuesta.put("existeYunke",false);
                        respuesta.put("tipoYunke",null);
                        return respuesta;
                    }
                }else if (!egv && !egh){
                    respuesta.put("existeYunke",false);
                    respuesta.put("tipoYunke",null);
                    return respuesta;
                }
            }
            respuesta.put("existeYunke",true);
            respuesta.put("tipoYunke","normal");
        }
        return respuesta;
    }

    /**
     * True only if every card has a same-suit run, and also true for an empty list.
     */
    private static boolean verificarYunqueVertical(List<HashMap<String, Object>[]> estatusCartas) {
        for (HashMap<String, Object>[] e : estatusCartas){
            if (!(Boolean)e[0].get("existeGrupo")){
                return false;
            }
        }
        return true;
    }

    /**
     * True only if every card has a same-rank set, and also true for an empty list.
     */
    private static boolean verificarYunqueHorizontal(List<HashMap<String, Object>[]> estatusCartas) {
        for (HashMap<String, Object>[] e : estatusCartas){
            if (!(Boolean)e[1].get("existeGrupo")){
                return false;
            }
        }
        return true;
    }

    /**
     * Requires both groups for every card, so a perfect hand also passes the vertical and
     * horizontal tests, which is why it is checked first.
     */
    private static boolean verificarYunquePerfecto(List<HashMap<String, Object>[]> estatusCartas) {
        for (HashMap<String, Object>[] estatusCartaAux : estatusCartas) {
            boolean egv = (Boolean) estatusCartaAux[0].get("existeGrupo");
            boolean egh = (Boolean) estatusCartaAux[1].get("existeGrupo");
            if (!egv || !egh) {
               return false;
            }
        }
        return true;
    }
    private void imprimirEstatus(HashMap<String, Object>[] estatus) {
        // Print a Carta
        String nombreCarta = ((Carta)estatus[0].get("carta")).obtenerNombre();
        System.out.println(" ------- " + nombreCarta + "-----------");

        // print el grupo Vertical
        System.out.println("grupo Vertical");
        boolean egv = (Boolean)estatus[0].get("existeGrupo");
        System.out.println("existe: " + egv);
        if (egv) {
            List<Carta> gv = (List<Carta>) estatus[0].get("cartas");
            for (Carta carta : gv) {
                System.out.print(carta.obtenerNombre() + "-");
            }
        }
        System.out.println();
        System.out.println("indispensable: " + estatus[0].get("indispensable"));
        //print el grupo Horizontal
        System.out.println("grupo Horizontal");
        boolean egh = (Boolean)estatus[1].get("existeGrupo");
        System.out.println("existe: " + egh);
        if (egh) {
            List<Carta> grupoH = (List<Carta>) estatus[1].get("cartas");
            for (Carta cgh : grupoH) {
                System.out.print(cgh.obtenerNombre() + "-");
            }
        }
        System.out.println();
        System.out.println("indispensable: " + estatus[1].get("indispensable"));
        System.out.println("fin -----------------------------------------");
    }

    /**
     * Puts 1 where the hand holds that rank row and suit column and leaves 0 elsewhere; a repeated
     * card sets the same cell again. The nine card names are first logged at verbose level under
     * the tag debug_.
     */
    private static int[][] cargarMatriz(Carta[] cartas) {
        int[][] matriz = new int[10][4];
        Log.v("debug_", "-------- Analizador Cartas Matriz ----------------------------");
        for (int i = 0; i < 9; i++) {
            Log.v("debug_",cartas[i].obtenerNombre());
        }
        Log.v("debug_", "--------------------------------------------------------------");
        for (int i = 0; i < 9; i++) {
            Carta cartaAux = cartas[i];
            int numero = obtenerNumero(cartaAux);
            int palo = obtenerPalo(cartaAux);
            matriz[numero][palo] = 1;
        }
        return matriz;
    }
    /**
     * Maps ranks 1 to 7 and 10 to 12 onto rows 0 to 9 with no gap, so 7 and 10 sit in adjacent
     * rows and count as consecutive in a run; any other rank gives -1.
     */
    private static int obtenerNumero(Carta carta) {
        int indice;
        switch (carta.numero){
            case 1: indice = 0; break;
            case 2: indice = 1; break;
            case 3: indice = 2; break;
            case 4: indice = 3; break;
            case 5: indice = 4; break;
            case 6: indice = 5; break;
            case 7: indice = 6; break;
            case 10: indice = 7; break;
            case 11: indice = 8; break;
            case 12: indice = 9; break;
            default: indice = -1;
        }
        return indice;
    }

    /**
     * Columns follow the order oros, copas, bastos, espadas; the comparison is case-sensitive and
     * any other string gives -1.
     */
    private static int obtenerPalo(Carta carta) {
        String palo = carta.palo;
        return (palo.equals("oros"))    ? 0 :
               (palo.equals("copas"))   ? 1 :
               (palo.equals("bastos"))  ? 2 :
               (palo.equals("espadas")) ? 3 : -1;
    }
    private static void imprimirMatriz(int[][] matriz) {
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 4; j++) {
                System.out.print(matriz[i][j]);
            }
            System.out.println("");
        }
    }
    /**
     * Index 0 holds the vertical result and index 1 the horizontal one, the order every reader of
     * these pairs expects.
     */
    private static HashMap<String, Object>[] obtenerGrupos(Carta carta, int[][] matriz) {
        HashMap<String,Object>[] estatus = new HashMap[2];
        // Estatus Vertical
        HashMap<String, Object> estVertical = buscarGrupoVertical(carta, matriz);
        estatus[0] = estVertical;
        // Estatus Horizontal
        HashMap<String,Object> estHorizontal = buscarGrupoHorizontal(carta, matriz);
        estatus[1] = estHorizontal;

        return estatus;
    }
    private static HashMap<String, Object> buscarGrupoVertical(Carta carta, int[][] matriz) {
        // se regresa un HashMap con los datos del Grupo vertical
        // key             type        Value
        // existeGrupo     Boolean
        // cartas          List<Carta>
        // indispensable   Boolean
        // carta           Carta
        HashMap<String,Object> estVertical = new HashMap<String,Object>();

        // The run is counted up and down the card's suit column until the first empty cell or the
        // grid edge, while posFilaInicio follows the lowest row of the run.
        int columna = obtenerPalo(carta);
        int fila = obtenerNumero(carta);
        int arriba = 0;
        int posFilaActual = fila - 1;
        boolean buscarArriba = true;
        int posFilaInicio = fila;
        // buscar cuantas estan arriba
        while (posFilaActual >= 0 && buscarArriba){
            if (matriz[posFilaActual][columna] == 1){
                arriba++;
                posFilaInicio--;
                posFilaActual--;
            }else {
                buscarArriba = false;
            }
        }

        int abajo = 0;
        posFilaActual = fila + 1;
        boolean buscarAbajo = true;
        //buscar cuantas estan abajo
        while (posFilaActual <= 9 && buscarAbajo){
            if (matriz[posFilaActual][columna] == 1){
                abajo++;
                posFilaActual++;
            }else {
                buscarAbajo = false;
            }
        }
        // Example: holding oros 5, 6, 7 and 10, which are rows 4 to 7, and evaluating the 6 at row
        // 5 gives arriba 1, abajo 2, total 4 and posFilaInicio 4.
        int total = arriba + abajo + 1;
        // para verificar si existe un grupo debe tener al menos 3 cartas
        Boolean existeGrupo = total >= 3;
        List<Carta> grupo = null;
        if (existeGrupo) {
            grupo = new ArrayList<Carta>();
            for (int i = 0; i < total; i++){
                // Ids number each suit in blocks of ten, suit index times 10 plus row plus 1; the
                // example above yields 5, 6, 7 and 8.
                int idCarta = (columna*10) + posFilaInicio + i + 1;
                Carta cartaAux = UtilsConquian.obtenerCarta(idCarta);
                grupo.add(cartaAux);
            }
        }

        // verificar si es indispensable
        boolean esLibre;
        // The card is free when each side of it is empty or holds at least three cards on its own;
        // in the example arriba is 1, so the run is indispensable. Unlike the horizontal map,
        // indispensable is stored even when no run exists.
        if ((arriba >= 3 || arriba == 0)
         && (abajo >= 3 || abajo == 0)){
            esLibre = true;
        }else{
            esLibre = false;
        }
        Boolean indispensable = !esLibre;
        estVertical.put("existeGrupo", existeGrupo);
        estVertical.put("cartas", grupo);
        // el grupo es indispensable si arriba o abajo quedan solo 1 o 2 cartas
        estVertical.put("indispensable", indispensable);
        estVertical.put("carta",carta);
        return estVertical;
    }
    private static HashMap<String, Object> buscarGrupoHorizontal(Carta carta, int[][] matriz) {
        // se regresa un HashMap con los datos del Grupo horizontal
        // key             type        Value
        // existeGrupo     Boolean
        // cartas          List<Carta>
        // indispensable   Boolean
        // carta           Carta
        Boolean indispensableSiNoCompleta = true;
        HashMap<String,Object> estHorizontal = new HashMap<String,Object>();

        int fila = obtenerNumero(carta); // el numero de base 0
        List<Carta> grupo = new ArrayList<Carta>();
        int cartasEnFila = 0;
        // recorrer oros ---- espadas ->   id   si hay una  1 en  oros = 0 +(fila + 1)
        //                                 id   si hay una  1 en copas = 10+(fila + 1)
        //                                 id   si hay una  1 en bastos = 20+(fila + 1)
        //                                 id   si hay una  1 en espadas = 30+(fila + 1)
        for (int i = 0; i < 4; i++){
            if (matriz[fila][i] == 1){
                int id = (fila+1) + (i * 10);
                cartasEnFila++;
                grupo.add(UtilsConquian.obtenerCarta(id));

            }
        }
        boolean existeGrupo = cartasEnFila >= 3;
        estHorizontal.put("existeGrupo", existeGrupo);
        if (!existeGrupo){
            // cartas holds null rather than a partial list when fewer than three cards share the
            // rank.
            grupo = null;
        }
        estHorizontal.put("cartas", grupo);
        // A set of exactly three is indispensable, a set of four is not, and with no set the value
        // is null. Example: holding the 3 of oros, copas and espadas gives ids 3, 13 and 33 and
        // indispensable true.
        estHorizontal.put("indispensable",
                existeGrupo ?
                        Boolean.valueOf((cartasEnFila >= 4) ? false : indispensableSiNoCompleta) :
                        null);
        estHorizontal.put("carta",carta);
        return estHorizontal;
    }
}
