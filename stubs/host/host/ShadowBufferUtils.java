// Stand-in for libGDX's native BufferUtils code (its native library has no Arm build): the
// natives that run here, on direct buffers of the JVM.
package host;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BufferUtils.class, callNativeMethodsByDefault = true)
public class ShadowBufferUtils {

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		return ByteBuffer.allocateDirect(numBytes);
	}

	/**
	 * Frees nothing; the direct buffer is left to the garbage collector, unlike libGDX's native
	 * free.
	 */
	@Implementation
	protected static void freeMemory(ByteBuffer buffer) {
	}

	/** Like the native copy, it writes from element 0 whatever the buffer's position. */
	@Implementation
	protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
		FloatBuffer f;
		if (dst instanceof ByteBuffer) {
			f = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder()).clear().asFloatBuffer();
		} else {
			f = (FloatBuffer) ((FloatBuffer) dst).duplicate().clear();
		}
		f.put(src, offset, numFloats);
	}
}
