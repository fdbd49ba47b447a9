// Endpoints of the backend stand-in with rules of their own: franchise shops, shop spaces and local food.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.now;

final class Local {

    private Local() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "foodPlan": return foodPlan(b, r);
            default: return null;
        }
    }

    /**
     * A table reservation at a restaurant (foods row "id") for the user: party size, day (MM.dd) and time are
     * required; it starts at step 1 (提交预订) and shows in u/myPlan. Code 0 is done, as the caller reads it.
     */
    private static JSONObject foodPlan(BackendServer b, BackendServer.Req r) {
        JSONObject food = b.find("foods", "id", r.s("id"));
        if (food == null) {
            return err(404, "餐厅不存在");
        }
        if (r.i("num") <= 0 || r.s("date").isEmpty() || r.s("time").isEmpty()) {
            return err(400, "请选择人数和用餐时间");
        }
        JSONObject plan = new JSONObject(true);
        int id = b.nextId("plans");
        plan.put("id", id);
        plan.put("uid", r.uid());
        plan.put("sn", "YD" + System.currentTimeMillis() + id);
        plan.put("num", r.s("num"));
        plan.put("time", r.s("date") + " " + r.s("time"));
        plan.put("type", r.i("type"));
        plan.put("desc", r.s("desc"));
        plan.put("status", 1);
        plan.put("created_at", now());
        JSONArray speed = new JSONArray();
        JSONObject step = new JSONObject();
        step.put("created_at", now().substring(0, 16));
        speed.add(step);
        plan.put("speed", speed);
        JSONObject f = new JSONObject(true);
        f.put("title", food.get("title"));
        f.put("cover", food.get("cover"));
        f.put("discount_desc", food.get("discount_desc"));
        f.put("full_reduction_desc", food.get("full_reduction_desc"));
        f.put("mobile", food.get("mobile"));
        plan.put("food", f);
        b.table("plans").add(0, plan);
        return err(0, "预订成功");
    }
}
