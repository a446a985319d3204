/*
 * Looks up where a named attribute or uniform sits in a linked shader program and keeps the name
 * and location together. The kind picks which GL query runs, and the result is passed to
 * GlUtil.checkLocation along with the name.
 */
package app.gl.shader;

import android.opengl.GLES20;

import app.gl.util.GlUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShaderVariable {
    public final int location;
    public final String name;

    public ShaderVariable(int program, VariableKind kind, String name, DefaultConstructorMarker marker) {
        super();
        this.name = name;
        int location;
        switch (kind) {
            case ATTRIB:
                // GL answers -1 for a name that is absent or inactive in the program.
                location = GLES20.glGetAttribLocation(program, this.name);
                break;
            case UNIFORM:
                location = GLES20.glGetUniformLocation(program, this.name);
                break;
            default:
                throw new IllegalStateException();
        }

        this.location = location;
        GlUtil.checkLocation(this.location, this.name);
    }

    public static enum VariableKind {
        ATTRIB,
        UNIFORM;
    }
}
