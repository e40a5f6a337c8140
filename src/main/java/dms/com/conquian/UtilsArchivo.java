/*
 * Keeps the game's saved state in one private text file, one value per line, where a key's line is
 * its index in CLAVES. escribir replaces a single line by collecting the other lines with
 * obtenerContenidoNoCambiarArchivo and rewriting the whole file. leer scans the file and returns
 * the line at the key's index inside a map. actualizarPuntos, limpiarArchivo and
 * escribirEnLogContenidoArchivo are built on these two, and borrarParteFinalArchivo cuts the file
 * down to the lines before a given index. Every operation opens the file afresh; nothing is cached
 * between calls.
 */
package dms.com.conquian;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UtilsArchivo {

    /**
     * Name of the file in the app's private files directory, opened through Context.openFileInput
     * and openFileOutput; every method here reads and writes this one file.
     */
    private static final String NOMBRE_ARCHIVO = "datacq.txt";


    public static final String CLAVE_USER = "user";
    public static final String CLAVE_PUNTOS = "puntos";
    public static final String CLAVE_MOSTRAR_MSJ_PTS_APOSTADOS_DFAULT = "mostrarMensajePAD";
    public static final String C_ESTATUS_CONQUIAN = "estatus general del conquian";
    public static final String C_PTS_APOSTADOS_X_JUEGO = "puntos apostados por cada jugador en un juego normal";
    public static final String C_PTS_TOT_JUGADOR_SET = "puntos Totales ApostadosXJugadorSet";
    public static final String C_NUM_JUEGO_EN_SET = "numero de juego en el set actual";
    public static final String C_PTS_JUEGO_ACTUAL = "puntos apostados en el juego actual";
    public static final String C_PTS_BANCA_JUG_SET = "puntos en la banca para este Set del jugador";
    public static final String CLAVE_CARTASJUGADOR = "cartasJugador";
    public static final String CLAVE_CARTASJUGVIRTUAL = "cartasJugadorVirtual";
    public static final String CLAVE_CARTASPORJUGAR = "cartasPorJugar";
    public static final String CLAVE_CARTASJUGADAS = "cartasJugadas";
    public static final String CLAVE_CARTAENJUEGO = "cartaEnJuego";
    public static final String CLAVE_CARTASBAJADASJUGVIRT5 = "cbjvg2";
    public static final String CLAVE_CARTASBAJADASJUGVIRT4 = "cbjvg1";
    public static final String CLAVE_CARTASBAJADASJUGVIRT3 = "cbjvg3";
    public static final String CLAVE_CARTASBAJADASJUG5 = "cbjugg2";
    public static final String CLAVE_CARTASBAJADASJUG4 = "cbjugg1";
    public static final String CLAVE_CARTASBAJADASJUG3 = "cbjugg3";
    public static final String IDENT_LOG = "Conquian";

    /**
     * Map key under which leer returns the line it found; actualizarPuntos and
     * escribirEnLogContenidoArchivo read the value back with this constant.
     */
    public static final String KEY_VALOR = "valor";


    public static final String[] CLAVES = {CLAVE_USER, CLAVE_PUNTOS, CLAVE_MOSTRAR_MSJ_PTS_APOSTADOS_DFAULT,
            C_ESTATUS_CONQUIAN, C_PTS_TOT_JUGADOR_SET, C_PTS_APOSTADOS_X_JUEGO, C_NUM_JUEGO_EN_SET,
            C_PTS_JUEGO_ACTUAL, C_PTS_BANCA_JUG_SET, CLAVE_CARTASJUGADOR, CLAVE_CARTASJUGVIRTUAL,
            CLAVE_CARTASPORJUGAR, CLAVE_CARTASJUGADAS, CLAVE_CARTAENJUEGO, CLAVE_CARTASBAJADASJUGVIRT4,
            CLAVE_CARTASBAJADASJUGVIRT5, CLAVE_CARTASBAJADASJUGVIRT3, CLAVE_CARTASBAJADASJUG4,
            CLAVE_CARTASBAJADASJUG5, CLAVE_CARTASBAJADASJUG3};


    /**
     * Rewrites the whole file as the lines before the key's index, then the value, then the lines
     * after it. The value must not contain a line break, or every later key would read the wrong
     * line. If the file has fewer lines than the index, empty lines fill the gap, so the value
     * always lands on its key's line.
     */
    public static void escribir(Context context, String clave, String valor){
        Log.d(IDENT_LOG, "INICIO " +UtilsArchivo.class.getSimpleName() + ".escribir clave ->"+clave+"<-; valor->"+valor+"<-;");
        // Same separator that obtenerContenidoNoCambiarArchivo uses, so the new line ends like the
        // untouched ones around it.
        String newLine = System.getProperty ("line.separator");
        try {

            Log.i(IDENT_LOG,"antes de escribir en el archivo");
            // The untouched lines must be read before openFileOutput runs, because opening in
            // MODE_PRIVATE truncates the file and the old content would be gone.
            List<StringBuilder> contNoMod = obtenerContenidoNoCambiarArchivo(context,obtenerNumLinea(clave));
            StringBuilder contArchivo = new StringBuilder(contNoMod.get(0));
            contArchivo.append(valor);
            contArchivo.append(newLine);
            contArchivo.append(contNoMod.get(1));


            FileOutputStream outputStream= context.openFileOutput(NOMBRE_ARCHIVO, Context.MODE_PRIVATE);
            outputStream.write(contArchivo.toString().getBytes());
            outputStream.close();
            Log.i(IDENT_LOG,"despues de escribir en el archivo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(IDENT_LOG, "FIN "  +UtilsArchivo.class.getSimpleName() + ".escribir ");
    }

    /**
     * Linear search of CLAVES with equals; returns the key's index, which is its line in the file,
     * or -1 when the key is not listed.
     */
    public static int obtenerNumLinea(String clave){
        for(int i=0; i < CLAVES.length;i++){
            if(CLAVES[i].equals(clave)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns two builders: the lines before numLinea and the lines after it, with line numLinea
     * itself dropped. With numLinea 2 and a five-line file, the result is lines 0 to 1 and lines 3
     * to 4. Lines missing before numLinea, the whole file included when it is missing or
     * unreadable, come back empty.
     */
    private static List<StringBuilder> obtenerContenidoNoCambiarArchivo(Context context, int numLinea){
        List<StringBuilder> contenidoArchivo = new ArrayList<StringBuilder>();
        String newLine = System.getProperty ("line.separator");
        StringBuilder contPrevio = new StringBuilder();
        StringBuilder contPosterior = new StringBuilder();
        int i = 0;
        try {
            InputStream inputStream = context.openFileInput(NOMBRE_ARCHIVO);
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    if(i < numLinea){
                        contPrevio.append(receiveString);
                        contPrevio.append(newLine);
                    }
                    if(i > numLinea){
                        contPosterior.append(receiveString);
                        contPosterior.append(newLine);
                    }
                    i++;
                }
                inputStream.close();
            }
        }
        catch (FileNotFoundException e) {
            Log.e(IDENT_LOG, "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e(IDENT_LOG, "Can not read file: " + e.toString());
        }
        for (; i < numLinea; i++) {
            contPrevio.append(newLine);
        }
        contenidoArchivo.add(contPrevio);
        contenidoArchivo.add(contPosterior);
        return contenidoArchivo;
    }

    public static Map<String, Object> leer(Context context, String clave){
        Log.i(IDENT_LOG, "INICIO " +UtilsArchivo.class.getSimpleName() + ".leer clave ->"+clave+"<-");
        Map<String, Object> respuesta = new HashMap<>();
        try {
            InputStream inputStream = context.openFileInput(NOMBRE_ARCHIVO);

            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                String valor = "";
                // An unknown key gives -1, which matches no line, so valor stays the empty string.
                int numLinea = obtenerNumLinea(clave);
                int numLineaActual = 0;
                // The whole file is read even after the wanted line; a file shorter than the key's
                // index also leaves valor as "" while success is still true.
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    if(numLinea == numLineaActual ){
                        valor = receiveString;
                    }
                    numLineaActual++;
                }
                inputStream.close();
                respuesta.put(KEY_VALOR, valor);
                respuesta.put("success", true);
                return respuesta;
            }
        }
        catch (FileNotFoundException e) {
            Log.e(IDENT_LOG, "File not found: " + e.toString());
            respuesta.put("mensaje", e.getMessage());
        } catch (IOException e) {
            Log.e(IDENT_LOG, "Can not read file: " + e.toString());
            respuesta.put("mensaje", e.getMessage());
        }
        // Reached only after an exception: the map then holds "mensaje" and success false but no
        // "valor" entry, so get(KEY_VALOR) returns null.
        respuesta.put("success", false);
        return respuesta;
    }

    /**
     * Adds puntos, negative to subtract, to the stored total: a stored "120" with puntos -30
     * writes "90". The puntos line must hold a decimal integer; an empty line makes
     * Integer.parseInt throw NumberFormatException, which this method does not catch.
     */
    public static void actualizarPuntos(Context context, int puntos){
        Map<String,Object> respPuntos = leer(context, CLAVE_PUNTOS);
        Integer puntosActuales = Integer.parseInt((String)respPuntos.get(KEY_VALOR));
        escribir(context, CLAVE_PUNTOS, String.valueOf(puntosActuales + puntos));
    }

    public static void escribirEnLogContenidoArchivo(Context context){
        Log.i(IDENT_LOG,"====================================== INICIO de ARCHIVO ============================");
        // Calls leer once per key, so the file is opened and read in full 20 times; a failed read
        // logs "null" because the map then has no value.
        for(String clave : CLAVES) {
            Log.i(IDENT_LOG,String.valueOf(leer(context, clave).get(KEY_VALOR)));
        }
        Log.i(IDENT_LOG,"====================================== FIN de ARCHIVO ============================");
    }

    /**
     * Writing "" for every key in CLAVES order leaves one empty line per key, even when the file
     * is missing.
     */
    public static void limpiarArchivo(Context context){
        Log.i(IDENT_LOG,"====================================== Se borrar\u00e1 el ARCHIVO ============================");
        // Each escribir call reads and rewrites the whole file, so clearing takes 20 full passes.
        for(String clave : CLAVES) {
            escribir(context, clave, "");
        }
        Log.i(IDENT_LOG,"=========================== FIN de borrado de ARCHIVO (borrado) ============================");
    }

    public static void borrarParteFinalArchivo(int numLinea){
        Log.i(IDENT_LOG,"===================== Se borrar\u00e1 el ARCHIVO a partir de la linea : "+numLinea+" ============================");
        List<StringBuilder> contArchivo = obtenerContenidoNoCambiarArchivo(Conquian.context,numLinea);
        FileOutputStream outputStream = null;
        try {
            outputStream = Conquian.context.openFileOutput(NOMBRE_ARCHIVO, Context.MODE_PRIVATE);
            // Only the first builder is written; the lines after numLinea are dropped along with
            // line numLinea. A file shorter than numLinea comes back padded with empty lines.
            outputStream.write(contArchivo.get(0).toString().getBytes());
            outputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i(IDENT_LOG,"=========================== FIN de borrado de ARCHIVO (borrado) ============================");
    }

}
