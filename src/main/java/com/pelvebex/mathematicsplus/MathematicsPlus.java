/*
 * Runs the screen loop through libGDX's Game and disposes any screen a frame has left. Flags
 * raised during a frame become platform calls after that frame. Static fields let screens ask for
 * sharing or the store link without holding the game.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;

/**
 * The game: loads the settings and assets, opens the menu and carries the screens' requests
 * (share, more games, the back key) to the ActionResolver.
 */
public class MathematicsPlus extends Game {

	/**
	 * Set from the constructor to the handler the launcher passes, so screens can reach the
	 * Android side statically.
	 */
	public static IActivityRequestHandler myRequestHandler;
	// Set by Preguntas' end screen, handled after the frame that set them.
	public static boolean compartirInfo, enviarURL;

	ActionResolver actionResolver;
	/**
	 * True while the back key stays held; cleared on the first frame it is up.
	 */
	boolean atras = false;

	public MathematicsPlus(IActivityRequestHandler handler, ActionResolver actionResolver) {
		myRequestHandler = handler;
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		Settings.load();
		Assets.load();
		// Catching the back key stops Android from closing the activity, so render can ask through
		// salir instead.
		Gdx.input.setCatchBackKey(true);
		setScreen(new Jugadores(this));
	}

	@Override
	public void render() {
		Screen shown = getScreen();
		super.render();
		// A screen that this frame left, after its last draw, is not shown again: its resources go.
		if (getScreen() != shown) shown.dispose();
		if (compartirInfo) {
			// Cleared before the call, so each request is served once.
			compartirInfo = false;
			if (Assets.idioma.equals("es")) {
				actionResolver.abrirCompartir("Compartir");
			}else{
				actionResolver.abrirCompartir("Share");
			}
		}
		if (enviarURL) {
			enviarURL = false;
			actionResolver.openUri(Settings.urlTienda);
		}
		// One press asks once, however many frames the key is held.
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			if (!atras) {
				actionResolver.salir();
			}
			atras = true;
		}else{
			atras = false;
		}
	}
}
