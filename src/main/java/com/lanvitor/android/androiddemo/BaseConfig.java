package com.lanvitor.android.androiddemo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.lanvitor.android.androiddemo.module.RNBridgePackage;
import com.lanvitor.android.androiddemo.module.RNPermissionsPackage;
import com.lanvitor.android.androiddemo.service.JPushPluginEx;
import com.lanvitor.android.androiddemo.service.MessageCountModel;
import com.lanvitor.android.androiddemo.service.ServiceAccessorEx;
import com.lanvitor.android.androiddemo.user.UserInfoManger;
import com.lanvitor.android.androiddemo.utils.RouterUtil;
import com.lanvitor.android.androiddemo.utils.badgenumber.BadgeNumberManager;
import com.lanvitor.android.jarvis.webview.connectors.JarvisWebviewConfig;
import com.lanvitor.android.sdk.NirvanaPush.CallBack;
import com.lanvitor.android.sdk.NirvanaPush.IPushReceiver;
import com.lanvitor.android.sdk.NirvanaPush.NirvanaPush;
import com.lanvitor.android.sdk.NirvanaPush.NotificationMessage;
import com.lanvitor.android.sdk.NirvanaPush.PushCommand;
import com.lanvitor.android.sdk.camera.plugin.DefaultCameraSdk;
import com.lanvitor.android.sdk.media.SCPicker;
import com.lanvitor.android.sdk.media.core.listener.MediaUploader;
import com.lanvitor.android.sdk.naughty.RNManager;
import com.lanvitor.android.sdk.naughty.util.RNUtils;
import com.lanvitor.android.sdk.naughty.widget.menu.FloatBuilder;
import com.lanvitor.android.sdk.prome.Prome;
import com.lanvitor.android.sdk.sdkbase.AccountInfo;
import com.lanvitor.android.sdk.sdkbase.AccountLogEvent;
import com.lanvitor.android.sdk.sdkbase.BuildType;
import com.lanvitor.android.sdk.sdkbase.Sdk;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.wonday.pdf.RCTPdfView;

import retrofit2.Call;
import retrofit2.Response;

public class BaseConfig {
    /**
     * Guards initApp so a second call returns at once. Volatile makes the flag visible across
     * threads, but the check and the set below are two separate steps, not one atomic one.
     */
    private static volatile boolean isInit = false;
    private static final String BUILD_TYPE_DEBUG = "debug";
    private static final String BUILD_TYPE_PREVIEW = "preview";
    private static final String BUILD_TYPE_RELEASE = "release";

    public static void initApp(Application application) {
        if (isInit) return;
        // Set before any work runs, so a call made during initialisation returns early, and a step
        // that throws is not retried by a later call.
        isInit = true;
        //初始化一些车辆识别的部分
        DefaultCameraSdk.initRecognizeBaseUrl("http://imagestore.example", new OkHttpClient.Builder().build());
        DefaultCameraSdk.initCameraTools();
        //基础sdk
        initBaseSDK(application);
        //jarvis
        initJarvis(application);
        //Prome弹窗
        initProme(application);
        //初始化Jarvis
        initJarvis(application);
        // 推送
        if (hasSetPrivacy(application)) {
            // Push starts here only if a privacy-policy version has already been stored. Otherwise
            // initPush has to be called later, and its own flag keeps it to one run. It subscribes
            // to Sdk.accountObservable, so Sdk.init must already have run.
            initPush(application);
        }
        //初始化RN
        initRN(application);
        //初始化媒体选择
        initMedia(application);
        //小红点
        setBadgeNumber(application);
    }

    /**
     * 初始化媒体选择与上传
     */
    public static void initMedia(Application application) {
        // Adds a "Lanvitor-Security-Token" header only for URLs starting with "http" when a
        // non-empty token is given. Other URLs load without headers. A null view or empty URL
        // loads nothing. The context must be a Context, or the cast throws.
        SCPicker.with().imageLoader((context, view, imageUrl, index, token) -> {
            if (view != null && !TextUtils.isEmpty(imageUrl)) {
                if (imageUrl.startsWith("http") && !TextUtils.isEmpty(token)) {
                    // GlideUrl's cache key is the URL alone, so the same image fetched with
                    // different tokens shares one cache entry.
                    GlideUrl glideUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                            .addHeader("Lanvitor-Security-Token", token)
                            .build());
                    Glide.with((Context) context).load(glideUrl).into(view);
                } else {
                    Glide.with((Context) context).load(imageUrl).into(view);
                }
            }
        })
                .mediaUploader(new MediaUploader() {
                    @Override
                    public String getHost() {
                        return "https://upload.example/upload";
                    }
                });
    }

    private static void initRN(Application application) {
        /*初始化RN容器*/
        FloatBuilder.getInstance().setPlugin(true);
        RNManager.setRouterInterface(new RNManager.RouterInterface() {
            @Override
            public void handleData(@NonNull String str, @Nullable String url) {
                RNUtils.log(str + url);
            }

            @Override
            public void onComplete() {
                RNUtils.log("扫描完成");
            }
        });
        // 预先实例化一次 PDF 视图组件
        new RCTPdfView();
        // The debug flag is true only when BUILD_TYPE is exactly "debug".
        RNManager.init(application,
                TextUtils.equals(BuildConfig.BUILD_TYPE, BUILD_TYPE_DEBUG),
                new RNManager.Interface() {
                    @Override
                    public boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public Map<String, String> handleHost() {
                        return Collections.emptyMap();
                    }

                    @Override
                    public String getAppVersion() {
                        return BuildConfig.VERSION_NAME;
                    }

                    @Override
                    public String getAppName() {
                        return BuildConfig.APP_NAME;
                    }

                    @Override
                    public Map<String, Object> getConstants() {
                        Map<String, Object> map = new HashMap<>();
                        // Maps the build type to a string: "debug" gives "0", "release" gives "1",
                        // and any other type, such as "preview", gives "2".
                        map.put("env", BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_DEBUG) ? "0" : BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_RELEASE) ? "1" : "2");
                        // A fresh map is built on every call, so the token, token type and iid
                        // reflect the login state at call time. Each one is left out rather than
                        // put as null.
                        if (UserInfoManger.getToken() != null) {
                            map.put("userToken", UserInfoManger.getToken());
                        }
                        if (UserInfoManger.getTokenType() != null) {
                            map.put("tokenType", UserInfoManger.getTokenType());
                        }
                        if (UserInfoManger.getUserInfo() != null && UserInfoManger.getUserInfo().getIid() != null) {
                            map.put("iid", UserInfoManger.getUserInfo().getIid());
                        }
                        // appName and appScheme both carry APP_CODE, not APP_NAME.
                        map.put("appName", BuildConfig.APP_CODE);
                        map.put("appVersion", BuildConfig.VERSION_NAME);
                        // VERSION_CODE is autoboxed to Integer, so appBuild is the only non-String
                        // value in this map.
                        map.put("appBuild", BuildConfig.VERSION_CODE);
                        map.put("appScheme", BuildConfig.APP_CODE);
                        map.put("primaryColor", "#FF571A");
                        return map;
                    }

                    @Override
                    public void handleData(int success, @NonNull Map<String, Object> data) {

                    }

                    @Override
                    public void handleModulesData(String data) {
                        android.util.Log.d("ModulesData", data);
                    }

                    @Override
                    public void handleException(Exception exception, String message) {

                    }

                    @Override
                    public void handleLifeCycle(@NonNull Activity activity, String s, @Nullable Map<String, Object> map) {

                    }

                    @Override
                    public List<ReactPackage> getCustomPackages() {
                        List<ReactPackage> packages = new ArrayList<>();
                        packages.add(new RNCWebViewPackage());
                        packages.add(new RNBridgePackage());
                        // RCTPdfView is added to a ReactPackage list, so that type implements
                        // ReactPackage.
                        packages.add(new RCTPdfView());
                        packages.add(new RNFetchBlobPackage());
                        packages.add(new RNViewShotPackage());
                        packages.add(new RNPermissionsPackage());
                        packages.add(new LottiePackage());
                        packages.add(new PickerPackage());
                        return packages;
                    }

                    @Override
                    public void parseProtocol(@NonNull Activity activity, @Nullable String url, @NonNull Callback callback) {
                        // With a null url, the callback is never invoked.
                        if (url != null) {
                            RouterUtil.rnCall(activity, url, callback);
                        }
                    }

                    @Override
                    public void toShare(Activity activity, String thumbUrl, @NonNull String webUrl, @NonNull String title, String description, @NonNull Callback callback) {
                        // Always reports success: "1" plus result "1" and platform "WeiXin". The
                        // share arguments are not used.
                        WritableMap writableMap = Arguments.createMap();
                        writableMap.putString("result", "1");
                        writableMap.putString("platform", "WeiXin");
                        callback.invoke("1", writableMap);
                    }
                });
    }

    /**
     * "preview" selects PRE and "debug" selects DEV. Every other type, including "release", stays
     * PROD.
     */
    private static void initBaseSDK(Application application) {
        BuildType buildType = BuildType.PROD;
        if (BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_PREVIEW)) {
            buildType = BuildType.PRE;
        } else if (BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_DEBUG)) {
            buildType = BuildType.DEV;
        }
        // Passed as a method reference, so account info is read when Sdk asks for it, not captured
        // once here.
        Sdk.init(application, buildType, UserInfoManger::getAccountInfo);

    }

    private static void initProme(final Application application) {
        Prome.config.setHideSuccessToast(true);
        // Server type 3 is used for "release" only; every other build uses 1.
        if (BuildConfig.BUILD_TYPE.equals(BUILD_TYPE_RELEASE)) {
            Prome.config.setServerType(3);
        } else {
            Prome.config.setServerType(1);
        }
        Prome.init(application);
    }

    private static void initJarvis(final Application application) {
        JarvisWebviewConfig.builder(application)
                .setScheme(BuildConfig.APP_CODE)
                .setAppName(BuildConfig.APP_NAME)
                .setCookie(new JarvisWebviewConfig.LazyCookieCallback() {
                    @Nullable
                    @Override
                    public Map<String, String> getCookies() {
                        // A new empty map is returned on each call, so no cookies are set. The
                        // capacity of 3 does not limit its size.
                        return new HashMap<>(3);
                    }

                    @NonNull
                    @Override
                    public List<String> getHostWhiteList() {
                        return new ArrayList<>();
                    }
                }).installDefault();
    }

    public static void setBadgeNumber(Context context) {
        // With no user info, no request is made and the badge is left unchanged.
        if (UserInfoManger.getUserInfo() == null) return;
        String userId = UserInfoManger.getUserInfo().getUserId();

        // The count arrives asynchronously. The captured context is used when the response comes
        // back, not when this method is called.
        ServiceAccessorEx.getRegInfoService().getMessageInfo(BuildConfig.APP_CODE, userId, BuildConfig.APP_CODE).enqueue(new retrofit2.Callback<MessageCountModel>() {
            @Override
            public void onResponse(Call<MessageCountModel> call, Response<MessageCountModel> response) {
                // If the response is not 2xx, body() returns null and this throws, so the badge
                // keeps its previous number.
                try {
                    int totalCount = response.body().getTotalCount();
                    BadgeNumberManager.from(context).setBadgeNumber(totalCount);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<MessageCountModel> call, Throwable t) {
                System.out.println("");
            }
        });
    }

    /**
     * Consent counts as given once any non-empty string is stored under this key. A missing key
     * reads as "" and gives false.
     */
    public static boolean hasSetPrivacy(Application application) {
        SharedPreferences sharedPreferences = application.getSharedPreferences("privacyPolicyVersion", Context.MODE_PRIVATE);
        String version = sharedPreferences.getString("privacyPolicyVersion", "");
        return !"".equals(version);

    }

    /**
     * Kept separate from isInit, so push can be started after consent even though initApp has
     * already run. Plain field: the check and set are not synchronized.
     */
    private static boolean isPushInit;

    public static void initPush(Application application) {
        if (isPushInit) {
            return;
        }
        // Set before the build, so repeat calls never add a second receiver or a second account
        // listener.
        isPushInit = true;
        new NirvanaPush.Builder()
                .registerPlugin(JPushPluginEx.getINSTANCE())
                .addPushReceiver(new IPushReceiver() {
                    @Override
                    public void onReceiveNotification(Context context, NotificationMessage notificationMessage) {
                        // Both notifications and messages refetch the total from the server rather
                        // than counting locally.
                        setBadgeNumber(application);
                    }

                    @Override
                    public void onNotificationClicked(Context context, NotificationMessage notificationMessage) {
                        System.out.println("");
                    }

                    @Override
                    public void onMessageReceived(Context context, NotificationMessage notificationMessage) {
                        setBadgeNumber(application);
                    }

                    @Override
                    public void onCommandResult(Context context, PushCommand pushCommand) {
                        System.out.println("");
                    }
                }).init(application);
        // Registers at once when a token is already present. Later logins and logouts are handled
        // by the listener below, using the same tag for register and unregister.
        if (UserInfoManger.getToken() != null) {
            NirvanaPush.registerPush("carManagement-enterprise", new CallBack() {
                @Override
                public void onSuccess() {
                    System.out.println("");
                }

                @Override
                public void onFail(String s) {
                    System.out.println(s);
                }
            });
        }
        Sdk.accountObservable().registerListener(new AccountLogEvent.OnAccountChangedListener() {

            @Override
            public void onAccountLoggedIn(AccountInfo accountInfo, boolean b) {
                NirvanaPush.registerPush("carManagement-enterprise", new CallBack() {
                    @Override
                    public void onSuccess() {
                        System.out.println("");
                    }

                    @Override
                    public void onFail(String s) {
                        System.out.println(s);
                    }
                });
            }

            @Override
            public void onAccountLoggedOut(AccountInfo accountInfo, boolean b) {
                NirvanaPush.unregisterPush("carManagement-enterprise", new CallBack() {
                    @Override
                    public void onSuccess() {
                        System.out.println("");
                    }

                    @Override
                    public void onFail(String s) {
                        System.out.println(s);
                    }
                });
            }
        });
    }

}
