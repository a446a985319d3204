package app.gl.quad;

/**
 * A shape drawn with OpenGL ES; FullscreenQuad is one.
 */
public class Shape {
}
