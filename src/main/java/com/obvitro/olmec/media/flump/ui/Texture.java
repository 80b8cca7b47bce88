/*
 * Describes a power-of-two OpenGL texture surface and the rectangular region of it used as an
 * image. The constructor rounds the requested size up to powers of two. Each resize turns the
 * region's pixel edges, multiplied by a scale, into normalised texture coordinates held in a
 * direct buffer. upload allocates the GL texture with empty pixel storage, bind makes it current
 * along with those coordinates, and unload deletes it; upload and unload throw when called out of
 * order.
 */
package com.obvitro.olmec.media.flump.ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture {
    // Inset applied to texture coordinates so edges don't sample neighbouring pixels
    private static final float RESIZE_MARGIN = 0.001f;
    /**
     * NIBBLE serves as the byte count per RGBA pixel in upload.
     */
    private static final int NIBBLE = 4, BYTE = 8, WORD = 16; // half, byte, word
    /**
     * 8 floats of 4 bytes each: one s,t pair for each of the four quad corners.
     */
    private static final int TEXTURE_COORDINATES_SIZE = 32;

    private int width, height;
    /**
     * width and height are the region; these fields are the surface rounded up to powers of two,
     * so 100 by 60 becomes 128 by 64.
     */
    private int textureWidth, textureHeight;
    private int left, top, right, bottom;
    private float scale;
    private int id;
    private FloatBuffer textureCoordinates;
    private boolean uploaded = false;

    /** Creates a new texture with the specified size. */
    public Texture(int width, int height) {
        this(width, height, 1f);
    }

    public Texture(int width, int height, float scale) {
        this.width = width;
        this.height = height;
        textureWidth  = roundUpToPowerOfTwo(width);
        textureHeight = roundUpToPowerOfTwo(height);
        // Must be set before the resize below, which reads this field through the four-argument
        // overload.
        this.scale = scale;

        textureCoordinates = ByteBuffer.allocateDirect(TEXTURE_COORDINATES_SIZE).
                order(ByteOrder.nativeOrder()).
                asFloatBuffer();

        resize(0, 0, width, height);
    }

    public void resize(int right, int bottom) {
        resize(0, 0, right, bottom);
    }

    public void resize(int left, int top,  int right, int bottom) {
        resize(left, top, right, bottom, scale);
    }

    /** Resizes the texture to the specified rectangle, with the specified scale applied for the viewport area */
    public void resize(int left, int top,  int right, int bottom, float scale) {
        // width and height are assigned before the checks, so after a throw they hold the rejected
        // size while the edges and coordinates keep their old values.
        width  = right - left;
        height = bottom - top;

        // The region may grow up to the power-of-two surface, such as 128 wide for a 100-wide
        // texture, but not past it.
        if (width > textureWidth || height > textureHeight)
            throw new IllegalStateException("The specified size is larger than the texture surface");
        else if (width < 0 || height < 0) {
            throw new IllegalStateException("The specified size is negative");
        }

        // Example for 100 by 60 on a 128 by 64 surface with edges 0, 0, 100, 60 and scale 1: l and
        // t are 0.001, r is 100/128 - 0.001 = 0.78025, and b is 60/64 - 0.001 = 0.9365.
        float t = top    * scale / textureHeight + RESIZE_MARGIN,
              l = left   * scale / textureWidth  + RESIZE_MARGIN,
              b = bottom * scale / textureHeight - RESIZE_MARGIN,
              r = right  * scale / textureWidth  - RESIZE_MARGIN;

        float[] coordinates = { l,t, l,b, r,t, r,b };
        textureCoordinates.put(coordinates);
        textureCoordinates.position(0);

        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }

    public void upload(GL10 gl) {
        if (uploaded) {
            throw new IllegalStateException("This texture has already been uploaded");
        }

        // Needs a current GL context; glTexImage2D below applies to the texture bound here.
        int[] textures = new int[1];
        gl.glGenTextures(1, textures, 0);
        id = textures[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, id);

        // Enable bilinear filtering (smoother, softer result)
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        // Clamp texture coordinates to the edge along both axis
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

        // Specify the texture size. Allocate space.
        ByteBuffer pixels = ByteBuffer.allocateDirect(NIBBLE * textureWidth * textureHeight).order(ByteOrder.nativeOrder());
        gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, textureWidth, textureHeight, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixels);

        uploaded = true;
    }

    public void bind(GL10 gl) {
        // Binds the texture and sets the coordinate pointer together, so a quad drawn next uses
        // this texture's region.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, id);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureCoordinates);
    }

    public void unload(GL10 gl) {
        if (!uploaded) {
            throw new IllegalStateException("This texture is not uploaded");
        }

        // id is kept after deletion, so getId still returns the deleted name.
        int[] textures = {id};
        gl.glDeleteTextures(1, textures, 0);
        uploaded = false;
    }

    public float getWidth()              { return width;         }
    public float getHeight()             { return height;        }
    public float getTextureWidth()       { return textureWidth;  }
    public float getTextureHeight()      { return textureHeight; }
    public float getScale()              { return scale;         }
    public int getId()                   { return id;            }
    public boolean isUploaded()          { return uploaded;      }
    @Override public String toString()   { return String.format("Texture{\n %s = %s\n}", "id", id); }

    // Spreads the highest set bit to all lower bits, then adds one to reach the next power of two
    private int roundUpToPowerOfTwo(int v) {
        // Example: 100 becomes 99, the shifts set every bit below its top bit to give 127, and
        // adding one gives 128; an exact power such as 64 stays 64 because of the first decrement;
        // 0 gives 0, and inputs above 2^30 wrap to a negative value.
        v--;
        v |= v >> 1;
        v |= v >> 2;
        v |= v >> 4;
        v |= v >> 8;
        v |= v >> 16;
        v++;

        return v;
    }
}
