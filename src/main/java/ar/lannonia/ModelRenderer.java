/*
 * Draws an OpenGL ES 2.0 scene each frame from a device pose and from state set by callers. The
 * scene has an optional textured halo or sky backdrop, a fading spinning ring, and then either a
 * model with an outline or a row of grid items colored by progress. Callers feed state through the
 * setters (pose and angle, mode, transforms, offset and highlight index, fade control, ground
 * flag), while the GL thread runs onSurfaceCreated, onSurfaceChanged and onDrawFrame. initGl
 * builds the meshes, two shader programs and the model texture, and caches attribute and uniform
 * locations in arrays that the two inner mesh classes read when they draw. Every draw path
 * composes its matrices in a few shared scratch arrays, so each draw overwrites the previous
 * draw's intermediates.
 */
package ar.lannonia;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;

import com.belratec.travelerroute.R;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import gl.ShaderLoader;

import mesh.BufferFactory;
import mesh.BufferSource;
import mesh.MeshParser;
import mesh.StreamSources;

import shape.MeshData;
import shape.RingMeshData;

import app.text.StringDecoder;

/**
 * Renderer handed to a GLSurfaceView; the three callbacks run on that view's GL thread.
 */
public class ModelRenderer implements GLSurfaceView.Renderer {
    public static final float[] whiteColor = {1.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] orangeColor = {0.91f, 0.255f, 0.0364f, 1.0f};
    /**
     * Upper bound on the pulse cycle in drawGrid; items past the highlight are grouped into runs
     * of this many when picking which one pulses.
     */
    private static final int TRANSFORM_COUNT = 30;
    public Context context;
    public float angle;
    public IndexedMesh gridMesh;
    /**
     * Scratch RGB for the current grid item, rewritten for every item before its color uniform is
     * set.
     */
    public float[] highlightColor = new float[3];
    /**
     * Grid items below this index draw grey, the item at it draws red, and later items draw green
     * or pulse.
     */
    public int highlightIndex;
    public IndexedMesh haloMesh;
    /**
     * Homogeneous light position (w = 1), sent to the main program once in initGl; later changes
     * to this array reach the shader only if sent again.
     */
    public float[] lightPosition = {0.0f, 2.0f, 0.0f, 1.0f};
    public float[] mvpMatrix = new float[16];
    public IndexedMesh modelMesh;
    public IndexedMesh modelOutlineMesh;
    public int modelTexture;
    public float offsetX;
    public float offsetY;
    /**
     * Set by setPose, which stores the caller's array itself, so later writes by the caller show
     * up in the next frame; drawGrid also reads element 10.
     */
    public float[] poseMatrix = new float[16];
    /**
     * initGl uploads only what is in this field; uploadBitmap does not store its argument here.
     */
    public Bitmap pendingBitmap;
    public float[] projectionMatrix = new float[16];
    public ArrayMesh ringMesh;
    public int scanProgram;
    public IndexedMesh skyMesh;
    /**
     * One 4x4 matrix per grid item, drawn in order; drawGrid reads its length, so it must be set
     * before mode 1 draws.
     */
    public float[][] transforms;
    /**
     * Zero means no bitmap texture; any other value makes onDrawFrame draw the halo instead of the
     * sky.
     */
    public int bitmapTexture = 0;
    /**
     * Filled by loadMainProgram; slot 4 takes the draw color and slot 5 picks the texture unit, 0
     * for the model texture and 1 for the bitmap.
     */
    public int[] uniformLocations = new int[7];
    /**
     * Main program attributes in the order position, normal, texture coordinate, as
     * IndexedMesh.draw binds them.
     */
    public int[] attribLocations = new int[3];
    /**
     * Only slots 0, 2 and 6 are filled, by loadScanProgram, and drawRing reads just those.
     */
    public int[] ringUniformLocations = new int[7];
    public int[] ringAttribLocations = new int[3];
    public float[] modelMatrix = new float[16];
    public float[] scratchMatrix = new float[16];
    public float[] partialMatrix = new float[16];
    public float[] localViewMatrix = new float[16];
    public float[] modelViewMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    /**
     * Set at the start of initGl; until then uploadBitmap does nothing.
     */
    public boolean glReady = false;
    /**
     * Fixed rotation of -90 degrees about X, applied to vertices before the pose in every frame.
     */
    public float[] correctionMatrix = new float[16];
    public int mainProgram = 0;
    /**
     * Ring opacity from 0 to 1; the ring draws only while this is above zero.
     */
    public float fadeAlpha = 0.0f;
    public boolean groundVisible = false;
    /**
     * SystemClock.elapsedRealtime value at the last resumeFade, the zero point of the fade.
     */
    public long fadeStartTime = 0;
    /**
     * While true, fadeAlpha stays where pauseFade left it.
     */
    public boolean fadeHeld = false;
    /**
     * 1 draws the grid; any other value draws the model.
     */
    public int mode;

    /**
     * Mesh read from an asset as indices, positions, texture coordinates and normals, drawn with
     * the main program's attribute locations.
     */
    public class IndexedMesh {
        public int indexCount;
        public int vertexBufferId;
        public int indexBufferId;
        public int positionOffset;
        public int texCoordOffset;
        public int normalOffset;

        /**
         * Needs a current GL context, since it generates and fills buffers while loading.
         */
        public IndexedMesh(String dataPath) {
            try {
                BufferSource meshSource = BufferFactory.createSource(StreamSources.fromStream(ModelRenderer.this.context.getAssets().open(dataPath)));
                Buffer bufferReadIndices = MeshParser.readIndices(meshSource, 3);
                Buffer bufferReadPositions = MeshParser.readPositions(meshSource);
                Buffer bufferReadTexCoords = MeshParser.readTexCoords(meshSource, 2);
                Buffer bufferReadNormals = MeshParser.readNormals(meshSource);
                // The limit counts index values, not triangles, which is the count glDrawElements
                // takes.
                this.indexCount = bufferReadIndices.limit();
                int[] bufferIds = new int[2];
                GLES20.glGenBuffers(2, bufferIds, 0);
                this.vertexBufferId = bufferIds[0];
                this.indexBufferId = bufferIds[1];
                this.positionOffset = 0;
                // Positions, texture coordinates and normals share one vertex buffer, one after another.
                this.texCoordOffset = bufferReadPositions.limit() * 4;
                // Offsets are in bytes at four bytes per float: with 100 vertices, 300 position
                // floats put texture coordinates at 1200, and their 200 floats put normals at
                // 2000, for a 3200-byte buffer.
                this.normalOffset = this.texCoordOffset + (bufferReadTexCoords.limit() * 4);
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBufferId);
                // Allocates the full size with no data; the three glBufferSubData calls then fill
                // each section at its offset.
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.normalOffset + (bufferReadNormals.limit() * 4), null, GLES20.GL_STATIC_DRAW);
                GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, this.positionOffset, bufferReadPositions.limit() * 4, bufferReadPositions);
                GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, this.texCoordOffset, bufferReadTexCoords.limit() * 4, bufferReadTexCoords);
                GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, this.normalOffset, bufferReadNormals.limit() * 4, bufferReadNormals);
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBufferId);
                // Four bytes per index, matching the GL_UNSIGNED_INT type used in draw.
                GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexCount * 4, bufferReadIndices, GLES20.GL_STATIC_DRAW);
                GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public void release() {
            // Both ids are deleted together; GL ignores id 0, so a mesh whose load failed frees
            // nothing.
            GLES20.glDeleteBuffers(2, new int[]{this.vertexBufferId, this.indexBufferId}, 0);
        }

        /**
         * Needs the main program in use, since it feeds that program's three attributes.
         */
        public void draw() {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBufferId);
            // Each offset is taken relative to the buffer bound at this moment, so the array
            // buffer stays bound until all three pointers are set; unbinding afterwards keeps
            // them.
            GLES20.glVertexAttribPointer(ModelRenderer.this.attribLocations[0], 3, GLES20.GL_FLOAT, false, 0, this.positionOffset);
            GLES20.glVertexAttribPointer(ModelRenderer.this.attribLocations[1], 3, GLES20.GL_FLOAT, false, 0, this.normalOffset);
            GLES20.glVertexAttribPointer(ModelRenderer.this.attribLocations[2], 2, GLES20.GL_FLOAT, false, 0, this.texCoordOffset);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            GLES20.glEnableVertexAttribArray(ModelRenderer.this.attribLocations[0]);
            GLES20.glEnableVertexAttribArray(ModelRenderer.this.attribLocations[1]);
            GLES20.glEnableVertexAttribArray(ModelRenderer.this.attribLocations[2]);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBufferId);
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indexCount, GLES20.GL_UNSIGNED_INT, 0);
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
            // Disabling afterwards keeps these arrays from staying enabled while the ring program
            // draws with its own attribute.
            GLES20.glDisableVertexAttribArray(ModelRenderer.this.attribLocations[0]);
            GLES20.glDisableVertexAttribArray(ModelRenderer.this.attribLocations[1]);
            GLES20.glDisableVertexAttribArray(ModelRenderer.this.attribLocations[2]);
        }
    }

    /**
     * Non-indexed triangle list of positions only, drawn with the ring program's position
     * attribute.
     */
    public class ArrayMesh {
        public final int vertexCount;
        public final int bufferId;

        public ArrayMesh(MeshData meshData) {
            this.vertexCount = meshData.getVertexCount();
            // GL reads client data from a direct buffer in native byte order, at four bytes per
            // float.
            FloatBuffer vertexData = ByteBuffer.allocateDirect(meshData.getVertices().length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertexData.put(meshData.getVertices()).position(0);
            int[] bufferIds = new int[1];
            GLES20.glGenBuffers(1, bufferIds, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[0]);
            // glBufferData copies the whole array, float count times four bytes, into the GL
            // buffer.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexData.capacity() * 4, vertexData, GLES20.GL_STATIC_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            this.bufferId = bufferIds[0];
            // The GL buffer holds its own copy, so the Java buffer's limit is dropped to zero
            // after the upload.
            vertexData.limit(0);
        }

        public void release() {
            GLES20.glDeleteBuffers(1, new int[]{this.bufferId}, 0);
        }

        public void draw() {
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.bufferId);
            GLES20.glEnableVertexAttribArray(ModelRenderer.this.ringAttribLocations[0]);
            // Three tightly packed floats per vertex from offset 0; unlike IndexedMesh.draw, this
            // leaves the attribute array enabled.
            GLES20.glVertexAttribPointer(ModelRenderer.this.ringAttribLocations[0], 3, GLES20.GL_FLOAT, false, 0, 0);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            // Every three vertices form one triangle.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCount);
        }
    }

    public ModelRenderer(Context context) {
        this.context = context;
        Matrix.setRotateEulerM(this.correctionMatrix, 0, -90.0f, 0.0f, 0.0f);
        // Eye 0.01 in front of the origin on Z, looking at the origin with Y up, so the view is
        // only a tiny shift along Z.
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 0.01f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        initGl();
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        int ratio = width / height;
        // 65-degree vertical field of view, near plane 0.1 and far plane 200; the aspect is a
        // float division, so 1080 by 1920 gives 0.5625.
        Matrix.perspectiveM(this.projectionMatrix, 0, 65.0f, (float) width / height, 0.1f, 200.0f);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        // Pose times correction, so the correction rotation acts on vertices before the pose;
        // every draw method starts from this product.
        Matrix.multiplyMM(this.modelMatrix, 0, this.poseMatrix, 0, this.correctionMatrix, 0);
        // Zero alpha leaves uncovered pixels transparent.
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Blending is on only for this frame's draws, using the function set in initGl.
        GLES20.glEnable(GLES20.GL_BLEND);
        // A loaded bitmap takes priority: with one the halo draws, and without one the sky draws
        // only when ground visibility is on.
        if (this.bitmapTexture != 0) {
            drawHalo();
        } else if (this.groundVisible) {
            drawSky();
        }
        // For example, 2000 ms after resumeFade the alpha is (5000 - 2000) / 5000 = 0.6; after
        // 5000 ms it reaches zero or below and the ring stops drawing until pauseFade sets it back
        // to 1.
        if (this.fadeAlpha > 0.0f) {
            if (!this.fadeHeld) {
                // Fades out over five seconds from the last resume.
                this.fadeAlpha = (5000.0f - (getElapsedRealtime() - this.fadeStartTime)) / 5000.0f;
            }
            drawRing();
        }
        if (this.mode == 1) {
            drawGrid();
        } else {
            drawModel();
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public final void drawModel() {
        // An angle of -1 skips both the model and its outline.
        if (this.angle == -1.0f) {
            return;
        }
        GLES20.glUseProgram(this.mainProgram);
        Matrix.setRotateM(this.scratchMatrix, 0, -this.angle, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(this.scratchMatrix, 0, 0.9f, 0.9f, 0.9f);
        // Applied to vertices in this order: the view, the 0.9 scale, the rotation by minus angle
        // about Y, then the model matrix.
        Matrix.multiplyMM(this.partialMatrix, 0, this.modelMatrix, 0, this.scratchMatrix, 0);
        Matrix.multiplyMM(this.localViewMatrix, 0, this.partialMatrix, 0, this.viewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.translateM(this.scratchMatrix, 0, 0.0f, -2.0f, -8.0f);
        // The shift of 2 down and 8 back comes after the model matrix, so the model keeps that
        // fixed offset in front of the camera whatever the pose.
        Matrix.multiplyMM(this.modelViewMatrix, 0, this.scratchMatrix, 0, this.localViewMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelViewMatrix, 0);
        GLES20.glUniform4f(this.uniformLocations[4], orangeColor[0], orangeColor[1], orangeColor[2], orangeColor[3]);
        // The model gets the same matrix in uniforms 1 and 2.
        GLES20.glUniformMatrix4fv(this.uniformLocations[1], 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.uniformLocations[2], 1, false, this.mvpMatrix, 0);
        this.modelMesh.draw();
        // The outline builds on the model's final matrix, adding its own offset 0.5 down, a
        // rotation by plus angle and a 2.5 scale.
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.translateM(this.scratchMatrix, 0, 0.0f, -0.5f, 0.0f);
        Matrix.rotateM(this.scratchMatrix, 0, this.angle, 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(this.scratchMatrix, 0, 2.5f, 2.5f, 2.5f);
        Matrix.setIdentityM(this.modelViewMatrix, 0);
        Matrix.multiplyMM(this.modelViewMatrix, 0, this.mvpMatrix, 0, this.scratchMatrix, 0);
        GLES20.glUniform4f(this.uniformLocations[4], whiteColor[0], whiteColor[1], whiteColor[2], 1.0f);
        // Only uniform 2 changes for the outline; uniform 1 still holds the model's matrix.
        GLES20.glUniformMatrix4fv(this.uniformLocations[2], 1, false, this.modelViewMatrix, 0);
        this.modelOutlineMesh.draw();
    }

    public final void drawSky() {
        GLES20.glUseProgram(this.mainProgram);
        // The sky uses the model and view matrices but not the fixed model offset, and is scaled
        // up 200 times.
        Matrix.multiplyMM(this.partialMatrix, 0, this.modelMatrix, 0, this.viewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.scaleM(this.scratchMatrix, 0, 200.0f, 200.0f, 200.0f);
        Matrix.multiplyMM(this.modelViewMatrix, 0, this.partialMatrix, 0, this.scratchMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelViewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        GLES20.glUniform4f(this.uniformLocations[4], whiteColor[0], whiteColor[1], whiteColor[2], whiteColor[3]);
        // Uniform 0 gets the identity matrix.
        GLES20.glUniformMatrix4fv(this.uniformLocations[0], 1, false, this.scratchMatrix, 0);
        GLES20.glUniformMatrix4fv(this.uniformLocations[1], 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.uniformLocations[2], 1, false, this.mvpMatrix, 0);
        getSkyMesh().draw();
    }

    /**
     * Created on first use and released with the other meshes; after a release, the next call
     * loads it again.
     */
    public final IndexedMesh getSkyMesh() {
        if (this.skyMesh == null) {
            this.skyMesh = new IndexedMesh(StringDecoder.decrypt("", ""));
        }
        return this.skyMesh;
    }

    public final void drawGrid() {
        GLES20.glUseProgram(this.mainProgram);
        // Uses the third diagonal entry of the pose; the grid shrinks as that entry nears 1 but
        // never below 0.1: 0.95 gives 0.1, and 0.2 gives 0.8.
        float scale = Math.max(0.1f, 1.0f - this.poseMatrix[10]);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.translateM(this.scratchMatrix, 0, 0.0f, -2.0f, -8.0f);
        Matrix.multiplyMM(this.partialMatrix, 0, this.modelMatrix, 0, this.viewMatrix, 0);
        // Same fixed offset of 2 down and 8 back as the model.
        Matrix.multiplyMM(this.modelViewMatrix, 0, this.scratchMatrix, 0, this.partialMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelViewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.scaleM(this.scratchMatrix, 0, scale, scale, scale);
        // The translate sits inside the scale, so the shared offset is scaled along with the
        // items.
        Matrix.translateM(this.scratchMatrix, 0, this.offsetX, 0.0f, this.offsetY);
        // An empty list returns before any item draws.
        if (this.transforms.length == 0) {
            return;
        }
        // Index of the upcoming item that pulses red, advancing every 100 ms.
        int pulseIndex = (int) (System.currentTimeMillis() / 100 % this.transforms.length % TRANSFORM_COUNT);
        // With 45 items and a clock of 123400 ms, 1234 % 45 = 19 and 19 % 30 = 19, so item 19
        // pulses if it lies past the highlight.
        for (int i = 0; i < this.transforms.length; i++) {
            if (i == this.highlightIndex) {
                this.highlightColor[0] = 1.0f;
                this.highlightColor[1] = 0.0f;
                this.highlightColor[2] = 0.0f;
            } else if (i < this.highlightIndex) {
                this.highlightColor[0] = 0.8f;
                this.highlightColor[1] = 0.8f;
                this.highlightColor[2] = 0.8f;
            } else {
                this.highlightColor[0] = 0.163f;
                this.highlightColor[1] = 0.93f;
                this.highlightColor[2] = 0.0279f;
                // Every pass tests the same condition, so a matching item keeps the last pass's
                // red of 0.4 * 1 + 0.5 = 0.9.
                for (int j = 0; j < 3; j++) {
                    if (pulseIndex == i % TRANSFORM_COUNT) {
                        this.highlightColor[0] = (0.4f * (3 - j)) + 0.5f;
                        this.highlightColor[1] = 0.0f;
                        this.highlightColor[2] = 0.0f;
                    }
                }
            }
            // Each item's own transform acts first, then the shared scale and offset, then the
            // frame's combined matrix.
            Matrix.multiplyMM(this.partialMatrix, 0, this.scratchMatrix, 0, this.transforms[i], 0);
            Matrix.multiplyMM(this.modelViewMatrix, 0, this.mvpMatrix, 0, this.partialMatrix, 0);
            GLES20.glUniform4f(this.uniformLocations[4], this.highlightColor[0], this.highlightColor[1], this.highlightColor[2], 1.0f);
            GLES20.glUniformMatrix4fv(this.uniformLocations[1], 1, false, this.modelViewMatrix, 0);
            GLES20.glUniformMatrix4fv(this.uniformLocations[2], 1, false, this.modelViewMatrix, 0);
            this.gridMesh.draw();
        }
    }

    /**
     * Points the sampler at texture unit 1, where uploadBitmap put the bitmap, draws the halo mesh
     * at 190 scale, then points it back at unit 0 for the model texture.
     */
    public final void drawHalo() {
        GLES20.glUseProgram(this.mainProgram);
        GLES20.glUniform1i(this.uniformLocations[5], 1);
        Matrix.multiplyMM(this.partialMatrix, 0, this.modelMatrix, 0, this.viewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.scaleM(this.scratchMatrix, 0, 190.0f, 190.0f, 190.0f);
        Matrix.multiplyMM(this.modelViewMatrix, 0, this.partialMatrix, 0, this.scratchMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelViewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        GLES20.glUniform4f(this.uniformLocations[4], whiteColor[0], whiteColor[1], whiteColor[2], whiteColor[3]);
        GLES20.glUniformMatrix4fv(this.uniformLocations[0], 1, false, this.scratchMatrix, 0);
        GLES20.glUniformMatrix4fv(this.uniformLocations[1], 1, false, this.mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(this.uniformLocations[2], 1, false, this.mvpMatrix, 0);
        getHaloMesh().draw();
        GLES20.glUniform1i(this.uniformLocations[5], 0);
    }

    public final void drawRing() {
        GLES20.glUseProgram(this.scanProgram);
        // One full turn every 8000 ms: at 12000 ms, 1200 % 800 = 400, which gives -180 degrees.
        Matrix.setRotateM(this.scratchMatrix, 0, -((((getElapsedRealtime() / 10) % 800) / 800.0f) * 360.0f), 0.0f, 1.0f, 0.0f);
        Matrix.scaleM(this.scratchMatrix, 0, 0.1f, 0.1f, 0.1f);
        Matrix.multiplyMM(this.partialMatrix, 0, this.modelMatrix, 0, this.scratchMatrix, 0);
        Matrix.multiplyMM(this.localViewMatrix, 0, this.partialMatrix, 0, this.viewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        Matrix.scaleM(this.scratchMatrix, 0, 100.0f, 100.0f, 100.0f);
        // The 100 scale acts on vertices first, then the view, the 0.1 scale with the spin, and
        // the model matrix.
        Matrix.multiplyMM(this.modelViewMatrix, 0, this.localViewMatrix, 0, this.scratchMatrix, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.modelViewMatrix, 0);
        Matrix.setIdentityM(this.scratchMatrix, 0);
        GLES20.glUniformMatrix4fv(this.ringUniformLocations[0], 1, false, this.scratchMatrix, 0);
        GLES20.glUniformMatrix4fv(this.ringUniformLocations[2], 1, false, this.mvpMatrix, 0);
        // The ring's opacity is sent every frame, so the fade takes effect at once.
        GLES20.glUniform1f(this.ringUniformLocations[6], this.fadeAlpha);
        this.ringMesh.draw();
    }

    public final IndexedMesh getHaloMesh() {
        if (this.haloMesh == null) {
            this.haloMesh = new IndexedMesh(StringDecoder.decrypt("", ""));
        }
        return this.haloMesh;
    }

    /**
     * Monotonic clock that wall-clock changes don't affect; the ring spin and the fade both read
     * it.
     */
    public final long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public final void initGl() {
        // Set first so that the uploadBitmap call at the end of this method goes through.
        this.glReady = true;
        GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // The source color is added unscaled, which expects colors already multiplied by their
        // alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Meshes load before the programs; their constructors touch only buffers, not attribute
        // locations.
        createMeshes();
        loadMainProgram();
        loadScanProgram();
        loadTexture();
        // Reaches the main program because loadMainProgram left it in use and loadScanProgram
        // never switches programs.
        GLES20.glUniform4f(this.uniformLocations[3], this.lightPosition[0], this.lightPosition[1], this.lightPosition[2], this.lightPosition[3]);
        // Uploads the bitmap stored before the surface existed, or only clears the bitmap texture
        // when the field is null.
        uploadBitmap(this.pendingBitmap);
    }

    public final void createMeshes() {
        // Frees any meshes from an earlier surface before replacing them; the sky and halo load
        // lazily later.
        releaseMeshes();
        this.modelMesh = new IndexedMesh("");
        this.modelOutlineMesh = new IndexedMesh("");
        this.gridMesh = new IndexedMesh(StringDecoder.decrypt("", ""));
        this.ringMesh = new ArrayMesh(new RingMeshData());
    }

    public final void loadScanProgram() {
        int vertexShader = ShaderLoader.loadShader(this.context, GLES20.GL_VERTEX_SHADER, R.raw.scan_vertex_shader);
        int fragmentShader = ShaderLoader.loadShader(this.context, GLES20.GL_FRAGMENT_SHADER, R.raw.scan_fragment_shader);
        this.scanProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.scanProgram, vertexShader);
        GLES20.glAttachShader(this.scanProgram, fragmentShader);
        GLES20.glLinkProgram(this.scanProgram);
        // The scan program has one attribute and three uniforms.
        this.ringAttribLocations[0] = GLES20.glGetAttribLocation(this.scanProgram, StringDecoder.decrypt("", ""));
        this.ringUniformLocations[0] = GLES20.glGetUniformLocation(this.scanProgram, StringDecoder.decrypt("", ""));
        this.ringUniformLocations[2] = GLES20.glGetUniformLocation(this.scanProgram, StringDecoder.decrypt("", ""));
        this.ringUniformLocations[6] = GLES20.glGetUniformLocation(this.scanProgram, StringDecoder.decrypt("", ""));
    }

    public final void loadMainProgram() {
        int vertexShader = ShaderLoader.loadShader(this.context, GLES20.GL_VERTEX_SHADER, R.raw.vertex_shader);
        int fragmentShader = ShaderLoader.loadShader(this.context, GLES20.GL_FRAGMENT_SHADER, R.raw.fragment_shader);
        this.mainProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(this.mainProgram, vertexShader);
        GLES20.glAttachShader(this.mainProgram, fragmentShader);
        GLES20.glLinkProgram(this.mainProgram);
        // Left in use so the uniform sets in loadTexture and initGl reach this program.
        GLES20.glUseProgram(this.mainProgram);
        this.attribLocations[0] = GLES20.glGetAttribLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.attribLocations[1] = GLES20.glGetAttribLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.attribLocations[2] = GLES20.glGetAttribLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.uniformLocations[0] = GLES20.glGetUniformLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.uniformLocations[1] = GLES20.glGetUniformLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.uniformLocations[2] = GLES20.glGetUniformLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.uniformLocations[3] = GLES20.glGetUniformLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.uniformLocations[4] = GLES20.glGetUniformLocation(this.mainProgram, StringDecoder.decrypt("", ""));
        this.uniformLocations[5] = GLES20.glGetUniformLocation(this.mainProgram, StringDecoder.decrypt("", ""));
    }

    public final void loadTexture() {
        // The model texture goes to unit 0, which slot 5 selects by default.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        this.modelTexture = ShaderLoader.loadTexture(this.context, R.drawable.texture_ar_model);
        GLES20.glUniform1i(this.uniformLocations[5], 0);
    }

    /**
     * Frees the meshes, both programs and the textures; each program field is zeroed after
     * deletion, so a second call skips it.
     */
    public void release() {
        releaseMeshes();
        int program = this.mainProgram;
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            this.mainProgram = 0;
        }
        int ringProgram = this.scanProgram;
        if (ringProgram != 0) {
            GLES20.glDeleteProgram(ringProgram);
            this.scanProgram = 0;
        }
        GLES20.glDeleteTextures(1, new int[]{this.modelTexture, this.bitmapTexture}, 0);
    }

    /**
     * Each field is nulled after release, so a repeat call frees nothing twice.
     */
    public final void releaseMeshes() {
        IndexedMesh model = this.modelMesh;
        if (model != null) {
            model.release();
            this.modelMesh = null;
        }
        IndexedMesh outline = this.modelOutlineMesh;
        if (outline != null) {
            outline.release();
            this.modelOutlineMesh = null;
        }
        IndexedMesh sky = this.skyMesh;
        if (sky != null) {
            sky.release();
            this.skyMesh = null;
        }
        IndexedMesh grid = this.gridMesh;
        if (grid != null) {
            grid.release();
            this.gridMesh = null;
        }
        IndexedMesh halo = this.haloMesh;
        if (halo != null) {
            halo.release();
            this.haloMesh = null;
        }
        ArrayMesh ring = this.ringMesh;
        if (ring != null) {
            ring.release();
            this.ringMesh = null;
        }
    }

    /**
     * Replaces the bitmap texture on unit 1, or only deletes it when bitmap is null, and does
     * nothing before initGl; its GL calls need the renderer's context current on the calling
     * thread.
     */
    public void uploadBitmap(Bitmap bitmap) {
        if (this.glReady) {
            int texture = this.bitmapTexture;
            if (texture != 0) {
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
                this.bitmapTexture = 0;
            }
            if (bitmap != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                this.bitmapTexture = ShaderLoader.createTexture(bitmap);
            }
        }
    }

    public void setGroundVisible(boolean visible) {
        this.groundVisible = visible;
    }

    /**
     * Holds the ring fully opaque until resumeFade.
     */
    public void pauseFade() {
        this.fadeHeld = true;
        this.fadeAlpha = 1.0f;
    }

    /**
     * Starts the five-second fade; the ring shows only if fadeAlpha is above zero, as pauseFade
     * leaves it.
     */
    public void resumeFade() {
        this.fadeHeld = false;
        this.fadeStartTime = SystemClock.elapsedRealtime();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTransforms(float[][] transforms) {
        this.transforms = transforms;
    }

    /**
     * The offset moves all grid items together, and the index picks which item is highlighted.
     */
    public void setOffset(float x, float y, int index) {
        this.offsetX = x;
        this.offsetY = y;
        this.highlightIndex = index;
    }

    /**
     * Stores the array itself, not a copy; an angle of -1 hides the model.
     */
    public void setPose(float[] pose, float angle) {
        this.poseMatrix = pose;
        this.angle = angle;
    }
}
