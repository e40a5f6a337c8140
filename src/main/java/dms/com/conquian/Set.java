/*
 * Holds one set's betting figures: starting points, points per game, game counter, current bet and
 * the player's balance. Every setter except setIdEstado writes the new value to storage under a
 * fixed key before it updates the field, so the stored copy follows memory;
 * ManejarPersistenciaAppService reads these keys back. Getters return only the field and never
 * read storage. A null argument throws NullPointerException on toString before anything is written
 * or assigned.
 */
package dms.com.conquian;

public class Set {
	
	private Integer puntosIniciales;  	//puntos totales apostados por cada jugador en el set
	private Integer puntosXJuego;
	private Integer contJuegos;
	/**
	 * Unlike the other fields, the state id is never written to storage.
	 */
	private Integer idEstado;
	private Integer puntosJuegoActual;	//puntos apostados en el juego actual
	private Integer puntosJugador;
	
	public Integer getPuntosXJuego() {
	    return puntosXJuego;
    }
	
	public void setPuntosXJuego(Integer puntosXJuego) {
        UtilsArchivo.escribir(Conquian.context, "puntos apostados por cada jugador en un juego normal", puntosXJuego.toString());
	    this.puntosXJuego = puntosXJuego;
    }
	
	public Integer getIdEstado() {
		return idEstado;
	}
	
	public void setIdEstado(Integer idEstado) {
		this.idEstado = idEstado;
	}
	
	public Integer getContJuegos() {
		return contJuegos;
	}
	public void setContJuegos(Integer contJuegos) {
        UtilsArchivo.escribir(Conquian.context, "numero de juego en el set actual", contJuegos.toString());
		this.contJuegos = contJuegos;
	}
	
	public Integer getPuntosJuegoActual() {
		return puntosJuegoActual;
	}
	
	public void setPuntosJuegoActual(Integer puntosJuegoActual) {
		UtilsArchivo.escribir(Conquian.context, "puntos apostados en el juego actual", puntosJuegoActual.toString());
		this.puntosJuegoActual = puntosJuegoActual;
	}
	
	public Integer getPuntosJugador() {
		return puntosJugador;
	}
	
	public void setPuntosJugador(Integer puntosJugador) {
		UtilsArchivo.escribir(Conquian.context, "puntos en la banca para este Set del jugador", puntosJugador.toString());
		this.puntosJugador = puntosJugador;
	}

    public Integer getPuntosIniciales() {
        return puntosIniciales;
    }

    public void setPuntosIniciales(Integer puntosIniciales) {
        UtilsArchivo.escribir(Conquian.context, "puntos Totales ApostadosXJugadorSet", puntosIniciales.toString());
        this.puntosIniciales = puntosIniciales;
    }
}
