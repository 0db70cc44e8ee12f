// The start under Robolectric, standing in for a device: it launches MathematicsPlusAndroid as
// Android would, lets the GL thread draw its first frames and prints the screen that shows.
// Run it with: mvn test -Dtest=Launch
package host;

import com.badlogic.gdx.Game;
import com.pelvebex.mathematicsplus.MathematicsPlusAndroid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		GLThread<MathematicsPlusAndroid> app = new GLThread<>(MathematicsPlusAndroid.class);
		app.frames(30);
		Game game = (Game) app.activity.getApplicationListener();
		System.out.println("MathematicsPlusAndroid started; the screen is " + game.getScreen().getClass().getSimpleName());
		app.stop();
	}
}
