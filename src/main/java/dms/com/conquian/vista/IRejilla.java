/*
 * Declares the contract for a grid where cards are laid down: Rejilla spreads them over three
 * rows, while RejillaSmall keeps one row and hands out a row with no slots for rows two and three.
 */
package dms.com.conquian.vista;

import dms.com.conquian.Cajon;
import dms.com.conquian.Carta;
import dms.com.conquian.Fila;

import java.util.HashMap;
import java.util.List;

public interface IRejilla {

	/**
	 * Implementations return the keys bienFormada, numeroCartas and mensajeMalFormada, and
	 * bienFormada turns false when any checked group fails.
	 */
	public HashMap<String,Object>  obtenerEstatus();

	public List<Carta> obtenerCartas();

	public Fila obtenerFilaQuiebre(Carta c);

	public List<Carta> obtenerCartasFlotantes();

	public Fila getFila1();

	public Fila getFila2();

	public Fila getFila3();

	public int contarCartas();

	public void acomodarQuiebre(Carta cartaQuiebre, Fila fila);

	public void acomodarYunque(List<List<Carta>> grupos);

	public void bajarCartas(List<Carta> cartas);

	public void asignarGrupo(String identificador);

	public void agregarFuncionalidad(String identificador);

	public void relacionarCajones(Cajon[] cajones);

	public void relacionarCajones(List<Cajon> cajones);

}
