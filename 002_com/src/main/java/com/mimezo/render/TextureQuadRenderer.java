/*
 * Draws a textured quad with OpenGL ES 2.0 and builds the shader program for it. loadProgram
 * compiles a fixed vertex shader that transforms positions by uMVPMatrix and texture coordinates
 * by uSTMatrix, pairs it with the caller's fragment shader and links them. drawTexture rewrites
 * four corner positions in vertexData, optionally mirrors and rotates them, uploads them to
 * vertexBuffer and draws them as a triangle strip. Both methods must run on a thread with a
 * current GL context, and drawTexture relies on positionLocation, vertexBuffer and the view size
 * being set beforehand.
 */
package com.mimezo.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.mimezo.tasks.ShaderHelper;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public final class TextureQuadRenderer {
    public ArrayList items;
    public float[] vertexData;
    public FloatBuffer positionBuffer;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer colorBuffer;
    public FloatBuffer vertexBuffer;
    public int sourceWidth;
    public int sourceHeight;
    public Bitmap bitmap;
    public String vertexShaderSource;
    public String fragmentShaderSource;
    public ShaderHelper shaderHelper;
    public int[] programHandles;
    public int[] shaderHandles;
    public int program;
    public int positionLocation;
    public int colorLocation;
    public int mvpLocation;
    public int stLocation;
    public boolean initialized;
    public int viewWidth;
    public int viewHeight;
    public float[] mvpMatrix;
    public float[] stMatrix;
    public int[] textureHandles;
    public float alpha;
    public boolean flipped;
    /**
     * Records that blending has been switched on; drawTexture issues the enable and blend function
     * only while this flag is false.
     */
    public boolean blendEnabled;
    public int[] framebufferHandles;
    public int[] renderbufferHandles;
    public int[] vertexBufferHandles;
    public float[] transformMatrix;
    public int[] indexBufferHandles;

    public final void drawTexture(boolean bindTexture, int textureId, float x, float y, float width, float height, float rotation, boolean mirror) {
        float[] vertices = this.vertexData;
        if (!this.blendEnabled) {
            // 3042 is GL_BLEND, and the factors GL_ONE and GL_ONE_MINUS_SRC_ALPHA suit colours
            // with premultiplied alpha.
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(1, 771);
            this.blendEnabled = true;
        }

        // An x of -10000 or below selects a quad covering all of clip space from -1 to 1 and
        // ignores y, width and height.
        if (x <= -10000.0f) {
            // full-screen quad
            vertices[0] = -1.0f; vertices[1] =  1.0f;
            vertices[2] =  1.0f; vertices[3] =  1.0f;
            vertices[4] = -1.0f; vertices[5] = -1.0f;
            vertices[6] =  1.0f; vertices[7] = -1.0f;
        }
        else {
            // Otherwise x, y, width and height are fractions of the view, with y measured down
            // from the top. For example, x 0.25, y 0.25, width 0.5 and height 0.5 give left -0.5,
            // top 0.5, right 0.5 and bottom -0.5. The corners are stored top-left, top-right,
            // bottom-left, bottom-right, the order a triangle strip needs.
            float left = x * 2.0f - 1.0f;
            float top = (1.0f - y) * 2.0f - 1.0f;
            vertices[0] = left;
            vertices[1] = top;
            float right = vertices[2] = width * 2.0f + left;
            vertices[3] = top;
            vertices[4] = left;
            float bottom = vertices[5] = top - height * 2.0f;
            vertices[6] = right;
            vertices[7] = bottom;
        }

        float firstX = vertices[0];
        float secondX = vertices[2];
        // The center is taken before mirroring; swapping the left and right x values does not move
        // it, so rotation can still use it.
        float centerX = (firstX + secondX) / 2.0f;
        if (mirror) {
            vertices[2] = firstX;
            vertices[0] = secondX;
            float swapped = vertices[6];
            vertices[6] = vertices[4];
            vertices[4] = swapped;
        }

        // rotation is in radians about the quad's center. y offsets are divided by the view's
        // aspect ratio before rotating and multiplied back afterwards, so the quad keeps its
        // on-screen shape in a view that is not square. viewHeight must be non-zero here.
        if (rotation != 0) {
            float aspectRatio = (float) this.viewWidth / this.viewHeight;
            float centerY = (vertices[5] + vertices[1]) / 2.0f;
            for (int corner = 0; corner < 4; corner++) {
                int xIndex = corner * 2;
                int yIndex = xIndex + 1;
                // dx and dy are read before either coordinate is overwritten, so the new y uses
                // the unrotated x.
                double dx = vertices[xIndex] - centerX;
                double dy = (vertices[yIndex] - centerY) / aspectRatio;
                vertices[xIndex] = (float) (Math.cos(rotation) * dx - Math.sin(rotation) * dy) + centerX;
                vertices[yIndex] = (float) (Math.cos(rotation) * dy + Math.sin(rotation) * dx) * aspectRatio + centerY;
            }
        }

        ((Buffer) this.vertexBuffer.put(vertices)).position(0);
        // The preceding put leaves the buffer position at 8, and resetting it to 0 lets GL read
        // from the first corner; each vertex is two GL_FLOAT values with an 8-byte stride.
        GLES20.glVertexAttribPointer(this.positionLocation, 2, 5126, false, 8, this.vertexBuffer);
        // When bindTexture is false, the caller must already have bound the GL_TEXTURE_2D texture
        // to draw.
        if (bindTexture) {
            GLES20.glBindTexture(0xde1, textureId);
        }
        // 5 is GL_TRIANGLE_STRIP, so the four corners make two triangles.
        GLES20.glDrawArrays(5, 0, 4);
    }

    public static int loadProgram(final String fragmentSource) {
        // Only the fragment stage comes from the caller; the vertex stage always uses this fixed
        // source, which supplies vTextureCoord.
        String vertexSource = "uniform mat4 uMVPMatrix;\n" + "uniform mat4 uSTMatrix;\n" + "attribute vec4 aPosition;\n" + "attribute vec4 aTextureCoord;\n" + "varying vec2 vTextureCoord;\n" + "void main() {\n" + "  gl_Position = uMVPMatrix * aPosition;\n" + "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" + "}\n";
        // 35633 and 35632 are GL_VERTEX_SHADER and GL_FRAGMENT_SHADER; a 0 handle is treated as
        // failure and returned as it is.
        int vertexShader = ShaderHelper.compileShader(35633, vertexSource);
        if (vertexShader == 0) {
            return 0;
        }

        int fragmentShader = ShaderHelper.compileShader(35632, fragmentSource);
        if (fragmentShader == 0) {
            return 0;
        }

        int program = GLES20.glCreateProgram();
        if (program == 0) {
            return 0;
        }

        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        final int[] linkStatus = new int[1];
        // 35714 is GL_LINK_STATUS; any value other than 1 (GL_TRUE) deletes the program and
        // returns 0, so a 0 result always means failure.
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
        if (linkStatus[0] != 1) {
            GLES20.glDeleteProgram(program);
            return 0;
        }

        return program;
    }
}
