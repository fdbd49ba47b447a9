// Endpoints of the backend stand-in with rules of their own: live streams, videos and community posts.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class Live {

    private Live() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "posts": return posts(b, r);
            case "likeList": return likeList(b, r);
            case "hotLike": return hotLike(b, r);
            case "hotComment": return hotComment(b, r);
            case "hotDetail": return hotDetail(b, r);
            case "videoShare": return videoShare(b, r, rt);
            case "videoOwner": return videoOwner(b, r);
            case "myGoods": return myGoods(b, r);
            default: return null;
        }
    }

    /** The community list, less the posts the user has blocked; fig 1 (may delete) on the user's own posts only. */
    private static JSONObject posts(BackendServer b, BackendServer.Req r) {
        BackendServer.Route all = new BackendServer.Route();
        all.table = "community";
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : Ops.select(b, r, all)) {
            if (!Ops.has(b, r, "block", str(p.get("id")))) {
                p.put("fig", str(p.get("uid")).equals(r.uid()) ? 1 : 0);
                l.add(p);
            }
        }
        return ok(Ops.page(r, l));
    }

    /** The users who like a post, newest first, as {list: [{userInfo}]}. */
    private static JSONObject likeList(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : rows(b.table("rel"))) {
            JSONObject u = "like:community".equals(x.getString("kind")) && r.s("id").equals(x.getString("target"))
                    ? b.find("users", "uid", x.getString("uid")) : null;
            if (u != null) {
                JSONObject m = new JSONObject(true);
                m.put("userInfo", Ops.userInfo(u));
                l.add(0, m);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("list", Ops.page(r, l));
        return ok(d);
    }

    /** Likes (status 1) or unlikes a post, as community/community-like does; the callers read code 0 as done. */
    private static JSONObject hotLike(BackendServer b, BackendServer.Req r) {
        BackendServer.Route like = new BackendServer.Route();
        like.table = "community";
        like.opt.put("c", "like_total");
        like.opt.put(r.i("status") == 1 ? "on" : "off", "1");
        like.opt.put("msgOn", "点赞成功");
        like.opt.put("msgOff", "取消成功");
        return Ops.toggle(b, r, like);
    }

    /** A comment on the post "id", as community/add-comment takes it (code 0 when done). */
    private static JSONObject hotComment(BackendServer b, BackendServer.Req r) {
        r.body.put("community_id", r.s("id"));
        return Custom.postComment(b, r);
    }

    /** One post in the older detail form (user, time, topic, url, hot, share_data), as a one-row list. */
    private static JSONObject hotDetail(BackendServer b, BackendServer.Req r) {
        JSONObject p = b.find("community", "id", r.s("id"));
        if (p == null) {
            return err(404, "内容不存在或已删除");
        }
        JSONObject c = Ops.decorate(b, r, "community", p);
        JSONObject h = new JSONObject(true);
        for (String k : new String[]{"id", "content", "address", "comment_total", "like_total", "is_like"}) {
            h.put(k, c.get(k));
        }
        h.put("is_follow", Ops.has(b, r, "follow", str(p.get("uid"))) ? 1 : 0);
        h.put("time", p.get("created_at"));
        JSONArray topic = new JSONArray();
        for (String t : str(p.get("cate_str")).split(",")) {
            if (!t.isEmpty()) {
                topic.add(t);
            }
        }
        h.put("topic", topic);
        JSONArray url = new JSONArray();
        JSONArray hotUrl = new JSONArray();
        for (Object o : p.getJSONArray("resource")) {
            JSONObject m = (JSONObject) o;
            JSONObject u = new JSONObject(true);
            u.put("thumb_img", m.get("thumb_img"));
            u.put("urls", m.get("url"));
            url.add(u);
            JSONObject hu = new JSONObject(true);
            hu.put("type", p.getIntValue("resource_type"));
            hu.put("urls", m.get("url"));
            hotUrl.add(hu);
        }
        h.put("url", url);
        JSONObject info = p.getJSONObject("userInfo");
        JSONObject user = new JSONObject(true);
        user.put("id", str(p.get("uid")));
        user.put("nick_name", info.get("name"));
        user.put("avatar", info.get("avatar"));
        h.put("user", user);
        h.put("user_id", p.getIntValue("uid"));
        h.put("fig", str(p.get("uid")).equals(r.uid()) ? 1 : 0);
        JSONObject hot = new JSONObject(true);
        hot.put("id", p.get("id"));
        hot.put("content", p.get("content"));
        hot.put("url", hotUrl);
        h.put("hot", hot);
        JSONObject share = new JSONObject(true);
        share.put("title", p.get("content"));
        share.put("desc", info.get("name"));
        share.put("url", "http://127.0.0.1:" + b.port() + "/h5/post/" + p.get("id"));
        h.put("share_data", share);
        JSONArray list = new JSONArray();
        list.add(h);
        return ok(list);
    }

    /** One more share of the video named by "k": answers the video (ret=video), its share data (ret=share) or a message. */
    private static JSONObject videoShare(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        JSONObject v = b.find("videos", "id", r.s(rt.o("k", "id")));
        if (v == null) {
            return err(404, "内容不存在或已删除");
        }
        v.put("share_total", String.valueOf(v.getIntValue("share_total") + 1));
        if (rt.o("ret", "").equals("video")) {
            return ok(Ops.decorate(b, r, "videos", v));
        }
        if (rt.o("ret", "").equals("share")) {
            JSONObject s = new JSONObject(true);
            s.put("title", v.get("name"));
            s.put("desc", v.get("u_name"));
            s.put("url", v.get("url"));
            return ok(s);
        }
        return ok("分享成功");
    }

    /** A video author's page: their videos (works_list) and the videos they like (like_list), a page of each. */
    private static JSONObject videoOwner(BackendServer b, BackendServer.Req r) {
        String owner = r.s("owner_id");
        List<JSONObject> works = new ArrayList<>();
        List<JSONObject> likes = new ArrayList<>();
        for (JSONObject v : rows(b.table("videos"))) {
            if (str(v.get("uid")).equals(owner)) {
                works.add(Ops.decorate(b, r, "videos", v));
            }
            if (Ops.rel(b, owner, "like:videos", str(v.get("id"))) != null) {
                likes.add(Ops.decorate(b, r, "videos", v));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("works_list", new JSONObject(true));
        d.getJSONObject("works_list").put("list", Ops.page(r, works));
        d.put("like_list", new JSONObject(true));
        d.getJSONObject("like_list").put("list", Ops.page(r, likes));
        return ok(d);
    }

    /** The goods of the shop that the user (user_id) runs, as {list, total, count}. */
    private static JSONObject myGoods(BackendServer b, BackendServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : shopGoods(b, b.find("users", "uid", r.s("user_id")))) {
            l.add(Ops.decorate(b, r, "goods", g));
        }
        JSONObject d = new JSONObject(true);
        d.put("list", Ops.page(r, l));
        d.put("total", l.size());
        d.put("count", l.size());
        return ok(d);
    }

    /** The goods of the shop that the user runs (none for a user without a shop). */
    static List<JSONObject> shopGoods(BackendServer b, JSONObject u) {
        String shop = u == null ? "" : str(u.get("company_name"));
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : rows(b.table("goods"))) {
            JSONObject c = g.getJSONObject("company");
            if (!shop.isEmpty() && c != null && shop.equals(c.getString("company_name"))) {
                l.add(g);
            }
        }
        return l;
    }
}
