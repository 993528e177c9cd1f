// Stand-in for the app's API server (POST /client/*), its SMS sign-in service, and what its staff,
// couriers and billing do (the /admin/* actions). State lives in memory, seeded from seed.json.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class Shop {
    static final int PAGE = 10;
    static final long PAY_WINDOW = 15 * 60 * 1000L;

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
        Fail(String msg) { this(40000, msg); }
    }

    static class User { long id; String name = "", sex = "", birthday = "", phone, portrait = ""; double balance; }
    static class Goods implements Cloneable {
        int id, price, categoryId, surNum, num, watchNum;
        String name, brand = "", pics, size = "", height = "", weight = "", equipment = "", remark = "", isIndex = "0";
        long createdAt, updatedAt;
        Goods line(int n) {
            try { Goods g = (Goods) clone(); g.num = n; return g; } catch (CloneNotSupportedException e) { throw new IllegalStateException(e); }
        }
    }
    static class Cart { int id, num; Goods goods; transient long userId; }
    static class Order {
        int id, status, paidStatus, payPrice, paidPrice; long userId, createdAt, updatedAt, paidAt, expressAt; Long receivedAt;
        String expressCode, expressName, remark; List<Goods> goodsList = new ArrayList<Goods>();
        transient long addressId; transient int frozen; transient boolean feePaid;
    }
    static class ApplyLog { int id, applyId, userId, fromStatus, toStatus, price; long createdAt, updatedAt; }
    static class Apply {
        int id, num = 1, status, onlinePrice, dealPrice, isDelete;
        String applyNo, brand, equipment, size, height, weight, pics, remark, fromExpressCode, fromExpressName, toExpressCode, toExpressName;
        long createdAt, updatedAt, fromExpressAt, toExpressAt; List<ApplyLog> applyLogs = new ArrayList<ApplyLog>();
        transient int kindId; transient long userId;
    }
    static class Address { long id, userId; String name, phone, province, city, district, address; int isDefault, isDelete; }
    static class BalanceLog { int type, fee; String type_name; long time; transient long userId; }
    static class Recharge { int id, userId, type, status, paidPrice, gainedPrice, award; long createdAt, paidAt, updatedAt; }
    static class Watch { int id, goodsId, price; String name, pics; long time; transient long userId; }
    static class Express { int id, is_delete; String name, code; }
    static class Step { String station, time; }
    static class Trace { int status = 1; List<Step> traceList = new ArrayList<Step>(); }

    String msg = "";
    private int seq = 1;
    private final Random random = new Random();
    private final Map<String, User> byPhone = new HashMap<String, User>(), byToken = new HashMap<String, User>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<Integer, Integer> kindParent = new HashMap<Integer, Integer>();
    private final List<Goods> goods = new ArrayList<Goods>();
    private final List<Cart> carts = new ArrayList<Cart>();
    private final List<Order> orders = new ArrayList<Order>();
    private final List<Apply> applies = new ArrayList<Apply>();
    private final List<Address> addresses = new ArrayList<Address>();
    private final List<BalanceLog> balanceLogs = new ArrayList<BalanceLog>();
    private final List<Recharge> recharges = new ArrayList<Recharge>();
    private final List<Watch> watches = new ArrayList<Watch>();
    private final List<Express> express = new ArrayList<Express>();
    private final Map<String, Trace> traces = new HashMap<String, Trace>();

    /** seed: the parsed seed.json; picBase: where this server serves its pictures ("http://host:port/pic/"). */
    Shop(JsonObject seed, String picBase) {
        for (JsonElement e : seed.getAsJsonArray("kinds")) {
            kindParent.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("parentId").getAsInt());
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            Goods g = Main.GSON.fromJson(e, Goods.class);
            StringBuilder pics = new StringBuilder();
            for (String colour : g.pics.split(",")) {
                pics.append(pics.length() == 0 ? "" : ",").append(picBase).append(colour.trim()).append(".png");
            }
            g.pics = pics.toString();
            g.id = seq++;
            g.createdAt = g.updatedAt = now - g.id * 3600000L;
            goods.add(g);
        }
        for (JsonElement e : seed.getAsJsonArray("express")) {
            Express x = Main.GSON.fromJson(e, Express.class);
            x.id = seq++;
            express.add(x);
        }
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonElement get(JsonObject b, String... keys) {
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k);
        return null;
    }

    private static String str(JsonObject b, String... keys) {
        JsonElement e = get(b, keys);
        return e == null ? "" : e.getAsString().trim();
    }

    private static long num(JsonObject b, long def, String... keys) {
        String s = str(b, keys);
        return s.isEmpty() ? def : (long) Double.parseDouble(s);
    }

    private static Map<String, Object> page(String key, List<?> all, int page) {
        int from = Math.min(all.size(), Math.max(0, page) * PAGE);
        return map(key, all.subList(from, Math.min(all.size(), from + PAGE)),
                "totalPage", (all.size() + PAGE - 1) / PAGE, "currentPage", page);
    }

    private static <T> List<T> newestFirst(List<T> list) {
        List<T> r = new ArrayList<T>(list);
        Collections.reverse(r);
        return r;
    }

    private static long now() { return System.currentTimeMillis(); }

    private static String fmt(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    /** "150-155cm", "-150cm", "190cm-", "0-50", "400-" or a single number, as {low, high}. */
    private static long[] range(String s) {
        String[] p = s.replaceAll("[^0-9\\-]", "").split("-", -1);
        long lo = p[0].isEmpty() ? Long.MIN_VALUE : Long.parseLong(p[0]);
        long hi = p.length < 2 ? lo : p[1].isEmpty() ? Long.MAX_VALUE : Long.parseLong(p[1]);
        return new long[]{lo, hi};
    }

    /** Whether a goods value (range or single number) falls in the filter range; an empty filter lets all through. */
    private static boolean fits(String filter, String value) {
        if (filter.isEmpty()) return true;
        if (value == null || value.replaceAll("[^0-9]", "").isEmpty()) return false;
        long[] f = range(filter), v = range(value);
        return v[0] == v[1] ? f[0] <= v[0] && v[0] < f[1] : f[0] < v[1] && v[0] < f[1];
    }

    private Goods goods(long id) {
        for (Goods g : goods) if (g.id == id) return g;
        throw new Fail("商品不存在");
    }

    private Express expressByCode(String code) {
        for (Express x : express) if (x.code.equals(code)) return x;
        throw new Fail("快递公司不存在");
    }

    private void log(long userId, int type, String name, int fee) {
        BalanceLog l = new BalanceLog();
        l.userId = userId; l.type = type; l.type_name = name; l.fee = fee; l.time = now();
        balanceLogs.add(l);
    }

    private User userById(long id) {
        for (User u : byPhone.values()) if (u.id == id) return u;
        throw new Fail("用户不存在");
    }

    // ---------------------------------------------------------------- client API

    Object client(String name, JsonObject b, String token) {
        User u = token == null ? null : byToken.get(token);
        expireOrders();
        switch (name) {
            case "getVerifyCode": {
                String phone = str(b, "phone");
                if (phone.isEmpty()) throw new Fail("请输入手机号");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                // The code only goes to standard output, where an SMS sign-in service would text
                // it to the phone; tests read it back through the smsCode admin action.
                System.out.println("[stand-in SMS] code for " + phone + ": " + code);
                msg = "验证码已发送";
                return map();
            }
            case "verifyLogin": {
                String phone = str(b, "phone"), code = str(b, "code");
                if (code.isEmpty() || !code.equals(codes.get(phone))) throw new Fail("验证码错误");
                codes.remove(phone);
                User user = byPhone.get(phone);
                boolean first = user == null;
                if (first) {
                    user = new User();
                    user.id = seq++;
                    user.phone = phone;
                    byPhone.put(phone, user);
                }
                String t = UUID.randomUUID().toString();
                byToken.put(t, user);
                msg = "登录成功";
                return map("token", t, "first_login", first, "user", user);
            }
            case "getGoodsList": return goodsList(b);
            case "getGoodsIntro": {
                Goods g = goods(num(b, 0, "goodsId"));
                User viewer = u;
                for (User x : byPhone.values()) if (viewer == null && x.id == num(b, -1, "userId")) viewer = x;
                if (viewer != null) {
                    for (Iterator<Watch> it = watches.iterator(); it.hasNext(); ) {
                        Watch w = it.next();
                        if (w.userId == viewer.id && w.goodsId == g.id) it.remove();
                    }
                    Watch w = new Watch();
                    w.id = seq++; w.userId = viewer.id; w.goodsId = g.id; w.name = g.name; w.price = g.price; w.pics = g.pics; w.time = now();
                    watches.add(w);
                    g.watchNum++;
                }
                return map("goods", g);
            }
            case "getIndexGoodsList": {
                List<Goods> r = new ArrayList<Goods>();
                for (Goods g : newestFirst(goods)) if ("1".equals(g.isIndex)) r.add(g);
                return map("goodsList", r, "totalPage", 1, "currentPage", 0);
            }
            case "zerobuy/goodsinfo": {
                List<Goods> r = new ArrayList<Goods>();
                for (Goods g : newestFirst(goods)) if (g.price == 0 && g.surNum > 0) r.add(g);
                return page("zeroBuyList", r, (int) num(b, 0, "page"));
            }
            case "getExpressList": return map("expressList", express);
            case "searchExpress": {
                Trace t = traces.get(str(b, "expressCode") + "/" + str(b, "expressNo"));
                return t == null ? map("status", 0) : t;
            }
        }
        if (u == null) throw new Fail(40001, "请重新登录");
        return user(name, b, u);
    }

    private Object goodsList(JsonObject b) {
        String kw = str(b, "keyword"), price = str(b, "price"), height = str(b, "height"), weight = str(b, "weight");
        long kind = num(b, -1, "categoryId");
        List<Goods> r = new ArrayList<Goods>();
        for (Goods g : goods) {
            Integer parent = kindParent.get(g.categoryId);
            if (g.surNum > 0 && (kw.isEmpty() || g.name.contains(kw) || g.brand.contains(kw))
                    && (kind <= 0 || g.categoryId == kind || parent != null && parent == kind)
                    && fits(price, String.valueOf(g.price)) && fits(height, g.height) && fits(weight, g.weight)) r.add(g);
        }
        final boolean byPrice = "price".equals(str(b, "sortField")), asc = "asc".equals(str(b, "sortOrder"));
        Collections.sort(r, new Comparator<Goods>() {
            public int compare(Goods x, Goods y) {
                int c = byPrice ? Integer.compare(x.price, y.price) : Long.compare(x.createdAt, y.createdAt);
                if (c == 0) c = Integer.compare(x.id, y.id);
                return asc ? c : -c;
            }
        });
        return page("goodsList", r, (int) num(b, 0, "page"));
    }

    private Object user(String name, JsonObject b, User u) {
        switch (name) {
            case "updateProfile": {
                String v;
                if (!(v = str(b, "name")).isEmpty()) u.name = v;
                if (!(v = str(b, "portrait")).isEmpty()) u.portrait = v;
                if (!(v = str(b, "sex")).isEmpty()) u.sex = v;
                if (!(v = str(b, "birthday")).isEmpty()) u.birthday = v;
                msg = "修改成功";
                return map("user", u);
            }
            // cart
            case "getCartList": return map("cartList", cartsOf(u));
            case "addToCart": {
                Goods g = goods(num(b, 0, "goodsId"));
                for (Cart c : carts) {
                    if (c.userId == u.id && c.goods == g) {
                        setNum(c, c.num + 1);
                        msg = "已加入购物车";
                        return map("cart", c);
                    }
                }
                if (g.surNum < 1) throw new Fail("商品已售罄");
                Cart c = new Cart();
                c.id = seq++; c.userId = u.id; c.goods = g; c.num = 1;
                carts.add(c);
                msg = "已加入购物车";
                return map("cart", c);
            }
            case "updateCartNum": {
                for (JsonElement e : new JsonParser().parse(str(b, "cartInfo")).getAsJsonArray()) {
                    setNum(cart(u, num(e.getAsJsonObject(), 0, "id")), (int) num(e.getAsJsonObject(), 1, "num"));
                }
                msg = "修改成功";
                return map("cartList", cartsOf(u));
            }
            case "deleteCart": {
                carts.remove(cart(u, num(b, 0, "cartId")));
                msg = "删除成功";
                return map("cartList", cartsOf(u));
            }
            // orders
            case "prepaidOrderNo": {
                Goods g = goods(num(b, 0, "goodsId"));
                int n = (int) num(b, 1, "num");
                if (g.surNum < n) throw new Fail("商品已售罄");
                Order o = newOrder(u, b);
                o.goodsList.add(g.line(n));
                g.surNum -= n;
                return placed(o);
            }
            case "prepaidCartOrderNo": {
                List<Cart> lines = new ArrayList<Cart>();
                for (String id : str(b, "cartIds").split(",")) if (!id.trim().isEmpty()) lines.add(cart(u, Long.parseLong(id.trim())));
                if (lines.isEmpty()) throw new Fail("请选择商品");
                for (Cart c : lines) if (c.goods.surNum < c.num) throw new Fail(c.goods.name + "库存不足");
                Order o = newOrder(u, b);
                for (Cart c : lines) {
                    o.goodsList.add(c.goods.line(c.num));
                    c.goods.surNum -= c.num;
                    carts.remove(c);
                }
                return placed(o);
            }
            case "getOrderList": {
                int type = (int) num(b, 0, "type");
                int[] status = {0, 0, 10, 20, 200};
                List<Order> r = new ArrayList<Order>();
                for (Order o : newestFirst(orders)) {
                    if (o.userId == u.id && (type <= 0 || type >= status.length || o.status == status[type])) r.add(o);
                }
                return page("orderList", r, (int) num(b, 0, "page"));
            }
            case "getOrderIntro": return map("order", order(u, b), "balance", u.balance);
            case "freezeBalance": {
                Order o = order(u, b);
                if (o.status != 0) throw new Fail("订单不能支付");
                if (o.frozen == 0 && o.payPrice > 0) {
                    if (u.balance < o.payPrice) throw new Fail("余额不足");
                    u.balance -= o.payPrice;
                    o.frozen = o.payPrice;
                }
                msg = "请支付运费";
                return map("order", o, "balance", u.balance);
            }
            case "payOrder": {
                Order o = order(u, b);
                if (o.status != 0) throw new Fail("订单不能支付");
                if (!o.feePaid) throw new Fail("运费未支付");
                if (o.frozen == 0) {
                    if (u.balance < o.payPrice) throw new Fail("余额不足");
                    u.balance -= o.payPrice;
                }
                o.frozen = 0;
                o.status = 10; o.paidStatus = 1; o.paidPrice = o.payPrice; o.paidAt = o.updatedAt = now();
                log(u.id, 1, "购买商品", o.payPrice);
                msg = "支付成功";
                return map("order", o, "balance", u.balance);
            }
            case "payOrderFailure": {
                Order o = order(u, b);
                u.balance += o.frozen;
                o.frozen = 0;
                msg = "支付已取消";
                return map("order", o, "balance", u.balance);
            }
            case "cancelOrder": {
                Order o = order(u, b);
                if (o.status != 0 && o.status != 10) throw new Fail("订单不能取消");
                if (o.status == 10) {
                    u.balance += o.paidPrice;
                    log(u.id, 3, "订单退款", o.paidPrice);
                }
                cancel(o);
                msg = "订单已取消";
                return map("order", o);
            }
            case "completeOrder": {
                Order o = order(u, b);
                if (o.status != 20) throw new Fail("订单尚未发货");
                o.status = 200;
                o.receivedAt = o.updatedAt = now();
                msg = "已确认收货";
                return map("order", o);
            }
            // balance
            case "getBalance": return map("balance", u.balance);
            case "getBalanceList": {
                List<BalanceLog> r = new ArrayList<BalanceLog>();
                for (BalanceLog l : newestFirst(balanceLogs)) if (l.userId == u.id) r.add(l);
                return map("balance", u.balance, "balanceList", r);
            }
            case "prepaidRechargeNo": {
                int amount = (int) num(b, 0, "amount");
                if (amount < 1) throw new Fail("请输入充值金额");
                Recharge r = new Recharge();
                r.id = seq++; r.userId = (int) u.id; r.paidPrice = r.gainedPrice = amount; r.createdAt = r.updatedAt = now();
                recharges.add(r);
                return map("recharge", r);
            }
            // addresses
            case "getAddressList": { // no addresses: no data, which the app answers with "您还没有添加地址哦~"
                List<Address> r = addressesOf(u);
                return r.isEmpty() ? null : map("addressList", r);
            }
            case "addAddress": {
                Address a = new Address();
                a.id = seq++; a.userId = u.id;
                fill(a, b);
                JsonElement d = get(b, "isDefault");
                boolean def = addressesOf(u).isEmpty() || d != null
                        && (d.getAsJsonPrimitive().isBoolean() ? d.getAsBoolean() : "1".equals(d.getAsString()));
                addresses.add(a);
                if (def) makeDefault(u, a);
                msg = "添加成功";
                return map("address", a);
            }
            case "updateAddress": {
                Address a = address(u, b);
                fill(a, b);
                msg = "修改成功";
                return map("address", a);
            }
            case "deleteAddress": {
                Address a = address(u, b);
                addresses.remove(a);
                List<Address> rest = addressesOf(u);
                if (a.isDefault == 1 && !rest.isEmpty()) makeDefault(u, rest.get(0));
                msg = "删除成功";
                return map("address", a);
            }
            case "defaultAddress": {
                Address a = address(u, b);
                makeDefault(u, a);
                msg = "设置成功";
                return map("address", a);
            }
            // watch history
            case "getWatchList": {
                List<Watch> r = new ArrayList<Watch>();
                for (Watch w : newestFirst(watches)) if (w.userId == u.id) r.add(w);
                return page("watchList", r, (int) num(b, 0, "page"));
            }
            // applies
            case "submitApply": {
                Apply a = new Apply();
                a.id = seq++; a.userId = u.id;
                a.brand = str(b, "brand"); a.equipment = str(b, "equipment"); a.size = str(b, "size");
                a.height = str(b, "height"); a.weight = str(b, "weight"); a.pics = str(b, "pics"); a.remark = str(b, "remark");
                a.kindId = (int) num(b, 0, "kindId");
                if (a.pics.isEmpty()) throw new Fail("请上传图片");
                a.createdAt = now();
                a.applyNo = new SimpleDateFormat("yyyyMMdd").format(new Date(a.createdAt)) + String.format("%06d", a.id);
                applies.add(a);
                move(a, 20, 0);
                msg = "提交成功";
                return map("apply", a);
            }
            case "getApplyList": {
                int type = (int) num(b, 0, "type");
                List<Integer> want = type == 1 ? Arrays.asList(0, 20) : type == 2 ? Arrays.asList(30, 40, 50, 60) : type == 3 ? Arrays.asList(10)
                        : type == -1 ? Arrays.asList(-10, 110, 120, 130) : type == 4 ? Arrays.asList(200) : null;
                List<Apply> r = new ArrayList<Apply>();
                for (Apply a : newestFirst(applies)) {
                    if (a.userId == u.id && a.isDelete == 0 && (want == null || want.contains(a.status))) r.add(a);
                }
                return page("applyList", r, (int) num(b, 0, "page"));
            }
            case "getApplyInfo": return map("applyInfo", apply(u, b));
            case "submitApplyById": return map("apply", move(apply(u, b), 20, 0, 0));
            case "deleteApply": {
                Apply a = move(apply(u, b), -10, 0, 10);
                a.isDelete = 1;
                return map("apply", a);
            }
            case "cancelApply": {
                Apply a = apply(u, b);
                return map("apply", a.status >= 40 ? move(a, 110, 0, 40, 50) : move(a, -10, 0, 0, 20, 30));
            }
            case "inputFromExpress": {
                Apply a = apply(u, b);
                String code = str(b, "expressCode"), no = str(b, "expressNo");
                expressByCode(code);
                if (no.isEmpty()) throw new Fail("请填写快递单号");
                move(a, 40, a.onlinePrice, 30);
                a.fromExpressCode = no; a.fromExpressName = code; a.fromExpressAt = now();
                trace(code, no);
                return map("apply", a);
            }
            case "agreeValuation": {
                Apply a = move(apply(u, b), 200, 0, 60);
                a.applyLogs.get(0).price = a.dealPrice;
                u.balance += a.dealPrice;
                log(u.id, 3, "发布收益", a.dealPrice);
                Goods g = new Goods();
                g.id = seq++; g.name = a.brand; g.brand = a.brand; g.pics = a.pics; g.price = a.dealPrice; g.categoryId = a.kindId;
                g.size = a.size; g.height = a.height; g.weight = a.weight; g.equipment = a.equipment; g.remark = a.remark;
                g.surNum = 1; g.createdAt = g.updatedAt = now();
                goods.add(g);
                return map("apply", a);
            }
            case "disagreeValuation": {
                Apply a = apply(u, b);
                return map("apply", move(a, 110, 0, 60));
            }
            case "receiveToExpress": return map("apply", move(apply(u, b), 130, 0, 120));
        }
        throw new Fail(40400, "未知接口");
    }

    private List<Cart> cartsOf(User u) {
        List<Cart> r = new ArrayList<Cart>();
        for (Cart c : newestFirst(carts)) if (c.userId == u.id) r.add(c);
        return r;
    }

    private Cart cart(User u, long id) {
        for (Cart c : carts) if (c.userId == u.id && c.id == id) return c;
        throw new Fail("购物车中没有此商品");
    }

    private static void setNum(Cart c, int n) {
        if (n > c.goods.surNum) throw new Fail("商品数量只有" + c.goods.surNum + "件哦");
        c.num = Math.max(1, n);
    }

    private Order newOrder(User u, JsonObject b) {
        Order o = new Order();
        o.addressId = address(u, b).id;
        o.id = seq++; o.userId = u.id; o.remark = str(b, "remark"); o.createdAt = o.updatedAt = now();
        return o;
    }

    private Object placed(Order o) {
        for (Goods g : o.goodsList) o.payPrice += g.price * g.num;
        orders.add(o);
        msg = "下单成功";
        return map("orderId", o.id, "order", o);
    }

    private Order order(User u, JsonObject b) {
        long id = num(b, 0, "orderId");
        for (Order o : orders) if (o.id == id && (u == null || o.userId == u.id)) return o;
        throw new Fail("订单不存在");
    }

    private void cancel(Order o) {
        if (o.frozen > 0) userById(o.userId).balance += o.frozen;
        o.frozen = 0;
        for (Goods line : o.goodsList) goods(line.id).surNum += line.num;
        o.status = -10;
        o.updatedAt = now();
    }

    /** Unpaid orders are payable for 15 minutes after they are placed. */
    private void expireOrders() {
        for (Order o : orders) if (o.status == 0 && now() - o.createdAt > PAY_WINDOW) cancel(o);
    }

    private List<Address> addressesOf(User u) {
        List<Address> r = new ArrayList<Address>();
        for (Address a : addresses) if (a.userId == u.id) r.add(a);
        return r;
    }

    private Address address(User u, JsonObject b) {
        long id = num(b, 0, "addressId");
        for (Address a : addresses) if (a.id == id && a.userId == u.id) return a;
        throw new Fail("请选择收货地址");
    }

    private static void fill(Address a, JsonObject b) {
        String v;
        if (!(v = str(b, "name")).isEmpty()) a.name = v;
        if (!(v = str(b, "phone")).isEmpty()) a.phone = v;
        if (!(v = str(b, "province")).isEmpty()) a.province = v;
        if (!(v = str(b, "city")).isEmpty()) a.city = v;
        if (!(v = str(b, "district")).isEmpty()) a.district = v;
        if (!(v = str(b, "address")).isEmpty()) a.address = v;
    }

    private void makeDefault(User u, Address def) {
        for (Address a : addressesOf(u)) a.isDefault = a == def ? 1 : 0;
    }

    private Apply apply(User u, JsonObject b) {
        long id = num(b, 0, "applyId");
        for (Apply a : applies) if (a.id == id && a.isDelete == 0 && (u == null || a.userId == u.id)) return a;
        throw new Fail("发布不存在");
    }

    /** Moves an apply to status `to` if it is at one of `from` (none given: any), logging the step (newest first). */
    private Apply move(Apply a, int to, int price, int... from) {
        boolean ok = from.length == 0;
        for (int f : from) ok |= a.status == f;
        if (!ok) throw new Fail("当前状态不能进行此操作");
        ApplyLog l = new ApplyLog();
        l.id = seq++; l.applyId = a.id; l.userId = (int) a.userId; l.fromStatus = a.status; l.toStatus = to; l.price = price;
        l.createdAt = l.updatedAt = a.updatedAt = now();
        a.applyLogs.add(0, l);
        a.status = to;
        msg = "操作成功";
        return a;
    }

    private Trace trace(String code, String no) {
        Trace t = traces.get(code + "/" + no);
        if (t == null) traces.put(code + "/" + no, t = new Trace());
        return t;
    }

    // ---------------------------------------------------------------- staff, couriers, billing

    /** The apply or order named by applyId/orderId, or else the newest one of the user with "phone". */
    private Apply applyFor(JsonObject b) {
        if (get(b, "applyId") != null) return apply(null, b);
        for (Apply a : newestFirst(applies)) if (a.userId == byPhone(b).id) return a;
        throw new Fail("发布不存在");
    }

    private Order orderFor(JsonObject b) {
        if (get(b, "orderId") != null) return order(null, b);
        for (Order o : newestFirst(orders)) if (o.userId == byPhone(b).id) return o;
        throw new Fail("订单不存在");
    }

    private User byPhone(JsonObject b) {
        User u = byPhone.get(str(b, "phone"));
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    Object admin(String action, JsonObject b) {
        expireOrders();
        switch (action) {
            case "smsCode": {
                String code = codes.get(str(b, "phone"));
                if (code == null) throw new Fail("没有验证码");
                return map("code", code);
            }
            case "valueApply": {
                Apply a = applyFor(b);
                int price = (int) num(b, -1, "price");
                if (price < 0) throw new Fail("请给出估价");
                move(a, 30, price, 20);
                a.onlinePrice = a.dealPrice = price;
                return map("apply", a);
            }
            case "rejectApply": return map("apply", move(applyFor(b), 10, 0, 20));
            case "saveApply": return map("apply", move(applyFor(b), 0, 0, 20));
            case "receiveApply": return map("apply", move(applyFor(b), 50, 0, 40));
            case "finalPrice": {
                Apply a = applyFor(b);
                int price = (int) num(b, -1, "price");
                if (price < 0) throw new Fail("请给出估价");
                move(a, 60, price, 50);
                a.dealPrice = price;
                return map("apply", a);
            }
            case "sendBack": {
                Apply a = applyFor(b);
                String code = str(b, "expressCode"), no = str(b, "expressNo");
                expressByCode(code);
                move(a, 120, 0, 110);
                a.toExpressCode = no; a.toExpressName = code; a.toExpressAt = now();
                trace(code, no);
                return map("apply", a);
            }
            case "shipOrder": {
                Order o = orderFor(b);
                String code = str(b, "expressCode"), no = str(b, "expressNo");
                expressByCode(code);
                if (o.status != 10) throw new Fail("订单不能发货");
                o.status = 20; o.expressCode = no; o.expressName = code; o.expressAt = o.updatedAt = now();
                trace(code, no);
                return map("order", o);
            }
            case "addTrace": {
                Trace t = trace(str(b, "expressCode"), str(b, "expressNo"));
                Step s = new Step();
                s.station = str(b, "station");
                s.time = fmt(now());
                t.traceList.add(0, s);
                t.status = "true".equals(str(b, "signed")) ? 3 : 2;
                return t;
            }
            case "payFee": {
                Order o = orderFor(b);
                o.feePaid = true;
                return map("order", o);
            }
            case "payRecharge": {
                Recharge r = null;
                for (Recharge x : newestFirst(recharges)) {
                    if (get(b, "rechargeId") != null ? x.id == num(b, 0, "rechargeId") : x.status == 0 && x.userId == byPhone(b).id) { r = x; break; }
                }
                if (r == null) throw new Fail("充值单不存在");
                if (r.status == 0) {
                    r.status = 1;
                    r.paidAt = r.updatedAt = now();
                    userById(r.userId).balance += r.gainedPrice;
                    log(r.userId, 0, "充值", r.gainedPrice);
                }
                return map("recharge", r);
            }
        }
        throw new Fail(40400, "未知操作");
    }
}
