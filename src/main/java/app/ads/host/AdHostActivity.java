/*
 * Hosts a Unity game and links it to an ad SDK, a payment SDK and analytics. onCreate stores the
 * activity in a static field and builds one AdRequest that every later ad call shares. Once the
 * SDK reports a successful init, it preloads the banner, interstitial, full-screen and reward ads.
 * The game calls the public methods (feature flags, showAds, pay, quit), which pick ad formats
 * from AdConfig and throttle them with close timestamps kept in AdPrefs and with static counters.
 * Reward results go back to Unity through UnitySendMessage after the reward ad closes or fails, so
 * the static helpers only work after onCreate has set mActivity and initParam.
 */
package app.ads.host;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import app.game.common.util.AdConfig;
import app.game.common.util.AdLog;
import app.game.common.util.AdPrefs;
import app.game.common.util.DisplayUtils;
import app.game.common.util.PackageUtils;

import ad.impl.AdManager;
import ad.impl.AdRequest;
import ad.impl.FullScreenListener;
import ad.impl.InterstitialListener;
import ad.impl.LoadListener;
import ad.impl.RewardListener;
import ad.impl.VideoListener;

import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.dalnezo.common.utils.protocol.PrivacyPolicyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state is static, so it is shared by every instance and keeps its value until the next
 * onCreate overwrites it.
 */
public class AdHostActivity extends Activity {
    private static final String TAG = AdHostActivity.class.getSimpleName();
    protected static AdHostActivity mActivity;//游戏主Activity
    private static int gameCollectionId = 1;//合集id
    //计费点支付代码,按计费点序号从1开始依次对应
    private static String[] mPayCode = {"yysc01", "yysc02", "yysc03", "yysc04"};
    /**
     * Written only by pay, which then reads mPayCode[mPayId - 1], so the valid range is 1 to
     * mPayCode.length.
     */
    private static int mPayId = 1;//计费点序号
    /**
     * Built once in onCreate and passed unchanged to every AdManager load and show call below.
     */
    private static AdRequest initParam;//广告加载参数
    private static Vibrator myVibrator = null;
    /**
     * Reset to false when each reward ad is shown and set to true by onReward or onVideoComplete;
     * onSendReward reads it to decide which message Unity gets.
     */
    private static boolean isSendRewarded = false; //是否发放了奖励
    private static int rewardVideoAdShowIndex = 0;//最近一次请求的激励视频广告位
    /**
     * Counts every interstitial request made while the banner type is 2; an ad is attempted only
     * when it is a multiple of 4, so requests 1, 5, 9 and so on.
     */
    private static int interstitialDivideConut = 0;//插屏广告请求次数
    /**
     * Starts at 1, so the first full-screen ad comes on the 13th request: the attempts at requests
     * 1, 5 and 9 see 1, 2 and 3, and request 13 sees 4; after that one comes every 16 requests.
     */
    private static int fullScreenDivideConut = 1;//全屏插屏广告计数(通过插屏来展示)
    /**
     * Its size sets the wrap point for the rotation index in showNativeBannerAd.
     */
    private static List<String> nativeBannerAdPosIds;//原生Banner广告位ID集合
    private static List<String> nativeInterstitialAdPosIds;//原生插屏广告位ID集合

    /**********
     * 生命周期函数
     ************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 28 the window may draw into the short-edge display cutout instead of being
        // letterboxed below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        //将当Activity赋值给mActivity，作为Android主Activity
        mActivity = this;
        // Kept for vibrateShort; the game cannot trigger vibration before this runs.
        myVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // With a 2340 by 1080 screen these give 1170 and 135, which the builder stores as height
        // and count.
        int halfScreenHeight=Math.round(DisplayUtils.getScreenHeight(mActivity)/2);
        int eighthScreenWidth=Math.round(DisplayUtils.getScreenWidth(mActivity)/8);

        // 初始化原生广告位ID集合
        nativeBannerAdPosIds = new ArrayList<String>();
        nativeInterstitialAdPosIds = new ArrayList<String>();
        // Insertion order is the rotation order: index 0, 1, 2, then back to 0.
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID_1");
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID_2");
        nativeBannerAdPosIds.add("YOUR_NATIVE_BANNER_POS_ID_3");
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_1");
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_2");
        nativeInterstitialAdPosIds.add("YOUR_NATIVE_INTERSTITIAL_POS_ID_3");

        // 构建广告参数
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setType(0);
        builder.setWidth(48);
        builder.setLevel(30);
        builder.setHeight(halfScreenHeight);
        builder.setCount(eighthScreenWidth);
        builder.setBannerPosId("YOUR_APP_ID");
        builder.setInterstitialPosId("YOUR_POS_ID");
        builder.setFullScreenPosId("YOUR_APP_KEY");
        builder.setRewardPosId("YOUR_TITLE_ID");
        builder.setNativeBannerPosIds(nativeBannerAdPosIds);
        builder.setNativeInterstitialPosIds(nativeInterstitialAdPosIds);
        initParam = builder.build(); //构建广告参数对象

        // 初始化广告SDK，成功后预加载各类广告
        AdManager.getInstance().initLoaders(mActivity, initParam, new LoadListener() {
            // Every preload is issued only after the SDK init succeeds, with the native loaders
            // set up before the regular formats.
            @Override
            public void onSuccess() {
                AdManager.getInstance().initNativeBanners(mActivity, initParam);
                AdManager.getInstance().initNativeInterstitials(mActivity, initParam);
                AdManager.getInstance().loadBanner(mActivity, initParam);
                AdManager.getInstance().loadInterstitial(mActivity, initParam);
                AdManager.getInstance().loadFullScreen(mActivity, initParam);
                AdManager.getInstance().loadReward(mActivity, initParam);
            }

            // On failure nothing is preloaded and no retry is made here, so later show calls
            // depend on whatever AdManager does without loaded ads.
            @Override
            public void onFailed(String s) {

            }
        });

    }

    //  主Activity::OnDestroy()
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the ad SDK release what it holds for the static activity reference.
        AdManager.getInstance().onDestroy(mActivity);
    }

    //  主Activity::OnExit()
    public void onExit() {
        // Same path as the back key and exitGame: an exit ad may be requested, then the exit
        // confirmation is shown.
        this.quit();
    }

    // 主Activity::OnPause()
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so the analytics SDK can time the session.
        MobclickAgent.onPause(this);
    }

    // 主Activity::OnResume(）
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    // back键按下时退出
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK: {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Acting only on the first ACTION_DOWN means holding back does not call quit
                    // again for each key repeat.
                    if (event.getRepeatCount() == 0) {
                        this.quit();//主Activity::quit()
                    }
                }
                break;
            }
            default:
                break;
        }
        // The event still reaches super in every case, so default key handling is not suppressed.
        return super.dispatchKeyEvent(event);
    }


    //传递给游戏的信息接口
    protected static void onCheckGiftCodeFailed() {
        AdHostActivity.showToast("兑换码无效");
    }

    protected static void onCheckGiftCodeSuccess() {
        AdHostActivity.showToast("兑换成功");
    }

    protected static void onSendReward() {
        // Runs on a Timer thread after a reward ad closes or fails; showToast moves to the UI
        // thread itself.
        if (isSendRewarded) {
            AdHostActivity.showToast("发放奖励成功！");
            // On success Unity gets onAdComplete with success; otherwise it gets onShowMsg with
            // false, and no reward toast is shown.
            UnityPlayer.UnitySendMessage("SDKManager", "onAdComplete", "success");
        } else {
            UnityPlayer.UnitySendMessage("SDKManager", "onShowMsg", "false");
        }
    }

    //开始补单
    public static void payOrderAttachStart() {
        // Only logs; no pending orders are looked up here.
        AdLog.info(TAG, "开始补单");
    }

    /*********
     * 游戏传递给Java层的接口函数
     ********/
    //获得渠道号
    public String getApkChannel() {
        AdLog.info(TAG, "平台号");
        // Constant channel name; nothing reads the build or the device.
        return "xiaomi";
    }

    //获取安装包的版本号
    public String getApkVersion() {
        return "v1.0.0";
    }

    //返回安装包的包名
    public String getApkPackageName() {
        AdLog.debug(TAG, "包名");
        // Reads the package name from the static activity, not from this instance.
        return PackageUtils.getPackageName(mActivity);
    }

    //退出游戏
    public void exitGame() {
        this.quit();
    }

    //返回版本名
    public String getVersionName() {
        return "";
    }

    //计费点序号payID，商品描述payDesc
    public void pay(final int payID) {
        pay(payID, "");
    }

    /**********
     * 支付接口
     ************/
    public void pay(final int payID, final String payDesc) {
        AdLog.info(TAG, "计费点序号:goodsId=" + payID + ", goodsDesc=" + payDesc);
        // Stored before indexing, so a payID of 0 or above 4 throws ArrayIndexOutOfBoundsException
        // before any payment request is sent.
        mPayId = payID;

        //1.构建miBuyInfo 并填写productCode，count，orderId
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        //订单号，uuid进行随机的
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());//订单号，
        //计费点
        miBuyInfo.setProductCode(mPayCode[mPayId - 1]);
        //计费数量
        miBuyInfo.setCount(1);

        //2.miBuy向小米服务端发起支付请求
        MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo, new OnPayProcessListener() {
            // Runs when the payment SDK finishes; every branch only logs, and nothing here grants
            // goods or notifies Unity.
            @Override
            public void finishPayProcess(int code) {
                switch (code) {
                    case 0:
                        AdLog.info(TAG, "支付成功");
                        break;
                    // Cancel and in-progress codes fall through to the same break and are not
                    // logged.
                    case -18004:
                        //玩家取消支付
                    case -18006:
                        //操作正在执行中
                        break;
                    // Any other nonzero code is logged as a failure with its value.
                    default:
                        AdLog.info(TAG, "支付失败：" + code);
                        break;
                }
            }
        });

    }

    //向java层传入合集ID
    public void initCollection(int ID) {
        // Stored and logged only; isOpenCollection returns false regardless.
        gameCollectionId = ID;
        AdLog.info(TAG, "合集collectionId=" + gameCollectionId);
    }

    //返回值为是否开通shop，去广告，礼包等内购功能（true-开通；false-不开通）
    public boolean isShowShopButton() {
        return false;
    }

    //返回值为是否展示去广告按钮如开启（true-开启；false-屏蔽）
    public boolean isShowAdButton() {
        return true;
    }

    //默认屏蔽礼包码功能：false
    public boolean isOpenGiftCode() {
        return false;
    }

    //显示游戏角色死亡动画效果
    public boolean isShowDeathFx() {
        return true;
    }

    // 是否开启合集
    public boolean isOpenCollection() {
        return false;
    }

    // 是否展示ISBN
    public boolean isShowISBN() {
        return false;
    }

    // 是否展示更多游戏按钮
    public boolean isShowMoreGame() {
        return false;
    }

    // 是否显示隐私政策按钮
    public boolean isShowPrivacyPolicy() {
        return false;
    }

    // 是否显示分享按钮
    public boolean isOpenShare() {
        return false;
    }

    public boolean buydnuGlobalData() {
        return false;
    }

    //默认不需要广告浮标
    public void closeFloatIconAd() {

    }

    public void showFloatIconAd() {
    }

    public void showFeedback() {

    }

    public String getSDKConf() {
        // The game receives these settings as one JSON string; values are fixed, so the result is
        // the same on each call.
        JSONObject object = new JSONObject();
        try {
            object.put("scene_interstitial_show", false); //是否打开插屏
            object.put("scene_interstitial_stay_time", 180);
            object.put("scene_interstitial_task_show_time", 30);
            object.put("scene_interstitial_delay_show_time", 500);
            object.put("scene_banner_refresh_interval_time", 0);
            object.put("scene_float_icon_delay_show_time", 0);
            object.put("scene_float_icon_refresh_interval_time", 0);
        } catch (JSONException e) {
            AdLog.info(TAG, e.getMessage());
        }
        return object.toString();
    }

    //是否修改启动图片：默认"default"
    public String isChangeSplashLogo() {
        return "default";
    }

    //是否修改启动欢迎语：默认"default"
    public String isChangeSplashTexture() {
        return "default";
    }

    //是否开启广告勾选框
    public boolean isOpenAdCheckbox() {
        return false;
    }


    /***
     * 广告展示控制
     ***/
    //根据广告类型展示广告
    public void showAds(int adShowType, String order) {
        AdLog.info(TAG, "adsType=" + adShowType + ", adPointName=" + order);
        // Type 2 shows a bottom banner, 1 interstitial position 1, 0 the reward prompt dialog; any
        // other value does nothing, and order is only logged.
        switch (adShowType) {
            //banner广告展示方式
            case 2:
                this.showBannerAd("BOTTOM");
                break;
            // 插屏广告展示方式
            case 1:
                showInterstitialAd(1);
                break;
            //弹框激励视频方式
            case 0:
                this.showDialogRewardVideoAd();
                break;
            default:
                break;
        }
    }

    //在底部展示Banner
    public void showBannerAd() {
        this.showBannerAd("BOTTOM");
    }

    public void showBannerAd(String s) {
        AdLog.info(TAG, "展示Banner");
        // Type 1 shows a native banner and returns; every other value reaches showDefaultBannerAd,
        // and a negative value first hides the current banner.
        if (AdConfig.getInstance().getBannerType() < 0) {
            this.closeBannerAd();
        } else if (AdConfig.getInstance().getBannerType() > 0) {
            if (AdConfig.getInstance().getBannerType() == 1) {
                showNativeBannerAd();//展示原生广告
                return;
            }
        }
        showDefaultBannerAd();
    }

    private void onRefreshBanner() { //延遲刷新banner
        // One-shot timer: after 35 seconds it calls showBannerAd on the timer thread, then cancels
        // itself so the thread ends.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showBannerAd();
                timer.cancel();//关闭timer
            }
        }, 35000);
    }

    //关闭Banner
    public void closeBannerAd() {
        AdLog.info(TAG, "关闭Banner");
        AdManager.getInstance().hideBanner(mActivity);
    }

    //距上次关闭超过40秒时展示默认Banner
    private static void showDefaultBannerAd() {
        // Uses its own prefs key, so banner and interstitial throttling are independent.
        long last_close_time_millis = AdPrefs.getInstance().getLong("banner_close_time_millis");
        long now = System.currentTimeMillis();
        long diff_of_seconds = (now - last_close_time_millis) / 1000;
        // Integer division truncates: a close 40.9 seconds ago gives 40 and is skipped, while 41
        // seconds or more shows the banner.
        if (diff_of_seconds > 40) {
            //展示默认banner的方法
            AdManager.getInstance().showBanner(mActivity, initParam, new InterstitialListener() {
                @Override
                public void onClose() {
                    // The close time is saved only here, so a banner that errors or fails to load
                    // does not restart the 40-second wait.
                    AdPrefs.getInstance().putLong("banner_close_time_millis", System.currentTimeMillis());
                    AdManager.getInstance().loadBanner(mActivity, initParam);
                }

                @Override
                public void onLoadFailed(String s) {

                }

                @Override
                public void onShow() {

                }

                @Override
                public void onError(String s) {
                    // An error reloads the banner so the next show has one ready.
                    AdManager.getInstance().loadBanner(mActivity, initParam);
                }

                @Override
                public void onClick() {

                }
            });
        }
    }

    //轮流展示原生Banner广告位
    private static void showNativeBannerAd() {
        // Wraps before use, so with three ids the index runs 0, 1, 2, 0.
        if (AdManager.bannerAdIndex >= nativeBannerAdPosIds.size()) {
            AdManager.bannerAdIndex = 0;
        }
        AdManager.getInstance().showNativeBanner(mActivity, initParam, AdManager.bannerAdIndex, new InterstitialListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onLoadFailed(String s) {
                AdManager.getInstance().loadInterstitial(mActivity, initParam);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onError(String s) {
                AdManager.getInstance().loadInterstitial(mActivity, initParam);
            }

            @Override
            public void onClick() {

            }
        });
        // Incremented after the show call, whatever its outcome, so a failed slot is still skipped
        // next time.
        AdManager.bannerAdIndex++;
    }

    //弹框询问是否观看激励视频
    public void showDialogRewardVideoAd() {
        AdLog.info(TAG, "showDialogRewardVideoAd");
        // Called from the game, so the dialog is built on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否要观看广告视频获取奖励？");
                // Back or an outside tap closes the dialog without showing an ad.
                builder.setCancelable(true);
                // The confirm label sits on the negative button and cancel on the neutral one;
                // only this button starts the reward ad, with position 1.
                builder.setNegativeButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {
                                //展示激励视频广告
                                showRewardVideoAd(1);
                                dialog.dismiss();
                            }
                        });
                builder.setNeutralButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });
    }

    public static void showToast(final String str) {
        // Null or empty text is ignored; otherwise the toast is posted to the UI thread, which
        // lets timer callbacks call this too.
        if (!TextUtils.isEmpty(str)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    //展示插屏广告
    public void showInterstitialAd(int adPositonId) {
        // Logs the full-screen counter modulo 4, so a value of 0 means the next attempt in the
        // type 2 path goes full screen.
        AdLog.info(TAG, "展示插屏adPosId=" + adPositonId + ", fullScreenDivideConut=" + fullScreenDivideConut % 4);
        showInterstitialAd(adPositonId, "");
    }

    public void showInterstitialAd(int adPositonId, String order) {
        // Chooses by the banner type setting: a negative value shows the default interstitial, 1
        // the native one, 2 the counted path; 0 and values above 2 show nothing and leave both
        // counters unchanged.
        if (AdConfig.getInstance().getBannerType() < 0) {
            showDefaultInterstitialAd(1);
        } else if (AdConfig.getInstance().getBannerType() > 0) {
            if (AdConfig.getInstance().getBannerType() == 1) {
                showNativeInterstitialAd();//展示原生广告
            } else if (AdConfig.getInstance().getBannerType() == 2) {
                // For example, requests 1 to 4 see counts 0 to 3, so only request 1 shows an ad;
                // fullScreenDivideConut advances only on these attempts.
                if (interstitialDivideConut % 4 == 0) {//每4次请求展示一次
                    if (fullScreenDivideConut > 0 && fullScreenDivideConut % 4 == 0) {
                        showFullScreenInterstitialAd();//通过插屏展示全屏广告
                    } else {
                        showDefaultInterstitialAd(adPositonId);//展示默认插屏
                    }
                    fullScreenDivideConut++;
                }
                interstitialDivideConut++;
            }
        }
    }

    /**
     * 展示激励视频广告
     */
    public void showRewardVideoAd(int rewardVideoAdPosId) {
        AdLog.info(TAG, "展示激励视频， adPosId=" + rewardVideoAdPosId);
        showRewardVideoAd(rewardVideoAdPosId, "");
    }

    public void showRewardVideoAd(int adPosId, String order) {
        // Stores the requested position; the reward request itself always uses the shared
        // initParam.
        rewardVideoAdShowIndex = adPosId;
        // Cleared before showing, so a flag left from an earlier ad cannot carry over to this one.
        isSendRewarded = false;
        AdManager.getInstance().showReward(mActivity, initParam, new RewardListener() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(String msg) {
                // The 200 ms delay means a reward callback that arrives just after the failure
                // still sets the flag before onSendReward reads it.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() { //延时发放奖励
                    @Override
                    public void run() {
                        onSendReward();
                        timer.cancel();//关闭timer
                    }
                }, 200);
                // After an error the flag is normally still false, so Unity receives the failure
                // message along with this toast.
                showToast("视频获取失败，请稍后重试");
                // Reloading after both error and close keeps a reward ad ready for the next
                // request.
                AdManager.getInstance().loadReward(mActivity, initParam);
            }

            @Override
            public void onClose() {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() { //延时发放奖励
                    @Override
                    public void run() {
                        onSendReward();
                        timer.cancel();//关闭timer
                    }
                }, 200);
                AdManager.getInstance().loadReward(mActivity, initParam);
            }

            @Override
            public void onReward() {
                // Either onReward or onVideoComplete counts as earned; the later close then
                // reports success.
                isSendRewarded = true;
            }

            @Override
            public void onVideoComplete() {
                isSendRewarded = true;
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onSkip() {

            }
        });
    }

    public void showMoreGame() {
    }

    // 展示游戏隐私政策
    public void showPrivacyPolicy() {
        // Explicit intent built from the static activity, so it works no matter which instance
        // calls it.
        Intent intent = new Intent();
        intent.setClass(mActivity, PrivacyPolicyActivity.class);
        mActivity.startActivity(intent);
    }

    //距上次关闭超过40秒时展示默认插屏
    private static void showDefaultInterstitialAd(int adPositonId) {
        AdLog.info(TAG, "展示默认插屏");
        // Same 40-second rule as the default banner, kept under a separate key; the position
        // argument does not affect which ad is shown.
        long last_close_time_millis = AdPrefs.getInstance().getLong("interstitial_close_time_millis");
        long now = System.currentTimeMillis();
        long diff_of_seconds = (now - last_close_time_millis) / 1000;
        // Throttled calls return silently, so quit may show only the exit confirmation.
        if (diff_of_seconds > 40) {
            //展示默认插屏的方法
            AdManager.getInstance().showInterstitial(mActivity, initParam, new VideoListener() {
                @Override
                public void onLoadFailed(String s) {

                }

                @Override
                public void onError(String s) {

                }

                @Override
                public void onClick() {

                }

                @Override
                public void onShow() {

                }

                @Override
                public void onClose() {
                    // The time is saved only on close, and the next interstitial is loaded at
                    // once.
                    AdPrefs.getInstance().putLong("interstitial_close_time_millis", System.currentTimeMillis());
                    AdManager.getInstance().loadInterstitial(mActivity, initParam);
                }
            });
        }
    }

    //轮流展示原生插屏广告位
    private static void showNativeInterstitialAd() {
        // Same wrap-before-use rotation as the native banners, bounded by the interstitial id
        // list.
        if (AdManager.interstitialAdIndex >= nativeInterstitialAdPosIds.size()) {
            AdManager.interstitialAdIndex = 0;
        }
        AdManager.getInstance().showNativeInterstitial(mActivity, initParam, AdManager.interstitialAdIndex, new VideoListener() {
            @Override
            public void onLoadFailed(String s) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }
        });
        // Advances even when the show fails; none of these callbacks reloads anything.
        AdManager.interstitialAdIndex++;
    }

    private static void showFullScreenInterstitialAd() {
        AdLog.info(TAG, "展示插屏视频");
        // No time gate applies here, unlike the default banner and interstitial; the counters or
        // config decide when this runs.
        AdManager.getInstance().showFullScreen(mActivity, initParam, new FullScreenListener() {
            @Override
            public void onLoadFailed(String s) {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onError(String s) {
                // Both error and close reload the full-screen ad so a later attempt has one
                // prepared.
                AdManager.getInstance().loadFullScreen(mActivity, initParam);
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onClose() {
                AdManager.getInstance().loadFullScreen(mActivity, initParam);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onSkip() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        AdLog.info(TAG, "onActivityResult onActivityResult=" + requestCode);
    }

    /**
     * Reached from the back key, onExit and exitGame; the ad is only requested, and the exit
     * confirmation follows at once without waiting for the ad to close.
     */
    public void quit() {
        // 退出前按配置展示插屏广告
        try {
            // A negative type or type 2 shows the default interstitial, 1 the native one and 3
            // full screen. Type 0 and other values show nothing. AdManager.showExitConfirm is
            // called on both the normal and exception paths.
            if (AdConfig.getInstance().getInterstitialType() < 0) {
                showDefaultInterstitialAd(1);
            } else if (AdConfig.getInstance().getInterstitialType() > 0) {
                switch (AdConfig.getInstance().getInterstitialType()) {
                    case 1:
                        showNativeInterstitialAd();//展示原生广告
                        break;
                    case 2:
                        showDefaultInterstitialAd(1);
                        break;
                    case 3:
                        showFullScreenInterstitialAd();//通过插屏展示全屏广告
                        break;
                    default:
                        break;
                }
            }
            AdManager.getInstance().showExitConfirm(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while choosing or showing the exit ad still ends in the exit
            // confirmation.
            AdManager.getInstance().showExitConfirm(mActivity);
        }
    }

    // 做短震动提示
    public void vibrateShort() {
        // Vibrates for 200 ms using the Vibrator obtained in onCreate.
        myVibrator.vibrate(200);
    }
}
