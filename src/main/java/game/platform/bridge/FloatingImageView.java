/*
 * Shows one draggable image over the current activity and reports taps on it to the script layer.
 * showOnUiThread posts show to the UI thread. show loads the image from a file path, or from the
 * app's assets if no such file exists, wraps it in a full-screen RelativeLayout added as extra
 * content, and records it in the static current field; removeCurrent takes that container down
 * again. Each press reads the parent's size, moves are clamped inside it, and a release either
 * runs a script click handler, when the view rests undragged at the left or right edge, or slides
 * it to the nearer edge.
 */
package game.platform.bridge;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("AppCompatCustomView")
public class FloatingImageView extends ImageView {
    public FloatingImageView(Context context) {
        super(context);
    }

    /**
     * Posts removeCurrent to the UI thread, so callers on other threads can take the image down.
     */
    public static void removeOnUiThread() {
        PlatformBridge.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeCurrent();
            }
        });
    }

    /**
     * Raw screen coordinates of the pointer at the last applied move, so each move shifts the view
     * only by the delta since then.
     */
    private int lastX;

    private int lastY;

    /**
     * Parent size captured on ACTION_DOWN; it stays zero until the first press, and while it is
     * zero moves are ignored.
     */
    private int parentHeight;

    private int parentWidth;

    /**
     * Set once a press moves by a nonzero distance and cleared on the next press; it decides
     * whether a release counts as a click.
     */
    private boolean dragging;

    private ViewGroup parent;

    /**
     * The image currently on screen, or null; show sets it and removeCurrent clears it along with
     * the attached container.
     */
    private static FloatingImageView current;

    private static void show(String path,float x, float y,float width,float height) {
        Activity activity = PlatformBridge.activity;
        if (current != null) {
            removeOnUiThread();
        }
        Drawable drawable = loadDrawable(path);
        if (drawable == null) {
            return;
        }
        RelativeLayout container = new RelativeLayout(activity);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        FloatingImageView img = new FloatingImageView(activity);
        // Width and height are taken in dp and scaled by density, e.g. 48 at density 2.0 gives 96
        // px, while x and y are applied as pixels unscaled.
        float scale = activity.getResources().getDisplayMetrics().density;

        //这里要用RelativeLayout的LayoutParams
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (width * scale), (int)(height*scale));
        //位置自己根据需求而定
        params.topMargin = 0;
        params.leftMargin = 0;
        img.setClickable(true);
        img.setImageDrawable(drawable);

        container.addView(img, params);

        activity.addContentView(container, containerParams);
        img.setX(x);
        img.setY(y);
        current = img;
    }

    private void snapToEdge(int x) {

        // Docks toward the side holding the release point: with parentWidth 1080, width 100, x 700
        // and rawX 800, 800 ≥ 540, so the view slides by 1080 - 100 - 700 = 280 to x 980, the
        // exact value isAtEdge tests for.
        if (x >= parentWidth / 2) {
            animate()
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
        } else {
            // The left side animates the x property straight to 0.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), 0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(500);
            animator.start();
        }
    }

    public static void removeCurrent() {
        // Nothing happens when no image is shown; otherwise the container is detached from the
        // view it was added to and current is cleared.
        if (current != null) {
            // The image's full-screen container goes with it.
            ViewGroup container = (ViewGroup)current.getParent();
            ((ViewGroup)container.getParent()).removeView(container);
            current = null;
        }
    }

    public static void showOnUiThread(String path, int x, int y,int width,int height) {
        PlatformBridge.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                show(path,x,y,width,height);
            }
        });
    }
    private boolean isAtEdge() {
        // Exact float comparison holds because clamping and snapping place x at exactly 0 or
        // parentWidth - getWidth(); while dragging, the view never counts as docked.
        return !dragging && (getX() == 0 || getX() == parentWidth - getWidth());
    }
    /**
     * Returns null if neither the file nor the asset opens; Drawable.createFromStream may also
     * return null for undecodable data, which show treats like a missing image.
     */
    public static Drawable loadDrawable(String path) {
        File file = new File(path);
        InputStream content = null;
        try{
            if (file.exists()){
                content = new FileInputStream(file);
            }else {
                content = PlatformBridge.activity.getAssets().open(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (content == null) return null;
        Drawable result = Drawable.createFromStream(content,null);
        try {
            content.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        // Masking drops the pointer-index bits, so multi-pointer variants of an action reach the
        // same cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth <= 0) {
                    dragging = false;
                    break;
                }
                int x = rawX - lastX;
                int y = rawY - lastY;

                int distance = (int) Math.sqrt(x * x + y * y);

                // A zero-length move starts no drag, so a tap on a docked view still counts as a
                // click, and ends none, so a dragged view never does.
                if (distance != 0) {
                    dragging = true;
                    // The clamp keeps the whole view inside the parent, e.g. parentWidth 1080,
                    // width 100 and newX 1010 give 980.
                    float newX = getX() + x;
                    float newY = getY() + y;

                    if (newX < 0) newX = 0;
                    else if (newX > parentWidth - getWidth()) newX = parentWidth - getWidth();

                    if (newY < 0) newY = 0;
                    else if (newY > parentHeight - getHeight()) newY = parentHeight - getHeight();

                    setX(newX);
                    setY(newY);

                    lastX = rawX;
                    lastY = rawY;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                dragging = false;
                // Stops ancestors from taking the gesture over, for example as a scroll, once the
                // finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);

                lastX = rawX;
                lastY = rawY;

                if (getParent() != null) {
                    parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release while docked and undragged is a click; any other release snaps the
                // view to an edge.
                if (isAtEdge()) {
                    JsBridge.evaluate("ts.cssbutton.onclick()");
                } else {
                    setPressed(false);
                    snapToEdge(rawX);
                }
                break;
        }

        // When docked and idle, the event goes to ImageView's own handling, which consumes it
        // because the view is clickable; otherwise it is consumed here.
        return !isAtEdge() || super.onTouchEvent(event);
    }

}
