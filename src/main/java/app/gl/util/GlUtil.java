package app.gl.util;

import android.opengl.GLES20;

/**
 * Checks after OpenGL ES calls.
 */
public final class GlUtil {
    /** Throws when GL reports an error for the operation just made. */
    public static void checkError(String operation) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(operation + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /** Throws when a shader variable was not found (GL gives a location below 0). */
    public static void checkLocation(int location, String name) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate " + name + " in program");
        }
    }
}
