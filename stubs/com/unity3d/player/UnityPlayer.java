// Stand-in for the Unity engine's player class (not served by any registry): the engine is not
// part of this build, so messages to it are logged under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
    }
}
