// Endpoints of the backend stand-in with rules of their own: shop goods, group buying, design goods and checkout.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class Shop {

    private Shop() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "selectGoods": return selectGoods(b, r);
            case "shopPrice": return shopPrice(b, r);
            case "cartOrder": return cartOrder(b, r);
            case "designGoods": return designGoods(b, r);
            case "useCoupon": return useCoupon(b, r);
            case "groupPay": return groupPay(b, r);
            case "myGroups": return myGroups(b, r);
            default: return null;
        }
    }

    // ---- prices ----

    /** The price of one of the goods (or of its sku). */
    static double unitPrice(JSONObject g, JSONObject s) {
        return Double.parseDouble(s != null ? str(s.get("price")) : g.getString("cost_price"));
    }

    /**
     * What the user pays less for n of the goods (or its sku): vip_discount, the member price's saving for a member
     * (vip_status 1); integral, the points deduction of goods that take points (use 0 none, 1 too few points, 2
     * deducted); off, the two together as a number.
     */
    static JSONObject discounts(BackendServer.Req r, JSONObject g, JSONObject s, int n) {
        double price = unitPrice(g, s);
        double vip = Double.parseDouble("0" + str((s != null ? s : g).get("vip_price")));
        boolean member = r.user != null && r.user.getIntValue("vip_status") == 1;
        double vipDiscount = member && vip > 0 && vip < price ? (price - vip) * n : 0;
        int num = g.getIntValue("is_integral") == 1 ? (int) Double.parseDouble("0" + str(g.get("integral_num"))) * n : 0;
        double money = Double.parseDouble("0" + str(g.get("integral_money"))) * n;
        int use = num == 0 ? 0 : r.user != null && r.user.getIntValue("points_amount") >= num ? 2 : 1;
        JSONObject integral = new JSONObject(true);
        integral.put("use", use);
        integral.put("num", String.valueOf(num));
        integral.put("price", Ops.money(num == 0 ? 0 : money));
        JSONObject d = new JSONObject(true);
        d.put("vip_discount", Ops.money(vipDiscount));
        d.put("integral", integral);
        d.put("off", vipDiscount + (use == 2 ? money : 0));
        return d;
    }

    /** Spends the points that the discounts deducted, as a 支出 row of 积分明细; answers how many. */
    static int spendPoints(BackendServer b, BackendServer.Req r, JSONObject d) {
        JSONObject integral = d.getJSONObject("integral");
        if (integral.getIntValue("use") == 2) {
            Custom.addPoints(b, r, -integral.getIntValue("num"), "积分抵扣");
            return integral.getIntValue("num");
        }
        return 0;
    }

    /** The goods one of whose skus has this id. */
    private static JSONObject goodsOfSku(BackendServer b, String skuId) {
        for (JSONObject g : rows(b.table("goods"))) {
            if (!skuId.isEmpty() && g.containsKey("sku") && Custom.sku(g, skuId) != null) {
                return g;
            }
        }
        return null;
    }

    /**
     * shop/getPrice. With goods_id, the checkout's quote (total_amount, discount_amount, amount; in points for goods
     * bought with points). With a sku id alone, the group checkout's goods list (code 0, as that caller reads it).
     */
    private static JSONObject shopPrice(BackendServer b, BackendServer.Req r) {
        boolean group = r.s("goods_id").isEmpty();
        JSONObject g = group ? goodsOfSku(b, r.s("sku_id")) : b.find("goods", "id", r.s("goods_id"));
        if (g == null) {
            return err(404, "商品不存在或已下架");
        }
        JSONObject s = Custom.sku(g, r.s("sku_id"));
        if (g.containsKey("sku") && s == null) {
            return err(400, "请选择商品规格");
        }
        int n = Math.max(1, r.i("number"));
        if (group) {
            JSONObject sku = new JSONObject(true);
            sku.put("name", s.get("name"));
            sku.put("img", s.get("sale_image"));
            sku.put("price", s.get("price"));
            sku.put("number", String.valueOf(n));
            sku.put("count_price", (int) Math.round(unitPrice(g, s) * n));
            JSONObject item = new JSONObject(true);
            item.put("id", g.get("id"));
            item.put("name", g.get("name"));
            item.put("number", n);
            item.put("type", g.get("type"));
            item.put("sku", sku);
            JSONArray goodsList = new JSONArray();
            goodsList.add(item);
            JSONObject c = g.getJSONObject("company");
            JSONObject shop = new JSONObject(true);
            shop.put("id", c == null ? 0 : c.get("id"));
            shop.put("company_name", c == null ? "" : c.get("company_name"));
            shop.put("is_owner", c == null ? 0 : c.getIntValue("is_owner"));
            shop.put("goodsList", goodsList);
            JSONArray list = new JSONArray();
            list.add(shop);
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            JSONObject o = ok(data);
            o.put("code", 0);
            return o;
        }
        boolean points = g.getIntValue("is_points") == 1;
        double total = points ? Double.parseDouble("0" + str(g.get("integral_num"))) * n : unitPrice(g, s) * n;
        double off = points ? 0 : discounts(r, g, s, n).getDoubleValue("off");
        JSONObject p = new JSONObject(true);
        p.put("total_amount", points ? String.valueOf((long) total) : Ops.money(total));
        p.put("discount_amount", points ? "0" : Ops.money(off));
        p.put("amount", points ? String.valueOf((long) total) : Ops.money(total - off));
        return ok(p);
    }

    /** The order line of n of the goods (or its sku) at this unit price. */
    static JSONObject orderItem(JSONObject g, JSONObject s, int n, double price) {
        JSONObject item = new JSONObject(true);
        item.put("goods_id", g.get("id"));
        item.put("goods_name", g.get("name"));
        item.put("cover", g.get("cover"));
        item.put("goods_cover", g.get("cover"));
        item.put("price", Ops.money(price));
        item.put("num", String.valueOf(n));
        item.put("sku_name", s == null ? "" : s.getString("name"));
        item.put("type", g.get("type"));
        JSONObject shop = g.getJSONObject("company");
        item.put("module_company_id", shop == null ? 0 : shop.get("id"));
        item.put("module_company_name", shop == null ? "" : shop.get("company_name"));
        item.put("freight", Ops.money(Double.parseDouble("0" + str(g.get("freight")))));
        return item;
    }

    /** Puts the lines and the delivery address on a new goods order. */
    static void fill(JSONObject o, JSONArray items, JSONObject a, BackendServer.Req r) {
        o.put("goods_list", items);
        o.putAll(items.getJSONObject(0));
        o.remove("type");
        o.put("remark", r.s("remark"));
        if (a != null) {
            o.put("consignee", a.get("consignee"));
            o.put("mobile", a.get("mobile"));
            o.put("address", a.getString("province") + a.getString("city") + a.getString("area") + a.getString("address"));
        }
    }

    /** productorderadd: one unpaid order of the user's cart (address_id, paymethod, remark); the cart is emptied. */
    private static JSONObject cartOrder(BackendServer b, BackendServer.Req r) {
        List<JSONObject> cart = new ArrayList<>();
        for (JSONObject x : rows(b.table("cart"))) {
            if (str(x.get("uid")).equals(r.uid())) {
                cart.add(x);
            }
        }
        if (cart.isEmpty()) {
            return err(400, "购物车中没有商品");
        }
        JSONObject a = Custom.address(b, r);
        if (a == null) {
            return err(400, "请选择收货地址");
        }
        JSONArray items = new JSONArray();
        double amount = 0;
        double freight = 0;
        for (JSONObject x : cart) {
            JSONObject g = b.find("goods", "id", str(x.get("goods_id")));
            if (g == null) {
                return err(404, "商品不存在或已下架");
            }
            JSONObject s = Custom.sku(g, str(x.get("sku_id")));
            int n = Math.max(1, x.getIntValue("num"));
            if ((s != null ? s.getIntValue("stock") : g.getIntValue("stock")) < n) {
                return err(400, "库存不足");
            }
            double price = unitPrice(g, s);
            amount += price * n - discounts(r, g, s, n).getDoubleValue("vip_discount");
            freight += Double.parseDouble("0" + str(g.get("freight")));
            items.add(orderItem(g, s, n, price));
        }
        for (JSONObject x : cart) {
            JSONObject g = b.find("goods", "id", str(x.get("goods_id")));
            JSONObject s = Custom.sku(g, str(x.get("sku_id")));
            if (s != null) {
                s.put("stock", String.valueOf(s.getIntValue("stock") - Math.max(1, x.getIntValue("num"))));
            }
        }
        JSONObject o = Ops.newOrder(b, r, "goods", amount + freight, items.getJSONObject(0).getString("goods_name"));
        fill(o, items, a, r);
        o.put("freight", Ops.money(freight));
        o.put("pay_method", r.i("paymethod"));
        if (!r.s("invoice_id").isEmpty()) {
            o.put("invoice_id", r.i("invoice_id"));
        }
        b.table("cart").removeAll(cart);
        return ok(Custom.orderAnswer(o));
    }

    // ---- promotions and design goods ----

    /** shop/selectGoods: the goods categories (id, title) that the activity module of this id selects. */
    private static JSONObject selectGoods(BackendServer b, BackendServer.Req r) {
        JSONObject m = b.find("activity_modules", "id", r.s("id"));
        if (m == null) {
            return r.s("id").isEmpty() ? err(400, "缺少参数id") : err(404, "内容不存在或已删除");
        }
        JSONArray l = new JSONArray();
        for (Object id : m.getJSONArray("cate_ids")) {
            JSONObject c = b.find("categories", "id", str(id));
            if (c != null) {
                JSONObject t = new JSONObject(true);
                t.put("id", c.get("id"));
                t.put("title", c.get("title"));
                l.add(t);
            }
        }
        return ok(l);
    }

    /** design/goodsListSort: a page of the goods of the design list list_type_id (of location_type), as {goods}. */
    private static JSONObject designGoods(BackendServer b, BackendServer.Req r) {
        JSONObject d = b.find("design_lists", "id", r.s("list_type_id"));
        if (d == null || r.i("location_type") != 0 && r.i("location_type") != d.getIntValue("location_type")) {
            return err(404, "内容不存在或已删除");
        }
        List<JSONObject> l = new ArrayList<>();
        for (Object id : d.getJSONArray("goods_ids")) {
            JSONObject g = b.find("goods", "id", str(id));
            if (g != null) {
                l.add(Ops.decorate(b, r, "goods", g));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("goods", Ops.page(r, l));
        return ok(o);
    }

    // ---- coupons ----

    /** The amount from which a coupon applies: its rule ("100"). */
    private static double threshold(JSONObject c) {
        return Double.parseDouble("0" + str(c.get("rule")).replaceAll("[^0-9.]", ""));
    }

    /**
     * The state of the user's claim (a "coupon" relation) of a coupon: 2 used (the claim names when), 3 expired (the
     * coupon's valid_days from the claim's date have passed), else 1 unused.
     */
    static int couponState(JSONObject claim, JSONObject c) {
        if (!str(claim.get("used_at")).isEmpty()) {
            return 2;
        }
        java.time.LocalDate claimed = java.time.LocalDate.parse(str(claim.get("created_at")).substring(0, 10));
        return c.getIntValue("valid_days") > 0 && java.time.LocalDate.now().isAfter(claimed.plusDays(c.getIntValue("valid_days"))) ? 3 : 1;
    }

    /**
     * A goods page's coupons: those of its type that apply to it (a shop-wide one to every goods, a category coupon,
     * location_type 4, to goods of its use_range category only, a goods coupon, 5, to its use_range goods only),
     * status 2 once the user holds one, 3 when all are taken.
     */
    static JSONArray goodsCoupons(BackendServer b, BackendServer.Req r, JSONObject g) {
        JSONArray l = new JSONArray();
        for (JSONObject c : rows(b.table("coupons"))) {
            if (c.getIntValue("type") == g.getIntValue("type")
                    && (c.getIntValue("location_type") != 4 || str(c.get("use_range")).equals(str(g.get("cate_id"))))
                    && (c.getIntValue("location_type") != 5 || str(c.get("use_range")).equals(str(g.get("id"))))) {
                JSONObject cc = (JSONObject) c.clone();
                cc.put("status", Ops.has(b, r, "coupon", str(c.get("id"))) ? 2 : c.getIntValue("receive") >= c.getIntValue("total") ? 3 : 1);
                l.add(cc);
            }
        }
        return l;
    }

    /**
     * Whether the coupon applies to an order of coupon_type type (0 any) of these goods (type 2: these services,
     * service_items) at this price: the type, the goods range (a category coupon, location_type 4, the goods or
     * services of its use_range category, a goods coupon, 5, its use_range goods), the amount reached and greater
     * than the coupon's own (its price).
     */
    private static boolean fits(BackendServer b, JSONObject c, int type, List<String> goods, double price) {
        String range = str(c.get("use_range"));
        String table = type == 2 ? "service_items" : "goods";
        return (type == 0 || type == c.getIntValue("type"))
                && (c.getIntValue("location_type") != 4 || goods.stream().map(id -> b.find(table, "id", id))
                        .anyMatch(g -> g != null && range.equals(str(g.get("cate_id")))))
                && (c.getIntValue("location_type") != 5 || goods.contains(range))
                && price >= threshold(c) && price > c.getDoubleValue("price");
    }

    /**
     * shop/useCoupon: the user's coupons for an order of these goods (goods_id, ids joined by ","; coupon_type 2: a
     * service), price and coupon_type: type 1 those that apply (unused and fits), type 2 the others.
     */
    private static JSONObject useCoupon(BackendServer b, BackendServer.Req r) {
        List<String> goods = java.util.Arrays.asList(r.s("goods_id").split(","));
        double price = Double.parseDouble("0" + r.s("price").replaceAll("[^0-9.]", ""));
        JSONArray l = new JSONArray();
        for (JSONObject x : rows(b.table("rel"))) {
            JSONObject c = str(x.get("uid")).equals(r.uid()) && "coupon".equals(x.getString("kind"))
                    ? b.find("coupons", "id", x.getString("target")) : null;
            if (c == null) {
                continue;
            }
            boolean fits = couponState(x, c) == 1 && fits(b, c, r.i("coupon_type"), goods, price);
            if (fits == (r.i("type") != 2)) {
                JSONObject cc = (JSONObject) c.clone();
                cc.put("status", 1);
                cc.put("select", false);
                l.add(cc);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("list", l);
        return ok(d);
    }

    /**
     * The coupon (coupon_id) that a service order of this service and amount to pay is created or paid with: its
     * amount, its claim marked used; 0 when none is named; -1 (refused) unless the user holds it unused and it fits.
     */
    static double useServiceCoupon(BackendServer b, BackendServer.Req r, String serviceId, double amount) {
        if (r.s("coupon_id").isEmpty()) {
            return 0;
        }
        JSONObject x = Ops.rel(b, r.uid(), "coupon", r.s("coupon_id"));
        JSONObject c = b.find("coupons", "id", r.s("coupon_id"));
        if (x == null || c == null || couponState(x, c) != 1 || !fits(b, c, 2, java.util.Collections.singletonList(serviceId), amount)) {
            return -1;
        }
        x.put("used_at", BackendServer.now());
        return c.getDoubleValue("price");
    }

    // ---- group buying ----

    /** activitytask/groupBuyingPay: an unpaid order of `turnover` of a group's goods at the group price (code 0, as its caller reads). */
    private static JSONObject groupPay(BackendServer b, BackendServer.Req r) {
        JSONObject grp = b.find("group_buys", "sn_buying", r.s("sn_buying"));
        if (grp == null || !str(grp.get("goods_id")).equals(r.s("goods_id"))) {
            return err(404, "拼团不存在或已结束");
        }
        JSONObject g = b.find("goods", "id", r.s("goods_id"));
        JSONObject a = null;
        for (JSONObject x : rows(b.table("addresses"))) {
            if (str(x.get("uid")).equals(r.uid()) && str(x.get("id")).equals(r.s("address"))) {
                a = x;
            }
        }
        if (a == null) {
            return err(400, "请选择收货地址");
        }
        int n = Math.max(1, r.i("turnover"));
        if (g == null || g.getIntValue("stock") < n) {
            return err(400, "库存不足");
        }
        double price = Double.parseDouble(grp.getString("new_price"));
        JSONObject o = Ops.newOrder(b, r, "group", price * n, g.getString("name"));
        JSONArray items = new JSONArray();
        items.add(orderItem(g, null, n, price));
        fill(o, items, a, r);
        o.put("is_group", 1);
        o.put("target_id", grp.get("id"));
        o.put("company", r.s("company"));
        o.put("invoice_num", r.s("invoice_num"));
        JSONObject answer = Custom.orderAnswer(o);
        answer.put("code", 0);
        return answer;
    }

    /** activitytask/personalCenter: the group buys the user has paid an order of, newest first, paged. */
    private static JSONObject myGroups(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JSONObject o : rows(b.table("orders"))) {
            int st = o.getIntValue("status_code");
            String id = str(o.get("target_id"));
            if ("group".equals(o.getString("kind")) && str(o.get("uid")).equals(r.uid()) && st >= 2 && st != 5 && !seen.contains(id)) {
                JSONObject grp = b.find("group_buys", "id", id);
                if (grp != null) {
                    seen.add(id);
                    l.add(Ops.decorate(b, r, "group_buys", grp));
                }
            }
        }
        return ok(Ops.page(r, l));
    }
}
