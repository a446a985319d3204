/*
 * Checks several small library classes directly, under Robolectric so Android and GL classes load.
 * It covers the full-screen quad's corner order, texture defaults and binding, and a shader
 * attribute lookup. It also covers sorting ranges by length, merging and comparing attribute sets,
 * and a stream registry keyed by id. Each test builds its own objects and needs no app state.
 */
package app.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.opengl.GLES20;

import app.gl.quad.FullscreenQuad;
import app.gl.shader.ShaderVariable;
import app.gl.texture.GlTexture;
import app.ranges.RangeCollection;
import app.ranges.RangeLengthComparator;
import app.transport.Attributes;
import app.transport.Stream;
import app.transport.StreamRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void glQuadTextureAndShaderVariable() {
        float[] corners = new float[8];
        // The eight floats are four x,y corners: bottom-left, bottom-right, top-left, top-right.
        new FullscreenQuad().vertexBuffer.get(corners);
        assertArrayEquals(new float[]{-1, -1, 1, -1, -1, 1, 1, 1}, corners, 0f);

        // Zero for unit and target makes the texture use defaults: unit 0 becomes GL_TEXTURE0, and
        // the target becomes the value asserted next.
        GlTexture texture = new GlTexture(0, 0, null, 3);
        assertEquals(GLES20.GL_TEXTURE0, texture.textureUnit);
        assertEquals(36197, texture.target);
        // bind and unbind are only required not to throw.
        texture.bind();
        texture.unbind();
        assertEquals(7, new GlTexture(GLES20.GL_TEXTURE1, GLES20.GL_TEXTURE_2D, 7, 0).id);

        ShaderVariable position = new ShaderVariable(1, ShaderVariable.VariableKind.ATTRIB, "aPosition", null);
        // The lookup must return a non-negative location, meaning the attribute was found.
        assertTrue(position.location >= 0);
    }

    @Test
    public void rangesSortLongestFirst() {
        List<int[]> ranges = new ArrayList<>(Arrays.asList(new int[]{0, 4}, new int[]{10, 30}, new int[]{5, 12}));
        // Lengths are end minus start, giving 4, 20 and 7, so longest first is {10,30}, {5,12},
        // {0,4}.
        ranges.sort(new RangeLengthComparator(new RangeCollection()));
        assertArrayEquals(new int[]{10, 30}, ranges.get(0));
        assertArrayEquals(new int[]{5, 12}, ranges.get(1));
        assertArrayEquals(new int[]{0, 4}, ranges.get(2));
    }

    @Test
    public void attributesMergeWithSetEntriesWinningAndCompareByContent() {
        Attributes.Key<String> name = new Attributes.Key<>("name");
        Attributes.Key<Integer> port = new Attributes.Key<>("port");
        Attributes base = Attributes.newBuilder().set(name, "base").set(port, 80).build();
        // toBuilder starts from base's entries, and a later set for the same key replaces the
        // copied value while port keeps 80.
        Attributes merged = base.toBuilder().set(name, "set").build();
        assertEquals("set", merged.get(name));
        assertEquals(Integer.valueOf(80), merged.get(port));

        Attributes reordered = Attributes.newBuilder().set(port, 80).set(name, "set").build();
        // Equality and hash follow the entries, not the order they were set in.
        assertEquals(merged, reordered);
        assertEquals(merged.hashCode(), reordered.hashCode());
        assertNotEquals(base, merged);
        // A new key with the same name counts as a different key, so the sets differ.
        assertNotEquals(merged, Attributes.newBuilder().set(port, 80).set(new Attributes.Key<String>("name"), "set").build());
    }

    @Test
    public void aRegisteredStreamIsFoundByIdUntilUnregistered() {
        StreamRegistry registry = new StreamRegistry();
        Stream<Object> stream = new Stream<>(42);
        // register and unregister are static and take the map itself, here the registry's
        // activeStreams. The stream made with 42 is kept under the long key 42L.
        StreamRegistry.register(registry.activeStreams, stream);
        assertEquals(stream, registry.activeStreams.get(42L));
        StreamRegistry.unregister(registry.activeStreams, stream);
        assertFalse(registry.activeStreams.containsKey(42L));
    }
}
