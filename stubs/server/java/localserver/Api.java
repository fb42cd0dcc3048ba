/* Stand-in for the app's backend, which can't be had: the answers to /api/do.aspx?type=..., each
 * computed from the request and the data this server instance holds. */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Api {
    /** Keys of a goods record that only the server reads. */
    private static final Set<String> INTERNAL = new HashSet<>(Arrays.asList("cid", "feeds", "themes", "detail_images"));
    /** The String fields of a goods answer; absent ones are sent as "". */
    private static final String[] GOODS_STRINGS = {"pict_url", "plat_type", "title", "coupon_money", "price_old",
            "price_new", "sellCount", "shop_title", "shop_icon", "tkfee", "tao_id", "tkfee_share", "score1", "score2",
            "score3", "small_images", "coupon_start_time", "coupon_end_time", "coupon_info", "tag", "tao_para",
            "mp4_url", "descimage", "discount"};
    private static final String[] ZG_STATES = {"待付款", "待发货", "待收货", "待评价", "售后"};

    private final JsonObject data;
    private final int pageSize;
    private int lastLoginUid;

    Api(JsonObject data) {
        this.data = data;
        this.pageSize = data.get("page_size").getAsInt();
    }

    static JsonObject loadData() throws IOException {
        InputStream in = Api.class.getResourceAsStream("/server-data.json");
        if (in == null) {
            throw new IOException("server-data.json is not on the classpath");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    JsonObject answer(Map<String, String> p) {
        String type = str(p, "type");
        switch (type) {
            case "Config":
                return ok(data.get("config"));
            case "CheckUpdate":
                return checkUpdate(num(p, "vcode", 0));
            case "Login":
                return login(p);
            case "Sign":
                return sign(num(p, "uid", 0));
            case "MyInfo":
                return myInfo(num(p, "uid", 0));
            case "Logoff":
                return logoff(str(p, "token"));
            case "PayBind":
                return payBind(str(p, "token"), str(p, "alipay_no"), str(p, "alipay_name"));
            case "Suggest":
                return suggest(p);
            case "FindNo":
                return findNo(str(p, "orderno").trim(), num(p, "uid", 0));
            case "TaoCat":
                return ok(data.get("categories"));
            case "TaoCatData":
                return taoCatData(num(p, "id", 0), page(p));
            case "GetClassifyData":
                return classifyData(str(p, "udata"), num(p, "id", 0), page(p));
            case "SearchGoods":
                return searchGoods(str(p, "content").trim(), str(p, "stype"), page(p));
            case "GetThemeData":
                return themeData(str(p, "theme_id"), page(p));
            case "FriendsGood":
                return friendsGood(page(p));
            case "GetPage":
                return getPage(str(p, "page_id"));
            case "GetGoods":
                return getGoods(str(p, "plat_type"), str(p, "tao_id"));
            case "GetShareData":
                return shareData(str(p, "resource_id"));
            case "GetDesc":
                return getDesc(str(p, "plat_type"), str(p, "tao_id"));
            case "ChangeUrl":
                return changeUrl(num(p, "uid", 0), str(p, "platid"), str(p, "paras"));
            case "FIndGoods":
                return findByContent(str(p, "content"));
            case "CheckFavorite":
                return favoriteIndex(num(p, "uid", 0), str(p, "stype"), str(p, "paraid")) >= 0
                        ? answer(1, "已收藏", JsonNull.INSTANCE) : answer(0, "未收藏", JsonNull.INSTANCE);
            case "AddFavorite":
                return addFavorite(num(p, "uid", 0), str(p, "stype"), str(p, "paraid"));
            case "Favorite":
                return favorite(num(p, "uid", 0), str(p, "stype"), page(p));
            case "ClientOrder":
                return clientOrder(p);
            case "MyOrder":
                return myOrder(num(p, "uid", 0), str(p, "orderno").trim());
            case "CreateWxPay":
                return createWxPay(num(p, "orderid", 0));
            case "PayDetail":
                return payDetail();
            case "MyOrderList":
                return myOrderList(num(p, "uid", 0), num(p, "status", num(p, "tk_status", 0)),
                        str(p, "orderno").trim(), page(p));
            default:
                return fail("未知的请求类型: " + type);
        }
    }

    // ---- config, pages, categories ----

    private JsonObject checkUpdate(int vcode) {
        JsonObject config = data.getAsJsonObject("config").getAsJsonObject("config");
        if (config.get("vcode").getAsInt() <= vcode) {
            return fail("已是最新版本");
        }
        JsonObject update = new JsonObject();
        update.addProperty("foce", config.get("foce").getAsInt());
        update.add("url", config.get("up_url"));
        update.add("upmsg", config.get("up_msg"));
        return answer(1, "发现新版本", update);
    }

    private JsonObject getPage(String pageId) {
        JsonElement stored = data.getAsJsonObject("pages").get(pageId);
        if (stored == null) {
            return fail("页面不存在");
        }
        JsonObject page = stored.getAsJsonObject().deepCopy();
        for (JsonElement element : page.getAsJsonArray("list_group")) {
            JsonObject block = element.getAsJsonObject();
            // A goods block names the feed it shows and how many; its goods come from the store.
            if (block.has("feed")) {
                String feed = block.remove("feed").getAsString();
                int limit = block.remove("limit").getAsInt();
                List<JsonObject> goods = goodsWhere(g -> inFeed(g, feed));
                block.add("list_goods", goodsArray(goods.subList(0, Math.min(limit, goods.size()))));
            }
        }
        return ok(page);
    }

    private JsonObject shareData(String resourceId) {
        JsonElement share = data.getAsJsonObject("shares").get(resourceId);
        if (share == null) {
            return fail("活动不存在");
        }
        JsonObject s = share.getAsJsonObject();
        return answer(s.get("plat").getAsInt(), "ok", s.get("url"));
    }

    /** The HTML pages the answers link to: /doc/KEY and /item/PLAT/TAO_ID (a goods' buy page). */
    String htmlPage(String path) {
        if (path.startsWith("/doc/")) {
            JsonElement doc = data.getAsJsonObject("docs").get(path.substring(5));
            if (doc == null) {
                return null;
            }
            return html(doc.getAsJsonObject().get("title").getAsString(),
                    "<p>" + escape(doc.getAsJsonObject().get("text").getAsString()) + "</p>");
        }
        if (path.startsWith("/item/")) {
            String[] parts = path.substring(6).split("/");
            JsonObject goods = parts.length == 2 ? findGoods(parts[0], parts[1]) : null;
            if (goods == null) {
                return null;
            }
            return html(goods.get("title").getAsString(),
                    "<img src=\"" + goods.get("pict_url").getAsString() + "\" width=\"200\">"
                            + "<p>券后价 ￥" + goods.get("price_new").getAsString()
                            + "　原价 ￥" + goods.get("price_old").getAsString() + "</p>");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- goods lists ----

    private JsonObject taoCatData(int categoryId, int page) {
        return ok(pageOf(goodsWhere(g -> num(g, "cid") == categoryId), page));
    }

    /** udata names a feed ("", "0" and "all" = every goods); id, if not 0, a top category. */
    private JsonObject classifyData(String udata, int topCategory, int page) {
        return ok(pageOf(goodsWhere(g -> inFeed(g, udata)
                && (topCategory == 0 || num(g, "cid") / 100 == topCategory)), page));
    }

    private JsonObject searchGoods(String keyword, String stype, int page) {
        String plat = stype.trim().equals("0") ? "" : stype.trim();
        String key = keyword.toLowerCase(Locale.ROOT);
        return ok(pageOf(goodsWhere(g -> (plat.isEmpty() || plat.equals(g.get("plat_type").getAsString()))
                && g.get("title").getAsString().toLowerCase(Locale.ROOT).contains(key)), page));
    }

    private JsonObject themeData(String theme, int page) {
        return ok(pageOf(goodsWhere(g -> g.has("themes") && contains(g.getAsJsonArray("themes"), theme)), page));
    }

    private JsonObject friendsGood(int page) {
        return ok(pageOf(goodsWhere(g -> !text(g, "tag").isEmpty()), page));
    }

    private JsonObject getGoods(String plat, String taoId) {
        JsonObject goods = findGoods(plat, taoId);
        return goods == null ? fail("商品不存在或已下架") : ok(goodsOut(goods));
    }

    private JsonObject getDesc(String plat, String taoId) {
        JsonObject goods = findGoods(plat, taoId);
        JsonObject desc = new JsonObject();
        desc.addProperty("image_desc", goods == null ? "" : !text(goods, "descimage").isEmpty()
                ? text(goods, "descimage") : text(goods, "detail_images"));
        desc.addProperty("image_smaill", goods == null ? "" : text(goods, "small_images"));
        return answer(goods == null ? 0 : 1, goods == null ? "商品不存在" : "ok", desc);
    }

    private JsonObject changeUrl(int uid, String plat, String taoId) {
        JsonObject goods = findGoods(plat, taoId);
        if (goods == null) {
            return fail("商品不存在或已下架");
        }
        JsonObject link = new JsonObject();
        for (String key : new String[]{"title", "price_old", "price_new", "coupon_money"}) {
            link.addProperty(key, text(goods, key));
        }
        link.addProperty("jianjie", text(goods, "shop_title"));
        link.addProperty("buy_url", "@/item/" + plat + "/" + taoId + "?uid=" + uid);
        link.addProperty("tkl", "￥" + plat + taoId + "U" + uid + "￥");
        link.addProperty("app_url", "5".equals(plat) ? "vipshop://goodsdetail?goodsId=" + taoId : "");
        return ok(link);
    }

    /** The goods whose id (as in its buy link or token) appears in the pasted text, else one whose whole title does. */
    private JsonObject findByContent(String content) {
        for (String key : new String[]{"tao_id", "title"}) {
            for (JsonObject goods : goodsWhere(g -> content.contains(text(g, key)))) {
                return answer(1, "ok", goodsOut(goods));
            }
        }
        return fail("未识别到商品");
    }

    // ---- users ----

    private JsonObject login(Map<String, String> p) {
        String openid = str(p, "openid").trim();
        if (openid.isEmpty()) {
            return fail("缺少openid");
        }
        JsonObject user = userBy("openid", openid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextId(data.getAsJsonArray("users")));
            user.addProperty("openid", openid);
            user.addProperty("point", 0);
            user.addProperty("lastsign", "");
            user.addProperty("signnum", 0);
            user.addProperty("alipay_no", "");
            user.addProperty("alipay_name", "");
            data.getAsJsonArray("users").add(user);
        }
        // LoginPresenter sends the nick URL-encoded once more than the transport does.
        String nick = str(p, "nick");
        if (nick.contains("%")) {
            try {
                nick = URLDecoder.decode(nick, "UTF-8");
            } catch (IllegalArgumentException | UnsupportedEncodingException ignored) {
                // not encoded after all
            }
        }
        if (!nick.isEmpty()) {
            user.addProperty("nick", nick);
        }
        if (!str(p, "headurl").isEmpty()) {
            user.addProperty("headimg", str(p, "headurl"));
        }
        user.addProperty("sex", num(p, "sex", 0));
        lastLoginUid = num(user, "id");
        boolean canSign = !today().equals(text(user, "lastsign"));
        return ok(userOut(user, canSign ? "今日签到可得" + pointSign() + "积分" : "今天已签到"));
    }

    private JsonObject sign(int uid) {
        JsonObject user = userBy("id", String.valueOf(uid));
        if (user == null) {
            return fail("请先登录");
        }
        String last = text(user, "lastsign");
        if (today().equals(last)) {
            return answer(0, "今天已签到", userOut(user, "今天已签到，明天再来吧"));
        }
        int days = daysAgo(1).equals(last) ? num(user, "signnum") + 1 : 1;
        user.addProperty("signnum", days);
        user.addProperty("lastsign", today());
        user.addProperty("point", num(user, "point") + pointSign());
        return ok(userOut(user, "签到成功 +" + pointSign() + "积分，已连续签到" + days + "天"));
    }

    private JsonObject myInfo(int uid) {
        double settled = 0;
        double pending = 0;
        for (JsonElement element : data.getAsJsonArray("orders_tk")) {
            JsonObject order = element.getAsJsonObject();
            if (num(order, "uid") != uid) {
                continue;
            }
            int status = num(order, "tk_status");
            if (status == 3) {
                settled += Double.parseDouble(text(order, "total_commission_fee"));
            } else if (status == 12 || status == 14) {
                pending += Double.parseDouble(text(order, "pub_share_pre_fee"));
            }
        }
        double withdrawn = 0;
        for (JsonObject w : withdrawalsOf(uid)) {
            withdrawn += Double.parseDouble(text(w, "fee"));
        }
        JsonObject info = new JsonObject();
        info.addProperty("total", money(settled));
        info.addProperty("pre_fee", money(pending));
        info.addProperty("balance", money(settled - withdrawn));
        return ok(info);
    }

    /** Deletes the account found by openid and its records (SettingActivity's 注销账号). */
    private JsonObject logoff(String token) {
        JsonObject user = token.isEmpty() ? null : userBy("openid", token);
        if (user == null) {
            return fail("用户不存在");
        }
        data.getAsJsonArray("users").remove(user);
        int uid = num(user, "id");
        for (String records : new String[]{"orders_tk", "orders_zg", "favorites", "withdrawals", "feedback"}) {
            JsonArray list = data.getAsJsonArray(records);
            for (int i = list.size() - 1; i >= 0; i--) {
                if (num(list.get(i).getAsJsonObject(), "uid") == uid) {
                    list.remove(i);
                }
            }
        }
        return answer(1, "注销成功", JsonNull.INSTANCE);
    }

    /** Success is code 1; a failure is code -1 with its reason in msg, and no data. */
    private JsonObject payBind(String token, String alipayNo, String alipayName) {
        JsonObject user = token.isEmpty() ? null : userBy("openid", token);
        if (user == null) {
            return answer(-1, "请先登录", JsonNull.INSTANCE);
        }
        if (alipayNo.trim().isEmpty() || alipayName.trim().isEmpty()) {
            return answer(-1, "请填写完整", JsonNull.INSTANCE);
        }
        user.addProperty("alipay_no", alipayNo.trim());
        user.addProperty("alipay_name", alipayName.trim());
        return answer(1, "绑定成功", JsonNull.INSTANCE);
    }

    private JsonObject suggest(Map<String, String> p) {
        String content = str(p, "content").trim();
        if (content.isEmpty()) {
            return answer(-1, "内容不能为空", JsonNull.INSTANCE);
        }
        if (userBy("id", str(p, "uid")) == null) {
            return answer(-1, "请先登录", JsonNull.INSTANCE);
        }
        JsonObject item = new JsonObject();
        item.addProperty("uid", num(p, "uid", 0));
        item.addProperty("content", content);
        item.addProperty("wxno", str(p, "wxno"));
        item.addProperty("addtime", now());
        data.getAsJsonArray("feedback").add(item);
        return answer(1, "提交成功", JsonNull.INSTANCE);
    }

    private JsonObject userOut(JsonObject user, String signmsg) {
        JsonObject out = new JsonObject();
        out.addProperty("id", num(user, "id"));
        out.addProperty("nick", text(user, "nick"));
        out.addProperty("headimg", text(user, "headimg"));
        out.addProperty("point", num(user, "point"));
        out.addProperty("lastsign", text(user, "lastsign"));
        out.addProperty("signnum", num(user, "signnum"));
        out.addProperty("cansign", today().equals(text(user, "lastsign")) ? 0 : 1);
        out.addProperty("signmsg", signmsg);
        out.addProperty("alipay_no", text(user, "alipay_no"));
        out.addProperty("alipay_name", text(user, "alipay_name"));
        return out;
    }

    private int pointSign() {
        return data.getAsJsonObject("config").getAsJsonObject("config").get("pointsign").getAsInt();
    }

    // ---- favourites ----

    private JsonObject addFavorite(int uid, String stype, String paraid) {
        if (uid <= 0) {
            return fail("请先登录");
        }
        int index = favoriteIndex(uid, stype, paraid);
        if (index >= 0) {
            data.getAsJsonArray("favorites").remove(index);
            return answer(0, "已取消收藏", JsonNull.INSTANCE);
        }
        JsonObject favorite = new JsonObject();
        favorite.addProperty("uid", uid);
        favorite.addProperty("stype", stype);
        favorite.addProperty("paraid", paraid);
        data.getAsJsonArray("favorites").add(favorite);
        return answer(1, "收藏成功", JsonNull.INSTANCE);
    }

    private int favoriteIndex(int uid, String stype, String paraid) {
        JsonArray favorites = data.getAsJsonArray("favorites");
        for (int i = 0; i < favorites.size(); i++) {
            JsonObject f = favorites.get(i).getAsJsonObject();
            if (num(f, "uid") == uid && text(f, "stype").equals(stype) && text(f, "paraid").equals(paraid)) {
                return i;
            }
        }
        return -1;
    }

    /** One page of the user's favourites on one platform, newest first. */
    private JsonObject favorite(int uid, String stype, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("favorites")) {
            JsonObject f = element.getAsJsonObject();
            JsonObject goods = findGoods(text(f, "stype"), text(f, "paraid"));
            if (num(f, "uid") == uid && text(f, "stype").equals(stype) && goods != null) {
                list.add(goods);
            }
        }
        Collections.reverse(list);
        return ok(listData(pageOf(list, page), page * pageSize < list.size()));
    }

    // ---- orders and withdrawals ----

    /** orderno is the time in ms (13 digits) followed by the uid. */
    private JsonObject clientOrder(Map<String, String> p) {
        String orderno = str(p, "orderno");
        int uid = orderno.length() > 13 ? parse(orderno.substring(13), 0) : 0;
        if (userBy("id", String.valueOf(uid)) == null) {
            return fail("请先登录");
        }
        if (findGoods("6", str(p, "taoid")) == null) {
            return fail("商品不存在或已下架");
        }
        if (str(p, "username").trim().isEmpty() || str(p, "phone").trim().isEmpty()
                || str(p, "address").trim().isEmpty()) {
            return fail("请填写收货信息");
        }
        int num = num(p, "num", 0);
        if (num < 1) {
            return fail("购买数量有误");
        }
        JsonArray orders = data.getAsJsonArray("orders_zg");
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId(orders));
        order.addProperty("uid", uid);
        order.addProperty("state", ZG_STATES[0]);
        order.addProperty("sperson", str(p, "username"));
        order.addProperty("phone", str(p, "phone"));
        order.addProperty("address", str(p, "address"));
        order.addProperty("simage", str(p, "image"));
        order.addProperty("stitle", str(p, "title"));
        order.addProperty("sprice", str(p, "price"));
        order.addProperty("snum", String.valueOf(num));
        order.addProperty("addtime", now());
        order.addProperty("paytime", "");
        order.addProperty("orderno", orderno);
        orders.add(order);
        // The app hands this to WeChat; the order stays unpaid until LocalServer.notifyPaid.
        return answer(1, "下单成功", payEntry(orderno));
    }

    private JsonObject myOrder(int uid, String orderno) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("orders_zg")) {
            JsonObject order = element.getAsJsonObject();
            if (num(order, "uid") == uid && text(order, "orderno").contains(orderno)) {
                list.add(order);
            }
        }
        Collections.reverse(list);
        return ok(listData(withoutUid(list), false));
    }

    private JsonObject createWxPay(int orderId) {
        for (JsonElement element : data.getAsJsonArray("orders_zg")) {
            JsonObject order = element.getAsJsonObject();
            if (num(order, "id") == orderId) {
                if (!ZG_STATES[0].equals(text(order, "state"))) {
                    return fail("订单已支付");
                }
                return answer(1, "ok", payEntry(text(order, "orderno")));
            }
        }
        return fail("订单不存在");
    }

    /** WeChat Pay's payment notice: an unpaid order is paid now. */
    void notifyPaid(String orderno) {
        for (JsonElement element : data.getAsJsonArray("orders_zg")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "orderno").equals(orderno) && ZG_STATES[0].equals(text(order, "state"))) {
                order.addProperty("state", ZG_STATES[1]);
                order.addProperty("paytime", now());
            }
        }
    }

    /** A WeChat app-pay order (the keys of pay.WeChatOrderEntry) for the app to hand to WeChat. */
    private static JsonObject payEntry(String orderno) {
        JsonObject entry = new JsonObject();
        entry.addProperty("appid", "YOUR_WECHAT_APP_ID");
        entry.addProperty("partnerid", "local");
        // A real WeChat app-pay order carries a prepayid issued by WeChat Pay, a random noncestr
        // and a sign computed over its fields. Here prepayid is only "wx" plus the order number,
        // noncestr is the hex of that number's hash (so it is the same on every call for one
        // order), and partnerid and sign are fixed strings.
        entry.addProperty("prepayid", "wx" + orderno);
        entry.addProperty("package", "Sign=WXPay");
        entry.addProperty("noncestr", Long.toHexString(orderno.hashCode()));
        entry.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        entry.addProperty("sign", "local");
        return entry;
    }

    /** PayDetail sends no uid: the records of the last user who logged in, or all of them. */
    private JsonObject payDetail() {
        List<JsonObject> records = withdrawalsOf(lastLoginUid);
        Collections.reverse(records);
        return ok(listData(withoutUid(records), false));
    }

    private List<JsonObject> withdrawalsOf(int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("withdrawals")) {
            if (uid == 0 || num(element.getAsJsonObject(), "uid") == uid) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    /** Commission orders (MyOrderFragment): status 0 = all, else tk_status; paged. */
    private JsonObject myOrderList(int uid, int status, String orderno, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("orders_tk")) {
            JsonObject order = element.getAsJsonObject();
            if (uid > 0 && num(order, "uid") == uid && (status == 0 || num(order, "tk_status") == status)
                    && text(order, "trade_id").contains(orderno)) {
                list.add(order);
            }
        }
        Collections.reverse(list);
        return ok(listData(withoutUid(slice(list, page)), page * pageSize < list.size()));
    }

    private JsonObject findNo(String orderno, int uid) {
        if (uid <= 0) {
            return fail("请先登录");
        }
        if (orderno.isEmpty()) {
            return fail("请输入订单号");
        }
        for (JsonElement element : data.getAsJsonArray("orders_tk")) {
            JsonObject order = element.getAsJsonObject();
            if (text(order, "trade_id").equals(orderno)) {
                int owner = num(order, "uid");
                if (owner == uid) {
                    return fail("该订单已在您的账户中");
                }
                if (owner != 0) {
                    return fail("该订单已被其他用户绑定");
                }
                order.addProperty("uid", uid);
                return answer(1, "找回成功", JsonNull.INSTANCE);
            }
        }
        return fail("订单不存在");
    }

    // ---- helpers ----

    private interface GoodsFilter {
        boolean accept(JsonObject goods);
    }

    private List<JsonObject> goodsWhere(GoodsFilter filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            if (filter.accept(element.getAsJsonObject())) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject findGoods(String plat, String taoId) {
        for (JsonObject goods : goodsWhere(g -> text(g, "plat_type").equals(plat) && text(g, "tao_id").equals(taoId))) {
            return goods;
        }
        return null;
    }

    private static boolean inFeed(JsonObject goods, String feed) {
        return feed.isEmpty() || feed.equals("0") || feed.equals("all")
                || (goods.has("feeds") && contains(goods.getAsJsonArray("feeds"), feed));
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** One page (1-based) of goods; an empty array past the end. */
    private JsonArray pageOf(List<JsonObject> goods, int page) {
        return goodsArray(slice(goods, page));
    }

    /** One page (1-based) of a list; empty past the end. */
    private List<JsonObject> slice(List<JsonObject> list, int page) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= list.size() ? Collections.<JsonObject>emptyList()
                : list.subList(from, Math.min(from + pageSize, list.size()));
    }

    private static JsonArray goodsArray(List<JsonObject> goods) {
        JsonArray array = new JsonArray();
        for (JsonObject g : goods) {
            array.add(goodsOut(g));
        }
        return array;
    }

    /** A goods record as the app reads it: every String field present, the tag URL-encoded. */
    private static JsonObject goodsOut(JsonObject goods) {
        JsonObject out = new JsonObject();
        for (String key : GOODS_STRINGS) {
            out.addProperty(key, text(goods, key));
        }
        for (Map.Entry<String, JsonElement> entry : goods.entrySet()) {
            if (!INTERNAL.contains(entry.getKey()) && !out.has(entry.getKey())) {
                out.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        if (!out.has("subicon")) {
            out.add("subicon", new JsonArray());
        }
        try {
            out.addProperty("tag", URLEncoder.encode(text(goods, "tag"), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static JsonObject listData(JsonArray list, boolean hasNext) {
        JsonObject page = new JsonObject();
        page.addProperty("HasNext", hasNext);
        page.add("DataList", list);
        return page;
    }

    /** Copies of the records without their owner's uid. */
    private static JsonArray withoutUid(List<JsonObject> records) {
        JsonArray out = new JsonArray();
        for (JsonObject record : records) {
            JsonObject copy = record.deepCopy();
            copy.remove("uid");
            out.add(copy);
        }
        return out;
    }

    private static int nextId(JsonArray records) {
        int id = 0;
        for (JsonElement record : records) {
            id = Math.max(id, num(record.getAsJsonObject(), "id"));
        }
        return id + 1;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (text(user, key).equals(value)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject ok(JsonElement data) {
        return answer(1, "ok", data);
    }

    private static JsonObject fail(String msg) {
        return answer(0, msg, JsonNull.INSTANCE);
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int num(JsonObject object, String key) {
        return parse(text(object, key), 0);
    }

    private static String str(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static int num(Map<String, String> p, String key, int fallback) {
        return parse(str(p, key), fallback);
    }

    private static int page(Map<String, String> p) {
        return Math.max(1, num(p, "page", 1));
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String today() {
        return daysAgo(0);
    }

    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
