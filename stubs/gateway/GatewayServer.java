/*
 * Gateway stand-in for tests and runs: a small loopback HTTP server that answers the app's payment
 * gateway calls (multipart posts to /front/..., XML "ebill" replies carrying JSON) from an in-memory
 * state seeded from stubs/gateway/seed.json. It also serves uploaded files, the update package and
 * the training materials page. Not the real gateway.
 * Start alone (from the project folder, after mvn compile):
 *   java -cp target/classes:<gson-2.8.5.jar> gateway.GatewayServer [port] [seed]
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatewayServer {

    /** Keys every call carries that are not part of a record. */
    private static final List<String> COMMON_KEYS = Arrays.asList("version", "partner_id", "input_charset",
            "applicationName", "core_merchant_no", "operationDatetime", "operationLoginName", "operatorName",
            "agencyCodeName", "isAdmin", "sign", "sign_type", "service", "operationName", "agreement_no");
    /** Channel id field of a merchant or store, by pass type (index). */
    private static final String[] CHANNEL_FIELDS = {null, null, null, "cebId", "alipayId", "wechatId", "pfId", "wsId", "ksId"};
    private static final String[] TRADE_CHANNELS = {"alipay", "wechat", "cebAlipay", "cebWechat", "spbdAlipay",
            "spbdWechat", "wsAlipay", "wsWechat", "ksAlipay", "ksWechat"};
    private static final String DECLARATION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    private final HttpServer http;
    private final File seedFile;
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private JsonObject state;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int sequence;

    public GatewayServer(int port, File seedFile) throws IOException {
        this.seedFile = seedFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        reset();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/gateway/seed.json");
        GatewayServer server = new GatewayServer(port, seed);
        server.start();
        System.out.println("Gateway stand-in on " + server.base() + " (seed " + seed + ")");
        System.out.println("  -Dlianfutong.gateway=" + server.base() + " -Dlianfutong.materials=" + server.base() + "/materials/");
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String base() {
        return "http://127.0.0.1:" + port();
    }

    /** Reloads the seed: every record, upload and SMS code of earlier calls is dropped. */
    public synchronized void reset() throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(seedFile), StandardCharsets.UTF_8)) {
            state = new JsonParser().parse(reader).getAsJsonObject();
        }
        files.clear();
        smsCodes.clear();
        sequence = 5000;
        long now = System.currentTimeMillis();
        for (String table : Arrays.asList("employees", "merchants", "stores", "audits")) {
            for (JsonObject record : table(table)) {
                if (record.has("daysAgo")) {
                    record.addProperty("gmtCreated", now - record.remove("daysAgo").getAsLong() * 86400000L);
                }
            }
        }
        for (JsonObject trade : table("trades")) {
            trade.addProperty("date", day(-trade.remove("daysAgo").getAsInt()));
        }
        for (JsonObject audit : table("audits")) {
            complete(audit);
            if (num(audit, "auditorStatus") == 4 || num(audit, "auditorStatus") == 6) {
                review(num(audit, "configureCommonAuditId"), num(audit, "auditorStatus"), str(audit, "auditorRemark"));
            }
        }
    }

    /** The records of one seed table (live objects: tests may read or change them). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> list = new ArrayList<>();
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        for (JsonElement e : state.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonObject record : table(table)) {
            if (value != null && value.equals(str(record, key))) {
                return record;
            }
        }
        return null;
    }

    /** The update offer: latestVersion, force_update, apkName, apkFile (live: tests may change it). */
    public synchronized JsonObject version() {
        return state.getAsJsonObject("version");
    }

    /** The last verification code "sent" to a mobile number. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /**
     * The bank's review, which no screen of the app does: 4 rejects, 6 passes and makes the
     * application a configuration (id, pay config number, bank merchant number) usable by its
     * merchant or store.
     */
    public synchronized void review(int auditId, int status, String remark) {
        JsonObject audit = find("audits", "configureCommonAuditId", String.valueOf(auditId));
        if (audit == null) {
            throw new IllegalArgumentException("no application " + auditId);
        }
        audit.addProperty("auditorStatus", status);
        audit.addProperty("auditor", "银行审核员");
        audit.addProperty("auditorRemark", remark == null || remark.isEmpty() ? (status == 6 ? "审核通过" : "资料不全") : remark);
        audit.addProperty("gmtAudited", System.currentTimeMillis());
        if (status == 6 && !audit.has("id")) {
            int id = next();
            audit.addProperty("id", id);
            audit.addProperty("transitionId", "TR" + id);
            audit.addProperty("transactionId", "TR" + id);
            audit.addProperty("platformMerchantNo", "PM" + (880000 + id));
            audit.addProperty("cebPlatformMerchantNo", "PM" + (880000 + id));
            audit.addProperty("subCode", "SUB" + id);
            audit.addProperty("ksStoreNo", "KS" + (660000 + id));
            audit.addProperty("alipaySecondMerchantNo", "2088" + (100000 + id));
            audit.addProperty("isOpenElectronicAccount", 0);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> p = new LinkedHashMap<>();
            List<Part> uploads = new ArrayList<>();
            for (Part part : multipart(body, ex.getRequestHeaders().getFirst("Content-Type"))) {
                if (part.filename == null) {
                    p.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                } else {
                    uploads.add(part);
                }
            }
            String reply;
            synchronized (this) {
                if (path.endsWith("/front/base/gateway.in")) {
                    reply = appUpdateQuery(p);
                } else if (path.endsWith("cebV3/uploadFile.in") || path.endsWith("mybankV3/uploadFile.in")
                        || path.endsWith("mzks/uploadFile.in")) {
                    reply = uploadPicture(path, p, uploads);
                } else if (path.startsWith("/front/")) {
                    reply = service(p, uploads);
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 200, "text/xml;charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "text/xml;charset=UTF-8", fail("系统异常：" + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type = "application/octet-stream";
        synchronized (this) {
            if (path.startsWith("/materials")) {
                StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>培训资料</title></head><body><h2>培训资料</h2>");
                for (JsonObject m : table("materials")) {
                    html.append("<h3>").append(xml(str(m, "title"))).append("</h3><p>").append(xml(str(m, "content"))).append("</p>");
                }
                data = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
            } else if (path.startsWith("/apk/")) {
                File apk = new File(str(version(), "apkFile"));
                data = apk.isFile() ? Files.readAllBytes(apk.toPath()) : null;
                type = "application/vnd.android.package-archive";
            } else {
                data = files.get(path);
                if (path.endsWith(".png")) {
                    type = "image/png";
                } else if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
                    type = "image/jpeg";
                }
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    /** Parses a multipart body of any subtype (the app posts multipart/mixed and multipart/form-data). */
    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            part.name = name.find() ? name.group(1) : "";
            part.filename = filename.find() ? filename.group(1) : null;
            part.data = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- replies

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The XML declaration (the app cuts everything up to the first '>') and an ebill of the given elements. */
    private static String ebill(String... elements) {
        StringBuilder sb = new StringBuilder(DECLARATION).append("<ebill>");
        for (int i = 0; i + 1 < elements.length; i += 2) {
            if (elements[i + 1] != null) {
                sb.append('<').append(elements[i]).append('>').append(xml(elements[i + 1]))
                        .append("</").append(elements[i]).append('>');
            }
        }
        return sb.append("</ebill>").toString();
    }

    private String ok(Object details) {
        return ebill("is_success", "S", "message", "成功", "details", details == null ? null : gson.toJson(details));
    }

    /** For callbacks typed String: the details text is handed over as it is. */
    private static String okText(String details) {
        return ebill("is_success", "S", "message", "成功", "details", details);
    }

    private static String fail(String message) {
        return ebill("is_success", "F", "message", message);
    }

    /** Thrown by a service to answer F with the given message. */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    // ---------------------------------------------------------------- record helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String param(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    private static int intParam(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(param(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    /**
     * Copies the caller's own values (not the common keys, not empty) into a record; renames are
     * pairs of sent key and record key, a null record key drops the value.
     */
    private static void fill(JsonObject record, Map<String, String> p, String... renames) {
        Map<String, String> rename = new HashMap<>();
        for (int i = 0; i + 1 < renames.length; i += 2) {
            rename.put(renames[i], renames[i + 1]);
        }
        for (String sent : p.keySet()) {
            String v = param(p, sent);
            if (!COMMON_KEYS.contains(sent) && !v.isEmpty() && !"loginConfirmPwd".equals(sent)) {
                String key = rename.containsKey(sent) ? rename.get(sent) : sent;
                if (key != null) {
                    record.addProperty(key, v);
                }
            }
        }
    }

    private static boolean contains(JsonObject o, String key, String part) {
        return part.isEmpty() || str(o, key).contains(part);
    }

    private static boolean same(JsonObject o, String key, String value) {
        return value.isEmpty() || value.equals(str(o, key));
    }

    /** One page (1-based pageNo/pageSize or currentPage/column); no or 0 page size means all. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = intParam(p, p.containsKey("column") ? "column" : "pageSize");
        int no = Math.max(1, intParam(p, p.containsKey("currentPage") ? "currentPage" : "pageNo"));
        if (size <= 0) {
            return list;
        }
        int from = Math.min(list.size(), (no - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.has("gmtCreated") ? b.get("gmtCreated").getAsLong() : 0,
                        a.has("gmtCreated") ? a.get("gmtCreated").getAsLong() : 0);
            }
        });
        return list;
    }

    private int next() {
        return ++sequence;
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's sign: sorted keys, empty values and files left out, '&' by key index, key appended. */
    static String sign(Map<String, String> p, String key) {
        List<String> keys = new ArrayList<>(p.keySet());
        keys.removeAll(Arrays.asList("sign", "sign_type", "mchPays"));
        Collections.sort(keys);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String v = p.get(keys.get(i));
            if (v == null || v.isEmpty() || keys.get(i).equals("files")) {
                continue;
            }
            s.append(keys.get(i)).append('=').append(v);
            if (i != keys.size() - 1) {
                s.append('&');
            }
        }
        return md5(s.append(key).toString());
    }

    // ---------------------------------------------------------------- dispatch

    private String service(Map<String, String> p, List<Part> uploads) {
        String service = param(p, "service");
        try {
            if (!service.equals("agent_app_login")) {
                checkSign(p);
            }
            switch (service) {
                case "agent_app_login": return login(p);
                case "agent_app_modify_merchant_pwd": return modifyPassword(p);
                case "agent_app_upload_file": return uploadFiles(uploads);
                case "cc_role_list_query": return roleList(p);
                case "cc_employee_role_query": return employeeRole(p);
                case "cc_employee_add": return employeeAdd(p);
                case "cc_employee_list_query": return employeeList(p);
                case "agent_app_merchant_list_query": return merchantList(p);
                case "agent_app_merchant_details": return ok(merchantOut(merchant(p, param(p, "merchantCode"))));
                case "agent_app_merchant_product_list_query": return ok(page(table("products"), p));
                case "agent_app_add_merchant": return addMerchant(p, false, false);
                case "agent_app_add_merchant_single": return addMerchant(p, true, false);
                case "agent_app_bank_add_merchant": return addMerchant(p, false, true);
                case "agent_app_bank_add_merchant_single": return addMerchant(p, true, true);
                case "agent_app_modify_merchant":
                case "agent_app_bank_modify_merchant": return modifyMerchant(p);
                case "agent_app_bank_modify_settlement_account": return modifySettlement(p);
                case "agent_app_reset_mchstore_pwd": return resetPassword(p);
                case "agent_app_store_list_query": return storeList(p);
                case "agent_app_store_details": return ok(storeOut(store(p, param(p, "storeCode"))));
                case "agent_app_add_store": return addStore(p, false);
                case "agent_app_bank_add_store": return addStore(p, true);
                case "agent_app_modify_store":
                case "agent_app_bank_modify_store": return modifyStore(p);
                case "agent_app_store_pay_info": return storePayInfo(p);
                case "agent_app_bank_add_alipay_configure": return submit(p, 4, false);
                case "agent_app_bank_reset_alipay_configure": return submit(p, 4, true);
                case "agent_app_bank_add_wechat_configure": return submit(p, 5, false);
                case "agent_app_bank_reset_wechat_configure": return submit(p, 5, true);
                case "agent_app_add_ceb": return submit(p, 3, false);
                case "agent_app_ceb_reset": return submit(p, 3, true);
                case "agent_app_pf_add_configure": return submit(p, 6, false);
                case "agent_app_pf_reset_configure": return submit(p, 6, true);
                case "agent_app_add_mybank": return submit(p, 7, false);
                case "agent_app_mybank_reset": return submit(p, 7, true);
                case "agent_app_ksh_add_configure": return submit(p, 8, false);
                case "agent_app_ksh_reset_configure": return submit(p, 8, true);
                case "agent_app_bank_get_audit_configures":
                case "agent_app_ceb_audit_cfg_list_query": return auditList(p);
                case "agent_app_bank_get_configures":
                case "agent_app_ceb_config_list_query":
                case "agent_app_pf_config_list_query":
                case "agent_app_mybank_config_list_query":
                case "agent_app_ksh_config_list_query": return configList(p);
                case "agent_app_bank_get_audit_configure_details": return bankAuditDetails(p);
                case "agent_app_bank_get_configure_details": return bankConfigDetails(p);
                case "agent_app_ceb_audit_details": return ok(audit(param(p, "agentAuditNo"), 3));
                case "agent_app_pf_audit_details": return ok(audit(param(p, "agentAuditNo"), 6));
                case "agent_app_mybank_audit_details": return ok(audit(param(p, "agentAuditNo"), 7));
                case "agent_app_ksh_audit_details": return ok(audit(param(p, "agentAuditNo"), 8));
                case "agent_app_ceb_config_details": return ok(config(param(p, "cebNo"), 3));
                case "agent_app_pf_config_details": return ok(config(param(p, "id"), 6));
                case "agent_app_mybank_config_details": return ok(config(param(p, "id"), 7));
                case "agent_app_ksh_config_details": return ok(config(param(p, "id"), 8));
                case "agent_app_ceb_bank_no": return bankLineNumber(p);
                case "agent_app_ceb_list_query": return passList(p);
                case "agent_app_ceb_rate_list_query": return rateList(p);
                case "agent_app_trade_query": return ok(tradeSummary(p));
                case "agent_app_mchstore_query": return ok(merchantStoreCounts(p));
                case "agent_app_merchant_trade_query": return ok(page(tradeRanking(p, false), p));
                case "agent_app_store_trade_query": return ok(page(tradeRanking(p, true), p));
                case "mybank_sms_send": return smsSend(p);
                case "agent_app_check_bank_card_elements": return checkBankCard(p);
                default: return fail("不支持的服务：" + service);
            }
        } catch (Refusal r) {
            return fail(r.getMessage());
        }
    }

    /** The caller is known by partner_id; its key (handed out at login) must give the sign sent. */
    private void checkSign(Map<String, String> p) {
        JsonObject agent = find("agents", "merchantInnerPartnerId", param(p, "partner_id"));
        if (agent == null) {
            throw new Refusal("合作伙伴不存在");
        }
        if (state.has("verifySign") && state.get("verifySign").getAsBoolean()
                && !sign(p, str(agent, "merchantInnerPartnerKey")).equals(param(p, "sign"))) {
            throw new Refusal("签名验证失败");
        }
    }

    // ---------------------------------------------------------------- A: login, password, version, uploads

    private String login(Map<String, String> p) {
        if (param(p, "loginName").isEmpty() || param(p, "loginPwd").isEmpty()) {
            return fail("用户名或密码不能为空");
        }
        JsonObject employee = find("employees", "loginName", param(p, "loginName"));
        if (employee == null || !str(employee, "password").equals(p.get("loginPwd"))) {
            return fail("用户名或密码错误");
        }
        if (num(employee, "status") != 1) {
            return fail("该账号已停用");
        }
        JsonObject agent = find("agents", "agentId", str(employee, "agentId"));
        JsonObject info = new JsonObject();
        for (String key : Arrays.asList("agentId", "agentNo", "agentFullName", "agentName", "platformNo",
                "platformName", "agentProfitAccount", "merchantInnerPartnerId", "merchantInnerPartnerKey")) {
            info.addProperty(key, str(agent, key));
        }
        for (String key : Arrays.asList("loginName", "employeeId", "employeeName", "employeeCodeName", "productId", "authority")) {
            info.addProperty(key, str(employee, key));
        }
        info.addProperty("isAdmin", employee.has("isAdmin") && employee.get("isAdmin").getAsBoolean());
        return ok(info);
    }

    private String modifyPassword(Map<String, String> p) {
        JsonObject employee = find("employees", "loginName", param(p, "loginName"));
        if (employee == null) {
            return fail("用户不存在");
        }
        if (!str(employee, "password").equals(p.get("oldPassword"))) {
            return fail("原密码错误");
        }
        if (param(p, "newPassword").isEmpty()) {
            return fail("新密码不能为空");
        }
        employee.addProperty("password", p.get("newPassword"));
        return ok(new JsonArray());
    }

    private String appUpdateQuery(Map<String, String> p) {
        JsonObject v = version();
        if (!param(p, "service").equals("app_update_query")) {
            return fail("不支持的服务：" + param(p, "service"));
        }
        if (!param(p, "app_code").equals(str(v, "appCode"))) {
            return fail("未知的应用：" + param(p, "app_code"));
        }
        String latest = str(v, "latestVersion");
        return ebill("is_success", "S", "message", "最新版本" + latest, "latestVersion", latest,
                "download_url", base() + "/apk/" + str(v, "apkName"), "force_update", String.valueOf(num(v, "force_update")));
    }

    /** Keeps an uploaded file and answers the URL that serves it back. */
    private String keep(Part part, String suffix) {
        String name = part.filename == null ? "" : part.filename;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.US) : ".png";
        String path = "/files/" + next() + suffix + ext;
        files.put(path, part.data);
        return base() + path;
    }

    /** Keeps each file part; the URLs come back '|'-joined, each with its index before the extension. */
    private String uploadFiles(List<Part> uploads) {
        if (uploads.isEmpty()) {
            return fail("没有上传文件");
        }
        StringBuilder urls = new StringBuilder();
        for (int i = 0; i < uploads.size(); i++) {
            urls.append(i == 0 ? "" : "|").append(keep(uploads.get(i), "_" + i));
        }
        return ebill("is_success", "S", "message", "上传成功", "file_url", urls.toString());
    }

    /** ceb / mybank / ksh picture upload: our URL and the bank-side URL of the one picture. */
    private String uploadPicture(String path, Map<String, String> p, List<Part> uploads) {
        String reqXml = param(p, "reqXml");
        Matcher m = Pattern.compile("<service>([^<]*)</service>").matcher(reqXml);
        String service = m.find() ? m.group(1) : "";
        String expected = path.contains("cebV3") ? "ceb_upload_file" : path.contains("mybankV3") ? "mybank_upload_file" : "kshbank_upload_picture";
        if (!service.equals(expected)) {
            return fail("不支持的服务：" + service);
        }
        if (uploads.isEmpty()) {
            return fail("没有上传图片");
        }
        String ours = keep(uploads.get(0), "_0");
        String bank = keep(uploads.get(0), "_bank");
        switch (expected) {
            case "ceb_upload_file":
                return ebill("is_success", "S", "message", "上传成功", "lt_picutres_url", ours, "wft_picutres_url", bank);
            case "mybank_upload_file":
                return ebill("is_success", "S", "message", "上传成功", "lt_picutres_url", ours, "mybank_pictures_url", bank);
            default:
                Matcher no = Pattern.compile("<out_trade_no>([^<]*)</out_trade_no>").matcher(reqXml);
                return ebill("is_success", "S", "message", "上传成功", "out_trade_no", no.find() ? no.group(1) : null,
                        "lt_picture_url", ours, "ksh_picture_url", bank);
        }
    }

    // ---------------------------------------------------------------- B: employees and roles

    private JsonObject roleOut(JsonObject role) {
        JsonObject out = copy(role);
        int count = 0;
        for (JsonObject e : table("employees")) {
            count += str(e, "permissionGroupId").equals(str(role, "permissionGroupId")) ? 1 : 0;
        }
        out.addProperty("employeeCount", count);
        return out;
    }

    private String roleList(Map<String, String> p) {
        List<JsonObject> roles = new ArrayList<>();
        for (JsonObject role : table("roles")) {
            if (str(role, "merchantId").equals(param(p, "merchantId"))) {
                roles.add(roleOut(role));
            }
        }
        return ok(page(roles, p));
    }

    private String employeeRole(Map<String, String> p) {
        JsonObject employee = find("employees", "employeeId", param(p, "employeeId"));
        if (employee == null || !str(employee, "agentId").equals(param(p, "merchantId"))) {
            return fail("员工不存在");
        }
        JsonObject role = find("roles", "permissionGroupId", str(employee, "permissionGroupId"));
        List<JsonObject> out = new ArrayList<>();
        if (role != null) {
            out.add(roleOut(role));
        }
        return ok(out);
    }

    private String employeeAdd(Map<String, String> p) {
        JsonObject role = find("roles", "permissionGroupId", param(p, "permissionGroupId"));
        if (role == null || !str(role, "merchantId").equals(param(p, "merchantId"))) {
            return fail("权限组不存在");
        }
        String loginName = param(p, "loginName").isEmpty() ? param(p, "mobile") : param(p, "loginName");
        if (loginName.isEmpty()) {
            return fail("登录名不能为空");
        }
        if (find("employees", "loginName", loginName) != null) {
            return fail("登录名已存在");
        }
        JsonObject employee = new JsonObject();
        int id = next();
        employee.addProperty("employeeId", String.valueOf(id));
        employee.addProperty("agentId", param(p, "merchantId"));
        employee.addProperty("employeeCodeName", "E" + id);
        fill(employee, p, "merchantId", null);
        employee.addProperty("loginName", loginName);
        employee.addProperty("status", intParam(p, "status"));
        employee.addProperty("isAdmin", num(role, "groupType") == 1);
        employee.addProperty("productId", str(find("employees", "employeeId", param(p, "createCn")), "productId"));
        employee.addProperty("authority", str(role, "authority"));
        employee.addProperty("gmtCreated", System.currentTimeMillis());
        state.getAsJsonArray("employees").add(employee);
        return okText(String.valueOf(id));
    }

    private String employeeList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : table("employees")) {
            if (str(e, "agentId").equals(param(p, "merchantId")) && contains(e, "employeeName", param(p, "employeeName"))
                    && same(e, "employeeId", param(p, "employeeId")) && same(e, "loginName", param(p, "loginName"))
                    && same(e, "mobile", param(p, "mobile"))) {
                JsonObject out = copy(e);
                out.remove("password");
                list.add(out);
            }
        }
        return ok(page(list, p));
    }

    // ---------------------------------------------------------------- C: merchants

    private String agentNo(Map<String, String> p) {
        return param(p, "agentNo").isEmpty() ? param(p, "agencyCodeName") : param(p, "agentNo");
    }

    private JsonObject merchant(Map<String, String> p, String code) {
        JsonObject m = find("merchants", "merchantCode", code);
        if (m == null || !str(m, "agentNo").equals(agentNo(p))) {
            throw new Refusal("商户不存在");
        }
        return m;
    }

    private JsonObject store(Map<String, String> p, String code) {
        JsonObject s = find("stores", "storeCode", code);
        JsonObject m = s == null ? null : find("merchants", "merchantCode", str(s, "merchantCode"));
        if (m == null || !agentNo(p).isEmpty() && !str(m, "agentNo").equals(agentNo(p))) {
            throw new Refusal("门店不存在");
        }
        return s;
    }

    /** Sets the channel ids of a merchant (storeNo empty) or store from its passed applications. */
    private void addChannels(JsonObject out, String merchantCode, String storeNo) {
        for (JsonObject a : table("audits")) {
            if (num(a, "auditorStatus") == 6 && str(a, "coreMerchantCode").equals(merchantCode)
                    && str(a, "storeNo").equals(storeNo) && CHANNEL_FIELDS[num(a, "passType")] != null) {
                out.addProperty(CHANNEL_FIELDS[num(a, "passType")], str(a, "id"));
            }
        }
    }

    private JsonObject merchantOut(JsonObject m) {
        JsonObject out = copy(m);
        out.remove("loginPwd");
        int stores = 0;
        for (JsonObject s : table("stores")) {
            stores += str(s, "merchantCode").equals(str(m, "merchantCode")) ? 1 : 0;
        }
        out.addProperty("storeNum", stores);
        addChannels(out, str(m, "merchantCode"), "");
        return out;
    }

    private String merchantList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        String status = param(p, "status").isEmpty() ? param(p, "Status") : param(p, "status");
        for (JsonObject m : table("merchants")) {
            if (str(m, "agentNo").equals(agentNo(p)) && same(m, "merchantPaymentMode", param(p, "merchantPaymentMode"))
                    && contains(m, "merchantFullName", param(p, "merchantFullName")) && same(m, "merchantCode", param(p, "merchantCode"))
                    && contains(m, "contactName", param(p, "contactName")) && same(m, "contactPhone", param(p, "contactPhone"))
                    && same(m, "provinceId", param(p, "provinceNo")) && same(m, "cityId", param(p, "cityNo"))
                    && contains(m, "salesmanName", param(p, "salesmanName")) && same(m, "status", status)) {
                list.add(merchantOut(m));
            }
        }
        return ok(page(newestFirst(list), p));
    }

    /**
     * The app leaves both optional: a blank login name or password is the gateway's to assign. Where the app
     * shows the contact phone as the login name (phoneLogin), that phone is the one assigned.
     */
    private void checkLogin(Map<String, String> p, boolean phoneLogin) {
        if (param(p, "loginName").isEmpty()) {
            p.put("loginName", phoneLogin ? param(p, "contactPhone")
                    : "lft" + (100000 + table("merchants").size() + table("stores").size()));
        }
        if (param(p, "loginPwd").isEmpty()) {
            p.put("loginPwd", "123456");
            p.put("loginConfirmPwd", "123456");
        }
        String login = param(p, "loginName");
        if (p.containsKey("loginConfirmPwd") && !param(p, "loginConfirmPwd").equals(param(p, "loginPwd"))) {
            throw new Refusal("两次输入的密码不一致");
        }
        if (find("merchants", "loginName", login) != null || find("stores", "loginName", login) != null) {
            throw new Refusal("登录名已存在");
        }
    }

    private String addMerchant(Map<String, String> p, boolean single, boolean bank) {
        if (param(p, "merchantFullName").isEmpty() || param(p, "merchantName").isEmpty()) {
            return fail("商户名称不能为空");
        }
        for (JsonObject m : table("merchants")) {
            if (str(m, "merchantFullName").equals(param(p, "merchantFullName")) && str(m, "agentNo").equals(agentNo(p))) {
                return fail("商户名称已存在");
            }
        }
        checkLogin(p, bank && !single);
        int id = next();
        JsonObject m = new JsonObject();
        m.addProperty("merchantCode", "M" + id);
        m.addProperty("agentMerchantRelationId", id);
        m.addProperty("status", "0");
        m.addProperty("merchantPaymentMode", bank ? "1" : "0");
        fill(m, p, "salesmanNo", "salesmanId", "productNo", "productId", "provinceNo", "provinceId", "cityNo", "cityId",
                "areaNo", "areaId", "merchantNo", null);
        m.addProperty("agentNo", agentNo(p));
        nameProduct(m);
        m.addProperty("gmtCreated", System.currentTimeMillis());
        state.getAsJsonArray("merchants").add(m);
        JsonObject out = merchantOut(m);
        out.addProperty("merchantLoginName", str(m, "loginName"));
        out.addProperty("loginPassword", str(m, "loginPwd"));
        if (single) {
            JsonObject s = newStore(m, p);
            s.addProperty("loginName", str(m, "loginName") + "01");
            out.addProperty("storeLoginName", str(s, "loginName"));
            out.addProperty("storeNum", 1);
        }
        return ok(out);
    }

    /** A store of the merchant from the sent values (a single-store merchant's store takes the merchant's names). */
    private JsonObject newStore(JsonObject merchant, Map<String, String> p) {
        JsonObject s = new JsonObject();
        s.addProperty("storeCode", "S" + next());
        s.addProperty("status", "0");
        fill(s, p, "provinceNo", "provinceId", "cityNo", "cityId", "areaNo", "areaId", "merchantFullName", "storeFullName",
                "merchantName", "storeName", "agentNo", null, "productNo", "productId", "merchantNo", null, "storeCode", null);
        s.addProperty("merchantCode", str(merchant, "merchantCode"));
        s.addProperty("productId", str(merchant, "productId"));
        s.addProperty("gmtCreated", System.currentTimeMillis());
        state.getAsJsonArray("stores").add(s);
        return s;
    }

    private String modifyMerchant(Map<String, String> p) {
        JsonObject m = merchant(p, param(p, "merchantCode"));
        if (!"0".equals(str(m, "status"))) {
            return fail("商户已停用，不能修改");
        }
        fill(m, p, "salesmanNo", "salesmanId", "productNo", "productId", "provinceNo", "provinceId", "cityNo", "cityId",
                "areaNo", "areaId", "agentMerchantRelationNo", null, "agentMerchantRelationId", null, "merchantCode", null);
        nameProduct(m);
        return ok(merchantOut(m));
    }

    /** Sets the merchant's productName from its productId, where the product is known. */
    private void nameProduct(JsonObject m) {
        JsonObject product = find("products", "productId", str(m, "productId"));
        if (product != null) {
            m.addProperty("productName", str(product, "productName"));
        }
    }

    private String modifySettlement(Map<String, String> p) {
        JsonObject owner = intParam(p, "settlementAccountType") == 2 ? store(p, param(p, "storeCode"))
                : merchant(p, param(p, "merchantCode"));
        if (param(p, "cardNo").isEmpty() || param(p, "accountHolder").isEmpty()) {
            return fail("结算卡号和户名不能为空");
        }
        for (String key : Arrays.asList("accountType", "bank", "subbranchName", "cardNo", "accountHolder", "mobile",
                "certificateType", "certificateNo")) {
            owner.addProperty(key, param(p, key));
        }
        return ok(null);
    }

    private String resetPassword(Map<String, String> p) {
        JsonObject owner = param(p, "storeCode").isEmpty() ? merchant(p, param(p, "merchantCode")) : store(p, param(p, "storeCode"));
        String password = String.valueOf(100000 + random.nextInt(900000));
        owner.addProperty("loginPwd", password);
        JsonObject out = new JsonObject();
        out.addProperty("loginName", str(owner, "loginName"));
        out.addProperty("loginPwd", password);
        return ok(out);
    }

    // ---------------------------------------------------------------- D: stores

    /** The store with its merchant's names, channel ids and the passed configurations it may select. */
    private JsonObject storeOut(JsonObject s) {
        JsonObject out = copy(s);
        out.remove("loginPwd");
        JsonObject m = find("merchants", "merchantCode", str(s, "merchantCode"));
        out.addProperty("merchantName", str(m, "merchantName"));
        out.addProperty("merchantFullName", str(m, "merchantFullName"));
        addChannels(out, str(s, "merchantCode"), str(s, "storeCode"));
        JsonArray alipay = new JsonArray();
        JsonArray wechat = new JsonArray();
        for (JsonObject a : table("audits")) {
            boolean own = str(a, "storeNo").equals(str(s, "storeCode"));
            if (num(a, "auditorStatus") == 6 && str(a, "coreMerchantCode").equals(str(s, "merchantCode"))
                    && (own || str(a, "storeNo").isEmpty())) {
                JsonObject c = new JsonObject();
                c.addProperty("isStore", own ? 1 : 0);
                c.addProperty("configureName", str(a, "configureName"));
                c.addProperty("transitionId", str(a, "transitionId"));
                // Bank-product screens know 1 Alipay and 2 WeChat; the general ones the pass types.
                int passType = num(a, "passType");
                c.addProperty("configType", passType == 4 ? 1 : passType == 5 ? 2 : passType);
                if (passType == 4 || passType != 5 && a.has("alipayRateId")) {
                    alipay.add(c);
                }
                if (passType == 5 || passType != 4 && a.has("wechatRateId")) {
                    wechat.add(c);
                }
            }
        }
        out.add("alipayConfigures", alipay);
        out.add("wechatConfigures", wechat);
        return out;
    }

    private String storeList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : table("stores")) {
            JsonObject m = find("merchants", "merchantCode", str(s, "merchantCode"));
            if (str(m, "agentNo").equals(agentNo(p)) && same(m, "merchantPaymentMode", param(p, "merchantPaymentMode"))
                    && same(s, "merchantCode", param(p, "merchantCode")) && contains(s, "storeFullName", param(p, "storeFullName"))
                    && same(s, "storeCode", param(p, "storeCode")) && contains(s, "contactName", param(p, "contactName"))
                    && same(s, "contactPhone", param(p, "contactPhone")) && same(s, "provinceId", param(p, "provinceId"))
                    && same(s, "cityId", param(p, "cityId"))) {
                list.add(storeOut(s));
            }
        }
        return ok(page(newestFirst(list), p));
    }

    private String addStore(Map<String, String> p, boolean bank) {
        JsonObject m = merchant(p, param(p, "merchantCode"));
        if (!"0".equals(str(m, "status"))) {
            return fail("商户已停用，不能添加门店");
        }
        if (param(p, "storeFullName").isEmpty() || param(p, "storeName").isEmpty()) {
            return fail("门店名称不能为空");
        }
        checkLogin(p, bank);
        JsonObject s = newStore(m, p);
        s.addProperty("storeFullName", param(p, "storeFullName"));
        s.addProperty("storeName", param(p, "storeName"));
        JsonObject out = storeOut(s);
        out.addProperty("loginPassword", str(s, "loginPwd"));
        return ok(out);
    }

    private String modifyStore(Map<String, String> p) {
        JsonObject s = store(p, param(p, "storeCode"));
        if (!"0".equals(str(s, "status"))) {
            return fail("门店已停用，不能修改");
        }
        fill(s, p, "provinceNo", "provinceId", "cityNo", "cityId", "areaNo", "areaId", "productNo", "productId",
                "storeCode", null, "merchantCode", null, "agentNo", null, "loginName", null);
        return ok(storeOut(s));
    }

    private String storePayInfo(Map<String, String> p) {
        JsonObject s = store(p, param(p, "storeCode"));
        JsonObject out = storeOut(s);
        String alipay = param(p, "alipayTransactionNo");
        String wechat = param(p, "wechatTransitionNo");
        if (!alipay.isEmpty() && !out.getAsJsonArray("alipayConfigures").toString().contains("\"" + alipay + "\"")
                || !wechat.isEmpty() && !out.getAsJsonArray("wechatConfigures").toString().contains("\"" + wechat + "\"")) {
            return fail("该门店不能使用所选的支付配置");
        }
        s.addProperty("alipayTransitionId", alipay);
        s.addProperty("wechatTransitionId", wechat);
        return ok(null);
    }

    // ---------------------------------------------------------------- E-I: applications and configurations

    private JsonObject rate(String rateId) {
        return rateId.isEmpty() ? null : find("rates", "rateId", rateId);
    }

    private JsonObject ratePassInfo(JsonObject rate) {
        JsonObject info = copy(rate);
        JsonObject pass = find("passes", "id", str(rate, "passId"));
        info.addProperty("id", num(rate, "rateId"));
        info.addProperty("platformPassId", num(rate, "passId"));
        info.addProperty("passName", str(pass, "passName"));
        return info;
    }

    /** Adds (reset = false) or resubmits a rejected application of one pass type. */
    private String submit(Map<String, String> p, int passType, boolean reset) {
        JsonObject m = merchant(p, param(p, "coreMerchantCode"));
        JsonObject s = param(p, "storeNo").isEmpty() ? null : store(p, param(p, "storeNo"));
        if (!"0".equals(str(s == null ? m : s, "status"))) {
            return fail(s == null ? "商户已停用，不能进件" : "门店已停用，不能进件");
        }
        if (!param(p, "authCode").isEmpty() && !smsCodes.containsValue(param(p, "authCode"))) {
            return fail("短信验证码错误");
        }
        JsonObject old = null;
        JsonObject a;
        if (reset) {
            old = find("audits", "configureCommonAuditId", param(p, "configureCommonAuditId"));
            if (old == null || num(old, "passType") != passType) {
                return fail("申请记录不存在");
            }
            if (num(old, "auditorStatus") != 4 && num(old, "auditorStatus") != 8) {
                return fail("该申请当前状态不能重新提交");
            }
            a = copy(old);
            for (String key : Arrays.asList("auditor", "auditorRemark", "gmtAudited")) {
                a.remove(key);
            }
        } else {
            a = new JsonObject();
            a.addProperty("configureCommonAuditId", next());
            a.addProperty("configureType", 1);
        }
        fill(a, p, "configureType", "merchantConfigureType", "id", null, "configureCommonAuditId", null,
                "cebAlipayRateId", "alipayRateId", "cebWechatRateId", "wechatRateId",
                "alipaySettlementRateId", "alipayRateId", "wechatSettlementRateId", "wechatRateId",
                "cebConfigureName", "configureName", "alipaySettlementConfigureName", "configureName",
                "wechatSettlementConfigureName", "configureName");
        a.addProperty("agentNo", agentNo(p));
        a.addProperty("storeNo", s == null ? "" : str(s, "storeCode"));
        a.addProperty("passType", passType);
        a.addProperty("auditorStatus", 2);
        a.addProperty("creator", param(p, "operatorName"));
        a.addProperty("creatorNo", param(p, "operationLoginName"));
        a.addProperty("gmtCreated", System.currentTimeMillis());
        complete(a);
        if (old == null) {
            state.getAsJsonArray("audits").add(a);
        } else {
            for (String key : new ArrayList<>(old.keySet())) {
                old.remove(key);
            }
            for (Map.Entry<String, JsonElement> e : a.entrySet()) {
                old.add(e.getKey(), e.getValue());
            }
        }
        return okText(String.valueOf(num(a, "configureCommonAuditId")));
    }

    /** Fills what an application echoes from its merchant, store, pass and rates; refuses unknown rates. */
    private void complete(JsonObject a) {
        JsonObject m = find("merchants", "merchantCode", str(a, "coreMerchantCode"));
        JsonObject s = str(a, "storeNo").isEmpty() ? null : find("stores", "storeCode", str(a, "storeNo"));
        int passType = num(a, "passType");
        a.addProperty("coreMerchantName", str(m, "merchantFullName"));
        a.addProperty("merchantShortName", str(m, "merchantName"));
        a.addProperty("storeName", str(s, "storeFullName"));
        a.addProperty("storeShortName", str(s, "storeName"));
        a.addProperty("merchantFlag", s == null ? 1 : 2);
        a.addProperty("status", 1);
        a.addProperty("gmtModified", str(a, "gmtCreated"));
        if (!a.has("tradeTypeName") && a.has("businessCategoryName")) {
            a.addProperty("tradeTypeName", str(a, "businessCategoryName"));
        }
        if (!a.has("businessCategoryName") && a.has("tradeTypeName")) {
            a.addProperty("businessCategoryName", str(a, "tradeTypeName"));
        }
        for (String pay : Arrays.asList("alipay", "wechat")) {
            JsonObject r = rate(str(a, pay + "RateId"));
            if (a.has(pay + "RateId") && (r == null || num(r, "passType") != passType)) {
                throw new Refusal("费率不存在");
            }
            if (r != null) {
                a.addProperty(pay + "RateName", str(r, "rateName"));
                a.addProperty(pay + "Rate", r.get("rate").getAsBigDecimal());
                a.addProperty("passId", num(r, "passId"));
                a.addProperty("passName", str(find("passes", "id", str(r, "passId")), "passName"));
            }
        }
        if (passType == 3) {
            a.addProperty("cebAlipayRateId", str(a, "alipayRateId"));
            a.addProperty("cebWechatRateId", str(a, "wechatRateId"));
            a.addProperty("cebConfigureName", str(a, "configureName"));
        }
    }

    private boolean listed(JsonObject a, Map<String, String> p) {
        String name = param(p, p.containsKey("merchangName") ? "merchangName" : "merchantName");
        int flag = intParam(p, p.containsKey("merchangFlag") ? "merchangFlag" : "merchantFlag");
        return str(a, "agentNo").equals(agentNo(p)) && (intParam(p, "passType") == 0 || num(a, "passType") == intParam(p, "passType"))
                && (flag == 0 || num(a, "merchantFlag") == flag)
                && (intParam(p, "auditorStatus") == 0 || num(a, "auditorStatus") == intParam(p, "auditorStatus"))
                && same(a, "coreMerchantCode", param(p, "coreMerchantCode"))
                && (name.isEmpty() || str(a, "coreMerchantName").contains(name) || str(a, "storeName").contains(name));
    }

    private String auditList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : table("audits")) {
            if (listed(a, p) && same(a, "storeNo", param(p, "storeNo"))) {
                list.add(copy(a));
            }
        }
        return ok(page(newestFirst(list), p));
    }

    /** Passed applications of one merchant (storeNo empty) or store, filtered by the passType sent. */
    private String configList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : table("audits")) {
            if (num(a, "auditorStatus") == 6 && listed(a, p) && str(a, "storeNo").equals(param(p, "storeNo"))) {
                list.add(copy(a));
            }
        }
        return ok(page(newestFirst(list), p));
    }

    private JsonObject audit(String auditId, int passType) {
        JsonObject a = find("audits", "configureCommonAuditId", auditId);
        if (a == null || num(a, "passType") != passType) {
            throw new Refusal("申请记录不存在");
        }
        return copy(a);
    }

    private JsonObject config(String configId, int passType) {
        JsonObject a = find("audits", "id", configId);
        if (a == null || num(a, "passType") != passType || num(a, "auditorStatus") != 6) {
            throw new Refusal("配置不存在");
        }
        return copy(a);
    }

    /** A bank-product application: the common audit and its Alipay or WeChat settlement part. */
    private String bankAuditDetails(Map<String, String> p) {
        JsonObject a = find("audits", "configureCommonAuditId", param(p, "configureCommonAuditId"));
        if (a == null || num(a, "passType") != 4 && num(a, "passType") != 5) {
            return fail("申请记录不存在");
        }
        boolean alipay = num(a, "passType") == 4;
        String pay = alipay ? "alipay" : "wechat";
        JsonObject part = copy(a);
        part.addProperty("id", num(a, "configureCommonAuditId"));
        part.addProperty("configureType", num(a, "merchantConfigureType"));
        part.addProperty(pay + "SettlementConfigureName", str(a, "configureName"));
        part.addProperty(pay + "SettlementRateId", num(a, pay + "RateId"));
        part.addProperty(pay + "SettlementTransitionId", str(a, "transitionId"));
        part.addProperty("merchantName", str(a, "merchantShortName"));
        part.addProperty("merchantFullName", str(a, "coreMerchantName"));
        part.addProperty("storeFullName", str(a, "storeName"));
        part.addProperty("storeName", str(a, "storeShortName"));
        part.remove("gmtModified");
        JsonObject rate = rate(str(a, pay + "RateId"));
        if (rate != null) {
            part.add(pay + "SettlementRatePassInfo", ratePassInfo(rate));
        }
        JsonObject common = copy(a);
        common.remove("merchantConfigureType");
        JsonObject out = new JsonObject();
        out.add("configureCommonAudit", common);
        out.add(alipay ? "configureAlipaySettlementAudit" : "configureWechatSettlementAudit", part);
        out.addProperty("agentNo", str(a, "agentNo"));
        out.addProperty("agentMerchantName", str(a, "coreMerchantName"));
        return ok(out);
    }

    private String bankConfigDetails(Map<String, String> p) {
        JsonObject a = find("audits", "id", param(p, "configureId"));
        if (a == null || num(a, "auditorStatus") != 6 || num(a, "passType") != intParam(p, "passType")) {
            return fail("配置不存在");
        }
        JsonObject out = copy(a);
        out.addProperty("merchantNameCn", str(a, "nameCn"));
        out.addProperty("storeNameCn", str(a, "storeShortName"));
        out.addProperty("merchantConfigureType", num(a, "merchantConfigureType"));
        return ok(out);
    }

    private String bankLineNumber(Map<String, String> p) {
        String name = param(p, "gdBankName");
        for (JsonObject line : table("bankLines")) {
            if (!name.isEmpty() && str(line, "bankName").contains(name)) {
                return ok(line);
            }
        }
        return fail("未查询到该支行的联行号");
    }

    // ---------------------------------------------------------------- J: passes and rates

    private String passList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject pass : table("passes")) {
            if (num(pass, "passType") == intParam(p, "passType")) {
                list.add(pass);
            }
        }
        return ok(list);
    }

    private String rateList(Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : table("rates")) {
            if (param(p, "passNo").isEmpty() ? num(r, "passType") == intParam(p, "passType") : str(r, "passId").equals(param(p, "passNo"))) {
                list.add(r);
            }
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- K: trades

    private List<JsonObject> trades(Map<String, String> p, String date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : table("trades")) {
            JsonObject m = find("merchants", "merchantCode", str(t, "merchantCode"));
            if (str(m, "agentNo").equals(agentNo(p)) && (date == null || str(t, "date").equals(date))) {
                list.add(t);
            }
        }
        return list;
    }

    private static BigDecimal sum(List<JsonObject> trades, String key) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonObject t : trades) {
            total = total.add(t.get(key).getAsBigDecimal());
        }
        return total;
    }

    /** The trades whose channel is the one given, or ends with it ("alipay" takes every Alipay channel). */
    private static List<JsonObject> channel(List<JsonObject> trades, String channel, boolean exact) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : trades) {
            String c = str(t, "channel");
            if (exact ? c.equals(channel) : c.toLowerCase(Locale.US).endsWith(channel)) {
                list.add(t);
            }
        }
        return list;
    }

    private static String change(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return "";
        }
        return now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before, 2, RoundingMode.HALF_UP) + "%";
    }

    private static String previousDay(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(date));
            c.add(Calendar.DAY_OF_MONTH, -1);
            return f.format(c.getTime());
        } catch (ParseException e) {
            throw new Refusal("日期格式错误");
        }
    }

    /** One day's trades of the agent (with the change against the day before) and the totals up to it. */
    private JsonObject tradeSummary(Map<String, String> p) {
        String date = param(p, "startDate");
        List<JsonObject> today = trades(p, date);
        List<JsonObject> before = trades(p, previousDay(date));
        List<JsonObject> upTo = new ArrayList<>();
        for (JsonObject t : trades(p, null)) {
            if (str(t, "date").compareTo(date) <= 0) {
                upTo.add(t);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("tradeCount", today.size());
        out.addProperty("tradeAmount", sum(today, "amount"));
        out.addProperty("incomeAmount", sum(today, "income"));
        out.addProperty("tradeCountMoM", change(BigDecimal.valueOf(today.size()), BigDecimal.valueOf(before.size())));
        out.addProperty("tradeAmountMoM", change(sum(today, "amount"), sum(before, "amount")));
        out.addProperty("incomeAmountMoM", change(sum(today, "income"), sum(before, "income")));
        totals(out, "accumulated", upTo);
        for (String pay : Arrays.asList("alipay", "wechat")) {
            totals(out, pay + "Type", channel(today, pay, false));
        }
        for (String name : TRADE_CHANNELS) {
            totals(out, name, channel(today, name, true));
        }
        return out;
    }

    /** prefix + TradeCount, TradeAmount and IncomeAmount of the trades. */
    private static void totals(JsonObject out, String prefix, List<JsonObject> trades) {
        out.addProperty(prefix + "TradeCount", trades.size());
        out.addProperty(prefix + "TradeAmount", sum(trades, "amount"));
        out.addProperty(prefix + "IncomeAmount", sum(trades, "income"));
    }

    /** Merchants and stores of the agent up to the day, those new that day, and the day's income. */
    private JsonObject merchantStoreCounts(Map<String, String> p) {
        String date = param(p, "startDate");
        int merchants = 0;
        int newMerchants = 0;
        int stores = 0;
        int newStores = 0;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (JsonObject m : table("merchants")) {
            if (str(m, "agentNo").equals(agentNo(p))) {
                String created = f.format(new Date(m.get("gmtCreated").getAsLong()));
                merchants += created.compareTo(date) <= 0 ? 1 : 0;
                newMerchants += created.equals(date) ? 1 : 0;
                for (JsonObject s : table("stores")) {
                    if (str(s, "merchantCode").equals(str(m, "merchantCode"))) {
                        String storeCreated = f.format(new Date(s.get("gmtCreated").getAsLong()));
                        stores += storeCreated.compareTo(date) <= 0 ? 1 : 0;
                        newStores += storeCreated.equals(date) ? 1 : 0;
                    }
                }
            }
        }
        List<JsonObject> today = trades(p, date);
        BigDecimal fromStores = BigDecimal.ZERO.setScale(2);
        for (JsonObject t : today) {
            fromStores = str(t, "storeCode").isEmpty() ? fromStores : fromStores.add(t.get("income").getAsBigDecimal());
        }
        JsonObject out = new JsonObject();
        out.addProperty("newMerchant", newMerchants);
        out.addProperty("merchantCount", merchants);
        out.addProperty("incomeFromMerchant", sum(today, "income"));
        out.addProperty("newStore", newStores);
        out.addProperty("storeCount", stores);
        out.addProperty("incomeFromStore", fromStores);
        return out;
    }

    /** One row per merchant (or store) of the agent with that day's totals, ordered by orderType. */
    private List<JsonObject> tradeRanking(Map<String, String> p, boolean byStore) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject s : byStore ? table("stores") : table("merchants")) {
            JsonObject m = byStore ? find("merchants", "merchantCode", str(s, "merchantCode")) : s;
            if (!str(m, "agentNo").equals(agentNo(p))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("merchantFullName", str(m, "merchantFullName"));
            if (byStore) {
                row.addProperty("storeFullName", str(s, "storeFullName"));
            }
            row.addProperty("tradeTotalCount", 0);
            row.addProperty("tradeTotalAmount", BigDecimal.ZERO.setScale(2));
            row.addProperty("tradeTotalInome", BigDecimal.ZERO.setScale(2));
            row.addProperty("storeCount", 0);
            rows.put(str(s, byStore ? "storeCode" : "merchantCode"), row);
        }
        if (!byStore) {
            for (JsonObject s : table("stores")) {
                JsonObject row = rows.get(str(s, "merchantCode"));
                if (row != null) {
                    row.addProperty("storeCount", num(row, "storeCount") + 1);
                }
            }
        }
        for (JsonObject t : trades(p, param(p, "startDate"))) {
            JsonObject row = rows.get(str(t, byStore ? "storeCode" : "merchantCode"));
            if (row != null) {
                row.addProperty("tradeTotalCount", num(row, "tradeTotalCount") + 1);
                row.addProperty("tradeTotalAmount", row.get("tradeTotalAmount").getAsBigDecimal().add(t.get("amount").getAsBigDecimal()));
                row.addProperty("tradeTotalInome", row.get("tradeTotalInome").getAsBigDecimal().add(t.get("income").getAsBigDecimal()));
            }
        }
        String[] keys = {"tradeTotalCount", "tradeTotalAmount", "tradeTotalInome", "storeCount"};
        final String key = keys[Math.min(3, Math.max(0, intParam(p, "orderType")))];
        List<JsonObject> list = new ArrayList<>(rows.values());
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get(key).getAsBigDecimal().compareTo(a.get(key).getAsBigDecimal());
            }
        });
        return list;
    }

    // ---------------------------------------------------------------- L: SMS and bank card

    private String smsSend(Map<String, String> p) {
        String mobile = param(p, "Mobile");
        JsonObject out = new JsonObject();
        JsonObject resp = new JsonObject();
        out.addProperty("paymentId", param(p, "paymentId"));
        out.addProperty("outTradeNo", param(p, "OutTradeNo"));
        if (!mobile.matches("1\\d{10}")) {
            resp.addProperty("ResultStatus", "F");
            resp.addProperty("ResultMsg", "手机号码格式错误");
        } else {
            String code = String.valueOf(100000 + random.nextInt(900000));
            smsCodes.put(mobile, code);
            System.out.println("Gateway stand-in: SMS code for " + mobile + " is " + code);
            resp.addProperty("ResultStatus", "S");
            resp.addProperty("ResultCode", "0000");
            resp.addProperty("ResultMsg", "短信已发送");
        }
        out.add("respInfo", resp);
        return ok(out);
    }

    private String checkBankCard(Map<String, String> p) {
        JsonObject card = find("bankCards", "cardNo", param(p, "bankCardNo"));
        if (card == null) {
            return fail("银行卡号不存在");
        }
        if (!str(card, "idNo").equalsIgnoreCase(param(p, "cardNo")) || !str(card, "holder").equals(param(p, "cardHolderName"))) {
            return fail("银行卡四要素验证不一致");
        }
        return ok(null);
    }
}
