// Stand-in for the store's game-centre SDK (not served by any registry): the init callback.
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {

    void finishInitProcess(List<String> uncheckedPermissions, int errcode);

    void onMiSplashEnd();
}
