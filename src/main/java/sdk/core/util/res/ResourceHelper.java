/*
 * getLayoutId and getViewId differ only in the resource type, layout or id, that they pass to one
 * Resources.getIdentifier lookup. For example, getLayoutId(context, "main") gives the same int as
 * R.layout.main.
 */
package sdk.core.util.res;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's own package; 0 when there is none of that name.
 */
public class ResourceHelper {

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
