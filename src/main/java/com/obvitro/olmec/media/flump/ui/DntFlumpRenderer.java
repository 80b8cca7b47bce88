/*
 * Drives a GL frame loop for one Flump animation. prepare resets playback and hands any sound file
 * to the view, and the stage is laid out on resize or on the first frame. Each onDrawFrame clears,
 * uploads the atlases once, turns elapsed time into a fractional frame and draws the movie tree
 * under the stage transform. The first drawn frame starts the clock and the sound. Reaching the
 * frame count, or finding an undrawable symbol at upload, releases the atlas textures and sets
 * completed, which stops later frames.
 */
package com.obvitro.olmec.media.flump.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.SystemClock;

import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpKeyframe;
import com.obvitro.olmec.media.flump.models.FlumpLayer;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpMovie;
import com.obvitro.olmec.media.flump.models.FlumpPoint;
import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays one movie of a Flump library once, in time with the library frame rate, then completes the
 * view. Each atlas bitmap is uploaded once into its atlas Texture; every symbol is drawn from its
 * atlas by cutting the texture down to the symbol's rect. Layers are drawn first to last, keyframes
 * tween toward the next keyframe, and a ref naming another movie of the library draws that movie.
 * The movie's bounds are fitted into the clip area of the view (an area of the view's clip aspect
 * ratio when clipping is on, the whole surface otherwise), centred or anchored to its bottom.
 */
class DntFlumpRenderer extends DntRenderer {

    private static final float MILLIS_PER_SECOND = 1000f;
    private static final float EASE_RANGE = 100f;
    private static final float DEBUG_CLIP_ALPHA = 0.3f;

    private final FlumpAnimation animation;
    private final FlumpLibrary library;
    /**
     * Null when the library is missing or has no movies; uploadTextures then reports the failure
     * and the animation ends.
     */
    private final FlumpMovie movie;
    private final Sprite sprite;

    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Set before uploading, so a failed upload is never tried again on a later frame.
     */
    private boolean texturesUploaded;
    /**
     * -1 until the first drawn frame; prepare resets it so that a replay starts again from frame
     * 0.
     */
    private long startTime = -1;
    private boolean completed;
    private RectF movieBounds;
    /**
     * Tells boundsOf whether bounds holds a real point yet, so the first corner sets the rect
     * rather than being united with the empty rect's (0, 0).
     */
    private boolean boundsStarted;
    // Where the movie lands on the surface, in surface pixels, top-left origin.
    private final RectF clipArea = new RectF();
    /**
     * Stage transform: movie units times stageScale give surface pixels, and stageLeft and
     * stageTop shift the result into the clip area.
     */
    private float stageScale = 1f;
    private float stageLeft;
    private float stageTop;

    DntFlumpRenderer(FlumpAnimationView animationView, GLSurfaceView.Renderer viewRenderer,
                     FlumpAnimation animation) {
        super(animationView, viewRenderer);
        this.animation = animation;
        this.library = animation.getLibrary();
        this.movie = chooseMovie(animation.getId(), library);
        this.sprite = new Sprite(new Texture(1, 1));
    }

    /**
     * The movie named after the animation id; otherwise the longest movie of the library.
     */
    private static FlumpMovie chooseMovie(String animationId, FlumpLibrary library) {
        if (library == null || library.getMovies().isEmpty()) {
            return null;
        }
        FlumpMovie named = library.getMovies().get(animationId);
        if (named != null) {
            return named;
        }
        // Ids are sorted so that among movies of equal length the alphabetically first wins
        // whatever the map order; a later movie must be strictly longer to replace it.
        List<String> ids = new ArrayList<String>(library.getMovies().keySet());
        Collections.sort(ids);
        FlumpMovie longest = null;
        for (String id : ids) {
            FlumpMovie candidate = library.getMovies().get(id);
            if (longest == null || candidate.getFrameCount() > longest.getFrameCount()) {
                longest = candidate;
            }
        }
        return longest;
    }

    @Override
    void prepare() {
        File soundFile = animation.getTempSoundFile();
        if (soundFile != null) {
            animationView.loadSound(soundFile);
        }
        startTime = -1;
        completed = false;
    }

    @Override
    void surfaceResized(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        layoutStage();
    }

    @Override
    void onDrawFrame(GL10 gl) {
        if (completed) {
            return;
        }
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            // The surface existed before this renderer became current, so no resize reached it.
            surfaceWidth = animationView.getWidth();
            surfaceHeight = animationView.getHeight();
            layoutStage();
        }
        // Cleared even on a frame that fails upload or finishes, so the finishing frame leaves an
        // empty surface.
        clear(gl);

        if (!texturesUploaded) {
            texturesUploaded = true;
            if (!uploadTextures(gl)) {
                return;
            }
        }

        long now = SystemClock.uptimeMillis();
        // The clock starts on the first frame with textures in place, not at prepare, so upload
        // time does not eat into the animation.
        if (startTime < 0) {
            startTime = now;
            animationView.playSound();
        }
        // E.g. 500 ms at 24 frames per second gives 500 × 24 / 1000 = 12.0, and 510 ms gives
        // 12.24; the fraction drives the tweens.
        float frame = (now - startTime) * library.getFrameRate() / MILLIS_PER_SECOND;
        // Frames run from 0 up to but not including the frame count, so a movie with 0 frames
        // finishes on its first frame.
        if (frame >= movie.getFrameCount()) {
            finish(gl);
            return;
        }

        if (animationView.clipAnimationToAspectRatio()) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
            // glScissor counts y up from the surface's bottom, so the clip rect is flipped; e.g.
            // on a 1000-high surface, top 300 and bottom 900 scissor from y 100 with height 600.
            gl.glScissor(Math.round(clipArea.left), Math.round(surfaceHeight - clipArea.bottom),
                    Math.round(clipArea.width()), Math.round(clipArea.height()));
        }
        // One and one-minus-source-alpha blends premultiplied colour, matching the premultiplied
        // atlases and the alpha-scaled colour that drawSymbol sets.
        gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // Modulate multiplies each texel by the current colour, which is how drawSymbol's
        // glColor4f applies a symbol's alpha.
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
        gl.glPushMatrix();
        // Translate then scale, so a movie point p lands at stageLeft + p × stageScale; e.g. scale
        // 2 and stageLeft 100 put movie x 10 at 120.
        gl.glTranslatef(stageLeft, stageTop, 0f);
        gl.glScalef(stageScale, stageScale, 1f);
        drawMovie(gl, movie, frame, 1f);
        gl.glPopMatrix();
        gl.glColor4f(1f, 1f, 1f, 1f);
        gl.glDisable(GL10.GL_SCISSOR_TEST);
    }

    /**
     * With a fake transparent background the surface has no alpha, so it is painted with the
     * view's overlay colour instead of being cleared to transparent.
     */
    private void clear(GL10 gl) {
        if (animationView.isUsingFakeTransparentBackground()) {
            int color = animationView.getFakeBackgroundOverlayColor();
            gl.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f,
                    Color.blue(color) / 255f, Color.alpha(color) / 255f);
        } else {
            gl.glClearColor(0f, 0f, 0f, 0f);
        }
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

        // The scissor limits this glClear to the clip area; it runs before any symbol, so the
        // movie draws over the tint.
        if (animationView.debugAnimationClipBounds()) {
            gl.glEnable(GL10.GL_SCISSOR_TEST);
            gl.glScissor(Math.round(clipArea.left), Math.round(surfaceHeight - clipArea.bottom),
                    Math.round(clipArea.width()), Math.round(clipArea.height()));
            gl.glClearColor(DEBUG_CLIP_ALPHA, 0f, DEBUG_CLIP_ALPHA, DEBUG_CLIP_ALPHA);
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            gl.glDisable(GL10.GL_SCISSOR_TEST);
        }
    }

    private void finish(GL10 gl) {
        releaseTextures(gl);
        animationView.animationComplete();
    }

    private void releaseTextures(GL10 gl) {
        // Set first, so the upload failure path, which also calls this, stops all later frames
        // too.
        completed = true;
        for (Texture texture : animation.getAtlasTextures().values()) {
            if (texture.isUploaded()) {
                texture.unload(gl);
            }
        }
    }

    /**
     * Uploads every atlas, then checks that each symbol the movie draws can be cut from an uploaded
     * atlas. When one cannot, the animation ends: the data error listener is told (and the view
     * completes the animation from there), or without a listener the animation completes here.
     */
    private boolean uploadTextures(GL10 gl) {
        Map<String, Texture> uploaded = new HashMap<String, Texture>();
        if (movie != null) {
            for (Map.Entry<String, Texture> entry : animation.getAtlasTextures().entrySet()) {
                Bitmap bitmap = animation.getAtlasBitmaps().get(entry.getKey());
                Texture texture = entry.getValue();
                if (bitmap == null || bitmap.isRecycled()) {
                    continue;
                }
                if (texture.isUploaded()) {
                    texture.unload(gl);
                }
                texture.upload(gl);
                // Copies the bitmap into the currently bound 2D texture at level 0 from corner (0,
                // 0), so upload must leave this texture bound.
                GLUtils.texSubImage2D(GL10.GL_TEXTURE_2D, 0, 0, 0, bitmap);
                uploaded.put(entry.getKey(), texture);
            }
        }

        Map<String, FlumpTexture> failed = new HashMap<String, FlumpTexture>();
        Set<String> missingSymbols = new HashSet<String>();
        if (movie != null) {
            collectUndrawable(movie, uploaded, failed, missingSymbols, new HashSet<String>());
        }
        // One unknown symbol, or one symbol whose atlas is missing or too small for its rect,
        // fails the whole animation.
        if (movie == null || !failed.isEmpty() || !missingSymbols.isEmpty()) {
            Map<String, FlumpTexture> textures = library == null
                    ? Collections.<String, FlumpTexture>emptyMap() : library.getTextures();
            List<String> symbols = new ArrayList<String>(textures.keySet());
            Collections.sort(symbols);
            releaseTextures(gl);
            if (!notifyInvalidTexture(textures, uploaded, failed, animation.getId(),
                    movie == null ? null : movie.getId(), symbols)) {
                animationView.animationComplete();
            }
            return false;
        }
        return true;
    }

    private void collectUndrawable(FlumpMovie current, Map<String, Texture> uploaded,
                                   Map<String, FlumpTexture> failed, Set<String> missingSymbols,
                                   Set<String> visitedMovies) {
        // Each movie is checked once, which also ends recursion through a movie that contains
        // itself.
        if (!visitedMovies.add(current.getId())) {
            return;
        }
        for (FlumpLayer layer : current.getLayers()) {
            for (FlumpKeyframe keyframe : layer.getKeyframes()) {
                String ref = keyframe.getRef();
                if (ref == null) {
                    continue;
                }
                // A ref is looked up as a movie first, so a name used by both a movie and a
                // texture is treated as the movie, here and in drawMovie.
                FlumpMovie child = library.getMovies().get(ref);
                if (child != null) {
                    collectUndrawable(child, uploaded, failed, missingSymbols, visitedMovies);
                    continue;
                }
                FlumpTexture flumpTexture = library.getTextures().get(ref);
                if (flumpTexture == null) {
                    missingSymbols.add(ref);
                } else if (!uploaded.containsKey(flumpTexture.getFile())
                        || !fitsAtlas(flumpTexture, animation.getAtlasBitmaps().get(flumpTexture.getFile()))) {
                    failed.put(ref, flumpTexture);
                }
            }
        }
    }

    private static boolean fitsAtlas(FlumpTexture flumpTexture, Bitmap atlas) {
        Rect rect = flumpTexture.getRect();
        // Edges may reach the atlas size: e.g. on a 256×256 atlas, rect (200, 0, 256, 64) fits
        // while right 257 does not; a rect with right equal to left also fits.
        return rect.left >= 0 && rect.top >= 0 && rect.right >= rect.left && rect.bottom >= rect.top
                && rect.right <= atlas.getWidth() && rect.bottom <= atlas.getHeight();
    }

    /**
     * Draws every layer of a movie at a (fractional) frame. Nested movies loop on their own
     * length.
     */
    private void drawMovie(GL10 gl, FlumpMovie current, float frame, float parentAlpha) {
        for (FlumpLayer layer : current.getLayers()) {
            List<FlumpKeyframe> keyframes = layer.getKeyframes();
            int index = keyframeIndexAt(keyframes, frame);
            if (index < 0) {
                continue;
            }
            FlumpKeyframe keyframe = keyframes.get(index);
            FlumpKeyframe next = index + 1 < keyframes.size() ? keyframes.get(index + 1) : null;
            if (!keyframe.isVisible() || keyframe.getRef() == null) {
                continue;
            }
            Pose pose = Pose.at(keyframe, next, frame);
            // Alphas multiply down the tree; e.g. a child at 0.5 inside a movie drawn at 0.4 draws
            // at 0.2, and at 0 its whole subtree is skipped.
            float alpha = parentAlpha * pose.alpha;
            if (alpha <= 0f) {
                continue;
            }

            gl.glPushMatrix();
            gl.glMultMatrixf(pose.matrix(), 0);
            FlumpMovie child = library.getMovies().get(keyframe.getRef());
            if (child != null) {
                int childFrames = Math.max(1, child.getFrameCount());
                // The child frame count is at least 1, so the modulo never divides by zero. The
                // child's frame counts from the keyframe's start and wraps; e.g. frame 27.5 in a
                // keyframe from 20 with a 5-frame child plays child frame 2.5.
                drawMovie(gl, child, (frame - keyframe.getIndex()) % childFrames, alpha);
            } else {
                drawSymbol(gl, library.getTextures().get(keyframe.getRef()), alpha);
            }
            gl.glPopMatrix();
        }
    }

    private void drawSymbol(GL10 gl, FlumpTexture flumpTexture, float alpha) {
        Texture atlas = animation.getAtlasTextures().get(flumpTexture.getFile());
        Rect rect = flumpTexture.getRect();
        PointF origin = flumpTexture.getOrigin();
        float textureScale = flumpTexture.getScaleFactor() == 0f ? 1f : flumpTexture.getScaleFactor();

        atlas.resize(rect.left, rect.top, rect.right, rect.bottom);
        sprite.setTexture(atlas);
        sprite.setX(0f);
        sprite.setY(0f);

        // Bitmaps are uploaded premultiplied, so alpha scales every channel.
        gl.glColor4f(alpha, alpha, alpha, alpha);
        gl.glPushMatrix();
        // Atlas pixels are divided by textureScale to give movie units; e.g. scale 2 makes a
        // 100-pixel-wide rect 50 units wide.
        gl.glScalef(1f / textureScale, 1f / textureScale, 1f);
        // Translating inside the scaled space puts the origin pixel at (0, 0), that is, at the
        // keyframe's position.
        gl.glTranslatef(-origin.x, -origin.y, 0f);
        sprite.draw(gl);
        gl.glPopMatrix();
    }

    /**
     * The keyframe whose span holds the frame, or -1 when the layer shows nothing then.
     */
    private static int keyframeIndexAt(List<FlumpKeyframe> keyframes, float frame) {
        // Returns the first keyframe in list order whose half-open span holds the frame; e.g.
        // index 10 with duration 5 covers 10 ≤ frame < 15, so a keyframe of duration 0 is never
        // chosen.
        for (int i = 0; i < keyframes.size(); i++) {
            FlumpKeyframe keyframe = keyframes.get(i);
            if (frame >= keyframe.getIndex() && frame < keyframe.getIndex() + keyframe.getDuration()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fits the movie's bounds into the clip area.
     */
    private void layoutStage() {
        if (surfaceWidth == 0 || surfaceHeight == 0 || movie == null) {
            return;
        }
        float clipWidth = surfaceWidth;
        float clipHeight = surfaceHeight;
        float ratio = animationView.getAnimationClipBoundsAspectRatio();
        // The clip keeps the ratio and fills one side of the surface; e.g. a 1920×1080 surface
        // with ratio 4/3 is wider (1.78 > 1.33), so the clip is 1080 × 4/3 = 1440 wide and 1080
        // high.
        if (animationView.clipAnimationToAspectRatio() && ratio > 0f) {
            if (surfaceWidth / (float) surfaceHeight > ratio) {
                clipWidth = surfaceHeight * ratio;
            } else {
                clipHeight = surfaceWidth / ratio;
            }
        }
        float clipLeft = (surfaceWidth - clipWidth) / 2f;
        float clipTop = animationView.anchorAnimationToBottom()
                ? surfaceHeight - clipHeight : (surfaceHeight - clipHeight) / 2f;
        clipArea.set(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight);

        if (movieBounds == null) {
            movieBounds = new RectF();
            boundsStarted = false;
            boundsOf(movie, new float[]{1, 0, 0, 1, 0, 0}, movieBounds, new HashSet<String>());
        }
        // Empty bounds, with nothing drawable or no width or height, would divide by zero below,
        // so the movie is drawn at scale 1 from the clip's top-left.
        if (movieBounds.isEmpty()) {
            stageScale = 1f;
            stageLeft = clipLeft;
            stageTop = clipTop;
            return;
        }
        // The smaller ratio makes both sides fit; e.g. bounds 400×200 in a 1440×1080 clip give
        // min(3.6, 5.4) = 3.6.
        stageScale = Math.min(clipWidth / movieBounds.width(), clipHeight / movieBounds.height());
        float drawnWidth = movieBounds.width() * stageScale;
        float drawnHeight = movieBounds.height() * stageScale;
        // Subtracting left × scale brings the movie's leftmost point to the centred left edge;
        // e.g. clipLeft 240 and bounds from x −50 filling the clip at scale 3.6 give 240 + 0 + 180
        // = 420.
        stageLeft = clipLeft + (clipWidth - drawnWidth) / 2f - movieBounds.left * stageScale;
        float top = animationView.anchorAnimationToBottom()
                ? clipTop + clipHeight - drawnHeight : clipTop + (clipHeight - drawnHeight) / 2f;
        stageTop = top - movieBounds.top * stageScale;
    }

    /**
     * Grows bounds by every symbol the movie shows at its keyframes, in the space of the given
     * 2D affine transform {a, b, c, d, tx, ty}.
     */
    private void boundsOf(FlumpMovie current, float[] transform, RectF bounds, Set<String> path) {
        // path holds only the movies on the current branch and is undone at the end, so a movie
        // used twice is measured at each place while one that contains itself stops.
        if (!path.add(current.getId())) {
            return;
        }
        for (FlumpLayer layer : current.getLayers()) {
            for (FlumpKeyframe keyframe : layer.getKeyframes()) {
                if (!keyframe.isVisible() || keyframe.getRef() == null) {
                    continue;
                }
                // Each keyframe is measured at its stored pose with no tween, so in-between
                // positions do not grow the bounds. The parent transform stays outside, as
                // glMultMatrixf does in drawMovie.
                float[] local = concat(transform, Pose.at(keyframe, null, keyframe.getIndex()).affine());
                FlumpMovie child = library.getMovies().get(keyframe.getRef());
                if (child != null) {
                    boundsOf(child, local, bounds, path);
                    continue;
                }
                FlumpTexture texture = library.getTextures().get(keyframe.getRef());
                if (texture == null) {
                    continue;
                }
                Rect rect = texture.getRect();
                PointF origin = texture.getOrigin();
                float s = texture.getScaleFactor() == 0f ? 1f : texture.getScaleFactor();
                // This is the same box that drawSymbol draws; e.g. a 100×60 rect with origin (50,
                // 30) and s 2 spans −25 to 25 across and −15 to 15 down.
                float left = -origin.x / s;
                float top = -origin.y / s;
                float right = left + rect.width() / s;
                float bottom = top + rect.height() / s;
                float[][] corners = {{left, top}, {right, top}, {left, bottom}, {right, bottom}};
                for (float[] corner : corners) {
                    float x = local[0] * corner[0] + local[2] * corner[1] + local[4];
                    float y = local[1] * corner[0] + local[3] * corner[1] + local[5];
                    if (!boundsStarted) {
                        boundsStarted = true;
                        bounds.set(x, y, x, y);
                    } else {
                        bounds.union(x, y);
                    }
                }
            }
        }
        path.remove(current.getId());
    }

    /**
     * The result maps p to outer(inner(p)); e.g. outer translate (10, 0) after inner scale 2 maps
     * (1, 0) to (12, 0).
     */
    private static float[] concat(float[] outer, float[] inner) {
        return new float[]{
                outer[0] * inner[0] + outer[2] * inner[1],
                outer[1] * inner[0] + outer[3] * inner[1],
                outer[0] * inner[2] + outer[2] * inner[3],
                outer[1] * inner[2] + outer[3] * inner[3],
                outer[0] * inner[4] + outer[2] * inner[5] + outer[4],
                outer[1] * inner[4] + outer[3] * inner[5] + outer[5],
        };
    }

    /**
     * Where a keyframe puts its symbol at a frame: its values, moved toward the next keyframe's
     * when tweened.
     */
    private static final class Pose {
        float x, y, scaleX, scaleY, skewX, skewY, pivotX, pivotY, alpha;

        static Pose at(FlumpKeyframe keyframe, FlumpKeyframe next, float frame) {
            Pose pose = new Pose();
            FlumpPoint loc = keyframe.getLoc();
            pose.x = loc.getX();
            pose.y = loc.getY();
            pose.scaleX = keyframe.getScale().getX();
            pose.scaleY = keyframe.getScale().getY();
            pose.skewX = keyframe.getSkew().getX();
            pose.skewY = keyframe.getSkew().getY();
            pose.pivotX = keyframe.getPivot().getX();
            pose.pivotY = keyframe.getPivot().getY();
            pose.alpha = keyframe.getAlpha();

            if (next != null && keyframe.isTweened() && keyframe.getDuration() > 0) {
                // t is the elapsed share of the span; e.g. frame 12 in a keyframe at 10 lasting 4
                // gives t = 0.5 before easing.
                float t = eased((frame - keyframe.getIndex()) / keyframe.getDuration(), keyframe.getEase());
                // A next keyframe without its own loc keeps the symbol where it is.
                if (next.hasLoc()) {
                    pose.x += (next.getLoc().getX() - pose.x) * t;
                    pose.y += (next.getLoc().getY() - pose.y) * t;
                }
                pose.scaleX += (next.getScale().getX() - pose.scaleX) * t;
                pose.scaleY += (next.getScale().getY() - pose.scaleY) * t;
                pose.skewX += (next.getSkew().getX() - pose.skewX) * t;
                pose.skewY += (next.getSkew().getY() - pose.skewY) * t;
                pose.alpha += (next.getAlpha() - pose.alpha) * t;
            }
            return pose;
        }

        /**
         * Ease runs from -100 (slow start) to 100 (slow end); 0 is linear.
         */
        private static float eased(float t, int ease) {
            if (ease == 0) {
                return t;
            }
            // E.g. ease 50 gives amount 0.5, halfway from t to the curve; ease 300 acts like 100.
            float amount = Math.min(1f, Math.abs(ease) / EASE_RANGE);
            // Positive ease uses 1 − (1 − t)² and negative ease uses t²; e.g. at t 0.5 these give
            // 0.75 and 0.25.
            float curved = ease > 0 ? 1f - (1f - t) * (1f - t) : t * t;
            return t + (curved - t) * amount;
        }

        /**
         * {a, b, c, d, tx, ty}: translate to loc, skew and scale, then move the pivot to the
         * origin.
         */
        float[] affine() {
            // The x axis uses skewY and the y axis uses skewX, so equal skews give a plain
            // rotation, with skews read as radians.
            float a = (float) Math.cos(skewY) * scaleX;
            float b = (float) Math.sin(skewY) * scaleX;
            float c = (float) -Math.sin(skewX) * scaleY;
            float d = (float) Math.cos(skewX) * scaleY;
            // Subtracting the transformed pivot puts the pivot at loc; e.g. with no skew, scale 1,
            // pivot (5, 5) and loc (100, 40), tx = 95 and ty = 35.
            return new float[]{a, b, c, d, x - (a * pivotX + c * pivotY), y - (b * pivotX + d * pivotY)};
        }

        /**
         * The affine transform as a column-major 4x4 GL matrix.
         */
        float[] matrix() {
            float[] m = affine();
            return new float[]{
                    m[0], m[1], 0f, 0f,
                    m[2], m[3], 0f, 0f,
                    0f, 0f, 1f, 0f,
                    m[4], m[5], 0f, 1f,
            };
        }
    }
}
