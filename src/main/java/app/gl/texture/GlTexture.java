/*
 * Wraps an OpenGL texture name together with the texture unit and target it binds to. The
 * constructor either adopts a given id or generates one and sets its sampling parameters. bind and
 * unbind switch the active unit and the binding around each use.
 */
package app.gl.texture;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.gl.util.GlUtil;

public final class GlTexture {
    public final int id;
    public final int textureUnit;
    public final int target;

    /**
     * Example: mask 7 with id 5 still yields GL_TEXTURE0, the external OES target and a newly
     * generated id, because bit 4 clears id.
     */
    public GlTexture(int textureUnit, int target, Integer id, int mask) {
        // Each set bit of mask replaces the matching argument with its default value.
        if ((mask & 1) != 0) {
            textureUnit = GLES20.GL_TEXTURE0;
        }

        if ((mask & 2) != 0) {
            target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        }

        if ((mask & 4) != 0) {
            id = null;
        }

        this.textureUnit = textureUnit;
        this.target = target;
        if (id != null) {
            this.id = id.intValue();
        } else {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GlUtil.checkError("glGenTextures");
            this.id = textures[0];
        }

        // A newly generated texture gets its filter and wrap parameters set up.
        if (id == null) {
            // Binding first is needed because glTexParameter acts on whatever texture is bound to
            // the target. A NEAREST min filter with a LINEAR mag filter needs no mipmaps.
            this.bind();
            GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(this.target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(this.target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(this.target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GlUtil.checkError("glTexParameter");
            this.unbind();
        }

    }

    public void bind() {
        // The unit must be active before glBindTexture, because the bind applies to the active
        // unit.
        GLES20.glActiveTexture(this.textureUnit);
        GLES20.glBindTexture(this.target, this.id);
        GlUtil.checkError("bind");
    }

    public void unbind() {
        GLES20.glBindTexture(this.target, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlUtil.checkError("unbind");
    }

}
