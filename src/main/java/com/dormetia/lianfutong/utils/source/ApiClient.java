/*
 * Sends multipart form requests to the gateway through OkHttp and turns the XML replies into typed
 * results. The results are delivered on the thread whose Handler was created in the constructor.
 * send adds the shared account fields and a signature before posting, sendStrings posts the map
 * exactly as given, and checkVersion posts to a different path and parses the reply straight into
 * Version. Calls made by send and sendStrings are recorded in a static map keyed by Context, so
 * cancelAll can cancel them as a group, and RequestCallback removes each one when it ends. While
 * loading is enabled, the ProgressNotifier is started before each request and stopped inside the
 * delivery Runnables.
 */
package com.dormetia.lianfutong.utils.source;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.JsonUtils;
import com.dormetia.lianfutong.utils.LogUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.ProgressNotifier;
import com.dormetia.lianfutong.utils.SignUtils;
import com.dormetia.lianfutong.utils.version.Version;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient implements Cancelable {

    /**
     * WeakHashMap keys let an entry go once its Context is unreachable elsewhere. Every access is
     * synchronized on this map because OkHttp callbacks touch it from worker threads, while
     * registration and cancelAll may run on other threads.
     */
    private static final Map<Context, List<Call>> contextCalls = new WeakHashMap<>();
    protected Context context;
    protected OkHttpClient httpClient;
    private boolean loadingEnabled = true;

    private Handler handler;
    protected ProgressNotifier loadingHelper;

    protected ApiClient(Context context) {
        this.context = context;
        // A Handler built without a Looper binds to the constructing thread's Looper, so every
        // delivery Runnable runs there. The client must therefore be created on a thread that has
        // a Looper, such as the main thread.
        handler = new Handler();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // An expired timeout surfaces as SocketTimeoutException, which RequestCallback maps to its
        // timeout message.
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        httpClient = builder.build();
        // The notifier receives this client, which implements Cancelable through cancelAll.
        loadingHelper = new ProgressNotifier(context, this);
    }

    public static ApiClient create(Context context) {
        return new ApiClient(context);
    }

    /**
     * The gateway host, from the system property lianfutong.gateway.
     */
    public static String gateway() {
        return System.getProperty("lianfutong.gateway", "http://front.paygate.example");
    }

    /**
     * The flag is read again when a result is delivered. Changing it while a request is in flight
     * can leave a started indicator with no stop, or send a stop with no start.
     */
    public void setLoadingEnabled(boolean isLoadingEnabled) {
        loadingEnabled = isLoadingEnabled;
    }

    public boolean getLoadingEnabled() {
        return loadingEnabled;
    }

    /**
     * The caller's map is modified in place: common fields and the signature are added to it, so
     * it must be mutable and still holds them after this returns.
     */
    public void send(Map<String, ?> params, ResultCallback callback) {
        if (getLoadingEnabled()) {
            loadingHelper.sendStart();
        }
        // This must run before the body is built, or the common fields and the signature would be
        // missing from the form.
        fillCommonParams(params);
        LogUtils.logLong("请求参数：" + JsonUtils.toJson(params));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            // A null value is sent as an empty field. Non-String values go through String.valueOf,
            // so the Boolean isAdmin true is sent as "true".
            String val = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            builder.addFormDataPart(entry.getKey(), val);
        }
        RequestBody body = builder.build();
        String url = gateway() + "/front/baseV3/gateway.in";
        Request req = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.newCall(req);
        // The call is registered before enqueue, so a cancelAll issued right after send already
        // reaches it. RequestCallback unregisters it on both success and failure.
        registerCall(call);
        call.enqueue(new RequestCallback(callback));
    }

    // Tracks running calls per context so they can be cancelled together
    private void registerCall(Call call) {
        // Lists are created lazily, one per Context. A CopyOnWriteArrayList lets unregisterCall
        // remove an element inside its for-each loop without a ConcurrentModificationException.
        synchronized (contextCalls) {
            List<Call> calls = contextCalls.get(context);
            if (calls == null) {
                calls = new CopyOnWriteArrayList<>();
                contextCalls.put(context, calls);
            }
            calls.add(call);
        }
    }

    /**
     * Calls are matched by identity (==) and only the first match is removed. A call that was
     * never registered leaves the map unchanged.
     */
    private void unregisterCall(Call call) {
        synchronized (contextCalls) {
            List<Call> calls = contextCalls.get(context);
            if (calls == null) {
                return;
            }
            if (!calls.isEmpty()) {
                for (Call c : calls) {
                    if (c == call) {
                        calls.remove(c);
                        return;
                    }
                }
                if (calls.isEmpty()) {
                    contextCalls.remove(context);
                }
            } else {
                // An empty list still stored for this Context is dropped from the map here.
                contextCalls.remove(context);
            }
        }
    }

    /**
     * Caller values under these keys are overwritten; for example, a caller-supplied operatorName
     * is replaced by the stored employee name. The raw Map type lets the Boolean isAdmin go into a
     * map declared with String values. Preferences are read on every call, so a change to the
     * stored login shows in the next request.
     */
    protected void fillCommonParams(Map params) {
        params.put("version", "1.0");
        String itnerpartnerid = PrefsUtils.getString(context, "key_merchantinnerpartnerid");
        params.put("partner_id", itnerpartnerid);
        params.put("input_charset", "UTF8");
        params.put("applicationName", AppUtil.getAppName(context));
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_platformno"));
        params.put("operationDatetime", DateUtils.formatDate(new Date()));
        params.put("operationLoginName", PrefsUtils.getString(context, "key_loginName"));
        params.put("operatorName", PrefsUtils.getString(context, "key_employee_name"));
        params.put("agencyCodeName", PrefsUtils.getString(context, "key_agentno"));
        params.put("isAdmin", PrefsUtils.getBoolean(context, "key_admin"));
        // The signature covers every entry present at this point, including the caller's own
        // fields, and uses the stored partner key. The sign and sign_type set here are added
        // afterwards, so they are not part of the signed content.
        String sign = SignUtils.sign(params, PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("sign", sign);
        params.put("sign_type", "MD5");
    }

    /**
     * No common fields or signature are added, so the caller must supply a complete, already
     * signed map. Values are passed through unchanged, without turning null into an empty string.
     * The reply takes the same RequestCallback path as send.
     */
    public <T> void sendStrings(Map<String, String> params, ResultCallback<T> callback) {
        if (getLoadingEnabled()) {
            loadingHelper.sendStart();
        }
        LogUtils.logLong("请求参数：" + JsonUtils.toJson(params));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        RequestBody body = builder.build();
        String url = gateway() + "/front/baseV3/gateway.in";
        Request req = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.newCall(req);
        registerCall(call);
        call.enqueue(new RequestCallback(callback));
    }

    /**
     * Posts to the base path rather than baseV3 and does not register the call, so cancelAll does
     * not reach it. The reply is read as a Version root, not as the BaseResponse wrapper. Every
     * transport failure produces the same single error message.
     */
    public void checkVersion(Map<String, String> params, final ResultCallback<Version> callback) {
        if (getLoadingEnabled()) {
            loadingHelper.sendStart();
        }
        LogUtils.logLong("请求参数：" + JsonUtils.toJson(params));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String val = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            builder.addFormDataPart(entry.getKey(), val);
        }
        RequestBody body = builder.build();
        String url = gateway() + "/front/base/gateway.in";
        Request req = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.newCall(req);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.logLong("版本更新接口请求失败");
                deliverError(callback, "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole reply text is handed to XStream as it is, without cutting everything
                // before the first '>'.
                String body = response.body().string();
                LogUtils.logLong("请求响应：" + body);
                XStream xStream = new XStream();
                restrictTypes(xStream, Version.class);
                // A root element with any other name is not mapped to Version, and the request
                // ends in the parse-failure error.
                xStream.alias("ebill", Version.class);
                try {
                    Version result = (Version) xStream.fromXML(body);
                    deliverResult(callback, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    deliverError(callback, "数据解析失败");
                }
            }
        });
    }

    // Limits what XStream may instantiate to the response model and plain value types
    private static void restrictTypes(XStream xStream, Class<?> responseType) {
        // Starting from NONE denies every type; the later calls add back only the listed ones. The
        // ".*" wildcard admits classes directly inside the response type's package but not its
        // subpackages.
        xStream.addPermission(NoTypePermission.NONE);
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.addPermission(ArrayTypePermission.ARRAYS);
        xStream.allowTypeHierarchy(Collection.class);
        xStream.allowTypeHierarchy(Map.class);
        xStream.allowTypes(new Class[]{String.class, responseType});
        xStream.allowTypesByWildcard(new String[]{responseType.getPackage().getName() + ".*"});
    }

    @Override
    public void cancelAll() {
        synchronized (contextCalls) {
            List<Call> calls = contextCalls.get(context);
            if (calls != null) {
                for (Call c : calls) {
                    c.cancel();
                }
                calls.clear();
                contextCalls.remove(context);
            }
        }
    }

    /**
     * Unlike deliverResult, this stops the progress indicator even when callback is null.
     */
    protected void deliverError(final ResultCallback callback, final String err) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getLoadingEnabled()) {
                    loadingHelper.sendStop();
                }
                if (callback != null) {
                    callback.onFailure(err);
                }
            }
        });
    }

    /**
     * With a null callback nothing is posted at all, not even the progress stop.
     */
    protected <T> void deliverResult(final ResultCallback callback, final T obj) {
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getLoadingEnabled()) {
                        loadingHelper.sendStop();
                    }
                    if (callback != null) {
                        callback.onSuccess(obj);
                    }
                }
            });
        }
    }

    /**
     * The OkHttp callback shared by send, sendStrings and the PictureClient uploads. As an inner
     * class it uses the enclosing client's Handler, notifier and loading flag.
     */
    class RequestCallback implements Callback {

        ResultCallback callback;

        public RequestCallback(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            unregisterCall(call);
            LogUtils.logLong("异常信息：" + String.valueOf(e == null ? "异常信息为空" : e.toString()));
            // The checks run in order: connection failure, then timeout, then a cancelled call
            // failing with SocketException. That cancelled case stops the notifier without
            // reporting anything to the callback. Every other exception, including other failures
            // of cancelled calls, gets the generic message.
            if (e instanceof ConnectException) {
                deliverError(callback, "没有网络连接或服务器异常");
                e.printStackTrace();
            } else if (e instanceof SocketTimeoutException) {
                deliverError(callback, "连接超时");
                e.printStackTrace();
            } else if (call != null && call.isCanceled() && e instanceof SocketException) {
                e.printStackTrace();
                if (getLoadingEnabled()) {
                    loadingHelper.sendStop();
                }
            } else {
                e.printStackTrace();
                deliverError(callback, "请求失败");
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            unregisterCall(call);
            String strHtml = response.body().string();
            // Skip everything up to the first '>' (the XML declaration)
            String body = strHtml.substring(strHtml.indexOf(">") + 1);
            LogUtils.logLong("请求响应：" + body);
            response.body().close();
            XStream xStream = new XStream();
            restrictTypes(xStream, BaseResponse.class);
            xStream.alias("ebill", BaseResponse.class);
            // All three element names fill the same details field, so whichever of them the reply
            // carries becomes the details text.
            xStream.aliasField("mcDetails", BaseResponse.class, "details");
            xStream.aliasField("ccDetails", BaseResponse.class, "details");
            xStream.aliasField("thirdData", BaseResponse.class, "details");
            BaseResponse result;
            try {
                result = (BaseResponse) xStream.fromXML(body);
                if (callback != null) {
                    // details holds JSON text. A String-typed callback gets that text unchanged,
                    // while any other type is decoded with JsonUtils into entityType; for example,
                    // ResultCallback<List<X>> receives a List. A decoding error falls into the
                    // catch below.
                    if (callback.entityType == String.class) {
                        result.setContent(result.getDetails());
                    } else {
                        Object data = JsonUtils.fromJson(result.getDetails(), callback.entityType);
                        result.setContent(data);
                    }
                }
            } catch (Exception e) {
                LogUtils.logLong(e.toString());
                deliverError(callback, "数据解析失败");
                return;
            }
            // An empty or "F" is_success delivers the server message as an error. "S" delivers
            // file_url whenever it is non-empty, and content otherwise. Any other value delivers
            // nothing, so neither the callback nor the progress stop runs.
            if (TextUtils.isEmpty(result.getIs_success())) {
                deliverError(callback, result.getMessage());
            } else {
                if (result.getIs_success().equals("F")) {
                    deliverError(callback, result.getMessage());
                } else if (result.getIs_success().equals("S")) {
                    if (TextUtils.isEmpty(result.getFile_url())) {
                        deliverResult(callback, result.getContent());
                    } else {
                        deliverResult(callback, result.getFile_url());
                    }
                }
            }
        }
    }
}
