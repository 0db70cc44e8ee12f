/*
 * Runs the per-question countdown in the static tiempo, which WorldRenderer also reads, and adds
 * points while an answer is being scored. When tiempo reaches zero it ends the level and resets
 * the clock.
 */
package com.pelvebex.mathematicsplus;

public class World {
	public interface WorldListener {
		public void hit();
		public void highJump();
		public void fallo();
		public void de();
		public void acierto();
	}
	
	public final WorldListener listener;
	public static float tiempo;
	static final int tiempoPartida = 16;

	
	
	public World (WorldListener listener) {
		this.listener = listener;
		// Starts half a second above the 16-unit round length.
		tiempo= tiempoPartida+0.50f;
	}
	
	public void update (float deltaTime) {		

		if (Preguntas.state == Preguntas.GAME_RUNNING) {
			if (Preguntas.acertadaUltimaPregunta == 1) {
				// After a correct answer, tiempo falls by a fixed 0.26 each frame, and points are
				// added every frame until it reaches zero.
				tiempo = tiempo - 0.26f;
				
				if (Jugadores.juegoModo == 1) {
					tiempo = tiempo - (deltaTime*20);					
				}
				
				// Points come in at 2 per frame until tiempo drops below -0.13, then at 1.
				if (tiempo < -0.13f) {
					Preguntas.puntos=Preguntas.puntos+1;
				}
				else {
					Preguntas.puntos=Preguntas.puntos+2;
				}

			}
			else {
				// Otherwise the clock runs 20 times faster than real time.
				tiempo = tiempo-(deltaTime*20);
			}
		}			
		// a time of 5000 or more keeps the clock stopped
		else if (tiempo < 5000 && (Jugadores.juegoModo == 2
				|| (Jugadores.juegoModo == 1 && tiempo > 4))) {
					// In mode 1 this real-time countdown stops once tiempo reaches 4.
					tiempo = tiempo-deltaTime;
					
		}

		// A correct answer restarts the clock at 16.5; otherwise it parks at 5000.
		if (tiempo <=0) {
			tiempo = tiempoPartida;
			if (Preguntas.acertadaUltimaPregunta == 1) {
				tiempo = tiempoPartida+0.50f;
			}
			else { 	
				tiempo=5000;
			}
			Preguntas.state = Preguntas.GAME_LEVEL_END;
		}

		
	}
	
}
