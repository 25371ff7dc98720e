// Stand-in for the store's ad SDK (not served by any registry): the SDK init callback.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {

    void onFailed(int errorCode);

    void onSuccess();
}
