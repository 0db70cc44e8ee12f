// Stand-in for libGDX's native Matrix4 code (its native library has no Arm build): the natives
// that run here, in Java. Matrices are column-major, as libGDX keeps them.
package host;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Matrix4.class, callNativeMethodsByDefault = true)
public class ShadowMatrix4 {

	/** mata = mata * matb. */
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				float s = 0;
				for (int k = 0; k < 4; k++) s += mata[k * 4 + row] * matb[col * 4 + k];
				r[col * 4 + row] = s;
			}
		}
		System.arraycopy(r, 0, mata, 0, 16);
	}

	/** Inverts in place by Gauss-Jordan elimination; false, and unchanged, when singular. */
	@Implementation
	public static boolean inv(float[] values) {
		double[][] a = new double[4][8];
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) a[row][col] = values[col * 4 + row];
			a[row][4 + row] = 1;
		}
		for (int c = 0; c < 4; c++) {
			int p = c;
			for (int r = c + 1; r < 4; r++) if (Math.abs(a[r][c]) > Math.abs(a[p][c])) p = r;
			// A matrix counts as singular only on an exact zero pivot in doubles, while libGDX's
			// native inv tests its float determinant for zero, so nearly singular matrices may be
			// judged differently.
			if (a[p][c] == 0) return false;
			double[] t = a[c]; a[c] = a[p]; a[p] = t;
			double d = a[c][c];
			for (int k = 0; k < 8; k++) a[c][k] /= d;
			for (int r = 0; r < 4; r++) {
				if (r == c) continue;
				double f = a[r][c];
				for (int k = 0; k < 8; k++) a[r][k] -= f * a[c][k];
			}
		}
		for (int row = 0; row < 4; row++) {
			for (int col = 0; col < 4; col++) values[col * 4 + row] = (float) a[row][4 + col];
		}
		return true;
	}

	/** Projects numVecs vectors of three floats, stride floats apart, through mat. */
	@Implementation
	public static void prj(float[] mat, float[] vecs, int offset, int numVecs, int stride) {
		for (int i = 0, v = offset; i < numVecs; i++, v += stride) {
			float x = vecs[v], y = vecs[v + 1], z = vecs[v + 2];
			float w = 1 / (x * mat[3] + y * mat[7] + z * mat[11] + mat[15]);
			vecs[v] = (x * mat[0] + y * mat[4] + z * mat[8] + mat[12]) * w;
			vecs[v + 1] = (x * mat[1] + y * mat[5] + z * mat[9] + mat[13]) * w;
			vecs[v + 2] = (x * mat[2] + y * mat[6] + z * mat[10] + mat[14]) * w;
		}
	}
}
