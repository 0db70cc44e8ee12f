// Stand-in for the renderer: a GL10 that draws nothing. Calls answer default values, and
// glGenTextures hands out increasing ids.
package host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class NullGL {

	public static GL10 create() {
		final int[] ids = {0};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						for (int i = 0; i < (Integer) args[0]; i++) {
							if (args[1] instanceof IntBuffer) {
								IntBuffer b = (IntBuffer) args[1];
								b.put(b.position() + i, ++ids[0]);
							} else {
								((int[]) args[1])[(Integer) args[2] + i] = ++ids[0];
							}
						}
					}
					Class<?> t = method.getReturnType();
					if (t == boolean.class) return false;
					if (t == int.class) return 0;
					if (t == float.class) return 0f;
					// So glGetString gives null here, where a real GL10 gives its vendor, renderer
					// and version text.
					return null;
				});
	}
}
