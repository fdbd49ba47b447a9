// Endpoints of the backend stand-in with rules of their own: home page, messages, balance and membership.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.norlabex.rabbit.backend.BackendServer.now;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class Home {

    private Home() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "balance": return balance(b, r);
            case "vipDesc": return vipDesc(b);
            case "vipRights": return vipRights(b);
            default: return null;
        }
    }

    /** A paid goods order sends its buyer a shop notice (type 1) that opens the order: location_type 1, data the order's id. */
    static void paidNotice(BackendServer b, JSONObject o) {
        if (!"goods".equals(o.getString("kind"))) {
            return;
        }
        notice(b, o.getString("uid"), 1, "订单" + o.getString("order_sn") + "已支付成功", 1, str(o.get("id")));
    }

    /** An unread notice of this module type to the user, opening what location_type and data name. */
    static void notice(BackendServer b, String uid, int type, String content, int locationType, String data) {
        JSONObject n = new JSONObject(true);
        n.put("id", b.nextId("notices"));
        n.put("uid", uid);
        n.put("type", type);
        n.put("content", content);
        n.put("data", data);
        n.put("is_read", 0);
        n.put("location_type", locationType);
        n.put("created_at", now());
        b.table("notices").add(0, n);
    }

    /** The user's balance (the sum of their balance logs) and a page of those logs, newest first. */
    private static JSONObject balance(BackendServer b, BackendServer.Req r) {
        List<JSONObject> logs = new ArrayList<>();
        double balance = 0;
        for (JSONObject x : rows(b.table("balance_logs"))) {
            if (str(x.get("uid")).equals(r.uid())) {
                logs.add(x);
                balance += Double.parseDouble(str(x.get("money")));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("balance", Ops.money(balance));
        d.put("logs", Ops.page(r, logs));
        return ok(d);
    }

    /** The membership help: one line a grade, what growth it takes and what it grants. */
    private static JSONObject vipDesc(BackendServer b) {
        JSONArray lines = new JSONArray();
        for (JSONObject g : rows(b.table("grades"))) {
            lines.add(g.getString("grade_name") + "：成长值达到" + g.getString("growth_value") + "，享" + g.getString("interest_name"));
        }
        return ok(lines);
    }

    /** The membership rights: one a grade, from the grade's interest. */
    private static JSONObject vipRights(BackendServer b) {
        JSONArray list = new JSONArray();
        for (JSONObject g : rows(b.table("grades"))) {
            JSONObject v = new JSONObject(true);
            v.put("icon", g.get("grade_image"));
            v.put("title", g.get("interest_name"));
            v.put("desc", g.get("interest_introduce"));
            list.add(v);
        }
        return ok(list);
    }
}
