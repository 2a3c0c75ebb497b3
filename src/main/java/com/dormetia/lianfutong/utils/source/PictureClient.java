/*
 * Uploads images and form files to the gateway, reusing ApiClient's HTTP client, progress notifier
 * and delivery methods. uploadFiles sends signed form fields plus the files listed under "files",
 * and its reply goes through the inherited RequestCallback. uploadMchPicture and uploadPicture
 * instead serialise a Request model to XML, sign it, and send it as a reqXml field beside the
 * image; PictureCallback parses their replies into PictureResponse. None of these calls is
 * registered, so cancelAll does not reach them.
 */
package com.dormetia.lianfutong.utils.source;

import android.content.Context;
import android.text.TextUtils;

import com.dormetia.lianfutong.model.PassType;
import com.dormetia.lianfutong.model.PictureResponse;
import com.dormetia.lianfutong.utils.AppUtil;
import com.dormetia.lianfutong.utils.DateUtils;
import com.dormetia.lianfutong.utils.JsonUtils;
import com.dormetia.lianfutong.utils.LogUtils;
import com.dormetia.lianfutong.utils.ParamsUtils;
import com.dormetia.lianfutong.utils.PrefsUtils;
import com.dormetia.lianfutong.utils.SignUtils;
import com.dormetia.lianfutong.utils.StringUtils;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PictureClient extends ApiClient {

    /**
     * Every file part is labelled image/png, whatever the file's real format.
     */
    private static final MediaType pngMediaType = MediaType.parse("image/png");

    private PictureClient(Context context) {
        super(context);
    }

    /**
     * The constructor is private, so this is the outside entry point. The inherited
     * ApiClient.create still returns a plain ApiClient, not a PictureClient.
     */
    public static PictureClient create2(Context context) {
        return new PictureClient(context);
    }

    // Limits what XStream may instantiate to the response model and plain value types
    private static void restrictTypes(XStream xStream, Class<?> responseType) {
        xStream.addPermission(NoTypePermission.NONE);
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.addPermission(ArrayTypePermission.ARRAYS);
        xStream.allowTypeHierarchy(Collection.class);
        xStream.allowTypeHierarchy(Map.class);
        xStream.allowTypes(new Class[]{String.class, responseType});
        xStream.allowTypesByWildcard(new String[]{responseType.getPackage().getName() + ".*"});
    }

    /**
     * Like send, this changes the caller's map in place. Signing happens before the files become
     * parts, so the signature covers the "files" path string, not the file contents. The multipart
     * type is set to form explicitly.
     */
    public void uploadFiles(Map<String, String> params, ResultCallback callback) {
        if (getLoadingEnabled()) {
            loadingHelper.sendStart();
        }
        fillCommonParams(params);
        LogUtils.logLong("请求参数：" + JsonUtils.toJson(params));
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String val = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            // "files" holds one or more file paths separated by '|'
            if (key.equals("files") && !TextUtils.isEmpty(val)) {
                // For example, "a.png|b.png" becomes two parts, both named files, with file names
                // a.png and b.png. Empty segments, such as the middle one in "a.png||b.png", are
                // skipped.
                String[] fileArray = val.split("\\|");
                if (fileArray == null) {
                    File file = new File(val);
                    builder.addFormDataPart(key, file.getName(), RequestBody.create(pngMediaType, file));
                    continue;
                }
                for (int i=0; i<fileArray.length; i++) {
                    String element = fileArray[i];
                    if (!TextUtils.isEmpty(element)) {
                        File file = new File(element);
                        builder.addFormDataPart(key, file.getName(), RequestBody.create(pngMediaType, file));
                    }
                }
            } else {
                builder.addFormDataPart(key, val);
            }
        }
        RequestBody body = builder.build();
        String url = gateway() + "/front/agentAppV3/uploadFile.in";
        Request req = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.newCall(req);
        // The inherited RequestCallback handles the reply, so ApiClient's details and file_url
        // handling applies. Its unregisterCall finds nothing for this unregistered call.
        call.enqueue(new RequestCallback(callback));
    }

    @Override
    protected void fillCommonParams(Map params) {
        params.put("version", "1.0");
        String itnerpartnerid = PrefsUtils.getString(context, "key_merchantinnerpartnerid");
        params.put("partner_id", itnerpartnerid);
        params.put("input_charset", "UTF8");
        params.put("agreement_no", itnerpartnerid);
        params.put("applicationName", AppUtil.getAppName(context));
        params.put("core_merchant_no", PrefsUtils.getString(context, "key_platformno"));
        // containsKey keeps an existing operatorName entry even when its value is null.
        if (!params.containsKey("operatorName")) {
            params.put("operatorName", PrefsUtils.getString(context, "key_employee_name"));
        }
        params.put("operationDatetime", DateUtils.formatDate(new Date()));
        String sign = SignUtils.sign(params, PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        params.put("sign", sign);
        params.put("sign_type", "MD5");
    }

    public void uploadMchPicture(String partner_id, PassType bankPassType, com.dormetia.lianfutong.model.Request.MchPayInfo mchPayInfo, ResultCallback<PictureResponse> callback) {
        // Returns silently, with no callback and no progress start, when there is no picture to
        // send.
        if (mchPayInfo == null || StringUtils.isBlank(mchPayInfo.picFile)) {
            return;
        }
        if (getLoadingEnabled()) {
            loadingHelper.sendStart();
        }
        com.dormetia.lianfutong.model.Request request = new com.dormetia.lianfutong.model.Request();
        // The service field is set from the argument named partner_id, while the partner_id field
        // comes from preferences.
        request.setService(partner_id);
        request.setPartner_id(PrefsUtils.getString(context, "key_merchantinnerpartnerid"));
        request.setInput_charset("UTF8");
        request.setVersion("1.0");
        request.setCore_merchant_no(PrefsUtils.getString(context, "key_platformno"));
        String url = null;
        // Only the two PassType cases shown choose a payment id and an upload path.
        switch (bankPassType) {
            case GUANG_DA:
                request.setPaymentId("9");
                url = gateway() + "/front/cebV3/uploadFile.in";
                break;
            case WANG_SHANG:
                request.setPaymentId("107");
                url = gateway() + "/front/mybankV3/uploadFile.in";
                break;
        }
        // With "_" as the underscore replacement, field names keep single underscores; for
        // example, partner_id is written as <partner_id> rather than XStream's default
        // <partner__id>.
        XStream xStream = new XStream(new DomDriver(null, new XmlFriendlyNameCoder("_-", "_")));
        // This instance only writes XML and never reads it, so no type permissions are set on it.
        xStream.alias("ebill", com.dormetia.lianfutong.model.Request.class);
        xStream.alias("mchPayInfo", com.dormetia.lianfutong.model.Request.MchPayInfo.class);
        // Signing happens before mchPays, sign and sign_type are set, so those values are not part
        // of the signed content.
        Map<String, Object> map = ParamsUtils.toMap(request);
        String sign = SignUtils.sign(map, PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        request.setSign(sign);
        request.setSign_type("MD5");
        List<com.dormetia.lianfutong.model.Request.MchPayInfo> mchPays = new ArrayList<>();
        mchPays.add(mchPayInfo);
        request.setMchPays(mchPays);
        String reqXml = xStream.toXML(request);
        LogUtils.logLong("请求xml：" + reqXml);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(mchPayInfo.picFile);
        // The file part takes its field name from picType and is sent beside the reqXml field.
        builder.addFormDataPart(mchPayInfo.picType, file.getName(), RequestBody.create(pngMediaType, file));
        builder.addFormDataPart("reqXml", reqXml);
        RequestBody body = builder.build();
        Request req = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.newCall(req);
        call.enqueue(new PictureCallback(callback));
    }

    /**
     * Unlike uploadMchPicture, this does not check filePath, uses a fixed service, channel and
     * payment id, and sends no mchPays list.
     */
    public void uploadPicture(String filePath, ResultCallback<PictureResponse> callback) {
        if (getLoadingEnabled()) {
            loadingHelper.sendStart();
        }
        com.dormetia.lianfutong.model.Request request = new com.dormetia.lianfutong.model.Request();
        request.setService("kshbank_upload_picture");
        request.setPartner_id(PrefsUtils.getString(context, "key_merchantinnerpartnerid"));
        request.setInput_charset("UTF8");
        request.setVersion("1.0");
        request.setCore_merchant_no(PrefsUtils.getString(context, "key_platformno"));
        request.setPay_channel("ZF0016_03_005");
        // For example, 123e4567-e89b-12d3-a456-426614174000 becomes
        // 123e4567_e89b_12d3_a456_426614174000, giving a fresh out_trade_no on every call.
        String out_trade_no = UUID.randomUUID().toString().replaceAll("-", "_");
        request.setOut_trade_no(out_trade_no);
        request.setPaymentId("145");
        XStream xStream = new XStream(new DomDriver(null, new XmlFriendlyNameCoder("_-", "_")));
        xStream.alias("ebill", com.dormetia.lianfutong.model.Request.class);
        xStream.alias("mchPayInfo", com.dormetia.lianfutong.model.Request.MchPayInfo.class);
        Map<String, Object> map = ParamsUtils.toMap(request);
        String sign = SignUtils.sign(map, PrefsUtils.getString(context, "key_merchantinnerpartnerkey"));
        request.setSign(sign);
        request.setSign_type("MD5");
        String reqXml = xStream.toXML(request);
        LogUtils.logLong("请求xml：" + reqXml);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(filePath);
        builder.addFormDataPart("picture", file.getName(), RequestBody.create(pngMediaType, file));
        builder.addFormDataPart("reqXml", reqXml);
        RequestBody body = builder.build();
        String url = gateway() + "/front/mzks/uploadFile.in";
        Request req = new Request.Builder().url(url).post(body).build();
        Call call = httpClient.newCall(req);
        call.enqueue(new PictureCallback(callback));
    }

    /**
     * Overrides only onResponse; transport failures still go through the inherited onFailure. On
     * "S" it delivers the whole PictureResponse rather than a details or file_url value.
     */
    class PictureCallback extends RequestCallback {

        public PictureCallback(ResultCallback callback) {
            super(callback);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String strHtml = response.body().string();
            // Cuts the text up to the first '>' in the same way as RequestCallback.
            String body = strHtml.substring(strHtml.indexOf(">") + 1);
            LogUtils.logLong("请求响应：" + body);
            XStream xStream = new XStream();
            restrictTypes(xStream, PictureResponse.class);
            xStream.alias("ebill", PictureResponse.class);
            // Element names must match the reply's tags character by character. Three different
            // names fill the single bankUrlArray field.
            xStream.aliasField("lt_picture_url", PictureResponse.class, "ltUrl");
            xStream.aliasField("lt_picutres_url", PictureResponse.class, "ltUrlArray");
            xStream.aliasField("wft_picutres_url", PictureResponse.class, "bankUrlArray");
            xStream.aliasField("ksh_picture_url", PictureResponse.class, "bankUrlArray");
            xStream.aliasField("mybank_pictures_url", PictureResponse.class, "bankUrlArray");
            PictureResponse result;
            try {
                result = (PictureResponse) xStream.fromXML(body);
            } catch (Exception e) {
                LogUtils.logLong(e.toString());
                deliverError(callback, "数据解析失败");
                return;
            }
            // An empty or "F" is_success delivers the server message as an error. Any value other
            // than "F" or "S" delivers nothing, not even the progress stop.
            if (TextUtils.isEmpty(result.getIs_success())) {
                deliverError(callback, result.getMessage());
            } else {
                if (result.getIs_success().equals("F")) {
                    deliverError(callback, result.getMessage());
                } else if (result.getIs_success().equals("S")) {
                    deliverResult(callback, result);
                }
            }
        }
    }


}
