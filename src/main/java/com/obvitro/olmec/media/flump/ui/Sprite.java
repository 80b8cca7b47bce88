/*
 * Draws one textured quad at a position and scale, sized to its Texture's region. setTexture
 * writes the four corner vertices into a direct buffer. draw places them with the matrix stack,
 * binds the texture, which supplies matching texture coordinates, and renders a triangle strip.
 * draw needs a current GL context and pops the matrix it pushes.
 */
package com.obvitro.olmec.media.flump.ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Sprite {
    private static final int SPRITE_VERTEX_SIZE = 3;
    private static final int BYTES_IN_FLOAT = 4;
    /**
     * 3 floats per vertex, times 4 vertices, times 4 bytes gives 48 bytes, held in a native-order
     * direct buffer as GL vertex pointers need.
     */
    private static final int SPRITE_COORDINATES_SIZE = SPRITE_VERTEX_SIZE * 4 * BYTES_IN_FLOAT;
    private static final int SPRITE_ARRAY_COUNT = 4;

    private FloatBuffer coordinatesBuffer;
    private Texture texture;
    private float x = 0.0f;
    private float y = 0.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float width;
    private float height;

    public Sprite(Texture texture) {
        coordinatesBuffer = ByteBuffer.allocateDirect(SPRITE_COORDINATES_SIZE).
                order(ByteOrder.nativeOrder()).
                asFloatBuffer();

        setTexture(texture);
    }

    public void setTexture(Texture texture) {
        this.texture = texture;

        width = texture.getWidth();
        height = texture.getHeight();
        // Size comes from the texture's region, not its power-of-two surface; the vertices are
        // centred on x and y as they stand now, so with the default 0 a 20-wide texture spans -10
        // to 10.
        float hw = width / 2;
        float hh = height / 2;
        float top    = y - hh;
        float bottom = y + hh;
        float left   = x - hw;
        float right  = x + hw;

        // The corner order is top-left, bottom-left, top-right, bottom-right, the same as
        // Texture's coordinates, so each vertex gets its matching texture corner.
        float[] coordinates = {
                left , top   , 0f,
                left , bottom, 0f,
                right, top   , 0f,
                right, bottom, 0f,
        };

        coordinatesBuffer.put(coordinates);
        // Rewinds so the next setTexture overwrites from the start and GL reads from the first
        // vertex.
        coordinatesBuffer.position(0);
    }

    public void draw(GL10 gl) {
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

        gl.glPushMatrix();
        // The position is not scaled: the scaled quad keeps its top-left corner at x and y. With
        // scaleX 2, x 10 and width 20, it spans 10 to 50.
        gl.glTranslatef(x, y, 0f);
        gl.glScalef(scaleX, scaleY, 1f);
        // Applied to the vertices before the scale: it moves the centred quad so its top-left
        // corner sits at the origin, which the scale then keeps fixed.
        gl.glTranslatef(width / 2, height / 2, 0f);
        gl.glTranslatef(0f, 0f, 0f);

        texture.bind(gl);

        gl.glVertexPointer(SPRITE_VERTEX_SIZE, GL10.GL_FLOAT, 0, coordinatesBuffer);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, SPRITE_ARRAY_COUNT);

        gl.glPopMatrix();

        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /** How much to scale the horizontal size of image. 1f = no scaling */
    public void setScaleX(float scale) {
        scaleX = scale;
    }

    /** How much to scale the vertical size of image. 1f = no scaling */
    public void setScaleY(float scale) {
        scaleY = scale;
    }
}
