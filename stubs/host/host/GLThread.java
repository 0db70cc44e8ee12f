// Stand-in for Android's GL thread, which needs a real surface: it creates the surface of
// libGDX's view (320x480), draws frames on its own thread when asked, and sends taps and keys to
// the game view.
package host;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

public class GLThread<T extends AndroidApplication> {

	public final ActivityController<T> controller;
	public final T activity;
	final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "GLThread");
		t.setDaemon(true);
		return t;
	});
	final GL10 gl = NullGL.create();
	final AndroidGraphics graphics;
	final View view;

	/** Creates and resumes the activity, then creates its surface, which runs create(), and draws a frame. */
	public GLThread(Class<T> activityClass) {
		GdxNativesLoader.disableNativesLoading = true;
		controller = Robolectric.buildActivity(activityClass).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		run(() -> {
			graphics.onSurfaceCreated(gl, null);
			graphics.onSurfaceChanged(gl, 320, 480);
		});
		frames(1);
	}

	/** Runs r on the GL thread and waits for it. */
	public void run(Runnable r) {
		try {
			thread.submit(r).get();
		} catch (Exception e) {
			throw new RuntimeException(e.getCause());
		}
	}

	/** Draws n frames on the GL thread, then runs what they posted to the UI thread. */
	public void frames(int n) {
		run(() -> {
			// Frames come only when a caller asks, where Android's GL thread draws on its own,
			// continuously by default.
			for (int i = 0; i < n; i++) graphics.onDrawFrame(gl);
		});
		idle();
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A tap at x, y of the game's 320x480 world (y up), after a frame that shows the screen (a new
	 * screen's camera is set by its first draw), then the frame that reads it.
	 */
	public void tap(float x, float y) {
		frames(1);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			MotionEvent e = MotionEvent.obtain(now, now, action, x, 480 - y - 1, 0);
			view.dispatchTouchEvent(e);
			e.recycle();
		}
		frames(1);
	}

	/** Holds a key down for n frames, then lets it go. */
	public void key(int keyCode, int n) {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frames(n);
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		frames(1);
	}

	/**
	 * Runs a step of the activity's life (pause, destroy) on this thread while the GL thread keeps
	 * drawing, as libGDX waits for a frame to take the pause.
	 */
	public void whileDrawing(Runnable step) {
		AtomicBoolean done = new AtomicBoolean();
		Future<?> drawing = thread.submit(() -> {
			while (!done.get()) {
				graphics.onDrawFrame(gl);
				Thread.yield();
			}
		});
		step.run();
		done.set(true);
		try {
			drawing.get();
		} catch (Exception e) {
			throw new RuntimeException(e.getCause());
		}
	}

	public void stop() {
		thread.shutdownNow();
	}
}
