/*
 * Platform hooks the shared game code calls: open link, share, exit.
 */
package com.pelvebex.mathematicsplus;

public interface ActionResolver {
	public void openUri(String uri);
	public void abrirCompartir(String titulo);
	public void salir();
}
