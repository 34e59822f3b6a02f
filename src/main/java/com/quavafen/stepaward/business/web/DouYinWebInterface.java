/*
 * Exposes JavaScript-callable methods to a DSBridge web page, so page script can open native
 * screens through ARouter, start payment, login and permission flows, read battery and device
 * data, and save or set wallpaper images. Each bridge method takes the page's arguments as a
 * JSONObject. Where it answers, it reports back through the CompletionHandler: directly, through
 * the static complete helpers or replyWithFlag, or by passing the handler to a module service or
 * callback that then owns completion. Several methods never answer and only start navigation or a
 * flow. Keys, routes and messages come from O0O.oooOoOO, so their values are not visible here.
 * Shared state is the Context given at construction, the permissions pair, the lazily built
 * permission dialog and the RewardVideo listener slot.
 */
package com.quavafen.stepaward.business.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.oOooo0oO;
import com.hjq.permissions.ooO0oOO;
import com.hjq.permissions.oooOoo0O;
import com.quavafen.stepaward.base.ResultPageBean;
import com.quavafen.stepaward.base.dialog.AskPermissionDialog;
import com.quavafen.stepaward.base.utils.BatteryUtils;
import com.quavafen.stepaward.base.utils.ChargeUtils;
import com.quavafen.stepaward.business.utils.JsonUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xm.ark.adcore.core.o0O000o;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xmiles.step_xmiles.O0O;
import com.xmiles.tool.utils.ooO0O0O;
import com.xmiles.tool.utils.oooOoOO;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceUtils;
import unnamed.ModuleServices;

import wendu.dsbridge.CompletionHandler;

/**
 * One instance serves one web page; methods cast context to Activity for the share SDK, so the
 * context passed in must be an Activity for those calls to work.
 */
public class DouYinWebInterface {
    /**
     * Used for app checks, intents, receivers and module calls; nyWechatLogin is the only method
     * that guards it against null.
     */
    protected Context context;
    /**
     * A pair of permission names shared by permissionDenied and requestHomePermission, so both
     * check and request the same set.
     */
    String[] permissions = new String[]{
            O0O.oooOoOO(""), O0O.oooOoOO("")};
    /**
     * Created on first need in requestHomePermission and reused afterwards; its listener is
     * replaced on every show, so replies go to the latest caller's handler.
     */
    AskPermissionDialog askDialog;

    public DouYinWebInterface(Context context) {
        this.context = context;
    }

    /**
     * 返回结果字符串并标记成功
     */
    static Unit completeWithResult(CompletionHandler<String> handler, String result) {
        // Builds a two-key object holding the result string and a true flag, then completes the
        // handler with its JSON text.
        try {
            JSONObject object = new JSONObject();
            object.put(O0O.oooOoOO(""), result);
            object.put(O0O.oooOoOO(""), true);
            handler.complete(object.toString());
        } catch (JSONException e) {
            // A JSONException here means the handler is never completed, so the page's callback
            // stays pending.
            e.printStackTrace();
        }
        // Returning null as Unit lets this serve as the result of a Kotlin function type that
        // returns Unit.
        return null;
    }

    /**
     * 返回失败标记
     */
    static Unit completeWithFalse(CompletionHandler<String> handler) {
        // Same shape as completeWithResult but carries only the false flag, with no result value.
        try {
            JSONObject object = new JSONObject();
            object.put(O0O.oooOoOO(""), false);
            handler.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 视频回调：结束js回调并通知视频监听
     */
    static Unit completeVideo(CompletionHandler<String> handler) {
        // Completes with no value first, then detaches the listener from the RewardVideo
        // singleton, so later video events no longer reach this page's handler.
        handler.complete();
        RewardVideo.INSTANCE.clearListener();
        return null;
    }

    /**
     * 返回结果
     */
    final void replyWithFlag(JSONObject jsonObject, CompletionHandler<String> complete, Boolean f) {
        // Adds the flag to the caller's object in place; with org.json a null Boolean removes the
        // key instead of storing null.
        try {
            jsonObject.put(O0O.oooOoOO(""), f);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is sent even if the put failed, so the page always gets an answer once this is
        // called.
        reply(jsonObject.toString(), complete);
    }

    /**
     * 返回js
     */
    private void reply(String message, CompletionHandler<String> complete) {
        // Every reply routed through here is logged before completion; the handler is completed
        // exactly once per call.
        LogUtils.d(O0O.oooOoOO(""));
        complete.complete(message);
    }



    @JavascriptInterface
    public void adVideo(JSONObject object, CompletionHandler<String> handler) {

        try {
            // getString throws when the scene key is missing, which lands in the catch below, so
            // neither navigation nor the listener happens.
            String sceneId = object.getString(O0O.oooOoOO(""));
            // Opens the routed video screen with a fixed extra and the scene id taken from the
            // page.
            ARouter.getInstance().build(O0O.oooOoOO(""))
                    .withString(O0O.oooOoOO(""), O0O.oooOoOO(""))
                    .withString(O0O.oooOoOO(""), sceneId)
                    .navigation();

            //将激励视频播放监听关联到webview
            RewardVideo.INSTANCE.setListener(new VideoCallback(handler));

        } catch (Exception e) {
            // Failures are only printed; the handler is not completed, so the page gets no answer
            // on bad input.
            e.printStackTrace();
        }


    }

    /**
     * 支付宝
     */
    @JavascriptInterface
    public void aliPay(JSONObject object, CompletionHandler<String> callBack) throws JSONException {
        // Nothing is done and nothing is replied unless isInstallAlipay reports true.
        if (AppUtils.isInstallAlipay(context)) {
            // One result object is shared by the success, failure and exception paths; each fills
            // the same three keys with its own code.
            JSONObject data = new JSONObject();
            try {

                // The order is built from a numeric count and a string commodity id read from the
                // page; either missing key throws and goes to the outer catch.
                FunctionInnerBuy.OrderConfig orderConfig = new FunctionInnerBuy.OrderConfig();

                int cashNum = object.getInt(O0O.oooOoOO(""));
                String cashIndex = object.getString(O0O.oooOoOO(""));

                orderConfig.setCommodityNum(cashNum);
                orderConfig.setCommodityID(cashIndex);
                // Passes 2 and the top activity to orderWithCommodity; the two lambdas are its
                // success and failure callbacks.
                o0O000o.oo0O0000().orderWithCommodity(ActivityUtils.getTopActivity(), 2, orderConfig, result -> {
                    try {
                        // Success answers with code 200 and the Gson serialization of the order
                        // result.
                        data.put(O0O.oooOoOO(""), 200);
                        data.put(O0O.oooOoOO(""), O0O.oooOoOO(""));
                        data.put(O0O.oooOoOO(""), new Gson().toJson(result));
                        callBack.complete(data.toString());

                        LogUtils.d(O0O.oooOoOO(""), O0O.oooOoOO(""));
                    } catch (JSONException e) {
                        // JSON errors inside callbacks are rethrown unchecked, because lambdas
                        // cannot throw the checked JSONException.
                        throw new RuntimeException(e);
                    }

                }, resp -> {
                    try {
                        // Failure answers with code 0; putting null removes the data key in
                        // org.json, so the page sees no data field.
                        data.put(O0O.oooOoOO(""), 0);
                        data.put(O0O.oooOoOO(""), O0O.oooOoOO(""));
                        data.put(O0O.oooOoOO(""), null);
                        callBack.complete(data.toString());

                        LogUtils.d(O0O.oooOoOO(""), O0O.oooOoOO(""));
                        // The failure message from the response is also shown natively as a toast.
                        ToastUtils.showShort(resp.getMessage());
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                });
            } catch (Exception e) {
                // Synchronous errors before the order starts answer with code 1, distinguishing
                // them from the callback failure code 0.
                e.printStackTrace();
                // These puts can throw JSONException, which the method declares and passes to the
                // bridge.
                data.put(O0O.oooOoOO(""), 1);
                data.put(O0O.oooOoOO(""), O0O.oooOoOO(""));
                data.put(O0O.oooOoOO(""), null);
                callBack.complete(data.toString());

                LogUtils.d(O0O.oooOoOO(""), O0O.oooOoOO(""));
            }

        }
    }

    /**
     * ARouter跳转
     */
    @JavascriptInterface
    public void arouterJump(JSONObject jsonObject, CompletionHandler<String> complete) {
        // A null argument or an empty path only logs; the handler is never completed on any path.
        if (jsonObject == null) {
            LogUtils.d(O0O.oooOoOO(""), O0O.oooOoOO(""));
            return;
        }

        // The whole argument object is mapped onto ResultPageBean, so extra keys are ignored and
        // only the path is used.
        ResultPageBean pageBean = JsonUtils.fromJson(jsonObject.toString(), ResultPageBean.class);
        if (TextUtils.isEmpty(pageBean.getPath())) {
            LogUtils.d(O0O.oooOoOO(""), O0O.oooOoOO(""));
            return;
        }

        // Navigation is posted to the UI thread, because bridge calls arrive off the main thread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The path is parsed as a Uri, so ARouter resolves the route from its URI form
                // rather than from a plain path string.
                ARouter.getInstance().build(Uri.parse(pageBean.getPath())).navigation();
            }
        });

    }

    /**
     * Lets the page probe whether a native method exists; the answer is the return value, and the
     * handler is not used.
     */
    @JavascriptInterface
    public boolean checkFunction(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // getString throws JSONException when the name key is missing, which propagates to the
        // bridge.
        String method = jsonObject.getString(O0O.oooOoOO(""));
        // getDeclaredMethods includes private, static and non-annotated methods, so names such as
        // reply or isInsideDir also match, while inherited methods do not.
        Method[] methods = DouYinWebInterface.class.getDeclaredMethods();
        for (Method m : methods) {
            // Matching is by name only, so any overload counts and parameter types are ignored.
            if (m.getName().equals(method)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检查是否安装了支付宝
     */
    @JavascriptInterface
    public void checkHasInstallAlipay(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // Answers with a single boolean under the decoded key, computed on each call rather than
        // cached.
        JSONObject object = new JSONObject();
        object.put(O0O.oooOoOO(""), AppUtils.isInstallAlipay(context));
        complete.complete(object.toString());
    }

    /**
     * 检查是否安装微信
     */
    @JavascriptInterface
    public void checkHasInstallWechat(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        JSONObject object = new JSONObject();
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        object.put(O0O.oooOoOO(""), UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN));
        complete.complete(object.toString());
    }

    /**
     * 注销账号
     */
    @JavascriptInterface
    public void deactivatingAccount(JSONObject jsonObject, CompletionHandler<String> complete)
            throws JSONException {

        // Only acts when an activity is on top; no reply is sent on either path.
        if (ActivityUtils.getTopActivity() != null) {
            o0O000o.o0Ooo0Oo(ActivityUtils.getTopActivity());
        }
    }

    /**
     * 公钥解密
     */
    @JavascriptInterface
    public void decryptPublicAes(JSONObject jsonObject, CompletionHandler<String> complete)
            throws JSONException {
        // Logged at error level, as the other tracing calls in this class are, regardless of
        // outcome.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        // A missing key gives an empty string from optString, which is still passed to
        // decryptByPublic.
        String url = jsonObject.optString(O0O.oooOoOO(""));
        // The decrypted text is sent as the raw reply, not wrapped in a JSON object.
        complete.complete(EncodeUtils.decryptByPublic(url));
    }

    /**
     * 获取标记ID
     */
    @JavascriptInterface
    public void getMarkId(JSONObject jsonObject, CompletionHandler<String> complete) {
        // Without a top activity the call returns with no reply, because the device id is read
        // through that activity.
        if (ActivityUtils.getTopActivity() == null) {
            return;
        }
        try {
            // The raw device id is transformed by oooOoOO.oooO00().O0O with a fixed second
            // argument before it is sent.
            String deviceId = oooOoOO.oooO00().O0O(DeviceUtils.getDeviceId(ActivityUtils.getTopActivity()), O0O.oooOoOO(""));
            JSONObject object = new JSONObject();
            // The reply value is a fixed decoded prefix followed by the transformed id, under one
            // key.
            object.put(O0O.oooOoOO(""), O0O.oooOoOO("") + deviceId);
            complete.complete(object.toString());
        } catch (Exception e) {
            // Any failure is only printed and the handler stays pending.
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void getMultimediaNumber(JSONObject jsonObject, CompletionHandler<String> complete) {
        // The media module receives the handler and is responsible for completing it.
        ModuleServices.getInstance().media().countMedia(jsonObject, complete);
    }

    /**
     * 获取微信通知栏信息
     */
    @JavascriptInterface
    public void getWechatMsg(JSONObject jsonObject, CompletionHandler<String> complete) {
    }

    /**
     * 是否为华为设备
     */
    @JavascriptInterface
    public void judgeHuaweiDevice(JSONObject jsonObject, CompletionHandler<String> complete)
            throws JSONException {
        // Replies with one of two fixed decoded strings chosen by RomUtils.isHuawei, as plain text
        // rather than JSON.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        if (RomUtils.isHuawei()) {
            complete.complete(O0O.oooOoOO(""));
        } else {
            complete.complete(O0O.oooOoOO(""));
        }
    }

    /**
     * 判断权限
     */
    @JavascriptInterface
    public void judgePermission(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // No reply is sent here; the wallpaper module's requestPermission takes over with the top
        // activity.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));

        if (ActivityUtils.getTopActivity() != null) {
            ModuleServices.getInstance().wallpaper()
                    .requestPermission(ActivityUtils.getTopActivity());
        }
    }

    /**
     * 跳转内容页面
     */
    @JavascriptInterface
    public void jumpContentPage(JSONObject jsonObject, CompletionHandler<String> complete) {
        // A null argument returns early; otherwise the page's arguments are not read, and the
        // content page opens with an empty string and 0.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        ModuleServices.getInstance().content().openContentPage(context,"", 0,O0O.oooOoOO(""));
    }

    /**
     * 跳转抖音
     */
    @JavascriptInterface
    public void jumpDouYin(JSONObject jsonObject, CompletionHandler<String> complete) {
        // Missing input and an empty url both answer with 0 under the decoded key; a launched
        // intent gets no reply.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            complete.complete(object.toString());

            return;
        }
        // optString yields an empty string for a missing key, which the emptiness check below then
        // catches.
        String url = jsonObject.optString(O0O.oooOoOO(""));
        if (TextUtils.isEmpty(url)) {
            try {
                object.put(O0O.oooOoOO(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            complete.complete(object.toString());
            return;
        }

        // The page's url becomes the intent data, with a fixed decoded action.
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        intent.setAction(O0O.oooOoOO(""));
        // resolveActivity is checked first, so startActivity is only called when some activity can
        // handle the url.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            // Fallback: a fixed decoded uri opened with a fixed decoded action; if nothing handles
            // that either, a toast is shown instead of crashing.
            Uri uri = Uri.parse(O0O.oooOoOO(""));
            Intent intent1 = new Intent(O0O.oooOoOO(""), uri);
            try {
                context.startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort(O0O.oooOoOO(""));
            }
        }
    }

    /**
     * 打开 抖音页面
     */
    @JavascriptInterface
    public void jumpDouYinPage(JSONObject jsonObject, CompletionHandler<String> complete) {
        // A null argument returns with no reply; otherwise the url opens in a routed page with a
        // true flag and no answer to the page.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }
        String url = jsonObject.optString(O0O.oooOoOO(""));
        ARouter.getInstance().build(O0O.oooOoOO(""))
                .withString(O0O.oooOoOO(""), url)
                .withBoolean(O0O.oooOoOO(""), true)
                .navigation();
    }

    /**
     * 跳转壁纸详情
     */
    @JavascriptInterface
    public void jumpWallPaperDetail(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // opt-read fields fall back to 0 or an empty string, while get-read fields throw
        // JSONException out of the method, so a missing id, name or index stops before any
        // navigation.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // Display options that may be absent; for example a page that omits the ad-logo key passes
        // 0 to the route.
        String url = jsonObject.optString(O0O.oooOoOO(""));
        int visibleAdLogo = jsonObject.optInt(O0O.oooOoOO(""));
        int screenUnLock = jsonObject.optInt(O0O.oooOoOO(""));
        int source = jsonObject.optInt(O0O.oooOoOO(""));
        int showType = jsonObject.optInt(O0O.oooOoOO(""));
        long id = jsonObject.getLong(O0O.oooOoOO(""));

        String name = jsonObject.getString(O0O.oooOoOO(""));
        String iconUrl = jsonObject.getString(O0O.oooOoOO(""));
        String userName = jsonObject.getString(O0O.oooOoOO(""));
        int wallType=jsonObject.getInt(O0O.oooOoOO(""));
        int wallSource=jsonObject.getInt(O0O.oooOoOO(""));
        String fromKey=jsonObject.getString(O0O.oooOoOO(""));
        // filterType is optional and becomes an empty string when the key is absent.
        String filterType = jsonObject.has(O0O.oooOoOO(""))?jsonObject.getString(O0O.oooOoOO(""))
                :"";
        int wallIndex=jsonObject.getInt(O0O.oooOoOO(""));
        // The wallpaper module is given the detail record before the route opens, so the detail
        // screen can read it.
        ModuleServices.getInstance().wallpaper()
                .setDetail(id,
                        name,
                        iconUrl,
                        userName,
                        source,
                        wallType,
                        wallSource,
                        fromKey
                );

        // Logs the display options joined with decoded separators.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO("")+url+O0O.oooOoOO("")+visibleAdLogo+O0O.oooOoOO("")+screenUnLock+O0O.oooOoOO("")+source+O0O.oooOoOO("")+showType);
        ModuleServices.getInstance().wallpaper()
                .setDetail(id,
                        name,
                        iconUrl,
                        userName,
                        source,
                        wallType,
                        wallSource,
                        fromKey
                );
        // Page values are combined with fixed extras 1, 0, 1 and 1; the wall index is passed so
        // the detail screen can tell which item was opened.
        ARouter.getInstance().build(O0O.oooOoOO(""))
                .withString(O0O.oooOoOO(""),filterType)
                .withString(O0O.oooOoOO(""), url)
                .withInt(O0O.oooOoOO(""), visibleAdLogo)
                .withInt(O0O.oooOoOO(""), screenUnLock)
                .withInt(O0O.oooOoOO(""), 1)
                .withInt(O0O.oooOoOO(""), source)
                .withInt(O0O.oooOoOO(""), 0)
                .withInt(O0O.oooOoOO(""), 1)
                .withInt(O0O.oooOoOO(""), 1)
                .withInt(O0O.oooOoOO(""), showType)
                .withInt(O0O.oooOoOO(""), wallIndex)
                .navigation();
    }

    /**
     * 调取文件选择器
     */
    @JavascriptInterface
    public void launchMimeTypeActivity(JSONObject object, CompletionHandler<String> complete) {
        // The media module owns the picker flow and the handler's completion.
        ModuleServices.getInstance().media().pickFile(object, complete);
    }

    /**
     * 启动SDK
     */
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject object) {
        // This entry has no handler, so the page gets no result from any path.
        LogUtils.d(O0O.oooOoOO(""), O0O.oooOoOO(""));
        try {
            // The customer-service page opens only when the data object exists, the code equals a
            // fixed decoded value and data's decoded boolean is true.
            JSONObject data = object.optJSONObject(O0O.oooOoOO(""));
            String code = object.optString(O0O.oooOoOO(""));
            if (data != null && code.equals(O0O.oooOoOO(""))) {
                if (data.optBoolean(O0O.oooOoOO(""))) {
                    String url = data.optString(O0O.oooOoOO(""));
                    // The url comes from inside the data object, not from the top level.
                    OnlineCustomerServiceWebViewActivity.Companion.start(ActivityUtils.getTopActivity(), url);
                } else {
                    // Every other case, including a thrown exception, hands the whole argument
                    // object as a string to o0O000o.oo0OoO0.
                    o0O000o.oo0OoO0(ActivityUtils.getTopActivity(), object.toString());
                }
            } else {
                o0O000o.oo0OoO0(ActivityUtils.getTopActivity(), object.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            o0O000o.oo0OoO0(ActivityUtils.getTopActivity(), object.toString());
        }
    }

    /**
     * 监听电池
     */
    @JavascriptInterface
    public void nyObserverBatteryState(JSONObject jsonObject, CompletionHandler<String> complete) {
    }

    /**
     * 微信登录
     */
    @JavascriptInterface
    public void nyWechatLogin(JSONObject jsonObject, CompletionHandler<String> complete) {
        // Each branch completes the handler exactly once; the no-context, not-installed, error and
        // cancel cases complete with no value.
        if (context == null) {
            complete.complete();
        } else {
            // The share SDK needs an Activity, so the context is cast for both the install check
            // and the login call.
            if (!UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                ToastUtils.showShort(O0O.oooOoOO(""));
                complete.complete();
            } else {
                // getPlatformInfo drives the login; only onComplete carries data, and onStart adds
                // nothing.
                UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Copies every string pair from the SDK's map into a flat JSON object; a
                        // failed put drops only that entry.
                        JSONObject object = new JSONObject();
                        for (Map.Entry<String, String> entry : map.entrySet()) {
                            try {
                                object.put(entry.getKey(), entry.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        complete.complete(object.toString());
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        complete.complete();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        complete.complete();
                    }
                });
            }
        }
    }

    /**
     * Not exposed to JavaScript; saveLocalWallpaper calls it after storage permission is settled.
     * It returns the saved path, or an empty string when the title would place the file outside
     * the target folder.
     */
    public String saveBase64Image(final JSONObject object) {
        String title = object.optString(O0O.oooOoOO(""));
        String data = object.optString(O0O.oooOoOO(""));
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // yields null when the bytes are not an image.
        byte[] decode = Base64.decode(data, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

        File dir = new File(PathUtils.getExternalPicturesPath() + File.separator + O0O.oooOoOO(""));
        // The result of mkdirs is ignored; it returns false when the folder already exists, which
        // is normal.
        dir.mkdirs();
        // The title from the page is used directly as the file name, with a fixed decoded suffix
        // added.
        String path = dir.getAbsolutePath() + File.separator + title + O0O.oooOoOO("");
        // A title such as ../x would resolve to a file outside dir, so the method returns an empty
        // string before anything is written.
        if (!isInsideDir(dir, new File(path))) {
            return "";
        }
        // Always encoded as JPEG, whatever format the input bytes had.
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        return path;
    }

    /**
     * Canonical paths resolve . and .. segments and symbolic links before the prefix test.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops sibling folders from matching: with dir /p/pics, the
            // file /p/pics2/a.jpg starts with /p/pics but not with /p/pics/, so it is rejected.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either path cannot be resolved, the file is treated as outside.
            return false;
        }
    }

    /**
     * 打开关于我们
     */
    @JavascriptInterface
    public void openAboutUs(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // Opens a fixed decoded route; this and the following page launchers ignore their
        // arguments and send no reply.
        ARouter.getInstance().build(O0O.oooOoOO(""))
                .navigation();
    }

    /**
     * 隐私政策
     */
    @JavascriptInterface
    public void openPrivacyPage(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        FunctionEntrance.launchPolicyPage(context);
    }

    /**
     * 隐私与安全
     */
    @JavascriptInterface
    public void openPrivacySecurityPage(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        FunctionEntrance.launchSettingActivity(context, null);
    }

    /**
     * 用户协议
     */
    @JavascriptInterface
    public void openUserAgreement(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        FunctionEntrance.launchAgreementPage(context);
    }

    /**
     * 拒绝权限
     */
    @JavascriptInterface
    public void permissionDenied(JSONObject jsonObject, CompletionHandler<String> complete) {
        // Without a top activity there is no reply at all.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }

        JSONObject object = new JSONObject();
        try {
            // Passes the shared permissions pair and the top activity to ooO0oOO.o0Oo0Oo0 and
            // returns its boolean under one key.
            boolean flag = ooO0oOO.o0Oo0Oo0(topActivity, permissions);
            object.put(O0O.oooOoOO(""), flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reply(object.toString(), complete);
    }

    /**
     * 主页申请权限
     */
    @JavascriptInterface
    public void requestHomePermission(JSONObject jsonObject, CompletionHandler<String> complete) {
        // The whole flow runs on the UI thread because it may show a dialog and start a permission
        // request.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // One object is shared by every reply path below; each path sets only the flag.
                Activity topActivity = ActivityUtils.getTopActivity();
                JSONObject object = new JSONObject();
                try {
                    // With no activity on top, the page is told false straight away.
                    if (topActivity == null) {
                        replyWithFlag(object, complete, false);
                        return;
                    }

                    // When ooO0oOO.oOooo0oO reports the pair already held, the page gets true
                    // without any prompt.
                    if (!ooO0oOO.oOooo0oO(topActivity, permissions)) {
                        //没有申请权限，判断是第几次申请权限
                        if (ooO0O0O.O0O(O0O.oooOoOO("")
                                , false)) {
                            //第二次申请权限
                            ToastUtils.showShort(O0O.oooOoOO(""));
                            replyWithFlag(object, complete, false);
                        } else {

                            // The dialog is built on the first activity seen; later calls reuse it
                            // even if another activity is now on top.
                            if (askDialog == null) {
                                askDialog = new AskPermissionDialog(topActivity);
                            }
                            askDialog.setListener(new AskPermissionDialog.Listener() {
                                @Override
                                public void onCancel() {
                                    //第一次拒绝，记录第一次申请状态
                                    ooO0O0O.ooO0O0O(O0O.oooOoOO(""), true);
                                    replyWithFlag(object, complete, false);
                                }

                                @Override
                                public void onConfirm() {
                                    // The stored flag is set whether the user confirms or cancels,
                                    // so later calls go to the toast branch instead of showing the
                                    // dialog again.
                                    ooO0O0O.ooO0O0O(O0O.oooOoOO(""), true);
                                    // ooO0oOO.oOoo00 builds the request for the shared pair;
                                    // oOooo0oO receives the outcome through its two callbacks.
                                    ooO0oOO.oOoo00(topActivity)
                                            .ooO0oOO(permissions)
                                            .o0o0OOOO(new oOooo0oO() {
                                                @Override
                                                public void O0O(List<String> permissions, boolean allGranted) {
                                                    // A true reply is sent only when all permissions in
                                                    // the pair were granted.
                                                    if (allGranted) {
                                                        replyWithFlag(object, complete, true);
                                                    }
                                                }

                                                @Override
                                                public void oooOoOO(List<String> permissions, boolean doNotAskAgain) {
                                                    // The denial callback first runs the oooOoo0O
                                                    // default handling, then answers false.
                                                    oooOoo0O.oooOoOO(this, permissions, doNotAskAgain);
                                                    replyWithFlag(object, complete, false);
                                                }
                                            });
                                    // Runs right after the request is started, before its result
                                    // arrives.
                                    o0O000o.o00O00O(O0O.oooOoOO(""));
                                }
                            });
                            askDialog.show();
                        }
                    } else {
                        replyWithFlag(object, complete, true);
                    }
                } catch (Exception e) {
                    // Exceptions are only printed, and any reply not yet sent is skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存图片到本地
     */
    @JavascriptInterface
    public void saveLocalWallpaper(JSONObject jsonObject, CompletionHandler<String> complete) {
        // A null argument answers with 0 under the decoded key; otherwise the reply is the saved
        // file path as plain text.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));

        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
                complete.complete(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // When the decoded permission is missing, it is requested first and the save only happens
        // after it is granted.
        if (!PermissionUtils.isGranted(O0O.oooOoOO(""))) {
            PermissionUtils.permission(O0O.oooOoOO(""))
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            String path = saveBase64Image(jsonObject);
                            // The path may be empty if saveBase64Image rejected the title.
                            complete.complete(path);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showShort(O0O.oooOoOO(""));
                            // Denial answers with an empty string, the same value as a rejected
                            // title.
                            complete.complete("");
                        }
                    }).request();
        } else {
            // Already granted: save now and answer with the path.
            complete.complete(saveBase64Image(jsonObject));
        }

    }

    /**
     * 设置充电页模式
     */
    @JavascriptInterface
    public void setChargeMode(JSONObject jsonObject, CompletionHandler<String> complete) {
        try {

            // A missing mode key gives 0 from optInt, which is stored as mode 0.
            int chargeMode = jsonObject.optInt(O0O.oooOoOO(""));

            // The mode is saved through the charge module before it is read back below, so the
            // reply shows the stored value.
            ModuleServices.getInstance().charge().saveChargeMode(context, chargeMode);

            JSONObject object = new JSONObject();
            // The reply pairs the current charging state with the mode read back from ChargeUtils.
            object.put(O0O.oooOoOO(""), ChargeUtils.isCharging(context));

            object.put(O0O.oooOoOO(""), ChargeUtils.getChargeMode());

            complete.complete(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置壁纸
     */
    @JavascriptInterface
    public void setLocalWallpaper(JSONObject jsonObject, CompletionHandler<String> complete) {
        // A null argument answers with 0; otherwise the wallpaper module sets the wallpaper and
        // this method sends no reply.
        LogUtils.e(O0O.oooOoOO(""), O0O.oooOoOO(""));
        JSONObject object = new JSONObject();
        if (jsonObject == null) {
            try {
                object.put(O0O.oooOoOO(""), 0);
                complete.complete(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // A missing path key gives an empty string, which is still passed on to setWallpaper.
        String path = jsonObject.optString(O0O.oooOoOO(""));
        ModuleServices.getInstance().wallpaper()
                .setWallpaper(ActivityUtils.getTopActivity(), path);
    }

    /**
     * 设置激励视频提示文字
     */
    @JavascriptInterface
    public void setRewardVideoToastText(JSONObject jsonObject, CompletionHandler<String> complete) {
    }

    /**
     * 电池信息
     */
    @JavascriptInterface
    public void staticEnergy(JSONObject jsonObject, CompletionHandler<String> complete) {
        // Registering a null receiver returns the current sticky intent matching the filter
        // without keeping any receiver registered.
        IntentFilter ifilter = new IntentFilter(O0O.oooOoOO(""));
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        // Each battery extra defaults to -1 when absent.
        int status = batteryStatus.getIntExtra(O0O.oooOoOO(""), -1);
        // Both charging and full count as the first decoded state string; every other status gets
        // the second.
        String state = (status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL) ? O0O.oooOoOO("") : O0O.oooOoOO("");

        int temperature = batteryStatus.getIntExtra(O0O.oooOoOO(""), -1);
        // BatteryManager reports temperature in tenths of a degree Celsius, so 325 becomes "32.5".
        String temperaturestr = String.valueOf(temperature / 10f);
        int vol = batteryStatus.getIntExtra(O0O.oooOoOO(""), -1);
        // Voltage is in millivolts, so 4123 becomes "4.123".
        String volstr = String.valueOf(vol / 1000f);
        int energyNum = batteryStatus.getIntExtra(O0O.oooOoOO(""), -1);

        String type = batteryStatus.getStringExtra(O0O.oooOoOO(""));

        // Design capacity from BatteryUtils is used as the full-charge figure for the estimate
        // below.
        int perEnergy = BatteryUtils.INSTANCE.getDesignCapacity(context);

        // Integer math scales capacity by the level: level 80 with capacity 4000 gives 80*4000/100
        // = 3200; the multiplication happens before the division so small levels are not rounded
        // to 0.
        String energy = String.valueOf(energyNum * perEnergy / 100);
        JSONObject object = new JSONObject();
        try {
            object.put(O0O.oooOoOO(""), String.valueOf(perEnergy));
            object.put(O0O.oooOoOO(""), volstr);
            object.put(O0O.oooOoOO(""), state);
            object.put(O0O.oooOoOO(""), temperaturestr);
            object.put(O0O.oooOoOO(""), energy);
            object.put(O0O.oooOoOO(""), type);
            // The raw level is sent as a number, while the other fields are sent as strings.
            object.put(O0O.oooOoOO(""), energyNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        complete.complete(object.toString());
    }

    /**
     * 公钥解密后URL解码
     */
    @JavascriptInterface
    public String stringDecode(JSONObject jsonObject, CompletionHandler<String> complete)
            throws JSONException {
        // A missing key throws JSONException to the bridge; the result is the return value and the
        // handler is not used.
        String str = jsonObject.getString(O0O.oooOoOO(""));
        String text = "";
        try {
            // Decrypts first, then URL-decodes with a fixed decoded charset, so "a%20b+c" becomes
            // "a b c".
            text = URLDecoder.decode(EncodeUtils.decryptByPublic(str), O0O.oooOoOO(""));
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset leaves text empty, so the page receives an empty string.
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 调取意见反馈
     */
    @JavascriptInterface
    public void userFeedback(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // Opens the feedback screen; arguments are ignored and there is no reply.
        FunctionEntrance.launchUserFeedBackActivity(context);
    }

    /**
     * 微信登录
     */
    @JavascriptInterface
    public void wechatLogin(JSONObject jsonObject, CompletionHandler<String> complete) throws JSONException {
        // The login module completes the page through one of two callbacks, both wrapping the same
        // handler.
        ModuleServices.getInstance().login().wechatLogin(
                context, new ResultCallback(complete), new FailCallback(complete));
    }
}
