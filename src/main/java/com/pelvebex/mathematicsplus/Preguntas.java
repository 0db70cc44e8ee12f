/*
 * A libGDX screen that runs a timed multiple-choice arithmetic quiz: it builds a question from one
 * of six operation kinds, shows four answers on four rows, scores the row tapped, and ends with
 * per-kind statistics. render calls update, which handles touches and advances World, and then
 * draw; the static state picks the handler and the drawing. GAME_READY takes answers, GAME_RUNNING
 * shows the graded rows, and GAME_LEVEL_END either ends the game or goes back to GAME_READY with
 * buscarPregunta set so presentReady fetches the next question. World.tiempo compared with
 * World.tiempoPartida decides whether a question is open, and the value 5000 marks the stop where
 * an OK button waits. Jugadores.juegoModo 1 gives 99 lives and a set number of questions; mode 2
 * gives 4 lives, score bonuses, achievements and a leaderboard.
 */
package com.pelvebex.mathematicsplus;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class Preguntas implements Screen {
	static int fase;
	
	static int puntos=0;
	/**
	 * Assigned here but not read anywhere in this class.
	 */
	short zoomStatus=2;
	/**
	 * Flag shared between draw and presentReady: draw sets it to 1 in GAME_LEVEL_END, and the next
	 * question-drawing pass of presentReady clears it and calls siguientePregunta once.
	 */
	static byte buscarPregunta=1;
	
	
	Texture[] banderaFotosRespuesta=new Texture[4];
	String tituloJuego,pregunta,operacion;
		
	short aleatJuego=-1;
	/**
	 * Outcome of the current question: 2 means unanswered (set by siguientePregunta), 1 correct, 0
	 * wrong, and 3 means presentEnd has already counted a missing answer as a miss.
	 */
	static short acertadaUltimaPregunta=3;
	
	/**
	 * aleatRespuesta is the screen row (0 to 3) that shows the correct answer; aleat, aleat2 and
	 * aleat3 are the operands of the current question, and aleatRes is a candidate wrong answer.
	 */
	int parpadeoFaseCompleta=0, aleatRespuesta,
		aleatID, aleat, aleat2, aleat3, aleatRes;
	
	/**
	 * Row index of the last tap, derived from its height in updateReady.
	 */
	int respuestaDada;
	
	static int vidas;
	/**
	 * bien and mal count right and wrong answers per operation kind, indexed by aleatJuego (0 to
	 * 5). bomba holds the row kept next to the correct one after a bomb is used, or -1 when no
	 * bomb is active.
	 */
	int bien[]=new int[9],mal[]=new int[9],bientot=0,maltot=0,bomba;
	
	/**
	 * bombaPower and tntPower are the stocks of each power-up. bombaBonus and tntBonus count
	 * correct answers in a row toward a new bomb (at 5) and a new TNT (at 12). logroBonus counts
	 * the same streak for achievements. sonido counts frames drawn in GAME_RUNNING so the result
	 * sound plays on the first one.
	 */
	byte sonido, bombaPower=3,tntPower=2,bombaBonus=0,tntBonus=0,logroBonus=0, finalPartida=0;
	/**
	 * 1 while TNT is active for this question, which hides every row except the correct one.
	 */
	byte tnt;
	
	/**
	 * Record whether any power-up was used in this game; the end-of-game achievements need both to
	 * stay false.
	 */
	boolean bombaUsada=false,TntUsada=false;
	
	/**
	 * respuesta[0] always holds the correct answer text, and respuesta[1..3] hold the wrong ones.
	 */
	String preguntasNoRepe="_",respuesta[]=new String[4];
	
	public Random rand=new Random();
	/**
	 * This first draw picks ads or the Google button in the constructor. It is then redrawn, and
	 * the second value picks share or more-games on the final screen.
	 */
	float aleator=rand.nextFloat();
	
	Game game;
	
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	SpriteBatch batcher;

	World.WorldListener worldListener;
	World world;
	WorldRenderer renderer;
	/**
	 * Touch areas in the 320x480 camera space. zonaActiva covers the four answer rows, powers
	 * covers the bomb and TNT icons, and ok covers the OK box drawn by presentReady.
	 */
	Rectangle zonaActiva,powers,ranking,compartirRecord,otraPartida,zoom,ok;
	
	/**
	 * Values of the static state field; the switches in update and draw branch on them.
	 */
	static final int 
		GAME_READY = 0,
		GAME_RUNNING = 1,
		GAME_PAUSED = 2,
		GAME_LEVEL_END = 3;
	
	static int state;
	
	public Preguntas (Game game) {
		if (aleator<0.5f){
			MathematicsPlus.myRequestHandler.showAds(false);
			MathematicsPlus.myRequestHandler.showBotonGoogle(true);
		}else{
			MathematicsPlus.myRequestHandler.showAds(true);
			MathematicsPlus.myRequestHandler.showBotonGoogle(false);
		}	
		aleator=rand.nextFloat();
		this.game = game;
		state = GAME_READY;
		// The fixed 320x480 camera lets every rectangle and draw position below use constant
		// coordinates, whatever the real screen size.
		guiCam = new OrthographicCamera(320, 480);
		guiCam.position.set(160, 240, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();
		puntos=0;
		respuesta[0]="";
		worldListener = new World.WorldListener() {
			public void de () {
				Assets.playSound(Assets.de);
			}
			public void highJump () {
				Assets.playSound(Assets.highJumpSound);
			}
			
			public void hit () {
				Assets.playSound(Assets.hitSound);
			}

			@Override
			public void acierto() {
				Assets.playSound(Assets.acierto);
			}

			@Override
			public void fallo() {
				Assets.playSound(Assets.fallo);
			}

		};
		world = new World(worldListener);
		renderer = new WorldRenderer(batcher, world);
		zonaActiva=new Rectangle(0,0,320,244);
		powers=new Rectangle(206,370,96,50);
		ranking=new Rectangle(0,124,320,60);
		compartirRecord=new Rectangle(0,69,320,54);
		otraPartida=new Rectangle(0,0,320,68);
		zoom=new Rectangle(250,258,70,82);
		ok=new Rectangle(220,174,100,48);
		
		rand=new Random();
		
		// Mode 1 starts with 99 lives so a miss rarely ends the game there; mode 2 starts with 4.
		if (Jugadores.juegoModo==1){
			vidas=99;
		}else{
			vidas=4;
		}
		// Cleared before the direct call so presentReady does not generate a second question on
		// its first frame.
		buscarPregunta=0;
		siguientePregunta();
	}

	public void update (float deltaTime) {
		// Caps the step at 0.1 s so a long frame, such as one after a resume, cannot advance World
		// by a large jump.
		if (deltaTime > 0.1f) deltaTime = 0.1f;
		
		switch (state) {
		case GAME_READY:
			updateReady();
			world.update(deltaTime);
			break;
		case GAME_RUNNING:
			updateRunning(deltaTime);
			break;
		case GAME_PAUSED:
			// A paused game still takes taps but does not advance World.
			updateReady();		
			break;
		case GAME_LEVEL_END:
			updateLevelEnd();
			break;
		}
	}
	
	private void updateRunning (float deltaTime) {
		world.update(deltaTime);
	}
	
	private void updateReady () {
		if (Gdx.input.justTouched()) {
			// Turns the screen touch into camera coordinates so the rectangles and the row heights
			// below can be tested directly.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (World.tiempo<World.tiempoPartida&&OverlapTester.pointInRectangle(zonaActiva, touchPoint.x, touchPoint.y)) {
				// Each test below overrides the one before, so the lowest threshold the tap falls
				// under wins. For example, y=150 is under 244 and 188 but not under 132, which
				// gives row 1.
				if (touchPoint.y<244){respuestaDada=0;}
				if (touchPoint.y<188){respuestaDada=1;}
				if (touchPoint.y<132){respuestaDada=2;}
				if (touchPoint.y<76){respuestaDada=3;}
				// A tap counts only on a visible row. With no bomb every row is visible; with a
				// bomb only the correct row and row bomba are visible; with TNT only the correct
				// row is. The same test guards the drawing in presentReady and presentRunning.
				if ((bomba<=-1||respuestaDada==aleatRespuesta||bomba==respuestaDada)&&(tnt!=1||respuestaDada==aleatRespuesta)){
					if (respuestaDada==aleatRespuesta){
						state = GAME_RUNNING;
						bien[aleatJuego]++;
						bientot++;
						// Each correct answer is worth 110 points, so 10 correct answers give
						// 1100.
						puntos+=110;
						acertadaUltimaPregunta=1;
						// In mode 2 a correct answer grows both power-up counters and the
						// achievement streak; presentRunning turns full counters into power-ups.
						if (Jugadores.juegoModo==2){
							bombaBonus++;
							tntBonus++;
							logroBonus++;
							// The achievement unlocked depends on Settings.nivel and on the exact
							// length of the streak. Because the streak resets on a wrong answer in
							// mode 2, each threshold needs that many correct answers in a row.
							if (Settings.nivel==0){
								if (logroBonus==3){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQAg");}
								if (logroBonus==6){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQBA");}
								if (logroBonus==10){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQBQ");}
								if (logroBonus==20){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQBg");}
								if (logroBonus==30){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQBw");}
								if (logroBonus==40){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQCg");}
							}
							if (Settings.nivel==1){
								if (logroBonus==3){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQCw");}
								if (logroBonus==6){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQDA");}
								if (logroBonus==10){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQDQ");}
								if (logroBonus==20){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQDg");}
								if (logroBonus==30){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQDw");}
								if (logroBonus==40){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQEA");}
								if (logroBonus==50){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQEQ");}
							}
							if (Settings.nivel==2){
								if (logroBonus==3){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQEg");}
								if (logroBonus==6){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQEw");}
								if (logroBonus==10){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQFA");}
								if (logroBonus==20){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQFQ");}
								if (logroBonus==30){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQFg");}
								if (logroBonus==40){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQFw");}
								if (logroBonus==50){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQGA");}
								if (logroBonus==60){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQGQ");}
							}
						}
					}else{
						state = GAME_RUNNING;
						mal[aleatJuego]++;
						maltot++;
						vidas--;
						acertadaUltimaPregunta=0;
						// A wrong answer in mode 2 resets every streak, so the partly filled
						// power-up bars drawn by comun empty too.
						if (Jugadores.juegoModo==2){bombaBonus=0;tntBonus=0;logroBonus=0;}
					}
				}
			
			}else if (World.tiempo<World.tiempoPartida&&OverlapTester.pointInRectangle(powers, touchPoint.x, touchPoint.y)) {
				// The left half of the powers box (x below 254) is the bomb. A bomb needs stock,
				// no active bomb and no active TNT, since TNT already hides more rows.
				if (bombaPower>=1&&touchPoint.x<254&&bomba<0&&tnt==0){
					bombaUsada=true;
					byte aWhile=0;
					// Keeps drawing rows until it gets a wrong one. That row stays visible beside
					// the correct one, so the player picks between two rows.
					do {
						aleat=rand.nextInt(4);
						if (aleat!=aleatRespuesta){
							aWhile=1;
							bomba=aleat;
							bombaPower--;
							Assets.playSound(Assets.de);
						}
					}while (aWhile==0);}
				// The right half of the powers box is TNT. It works even when a bomb is already
				// active.
				if (tntPower>=1&&touchPoint.x>253&&tnt==0){
					TntUsada=true;
					tnt=1;
					tntPower--;
					Assets.playSound(Assets.de);}
			
			}else{
					// The OK box reacts only while World.tiempo holds the 5000 marker set in
					// presentEnd.
					if (World.tiempo==5000&&OverlapTester.pointInRectangle(ok, touchPoint.x, touchPoint.y)){
						Assets.playSound(Assets.clickSound);
						// Mode 2 ends when no lives are left or after 10*nivel+40 questions, for
						// example 50 at nivel 1. Mode 1 ends after 10*preguntasOpc questions.
						if ((Jugadores.juegoModo==2&&(vidas==0||bientot+maltot>=10*Settings.nivel+40))||(Jugadores.juegoModo==1&&bientot+maltot>=10*Settings.preguntasOpc)){
							if (Jugadores.juegoModo==2){
								// Reaching the full question count with no power-ups unlocks the
								// level's no-power-up achievement; the top level with 3 or more
								// lives left unlocks one more.
								if (bombaUsada==false&&TntUsada==false&&bientot+maltot>=10*Settings.nivel+40){
									if (Settings.nivel==0){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQHQ");}
									if (Settings.nivel==1){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQHg");}
									if (Settings.nivel==2){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQHw");}
									if (Settings.nivel==2&&vidas>=3){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQIA");}
									}
								MathematicsPlus.myRequestHandler.submitScore(puntos);
							}
							finalPartida=1;
							state=GAME_LEVEL_END;
						}else{
							// Moves the clock just past tiempoPartida. That leaves the 5000 marker
							// and removes the OK box, while presentReady keeps its
							// between-questions layout.
							World.tiempo=World.tiempoPartida+0.50f;
						}
					}
			}
		}
	}
	
	/**
	 * Handles taps on the final screen: the new-game button goes back to the Jugadores screen in
	 * every mode, and the ranking and share buttons work only in mode 2.
	 */
	private void updateLevelEnd () {
		if (Gdx.input.justTouched()) {
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (OverlapTester.pointInRectangle(otraPartida, touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				state=GAME_RUNNING;
				game.setScreen(new Jugadores(game));
			}else{
				if (Jugadores.juegoModo==2){
					if (OverlapTester.pointInRectangle(ranking, touchPoint.x, touchPoint.y)) {
						Assets.playSound(Assets.clickSound);
						MathematicsPlus.myRequestHandler.showScore();
					}
					if (OverlapTester.pointInRectangle(compartirRecord, touchPoint.x, touchPoint.y)) {
						Assets.playSound(Assets.clickSound);
						// Uses the same aleator draw as presentEnd, so the action matches the
						// label shown on the button (share or more games).
						if (aleator<0.5f){
							MathematicsPlus.compartirInfo=true;
						}else{
							MathematicsPlus.enviarURL=true;
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * Clears the screen, lets WorldRenderer draw, then draws the overlay for the current state in
	 * one batch through the fixed camera.
	 */
	public void draw (float deltaTime) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		renderer.render();
	
		guiCam.update();
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.enableBlending();
		batcher.begin();
		switch (state) {
		case GAME_READY:
			presentReady();
			break;
		case GAME_RUNNING:
			presentRunning();
			// The graded row colours go under the question text and answer labels, which
			// presentReady draws on top.
			presentReady();
			break;
		case GAME_PAUSED:
			presentRunning();
			break;
		case GAME_LEVEL_END:
			// Set before presentEnd so that, if the game goes on, presentReady generates a new
			// question on its next pass.
			buscarPregunta=1;
			presentEnd();
			break;
		}
		batcher.end();
	}
	
	/**
	 * Draws the question area. Once the clock passes tiempoPartida it shows either the opening
	 * lives or questions count or, at the 5000 stop, the OK box with the last question and its
	 * correct answer; otherwise it shows the open question and its four answers.
	 */
	private void presentReady () {
		String texto2="";
			comun();
			if (World.tiempo>World.tiempoPartida){
				// Shown only before the first answer. The mode 2 text adds an "s" unless exactly
				// one life is left, and the mode 1 text counts the questions remaining.
				if (bientot+maltot==0){
					Assets.font.setScale(1,1.5f);
					if (Jugadores.juegoModo==2){
						if (Assets.idioma.equals("es")){
							texto2=vidas+" vida";}else{texto2=vidas+" life";}
						if (vidas!=1){
							texto2+="s";}
					}else{
						if (Assets.idioma.equals("es")){
							texto2="Preguntas: ";}else{texto2="Questions: ";}
						texto2+=Settings.preguntasOpc*10-(bientot+maltot);
						
					}
					Assets.font.draw(batcher, texto2, 163-Assets.font.getBounds(texto2).width/2, 334);
					Assets.font.setScale(1);
				}
				
				if (bientot+maltot>0&&World.tiempo==5000){
					batcher.draw(Assets.linea2, 242, 184, 52, 2);
					batcher.draw(Assets.linea2, 242, 210, 52, 2);
					batcher.draw(Assets.linea2, 242, 184, 2, 26);
					batcher.draw(Assets.linea2, 293, 184, 2, 28);
					Assets.font.draw(batcher, "OK", 251, 209);
					if (bombaUsada==false&&TntUsada==false){
					Assets.font.setScale(0.9f);
					if (Assets.idioma.equals("es")){
						texto2="* Puedes usar bombas y dinamita si lo necesitas";}else{texto2="* You can use bombs and TNT if you need it";}
					Assets.font.drawWrapped(batcher, texto2, 36, 140, 248, HAlignment.CENTER);
				}
					if (Assets.font.getBounds(pregunta).width>400){Assets.font.setScale(0.7f,1);}
					Assets.font.drawWrapped(batcher, pregunta, 36, 360, 248, HAlignment.CENTER);
					Assets.font.setScale(1);
					Assets.font.setColor(0.9f, 0.7f, 0.3f, 1);
					texto2=operacion;
					// Each check measures the text at the scale just set, so the horizontal scale
					// drops step by step (0.7, 0.6 down to 0.3) and stops once the operation fits
					// in 260 units.
					if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.7f,1);}
					if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.6f,1);}
					if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.5f,1);}
					if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.4f,1);}
					if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.3f,1);}
					Assets.font.drawWrapped(batcher, texto2, 30, 296, 260, HAlignment.CENTER);
					Assets.font.setColor(1, 1, 1, 1);
					Assets.font.setScale(2f);
					// Shows respuesta[0], the correct answer of the question just closed, in large
					// type.
					Assets.font.drawWrapped(batcher, respuesta[0], 30, 220, 260, HAlignment.CENTER);			
					Assets.font.setScale(1);
				}
				
			}else{
				// Runs at most once per question, because siguientePregunta is called only right
				// after the flag is cleared.
				if (buscarPregunta==1){buscarPregunta=0;siguientePregunta();}				
				if (Assets.font.getBounds(pregunta).width>400){Assets.font.setScale(0.7f,1);}
				Assets.font.drawWrapped(batcher, pregunta, 36, 360, 248, HAlignment.CENTER);
				Assets.font.setScale(1);
				Assets.font.setColor(0.9f, 0.7f, 0.3f, 1);
				texto2=operacion;
				if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.7f,1);}
				if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.6f,1);}
				if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.5f,1);}
				if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.4f,1);}
				if (Assets.font.getBounds(texto2).width>260){Assets.font.setScale(0.3f,1);}
				Assets.font.drawWrapped(batcher, texto2, 30, 296, 260, HAlignment.CENTER);
				Assets.font.setColor(1, 1, 1, 1);
				
				Assets.font.setScale(1);
				int temp;
				
				// Row backgrounds are drawn only while answers are still accepted. In
				// GAME_RUNNING, presentRunning has already drawn them in their graded colours.
				if (state == GAME_READY){
					batcher.setColor(1,1,1,0.9f);
					for (temp=0;temp<4;temp++){
						if ((bomba<=-1||temp==aleatRespuesta||bomba==temp)&&(tnt!=1||temp==aleatRespuesta)){batcher.draw(Assets.botonRespuestas, 47, 202-temp*56, 226, 32);}
					}
					batcher.setColor(1,1,1,1);
				}
				

				// Answer texts are placed by rotation. respuesta[temp] goes on row temp3, which
				// starts at aleatRespuesta and wraps after 3. If aleatRespuesta is 2, answers 0,
				// 1, 2 and 3 land on rows 2, 3, 0 and 1, so the correct answer sits on row
				// aleatRespuesta.
				int temp3=aleatRespuesta;
				
				for (temp=0;temp<4;temp++){	
					Assets.font.setScale(0.8f,1);
					// Narrows the font in steps until the answer fits in 210 units, like the
					// operation text above.
					if (Assets.font.getBounds(respuesta[temp]).width>210){Assets.font.setScale(0.7f,1);}
					if (Assets.font.getBounds(respuesta[temp]).width>210){Assets.font.setScale(0.6f,1);}
					if (Assets.font.getBounds(respuesta[temp]).width>210){Assets.font.setScale(0.5f,1);}
					if (Assets.font.getBounds(respuesta[temp]).width>210){Assets.font.setScale(0.4f,1);}
					if (Assets.font.getBounds(respuesta[temp]).width>210){Assets.font.setScale(0.3f,1);}
						// The visibility test uses the row temp3, not the answer index, so hidden
						// rows match the rows that updateReady refuses to accept.
						if ((bomba<=-1||temp3==aleatRespuesta||bomba==temp3)&&(tnt!=1||temp3==aleatRespuesta)){Assets.font.draw(batcher, respuesta[temp], 163 - Assets.font.getBounds(respuesta[temp]).width/2, 228-temp3*56);}
						Assets.font.setScale(1);
					if (++temp3==4){temp3=0;}
				}
			}
	}
	
	/**
	 * Runs each frame while results show. It first turns full streak counters into power-ups, then
	 * plays the result sound and colours each row: white by default, red for the tapped row, and
	 * green for the correct row, which wins if it was tapped.
	 */
	private void presentRunning () {
		// After a reward, the counters restart at 0, so every run of 5 correct answers gives a
		// bomb and every run of 12 gives a TNT.
		if (bombaBonus==5){bombaBonus=0;bombaPower++;Assets.playSound(Assets.highJumpSound);}
		if (tntBonus==12){tntBonus=0;tntPower++;Assets.playSound(Assets.highJumpSound);}
		// sonido is 1 on the first running frame after siguientePregunta. In mode 2 the success
		// sound also plays at frames 10, 19 and so on, every ninth frame.
		if (Jugadores.juegoModo==2&&acertadaUltimaPregunta==1&&sonido%9==1){Assets.playSound(Assets.acierto);}
		if (Jugadores.juegoModo==1&&acertadaUltimaPregunta==1&&sonido==1){Assets.playSound(Assets.acierto);}
		// Value 2 means no row was accepted for this question, so it plays the failure sound like
		// a wrong answer.
		if ((acertadaUltimaPregunta==0||acertadaUltimaPregunta==2)&&sonido==1){Assets.playSound(Assets.fallo);}
		sonido++;
		for (int temp=0;temp<4;temp++){
			batcher.setColor(1,1,1,0.8f);
			if (respuestaDada==temp){batcher.setColor(1,0,0,0.8f);}			
			if (aleatRespuesta==temp){batcher.setColor(0,1,0,0.8f);}
			if ((bomba<=-1||temp==aleatRespuesta||bomba==temp)&&(tnt!=1||temp==aleatRespuesta)){batcher.draw(Assets.botonRespuestas, 47, 202-temp*56, 226, 32);}
		}
		batcher.setColor(1,1,1,1);
	}
	
	/**
	 * Decides whether the game is over. A question left unanswered first counts as a miss. If the
	 * end condition holds after a correct answer the game closes at once; otherwise the clock is
	 * set to 5000 so the player confirms with OK. If the game goes on, state returns to
	 * GAME_READY.
	 */
	private void presentEnd () {
		
		// Runs once per unanswered question, because the outcome changes to 3 after counting, and
		// later frames skip this block.
		if (acertadaUltimaPregunta==2){
			mal[aleatJuego]++;
			maltot++;
			vidas--;
			acertadaUltimaPregunta=3;
			Assets.playSound(Assets.fallo);
		}
		
		if ((Jugadores.juegoModo==2&&(vidas==0||bientot+maltot>=10*Settings.nivel+40))||(Jugadores.juegoModo==1&&bientot+maltot>=10*Settings.preguntasOpc)){
			if (acertadaUltimaPregunta==1){
				if (Jugadores.juegoModo==2){
					if (bombaUsada==false&&TntUsada==false&&bientot+maltot>=10*Settings.nivel+40){
						if (Settings.nivel==0){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQHQ");}
						if (Settings.nivel==1){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQHg");}
						if (Settings.nivel==2){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQHw");}
						if (Settings.nivel==2&&vidas>=3){MathematicsPlus.myRequestHandler.unlockAchievement("CgkIv6nP67sEEAIQIA");}
						}
					MathematicsPlus.myRequestHandler.submitScore(puntos);
				}
				finalPartida=1;
			}else{
				World.tiempo=5000;
			}
		}
		
		if (finalPartida!=0){
			comun();
			int datosAlto=368, difDatosAlto=24;
			String texto="", texto2="";
			// Mode 1 has no score or ranking buttons below the table, so its rows are spaced
			// wider: 37 units apart from 356, instead of 24 from 368.
			if (Jugadores.juegoModo==1){difDatosAlto=37;datosAlto=356;}
			for (int temp=0;temp<6;temp++){
				int bienSeccion=0, malSeccion=0;
				if (temp==0){texto="Suma";bienSeccion=bien[0];malSeccion=mal[0];}
				if (temp==1){texto="Resta";bienSeccion=bien[1];malSeccion=mal[1];}
				if (temp==2){texto="Multiplicaci\u00f3n";bienSeccion=bien[2];malSeccion=mal[2];}
				if (temp==3){texto="Divisi\u00f3n";bienSeccion=bien[3];malSeccion=mal[3];}
				if (temp==4){texto="Mix";bienSeccion=bien[4];malSeccion=mal[4];}
				if (temp==5){texto="Porcentaje";bienSeccion=bien[5];malSeccion=mal[5];}
				if (Assets.idioma.equals("en")){
					if (temp==0){texto="Addition";}
					if (temp==1){texto="Subtraction";}
					if (temp==2){texto="Multiplication";}
					if (temp==3){texto="Division";}
					if (temp==4){texto="Mixed";}
					if (temp==5){texto="Percent";}
				}
				texto2=bienSeccion+"/"+(bienSeccion+malSeccion)+" = ";
				if (bienSeccion+malSeccion>0){
				// Percentages use integer division. For example, 2 right out of 3 gives 200/3 =
				// 66%. A kind never asked shows 00% instead of dividing by zero.
				if (bienSeccion==0){texto2+="00%";}else{texto2+=bienSeccion*100/(bienSeccion+malSeccion)+"%";}
				}else{texto2+="00%";}
				Assets.font.setScale(0.6f,1);
				Assets.font.draw(batcher, texto, 28, datosAlto-temp*difDatosAlto);
				Assets.font.draw(batcher, texto2, 298- Assets.font.getBounds(texto2).width, datosAlto-temp*difDatosAlto);
				// The total line is built from the game totals; drawing it waits until the loop
				// ends.
				texto2=bientot+"/"+(bientot+maltot)+" = ";
				int division=0;
				if (bientot+maltot>0){
					division=bientot*100/(bientot+maltot);
					if (division==0){texto2+="00%";}else{texto2+=division+"%";}}else{texto2+="00%";}
			}
			// The TOTAL row goes one step below the sixth kind's row, at datosAlto-6*difDatosAlto.
			Assets.font.draw(batcher, "TOTAL", 28, datosAlto-difDatosAlto*6);
			Assets.font.draw(batcher, texto2, 298- Assets.font.getBounds(texto2).width, datosAlto-difDatosAlto*6);

			if (Jugadores.juegoModo==2){
				Assets.font.setScale(1.4f);
				Assets.font.draw(batcher, "- "+puntos+" -", 163- Assets.font.getBounds("- "+puntos+" -").width/2, 197);
				Assets.font.setScale(1);
				batcher.draw(Assets.linea2, 16, 198, 287, 2);
				batcher.setColor(0,0.5f,1,0.9f);
				batcher.draw(Assets.boton, 47, 127, 226, 38);
				if (Assets.idioma.equals("es")){texto="RANKING";}else{texto="RANKING";}
				Assets.font.drawMultiLine(batcher,texto,163,157,0,HAlignment.CENTER);
				batcher.draw(Assets.boton, 47, 80, 226, 38);
				if (aleator<0.5f){
					if (Assets.idioma.equals("es")){texto="COMPARTIR";}else{texto="SHARE";}
				}else{
					if (Assets.idioma.equals("es")){texto="M\u00c1S JUEGOS";}else{texto="MORE GAMES";}
				}
				Assets.font.drawMultiLine(batcher,texto,163,110,0,HAlignment.CENTER);
			}
			Assets.font.setScale(0.9f,1);
			batcher.setColor(0,1,0,0.9f);
			batcher.draw(Assets.boton, 47, 22, 226, 38);
			if (Assets.idioma.equals("es")){texto="OTRA PARTIDA";}else{texto="NEW GAME";}
			Assets.font.drawMultiLine(batcher,texto,163,52,0,HAlignment.CENTER);
			batcher.setColor(1,1,1,1);

		}else{state=GAME_READY;rand=new Random();}
	}
	
/**
 * Draws the frame shared by the question and final screens: the panel, the mode 2 time bar, the
 * score or hit ratio, the question and lives counter, and the bomb and TNT icons with their counts
 * and bonus bars.
 */
private void comun(){
		batcher.setColor(0,0,0.7f,0.2f);
		if (state==GAME_RUNNING){batcher.setColor(0,0,0.7f,0.1f);}
		batcher.draw(Assets.linea1,16,12,287,400);
		String texto2="";
		batcher.setColor(1,1,1,1);

		if (Jugadores.juegoModo==2){
			batcher.setColor(0,0.9f,0,0.3f);
			if (World.tiempo>World.tiempoPartida){
				batcher.draw(Assets.linea2,16,376,192,34);
			}else{
				// The bar grows 12 units per unit of World.tiempo. For example, tiempo 8 gives 96
				// units, and past tiempoPartida it is drawn full at 192.
				batcher.draw(Assets.linea2,16,376,(int) (World.tiempo*12),34);
			}
			batcher.setColor(1,1,1,1);
		}
		
		batcher.draw(Assets.logo, 28, 434, 263, 34);
		
		batcher.draw(Assets.linea2,16,12,287,2);
		// The final screen moves the lower divider down to 69 so it sits above the new-game
		// button, not above the answer rows.
		if (state==GAME_LEVEL_END){
			batcher.draw(Assets.linea2,16,69,287,2);
		}else{
			batcher.draw(Assets.linea2,16,256,287,2);
		}
		batcher.draw(Assets.linea2,16,374,287,2);
		batcher.draw(Assets.linea2,16,410,287,2);

		batcher.draw(Assets.linea2,16,12,2,400);
		batcher.draw(Assets.linea2,302,12,2,400);
		
		if (Jugadores.juegoModo==2){
			 texto2=puntos+"";
		}else{
			 texto2=bientot+"/"+(bientot+maltot)+" = ";
			if (bientot+maltot>0){
				int division=bientot*100/(bientot+maltot);
				texto2+=division+"%";
			}else{texto2+="0%";}
		}
		Assets.font.setScale(0.6f,1.25f);
		// Scores above 9999 get a narrower font so they stay left of the question counter.
		if (puntos>9999){Assets.font.setScale(0.5f,1.25f);}
		Assets.font.draw(batcher, texto2, 28, 406);
			
		if (Jugadores.juegoModo==2){		
			 int preg=bientot+maltot+1;
			 	
			// While waiting for an answer the counter shows the number of the question on screen
			// (answered + 1); during results, at the OK stop and at the end it shows the number
			// already answered.
			if (World.tiempo==5000||state==GAME_RUNNING||finalPartida==1){preg=bientot+maltot;}
			if (Assets.idioma.equals("es")){
			 texto2="P:"+preg+" V:"+vidas;
			}else{
				 texto2="Q:"+preg+" L:"+vidas;
			}
			
			 Assets.font.draw(batcher, texto2, 200-Assets.font.getBounds(texto2).width, 406);
		}
		Assets.font.setScale(1);
		batcher.draw(Assets.linea2,254,374,2,36);
		batcher.draw(Assets.linea2,206,374,2,36);
		Assets.font.setScale(0.5f);
		if (bombaBonus>0){
			batcher.setColor(0.1f,0.1f,0.1f,0.5f);
			// Bonus bars fill from the bottom of each icon box: 7 units per bomb step (at most 28
			// before a reward at 5) and 3 units per TNT step (at most 33 before a reward at 12).
			batcher.draw(Assets.linea1,208,376,46,bombaBonus*7);
			batcher.setColor(1,1,1,1);}
		if (tntBonus>0){
			batcher.setColor(0.1f,0.1f,0.1f,0.5f);
			batcher.draw(Assets.linea1,256,376,46,tntBonus*3);
			batcher.setColor(1,1,1,1);}
		batcher.draw(Assets.bomba, 217, 380, 24, 24);
		
		Assets.font.draw(batcher, bombaPower+"", 243, 408);
		batcher.draw(Assets.tnt, 268, 380, 24, 24);
		Assets.font.draw(batcher, tntPower+"", 291, 408);
		Assets.font.setScale(1);
}
	
	@Override
	public void render (float delta) {
		update(delta);
		draw(delta);   
  }

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
	}

	@Override
	public void hide () {
	}

	@Override
	public void pause () {
		// Leaving the app while a question is open halves World.tiempo; closed questions are not
		// affected.
		if (World.tiempo<World.tiempoPartida){World.tiempo=World.tiempo/2;}
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		batcher.dispose();
	}

/**
 * Builds the next question. It resets the per-question state, moves aleatJuego to the next allowed
 * kind, and fills pregunta, operacion and respuesta, with the correct answer in respuesta[0] and
 * three different wrong answers after it. Last, it draws the row that shows the correct answer.
 */
private void siguientePregunta(){
	acertadaUltimaPregunta=2;
	bomba=-1;
	tnt=0;
	// Mode 1 grants one bomb and no TNT for every question, instead of keeping a stock.
	if (Jugadores.juegoModo==1){bombaPower=1;tntPower=0;}
	sonido=1;
	byte aWhile=0;
	// Cycles through kinds 0 to 5, starting after the current one (from -1 the first time). Mode 1
	// accepts a kind only if its Settings.seccion flag is 1. Mode 2 always allows kinds 0 to 2,
	// adds 3 and 4 from nivel 1, and adds 5 at nivel 2. The loop ends only once it lands on an
	// allowed kind.
	do {
		aleatJuego++;
		if (aleatJuego==6){aleatJuego=0;}
		if (Jugadores.juegoModo==1){
			if (aleatJuego==0&&Settings.seccion0==1){aWhile=1;}
			if (aleatJuego==1&&Settings.seccion1==1){aWhile=1;}
			if (aleatJuego==2&&Settings.seccion2==1){aWhile=1;}
			if (aleatJuego==3&&Settings.seccion3==1){aWhile=1;}
			if (aleatJuego==4&&Settings.seccion4==1){aWhile=1;}
			if (aleatJuego==5&&Settings.seccion5==1){aWhile=1;}
			}
		
		if (Jugadores.juegoModo==2){
			if (aleatJuego==0||aleatJuego==1||aleatJuego==2){aWhile=1;}
			if (aleatJuego==3&&Settings.nivel>=1){aWhile=1;}
			if (aleatJuego==4&&Settings.nivel>=1){aWhile=1;}
			if (aleatJuego==5&&Settings.nivel>=2){aWhile=1;}
		}
	}while (aWhile==0);
	if (aleatJuego==0){
		if (Assets.idioma.equals("es")){
			tituloJuego="SUMA";
			pregunta="\u00bfCu\u00e1l es el resultado de la suma...?";
		}else{
			tituloJuego="ADDITION";
			pregunta="Which is the result of this sum...?";
		}
		
		rand=new Random();
		// Addends are drawn from 0 to 19, 0 to 49 or 0 to 499, depending on the level.
		if (Settings.nivel==0){aleat=rand.nextInt(20);aleat2=rand.nextInt(20);}
		if (Settings.nivel==1){aleat=rand.nextInt(50);aleat2=rand.nextInt(50);}
		if (Settings.nivel==2){aleat=rand.nextInt(500);aleat2=rand.nextInt(500);}
		respuesta[0]=""+(aleat+aleat2);
		
		// Answers already used are joined into a string like "_12_15_". Searching for "_n_"
		// catches only whole numbers, so 1 does not match inside 12.
		String respuestas= "_"+respuesta[0]+"_";
		
		operacion=(aleat+" + "+aleat2);
		
		for (int temp=1;temp<4;temp++){
			aWhile=0;
			do {
				// A wrong answer is the right one shifted by -10 to +10, or sometimes by exactly
				// ±10. A negative value is raised by 10. A candidate equal to a used answer,
				// including the shift of 0, is rejected and drawn again. For example, 7+5=12 could
				// give 15, then 2, then 22.
				aleatRes=aleat + aleat2 + rand.nextInt(21) - 10;
				if (rand.nextInt(9)==0){aleatRes=aleat + aleat2 + 10;}
				if (rand.nextInt(9)==1){aleatRes=aleat + aleat2 - 10;}
				if (aleatRes<0){aleatRes=aleatRes+10;}
				if (respuestas.indexOf("_"+aleatRes+"_")==-1){
					respuestas+=aleatRes+"_";
					aWhile=1;}
			}while (aWhile==0);
			respuesta[temp]=""+aleatRes;		
			}
	}
	
	if (aleatJuego==1){
		if (Assets.idioma.equals("es")){
			tituloJuego="RESTA";
			pregunta="\u00bfCu\u00e1l es el resultado de la resta...?";
		}else{
			tituloJuego="SUBTRACTION";
			pregunta="Which is the result of this subtraction...?";
		}
		rand=new Random();
		
		if (Settings.nivel==0){aleat=rand.nextInt(20)+1;}
		if (Settings.nivel==1){aleat=rand.nextInt(50)+1;}
		if (Settings.nivel==2){aleat=rand.nextInt(500)+1;}
		do{
			// aleat2 is drawn below aleat, so the difference is at least 1. For example, aleat 9
			// and aleat2 4 give 9 - 4 = 5.
			if (Settings.nivel==0){aleat2=rand.nextInt(aleat);}
			if (Settings.nivel==1){aleat2=rand.nextInt(aleat);}
			if (Settings.nivel==2){aleat2=rand.nextInt(aleat);}

		}while (aleat2>aleat);
		respuesta[0]=""+(aleat-aleat2);
		
		String respuestas= "_"+respuesta[0]+"_";
		
		operacion=(aleat+" - "+aleat2);
		
		for (int temp=1;temp<4;temp++){
			aWhile=0;
			do {
				aleatRes=aleat - aleat2 + rand.nextInt(21) - 10;
				if (rand.nextInt(9)==0){aleatRes=aleat - aleat2 + 10;}
				if (rand.nextInt(9)==1){aleatRes=aleat - aleat2 - 10;}
				if (aleatRes<0){aleatRes=aleatRes+10;}
				if (respuestas.indexOf("_"+aleatRes+"_")==-1){
					respuestas+=aleatRes+"_";
					aWhile=1;}
			}while (aWhile==0);
			respuesta[temp]=""+aleatRes;		
			}
	}
	
	if (aleatJuego==2){
	    if (Assets.idioma.equals("es")){
	        tituloJuego="MULTIPLICACI\u00D3N";
	        pregunta="\u00BFCu\u00E1l es el resultado de la multiplicaci\u00F3n...?";
	    }else{
	        tituloJuego="MULTIPLICATION";
	        pregunta="Which is the result of this multiplication...?";
	    }
	    
		rand=new Random();
		// Factors run from 1 to 9 at levels 0 and 1 and from 1 to 25 at level 2, so products reach
		// 81 or 625.
		if (Settings.nivel==0){aleat=rand.nextInt(9)+1;aleat2=rand.nextInt(9)+1;}
		if (Settings.nivel==1){aleat=rand.nextInt(9)+1;aleat2=rand.nextInt(9)+1;}
		if (Settings.nivel==2){aleat=rand.nextInt(25)+1;aleat2=rand.nextInt(25)+1;}
		respuesta[0]=""+(aleat*aleat2);
		
		String respuestas= "_"+respuesta[0]+"_";
		
		operacion=(aleat+" * "+aleat2);
		
		for (int temp=1;temp<4;temp++){
			aWhile=0;
			do {
				aleatRes=aleat * aleat2 + rand.nextInt(21) - 10;
				if (rand.nextInt(9)==0){aleatRes= aleat * aleat2 + 10;}
				if (rand.nextInt(9)==1){aleatRes= aleat * aleat2 - 10;}
				if (aleatRes<0){aleatRes=aleatRes+10;}
				if (respuestas.indexOf("_"+aleatRes+"_")==-1){
					respuestas+=aleatRes+"_";
					aWhile=1;}
			}while (aWhile==0);
			respuesta[temp]=""+aleatRes;		
			}
	}
	
	if (aleatJuego==3){
		if (Assets.idioma.equals("es")){
			tituloJuego="DIVISI\u00d3N";
			pregunta="\u00bfCu\u00e1l es el resultado de la divisi\u00f3n...?";
		}else{
			tituloJuego="DIVISION";
			pregunta="Which is the result of this division...?";
		}
	    
		rand=new Random();
		if (Settings.nivel==0){aleat=rand.nextInt(5)+1;aleat2=rand.nextInt(5)+1;}
		if (Settings.nivel==1){aleat=rand.nextInt(9)+1;aleat2=rand.nextInt(9)+1;}
		if (Settings.nivel==2){aleat=rand.nextInt(25)+1;aleat2=rand.nextInt(25)+1;}
		respuesta[0]=""+aleat;
		
		String respuestas= "_"+respuesta[0]+"_";
		
		// Shows the product divided by aleat2, so the division is always exact and its result is
		// aleat. For example, 3 and 4 give "12 / 4" with answer 3.
		operacion=((aleat*aleat2)+" / "+aleat2);
		
		for (int temp=1;temp<4;temp++){
			aWhile=0;
			do {
				aleatRes=aleat + rand.nextInt(21) - 10;
				if (rand.nextInt(9)==0){aleatRes= aleat + 10;}
				if (rand.nextInt(9)==1){aleatRes= aleat - 10;}
				// Quotients are small, so many shifts go negative. With aleat 1, a shift of -6
				// gives -5, which is raised to 5.
				if (aleatRes<0){aleatRes=aleatRes+10;}
				if (respuestas.indexOf("_"+aleatRes+"_")==-1){
					respuestas+=aleatRes+"_";
					aWhile=1;}
			}while (aWhile==0);
			respuesta[temp]=""+aleatRes;		
			}
	}
	if (aleatJuego==4){
		if (Assets.idioma.equals("es")){
			tituloJuego="MIX";
			pregunta="\u00bfCu\u00e1l es el resultado de esta operaci\u00f3n...?";
		}else{
			tituloJuego="MIXED";
			pregunta="Which is the result of this operation...?";
		}
	    
		rand=new Random();
		if (Settings.nivel==0){aleat=rand.nextInt(5)+1;aleat2=rand.nextInt(5)+1;aleat3=rand.nextInt(5)+1;}
		if (Settings.nivel==1){aleat=rand.nextInt(9)+1;aleat2=rand.nextInt(9)+1;aleat3=rand.nextInt(9)+1;}
		if (Settings.nivel==2){aleat=rand.nextInt(9)+1;aleat2=rand.nextInt(9)+1;aleat3=rand.nextInt(100)+1;}
		respuesta[0]=""+(aleat * aleat2 + aleat3);
		
		String respuestas= "_"+respuesta[0]+"_";
		
		// The parentheses in the text mirror the computed value aleat*aleat2+aleat3. For example,
		// 3, 4 and 5 give ( 3 * 4 ) + 5 = 17.
		operacion="( "+aleat+" * "+aleat2+" ) + "+aleat3;
		
		for (int temp=1;temp<4;temp++){
			aWhile=0;
			do {
				aleatRes=aleat * aleat2 + aleat3 + rand.nextInt(21) - 10;
				if (rand.nextInt(9)==0){aleatRes= aleat * aleat2 + aleat3 + 10;}
				if (rand.nextInt(9)==1){aleatRes= aleat * aleat2 + aleat3 - 10;}
				if (aleatRes<0){aleatRes=aleatRes+10;}
				if (respuestas.indexOf("_"+aleatRes+"_")==-1){
					respuestas+=aleatRes+"_";
					aWhile=1;}
			}while (aWhile==0);
			respuesta[temp]=""+aleatRes;		
			}
	}
	
	if (aleatJuego==5){
		if (Assets.idioma.equals("es")){
			tituloJuego="PORCENTAJE";
			pregunta="\u00bfCu\u00e1l es el resultado de este porcentaje...?";
		}else{
			tituloJuego="PERCENT";
			pregunta="Which is the result of this percent...?";
		}
	    
		rand=new Random();
		// Percent and base are multiples of 10, so their product divides by 100 exactly in integer
		// arithmetic. Level 0 asks 50% of 100 to 500, level 1 asks 20% to 100% in steps of 20 of
		// the same bases, and level 2 asks 10% to 100% of 200 to 1000. For example, 40% of 250
		// gives 10000/100 = 100.
		if (Settings.nivel==0){aleat=50;aleat2=(rand.nextInt(41)+10)*10;}
		if (Settings.nivel==1){aleat=(rand.nextInt(5)+1)*20;aleat2=(rand.nextInt(41)+10)*10;}
		if (Settings.nivel==2){aleat=(rand.nextInt(10)+1)*10;aleat2=(rand.nextInt(81)+20)*10;}
		respuesta[0]=""+Math.round(aleat2 * aleat / 100);
		
		String respuestas= "_"+respuesta[0]+"_";
		
		if (Assets.idioma.equals("es")){
			operacion=(aleat+"% de "+aleat2);
		}else{
			operacion=(aleat+"% of "+aleat2);
		}
		
		for (int temp=1;temp<4;temp++){
			aWhile=0;
			do {
				// Percent wrong answers move in steps of 5 within ±50, or sometimes by exactly
				// ±10, and a negative value is raised by 50.
				aleatRes=Math.round(aleat2 * aleat / 100) + rand.nextInt(21)*5 - 50;
				if (rand.nextInt(9)==0){aleatRes= Math.round(aleat2 * aleat / 100) + 10;}
				if (rand.nextInt(9)==1){aleatRes= Math.round(aleat2 * aleat / 100) - 10;}
				if (aleatRes<0){aleatRes=aleatRes+50;}
				if (respuestas.indexOf("_"+aleatRes+"_")==-1){
					respuestas+=aleatRes+"_";
					aWhile=1;}
			}while (aWhile==0);
			respuesta[temp]=""+aleatRes;		
			}
	}
	// The correct answer goes on a random row; presentReady places the other answers on the rows
	// after it, wrapping around.
	aleatRespuesta=rand.nextInt(4);
}
	
}
