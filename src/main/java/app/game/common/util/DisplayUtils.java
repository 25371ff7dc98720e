/*
 * Screen-size and layout helpers built on the resources' display metrics.
 */
package app.game.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A container the full width of the screen and height dp tall, added at the bottom of the
     * activity's content view.
     */
    public static FrameLayout createContainer(Activity activity, int height) {
        // height is given in dp and is scaled by the screen density; at density 2.0, 50 dp gives
        // 100 px, and the cast drops any fraction.
        int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                activity.getResources().getDisplayMetrics());
        FrameLayout container = new FrameLayout(activity);
        // addContentView layers the container over the existing content instead of replacing it,
        // and Gravity.BOTTOM pins it to the bottom edge.
        activity.addContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, heightPx, Gravity.BOTTOM));
        return container;
    }
}
