// Stand-in for the store's ad SDK (not served by any registry): the reward handed over when a
// reward video has been watched to its end.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
