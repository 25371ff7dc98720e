// Stand-in for the store's game-centre SDK (not served by any registry): the payment callback.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {

    void finishPayProcess(int code);
}
