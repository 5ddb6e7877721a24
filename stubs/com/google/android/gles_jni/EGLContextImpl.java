// Stand-in for the device's EGL context, in plain Java: the real class builds a native GL wrapper,
// which cannot load on this host. It is no renderer.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    /**
     * The handle is dropped; the real class keeps it.
     */
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
