// Endpoints of the backend stand-in with rules of their own: services, service orders, demands and providers.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.now;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class Services {

    private Services() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "provider": return provider(b, r);
            case "providerRows": return providerRows(b, r, rt);
            case "providerReviews": return providerReviews(b, r);
            case "serviceOrders": return serviceOrders(b, r);
            case "serviceOrderInfo": return serviceOrderInfo(b, r);
            case "demandInfo": return demandInfo(b, r);
            case "serviceBidders": return serviceBidders(b, r);
            case "serviceChoose": return serviceChoose(b, r);
            case "serviceOrderStep": return serviceOrderStep(b, r, rt);
            case "serviceReview": return serviceReview(b, r);
            case "serviceReviewAdd": return serviceReviewAdd(b, r);
            case "serviceTail": return serviceTail(b, r);
            case "serviceCards": return serviceCards(b, r);
            case "servicePub": return servicePub(b, r, null);
            case "serviceEdit": return serviceEdit(b, r);
            case "serviceEditInfo": return serviceEditInfo(b, r);
            case "demandAdd": return demandAdd(b, r, rt);
            case "demandCates": return demandCates(b);
            case "taskState": return taskState(b, r);
            default: return null;
        }
    }

    // ---- providers ----

    /** The provider the app names by its id, or (the signed-in provider's own page) by its user's uid. */
    private static JSONObject findProvider(BackendServer b, String id) {
        JSONObject p = b.find("services", "id", id);
        return p != null ? p : b.find("services", "uid", id);
    }

    private static JSONObject provider(BackendServer b, BackendServer.Req r) {
        JSONObject p = findProvider(b, r.s("id"));
        return p == null ? r.s("id").isEmpty() ? err(400, "缺少参数id") : err(404, "内容不存在或已删除")
                : ok(Ops.decorate(b, r, "services", p));
    }

    /** Rows of table t (services, cases) of the provider named as in provider(). */
    private static JSONObject providerRows(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject p = findProvider(b, r.s("id"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject row : rows(b.table(rt.o("t", "service_items")))) {
            if (p != null && str(p.get("id")).equals(str(row.get("provider_id")))) {
                l.add(Ops.decorate(b, r, rt.o("t", "service_items"), row));
            }
        }
        return ok(Ops.page(r, l));
    }

    /** The reviews of the provider's service orders (named as in provider()), as its page's rows read them. */
    private static JSONObject providerReviews(BackendServer b, BackendServer.Req r) {
        JSONObject p = findProvider(b, r.s("id"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : rows(b.table("comments"))) {
            if (p != null && "service".equals(c.getString("kind")) && str(p.get("id")).equals(str(c.get("provider_id")))) {
                JSONObject v = new JSONObject(true);
                v.put("user_name", c.getJSONObject("userInfo").get("nick_name"));
                v.put("avatar", c.getJSONObject("userInfo").get("avatar"));
                v.put("content", c.get("content"));
                v.put("created_at", c.get("created_at"));
                v.put("start_level", (c.getIntValue("service_level") + c.getIntValue("speed_level") + c.getIntValue("quality_level")) / 3f);
                v.put("images", new JSONArray());
                l.add(v);
            }
        }
        return ok(Ops.page(r, l));
    }

    // ---- service orders (the "service" rows of the orders table, made by createServiceOrder) ----

    /** The user's service order of this id, or null. */
    private static JSONObject myServiceOrder(BackendServer b, BackendServer.Req r) {
        JSONObject o = b.find("orders", "id", r.s("id"));
        return o != null && "service".equals(o.getString("kind")) && str(o.get("uid")).equals(r.uid()) ? o : null;
    }

    /** The provider of the order: the one the user chose, else the one of the ordered service. */
    private static JSONObject orderProvider(BackendServer b, JSONObject o) {
        if (!str(o.get("provider_id")).isEmpty()) {
            return b.find("services", "id", str(o.get("provider_id")));
        }
        JSONObject svc = b.find("service_items", "id", str(o.get("target_id")));
        return svc == null ? null : b.find("services", "id", str(svc.get("provider_id")));
    }

    /** A service order as its list rows and its page read it. */
    private static JSONObject orderView(BackendServer b, JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.put("id", o.get("id"));
        v.put("sn", o.get("order_sn"));
        v.put("title", o.get("title"));
        v.put("amount", o.get("amount"));
        v.put("pay_amount", o.get("pay_amount"));
        v.put("deposit", o.containsKey("deposit") ? o.get("deposit") : "0");
        v.put("discounts", o.get("discounts"));
        v.put("is_pay", o.getIntValue("pay_status"));
        v.put("is_skip", 0);
        v.put("is_group", o.getIntValue("is_group"));
        v.put("status", o.getIntValue("status"));
        v.put("created_at", o.get("created_at"));
        v.put("demand_url", "");
        v.put("project_id", 0);
        JSONObject p = orderProvider(b, o);
        JSONObject s = new JSONObject(true);
        if (p != null) {
            s.put("id", p.get("id"));
            s.put("provider_name", p.get("provider_name"));
            s.put("provider_avatar", p.get("provider_avatar"));
            JSONObject owner = b.find("users", "uid", str(p.get("uid")));
            s.put("telephone", owner == null ? "" : owner.get("mobile"));
        }
        v.put("service", s);
        JSONArray operate = new JSONArray();
        operate.add(step(str(o.get("created_at")), "订单已提交"));
        if (o.containsKey("operate")) {
            operate.addAll(o.getJSONArray("operate"));
        }
        v.put("operate", operate);
        return v;
    }

    private static JSONObject step(String at, String content) {
        JSONObject s = new JSONObject(true);
        s.put("content", content);
        s.put("date", at.length() >= 10 ? at.substring(0, 10) : at);
        s.put("time", at.length() > 11 ? at.substring(11) : "");
        return s;
    }

    private static void log(JSONObject o, String content) {
        if (!o.containsKey("operate")) {
            o.put("operate", new JSONArray());
        }
        o.getJSONArray("operate").add(step(now(), content));
    }

    /** The user's service orders of a tab: type 0 all, 1 unpaid (before the work), 2 in progress, 3 to accept, 4 to review. */
    private static JSONObject serviceOrders(BackendServer b, BackendServer.Req r) {
        int type = r.i("type");
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : rows(b.table("orders"))) {
            int status = o.getIntValue("status");
            boolean in = type == 0 || (type == 1 ? o.getIntValue("pay_status") == 0 && status <= 3 : status == type + 2);
            if ("service".equals(o.getString("kind")) && str(o.get("uid")).equals(r.uid()) && in) {
                l.add(orderView(b, o));
            }
        }
        return ok(Ops.page(r, l));
    }

    private static JSONObject serviceOrderInfo(BackendServer b, BackendServer.Req r) {
        JSONObject o = myServiceOrder(b, r);
        return o == null ? err(404, "订单不存在") : ok(orderView(b, o));
    }

    /** A demand by its id, or (order_id) the requirement of the user's service order: its title, category, amount and remark. */
    private static JSONObject demandInfo(BackendServer b, BackendServer.Req r) {
        if (r.i("order_id") == 0) {
            JSONObject d = b.find("demands", "id", r.s("id"));
            return d == null ? err(404, "内容不存在或已删除") : ok(Ops.decorate(b, r, "demands", d));
        }
        JSONObject o = b.find("orders", "id", r.s("order_id"));
        if (o == null || !"service".equals(o.getString("kind")) || !str(o.get("uid")).equals(r.uid())) {
            return err(404, "订单不存在");
        }
        JSONObject svc = b.find("service_items", "id", str(o.get("target_id")));
        JSONObject cate = svc == null ? null : b.find("service_cates", "id", str(svc.get("cate_id")));
        JSONObject d = new JSONObject(true);
        d.put("title", o.get("title"));
        d.put("second_cate_name", cate == null ? "" : cate.get("name"));
        d.put("amount", o.get("amount"));
        d.put("remark", o.get("remark"));
        return ok(d);
    }

    /** The providers bidding for the order: those of the ordered service's category. */
    private static JSONObject serviceBidders(BackendServer b, BackendServer.Req r) {
        JSONObject o = myServiceOrder(b, r);
        if (o == null) {
            return err(404, "订单不存在");
        }
        JSONObject svc = b.find("service_items", "id", str(o.get("target_id")));
        JSONArray l = new JSONArray();
        for (JSONObject p : rows(b.table("services"))) {
            if (svc != null && str(svc.get("cate_id")).equals(str(p.get("cate_id")))) {
                JSONObject c = new JSONObject(true);
                c.put("id", p.get("id"));
                c.put("is_bond", p.getIntValue("is_bond"));
                c.put("provider_avatar", p.get("provider_avatar"));
                c.put("provider_name", p.get("provider_name"));
                l.add(c);
            }
        }
        return ok(l);
    }

    /** The user picks a bidder (serviceId) for an order awaiting the choice (status 2); the order then awaits the deposit. */
    private static JSONObject serviceChoose(BackendServer b, BackendServer.Req r) {
        JSONObject o = myServiceOrder(b, r);
        if (o == null) {
            return err(404, "订单不存在");
        }
        if (o.getIntValue("status") != 2) {
            return err(400, "当前订单状态不能进行此操作");
        }
        JSONObject p = b.find("services", "id", r.s("serviceId"));
        if (p == null) {
            return err(404, "服务商不存在");
        }
        o.put("provider_id", p.get("id"));
        o.put("status", 3);
        log(o, "已选择服务商" + p.getString("provider_name"));
        JSONObject a = ok("选择成功");
        a.put("msg", a.get("data"));
        return a;
    }

    /**
     * Service order state change: opts from = allowed statuses, to = new status (del: the order is removed),
     * note = the request key whose text the order's log takes after msg, msg = answer.
     */
    private static JSONObject serviceOrderStep(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject o = myServiceOrder(b, r);
        if (o == null) {
            return err(404, "订单不存在");
        }
        if (!("," + rt.o("from", "") + ",").contains("," + o.getIntValue("status") + ",")) {
            return err(400, "当前订单状态不能进行此操作");
        }
        if (rt.opt.containsKey("del")) {
            b.table("orders").remove(o);
        } else {
            o.put("status", Integer.parseInt(rt.o("to", "0")));
            String note = rt.opt.containsKey("note") ? r.s(rt.opt.get("note")) : "";
            log(o, rt.o("msg", "操作成功") + (note.isEmpty() ? "" : "：" + note));
        }
        JSONObject a = ok(rt.opt.containsKey("del") ? null : rt.o("msg", "操作成功")); // deleteDemand's data is read as an object
        a.put("msg", rt.o("msg", "操作成功"));
        return a;
    }

    /** The user's review of a service order (addServiceComment with the order's id), by the order. */
    private static JSONObject serviceReview(BackendServer b, BackendServer.Req r) {
        JSONObject o = myServiceOrder(b, r);
        if (o == null) {
            return err(404, "订单不存在");
        }
        for (JSONObject c : rows(b.table("comments"))) {
            if ("service".equals(c.getString("kind")) && str(o.get("id")).equals(str(c.get("order_id")))
                    && str(c.get("uid")).equals(r.uid())) {
                JSONObject d = new JSONObject(true);
                d.put("content", c.get("content"));
                d.put("quality_level", c.getIntValue("quality_level"));
                d.put("service_level", c.getIntValue("service_level"));
                d.put("speed_level", c.getIntValue("speed_level"));
                return ok(d);
            }
        }
        return err(404, "暂无评价");
    }

    /**
     * The user reviews a service order awaiting it (status 6): a comment on the ordered service that names the
     * order and its provider; the order is then done (7). Code 0, as ServiceCommentActivity reads it.
     */
    private static JSONObject serviceReviewAdd(BackendServer b, BackendServer.Req r) {
        JSONObject o = myServiceOrder(b, r);
        if (o == null) {
            return err(404, "订单不存在");
        }
        if (o.getIntValue("status") != 6) {
            return err(400, "当前订单状态不能进行此操作");
        }
        if (r.s("content").isEmpty()) {
            return err(400, "请填写完整信息(content)");
        }
        JSONObject c = new JSONObject(true);
        c.put("id", b.nextId("comments"));
        c.put("kind", "service");
        c.put("target_id", o.get("target_id"));
        c.put("order_id", o.get("id"));
        JSONObject p = orderProvider(b, o);
        c.put("provider_id", p == null ? 0 : p.get("id"));
        c.put("content", r.s("content"));
        for (String k : new String[]{"service_level", "speed_level", "quality_level"}) {
            c.put(k, r.i(k));
        }
        c.put("uid", r.uid());
        c.put("created_at", now());
        c.put("userInfo", Ops.userInfo(r.user));
        b.table("comments").add(0, c);
        o.put("status", 7);
        log(o, "已评价服务商");
        return err(0, "评价成功");
    }

    /** What is left to pay of a service order (its amount less what was paid), and its service; paid through the order's own payment. */
    private static JSONObject serviceTail(BackendServer b, BackendServer.Req r) {
        JSONObject o = myServiceOrder(b, r);
        if (o == null) {
            return err(404, "订单不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("id", o.get("id"));
        d.put("title", o.get("title"));
        double paid = o.getIntValue("pay_status") == 1 ? o.getDoubleValue("pay_amount") : 0; // pay_amount: the amount to pay
        d.put("service_id", o.get("target_id"));
        d.put("amount", Ops.money(o.getDoubleValue("amount") - paid));
        return ok(d);
    }

    // ---- services ----

    /** The featured services of the home page, as cards. */
    private static JSONObject serviceCards(BackendServer b, BackendServer.Req r) {
        JSONArray l = new JSONArray();
        for (JSONObject s : rows(b.table("service_items"))) {
            JSONObject c = new JSONObject(true);
            c.put("id", s.get("id"));
            c.put("title", s.get("title"));
            c.put("digest", s.get("digest"));
            c.put("image", s.get("cover"));
            l.add(c);
        }
        return ok(l);
    }

    /** The signed-in provider's service item: published (row null) or edited; title, amount, remark, img, cate_id. */
    private static JSONObject servicePub(BackendServer b, BackendServer.Req r, JSONObject row) {
        if (r.user.getIntValue("is_service") != 1) {
            return err(403, "您尚未成为平台服务商");
        }
        if (r.s("title").isEmpty() || r.s("remark").isEmpty()) {
            return err(400, "请填写完整信息");
        }
        JSONObject p = b.find("services", "uid", r.uid());
        if (row == null) {
            row = new JSONObject(true);
            row.put("id", b.nextId("service_items"));
            row.put("provider_id", p == null ? 0 : p.get("id"));
            row.put("uid", r.uid());
            row.put("buy_number", "0");
            row.put("comment", "0");
            row.put("score", "5.0");
            row.put("is_bond", p == null ? 0 : p.getIntValue("is_bond"));
            row.put("is_collect", 0);
            row.put("created_at", now());
            b.table("service_items").add(0, row);
        }
        JSONArray img = r.body.getJSONArray("img") == null ? new JSONArray() : r.body.getJSONArray("img");
        row.put("title", r.s("title"));
        row.put("price", r.s("amount"));
        row.put("digest", r.s("remark"));
        row.put("content", r.s("remark"));
        row.put("imgs", img);
        row.put("cover", img.isEmpty() ? "" : img.get(0));
        row.put("cate_id", r.i("cate_id"));
        row.put("updated_at", now());
        return ok(row);
    }

    private static JSONObject serviceEdit(BackendServer b, BackendServer.Req r) {
        JSONObject row = b.find("service_items", "id", r.s("id"));
        if (row == null || !str(row.get("uid")).equals(r.uid())) {
            return err(404, "内容不存在或已删除");
        }
        JSONObject a = servicePub(b, r, row);
        if (a.getIntValue("code") == 200) {
            a.put("data", "修改成功");
        }
        return a;
    }

    /** The user's own service item as the edit form reads it. */
    private static JSONObject serviceEditInfo(BackendServer b, BackendServer.Req r) {
        JSONObject row = b.find("service_items", "id", r.s("id"));
        if (row == null || !str(row.get("uid")).equals(r.uid())) {
            return err(404, "内容不存在或已删除");
        }
        JSONObject cate = b.find("service_cates", "id", str(row.get("cate_id")));
        JSONObject d = new JSONObject(true);
        d.put("id", row.get("id"));
        d.put("title", row.get("title"));
        d.put("amount", row.getString("price").matches("\\d+(\\.\\d+)?") ? row.get("price") : 0);
        d.put("remark", row.get("content"));
        d.put("img", row.get("imgs"));
        d.put("second_cate_id", row.getIntValue("cate_id"));
        d.put("second_cate_name", cate == null ? "" : cate.get("name"));
        return ok(d);
    }

    // ---- demands ----

    /** A demand published as the route's options say (Ops.create into table t), with the fields the demand hall shows. */
    private static JSONObject demandAdd(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        BackendServer.Route c = new BackendServer.Route();
        c.path = rt.path;
        c.op = "C";
        c.table = rt.o("t", "demands");
        c.opt = rt.opt;
        c.fixed = rt.fixed;
        c.keyMap = rt.keyMap;
        JSONObject a = Ops.create(b, r, c);
        if (!a.containsKey("data")) {
            return a;
        }
        JSONObject d = b.table(rt.o("t", "demands")).getJSONObject(0);
        JSONObject city = b.find("cities", "id", str(d.get("city_id")));
        JSONObject cate = b.find("service_cates", "id", str(d.get("cate_id")));
        String[] images = str(d.get("images")).isEmpty() ? new String[0] : str(d.get("images")).split(",");
        d.put("amount", str(d.get("amount")).isEmpty() ? "0.00" : d.get("amount"));
        d.put("digest", str(d.get("content")));
        d.put("cover", images.length > 0 ? images[0] : "");
        d.put("city_name", city == null ? "" : city.get("name"));
        d.put("cate_name", cate == null ? "" : cate.get("name"));
        d.put("end_time", "");
        d.put("pv", "0");
        d.put("label", new JSONArray());
        d.put("is_owner", 0);
        d.put("is_server", 0);
        return a;
    }

    /** The demand categories as a two-level tree (top categories with their children). */
    private static JSONObject demandCates(BackendServer b) {
        JSONArray l = new JSONArray();
        for (JSONObject top : rows(b.table("service_cates"))) {
            if (top.getIntValue("parent_id") != 0) {
                continue;
            }
            JSONArray children = new JSONArray();
            for (JSONObject c : rows(b.table("service_cates"))) {
                if (str(top.get("id")).equals(str(c.get("parent_id")))) {
                    JSONObject x = new JSONObject(true);
                    x.put("id", c.get("id"));
                    x.put("name", c.get("name"));
                    x.put("selected", false);
                    children.add(x);
                }
            }
            JSONObject t = new JSONObject(true);
            t.put("id", top.get("id"));
            t.put("name", top.get("name"));
            t.put("selected", false);
            t.put("list", children);
            l.add(t);
        }
        return ok(l);
    }

    /** Marks the user's points task of this type done for today, once; its integral is added, as a 收入 row of 积分明细. */
    private static JSONObject taskState(BackendServer b, BackendServer.Req r) {
        JSONObject task = b.find("tasks", "type", r.s("type"));
        if (task == null) {
            return err(404, "任务不存在");
        }
        String today = now().substring(0, 10);
        int add = 0;
        if (Ops.rel(b, r.uid(), "task:" + r.s("type"), today) == null) {
            Ops.addRel(b, r.uid(), "task:" + r.s("type"), today);
            add = task.getIntValue("integral");
            Custom.addPoints(b, r, add, task.getString("typeName"));
        }
        JSONObject a = ok(add > 0 ? "任务完成，积分+" + add : "任务已完成");
        a.put("msg", a.get("data"));
        a.put("integral", add);
        return a;
    }
}
