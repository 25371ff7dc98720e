// Stand-in for the store's game-centre SDK (not served by any registry): the exit dialog callback.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
