package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's server, which cannot be had: an in-memory HTTP server on 127.0.0.1 that
 * keeps users, coins, activity, products and snap-up draws, and answers every request from that
 * state. Run it with {@code new ApiServer(port).start()} (port 0 picks a free one) or its main.
 */
public class ApiServer {
    private static final String[] PRIZE_NAMES = {"金币", "活跃度", "金币", "活跃度", "活跃度", "金币", "冲刺卡"};
    private static final int[] PRIZE_COUNTS = {66, 2, 128, 5, 20, 488, 1};

    public static class User {
        public String token = UUID.randomUUID().toString();
        public String userId = UUID.randomUUID().toString().substring(0, 8);
        public String key;
        public String name;
        public String iconUrl;
        public String loginPlatform;
        public double score;
        public int active;
        public final List<Draw> draws = new ArrayList<>();
        public final Set<Integer> collects = new HashSet<>();
        /** Each exchange's request: the pid and the receiver's details. */
        public final List<Map<String, String>> exchanges = new ArrayList<>();
        public String lastSignDate;
        public int signDays;
    }

    public static class Draw {
        public String date = LocalDate.now().toString();
        public final List<Map<String, Object>> rewards = new ArrayList<>();
        public final List<Map<String, Object>> items = new ArrayList<>();
    }

    public static class Product {
        public int pid;
        public String name;
        public String img;
        public String imgs;
        public int price;
        public double amount;
        public boolean hot;
        public long createTime = System.currentTimeMillis();
    }

    public static class SnapUpItem {
        public int id;
        public String name;
        public String img;
        public long startTime;
    }

    public final Map<String, User> users = new HashMap<>();
    public final List<Product> products = new ArrayList<>();
    public final List<SnapUpItem> snapUpItems = new ArrayList<>();
    /** Exchange codes, each good once: the coins or the activity it gives. */
    public final Map<String, Integer> scoreCodes = new HashMap<>();
    public final Map<String, Integer> activeCodes = new HashMap<>();
    private static final int[] SIGN_REWARDS = {10, 20, 30, 40, 50, 60, 100};
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090).start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath().substring(1);
        User user = users.get(exchange.getRequestHeaders().getFirst("token"));
        Object reply;
        if (path.equals("app/touristLogin")) {
            reply = login("Tourist", params.get("deviceId"), "游客" + Math.abs(String.valueOf(params.get("deviceId")).hashCode() % 10000), "");
        } else if (path.equals("app/thirdLogin")) {
            reply = login(params.get("platform"), params.get("openId"), params.get("name"), params.get("iconUrl"));
        } else if (user == null && !path.equals("product/list")) {
            reply = result(0, "请先登录", null);
        } else {
            reply = answer(path, params, user);
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (reply != null) out.write(body);
        }
    }

    private Object answer(String path, Map<String, String> params, User user) {
        switch (path) {
            case "app/logoutUser":
                users.remove(user.token);
                return result(1, "ok", null);
            case "app/bindAccount": {
                String key = params.get("platform") + params.get("openId");
                if (users.values().stream().anyMatch(each -> key.equals(each.key))) return result(0, "该账号已绑定其他用户", null);
                user.key = key;
                user.loginPlatform = params.get("platform");
                user.name = params.get("name");
                user.iconUrl = params.get("iconUrl");
                return result(1, "ok", userInfo(user));
            }
            case "score/addScore": {
                double add = Double.parseDouble(params.get("score"));
                if (user.score + add < 0) return result(0, "金币不足", null);
                user.score += add;
                return result(1, "ok", map("rewardScore", add, "score", user.score));
            }
            case "active/addActive": {
                int add = Integer.parseInt(params.get("count"));
                if (user.active + add < 0) return result(0, "活跃度不足", null);
                user.active += add;
                return result(1, "ok", map("rewardActive", add, "active", user.active));
            }
            case "product/list": {
                int size = Integer.parseInt(params.get("size"));
                List<Map<String, Object>> page = new ArrayList<>();
                for (int i = (Integer.parseInt(params.get("page")) - 1) * size; i < products.size() && page.size() < size; i++) {
                    Product p = products.get(i);
                    page.add(map("pid", p.pid, "name", p.name, "img", p.img, "imgs", p.imgs, "price", p.price, "amount", p.amount,
                            "hot", p.hot, "createTime", p.createTime, "collect", user != null && user.collects.contains(p.pid)));
                }
                return result(1, "ok", page);
            }
            case "product/collect": {
                int pid = Integer.parseInt(params.get("pid"));
                if (product(pid) == null) return result(0, "没有这个商品", null);
                if (Boolean.parseBoolean(params.get("collect"))) user.collects.add(pid); else user.collects.remove(pid);
                return result(1, "ok", null);
            }
            case "exchange/code": {
                String code = params.get("code");
                if (scoreCodes.containsKey(code)) {
                    int score = scoreCodes.remove(code);
                    user.score += score;
                    return result(1, "ok", map("score", score, "active", 0, "total", user.score));
                }
                return activeCodes.containsKey(code) ? result(1, "ok", map("score", 0, "active", activeCodes.remove(code), "total", user.score))
                        : result(0, "兑换码无效", null);
            }
            case "sign/data": {
                String today = LocalDate.now().toString();
                boolean inRow = today.equals(user.lastSignDate) || LocalDate.now().minusDays(1).toString().equals(user.lastSignDate);
                return result(1, "ok", map("signDays", inRow ? user.signDays : 0, "signedToday", today.equals(user.lastSignDate), "rewards", SIGN_REWARDS));
            }
            case "sign/sign": {
                String today = LocalDate.now().toString();
                if (today.equals(user.lastSignDate)) return result(0, "今天已经签到过了", null);
                user.signDays = LocalDate.now().minusDays(1).toString().equals(user.lastSignDate) ? user.signDays + 1 : 1;
                user.lastSignDate = today;
                int reward = SIGN_REWARDS[(user.signDays - 1) % 7];
                user.score += reward;
                return result(1, "ok", map("rewardScore", reward, "score", user.score));
            }
            case "snapUpNew/getNewDetails":
                return map("code", 1, "data", snapUpItems);
            case "snapUpNew/takeDrawNew":
                return takeDraw(user, Integer.parseInt(params.get("id")));
            case "snapUpNew/getLastDrawRecord":
                return user.draws.isEmpty() ? result(0, "还没有抽奖记录", null)
                        : result(1, "ok", map("list", user.draws.get(user.draws.size() - 1).items));
            case "snapUpNew/getDrawRecord": {
                List<Map<String, Object>> rewards = new ArrayList<>();
                int times = 0;
                for (Draw draw : user.draws) {
                    if (draw.date.equals(params.get("date"))) {
                        times++;
                        rewards.addAll(draw.rewards);
                    }
                }
                return result(1, "ok", map("date", params.get("date"), "drawTimes", times, "rewards", rewards));
            }
            case "snapUpNew/getLastSevenDayRecord": {
                Map<String, Boolean> days = new LinkedHashMap<>();
                for (int i = 6; i >= 0; i--) {
                    String day = LocalDate.now().minusDays(i).toString();
                    days.put(day, user.draws.stream().anyMatch(draw -> draw.date.equals(day)));
                }
                return result(1, "ok", days);
            }
            case "user_exchange/canTowerByPid":
            case "user_exchange/exchange": {
                Product product = product(Integer.parseInt(params.get("pid")));
                if (product == null || user.score < product.amount) return result(0, "金币不足", null);
                if (path.endsWith("canTowerByPid")) return result(1, "ok", null);
                user.score -= product.amount;
                user.exchanges.add(params);
                return result(1, "ok", map("score", user.score));
            }
        }
        return null;
    }

    /** One prize of types 1 to 7 and one puzzle patch of the item (type 8 in the record, with the item's image). */
    private Object takeDraw(User user, int id) {
        SnapUpItem item = snapUpItems.stream().filter(each -> each.id == id).findFirst().orElse(null);
        if (item == null) return map("code", 0, "data", null);
        Draw draw = new Draw();
        int type = 1 + random.nextInt(7);
        draw.items.add(map("type", type, "productImg", ""));
        draw.rewards.add(map("name", PRIZE_NAMES[type - 1], "count", PRIZE_COUNTS[type - 1]));
        if (PRIZE_NAMES[type - 1].equals("金币")) user.score += PRIZE_COUNTS[type - 1];
        if (PRIZE_NAMES[type - 1].equals("活跃度")) user.active += PRIZE_COUNTS[type - 1];
        draw.items.add(map("type", 8, "productImg", item.img));
        draw.rewards.add(map("name", "拼图碎片" + (1 + random.nextInt(9)), "count", 1));
        user.draws.add(draw);
        return map("code", 1, "data", draw.rewards, "score", user.score, "active", user.active);
    }

    private Object login(String platform, String key, String name, String iconUrl) {
        if (key == null) return result(0, "登录失败", null);
        User user = users.values().stream().filter(each -> (platform + key).equals(each.key)).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.key = platform + key;
            user.name = name;
            user.iconUrl = iconUrl;
            user.loginPlatform = platform;
            users.put(user.token, user);
        }
        return result(1, "ok", map("token", user.token, "score", user.score, "active", user.active, "user", userInfo(user)));
    }

    private static Map<String, Object> userInfo(User user) {
        return map("userId", user.userId, "name", user.name, "iconUrl", user.iconUrl, "loginPlatform", user.loginPlatform);
    }

    private Product product(int pid) {
        return products.stream().filter(each -> each.pid == pid).findFirst().orElse(null);
    }

    private static Map<String, Object> result(int code, String msg, Object body) {
        return map("resultCode", code, "resultMsg", msg, "resultBody", body);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }
}
