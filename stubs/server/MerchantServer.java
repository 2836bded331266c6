/*
 * Stand-in for the app's merchant server (not the real one): a small JDK-only server that answers
 * the calls of shared/API.md from data kept in memory and seeded at start.
 * Start: java stubs/server/MerchantServer.java [port] [latestVersionCode]   (defaults 8686 and 1)
 * Seeded account: mobile 13800138000, password 123456.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

@SuppressWarnings("unchecked")
public class MerchantServer {

    static final String DONE = "已完成";

    static class Merchant {
        String id, mobile, password, name, desc, logo, phone, startTime, endTime;
        int inAdvance;
        List<String> weekdays = new ArrayList<>();
        BigDecimal valid, invalid;
        List<Map<String, Object>> technicians = new ArrayList<>(), projects = new ArrayList<>(),
                orders = new ArrayList<>(), coupons = new ArrayList<>(), accounts = new ArrayList<>();
    }

    /** A refusal: answered as {code, msg, data:null}. */
    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static int versionCode = 1;
    static int nextId = 1;
    static final Random random = new Random();
    static final Map<String, Merchant> merchants = new LinkedHashMap<>();
    static final Map<String, Merchant> tokens = new HashMap<>();
    static final Map<String, List<Map<String, Object>>> dicts = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    static final Map<String, Integer> captchas = new HashMap<>();
    static final Set<String> verifications = new HashSet<>();
    static final Map<String, String> smsCodes = new HashMap<>();
    static Map<String, Object> areaTree;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        versionCode = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        seed();
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    send(ex, 500, "text/plain;charset=utf-8", "服务器错误".getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        System.out.println("MerchantServer on port " + port + ", latest versionCode " + versionCode);
        System.out.flush();
    }

    // ---------------------------------------------------------------- seed data

    static void seed() throws IOException {
        dict("body_part", "头部", "肩颈", "背部", "腰部", "腿部", "足部");
        dict("massage_item_category", "上门按摩", "保姆月嫂", "上门丽人", "上门保洁", "上门维修", "上门安装",
                "家庭洗护", "鲜花绿植", "搬家拉货", "上门回收");
        dict("weekday", "周一", "周二", "周三", "周四", "周五", "周六", "周日");
        dict("bank", "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行");
        areaTree = map("id", "0", "name", "中国", "children", list(
                area("44", "广东省", "4401", "广州市", "4403", "深圳市", "4404", "珠海市"),
                area("33", "浙江省", "3301", "杭州市", "3302", "宁波市"),
                area("51", "四川省", "5101", "成都市", "5107", "绵阳市", "5111", "乐山市")));

        Merchant m = new Merchant();
        m.id = newId();
        m.mobile = "13800138000";
        m.password = "123456";
        m.name = "青禾上门推拿馆";
        m.desc = "专业上门推拿、足疗服务，技师均经实名与资质审核。";
        m.logo = image("seed-logo.png", 0x2E8B57);
        m.phone = "020-88886666";
        m.startTime = "09:00";
        m.endTime = "21:00";
        m.weekdays.addAll(Arrays.asList("1", "2", "3", "4", "5"));
        m.inAdvance = 2;
        m.valid = new BigDecimal("500");
        m.invalid = new BigDecimal("120");
        m.technicians.add(map("id", newId(), "nickname", "小林", "introduction", "从业五年，擅长肩颈推拿。",
                "albumList", list(image("seed-album1.png", 0x4682B4)), "areaName", "广州市",
                "healthCard", image("seed-health.png", 0xDAA520), "healthCardStatus", 2,
                "workingCard", image("seed-working.png", 0xCD5C5C), "workingCardStatus", 1));
        m.technicians.add(map("id", newId(), "nickname", "小周", "introduction", "新入职技师，主做足疗。",
                "albumList", list(), "areaName", "深圳市",
                "healthCard", "", "healthCardStatus", 0, "workingCard", "", "workingCardStatus", 0));
        m.projects.add(map("id", newId(), "name", "全身推拿", "photo", image("seed-project1.png", 0x8FBC8F),
                "category", "上门按摩", "desc", "舒缓肩颈腰背，缓解疲劳。", "price", 198, "length", 60,
                "show", true, "partList", list("2", "3", "4")));
        m.projects.add(map("id", newId(), "name", "足底按摩", "photo", image("seed-project2.png", 0xBC8F8F),
                "category", "上门按摩", "desc", "足底反射区按摩，促进循环。", "price", 128, "length", 45,
                "show", false, "partList", list("6")));
        // 8 orders: 6 completed (75%), 5 rated of which 4 with 5 stars (80%), 4 by repeat customers (50%)
        order(m, "全身推拿", "张女士", DONE, 5);
        order(m, "足底按摩", "张女士", DONE, 5);
        order(m, "全身推拿", "李先生", DONE, 4);
        order(m, "全身推拿", "王女士", DONE, 5);
        order(m, "足底按摩", "李先生", DONE, 5);
        order(m, "全身推拿", "赵先生", DONE, 0);
        order(m, "足底按摩", "陈女士", "待服务", 0);
        order(m, "全身推拿", "刘先生", "已取消", 0);
        merchants.put(m.id, m);
    }

    static void dict(String type, String... labels) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            items.add(map("label", labels[i], "value", String.valueOf(i + 1)));
        }
        dicts.put(type, items);
    }

    static Map<String, Object> area(String id, String name, String... cityIdsAndNames) {
        List<Object> cities = new ArrayList<>();
        for (int i = 0; i < cityIdsAndNames.length; i += 2) {
            cities.add(map("id", cityIdsAndNames[i], "name", cityIdsAndNames[i + 1]));
        }
        return map("id", id, "name", name, "children", cities);
    }

    static void order(Merchant m, String projectName, String customer, String status, int star) {
        m.orders.add(map("id", newId(), "projectName", projectName, "customer", customer, "status", status,
                "star", star));
    }

    /** A solid-colour PNG kept among the uploads, so seeded paths load like uploaded ones. */
    static String image(String name, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            img.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        files.put(name, out.toByteArray());
        return "upload/" + name;
    }

    // ---------------------------------------------------------------- dispatch

    static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String method = ex.getRequestMethod();
        if ("GET".equals(method)) {
            if (path.startsWith("upload/") && files.containsKey(path.substring(7))) {
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, files.get(path.substring(7)));
            } else if (path.startsWith("h5/") && page(path.substring(3)) != null) {
                send(ex, 200, "text/html;charset=utf-8", page(path.substring(3)).getBytes(StandardCharsets.UTF_8));
            } else if ("version/latest".equals(path)) {
                String versionName = "1.0." + versionCode;
                sendJson(ex, 200, "成功", map("versionCode", versionCode, "versionName", versionName,
                        "content", "版本 " + versionName + "：修复已知问题，优化使用体验。",
                        "url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/upload/merchant-" + versionName + ".apk"));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", "页面不存在".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        if (!"POST".equals(method)) {
            send(ex, 405, "text/plain;charset=utf-8", new byte[0]);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        try {
            Merchant me = null;
            if (!"merchant/login".equals(path)) {
                me = tokens.get(ex.getRequestHeaders().getFirst("token"));
                if (me == null) {
                    throw new Refuse(401, "登录已失效，请重新登录");
                }
            }
            Object data;
            if ("file/upload".equals(path)) {
                data = upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            } else {
                data = call(path, form(new String(body, StandardCharsets.UTF_8)), me);
            }
            sendJson(ex, 200, "成功", data);
        } catch (Refuse r) {
            sendJson(ex, r.code, r.getMessage(), null);
        } catch (IllegalArgumentException | NullPointerException e) {
            sendJson(ex, 400, "参数错误", null);
        }
    }

    static Object call(String path, Map<String, String> p, Merchant me) {
        Merchant m;
        Map<String, Object> item;
        switch (path) {
            case "merchant/login":
                for (Merchant each : merchants.values()) {
                    if (each.mobile.equals(p.get("mobile"))) {
                        if (!each.password.equals(p.get("password"))) {
                            throw refuse("密码错误");
                        }
                        String token = UUID.randomUUID().toString().replace("-", "");
                        tokens.put(token, each);
                        return map("token", token, "merchantId", each.id, "mobile", each.mobile);
                    }
                }
                throw refuse("该手机号未注册");
            case "merchant/details":
                m = merchant(p);
                int success = 0;
                for (Map<String, Object> o : m.orders) {
                    if (DONE.equals(o.get("status"))) {
                        success++;
                    }
                }
                return map("id", m.id, "name", m.name, "desc", m.desc, "logo", m.logo, "phone", m.phone,
                        "startTime", m.startTime, "endTime", m.endTime, "inAdvance", m.inAdvance,
                        "weekdayList", labels("weekday", m.weekdays), "orderAllAmount", m.orders.size(),
                        "orderSuccessAmount", success, "mechanicList", m.technicians);
            case "merchant/save":
                m = merchant(p);
                int inAdvance = Integer.parseInt(p.get("inAdvance").trim());
                m.name = p.get("name");
                m.desc = p.get("desc");
                m.inAdvance = inAdvance;
                m.phone = p.get("phone");
                if (!isEmpty(p.get("logo"))) {
                    m.logo = p.get("logo");
                }
                return null;
            case "merchant/openTime":
                m = merchant(p);
                List<String> days = split(p.get("weekdayList"));
                labels("weekday", days); // refuses an unknown value
                m.startTime = p.get("startTime");
                m.endTime = p.get("endTime");
                m.weekdays = days;
                return null;
            case "order/statis":
                m = merchant(p);
                int rated = 0, five = 0, repeat = 0;
                Map<Object, Integer> perCustomer = new HashMap<>();
                for (Map<String, Object> o : m.orders) {
                    Integer n = perCustomer.get(o.get("customer"));
                    perCustomer.put(o.get("customer"), n == null ? 1 : n + 1);
                }
                for (Map<String, Object> o : m.orders) {
                    int star = (Integer) o.get("star");
                    rated += star > 0 ? 1 : 0;
                    five += star == 5 ? 1 : 0;
                    repeat += perCustomer.get(o.get("customer")) > 1 ? 1 : 0;
                }
                return map("starRate", percent(five, rated), "repurchaseRate", percent(repeat, m.orders.size()));
            case "order/list":
                List<Object> orders = new ArrayList<>();
                for (Map<String, Object> o : merchant(p).orders) {
                    orders.add(map("id", o.get("id"), "projectName", o.get("projectName"),
                            "customer", o.get("customer"), "status", o.get("status")));
                }
                return orders;
            case "dict/list":
                List<Map<String, Object>> dict = dicts.get(p.get("type"));
                return dict == null ? list() : dict;
            case "project/list":
                List<Object> projects = new ArrayList<>();
                for (Map<String, Object> project : merchant(p).projects) {
                    Map<String, Object> copy = new LinkedHashMap<>(project);
                    copy.put("partList", labels("body_part", (List<String>) project.get("partList")));
                    projects.add(copy);
                }
                return projects;
            case "project/save":
                m = merchant(p);
                List<String> parts = split(p.get("partList"));
                labels("body_part", parts);
                item = map("id", p.get("id"), "name", p.get("name"), "photo", p.get("photo"),
                        "category", p.get("category"), "desc", p.get("desc"),
                        "price", Integer.parseInt(p.get("price").trim()), "length", Integer.parseInt(p.get("length").trim()),
                        "show", isTrue(p.get("show")), "partList", parts);
                if (isEmpty(p.get("id"))) {
                    item.put("id", newId());
                    m.projects.add(item);
                } else {
                    find(m.projects, p.get("id"), "项目不存在").putAll(item);
                }
                return null;
            case "technician/list":
                return merchant(p).technicians;
            case "technician/detail":
                return find(me.technicians, p.get("id"), "技师不存在");
            case "technician/update":
                item = find(me.technicians, p.get("id"), "技师不存在");
                String areaName = p.containsKey("areaId") ? cityName(p.get("areaId")) : null;
                for (String key : new String[]{"nickname", "introduction", "healthCard", "workingCard"}) {
                    if (p.containsKey(key)) {
                        item.put(key, p.get(key));
                    }
                }
                if (p.containsKey("albumList")) {
                    item.put("albumList", split(p.get("albumList")));
                }
                if (areaName != null) {
                    item.put("areaName", areaName);
                }
                if (p.containsKey("healthCard")) {
                    item.put("healthCardStatus", 1);
                }
                if (p.containsKey("workingCard")) {
                    item.put("workingCardStatus", 1);
                }
                return null;
            case "area/tree":
                return areaTree;
            case "pay/info":
                return map("valid", me.valid, "invalid", me.invalid);
            case "pay/withdraw":
                BigDecimal money;
                try {
                    money = new BigDecimal(p.get("money").trim());
                } catch (RuntimeException e) {
                    throw refuse("请输入正确的提现金额");
                }
                if (money.signum() <= 0) {
                    throw refuse("请输入正确的提现金额");
                }
                if (money.compareTo(me.valid) > 0) {
                    throw refuse("提现金额超过可提现余额");
                }
                if (accountOfType(me, Integer.parseInt(p.get("type").trim())) == null) {
                    throw refuse("请先设置该类型的提现账户");
                }
                me.valid = me.valid.subtract(money);
                return null;
            case "account/list":
                return me.accounts;
            case "captcha/get":
                String captchaToken = UUID.randomUUID().toString().replace("-", "");
                int x = random.nextInt(101);
                captchas.put(captchaToken, x);
                return map("token", captchaToken, "x", x);
            case "captcha/check":
                Integer gap = captchas.remove(p.get("token"));
                if (gap == null) {
                    throw refuse("验证已失效，请重新验证");
                }
                if (Math.abs(Double.parseDouble(p.get("x").trim()) - gap) > 3) {
                    throw refuse("验证失败，请重试");
                }
                String verification = UUID.randomUUID().toString().replace("-", "");
                verifications.add(verification);
                return map("captchaVerification", verification);
            case "sms/send":
                if (!verifications.remove(p.get("captchaVerification"))) {
                    throw refuse("请先完成滑块验证");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                String codeId = UUID.randomUUID().toString().replace("-", "");
                smsCodes.put(codeId, code);
                System.out.println("SMS " + p.get("mobile") + " " + code);
                System.out.flush();
                return codeId;
            case "account/save":
                String sent = smsCodes.get(p.get("codeId"));
                if (sent == null || !sent.equals(p.get("code"))) {
                    throw refuse("验证码错误");
                }
                int type = Integer.parseInt(p.get("type").trim());
                item = map("id", p.get("id"), "type", type, "name", p.get("name"), "account", p.get("account"),
                        "province", type == 2 ? p.get("province") : "", "city", type == 2 ? p.get("city") : "",
                        "bank", type == 2 ? p.get("bank") : "", "branchBank", type == 2 ? p.get("branchBank") : "");
                if (isEmpty(p.get("id"))) {
                    item.put("id", newId());
                    me.accounts.add(item);
                } else {
                    find(me.accounts, p.get("id"), "账户不存在").putAll(item);
                }
                smsCodes.remove(p.get("codeId"));
                return null;
            case "coupon/list":
                return merchant(p).coupons;
            case "coupon/save":
                m = merchant(p);
                m.coupons.add(map("id", newId(), "name", p.get("name"), "total", new BigDecimal(p.get("total").trim()),
                        "discount", new BigDecimal(p.get("discount").trim()), "nums", Integer.parseInt(p.get("nums").trim()),
                        "firstOrder", isTrue(p.get("firstOrder")), "online", isTrue(p.get("online")),
                        "date", p.get("date") == null ? "" : p.get("date")));
                return null;
            default:
                throw new Refuse(404, "接口不存在");
        }
    }

    // ---------------------------------------------------------------- helpers of the calls

    static Refuse refuse(String msg) {
        return new Refuse(400, msg);
    }

    static String newId() {
        return String.valueOf(nextId++);
    }

    static Merchant merchant(Map<String, String> p) {
        Merchant m = merchants.get(p.get("merchantId"));
        if (m == null) {
            throw refuse("商户不存在");
        }
        return m;
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String id, String missing) {
        for (Map<String, Object> item : items) {
            if (item.get("id").equals(id)) {
                return item;
            }
        }
        throw refuse(missing);
    }

    static Map<String, Object> accountOfType(Merchant m, int type) {
        for (Map<String, Object> account : m.accounts) {
            if (account.get("type").equals(type)) {
                return account;
            }
        }
        return null;
    }

    static String cityName(String id) {
        for (Object province : (List<Object>) areaTree.get("children")) {
            for (Object city : (List<Object>) ((Map<String, Object>) province).get("children")) {
                if (((Map<String, Object>) city).get("id").equals(id)) {
                    return (String) ((Map<String, Object>) city).get("name");
                }
            }
        }
        throw refuse("地区不存在");
    }

    /** The labels of the given dictionary values, in their order; an unknown value is refused. */
    static List<Object> labels(String type, List<String> values) {
        List<Object> labels = new ArrayList<>();
        for (String value : values) {
            Object label = null;
            for (Map<String, Object> item : dicts.get(type)) {
                if (item.get("value").equals(value)) {
                    label = item.get("label");
                }
            }
            if (label == null) {
                throw refuse("参数错误：" + value);
            }
            labels.add(label);
        }
        return labels;
    }

    static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(100.0 * part / whole) + "%";
    }

    static List<String> split(String joined) {
        return isEmpty(joined) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean isTrue(String s) {
        return "true".equals(s) || "1".equals(s);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    static String page(String name) {
        String[] titleAndText;
        switch (name) {
            case "merchant.html":
                titleAndText = new String[]{"商户协议", "商户入驻平台即表示同意遵守平台的服务规范：如实填写店铺信息，按设定的营业时间接单并提供服务。平台按订单结算收益，商户可在“收益提现”中申请提现。"};
                break;
            case "guarantee.html":
                titleAndText = new String[]{"保障体系", "平台对入驻技师进行实名与资质审核（健康证、从业资格证），服务全程可追溯。出现服务纠纷时，平台客服核实后协助处理，保障双方权益。"};
                break;
            case "service.html":
                titleAndText = new String[]{"用户协议", "使用本应用即表示您同意本协议。请妥善保管账号与密码，不得利用本应用从事违法活动。平台更新本协议时将在应用内公示。"};
                break;
            case "privacy.html":
                titleAndText = new String[]{"隐私政策", "我们只收集提供服务所需的信息（手机号、店铺与技师资料、上传的图片），用于登录、订单处理与提现，不会向第三方出售您的个人信息。"};
                break;
            default:
                return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + titleAndText[0] + "</title></head><body><h3>" + titleAndText[0] + "</h3><p>"
                + titleAndText[1] + "</p></body></html>";
    }

    // ---------------------------------------------------------------- HTTP and JSON

    static Object upload(String contentType, byte[] body) {
        if (contentType == null || !contentType.startsWith("multipart/form-data")) {
            throw refuse("请选择文件");
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        // ISO-8859-1 maps bytes to chars one to one, so the file's bytes survive the string search
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("\\bname=\"([^\"]*)\"");
        Pattern filePattern = Pattern.compile("filename=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            Matcher name = namePattern.matcher(head);
            if (name.find() && "file".equals(name.group(1))) {
                Matcher file = filePattern.matcher(head);
                String fileName = file.find() ? file.group(1) : "";
                String ext = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')) : "";
                String stored = UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext;
                files.put(stored, part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                return list("upload/" + stored);
            }
        }
        throw refuse("请选择文件");
    }

    static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void sendJson(HttpExchange ex, int code, String msg, Object data) throws IOException {
        StringBuilder sb = new StringBuilder();
        json(sb, map("code", code, "msg", msg, "data", data));
        send(ex, 200, "application/json;charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static void json(StringBuilder sb, Object o) {
        if (o == null) {
            sb.append("null");
        } else if (o instanceof String) {
            sb.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        } else if (o instanceof BigDecimal) {
            sb.append(((BigDecimal) o).stripTrailingZeros().toPlainString());
        } else if (o instanceof Number || o instanceof Boolean) {
            sb.append(o);
        } else if (o instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sep);
                json(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
                sep = ",";
            }
            sb.append(sep.equals("{") ? "{}" : "}");
        } else {
            String sep = "[";
            for (Object item : (List<?>) o) {
                sb.append(sep);
                json(sb, item);
                sep = ",";
            }
            sb.append(sep.equals("[") ? "[]" : "]");
        }
    }
}
