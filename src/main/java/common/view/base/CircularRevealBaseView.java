/*
 * Both methods call FrameLayout's own draw and isOpaque directly, so they skip any override of
 * those methods in a subclass.
 */
package common.view.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout base of the reveal views: it lets their RevealHelper draw the view's own content and
 * read its own opacity, past the subclass's overrides of draw and isOpaque.
 */
public class CircularRevealBaseView extends FrameLayout {

  public CircularRevealBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Calling this.draw here instead would run the subclass's draw again, not FrameLayout's.
   */
  public void drawContent(Canvas canvas) {
    super.draw(canvas);
  }

  public boolean isContentOpaque() {
    return super.isOpaque();
  }
}
