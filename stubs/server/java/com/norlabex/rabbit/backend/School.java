// Endpoints of the backend stand-in with rules of their own: business school, courses, lessons and investors.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class School {

    private School() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "playerDetail": return playerDetail(b, r);
            case "playerComments": return playerComments(b, r);
            case "chapterPlay": return chapterPlay(b, r);
            case "chapterShare": return chapterShare(b, r);
            case "studyTime": return studyTime(r);
            case "studyRecord": return studyRecord(b, r);
            case "toolSend": return toolSend(b, r);
            case "specialGoods": return specialGoods(b, r);
            case "myCases": return myCases(b, r);
            default: return null;
        }
    }

    /** The course (a school article) holding the chapter of this case id and the chapter, or null. */
    private static JSONObject[] chapter(BackendServer b, String caseId) {
        for (JSONObject a : rows(b.table("articles"))) {
            if ("school".equals(a.getString("kind")) && a.containsKey("chapters")) {
                for (Object x : a.getJSONArray("chapters")) {
                    if (caseId.equals(str(((JSONObject) x).get("case_id")))) {
                        return new JSONObject[]{a, (JSONObject) x};
                    }
                }
            }
        }
        return null;
    }

    /** Whether the user may play the chapter: a free course, a free chapter, or a course the user bought. */
    private static boolean open(BackendServer b, BackendServer.Req r, JSONObject[] c) {
        return c[0].getIntValue("is_free") == 0 || c[1].getIntValue("chapter_is_free") == 0
                || Ops.decorate(b, r, "articles", c[0]).getIntValue("pay_status") == 1;
    }

    private static int count(BackendServer b, String kind, String target) {
        int n = 0;
        for (JSONObject x : rows(b.table("rel"))) {
            n += kind.equals(x.getString("kind")) && target.equals(x.getString("target")) ? 1 : 0;
        }
        return n;
    }

    /** The course player's chapter: its course, learners and likes; the audio and manuscript only when open. */
    private static JSONObject playerDetail(BackendServer b, BackendServer.Req r) {
        JSONObject[] c = chapter(b, r.s("id"));
        if (c == null) {
            return err(404, "章节不存在");
        }
        boolean open = open(b, r, c);
        JSONObject d = new JSONObject(true);
        d.put("title", c[1].get("chapter_title"));
        d.put("cover", c[0].get("cover"));
        d.put("audio_url", open ? c[1].get("audio_url") : "");
        d.put("course_title", c[0].get("title"));
        d.put("course_cover", c[0].get("cover"));
        d.put("manuscript_url", open ? c[1].get("url") : "");
        d.put("share_url", c[0].getJSONObject("share_data").get("url"));
        d.put("course_id", c[0].get("id"));
        d.put("study_number", count(b, "study", str(c[0].get("id"))));
        d.put("like_num", count(b, "like:chapter", r.s("id")));
        d.put("is_like", Ops.has(b, r, "like:chapter", r.s("id")) ? 1 : 0);
        return ok(d);
    }

    /** A page of the chapter's comments, newest first, with their count. */
    private static JSONObject playerComments(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : rows(b.table("comments"))) {
            if ("chapter".equals(x.getString("kind")) && r.s("id").equals(str(x.get("target_id")))) {
                JSONObject c = (JSONObject) x.clone();
                c.put("user_id", x.get("uid"));
                c.put("like_total", x.getIntValue("like_total"));
                l.add(c);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("list", Ops.page(r, l));
        d.put("number", l.size());
        return ok(d);
    }

    /** A chapter to play, counted in the user's study record; a paid course's chapters only once bought. */
    private static JSONObject chapterPlay(BackendServer b, BackendServer.Req r) {
        JSONObject[] c = chapter(b, r.s("case_id"));
        if (c == null) {
            return err(404, "章节不存在");
        }
        if (!open(b, r, c)) {
            return err(400, "请先购买课程");
        }
        Ops.addRel(b, r.uid(), "study", str(c[0].get("id")));
        JSONObject d = Ops.decorate(b, r, "articles", c[0]);
        d.remove("chapters");
        d.put("id", c[1].get("case_id"));
        d.put("live_id", c[0].get("id"));
        d.put("chapter_title", c[1].get("chapter_title"));
        d.put("url", c[1].get("audio_url"));
        d.put("url_address", c[1].get("url"));
        return ok(d);
    }

    /** What sharing a chapter shows: its course's share card. */
    private static JSONObject chapterShare(BackendServer b, BackendServer.Req r) {
        JSONObject[] c = chapter(b, r.s("case_id"));
        if (c == null) {
            return err(404, "章节不存在");
        }
        JSONObject d = new JSONObject(true);
        d.put("share_data", c[0].get("share_data"));
        return ok(d);
    }

    /** One more minute of study (the screens report a minute at a time). */
    private static JSONObject studyTime(BackendServer.Req r) {
        r.user.put("study_time", r.user.getIntValue("study_time") + 1);
        return ok("记录成功");
    }

    /** The courses the user has played, the latest first. */
    private static JSONObject studyRecord(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : rows(b.table("rel"))) {
            JSONObject a = "study".equals(x.getString("kind")) && r.uid().equals(x.getString("uid"))
                    ? b.find("articles", "id", x.getString("target")) : null;
            if (a != null) {
                JSONObject o = new JSONObject(true);
                o.put("id", a.get("id"));
                o.put("cover", a.get("cover"));
                o.put("title", a.get("title"));
                o.put("created_at", x.get("created_at"));
                l.add(0, o);
            }
        }
        return ok(Ops.page(r, l));
    }

    /** The address of a design material the user bought: only for the user's own paid order. */
    private static JSONObject toolSend(BackendServer b, BackendServer.Req r) {
        JSONObject o = b.find("orders", "id", r.s("order_id"));
        if (o == null || !"tool".equals(o.getString("kind")) || !str(o.get("uid")).equals(r.uid())) {
            return err(404, "订单不存在");
        }
        if (o.getIntValue("pay_status") != 1) {
            return err(400, "订单未支付");
        }
        JSONObject d = new JSONObject(true);
        d.put("h5", b.find("draws", "id", str(o.get("target_id"))).get("url"));
        return ok(d);
    }

    /** A special topic: its text and a page of its goods. */
    private static JSONObject specialGoods(BackendServer b, BackendServer.Req r) {
        JSONObject s = b.find("specials", "id", r.s("id"));
        if (s == null) {
            return err(404, "专题不存在");
        }
        List<JSONObject> goods = new ArrayList<>();
        for (Object id : s.getJSONArray("goods_ids")) {
            JSONObject g = b.find("goods", "id", str(id));
            if (g != null) {
                goods.add(Ops.decorate(b, r, "goods", g));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("title", s.get("title"));
        d.put("content", s.get("content"));
        d.put("created_at", s.get("created_at"));
        d.put("goodsList", Ops.page(r, goods));
        return ok(d);
    }

    /** The cases of the providers the user runs. */
    private static JSONObject myCases(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject c : rows(b.table("service_cases"))) {
            JSONObject p = b.find("services", "id", str(c.get("provider_id")));
            if (p != null && r.uid().equals(str(p.get("uid")))) {
                l.add(c);
            }
        }
        return ok(Ops.page(r, l));
    }
}
