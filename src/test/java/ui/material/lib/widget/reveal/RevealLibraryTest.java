/*
 * Tests the reveal pieces against a white RevealDelegateView, 100×100, used as an activity's
 * content. It covers the animator and listener, drawing of the scrim and overlay, RevealDrawable
 * tinting, SavedState bundling and the geometry helpers. Pixel tests use native graphics mode so
 * that real colours get drawn.
 */
package ui.material.lib.widget.reveal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;

import kotlinx.coroutines.e0.goto_;
import kotlinx.coroutines.e0.new_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import type.if_.do_.do_.drawable.RevealDrawable;
import type.if_.do_.do_.goto_.RevealAnimations;
import type.if_.do_.do_.state.SavedState;
import ui.material.lib.widget.reveal.view.RevealDelegateView;
import uikit.res.values.ids.geometry.GeometryUtil;

@RunWith(RobolectricTestRunner.class)
public class RevealLibraryTest {

    private Activity activity;
    private RevealDelegateView view;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new RevealDelegateView(activity, null);
        view.setBackgroundColor(Color.WHITE);
        // Fixed layout params put every pixel coordinate below inside a known 100×100 box. Idling
        // runs layout first.
        activity.setContentView(view, new FrameLayout.LayoutParams(100, 100));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap drawn(View view) {
        // Uses the view's laid-out size, so the view must have been laid out; a zero size makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void revealAnimatesTheRevealInfoBetweenStartAndEndReveal() {
        // Starts at radius 0 around (10,10) and animates to (50,40) with radius 200 over 300 ms.
        // The view is non-opaque while the animation runs. After 400 ms, past the end, the info is
        // exactly at the target and the view is opaque again.
        view.setRevealInfo(new CircularRevealWidget.RevealInfo(10, 10, 0));
        Animator animator = RevealAnimations.createRevealAnimator(view, 50, 40, 200);
        animator.addListener(RevealAnimations.createRevealListener(view));
        animator.setDuration(300);
        assertTrue(view.isOpaque());
        animator.start();
        assertFalse("a small circle while revealing leaves corners open", view.isOpaque());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        CircularRevealWidget.RevealInfo info = view.getRevealInfo();
        assertEquals(50f, info.centerX, 0f);
        assertEquals(40f, info.centerY, 0f);
        assertEquals(200f, info.radius, 0f);
        assertTrue("reveal ended", view.isOpaque());
    }

    @Test
    public void createRevealAnimatorNeedsARevealInfo() {
        // Without an earlier setRevealInfo the call throws IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> RevealAnimations.createRevealAnimator(view, 0, 0, 10));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawShowsTheScrimOverTheRevealedCircleAndTheOverlayAtItsCentre() {
        GradientDrawable overlay = new GradientDrawable();
        overlay.setColor(Color.BLUE);
        overlay.setSize(10, 10);
        // The circle has centre (50,50) and radius 20. The blue overlay is 10×10 at the centre.
        // Point (50,36) is 14 px from the centre: inside the circle but past the overlay's 5 px
        // half-size, so the red scrim shows there. Point (5,5) lies outside the circle and keeps
        // the white background.
        view.setRevealInfo(new CircularRevealWidget.RevealInfo(50, 50, 20));
        view.setCircularRevealScrimColor(Color.RED);
        view.setCircularRevealOverlayDrawable(overlay);
        assertEquals(Color.RED, view.getCircularRevealScrimColor());
        assertSame(overlay, view.getCircularRevealOverlayDrawable());
        Bitmap bitmap = drawn(view);
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        assertEquals(Color.RED, bitmap.getPixel(50, 36));
        assertEquals(Color.WHITE, bitmap.getPixel(5, 5));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void revealDrawableFillsWithTheTintForItsState() {
        // Pressed is listed first because the first matching set wins, and the empty set matches
        // every state. So the default state gives green and pressed gives blue. A colour filter
        // then overrides the tint, and alpha 0 leaves the pixel transparent.
        ColorStateList colors = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.BLUE, Color.GREEN});
        RevealDrawable drawable = new RevealDrawable();
        drawable.setTintList(colors);
        assertSame(colors, drawable.getCircularRevealColors());
        View plain = new View(activity);
        plain.setBackground(drawable);
        plain.layout(0, 0, 20, 20);
        assertEquals(Color.GREEN, drawn(plain).getPixel(10, 10));
        plain.setPressed(true);
        assertEquals(Color.BLUE, drawn(plain).getPixel(10, 10));
        drawable.setColorFilter(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_IN));
        assertEquals(Color.RED, drawn(plain).getPixel(10, 10));
        drawable.setAlpha(0);
        assertEquals(Color.TRANSPARENT, drawn(plain).getPixel(10, 10));
    }

    @Test
    public void savedStateVersionRoundTripsThroughABundle() {
        SavedState state = new SavedState();
        state.setStateVersion(3);
        SavedState restored = new SavedState();
        restored.restoreState(state.saveState());
        assertTrue(restored.hasState());
        assertEquals(3, restored.getStateVersion());
        restored.restoreState(new Bundle());
        assertFalse(restored.hasState());
    }

    @Test
    public void geometryFarthestCornerDistanceAndLerp() {
        // Worked cases: sides 3 and 4 give 5; from each point the farthest corner is 3 by 4 away;
        // lerp gives 2 + 4 × 0.25 = 3.
        assertEquals(5f, GeometryUtil.distance(1, 1, 4, 5), 0f);
        assertEquals(5f, GeometryUtil.maxCornerDistance(0, 0, 0, 0, 3, 4), 0f);
        assertEquals(5f, GeometryUtil.maxCornerDistance(3, 4, 0, 0, 3, 4), 0f);
        assertEquals(5f, GeometryUtil.maxCornerDistance(1, 1, 0, 0, 4, 5), 0f);
        assertEquals(3f, GeometryUtil.lerp(2, 6, 0.25f), 0f);
        assertEquals(6f, GeometryUtil.lerp(2, 6, 1f), 0f);
    }

    @Test
    public void taskContextIsNonBlocking() {
        // goto_ has only NON_BLOCKING, so this pins the value new_ reports.
        assertEquals(goto_.NON_BLOCKING, new_.e.typeof());
    }
}
