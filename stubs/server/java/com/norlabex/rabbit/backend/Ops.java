// Handlers of the backend stand-in: the generic table operations and the endpoints with their own rules.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.now;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class Ops {

    private static final List<String> RESERVED = Arrays.asList(BackendServer.RESERVED);
    private static final String NUMBER = "-?\\d+(\\.\\d+)?";
    private static final String[] TEXT_FIELDS = {"title", "name", "content", "digest", "goods_name", "provider_name"};

    private Ops() {
    }

    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.op) {
            case "L":
                return list(b, r, rt);
            case "G":
                return detail(b, r, rt);
            case "O":
                return ok(b.objects.get(rt.table));
            case "C":
                return create(b, r, rt);
            case "U":
                return update(b, r, rt);
            case "D":
                return delete(b, r, rt);
            case "T":
                return toggle(b, r, rt);
            default:
                return Custom.run(b, r, rt);
        }
    }

    // ---- list ----

    static JSONObject list(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        List<JSONObject> l = select(b, r, rt);
        Object data = page(r, l);
        if ("list".equals(rt.opt.get("w"))) {
            JSONObject o = new JSONObject(true);
            o.put("list", data);
            o.put("total", l.size());
            o.put("count", l.size());
            data = o;
        }
        return ok(data);
    }

    static List<JSONObject> select(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        List<String> filterOnly = rt.opt.containsKey("f") ? Arrays.asList(rt.opt.get("f").split(",")) : null;
        List<String> noFilter = Arrays.asList(rt.o("nf", "").split(","));
        List<JSONObject> out = new ArrayList<>();
        String kw = "";
        for (String k : new String[]{"key_word", "keyword", "keywords", rt.o("kw", "key_word")}) {
            if (!r.s(k).isEmpty()) {
                kw = r.s(k);
            }
        }
        next:
        for (JSONObject row : rows(b.table(rt.table))) {
            for (Map.Entry<String, String> f : rt.fixed.entrySet()) {
                if (!Arrays.asList(f.getValue().split(",")).contains(str(row.get(f.getKey())))) {
                    continue next;
                }
            }
            if (rt.opt.containsKey("mine") && !str(row.get("uid")).equals(r.uid())) {
                continue;
            }
            for (String k : r.body.keySet()) {
                boolean listed = filterOnly != null ? filterOnly.contains(k) : rt.keyMap.containsKey(k)
                        || !(RESERVED.contains(k) || k.equals("type") || k.equals("id") || noFilter.contains(k));
                String v = r.s(k);
                if (!listed || v.isEmpty() || v.equals("0")) {
                    continue;
                }
                if (k.equals("city_id") && b.find("cities", "id", v) == null) {
                    continue; // a city the store does not know (the app's default city 14): all cities
                }
                String field = rt.keyMap.containsKey(k) ? rt.keyMap.get(k) : k;
                List<String> wanted = Arrays.asList(v.split(","));
                Object have = row.get(field); // a list field (a provider's labels) matches when one of its values is asked for
                boolean hit = have instanceof JSONArray ? ((JSONArray) have).stream().anyMatch(x -> wanted.contains(str(x))) : wanted.contains(str(have));
                if (row.containsKey(field) && !hit) {
                    continue next;
                }
            }
            if (!kw.isEmpty()) {
                boolean hit = false;
                for (String f : TEXT_FIELDS) {
                    hit |= str(row.get(f)).contains(kw);
                }
                if (!hit) {
                    continue;
                }
            }
            out.add(decorate(b, r, rt.table, row));
        }
        // order_by in the order_type direction (asc unless desc), numbers as numbers; a stable sort, so rows that do not
        // hold the field come last in their store order
        String by = r.s("order_by");
        if (!by.isEmpty()) {
            Comparator<String> value = Comparator.comparing((String v) -> !v.matches(NUMBER))
                    .thenComparingDouble(v -> v.matches(NUMBER) ? Double.parseDouble(v) : 0).thenComparing(v -> v);
            Comparator<JSONObject> order = Comparator.comparing(x -> str(x.get(by)), value);
            out.sort(Comparator.comparing((JSONObject x) -> !x.containsKey(by))
                    .thenComparing("desc".equals(r.s("order_type")) ? order.reversed() : order));
        }
        return out;
    }

    static Object page(BackendServer.Req r, List<JSONObject> l) {
        int page = r.i("page");
        if (page <= 0) {
            return new JSONArray(new ArrayList<Object>(l));
        }
        int limit = r.i("limit") > 0 ? r.i("limit") : r.i("page_size") > 0 ? r.i("page_size") : r.i("pagesize") > 0 ? r.i("pagesize") : 10;
        JSONArray a = new JSONArray();
        for (int i = (page - 1) * limit; i < Math.min(l.size(), page * limit); i++) {
            a.add(l.get(i));
        }
        return a;
    }

    /** A copy of the row with the flags that depend on who asks. */
    static JSONObject decorate(BackendServer b, BackendServer.Req r, String table, JSONObject row) {
        JSONObject c = (JSONObject) row.clone();
        String id = str(row.get("id"));
        if (c.containsKey("is_like")) {
            c.put("is_like", has(b, r, "like:" + table, id) ? 1 : 0);
        }
        if (c.containsKey("mov_u_like")) {
            c.put("mov_u_like", has(b, r, "follow", str(row.get("uid"))) ? 1 : 0);
        }
        if (c.containsKey("is_collect")) {
            c.put("is_collect", has(b, r, "collect:" + table, id) ? 1 : 0);
        }
        if (c.containsKey("user_heed")) {
            c.put("user_heed", has(b, r, "heed", id) ? 1 : 0);
        }
        if (c.containsKey("is_follow")) {
            c.put("is_follow", has(b, r, "follow", str(row.containsKey("uid") ? row.get("uid") : row.get("id"))) ? 1 : 0);
        }
        if (c.containsKey("is_server")) {
            c.put("is_server", r.uid() != null && r.uid().equals(str(row.get("server_uid"))) ? 1 : 0);
        }
        if (c.containsKey("is_owner")) {
            c.put("is_owner", r.uid() != null && r.uid().equals(str(row.get("uid"))) ? 1 : 0);
        }
        if (table.equals("articles") && c.getIntValue("is_free") != 0) {
            boolean paid = false;
            for (JSONObject o : rows(b.table("orders"))) {
                paid |= str(o.get("uid")).equals(r.uid()) && "course".equals(o.getString("kind"))
                        && id.equals(str(o.get("target_id"))) && o.getIntValue("status_code") == 6;
            }
            c.put("pay_status", paid ? 1 : 0);
        }
        if (table.equals("goods")) {
            JSONArray coupons = Shop.goodsCoupons(b, r, row);
            c.put("coupon", coupons);
            c.put("coupon_title", coupons.isEmpty() ? "" : coupons.getJSONObject(0).get("title"));
        }
        if (c.containsKey("is_apply")) {
            c.put("is_apply", has(b, r, "apply:" + table, id) ? 1 : 0);
        }
        return c;
    }

    static boolean has(BackendServer b, BackendServer.Req r, String kind, String target) {
        return r.uid() != null && rel(b, r.uid(), kind, target) != null;
    }

    static JSONObject rel(BackendServer b, String uid, String kind, String target) {
        for (JSONObject x : rows(b.table("rel"))) {
            if (uid.equals(x.getString("uid")) && kind.equals(x.getString("kind")) && target.equals(x.getString("target"))) {
                return x;
            }
        }
        return null;
    }

    static void addRel(BackendServer b, String uid, String kind, String target) {
        if (rel(b, uid, kind, target) == null) {
            JSONObject x = new JSONObject();
            x.put("id", b.nextId("rel"));
            x.put("uid", uid);
            x.put("kind", kind);
            x.put("target", target);
            x.put("created_at", now());
            b.table("rel").add(x);
        }
    }

    // ---- detail ----

    static JSONObject detail(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject row = byId(b, r, rt);
        for (Map.Entry<String, String> f : rt.fixed.entrySet()) {
            row = row != null && f.getValue().equals(str(row.get(f.getKey()))) ? row : null; // another kind's row
        }
        if (row == null) {
            return missing(r, rt);
        }
        if (rt.opt.containsKey("pv")) {
            row.put("pv", String.valueOf(Integer.parseInt("0" + str(row.get("pv")).replaceAll("\\D", "")) + 1));
        }
        return ok(decorate(b, r, rt.table, row));
    }

    static JSONObject byId(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        String k = rt.o("k", "id");
        JSONObject row = b.find(rt.table, rt.o("by", "id"), r.s(k));
        if (row != null && rt.opt.containsKey("mine") && !str(row.get("uid")).equals(r.uid())) {
            return null;
        }
        return row;
    }

    static JSONObject missing(BackendServer.Req r, BackendServer.Route rt) {
        String k = rt.o("k", "id");
        return r.s(k).isEmpty() ? err(400, "缺少参数" + k) : err(404, "内容不存在或已删除");
    }

    // ---- create / update / delete ----

    static JSONObject create(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        for (String k : rt.o("r", "").split(",")) {
            if (!k.isEmpty() && r.s(k).isEmpty()) {
                return err(400, "请填写完整信息(" + k + ")");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", b.nextId(rt.table));
        copy(r, rt, row);
        row.putAll(rt.fixed);
        row.put("uid", r.uid());
        row.put("created_at", now());
        row.put("userInfo", userInfo(r.user));
        b.table(rt.table).add(0, row);
        JSONObject on = rt.opt.containsKey("in") ? b.find(rt.opt.get("in"), "id", str(row.get("target_id"))) : null;
        if (on != null) {
            on.put("comment_total", on.getIntValue("comment_total") + 1);
        }
        String ret = rt.o("ret", "");
        JSONObject o = ok(ret.equals("obj") ? row : ret.equals("id") ? row.get("id") : "提交成功");
        if (rt.opt.containsKey("ok0")) { // the callers read code 0 as done
            o.put("code", 0);
            o.put("msg", "提交成功");
        }
        return o;
    }

    static JSONObject userInfo(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("id", u.get("uid"));
        o.put("user_id", u.get("uid"));
        o.put("avatar", u.get("avatar"));
        o.put("name", u.get("nick_name"));
        o.put("nick_name", u.get("nick_name"));
        return o;
    }

    static void copy(BackendServer.Req r, BackendServer.Route rt, JSONObject row) {
        for (String k : r.body.keySet()) {
            if (!RESERVED.contains(k) && (!k.equals("id") || rt.keyMap.containsKey("id")) && !k.equals("uid")) {
                row.put(rt.keyMap.containsKey(k) ? rt.keyMap.get(k) : k, r.body.get(k));
            }
        }
    }

    static JSONObject update(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        rt.opt.put("mine", "1");
        JSONObject row = byId(b, r, rt);
        if (row == null) {
            return missing(r, rt);
        }
        copy(r, rt, row);
        row.putAll(rt.fixed);
        row.put("updated_at", now());
        return ok("修改成功");
    }

    static JSONObject delete(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        rt.opt.put("mine", "1");
        JSONObject row = byId(b, r, rt);
        if (row == null) {
            return missing(r, rt);
        }
        b.table(rt.table).remove(row);
        return ok("删除成功");
    }

    /**
     * Relation on/off for the user: kind from "kind" (default "like:"+table), target id from "k";
     * "c" names a counter on the target row; "on"/"off" force a direction.
     */
    static JSONObject toggle(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        String k = rt.o("k", "id");
        String target = r.s(k);
        if (target.isEmpty() || target.equals("0")) {
            return err(400, "缺少参数" + k);
        }
        JSONObject row = rt.table.equals("-") ? null : b.find(rt.table, "id", target);
        if (!rt.table.equals("-") && row == null) {
            return err(404, "内容不存在或已删除");
        }
        String kind = rt.o("kind", "like:" + rt.table);
        JSONObject x = rel(b, r.uid(), kind, target);
        boolean on = rt.opt.containsKey("on") || !rt.opt.containsKey("off") && x == null;
        if (on && x == null) {
            addRel(b, r.uid(), kind, target);
        } else if (!on && x != null) {
            b.table("rel").remove(x);
        }
        String c = rt.opt.get("c");
        if (c != null && row != null && (on == (x == null))) {
            row.put(c, Math.max(0, row.getIntValue(c) + (on ? 1 : -1)));
        }
        JSONObject o = ok(on ? rt.o("msgOn", "操作成功") : rt.o("msgOff", "已取消"));
        o.put("msg", o.get("data"));
        if (rt.opt.containsKey("d")) { // data as the JSON text {"<d>": 1 or 0}
            o.put("data", "{\"" + rt.opt.get("d") + "\":" + (on ? 1 : 0) + "}");
        }
        return o;
    }

    // ---- orders ----

    static JSONObject newOrder(BackendServer b, BackendServer.Req r, String kind, double amount, String title) {
        JSONObject o = new JSONObject(true);
        int id = b.nextId("orders");
        o.put("id", id);
        o.put("order_id", id);
        o.put("order_sn", "R" + System.currentTimeMillis() + id);
        o.put("sn", o.get("order_sn"));
        o.put("uid", r.uid());
        o.put("kind", kind);
        o.put("goods_name", title);
        o.put("amount", money(amount));
        o.put("pay_amount", money(amount));
        o.put("discounts", "0.00");
        o.put("status_code", 1);
        o.put("status", 1);
        o.put("pay_status", 0);
        o.put("module_type", r.i("module_type") == 0 ? 1 : r.i("module_type"));
        o.put("created_at", now());
        JSONObject btn = new JSONObject();
        btn.put("after", 1);
        btn.put("refund", 1);
        o.put("btn_list", btn);
        o.put("refund_id", 0);
        o.put("notice_shipping", 0);
        o.put("is_group", 0);
        o.put("fast_url", "");
        b.table("orders").add(0, o);
        return o;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static void setStatus(JSONObject o, int code) {
        o.put("status_code", code);
        o.put("status", code);
    }
}
