// Stand-in for the GPU and its GL thread: under Robolectric the game view never gets a surface,
// so this class plays the GL thread's part for AndroidLauncher. Its GL renders nothing: calls that
// return an int give fresh non-zero ids, shaders always compile and link, strings are empty.
package com.solsalix.game.android;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GLThreadStandIn {
    public static final int WIDTH = 1440, HEIGHT = 2560;

    private final AndroidGraphics graphics;
    private final GL10 gl10 = gpu(GL10.class);
    private int ids;

    /** Hands the GL to the app and gives it its surface, whose first change runs GameMain.create. */
    public GLThreadStandIn(AndroidApplication app) {
        graphics = (AndroidGraphics) app.getGraphics();
        graphics.setGL20(gpu(GL20.class));
        graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
    }

    @SuppressWarnings("unchecked")
    private <T> T gpu(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS))
                ((IntBuffer) args[2]).put(0, 1);
            Class<?> returns = method.getReturnType();
            if (returns == int.class) return ++ids;
            // Every boolean query answers false, so glIsEnabled or glIsProgram deny what real GL
            // would confirm.
            if (returns == boolean.class) return false;
            return returns == String.class ? "" : null;
        });
    }

    /** Draws frames for the given seconds of real time, one every 50 ms, and at least one. */
    public void frames(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9f);
        do {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            graphics.onDrawFrame(gl10);
        } while (System.nanoTime() < end);
    }

    /** Touches the world point (x, y), y pointing up as in the screens, then draws a frame. */
    public void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
            graphics.getView().dispatchTouchEvent(event);
            event.recycle();
        }
        frames(0);
    }
}
