/*
 * Builds a direct float buffer of a full-screen quad's corners for OpenGL to read. The constructor
 * fills vertexBuffer once and leaves it at position zero with limit eight.
 */
package app.gl.quad;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class FullscreenQuad extends Shape {
    /**
     * These are four x,y clip-space corners. Drawn as a triangle strip, they give two triangles
     * that cover the whole view.
     */
    public static final float[] VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    public FloatBuffer vertexBuffer;

    public FullscreenQuad() {
        // Direct buffer in native byte order, 4 bytes per float, ready for reading.
        FloatBuffer buffer = ByteBuffer.allocateDirect(VERTICES.length * Float.BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(VERTICES);
        ((Buffer) buffer).flip();
        vertexBuffer = buffer;
    }
}
