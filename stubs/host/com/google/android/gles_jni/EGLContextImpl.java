// Stand-in for Android's EGL context, which calls native code: there is no GL here.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {

	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		// Gives null here, where Android's EGLContextImpl gives its GL wrapper.
		return null;
	}
}
