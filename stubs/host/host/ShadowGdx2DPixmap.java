// Stand-in for libGDX's native image code (its native library has no Arm build): images are
// decoded with javax.imageio into RGBA8888 pixels.
package host;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Gdx2DPixmap.class, callNativeMethodsByDefault = true)
public class ShadowGdx2DPixmap {

	static long handles;
	static String failure;

	@Implementation
	protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
		} catch (Exception e) {
			image = null;
		}
		if (image == null) {
			failure = "not an image that javax.imageio reads";
			return null;
		}
		int w = image.getWidth(), h = image.getHeight();
		ByteBuffer pixels = ByteBuffer.allocateDirect(w * h * 4);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int argb = image.getRGB(x, y);
				pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
			}
		}
		pixels.flip();
		nativeData[0] = ++handles;
		nativeData[1] = w;
		nativeData[2] = h;
		// requestedFormat is ignored, so pixels are always RGBA8888, where libGDX's native load
		// can convert to the requested format.
		nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
		return pixels;
	}

	@Implementation
	protected static void free(long pixmap) {
	}

	/**
	 * The blend mode is not kept, unlike libGDX's native code.
	 */
	@Implementation
	protected static void setBlend(int blend) {
	}

	@Implementation
	protected static void setScale(int scale) {
	}

	@Implementation
	protected static String getFailureReason() {
		return failure;
	}
}
