/*
 * Sets up the process-wide application object: on creation it stores itself as the shared context,
 * picks the app variant from the package name, configures HTTP and pre-initializes the share
 * plugin. It then runs the third-party SDK setup, which does anything only if SpFirst.isKnow()
 * reports that the user has agreed. It also registers an activity lifecycle tracker and a
 * foreground/background listener. The tracker backs the static activity-list and exit helpers, and
 * the listener starts or stops the background music service. Screens hand their score and activity
 * TextViews to static setters, so updateScore and updateActive can refresh every registered view
 * at once.
 */
package com.pritania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.moor.imkf.utils.YKFUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.silas.toast.ToastUtil;
import com.silas.toast.style.BlackToastStyle;
import com.silas.umeng.statistics.StatisticsHelper;
import com.pritania.advertisement.AdManage;
import com.pritania.advertisement.config.AdConfigManager;
import com.pritania.cache.first.SpFirst;
import com.pritania.cache.music.SpMusic;
import com.pritania.config.APP;
import com.pritania.config.ConfigManager;
import com.pritania.http.HttpConfig;
import com.pritania.plugs.bugly.BuglyPlug;
import com.pritania.plugs.share.UmSharePlug;
import com.pritania.service.BgmService;
import com.pritania.util.AppFrontBackHelper;
import com.pritania.util.AppUtils;
import com.pritania.util.DeviceUtils;
import com.pritania.util.NeverCrash;
import com.pritania.util.log.KLog;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.tt_active.RangersAppLogHelper;
import com.sw.basiclib.analysis.tt_event.TtEventReportHelper;
import com.sw.basiclib.base.BaseApplication;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;
import com.sw.basiclib.utils.ChannelHelper;
import com.sw.basiclib.utils.SPUtils;
import com.sw.risk.api.RiskApi;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;
import com.umeng.umcrash.UMCrash;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * app入口
 */

public class MyApplication extends BaseApplication {

    /**
     * Screens fill these score and activity view fields through the setters below and clear them
     * by passing null. updateScore and updateActive skip any field that is still null, so an
     * unregistered screen is simply left untouched.
     */
    private static TextView newUserWelfareTv;
    /**
     * Created and registered in onCreate; exitApp, getActivityList and getCurrentActivity
     * dereference it, so they may only be called after onCreate has run.
     */
    private static MyActivityLifecycleCallbacks mActivityLifecycleHelper;
    /**
     * Holds the same object as mApplication once onCreate has run; getAppContext, the refresh
     * header creator and initSDK all read this field.
     */
    private static MyApplication instance;
    private static TextView welfareScoreTv;
    private static TextView mineScoreTv;
    private static TextView freeTakeScoreTv;
    private static TextView tvAdContentScore;
    private static TextView biddingDialogScoreTv;
    private static TextView biddingScoreTv;
    private static MyApplication mApplication;
    private static TextView tvActiveMine;
    private static TextView tvActiveFreeTake;
    private static TextView tvActiveCat;

    /**
     * Unlike the other view fields, this one is not refreshed by updateScore or updateActive; only
     * its getter and setter touch it.
     */
    private static TextView rateTv;//红包提现率
    private static TextView tvAdContentActive;

    static {// 设置全局的 Header 构建器
        // Runs when the class is loaded, before onCreate, so it only registers the creator. The
        // creator body runs later, each time a SmartRefreshLayout needs a header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, R.color.black);//全局设置主题颜色
                ClassicsHeader classicsHeader = new ClassicsHeader(context);//指定为经典Header
                classicsHeader.setEnableLastTime(false);//屏蔽下拉显示具体时间
                try {
                    // The colour lookup needs instance. If it is still null or the lookup throws,
                    // the exception is printed and the header is returned without this accent
                    // colour, rather than failing header creation.
                    classicsHeader.setAccentColor(ContextCompat.getColor(instance, R.color.gold_FFE9BB));//设置变化动画文字的颜色
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return classicsHeader;
            }
        });
    }

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static Context getAppContext() {
        return instance;//上下文
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static references are assigned first, because ToastUtil.init, initApp, initSDK and
        // initTbs all read instance.
        mApplication = this;
        instance = this;

        SPUtils.initContext(this);

        ChannelHelper.init(this);

        ToastUtil.init(instance);
        ToastUtil.setStyle(new BlackToastStyle());
        KLog.init(false, "AppLog");//初始化KLog工具

        // Must precede initSDK, because it sets the app value on ConfigManager and AdConfigManager
        // before initSDK reads IDs and licences from them.
        initApp();//适配

        HttpConfig httpConfig = new HttpConfig();//放于initSDK()之前初始化
        httpConfig.initHttp();//网络配置

        preInitSDK();//预初始化友盟

        // On a launch before the user has agreed, this call does nothing. initSDK is public and
        // static so that it can be called again once consent is recorded.
        initSDK();

        // Registered after the SDK setup, but it must be in place before anything calls exitApp,
        // getActivityList or getCurrentActivity.
        mActivityLifecycleHelper = new MyActivityLifecycleCallbacks();
        registerActivityLifecycleCallbacks(mActivityLifecycleHelper);

        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
                // On returning to the foreground, playback is restarted only if music is enabled
                // and AdConfig.REWARD_VIDEO_LOADING is false. While a reward video is loading, the
                // service is not started.
                if (SpMusic.isOpenMusic() && !AdConfig.REWARD_VIDEO_LOADING) {
                    Intent intent = new Intent(MyApplication.this, BgmService.class);
                    intent.setAction("com.jack..action.ACTION_MUSIC_PLAY");
                    startService(intent);
                }
            }

            @Override
            public void onBack() {
                // stopService is only sent when music is enabled, matching the only case in which
                // onFront would have started it.
                if (SpMusic.isOpenMusic()) {//没开启音乐就没必要关
                    stopService(new Intent(MyApplication.this, BgmService.class));
                }
            }
        });

    }

    /** 用户同意后才初始化各第三方sdk */
    public static void initSDK() {
        // Every SDK in this block is set up only inside this check. When SpFirst.isKnow() is
        // false, none of them is initialized on this call.
        if (SpFirst.isKnow()) {

            YKFUtils.init(instance);

            // Takes the ad id from ConfigManager, the risk app id and licence from
            // AdConfigManager, and the channel from ChannelHelper. It therefore depends on initApp
            // and ChannelHelper.init having run first.
            RiskApi.init(instance, ConfigManager.getInstance().getAD_ID(), AdConfigManager.getInstance().getRiskAppID(), AdConfigManager.getInstance().getRiskLicense(), ChannelHelper.getChannel(instance), 50, 15 * 60);

            MMKV.initialize(instance);

            // Runs after MMKV.initialize and before the share, crash and ad SDKs, keeping the
            // order used on every consented launch.
            initTbs();//插件式webview

            UmSharePlug.getInstance().init(instance);//初始化友盟

            BuglyPlug.getInstance().init(instance);

            AdManage.getInstance().init(instance);//初始化广告 SDK

            RangersAppLogHelper.getInstance().init(instance, AdConfigManager.getInstance().getApplogAppID());//穿山甲应用日志SDK

            CsjActivationAnalysisReportHelper.init(ChannelHelper.getChannel(instance), ConfigManager.getInstance().getAD_ID());//穿山甲 APP激活分析

            // The debug flag follows AdConfig.IS_DEBUG. Crashes on the main thread and on other
            // threads go through two identical handlers, each logging the throwable to UMCrash and
            // posting it to Bugly.
            NeverCrash.getInstance().setDebugMode(AdConfig.IS_DEBUG)
                    .setMainCrashHandler((thread, throwable) -> {//主线程
                        UMCrash.generateCustomLog(throwable, "UmengException");//上报友盟
                        CrashReport.postCatchedException(throwable);   // bugly会将这个throwable上报
                    })
                    .setUncaughtCrashHandler((thread, throwable) -> {//子线程
                        UMCrash.generateCustomLog(throwable, "UmengException");//上报友盟
                        CrashReport.postCatchedException(throwable);   // bugly会将这个throwable上报
                    }).register(instance);

            // Custom event statistics are keyed by the id that DeviceUtils derives for this
            // device.
            StatisticsHelper.init(DeviceUtils.getDeviceId(instance));//统计自定义事件

            // The Kuaishou, Toutiao and app-store reporters are all given the same ad id from
            // ConfigManager.
            KsEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());//快手事件上报

            TtEventReportHelper.initParams(ConfigManager.getInstance().getAD_ID());//头条事件上报

            AppStoreTfHelper.init(ConfigManager.getInstance().getAD_ID());//应用商店投放

        }
    }

    private void preInitSDK() {
        // Called on every launch from onCreate, unlike the full init in initSDK, which waits for
        // consent.
        UmSharePlug.getInstance().preInit(this);//预初始化友盟
    }

    /** 插件式webview */
    private static void initTbs() {
        // Gives the WebView data directory a suffix taken from the current process name, so each
        // process gets its own suffix.
        WebView.setDataDirectorySuffix(QbSdk.getCurrentProcessName(getAppContext()));
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        // The settings map must be passed before initX5Environment, which is then started with a
        // null callback.
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(getAppContext(), null);
    }

    /** 根据包名确定当前app */
    private void initApp() {
        // Maps the running package name to an APP value and writes the same value to both
        // managers, keeping them in step. A package that matches no case leaves both fields at
        // whatever value they already held.
        String packageName = AppUtils.getPackageName(instance);
        switch (packageName) {
            case "com.sw.app121":
                ConfigManager.app = APP.PiPiPaiDui121;
                AdConfigManager.app = APP.PiPiPaiDui121;
                break;
            case "com.sw.app155":
                ConfigManager.app = APP.SpendMoneyBecomeRichestMan;
                AdConfigManager.app = APP.SpendMoneyBecomeRichestMan;
                break;
            case "com.sw.app2":
                ConfigManager.app = APP.HeHeBox;
                AdConfigManager.app = APP.HeHeBox;
                break;
            case "com.sw.app152":
                ConfigManager.app = APP.SkinExpert;
                AdConfigManager.app = APP.SkinExpert;
                break;
            case "com.sw.app39":
                ConfigManager.app = APP.SpendMoneyBecomeRichestMan39;
                AdConfigManager.app = APP.SpendMoneyBecomeRichestMan39;
                break;
            case "com.sw.app31":
                ConfigManager.app = APP.SpendMoneyBecomeRichestMan31;
                AdConfigManager.app = APP.SpendMoneyBecomeRichestMan31;
                break;
            case "com.sw.app69":
                ConfigManager.app = APP.DailyGetSkinVivo;
                AdConfigManager.app = APP.DailyGetSkinVivo;
                break;
            case "com.sw.app46":
                ConfigManager.app = APP.DailyGetSkinWandoujia;
                AdConfigManager.app = APP.DailyGetSkinWandoujia;
                break;
            case "com.sw.app142":
                ConfigManager.app = APP.HomeOfPlayingSkin;
                AdConfigManager.app = APP.HomeOfPlayingSkin;
                break;
            case "com.sw.app217":
                ConfigManager.app = APP.SkinDelivery;
                AdConfigManager.app = APP.SkinDelivery;
                break;
            case "com.sw.app81":
                ConfigManager.app = APP.HolyTreasureBox;
                AdConfigManager.app = APP.HolyTreasureBox;
                break;
            case "com.sw.app61":
                ConfigManager.app = APP.SkinTycoon61;
                AdConfigManager.app = APP.SkinTycoon61;
                break;
            case "com.sw.app75":
                ConfigManager.app = APP.DreamSkin;
                AdConfigManager.app = APP.DreamSkin;
                break;
            case "com.sw.app145":
                ConfigManager.app = APP.AllNationalReceiveWelfare;
                AdConfigManager.app = APP.AllNationalReceiveWelfare;
                break;
            case "com.xmsw.skin.big.send":
                ConfigManager.app = APP.SkinBigSend;
                AdConfigManager.app = APP.SkinBigSend;
                break;
            // This case matches the APPLICATION_ID in BuildConfig.
            case "com.gyb.pppd"://屁屁拍堆
                ConfigManager.app = APP.PiPiPaiDui;
                AdConfigManager.app = APP.PiPiPaiDui;
                break;

        }
    }

    public static void setNewUserWelfareScoreTv(TextView newUserWelfareScoreTv) {
        MyApplication.newUserWelfareTv = newUserWelfareScoreTv;
    }

    public static TextView getNewUserWelfareTv() {
        return newUserWelfareTv;
    }

    public static TextView getFreeTakeScoreTv() {
        return freeTakeScoreTv;
    }

    public static void setFreeTakeScoreTv(TextView freeTakeScoreTv) {
        MyApplication.freeTakeScoreTv = freeTakeScoreTv;
    }

    public static TextView getWelfareScoreTv() {
        return welfareScoreTv;
    }

    public static void setWelfareScoreTv(TextView welfareScoreTv) {
        MyApplication.welfareScoreTv = welfareScoreTv;
    }

    public static TextView getBiddingDialogScoreTv() {
        return biddingDialogScoreTv;
    }

    public static void setBiddingDialogScoreTv(TextView biddingDialogScoreTv) {
        MyApplication.biddingDialogScoreTv = biddingDialogScoreTv;
    }

    public static TextView getBiddingScoreTv() {
        return biddingScoreTv;
    }

    public static void setBiddingScoreTv(TextView biddingScoreTv) {
        MyApplication.biddingScoreTv = biddingScoreTv;
    }

    public static TextView getMineScoreTv() {
        return mineScoreTv;
    }

    public static void setMineScoreTv(TextView mineScoreTv) {
        MyApplication.mineScoreTv = mineScoreTv;
    }

    public static TextView getTvAdContentScore() {
        return tvAdContentScore;
    }

    public static void setTvAdContentScore(TextView tvAdContentScore) {
        MyApplication.tvAdContentScore = tvAdContentScore;
    }

    public static TextView getTvAdContentActive() {
        return tvAdContentActive;
    }

    public static void setTvAdContentActive(TextView tvAdContentActive) {
        MyApplication.tvAdContentActive = tvAdContentActive;
    }

    /** 更新积分控件 */
    public static void updateScore() {
        // Each registered score view receives the same SpScore.getNoZeroScoreStr() text, and null
        // views are skipped. Because it sets view text, call it on the main thread.
        TextView mineScoreTv = getMineScoreTv();
        if (mineScoreTv != null) {
            mineScoreTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView welfareScoreTv = getWelfareScoreTv();
        if (welfareScoreTv != null) {
            welfareScoreTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView freeTakeScoreTv = getFreeTakeScoreTv();
        if (freeTakeScoreTv != null) {
            freeTakeScoreTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView newUserWelfareTv = getNewUserWelfareTv();
        if (newUserWelfareTv != null) {
            newUserWelfareTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView biddingDialogScoreTv = getBiddingDialogScoreTv();
        if (biddingDialogScoreTv != null) {
            biddingDialogScoreTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView biddingScoreTv = getBiddingScoreTv();
        if (biddingScoreTv != null) {
            biddingScoreTv.setText(SpScore.getNoZeroScoreStr());
        }

        TextView tvAdContentScore = getTvAdContentScore();
        if (tvAdContentScore != null) {
            tvAdContentScore.setText(SpScore.getNoZeroScoreStr());
        }
    }

    /** 更新活跃度控件 */
    public static void updateActive() {
        // Each registered activity view shows SpActive.getActive() as plain digits, except the cat
        // view, which gets a label prefix.
        TextView mineActiveTv = getTvActiveMine();
        if (mineActiveTv != null) {
            mineActiveTv.setText(String.valueOf(SpActive.getActive()));
        }

        TextView freeTakeActiveTv = getTvActiveFreeTake();
        if (freeTakeActiveTv != null) {
            freeTakeActiveTv.setText(String.valueOf(SpActive.getActive()));
        }

        TextView catActiveTv = getTvActiveCat();
        if (catActiveTv != null) {
            // The label depends on AdConfig.OPEN_AD: for an activity value of 30 the view shows
            // "活跃度:30" when ads are open and "能量:30" otherwise.
            if (AdConfig.OPEN_AD) {
                catActiveTv.setText("活跃度:" + SpActive.getActive());
            } else {
                catActiveTv.setText("能量:" + SpActive.getActive());
            }
        }

        TextView tvAdContentActive = getTvAdContentActive();
        if (tvAdContentActive != null) {
            tvAdContentActive.setText(String.valueOf(SpActive.getActive()));
        }

    }

    public static TextView getTvActiveMine() {
        return tvActiveMine;
    }

    public static void setTvActiveMine(TextView tvActiveMine) {
        MyApplication.tvActiveMine = tvActiveMine;
    }

    public static TextView getTvActiveFreeTake() {
        return tvActiveFreeTake;
    }

    public static void setTvActiveFreeTake(TextView tvActiveFreeTake) {
        MyApplication.tvActiveFreeTake = tvActiveFreeTake;
    }

    public static TextView getTvActiveCat() {
        return tvActiveCat;
    }

    public static void setTvActiveCat(TextView tvActiveCat) {
        MyApplication.tvActiveCat = tvActiveCat;
    }

    public static TextView getRateTv() {
        return rateTv;
    }

    public static void setRateTv(TextView rateTv) {
        MyApplication.rateTv = rateTv;
    }

    public static void exitApp() {
        // Delegates to the lifecycle tracker. It throws a NullPointerException if called before
        // onCreate has created that tracker.
        mActivityLifecycleHelper.exitApp();
    }

    public static LinkedList<Activity> getActivityList() {
        // Returns whatever list the tracker keeps; callers share that object rather than receiving
        // a separate copy built here.
        return mActivityLifecycleHelper.getActivityList();
    }

    public static Activity getCurrentActivity() {
        return mActivityLifecycleHelper.getCurrentActivity();
    }

    public static MyApplication getInstance() {
        // Returns mApplication, the same object that getAppContext returns once onCreate has run;
        // before that, both return null.
        return mApplication;
    }

}
