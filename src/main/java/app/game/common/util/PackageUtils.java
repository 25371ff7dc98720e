/*
 * Returns the running application's package name from the given context.
 */
package app.game.common.util;

import android.content.Context;

public class PackageUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
