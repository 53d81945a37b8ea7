/*
 * Drives the floating image through the same JSON messages the script sends, then finds it by
 * walking the activity's view tree. The tests check placement, replacement, dragging with
 * clamping, docking to an edge, and tap clicks. Each test gets a fresh activity and a blank PNG
 * file. The main looper is drained after every message, so posted UI work has finished before
 * anything is asserted. Clicks are counted from scripts logged under the bridge tag.
 */
package org.cocos2dx.scriptMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import game.platform.bridge.FloatingImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class FloatingImageTest {

    private scriptmainAct activity;
    private String png;

    @Before
    public void start() throws Exception {
        // A blank 8×8 PNG in the activity's files dir gives show a real file path to load.
        activity = Robolectric.buildActivity(scriptmainAct.class).setup().get();
        File file = new File(activity.getFilesDir(), "float.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        png = file.getAbsolutePath();
    }

    private void send(String message) {
        scriptmainAct.getuiDatacall(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void show(String path) {
        // fn 32 puts the image at 10, 20 with size 30, 40. Under xhdpi, with density 2, the tests
        // expect position 10, 20 in pixels and size 30×2=60 by 40×2=80.
        send("{\"fn\":32,\"id\":1,\"data\":[\"" + path + "\",10,20,30,40]}");
    }

    private List<FloatingImageView> shown() {
        List<FloatingImageView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found;
    }

    /**
     * Depth-first search that stops at a FloatingImageView and does not look inside it.
     */
    private static void collect(View view, List<FloatingImageView> found) {
        if (view instanceof FloatingImageView) {
            found.add((FloatingImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Asserting exactly one view after every show also proves that a new show replaces the old
     * view rather than adding a second.
     */
    private FloatingImageView showOne() {
        show(png);
        List<FloatingImageView> views = shown();
        assertEquals(1, views.size());
        return views.get(0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The largest x that keeps the whole view inside its parent.
     */
    private static float maxX(View view) {
        return ((View) view.getParent()).getWidth() - view.getWidth();
    }

    private static float maxY(View view) {
        return ((View) view.getParent()).getHeight() - view.getHeight();
    }

    @Test
    public void showsAtItsPlaceAndSizeReplacesAndRemoves() {
        FloatingImageView first = showOne();
        assertTrue(first.isShown());
        assertEquals(10f, first.getX(), 0f);
        assertEquals(20f, first.getY(), 0f);
        assertEquals(60, first.getWidth());
        assertEquals(80, first.getHeight());
        FloatingImageView second = showOne();
        assertTrue(first != second);
        // fn 33 removes the image. A missing file path and an unknown asset name both show
        // nothing.
        send("{\"fn\":33,\"id\":2,\"data\":[]}");
        assertEquals(0, shown().size());
        show("/no/such/file.png");
        show("no-such-asset.png");
        assertEquals(0, shown().size());
    }

    @Test
    public void draggingFollowsTheFingerAndStaysInsideTheParent() {
        FloatingImageView view = showOne();
        // A finger move of (+30, +50) shifts the view from (10, 20) to (40, 70). Very large moves
        // clamp to 0 and to the parent's free space.
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 130, 150);
        assertEquals(40f, view.getX(), 0f);
        assertEquals(70f, view.getY(), 0f);
        touch(view, MotionEvent.ACTION_MOVE, -5000, -5000);
        assertEquals(0f, view.getX(), 0f);
        assertEquals(0f, view.getY(), 0f);
        touch(view, MotionEvent.ACTION_MOVE, 5000, 5000);
        assertEquals(maxX(view), view.getX(), 0f);
        assertEquals(maxY(view), view.getY(), 0f);
    }

    private static void dragAndRelease(View view, float releaseX) {
        touch(view, MotionEvent.ACTION_DOWN, releaseX - 50, 200);
        touch(view, MotionEvent.ACTION_MOVE, releaseX, 200);
        touch(view, MotionEvent.ACTION_UP, releaseX, 200);
    }

    @Test
    public void releaseGlidesToTheNearerSide() {
        FloatingImageView view = showOne();
        float middle = ((View) view.getParent()).getWidth() / 2f;
        // Right after release the view sits at 10+50=60, and within 500 ms it glides to the right
        // edge. The second release happens while the view sits at the right edge. So it is the
        // finger ending left of the middle, not the view's position, that sends it to 0.
        dragAndRelease(view, middle + 10);
        assertEquals(60f, view.getX(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(maxX(view), view.getX(), 0f);
        dragAndRelease(view, middle - 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, view.getX(), 0f);
    }

    private int clicks() {
        int clicks = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            clicks += item.msg.equals("ts.cssbutton.onclick()") ? 1 : 0;
        }
        return clicks;
    }

    @Test
    public void aTapWhileDockedClicksButADragNever() {
        FloatingImageView view = showOne();
        // A plain down and up while the view is at x 10 is not a click; the view glides to 0. Once
        // docked, down, a zero-length move and up make exactly one click. A real drag makes no
        // click and docks at 0 again.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 50, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0f, view.getX(), 0f);
        assertEquals(0, clicks());

        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 50, 50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks());

        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_MOVE, 20, 80);
        touch(view, MotionEvent.ACTION_MOVE, 20, 80);
        touch(view, MotionEvent.ACTION_UP, 20, 80);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0f, view.getX(), 0f);
        assertEquals(1, clicks());
    }
}
