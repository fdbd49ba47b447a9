// Endpoints of the backend stand-in with their own rules (login, user, addresses, orders, payment, live...).
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.now;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

/**
 * Dispatches each custom endpoint by the route's table name to a handler that reads and changes
 * the server's in-memory tables (users, orders, addresses, notices, rel, lives, projects and more)
 * and answers through ok or err. A name with no case here goes to each area handler in turn until
 * one returns non-null, otherwise the answer is code 501. Several handlers report success as code
 * 0 or 1 instead of 200, since their callers read those codes.
 */
final class Custom {

    /** The areas whose custom endpoints live in classes of their own. */
    private static final BackendServer.Handler[] AREAS = {
        Projects::run, Services::run, Shop::run, Local::run, School::run, Live::run, Home::run,
    };

    private Custom() {
    }

    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "sendCode": return sendCode(b, r);
            case "login": return login(b, r);
            case "wxlogin": return wxlogin(b, r);
            case "bindmobile": return bindMobile(b, r);
            case "checkMobile": return b.checkCode(r.s("mobile"), r.s("code")) ? ok("验证成功") : err(400, "验证码错误");
            case "logout": return logout(b, r);
            case "companyInfo": return companyInfo(b, r);
            case "invite": return invite(b, r);
            case "updateCompany": return updateCompany(b, r);
            case "userInfo": return ok(userInfo(b, r.user, r));
            case "otherUser": return otherUser(b, r, rt);
            case "userUpdate": return userUpdate(r);
            case "addrEdit": return addrEdit(b, r);
            case "addrSet": return addrSet(b, r);
            case "version": return version(b, r);
            case "getPrice": return getPrice(b, r);
            case "createOrder": return createOrder(b, r);
            case "orderStep": return orderStep(b, r, rt);
            case "orderDelete": return orderDelete(b, r);
            case "refundApply": return refundApply(b, r);
            case "pay": return pay(b, r);
            case "memberOrder": return memberOrder(b, r);
            case "cartCount": return cartCount(b, r);
            case "signIn": return signIn(b, r);
            case "myIntegral": return myIntegral(b, r);
            case "noticeModule": return noticeModule(b, r);
            case "readNotice": return readNotice(b, r);
            case "delNotice": return delNotice(b, r);
            case "noticeAll": return noticeAll(b, r, rt);
            case "collect": return collect(b, r, rt);
            case "collected": return collected(b, r, rt);
            case "follow": return follow(b, r);
            case "receiveCoupon": return receiveCoupon(b, r);
            case "couponList": return couponList(b, r);
            case "myCoupon": return myCoupon(b, r);
            case "liveBegin": return liveBegin(b, r);
            case "liveClose": return liveClose(b, r);
            case "liveInfo": return liveInfo(b, r);
            case "liveUsers": return liveUsers(b, r);
            case "liveUserInfo": return liveUserInfo(b, r);
            case "liveManage": return liveManage(b, r, rt);
            case "liveManageList": return liveManageList(b, r, rt);
            case "demandStep": return demandStep(b, r, rt);
            case "follows": return follows(b, r, rt);
            case "courseOrder": return courseOrder(b, r);
            case "myComments": return myComments(b, r);
            case "courseInfo": return courseInfo(b, r);
            case "hotShare": return hotShare(b, r);
            case "postAdd": return postAdd(b, r);
            case "postComment": return postComment(b, r);
            case "postDel": return postDel(b, r);
            case "drawList": return drawList(b, r);
            case "toolOrder": return toolOrder(b, r);
            case "askReply": return askReply(b, r);
            case "serviceOrderCreate": return serviceOrderCreate(b, r);
            case "jobApply": return jobApply(b, r);
            case "spInfo": return spInfo(b, r);
            case "shopSpread": return shopSpread(b);
            case "templates": return templates(b, r);
            case "templateBuy": return templateBuy(b, r);
            case "fundList": return fundList(b, r);
            case "fundAdd": return fundAdd(b, r);
            case "projectList": return projectList(b, r);
            case "projectSpeed": return projectSpeed(b, r);
            case "projectTop": return projectFlag(b, r, "project_top", r.i("status") == 99, "置顶成功", "已取消置顶");
            case "projectTag": return projectFlag(b, r, "project_fold", "2".equals(r.s("tag")), "已收起项目", "已移至常用");
            case "projectClose": return projectClose(b, r);
            case "projectLeave": return projectLeave(b, r);
            case "receivers": return receivers(b, r);
            case "workAdd": return workAdd(b, r);
            case "works": return works(b, r);
            case "tasks": return tasks(b, r);
            case "taskAdd": return taskAdd(b, r);
            case "taskDetail": return taskDetail(b, r);
            case "taskFinish": return taskFinish(b, r);
            case "taskComment": return taskComment(b, r);
            case "receiverAdd": return receiverAdd(b, r);
            case "receiverDel": return receiverDel(b, r);
            default:
                for (BackendServer.Handler area : AREAS) {
                    JSONObject answer = area.handle(b, r, rt);
                    if (answer != null) {
                        return answer;
                    }
                }
                return err(501, "接口未实现");
        }
    }

    // ---- login ----

    private static JSONObject sendCode(BackendServer b, BackendServer.Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) {
            return err(400, "请输入正确的手机号");
        }
        if (r.path.equals("login/get-code") && !signed(r)) {
            return err(400, "签名错误");
        }
        b.newCode(m);
        // the older sms endpoint (mobile binding) answers success as code 1, as its caller reads it
        return r.path.equals("sms") ? err(1, "验证码已发送") : ok("验证码已发送");
    }

    private static JSONObject login(BackendServer b, BackendServer.Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) {
            return err(400, "请输入正确的手机号");
        }
        if (!signed(r)) {
            return err(400, "签名错误");
        }
        if (!b.checkCode(m, r.s("code"))) {
            return err(400, "验证码错误或已过期");
        }
        JSONObject u = b.find("users", "mobile", m);
        if (u == null) {
            u = newUser(b, m);
        }
        return ok(session(b, u));
    }

    /**
     * The sign-in requests carry sign = upper(md5(sha1(k1=v1&k2=v2...))) over their keys and the shared key "key",
     * sorted by name (the app's key is the placeholder its code names).
     */
    private static boolean signed(BackendServer.Req r) {
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>();
        for (String k : r.body.keySet()) {
            if (!k.equals("sign")) {
                sorted.put(k, r.s(k));
            }
        }
        sorted.put("key", "YOUR_SIGN_KEY");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return hex("MD5", hex("SHA-1", text.toString())).toUpperCase().equals(r.s("sign"));
    }

    private static String hex(String algorithm, String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : java.security.MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject wxlogin(BackendServer b, BackendServer.Req r) {
        if (r.s("code").isEmpty()) {
            return err(400, "微信授权失败");
        }
        // The openid is made directly from the code the app sends, with no call to WeChat; with
        // WeChat's own login, a code is exchanged at WeChat's service for the openid, and each
        // code can be used only once.
        String openid = "wx_" + r.s("code");
        JSONObject u = b.find("users", "wx_openid", openid);
        if (u == null) {
            u = newUser(b, "");
            u.put("wx_openid", openid);
        }
        return ok(session(b, u));
    }

    private static JSONObject newUser(BackendServer b, String mobile) {
        JSONObject u = (JSONObject) b.objects.getJSONObject("newUser").clone();
        int id = b.nextId("users");
        u.put("id", id);
        u.put("uid", id);
        u.put("huid", String.valueOf(id));
        u.put("mobile", mobile);
        u.put("nick_name", mobile.isEmpty() ? "用户" + id : "用户" + mobile.substring(7));
        u.put("name", u.get("nick_name"));
        u.put("created_at", now());
        b.table("users").add(u);
        return u;
    }

    private static JSONObject session(BackendServer b, JSONObject u) {
        String token = b.newToken();
        b.tokens.put(token, str(u.get("uid")));
        JSONObject o = new JSONObject(true);
        o.put("uid", str(u.get("uid")));
        o.put("token", token);
        o.put("mobile", u.getString("mobile"));
        return o;
    }

    private static JSONObject bindMobile(BackendServer b, BackendServer.Req r) {
        String m = r.s("mobile");
        if (!signed(r)) {
            return err(400, "签名错误");
        }
        if (!b.checkCode(m, r.s("code"))) {
            return err(400, "验证码错误或已过期");
        }
        JSONObject other = b.find("users", "mobile", m);
        if (other != null && other != r.user) {
            return err(400, "该手机号已绑定其他账号");
        }
        r.user.put("mobile", m);
        return err(1, "绑定成功");
    }

    private static JSONObject logout(BackendServer b, BackendServer.Req r) {
        b.tokens.values().removeIf(v -> v.equals(r.uid()));
        return ok("已退出登录");
    }

    // ---- user ----

    static JSONObject userInfo(BackendServer b, JSONObject u, BackendServer.Req r) {
        JSONObject o = Ops.decorate(b, r, "users", u);
        String uid = str(u.get("uid"));
        int[] st = new int[7];
        for (JSONObject x : rows(b.table("orders"))) {
            if (uid.equals(x.getString("uid"))) {
                st[x.getIntValue("status_code")]++;
            }
        }
        o.put("wait_pay_num", st[1]);
        o.put("wait_shipping_num", st[2]);
        o.put("wait_delivery_num", st[3]);
        o.put("wait_appraise_num", st[4]);
        int refunds = 0;
        for (JSONObject x : rows(b.table("refunds"))) {
            refunds += uid.equals(x.getString("uid")) ? 1 : 0;
        }
        o.put("wait_refund_num", refunds);
        int unread = 0;
        for (JSONObject x : rows(b.table("notices"))) {
            unread += uid.equals(x.getString("uid")) && x.getIntValue("is_read") == 0 ? 1 : 0;
        }
        o.put("has_unread_msg", unread > 0 ? 1 : 0);
        int follow = 0;
        int fans = 0;
        int collect = 0;
        int coupons = 0;
        for (JSONObject x : rows(b.table("rel"))) {
            String k = x.getString("kind");
            follow += k.equals("follow") && uid.equals(x.getString("uid")) ? 1 : 0;
            fans += k.equals("follow") && uid.equals(x.getString("target")) ? 1 : 0;
            collect += k.startsWith("collect:") && uid.equals(x.getString("uid")) ? 1 : 0;
            coupons += k.equals("coupon") && uid.equals(x.getString("uid")) ? 1 : 0;
        }
        o.put("follow", follow);
        o.put("follow_total", follow);
        o.put("fans", fans);
        o.put("collect_shops_total", collect);
        o.put("coupon_total", coupons);
        o.put("goods_total", String.valueOf(Live.shopGoods(b, u).size()));
        o.remove("wx_openid");
        o.put("is_sign", now().substring(0, 10).equals(u.getString("sign_date")) ? 1 : 0);
        return o;
    }

    private static JSONObject otherUser(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        String id = r.s(rt.o("k", "user_id"));
        JSONObject u = id.isEmpty() ? r.user : b.find("users", "uid", id);
        if (u == null) {
            return id.isEmpty() ? err(99, "请先登录") : err(404, "用户不存在");
        }
        JSONObject o = userInfo(b, u, r);
        if (u != r.user) {
            o.remove("mobile");
        }
        return ok(o);
    }

    private static JSONObject userUpdate(BackendServer.Req r) {
        if (r.s("avatar").isEmpty() && r.s("name").isEmpty()) {
            return err(400, "没有要修改的内容");
        }
        if (!r.s("avatar").isEmpty()) {
            r.user.put("avatar", r.s("avatar"));
        }
        if (!r.s("name").isEmpty()) {
            r.user.put("name", r.s("name"));
            r.user.put("nick_name", r.s("name"));
        }
        return ok("修改成功");
    }

    // ---- enterprise certification (these endpoints answer success as code 0) ----

    private static JSONObject companyInfo(BackendServer b, BackendServer.Req r) {
        JSONObject c = b.find("company_certs", "uid", r.uid());
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        o.put("msg", "成功");
        o.put("data", c);
        return o;
    }

    private static JSONObject invite(BackendServer b, BackendServer.Req r) {
        JSONObject u = r.s("code").isEmpty() ? null : b.find("users", "code", r.s("code"));
        if (u == null) {
            return err(400, "邀请码不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("avatar", u.get("avatar"));
        d.put("name", u.get("name"));
        d.put("invite", u.get("code"));
        JSONObject o = err(0, "成功");
        o.put("data", d);
        return o;
    }

    private static JSONObject updateCompany(BackendServer b, BackendServer.Req r) {
        for (String k : new String[]{"name", "company_name", "position"}) {
            if (r.s(k).isEmpty()) {
                return err(400, "请填写完整的认证信息");
            }
        }
        JSONObject inviter = r.s("invite").isEmpty() ? null : b.find("users", "code", r.s("invite"));
        if (!r.s("invite").isEmpty() && inviter == null) {
            return err(400, "邀请码不存在");
        }
        JSONObject c = b.find("company_certs", "uid", r.uid());
        if (c == null) {
            c = new JSONObject(true);
            c.put("id", b.nextId("company_certs"));
            c.put("uid", r.uid());
            b.table("company_certs").add(c);
        }
        for (String k : new String[]{"name", "company_name", "position", "bus_license"}) {
            c.put(k, r.s(k).isEmpty() ? c.get(k) : r.s(k));
        }
        if (inviter != null) {
            c.put("busin_user", inviter.get("name"));
        }
        c.put("status", 0);
        c.put("created_at", now());
        return err(0, "提交成功，等待审核");
    }

    // ---- addresses ----

    private static JSONObject addrEdit(BackendServer b, BackendServer.Req r) {
        for (String k : new String[]{"consignee", "mobile", "province_id", "city_id", "area_id", "address"}) {
            if (r.s(k).isEmpty() || r.s(k).equals("0")) {
                return err(400, "请填写完整的收货信息");
            }
        }
        if (!r.s("mobile").matches("1\\d{10}")) {
            return err(400, "请输入正确的手机号");
        }
        JSONObject a;
        if (r.i("id") > 0) {
            a = b.find("addresses", "id", r.s("id"));
            if (a == null || !str(a.get("uid")).equals(r.uid())) {
                return err(404, "地址不存在");
            }
        } else {
            a = new JSONObject(true);
            a.put("id", b.nextId("addresses"));
            a.put("uid", r.uid());
            b.table("addresses").add(a);
        }
        for (String k : new String[]{"consignee", "mobile", "address"}) {
            a.put(k, r.s(k));
        }
        String[] names = {"province", "city", "area"};
        JSONArray level = b.objects.getJSONArray("areas");
        for (String n : names) {
            a.put(n + "_id", r.i(n + "_id"));
            JSONObject hit = null;
            for (Object o : level == null ? new JSONArray() : level) {
                if (str(((JSONObject) o).get("id")).equals(r.s(n + "_id"))) {
                    hit = (JSONObject) o;
                }
            }
            a.put(n, hit == null ? "" : hit.getString("name"));
            level = hit == null ? null : hit.getJSONArray("list");
        }
        boolean first = true;
        for (JSONObject x : rows(b.table("addresses"))) {
            first &= x == a || !str(x.get("uid")).equals(r.uid());
        }
        setDefault(b, r, a, r.i("is_default") == 1 || first);
        return ok(r.i("id") > 0 ? "修改成功" : "添加成功");
    }

    private static void setDefault(BackendServer b, BackendServer.Req r, JSONObject a, boolean on) {
        if (on) {
            for (JSONObject x : rows(b.table("addresses"))) {
                if (str(x.get("uid")).equals(r.uid())) {
                    x.put("is_default", 0);
                }
            }
        }
        a.put("is_default", on ? 1 : 0);
    }

    private static JSONObject addrSet(BackendServer b, BackendServer.Req r) {
        JSONObject a = b.find("addresses", "id", r.s("id"));
        if (a == null || !str(a.get("uid")).equals(r.uid())) {
            return err(404, "地址不存在");
        }
        setDefault(b, r, a, true);
        return err(200, "已设为默认地址");
    }

    private static JSONObject version(BackendServer b, BackendServer.Req r) {
        JSONObject v = b.objects.getJSONObject("version");
        return ok(v.getJSONObject(r.s("os").equals("2") ? "ios" : "android"));
    }

    // ---- goods orders ----

    private static JSONObject goods(BackendServer b, BackendServer.Req r) {
        return b.find("goods", "id", r.s("goods_id"));
    }

    static JSONObject sku(JSONObject g, String skuId) {
        JSONArray skus = g.getJSONArray("sku");
        if (skus == null || skus.isEmpty()) {
            return null;
        }
        for (Object o : skus) {
            if (str(((JSONObject) o).get("id")).equals(skuId)) {
                return (JSONObject) o;
            }
        }
        return skuId.isEmpty() || skuId.equals("0") ? skus.getJSONObject(0) : null;
    }

    static JSONObject address(BackendServer b, BackendServer.Req r) {
        for (JSONObject x : rows(b.table("addresses"))) {
            if (str(x.get("uid")).equals(r.uid()) && (str(x.get("id")).equals(r.s("address_id"))
                    || (r.i("address_id") == 0 && x.getIntValue("is_default") == 1))) {
                return x;
            }
        }
        return null;
    }

    private static JSONObject getPrice(BackendServer b, BackendServer.Req r) {
        JSONObject g = goods(b, r);
        if (g == null) {
            return err(404, "商品不存在或已下架");
        }
        JSONObject s = sku(g, r.s("sku_id"));
        if (g.containsKey("sku") && s == null) {
            return err(400, "请选择商品规格");
        }
        int n = Math.max(1, r.i("number"));
        double price = Shop.unitPrice(g, s);
        double freight = Double.parseDouble("0" + str(g.get("freight")));
        JSONObject d = Shop.discounts(r, g, s, n);
        JSONObject o = new JSONObject(true);
        o.put("address", address(b, r));
        JSONObject good = Ops.decorate(b, r, "goods", g);
        good.put("cost_price", Ops.money(price));
        o.put("good", good);
        o.put("sku", s);
        o.put("buy_number", n);
        o.put("company", g.get("company"));
        o.put("goods_freight", Ops.money(freight));
        o.put("vip_discount", d.get("vip_discount"));
        o.put("amount", Ops.money(price * n - d.getDoubleValue("off")));
        o.put("total_amount", Ops.money(price * n + freight));
        o.put("integral", d.get("integral"));
        return ok(o);
    }

    private static JSONObject createOrder(BackendServer b, BackendServer.Req r) {
        JSONObject g = goods(b, r);
        if (g == null) {
            return err(404, "商品不存在或已下架");
        }
        JSONObject s = sku(g, r.s("sku_id"));
        if (g.containsKey("sku") && s == null) {
            return err(400, "请选择商品规格");
        }
        JSONObject a = address(b, r);
        if (a == null && g.getIntValue("type") != 2) {
            return err(400, "请选择收货地址");
        }
        int n = Math.max(1, r.i("number"));
        JSONObject d = Shop.discounts(r, g, s, n);
        if (d.getJSONObject("integral").getIntValue("use") == 1) {
            return err(400, "积分不足");
        }
        int stock = s != null ? s.getIntValue("stock") : g.getIntValue("stock");
        if (stock < n) {
            return err(400, "库存不足");
        }
        if (s != null) {
            s.put("stock", String.valueOf(stock - n));
        }
        double price = Shop.unitPrice(g, s);
        double freight = Double.parseDouble("0" + str(g.get("freight")));
        int spent = Shop.spendPoints(b, r, d);
        JSONObject o = Ops.newOrder(b, r, "goods", price * n + freight - d.getDoubleValue("off"), g.getString("name"));
        o.put("discounts", Ops.money(d.getDoubleValue("off")));
        o.put("integral", spent);
        JSONArray items = new JSONArray();
        items.add(Shop.orderItem(g, s, n, price));
        Shop.fill(o, items, a, r);
        o.put("freight", Ops.money(freight));
        o.put("pay_method", r.i("pay_method"));
        return orderAnswer(o);
    }

    static JSONObject orderAnswer(JSONObject o) {
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.get("id"));
        d.put("order_sn", o.get("order_sn"));
        d.put("amount", o.get("amount"));
        return ok(d);
    }

    private static JSONObject myOrder(BackendServer b, BackendServer.Req r, String key) {
        JSONObject o = b.find("orders", "id", r.s(key));
        return o != null && str(o.get("uid")).equals(r.uid()) ? o : null;
    }

    /** Order state change: opts from = allowed status codes, to = new status, msg = answer. */
    private static JSONObject orderStep(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject o = myOrder(b, r, "order_id");
        if (o == null) {
            return err(404, "订单不存在");
        }
        if (!("," + rt.o("from", "") + ",").contains("," + o.getIntValue("status_code") + ",")) {
            return err(400, "当前订单状态不能进行此操作");
        }
        if (rt.opt.containsKey("notice")) {
            if (o.getIntValue("notice_shipping") == 1) {
                return err(400, "已经提醒过商家了");
            }
            o.put("notice_shipping", 1);
        }
        if (rt.opt.containsKey("comment")) {
            if (r.s("content").isEmpty()) {
                return err(400, "请填写评价内容");
            }
            for (Object x : o.getJSONArray("goods_list")) {
                JSONObject c = new JSONObject(true);
                c.put("id", b.nextId("comments"));
                c.put("kind", "goods");
                c.put("target_id", ((JSONObject) x).get("goods_id"));
                c.put("order_id", o.get("id"));
                c.put("uid", r.uid());
                c.put("content", r.s("content"));
                c.put("service_star", r.i("service_star"));
                c.put("goods_name", ((JSONObject) x).get("goods_name"));
                c.put("cover", ((JSONObject) x).get("cover"));
                c.put("goods_id", ((JSONObject) x).get("goods_id"));
                c.put("created_at", now());
                c.put("userInfo", Ops.userInfo(r.user));
                b.table("comments").add(0, c);
            }
        }
        if (rt.o("to", "").equals("5") && o.getIntValue("integral") > 0) {
            addPoints(b, r, o.getIntValue("integral"), "取消订单退还");
        }
        if (rt.opt.containsKey("to")) {
            Ops.setStatus(o, Integer.parseInt(rt.opt.get("to")));
        }
        return ok(rt.o("msg", "操作成功"));
    }

    /** My reviews: type 1 the goods of my orders awaiting a review, otherwise the reviews I wrote. */
    private static JSONObject myComments(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : rows(b.table(r.i("type") == 1 ? "orders" : "comments"))) {
            if (!str(o.get("uid")).equals(r.uid())) {
                continue;
            }
            if (r.i("type") != 1 && "goods".equals(o.getString("kind"))) {
                l.add(o);
            } else if (r.i("type") == 1 && o.getIntValue("status_code") == 4 && o.containsKey("goods_list")) {
                for (Object x : o.getJSONArray("goods_list")) {
                    JSONObject c = (JSONObject) ((JSONObject) x).clone();
                    c.put("order_id", o.get("id"));
                    c.put("order_sn", o.get("order_sn"));
                    c.put("service_star", 0);
                    for (String k : new String[]{"pay_amount", "discounts", "module_type"}) {
                        c.put(k, o.get(k));
                    }
                    l.add(c);
                }
            }
        }
        return ok(Ops.page(r, l));
    }

    private static JSONObject orderDelete(BackendServer b, BackendServer.Req r) {
        JSONObject o = myOrder(b, r, "id");
        if (o == null) {
            return err(404, "订单不存在");
        }
        if (o.getIntValue("status_code") != 5 && o.getIntValue("status_code") != 6) {
            return err(400, "只能删除已完成或已关闭的订单");
        }
        b.table("orders").remove(o);
        return ok("删除成功");
    }

    private static JSONObject refundApply(BackendServer b, BackendServer.Req r) {
        JSONObject o = myOrder(b, r, "order_id");
        if (o == null) {
            return err(404, "订单不存在");
        }
        int st = o.getIntValue("status_code");
        if (st == 1 || st == 5 || o.getIntValue("refund_id") > 0) {
            return err(400, "该订单不能申请售后");
        }
        if (r.s("cause").isEmpty()) {
            return err(400, "请选择退款原因");
        }
        JSONObject f = new JSONObject(true);
        f.put("id", b.nextId("refunds"));
        f.put("uid", r.uid());
        f.put("order_id", o.get("id"));
        f.put("refund_order_sn", "T" + o.get("order_sn"));
        f.put("user_id", r.uid());
        f.put("module_order_id", o.get("id"));
        f.put("module_order_sn", o.get("order_sn"));
        f.put("module_company_id", o.get("module_company_id"));
        f.put("module_type", o.get("module_type"));
        f.put("cause", r.s("cause"));
        f.put("remark", r.s("remark"));
        Object imgs = r.body.get("imgs");
        JSONArray imgList = imgs instanceof JSONArray ? (JSONArray) imgs : r.s("imgs").isEmpty() ? new JSONArray()
                : JSONArray.parseArray(JSONArray.toJSONString(r.s("imgs").split(",")));
        f.put("imgs", String.join(",", imgList.toJavaList(String.class)));
        f.put("imgs_list", imgList);
        f.put("refund_price", o.get("pay_amount"));
        f.put("status", 0);
        f.put("refund_status", 0);
        f.put("refund_content", "");
        JSONObject shop = new JSONObject(true);
        shop.put("id", o.get("module_company_id"));
        shop.put("company_name", o.get("module_company_name"));
        f.put("company", shop);
        f.put("goods", o.getJSONArray("goods_list").get(0));
        f.put("created_at", now());
        f.put("apply_date", f.get("created_at"));
        b.table("refunds").add(0, f);
        o.put("refund_id", f.get("id"));
        return ok("申请已提交");
    }

    /**
     * Payment parameters for an unpaid order (or a service order due at status 3), a service order's coupon_id taken
     * off its amount; the order stays unpaid until markPaid.
     */
    private static JSONObject pay(BackendServer b, BackendServer.Req r) {
        String id = r.s("order_id").isEmpty() ? r.s("module_order_id") : r.s("order_id");
        JSONObject t = r.i("type") == 3 ? b.find("shop_templates", "id", id) : null; // type 3: a shop template, by its id
        JSONObject o = t != null ? templateOrder(b, r, t) : b.find("orders", "id", id);
        if (o == null || !str(o.get("uid")).equals(r.uid())) {
            return err(404, "订单不存在");
        }
        if (o.getIntValue("status_code") != 1 && !BackendServer.serviceDue(o)) {
            return err(400, "订单已支付或已关闭");
        }
        double off = "service".equals(o.getString("kind"))
                ? Shop.useServiceCoupon(b, r, str(o.get("target_id")), o.getDoubleValue("pay_amount")) : 0;
        if (off < 0) {
            return err(400, "优惠券不可用");
        } else if (off > 0) {
            o.put("amount", Ops.money(o.getDoubleValue("amount") - off));
            o.put("pay_amount", o.get("amount"));
        }
        if (r.i("is_invoice") == 1) { // an invoice asked for with the payment (a service order's 支付尾款)
            o.put("is_invoice", 1);
            o.put("invoice_title", r.s("invoice_title"));
            o.put("invoice_sn", r.s("invoice_sn"));
        }
        String sn = o.getString("order_sn");
        // The WeChat Pay parameters here are fixed values with the text "unsigned" where a
        // signature goes. The order is not marked paid here. A real WeChat Pay client checks the
        // signature and the app id, so it would refuse these parameters.
        if (r.path.contains("wechat")) {
            JSONObject p = new JSONObject(true);
            p.put("appid", "stand-in");
            p.put("partnerid", "0");
            p.put("prepayid", "prepay_" + sn);
            p.put("package", "Sign=WXPay");
            p.put("noncestr", b.newToken());
            p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.put("sign", "unsigned");
            return ok(p.toJSONString());
        }
        return ok("out_trade_no=" + sn + "&total_amount=" + o.getString("amount") + "&subject=order&sign=unsigned");
    }

    private static JSONObject memberOrder(BackendServer b, BackendServer.Req r) {
        JSONObject p = b.find("member_prices", "id", r.s("service_id"));
        if (p == null) {
            return err(404, "会员套餐不存在");
        }
        JSONObject o = Ops.newOrder(b, r, "member", Double.parseDouble(p.getString("service_price")), "会员" + p.getString("service_unit"));
        o.put("module_type", 9);
        o.put("target_id", p.get("id"));
        JSONObject d = new JSONObject(true);
        d.put("pay_type", r.i("pay_type"));
        d.put("order_id", o.get("id"));
        d.put("order_sn", o.get("order_sn"));
        String sn = o.getString("order_sn");
        if (r.i("pay_type") == 1) {
            JSONObject w = new JSONObject(true);
            w.put("appid", "stand-in");
            w.put("partnerid", "0");
            w.put("prepayid", "prepay_" + sn);
            w.put("package", "Sign=WXPay");
            w.put("noncestr", b.newToken());
            w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.put("sign", "unsigned");
            d.put("pay_params", w.toJSONString());
        } else {
            d.put("pay_params", "out_trade_no=" + sn + "&total_amount=" + o.get("amount") + "&sign=unsigned");
        }
        return ok(d);
    }

    private static JSONObject cartCount(BackendServer b, BackendServer.Req r) {
        int n = 0;
        for (JSONObject x : rows(b.table("cart"))) {
            n += str(x.get("uid")).equals(r.uid()) ? x.getIntValue("num") : 0;
        }
        JSONObject d = new JSONObject();
        d.put("cartCount", n);
        return ok(d);
    }

    // ---- points ----

    private static JSONObject signIn(BackendServer b, BackendServer.Req r) {
        String today = now().substring(0, 10);
        if (today.equals(r.user.getString("sign_date"))) {
            return err(400, "今天已经签到过了");
        }
        // one point a day: the app answers a sign-in only when integral == 1 and toasts "积分 +1"
        int add = 1;
        r.user.put("sign_date", today);
        r.user.put("is_sign", 1);
        addPoints(b, r, add, "每日签到");
        JSONObject d = new JSONObject(true);
        d.put("code", 200);
        d.put("integral", add);
        d.put("msg", "签到成功");
        return ok(d);
    }

    /** Adds these points to the user's (takes them when negative) and writes the row of 积分明细 (types 1 收入, 2 支出). */
    static void addPoints(BackendServer b, BackendServer.Req r, int add, String typeVal) {
        r.user.put("points_amount", r.user.getIntValue("points_amount") + add);
        JSONObject h = new JSONObject(true);
        h.put("id", b.nextId("points"));
        h.put("uid", r.uid());
        h.put("integral", (add < 0 ? "" : "+") + add);
        h.put("typeVal", typeVal);
        h.put("types", add < 0 ? 2 : 1);
        h.put("created_at", now());
        b.table("points").add(0, h);
    }

    private static JSONObject myIntegral(BackendServer b, BackendServer.Req r) {
        JSONObject d = new JSONObject(true);
        d.put("integral", r.user.getIntValue("points_amount"));
        JSONArray tasks = new JSONArray();
        String today = now().substring(0, 10);
        for (JSONObject t : rows(b.table("tasks"))) {
            JSONObject c = (JSONObject) t.clone();
            boolean signed = t.getIntValue("id") == 1 && today.equals(r.user.getString("sign_date"));
            c.put("completion_status", signed || Ops.rel(b, r.uid(), "task:" + t.get("type"), today) != null ? 1 : 0);
            tasks.add(c);
        }
        d.put("list", tasks);
        return ok(d);
    }

    // ---- notices ----

    private static JSONObject noticeModule(BackendServer b, BackendServer.Req r) {
        Map<Integer, JSONObject> byType = new LinkedHashMap<>();
        for (JSONObject t : rows(b.table("notice_types"))) {
            JSONObject m = (JSONObject) t.clone();
            m.put("is_read", 1);
            byType.put(t.getIntValue("type"), m);
        }
        for (JSONObject n : rows(b.table("notices"))) {
            if (str(n.get("uid")).equals(r.uid())) {
                JSONObject m = byType.computeIfAbsent(n.getIntValue("type"),
                        t -> new JSONObject().fluentPut("type", t).fluentPut("is_read", 1));
                if (!m.containsKey("created_at")) {
                    m.put("content", n.get("content"));
                    m.put("created_at", n.get("created_at"));
                }
                if (n.getIntValue("is_read") == 0) {
                    m.put("is_read", 0);
                }
            }
        }
        return ok(new JSONArray(new ArrayList<Object>(byType.values())));
    }

    private static JSONObject readNotice(BackendServer b, BackendServer.Req r) {
        JSONObject n = b.find("notices", "id", r.s("id"));
        if (n == null || !str(n.get("uid")).equals(r.uid())) {
            return err(404, "消息不存在");
        }
        n.put("is_read", 1);
        int unread = 0;
        for (JSONObject x : rows(b.table("notices"))) {
            unread += str(x.get("uid")).equals(r.uid()) && x.getIntValue("is_read") == 0 ? 1 : 0;
        }
        JSONObject d = new JSONObject();
        d.put("has_unread_msg", unread > 0 ? 1 : 0);
        return ok(d);
    }

    private static JSONObject noticeAll(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        boolean del = rt.opt.containsKey("del");
        BackendServer.removeWhere(b.table("notices"), n -> del && str(n.get("uid")).equals(r.uid())
                && (r.i("type") == 0 || n.getIntValue("type") == r.i("type")));
        for (JSONObject n : rows(b.table("notices"))) {
            if (str(n.get("uid")).equals(r.uid()) && (r.i("type") == 0 || n.getIntValue("type") == r.i("type"))) {
                n.put("is_read", 1);
            }
        }
        JSONObject d = new JSONObject();
        d.put("code", 200);
        d.put("msg", del ? "已清空" : "已全部标为已读");
        // the notice endpoints' callers read success as code 0
        JSONObject o = err(0, del ? "已清空" : "已全部标为已读");
        o.put("data", d);
        return o;
    }

    private static JSONObject delNotice(BackendServer b, BackendServer.Req r) {
        JSONObject n = b.find("notices", "id", r.s("id"));
        if (n == null || !str(n.get("uid")).equals(r.uid())) {
            return err(404, "消息不存在");
        }
        b.table("notices").remove(n);
        return err(0, "删除成功");
    }

    // ---- collections, follows, coupons ----

    private static final String[][] COLLECT_KEYS = {{"mov_u_id", "users", "follow"}, {"service_id", "service_items"}, {"sp_id", "services"},
            {"shops_food_id", "shops_food"}, {"shops_id", "shops"}, {"shops_room_id", "shops_room"}, {"goods_id", "goods"}};

    private static JSONObject collect(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        boolean on = !rt.opt.containsKey("off");
        for (String[] k : COLLECT_KEYS) {
            if (r.i(k[0]) > 0) {
                if (b.find(k[1], "id", r.s(k[0])) == null) {
                    return err(404, "内容不存在或已删除");
                }
                String kind = k.length > 2 ? k[2] : "collect:" + k[1]; // mov_u_id: following the video's author
                JSONObject x = Ops.rel(b, r.uid(), kind, r.s(k[0]));
                if (on && x != null) {
                    return err(400, "已经收藏过了");
                }
                if (on) {
                    Ops.addRel(b, r.uid(), kind, r.s(k[0]));
                } else if (x != null) {
                    b.table("rel").remove(x);
                }
                return err(0, on ? "收藏成功" : "已取消收藏"); // every caller of u/collect reads code 0 as done
            }
        }
        return err(400, "缺少收藏对象");
    }

    /** The user's collected rows of table "t" (or "t<type>" by the type key); "kind<type>" names the whole relation kind. */
    private static JSONObject collected(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        String t = rt.o("t" + r.s("type"), rt.o("t", "goods"));
        String uid = r.s(rt.o("k", "")); // "k": the key naming another user, the signed-in user's own where it is not sent
        if (uid.isEmpty()) {
            uid = r.uid();
        }
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : rows(b.table("rel"))) {
            if (str(x.get("uid")).equals(uid) && x.getString("kind").equals(rt.o("kind" + r.s("type"), rt.o("p", "collect") + ":" + t))) {
                JSONObject row = b.find(t, "id", x.getString("target"));
                if (row != null) {
                    l.add(Ops.decorate(b, r, t, row));
                }
            }
        }
        return ok(Ops.page(r, l));
    }

    private static JSONObject follow(BackendServer b, BackendServer.Req r) {
        String target = r.s("user_id");
        if (b.find("users", "uid", target) == null) {
            return err(404, "用户不存在");
        }
        if (target.equals(r.uid())) {
            return err(400, "不能关注自己");
        }
        JSONObject x = Ops.rel(b, r.uid(), "follow", target);
        if (x == null) {
            Ops.addRel(b, r.uid(), "follow", target);
            return ok("关注成功");
        }
        b.table("rel").remove(x);
        return ok("已取消关注");
    }

    /** Coupon centre (code 0, as its caller reads it): status 2 once the user holds one, 3 when all are taken. */
    private static JSONObject couponList(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject row : rows(b.table("coupons"))) {
            if (r.i("type") != 0 && r.i("type") != row.getIntValue("type")) {
                continue;
            }
            JSONObject c = (JSONObject) row.clone();
            l.add(c);
            boolean mine = r.uid() != null && Ops.rel(b, r.uid(), "coupon", str(c.get("id"))) != null;
            c.put("status", mine ? 2 : c.getIntValue("receive") >= c.getIntValue("total") ? 3 : 1);
        }
        JSONObject o = err(0, "成功");
        o.put("data", Ops.page(r, l));
        return o;
    }

    private static JSONObject receiveCoupon(BackendServer b, BackendServer.Req r) {
        JSONObject c = b.find("coupons", "id", r.s("id"));
        if (c == null) {
            return err(404, "优惠券不存在");
        }
        if (Ops.rel(b, r.uid(), "coupon", r.s("id")) != null) {
            return err(400, "您已领取过该优惠券");
        }
        if (c.getIntValue("receive") >= c.getIntValue("total")) {
            return err(400, "优惠券已领完");
        }
        c.put("receive", c.getIntValue("receive") + 1);
        Ops.addRel(b, r.uid(), "coupon", r.s("id"));
        JSONObject o = err(0, "领取成功"); // both callers read code 0 as taken
        o.put("data", "领取成功");
        return o;
    }

    /** The user's coupons of a kind (type) in a state (status: 1 unused, 2 used, 3 expired), all counted, a page listed. */
    private static JSONObject myCoupon(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : rows(b.table("rel"))) {
            if (str(x.get("uid")).equals(r.uid()) && x.getString("kind").equals("coupon")) {
                JSONObject c = b.find("coupons", "id", x.getString("target"));
                if (c != null && (r.i("type") == 0 || r.i("type") == c.getIntValue("type"))
                        && (r.i("status") == 0 || r.i("status") == Shop.couponState(x, c))) {
                    JSONObject cc = (JSONObject) c.clone();
                    cc.put("status", 2); // held, as the row's adapter (DiscountPopAdapter) reads it
                    cc.put("receive", 1);
                    l.add(cc);
                }
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("count", l.size());
        d.put("list", Ops.page(r, l));
        return ok(d);
    }

    // ---- live ----

    private static JSONObject liveBegin(BackendServer b, BackendServer.Req r) {
        if (r.s("title").isEmpty()) {
            return err(400, "请填写直播标题");
        }
        for (JSONObject x : rows(b.table("lives"))) {
            if (str(x.get("uid")).equals(r.uid()) && x.getIntValue("status") == 1) {
                x.put("status", 0);
            }
        }
        JSONObject l = new JSONObject(true);
        int id = b.nextId("lives");
        l.put("id", id);
        l.put("uid", r.uid());
        l.put("user_id", Integer.parseInt(r.uid()));
        l.put("title", r.s("title"));
        l.put("cover", r.s("cover"));
        l.put("lat", r.s("lat"));
        l.put("lon", r.s("lon"));
        l.put("status", 1);
        l.put("online", 0);
        JSONObject s = new JSONObject(true);
        s.put("push_url", "rtmp://127.0.0.1/live/" + id);
        s.put("pull_rtmp_url", "rtmp://127.0.0.1/live/" + id);
        s.put("pull_hls_url", "http://127.0.0.1/live/" + id + ".m3u8");
        s.put("pull_hdl_url", "http://127.0.0.1/live/" + id + ".flv");
        l.put("live", s);
        l.put("pull_rtmp_url", s.get("pull_rtmp_url"));
        l.put("userInfo", Ops.userInfo(r.user));
        l.put("created_at", now());
        b.table("lives").add(0, l);
        r.user.put("is_live", 1);
        JSONObject d = new JSONObject(true);
        d.put("id", id);
        d.put("live", s);
        return ok(d);
    }

    private static JSONObject myLive(BackendServer b, BackendServer.Req r, String key) {
        JSONObject l = b.find("lives", "id", r.s(key));
        return l != null && str(l.get("uid")).equals(r.uid()) ? l : null;
    }

    private static JSONObject liveClose(BackendServer b, BackendServer.Req r) {
        JSONObject l = myLive(b, r, "id");
        if (l == null) {
            return err(404, "直播间不存在");
        }
        l.put("status", 0);
        r.user.put("is_live", 0);
        return ok("直播已结束");
    }

    private static JSONObject live(BackendServer b, BackendServer.Req r) {
        String id = r.s("live_id").isEmpty() ? r.s("id") : r.s("live_id");
        return b.find("lives", "id", id);
    }

    private static JSONObject liveInfo(BackendServer b, BackendServer.Req r) {
        JSONObject l = live(b, r);
        if (l == null) {
            return err(404, "直播间不存在");
        }
        if (l.getIntValue("status") != 1) {
            return err(400, "直播已结束");
        }
        if (r.uid() != null && Ops.rel(b, str(l.get("uid")), "block:" + l.get("id"), r.uid()) != null) {
            return err(403, "您已被主播拉黑");
        }
        if (r.uid() != null && !r.uid().equals(str(l.get("uid")))) {
            watch(b, r.uid(), str(l.get("id")));
        }
        JSONObject d = (JSONObject) l.clone();
        d.remove("live");
        d.put("pull_rtmp_url", l.getJSONObject("live").get("pull_rtmp_url"));
        return ok(d);
    }

    /**
     * A viewer comes into a room (the room's info is what the app asks for as he does) and so leaves the room he was in;
     * the app tells of no other leaving. Each room's online (and user_total) counts the viewers in it.
     */
    private static void watch(BackendServer b, String uid, String liveId) {
        BackendServer.removeWhere(b.table("rel"), x -> "watch".equals(x.getString("kind")) && uid.equals(x.getString("uid")));
        Ops.addRel(b, uid, "watch", liveId);
        for (JSONObject l : rows(b.table("lives"))) {
            int n = 0;
            for (JSONObject x : rows(b.table("rel"))) {
                n += "watch".equals(x.getString("kind")) && str(l.get("id")).equals(x.getString("target")) ? 1 : 0;
            }
            l.put("online", n);
            l.put("user_total", n);
        }
    }

    /** The room's viewers (its watch records), one entry each: the viewer's id and card. */
    private static JSONObject liveUsers(BackendServer b, BackendServer.Req r) {
        JSONObject l = live(b, r);
        if (l == null) {
            return err(404, "直播间不存在");
        }
        JSONArray users = new JSONArray();
        for (JSONObject x : rows(b.table("rel"))) {
            JSONObject viewer = "watch".equals(x.getString("kind")) && str(l.get("id")).equals(x.getString("target"))
                    ? b.find("users", "uid", x.getString("uid")) : null;
            if (viewer != null) {
                JSONObject u = new JSONObject(true);
                u.put("avatar", viewer.get("avatar"));
                u.put("name", viewer.get("nick_name"));
                u.put("desc", viewer.get("desc"));
                JSONObject entry = new JSONObject(true);
                entry.put("id", viewer.get("uid"));
                entry.put("user_list", u);
                users.add(entry);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("total", String.valueOf(users.size()));
        d.put("users", users);
        return ok(d);
    }

    private static JSONObject liveUserInfo(BackendServer b, BackendServer.Req r) {
        JSONObject l = live(b, r);
        JSONObject u = b.find("users", "uid", r.s("user_id"));
        if (l == null || u == null) {
            return err(404, l == null ? "直播间不存在" : "用户不存在");
        }
        JSONObject d = userInfo(b, u, r);
        d.remove("mobile");
        d.put("name", u.get("nick_name"));
        d.put("is_admin", Ops.rel(b, str(l.get("uid")), "admin:" + l.get("id"), r.s("user_id")) != null ? 1 : 0);
        d.put("is_follow", Ops.has(b, r, "follow", r.s("user_id")) ? 1 : 0);
        d.put("live_like", l.getIntValue("like_total"));
        return ok(d);
    }

    /** Room admin, muted and blocked lists: only the room's owner manages them. */
    private static JSONObject liveManage(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject l = myLive(b, r, "id");
        if (l == null) {
            return err(403, "只有主播可以管理直播间");
        }
        if (b.find("users", "uid", r.s("user_id")) == null) {
            return err(404, "用户不存在");
        }
        String kind = rt.o("kind", "admin") + ":" + l.get("id");
        JSONObject x = Ops.rel(b, r.uid(), kind, r.s("user_id"));
        if (rt.opt.containsKey("off")) {
            if (x == null) {
                return err(400, "该用户不在列表中");
            }
            b.table("rel").remove(x);
            return ok("已移除");
        }
        if (x != null) {
            return err(400, "该用户已在列表中");
        }
        Ops.addRel(b, r.uid(), kind, r.s("user_id"));
        return ok("设置成功");
    }

    private static JSONObject liveManageList(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject l = myLive(b, r, "id");
        if (l == null) {
            return err(403, "只有主播可以管理直播间");
        }
        String kind = rt.o("kind", "admin") + ":" + l.get("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows(b.table("rel"))) {
            if (str(x.get("uid")).equals(r.uid()) && kind.equals(x.getString("kind"))) {
                JSONObject u = b.find("users", "uid", x.getString("target"));
                JSONObject m = new JSONObject(true);
                m.put("id", u.get("uid"));
                m.put("avatar", u.get("avatar"));
                m.put("name", u.get("nick_name"));
                out.add(m);
            }
        }
        return ok(Ops.page(r, out));
    }

    // ---- demands ----

    /**
     * Demand state change: opts from = allowed statuses, to = new status, own = owner only, other = not the owner,
     * tell = what the owner's task notice (type 6, opening the demand: location_type 6) says the user did.
     */
    private static JSONObject demandStep(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject d = b.find("demands", "id", r.s("id"));
        if (d == null) {
            return err(404, "需求不存在");
        }
        boolean owner = str(d.get("uid")).equals(r.uid());
        if (rt.opt.containsKey("own") && !owner) {
            return err(403, "只能操作自己发布的需求");
        }
        if (rt.opt.containsKey("other") && owner) {
            return err(400, "不能承接自己发布的需求");
        }
        if (rt.opt.containsKey("right") && r.user.getIntValue("is_demand") != 1) {
            return err(403, "您暂未支付平台入驻费，无业务接单权限");
        }
        if (rt.opt.containsKey("server") && !str(d.get("server_uid")).equals(r.uid())) {
            return err(403, "只能操作自己承接的需求");
        }
        if (!("," + rt.o("from", "") + ",").contains("," + d.getIntValue("status") + ",")) {
            return err(400, "当前需求状态不能进行此操作");
        }
        if (rt.opt.containsKey("other")) {
            d.put("server_uid", r.uid());
            Ops.addRel(b, r.uid(), "apply:demands", str(d.get("id")));
        }
        if (!r.s("remarks").isEmpty()) {
            d.put("note", r.s("remarks"));
        }
        d.put("status", Integer.parseInt(rt.o("to", "0")));
        if (rt.opt.containsKey("tell")) {
            Home.notice(b, str(d.get("uid")), 6, r.user.get("nick_name") + rt.opt.get("tell") + "：" + d.getString("title"), 6, str(d.get("id")));
        }
        JSONObject o = ok(rt.o("msg", "操作成功"));
        o.put("msg", o.get("data"));
        if (rt.opt.containsKey("code")) {
            o.put("code", Integer.parseInt(rt.opt.get("code"))); // these callers read code 0 as done
        }
        return o;
    }

    /** Users the user follows, or with p=fans the users following the user. */
    private static JSONObject follows(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        boolean fans = rt.opt.containsKey("p");
        String who = r.s("user_id").isEmpty() ? r.uid() : r.s("user_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : rows(b.table("rel"))) {
            if ("follow".equals(x.getString("kind")) && who.equals(x.getString(fans ? "target" : "uid"))) {
                JSONObject u = b.find("users", "uid", x.getString(fans ? "uid" : "target"));
                if (u != null) {
                    JSONObject m = new JSONObject(true);
                    m.put("id", u.get("uid"));
                    m.put("avatar", u.get("avatar"));
                    m.put("name", u.get("nick_name"));
                    m.put("desc", u.get("desc"));
                    m.put("code", u.get("code"));
                    m.put("status", Ops.has(b, r, "follow", str(u.get("uid"))) ? 1 : 0);
                    out.add(m);
                }
            }
        }
        return ok(Ops.page(r, out));
    }

    /** A paid course's order, created unpaid. */
    private static JSONObject courseOrder(BackendServer b, BackendServer.Req r) {
        JSONObject a = b.find("articles", "id", r.s("id"));
        if (a == null) {
            return err(404, "课程不存在");
        }
        if (a.getIntValue("is_free") == 0) {
            return err(400, "免费课程无需购买");
        }
        if (Ops.decorate(b, r, "articles", a).getIntValue("pay_status") == 1) {
            return err(400, "您已购买该课程");
        }
        JSONObject o = Ops.newOrder(b, r, "course", Double.parseDouble(a.getString("price")), a.getString("title"));
        o.put("target_id", a.get("id"));
        return orderAnswer(o);
    }

    /** A course (is_free 0 = free): its details, the user's pay status and, for type 2, its chapters. */
    private static JSONObject courseInfo(BackendServer b, BackendServer.Req r) {
        JSONObject a = b.find("articles", "id", r.s("id"));
        if (a == null || !"school".equals(a.getString("kind"))) {
            return err(404, "课程不存在");
        }
        JSONObject c = Ops.decorate(b, r, "articles", a);
        boolean open = c.getIntValue("is_free") == 0 || c.getIntValue("pay_status") == 1;
        JSONArray chapters = new JSONArray();
        if (r.i("type") == 2 && Math.max(1, r.i("page")) == 1 && a.containsKey("chapters")) {
            for (Object x : a.getJSONArray("chapters")) {
                JSONObject ch = (JSONObject) ((JSONObject) x).clone();
                if (!open && ch.getIntValue("chapter_is_free") != 0) {
                    ch.put("url", "");
                }
                chapters.add(ch);
            }
        }
        c.remove("chapters");
        c.put("list", chapters);
        return ok(c);
    }

    /** The share report: counts one more share of a post. */
    private static JSONObject hotShare(BackendServer b, BackendServer.Req r) {
        JSONObject p = b.find("community", "id", r.s("id"));
        if (p == null) {
            return err(404, "内容不存在或已删除");
        }
        p.put("share_total", p.getIntValue("share_total") + 1);
        JSONObject o = ok("分享成功");
        o.put("msg", "分享成功");
        return o;
    }

    /** A new community post: media list from resource_url (a list, or one address), topic names from cate_id ("3,7"). */
    private static JSONObject postAdd(BackendServer b, BackendServer.Req r) {
        if (r.s("content").isEmpty()) {
            return err(400, "内容不能为空");
        }
        JSONObject p = new JSONObject(true);
        p.put("id", b.nextId("community"));
        p.put("uid", r.uid());
        p.put("content", r.s("content"));
        p.put("address", r.s("address"));
        p.put("cate_id", r.s("cate_id"));
        List<String> names = new ArrayList<>();
        for (String id : r.s("cate_id").split(",")) {
            JSONObject c = b.find("community_cates", "id", id);
            if (c != null) {
                names.add(c.getString("name"));
            }
        }
        p.put("cate_str", String.join(",", names));
        p.put("resource_type", r.i("resource_type") == 0 ? 1 : r.i("resource_type"));
        JSONArray urls = new JSONArray();
        Object media = r.body.get("resource_url");
        if (media instanceof JSONArray) {
            urls.addAll((JSONArray) media);
        } else if (media != null && !str(media).isEmpty()) {
            urls.add(str(media));
        }
        JSONArray resource = new JSONArray();
        for (Object u : urls) {
            JSONObject m = new JSONObject(true);
            m.put("url", u);
            m.put("thumb_img", u);
            resource.add(m);
        }
        p.put("resource_url", urls);
        p.put("resource", resource);
        p.put("like_total", 0);
        p.put("comment_total", 0);
        p.put("share_total", "0");
        p.put("is_like", 0);
        p.put("fig", 0);
        p.put("created_at", now());
        p.put("userInfo", Ops.userInfo(r.user));
        b.table("community").add(0, p);
        return ok("发布成功");
    }

    /** A comment on a post; the post's comment count follows. The caller reads code 0 as done. */
    static JSONObject postComment(BackendServer b, BackendServer.Req r) {
        JSONObject p = b.find("community", "id", r.s("community_id"));
        if (p == null) {
            return err(404, "内容不存在或已删除");
        }
        if (r.s("content").isEmpty()) {
            return err(400, "评论内容不能为空");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", b.nextId("comments"));
        c.put("kind", "community");
        c.put("target_id", p.get("id"));
        c.put("parent_id", r.i("parent_id"));
        c.put("uid", r.uid());
        c.put("content", r.s("content"));
        c.put("like_total", 0);
        c.put("created_at", now());
        c.put("userInfo", Ops.userInfo(r.user));
        b.table("comments").add(0, c);
        p.put("comment_total", p.getIntValue("comment_total") + 1);
        return err(0, "评论成功");
    }

    /** Deletes one's own post; the callers read code 0 as done. */
    private static JSONObject postDel(BackendServer b, BackendServer.Req r) {
        JSONObject p = b.find("community", "id", r.s("id"));
        if (p == null) {
            return err(404, "内容不存在或已删除");
        }
        if (!str(p.get("uid")).equals(r.uid())) {
            return err(403, "只能删除自己的帖子");
        }
        b.table("community").remove(p);
        return err(0, "删除成功");
    }

    /** Design materials of a category, payStatus 1 for those the user has paid for. */
    private static JSONObject drawList(BackendServer b, BackendServer.Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : rows(b.table("draws"))) {
            if (r.i("cate_id") == 0 || r.s("cate_id").equals(str(d.get("cate_id")))) {
                JSONObject c = (JSONObject) d.clone();
                c.put("payStatus", toolPaid(b, r, str(d.get("id"))) ? 1 : 0);
                out.add(c);
            }
        }
        return ok(Ops.page(r, out));
    }

    private static boolean toolPaid(BackendServer b, BackendServer.Req r, String id) {
        for (JSONObject o : rows(b.table("orders"))) {
            if (str(o.get("uid")).equals(r.uid()) && "tool".equals(o.getString("kind"))
                    && id.equals(str(o.get("target_id"))) && o.getIntValue("pay_status") == 1) {
                return true;
            }
        }
        return false;
    }

    /** A design material's order, created unpaid. */
    private static JSONObject toolOrder(BackendServer b, BackendServer.Req r) {
        JSONObject d = b.find("draws", "id", r.s("id"));
        if (d == null) {
            return err(404, "资料不存在");
        }
        if (toolPaid(b, r, r.s("id"))) {
            return err(400, "您已购买该资料");
        }
        JSONObject o = Ops.newOrder(b, r, "tool", Double.parseDouble(d.getString("price")), d.getString("title"));
        o.put("target_id", d.get("id"));
        return orderAnswer(o);
    }

    /** The assistant's answer: by the number of a suggested question, or by words of its text. */
    private static JSONObject askReply(BackendServer b, BackendServer.Req r) {
        List<JSONObject> asks = rows(b.table("asks"));
        String q = r.s("id");
        String answer = null;
        if (q.matches("\\d{1,4}") && Integer.parseInt(q) >= 1 && Integer.parseInt(q) <= asks.size()) {
            answer = asks.get(Integer.parseInt(q) - 1).getString("answer");
        }
        for (int i = 0; answer == null && i < asks.size(); i++) {
            if (!q.isEmpty() && asks.get(i).getString("content").contains(q)) {
                answer = asks.get(i).getString("answer");
            }
        }
        JSONArray d = new JSONArray();
        d.add(answer == null ? "抱歉，没有找到相关答案，您可以点击右上角联系人工客服" : answer);
        return ok(d);
    }

    /** A service's order (service_id, num, mobile, a coupon_id that it takes off), created unpaid. */
    private static JSONObject serviceOrderCreate(BackendServer b, BackendServer.Req r) {
        JSONObject svc = b.find("service_items", "id", r.s("service_id"));
        if (svc == null) {
            return err(404, "服务不存在或已下架");
        }
        if (r.s("mobile").isEmpty()) {
            return err(400, "请填写联系电话");
        }
        int num = Math.max(1, r.i("num"));
        double price = svc.getString("price").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(svc.getString("price")) : 0;
        double off = Shop.useServiceCoupon(b, r, str(svc.get("id")), price * num);
        if (off < 0) {
            return err(400, "优惠券不可用");
        }
        JSONObject o = Ops.newOrder(b, r, "service", price * num - off, svc.getString("title"));
        o.put("title", svc.get("title"));
        o.put("target_id", svc.get("id"));
        o.put("num", num);
        o.put("mobile", r.s("mobile"));
        o.put("remark", r.s("remark"));
        o.put("pay_type", r.i("pay_type"));
        return ok(o);
    }

    /** Applies for a job once (id, name, phone); its callers read code 0 as done. */
    private static JSONObject jobApply(BackendServer b, BackendServer.Req r) {
        JSONObject job = b.find("jobs", "id", r.s("id"));
        if (job == null) {
            return err(404, "职位不存在或已下架");
        }
        if (r.s("name").isEmpty() || r.s("phone").isEmpty()) {
            return err(400, "请填写姓名和手机号");
        }
        if (Ops.has(b, r, "apply:jobs", str(job.get("id")))) {
            return err(400, "您已申请过该职位");
        }
        JSONObject a = new JSONObject(true);
        a.put("id", b.nextId("job_applies"));
        a.put("uid", r.uid());
        a.put("job_id", job.get("id"));
        for (String k : new String[]{"name", "phone", "sex", "desc"}) {
            a.put(k, r.s(k));
        }
        for (String k : new String[]{"title", "company_name", "price", "address"}) {
            a.put(k, job.get(k));
        }
        a.put("created_at", now());
        b.table("job_applies").add(0, a);
        Ops.addRel(b, r.uid(), "apply:jobs", str(job.get("id")));
        return err(0, "申请成功");
    }

    // ---- provider application, shop templates, financing ----

    /** The user's latest application as an individual (own) and as a company (service); code 0, as its callers read it. */
    private static JSONObject spInfo(BackendServer b, BackendServer.Req r) {
        JSONObject own = new JSONObject(true);
        JSONObject service = new JSONObject(true);
        for (JSONObject a : rows(b.table("sp_applies"))) {
            if (!str(a.get("uid")).equals(r.uid())) {
                continue;
            }
            JSONObject into = a.getIntValue("type") == 1 ? own : service;
            if (into.isEmpty()) {
                for (String k : new String[]{"name", "mobile", "service_name", "card_face", "card_side", "power", "company_name", "bus_license", "other_data"}) {
                    into.put(k, a.get(k) == null ? "" : str(a.get(k)));
                }
                into.put("id", a.get("id"));
                into.put("type", a.getIntValue("type"));
            }
        }
        JSONObject share = new JSONObject(true);
        share.put("title", "申请成为服务商");
        share.put("desc", "入驻平台，获取更多客户");
        share.put("url", "http://127.0.0.1:" + b.port() + "/h5/provider");
        JSONObject data = new JSONObject(true);
        data.put("own", own);
        data.put("service", service);
        data.put("share_data", share);
        JSONObject o = ok(data);
        o.put("code", 0);
        return o;
    }

    private static JSONObject shopSpread(BackendServer b) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"banner_spread", "top_spread", "video_spread"}) {
            o.put(k, "http://127.0.0.1:" + b.port() + "/static/img/" + k + ".jpg");
        }
        return ok(o);
    }

    private static boolean templatePaid(BackendServer b, String uid, String templateId) {
        for (JSONObject o : rows(b.table("orders"))) {
            if ("template".equals(o.getString("kind")) && str(o.get("uid")).equals(uid)
                    && templateId.equals(str(o.get("target_id"))) && o.getIntValue("status_code") >= 2) {
                return true;
            }
        }
        return false;
    }

    /** Shop templates of a type (1 custom, 2 free), payStatus 1 once the user's order for it is paid. */
    private static JSONObject templates(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : rows(b.table("shop_templates"))) {
            if (r.i("type") == 0 || r.i("type") == t.getIntValue("type")) {
                JSONObject c = (JSONObject) t.clone();
                c.put("payStatus", r.uid() != null && templatePaid(b, r.uid(), str(t.get("id"))) ? 1 : 0);
                l.add(c);
            }
        }
        return ok(Ops.page(r, l));
    }

    /** Buys a template: an unpaid order and the H5 page that pays it (code 0, as its callers read it). */
    private static JSONObject templateBuy(BackendServer b, BackendServer.Req r) {
        JSONObject t = b.find("shop_templates", "id", r.s("order_id"));
        if (t == null) {
            return err(404, "模板不存在");
        }
        String id = str(t.get("id"));
        if (templatePaid(b, r.uid(), id)) {
            return err(400, "您已购买该模板");
        }
        JSONObject order = templateOrder(b, r, t);
        JSONObject data = new JSONObject(true);
        data.put("h5", "http://127.0.0.1:" + b.port() + "/h5/pay/" + order.getString("order_sn"));
        JSONObject o = ok(data);
        o.put("code", 0);
        o.put("msg", "下单成功");
        return o;
    }

    /** The user's order of this template, made (unpaid) on first use. */
    private static JSONObject templateOrder(BackendServer b, BackendServer.Req r, JSONObject t) {
        String id = str(t.get("id"));
        JSONObject order = null;
        for (JSONObject o : rows(b.table("orders"))) {
            if ("template".equals(o.getString("kind")) && str(o.get("uid")).equals(r.uid()) && id.equals(str(o.get("target_id")))) {
                order = o;
            }
        }
        if (order == null) {
            order = Ops.newOrder(b, r, "template", Double.parseDouble(t.getString("price")), t.getString("title"));
            order.put("target_id", t.get("id"));
        }
        return order;
    }

    private static JSONObject fundList(BackendServer b, BackendServer.Req r) {
        JSONObject o = new JSONObject(true);
        o.put("list", Ops.page(r, rows(b.table("funds"))));
        o.put("types", b.table("fund_types"));
        return ok(o);
    }

    /** A financing application (type_id, title, contacts, mobile...); its caller reads a list back. */
    private static JSONObject fundAdd(BackendServer b, BackendServer.Req r) {
        if (b.find("fund_types", "id", r.s("type_id")) == null) {
            return err(400, "请选择融资类型");
        }
        BackendServer.Route funds = new BackendServer.Route();
        funds.table = "funds";
        funds.opt.put("r", "title,contacts,mobile");
        JSONObject o = Ops.create(b, r, funds);
        if (o.getIntValue("code") == 200) {
            o.put("data", new JSONArray());
        }
        return o;
    }

    // ---- project board ----

    /** The project of this id that the user takes part in, or null. */
    static JSONObject memberProject(BackendServer b, BackendServer.Req r, String id) {
        JSONObject p = b.find("projects", "id", id);
        return p != null && p.getJSONArray("members").contains(r.uid()) ? p : null;
    }

    /** The open projects the user takes part in (named with key_word, if given): tag 1 in use, tag 2 folded away; pinned ones first. */
    private static JSONObject projectList(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : rows(b.table("projects"))) {
            String id = str(p.get("id"));
            boolean folded = Ops.rel(b, r.uid(), "project_fold", id) != null;
            if (!p.getJSONArray("members").contains(r.uid()) || p.getIntValue("status") != 1 || folded != (r.i("tag") == 2)
                    || !str(p.get("project_name")).contains(r.s("key_word"))) {
                continue;
            }
            JSONObject c = new JSONObject(true);
            c.put("project_id", p.get("id"));
            for (String k : new String[]{"project_name", "digest", "status", "time", "comment", "image_path"}) {
                c.put(k, p.get(k));
            }
            c.put("has_new_speed", Projects.unread(b, r.uid(), id) ? 1 : 0);
            c.put("top", Ops.rel(b, r.uid(), "project_top", id) != null ? 99 : 0);
            l.add(c);
        }
        l.sort((x, y) -> y.getIntValue("top") - x.getIntValue("top"));
        return ok(Ops.page(r, l));
    }

    /** A project's progress (its steps on page 1) for a member, who has then read it. */
    private static JSONObject projectSpeed(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("id"));
        if (p == null) {
            return err(404, "项目不存在或您已不在项目中");
        }
        String id = str(p.get("id"));
        Ops.addRel(b, r.uid(), "project_read", id);
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "project_name", "sn", "provider_name", "begin_time", "end_time", "time"}) {
            o.put(k, p.get(k));
        }
        o.put("is_owner", r.uid().equals(str(p.get("uid"))) ? 1 : 0);
        o.put("tag", Ops.rel(b, r.uid(), "project_fold", id) != null ? "2" : "1");
        o.put("top", Ops.rel(b, r.uid(), "project_top", id) != null ? 99 : 0);
        JSONArray speeds = new JSONArray();
        for (JSONObject s : rows(b.table("project_speeds"))) {
            if (r.i("page") <= 1 && id.equals(str(s.get("project_id")))) {
                speeds.add(s);
            }
        }
        o.put("speed_list", speeds);
        return ok(o);
    }

    /** A per-user flag on a project (pinned, folded away); code 0, as its callers read it. */
    private static JSONObject projectFlag(BackendServer b, BackendServer.Req r, String kind, boolean on, String msgOn, String msgOff) {
        JSONObject p = memberProject(b, r, r.s("id"));
        if (p == null) {
            return err(404, "项目不存在或您已不在项目中");
        }
        JSONObject x = Ops.rel(b, r.uid(), kind, str(p.get("id")));
        if (on) {
            Ops.addRel(b, r.uid(), kind, str(p.get("id")));
        } else if (x != null) {
            b.table("rel").remove(x);
        }
        return err(0, on ? msgOn : msgOff);
    }

    private static JSONObject projectClose(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("id"));
        if (p == null || p.getIntValue("status") != 1) {
            return err(404, "项目不存在或已结束");
        }
        if (!r.uid().equals(str(p.get("uid")))) {
            return err(403, "只有项目负责人可以结束项目");
        }
        p.put("status", 2);
        return err(0, "项目已结束");
    }

    private static JSONObject projectLeave(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("id"));
        if (p == null) {
            return err(404, "项目不存在或您已不在项目中");
        }
        if (r.uid().equals(str(p.get("uid")))) {
            return err(400, "项目负责人不能退出项目");
        }
        p.getJSONArray("members").remove(r.uid());
        return err(0, "已退出项目");
    }

    // ---- work logs ----

    /** The user's contacts (the people a log or task goes to), his own card and the groups, 全部 (type 0, every contact) first. */
    private static JSONObject receivers(BackendServer b, BackendServer.Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject x : rows(b.table("receivers"))) {
            if (str(x.get("uid")).equals(r.uid()) && (r.i("type") == 0 || r.i("type") == x.getIntValue("type"))) {
                list.add(x);
            }
        }
        JSONObject self = new JSONObject(true);
        self.put("name", r.user.get("nick_name"));
        self.put("avatar", r.user.get("avatar"));
        self.put("company", r.user.get("company_name"));
        self.put("position", "");
        self.put("type", r.user.get("type"));
        JSONObject data = new JSONObject(true);
        data.put("list", Ops.page(r, BackendServer.rows(list)));
        data.put("self", self);
        JSONArray groups = new JSONArray();
        groups.add(new JSONObject(true).fluentPut("id", 0).fluentPut("title", "全部"));
        groups.addAll(b.table("receiver_groups"));
        data.put("type", groups);
        return ok(data);
    }

    /** A work log (finish required, sent to chosen contacts); code 0, as its callers read it. */
    private static JSONObject workAdd(BackendServer b, BackendServer.Req r) {
        if (r.s("finish").isEmpty()) {
            return err(400, "请填写今日完成工作");
        }
        JSONArray to = new JSONArray();
        for (String id : r.s("receiver").split(",")) {
            JSONObject x = b.find("receivers", "id", id);
            if (x != null && str(x.get("uid")).equals(r.uid())) {
                to.add(x.get("mobile"));
            }
        }
        if (to.isEmpty()) {
            return err(400, "请选择接收人");
        }
        JSONObject w = new JSONObject(true);
        w.put("id", b.nextId("works"));
        w.put("uid", r.uid());
        w.put("name", r.user.get("nick_name"));
        for (String k : new String[]{"type", "finish", "unfinish", "coordinate", "remark", "address", "images"}) {
            w.put(k, r.s(k));
        }
        w.put("title", r.i("type") == 1 ? "日报" : r.i("type") == 2 ? "周报" : r.i("type") == 3 ? "月报" : "");
        w.put("content", r.s("finish"));
        w.put("to_mobiles", to);
        w.put("created_at", now());
        b.table("works").add(0, w);
        return err(0, "提交成功");
    }

    /** Logs the user sent (type 1) or that were sent to him (type 2), newest first unless sort is 1. */
    private static JSONObject works(BackendServer b, BackendServer.Req r) {
        JSONObject data = new JSONObject(true);
        data.put("work", Ops.page(r, logs(b, r, "works")));
        data.put("visit", Ops.page(r, logs(b, r, "visits")));
        return ok(data);
    }

    /** The rows of a log table that the user wrote (type 1) or received (type 2), oldest first for sort 1. */
    private static List<JSONObject> logs(BackendServer b, BackendServer.Req r, String table) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject w : rows(b.table(table))) {
            boolean mine = str(w.get("uid")).equals(r.uid());
            boolean toMe = w.getJSONArray("to_mobiles").contains(r.user.getString("mobile"));
            if (r.i("type") == 2 ? toMe : mine) {
                l.add(w);
            }
        }
        if (r.i("sort") == 1) {
            java.util.Collections.reverse(l);
        }
        return l;
    }

    // ---- tasks and contacts ----

    /** The user's own contacts with these ids (comma separated), in order. */
    private static List<JSONObject> myReceivers(BackendServer b, BackendServer.Req r, String ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject x = b.find("receivers", "id", id.trim());
            if (x != null && str(x.get("uid")).equals(r.uid()) && !out.contains(x)) {
                out.add(x);
            }
        }
        return out;
    }

    /** Tasks I started (type 1), I am responsible for (2) or am copied on (3); status 1 open, 2 finished. */
    private static JSONObject tasks(BackendServer b, BackendServer.Req r) {
        String me = r.user.getString("mobile");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : rows(b.table("work_tasks"))) {
            boolean mine = r.i("type") == 2 ? t.getJSONArray("receiver_mobiles").contains(me)
                    : r.i("type") == 3 ? t.getJSONArray("copy_mobiles").contains(me) : str(t.get("uid")).equals(r.uid());
            if (mine && t.getIntValue("status") == (r.i("status") == 2 ? 2 : 1)) {
                l.add(t);
            }
        }
        return ok(Ops.page(r, l));
    }

    /** A new task: content and at least one responsible contact; each person named gets a task reminder. */
    private static JSONObject taskAdd(BackendServer b, BackendServer.Req r) {
        if (r.s("content").isEmpty()) {
            return err(400, "请填写任务内容");
        }
        List<JSONObject> to = myReceivers(b, r, r.s("receiver"));
        if (to.isEmpty()) {
            return err(400, "请选择负责人");
        }
        List<JSONObject> copy = myReceivers(b, r, r.s("copy"));
        JSONObject t = new JSONObject(true);
        t.put("id", b.nextId("work_tasks"));
        t.put("uid", r.uid());
        t.put("user_name", r.user.get("nick_name"));
        t.put("name", r.s("content").length() > 20 ? r.s("content").substring(0, 20) : r.s("content"));
        for (String k : new String[]{"content", "end_time", "remind_time", "remind_type", "address"}) {
            t.put(k, r.s(k));
        }
        JSONArray images = new JSONArray();
        for (String u : r.s("images").split(",")) {
            if (!u.isEmpty()) {
                images.add(u);
            }
        }
        t.put("images", images);
        JSONArray names = new JSONArray();
        JSONArray mobiles = new JSONArray();
        JSONArray copyNames = new JSONArray();
        JSONArray copyMobiles = new JSONArray();
        for (JSONObject x : to) {
            names.add(x.get("name"));
            mobiles.add(x.get("mobile"));
        }
        for (JSONObject x : copy) {
            copyNames.add(x.get("name"));
            copyMobiles.add(x.get("mobile"));
        }
        t.put("receiver", names);
        t.put("receiver_mobiles", mobiles);
        t.put("copy", copyNames);
        t.put("copy_mobiles", copyMobiles);
        t.put("status", 1);
        t.put("finish_time", "");
        t.put("comments", new JSONArray());
        t.put("created_at", now());
        b.table("work_tasks").add(0, t);
        JSONArray notified = new JSONArray(new ArrayList<Object>(mobiles));
        notified.addAll(copyMobiles);
        for (Object m : notified) {
            JSONObject u = b.find("users", "mobile", str(m));
            if (u != null) {
                Home.notice(b, u.getString("uid"), 6, r.user.get("nick_name") + "给你安排了任务：" + t.getString("name"), 9, t.getString("id"));
            }
        }
        return err(0, "提交成功");
    }

    /** A task the user started, is responsible for or is copied on, as a one-row list. */
    private static JSONObject visibleTask(BackendServer b, BackendServer.Req r, String id) {
        JSONObject t = b.find("work_tasks", "id", id);
        String me = r.user.getString("mobile");
        return t != null && (str(t.get("uid")).equals(r.uid()) || t.getJSONArray("receiver_mobiles").contains(me)
                || t.getJSONArray("copy_mobiles").contains(me)) ? t : null;
    }

    private static JSONObject taskDetail(BackendServer b, BackendServer.Req r) {
        JSONObject t = visibleTask(b, r, r.s("id"));
        if (t == null) {
            return err(404, "任务不存在");
        }
        JSONArray d = new JSONArray();
        d.add(t);
        return ok(d);
    }

    /** An open task finished (status 2, finish_time) by one of its responsible people; code 0, as its caller reads it. */
    private static JSONObject taskFinish(BackendServer b, BackendServer.Req r) {
        JSONObject t = b.find("work_tasks", "id", r.s("id"));
        if (t == null || !t.getJSONArray("receiver_mobiles").contains(r.user.getString("mobile"))) {
            return err(403, "只有任务负责人可以完成任务");
        }
        if (t.getIntValue("status") == 2) {
            return err(400, "任务已完成");
        }
        t.put("status", 2);
        t.put("finish_time", now());
        return err(0, "操作成功");
    }

    /** A comment on a task (type 2) the user can see, with the writer's name and time as the detail lists them; code 0, as its caller reads it. */
    private static JSONObject taskComment(BackendServer b, BackendServer.Req r) {
        JSONObject t = r.i("type") == 2 ? visibleTask(b, r, r.s("object_id")) : null;
        if (t == null) {
            return err(404, "任务不存在");
        }
        if (r.s("content").isEmpty()) {
            return err(400, "请输入评论内容");
        }
        JSONObject c = new JSONObject(true);
        c.put("uid", r.uid());
        c.put("u_name", r.user.get("nick_name"));
        c.put("content", r.s("content"));
        c.put("time", now());
        t.getJSONArray("comments").add(c);
        return err(0, "评论成功");
    }

    /** A new contact in the user's address book (name and mobile required, one entry a mobile). */
    private static JSONObject receiverAdd(BackendServer b, BackendServer.Req r) {
        if (r.s("name").isEmpty() || !r.s("mobile").matches("1\\d{10}")) {
            return err(400, r.s("name").isEmpty() ? "请输入姓名" : "请输入正确的手机号");
        }
        for (JSONObject x : rows(b.table("receivers"))) {
            if (str(x.get("uid")).equals(r.uid()) && r.s("mobile").equals(str(x.get("mobile")))) {
                return err(400, "该联系人已存在");
            }
        }
        JSONObject x = new JSONObject(true);
        x.put("id", b.nextId("receivers"));
        x.put("uid", r.uid());
        for (String k : new String[]{"name", "mobile", "position", "company", "type"}) {
            x.put(k, r.s(k));
        }
        b.table("receivers").add(x);
        return err(0, "添加成功");
    }

    private static JSONObject receiverDel(BackendServer b, BackendServer.Req r) {
        JSONObject x = b.find("receivers", "id", r.s("id"));
        if (x == null || !str(x.get("uid")).equals(r.uid())) {
            return err(404, "联系人不存在");
        }
        b.table("receivers").remove(x);
        return err(0, "删除成功");
    }
}
