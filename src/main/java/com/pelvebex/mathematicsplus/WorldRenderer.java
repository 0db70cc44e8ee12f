/*
 * Draws the full-screen background through a fixed 10 by 15 camera. While a question is running
 * and was answered correctly, it slides the visible 320 by 480 texture window back and forth. The
 * scroll speed depends on World.tiempo.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WorldRenderer {
	static final float FRUSTUM_WIDTH = 10;
	static final float FRUSTUM_HEIGHT = 15;
	/**
	 * The offset and direction are static, so the scroll position persists across renderer
	 * instances.
	 */
	static float xFondo = 0;
	static float cambio;
	static float signo = 1;
	
	World world;
	OrthographicCamera cam;
	SpriteBatch batch;
	TextureRegion background;
	
	public WorldRenderer (SpriteBatch batch, World world) {
		this.world = world;
		this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.cam.position.set(FRUSTUM_WIDTH/2, FRUSTUM_HEIGHT/2, 0);
		this.batch = batch;
	}
	
	public void render () {
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		renderBackground();
	}

	public void renderBackground() {
		// Blending is off because the background is opaque and fills the whole view.
		batch.disableBlending();
		batch.begin();
		if (Preguntas.state == Preguntas.GAME_RUNNING) {
			if (Preguntas.acertadaUltimaPregunta == 1) {
				// Example: when tiempo is 30, cambio is 0.25, so xFondo moves a quarter texel per
				// frame.
				if (World.tiempo < 25) {
					cambio = 0;
				}
				else if (World.tiempo < 50){
					cambio = 0.25f;
				}
				else {
					cambio = 0.5f;
				}
				// The direction flips once xFondo leaves the range 0 to 529. Because the step is
				// applied after the check, the offset can overshoot the bound by one step.
				if (xFondo > 529|| xFondo < 0) {
					signo = signo*(-1);
				}
				xFondo = xFondo + (cambio*signo);	
				Assets.backgroundRegion.setRegion((int)xFondo, 0, 320, 480);
			}
		}
		batch.draw(Assets.backgroundRegion, cam.position.x - FRUSTUM_WIDTH / 2,cam.position.y - FRUSTUM_HEIGHT / 2, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);					
		batch.end();
	}
	
}
