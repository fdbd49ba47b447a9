// Endpoints of the backend stand-in with rules of their own: project board, managers and enterprise tools.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import static com.norlabex.rabbit.backend.BackendServer.err;
import static com.norlabex.rabbit.backend.BackendServer.now;
import static com.norlabex.rabbit.backend.BackendServer.ok;
import static com.norlabex.rabbit.backend.BackendServer.rows;
import static com.norlabex.rabbit.backend.BackendServer.str;

final class Projects {

    private Projects() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            case "projectAdd": return projectAdd(b, r);
            case "speedAdd": return speedAdd(b, r);
            case "projectUsers": return projectUsers(b, r);
            case "projectSearchUser": return projectSearchUser(b, r);
            case "projectAddUser": return projectAddUser(b, r);
            case "projectDelUser": return projectDelUser(b, r);
            case "projectRead": return projectRead(b, r);
            case "hasProject": return hasProject(b, r);
            case "speedComment": return speedComment(b, r);
            case "visitAdd": return visitAdd(b, r);
            case "managerDetails": return managerDetails(b, r);
            case "laudManager": return laudManager(b, r);
            default: return null;
        }
    }

    private static JSONObject done(String msg) {
        JSONObject o = ok(msg);
        o.put("msg", msg);
        return o;
    }

    // ---- project board ----

    /** The open project of this id that the user takes part in, or null. */
    private static JSONObject memberProject(BackendServer b, BackendServer.Req r, String id) {
        JSONObject p = Custom.memberProject(b, r, id);
        return p != null && p.getIntValue("status") == 1 ? p : null;
    }

    /**
     * A new project (project_name, image_path) that the user owns, optionally for one of his service orders (id), or
     * the owner's edit of one (project_id).
     */
    private static JSONObject projectAdd(BackendServer b, BackendServer.Req r) {
        if (r.s("project_name").isEmpty()) {
            return err(400, "请输入项目名称");
        }
        JSONObject p;
        if (!r.s("project_id").isEmpty() && !r.s("project_id").equals("0")) {
            p = memberProject(b, r, r.s("project_id"));
            if (p == null) {
                return err(404, "项目不存在或已结束");
            }
            if (!r.uid().equals(str(p.get("uid")))) {
                return err(403, "只有项目负责人可以编辑项目");
            }
        } else {
            p = new JSONObject(true);
            int id = b.nextId("projects");
            JSONArray members = new JSONArray();
            members.add(r.uid());
            p.put("id", id);
            p.put("uid", r.uid());
            p.put("digest", "");
            p.put("members", members);
            p.put("sn", "P" + now().substring(0, 4) + String.format("%04d", id));
            p.put("provider_name", "");
            p.put("begin_time", now().substring(0, 10));
            p.put("end_time", "");
            p.put("status", 1);
            p.put("image_path", "");
            p.put("comment", 0);
            JSONObject order = b.find("orders", "id", r.s("id"));
            if (order != null && "service".equals(order.getString("kind")) && r.uid().equals(str(order.get("uid")))) {
                JSONObject provider = b.find("services", "id", str(order.get("provider_id")));
                p.put("provider_name", provider == null ? "" : provider.get("provider_name"));
                order.put("project_id", id);
            }
            b.table("projects").add(p);
        }
        p.put("project_name", r.s("project_name"));
        if (!r.s("image_path").isEmpty()) {
            p.put("image_path", r.s("image_path").split(",")[0]);
        }
        p.put("time", System.currentTimeMillis() / 1000);
        JSONObject d = new JSONObject(true);
        d.put("project_id", p.get("id"));
        return ok(d);
    }

    /**
     * A progress step of a project the user takes part in (content, images); the other members have it unread, and a
     * project notice (type 8) that opens the project (location_type 5).
     */
    private static JSONObject speedAdd(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("project_id"));
        if (p == null) {
            return err(404, "项目不存在或您已不在项目中");
        }
        if (r.s("content").isEmpty()) {
            return err(400, "请填写进度描述");
        }
        JSONArray imgs = new JSONArray();
        for (String u : r.s("images").split(",")) {
            if (!u.isEmpty()) {
                JSONObject img = new JSONObject(true);
                img.put("url", u);
                imgs.add(img);
            }
        }
        String at = now();
        JSONObject s = new JSONObject(true);
        s.put("id", b.nextId("project_speeds"));
        s.put("project_id", p.get("id"));
        s.put("uid", r.uid());
        s.put("content", r.s("content"));
        s.put("date", at.substring(0, 10));
        s.put("time", at.substring(11, 16));
        s.put("u_name", r.user.get("nick_name"));
        s.put("avatar", r.user.get("avatar"));
        s.put("imgs", imgs);
        s.put("comment_list", new JSONArray());
        b.table("project_speeds").add(0, s);
        String id = str(p.get("id"));
        BackendServer.removeWhere(b.table("rel"), x -> "project_read".equals(x.getString("kind")) && id.equals(x.getString("target")));
        Ops.addRel(b, r.uid(), "project_read", id);
        for (Object uid : p.getJSONArray("members")) {
            if (!r.uid().equals(str(uid))) {
                Home.notice(b, str(uid), 8, r.user.get("nick_name") + "更新了项目进度：" + p.getString("project_name"), 5, id);
            }
        }
        p.put("time", System.currentTimeMillis() / 1000);
        return ok("添加成功");
    }

    /** The members of a project the user takes part in. */
    private static JSONObject projectUsers(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("id"));
        if (p == null) {
            return err(404, "项目不存在或您已不在项目中");
        }
        JSONArray l = new JSONArray();
        for (Object uid : p.getJSONArray("members")) {
            JSONObject u = b.find("users", "uid", str(uid));
            JSONObject m = new JSONObject(true);
            m.put("uid", uid);
            m.put("u_name", u == null ? "" : u.get("nick_name"));
            l.add(m);
        }
        return ok(l);
    }

    /** The user registered with this mobile; code 1 when there is none, as its caller reads it. */
    private static JSONObject projectSearchUser(BackendServer b, BackendServer.Req r) {
        JSONObject u = b.find("users", "mobile", r.s("mobile"));
        if (u == null) {
            return err(1, "该手机号尚未注册");
        }
        JSONObject d = new JSONObject(true);
        d.put("uid", u.get("uid"));
        d.put("name", u.get("nick_name"));
        return ok(d);
    }

    /** The owner of a project adds a registered user (pid, uid) to it; code 0, as its caller reads it. */
    private static JSONObject projectAddUser(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("pid"));
        if (p == null || !r.uid().equals(str(p.get("uid")))) {
            return err(403, "只有项目负责人可以添加人员");
        }
        if (b.find("users", "uid", r.s("uid")) == null) {
            return err(404, "用户不存在");
        }
        if (p.getJSONArray("members").contains(r.s("uid"))) {
            return err(400, "该用户已在项目中");
        }
        p.getJSONArray("members").add(r.s("uid"));
        return err(0, "添加成功");
    }

    /** The owner of a project removes a member (pid, uid), never himself; code 1 when not, as its caller reads it. */
    private static JSONObject projectDelUser(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("pid"));
        if (p == null || !r.uid().equals(str(p.get("uid")))) {
            return err(1, "只有项目负责人可以移除人员");
        }
        if (r.s("uid").equals(str(p.get("uid")))) {
            return err(1, "不能移除项目负责人");
        }
        if (!p.getJSONArray("members").remove(r.s("uid"))) {
            return err(1, "该用户不在项目中");
        }
        return done("移除成功");
    }

    /** The signed-in user's first open project with progress he has not read yet (data null when none, and for a guest). */
    private static JSONObject hasProject(BackendServer b, BackendServer.Req r) {
        for (JSONObject p : rows(b.table("projects"))) {
            String id = str(p.get("id"));
            if (memberProject(b, r, id) != null && unread(b, r.uid(), id)) {
                JSONObject d = new JSONObject(true);
                for (String k : new String[]{"id", "project_name", "sn", "image_path"}) {
                    d.put(k, p.get(k));
                }
                d.put("notice_msg", "您参与的项目有新的进度");
                return ok(d);
            }
        }
        return ok(null);
    }

    /** Whether the project has progress and the user has not read it since its latest step. */
    static boolean unread(BackendServer b, String uid, String id) {
        boolean speeds = false;
        for (JSONObject s : rows(b.table("project_speeds"))) {
            speeds |= id.equals(str(s.get("project_id")));
        }
        return speeds && Ops.rel(b, uid, "project_read", id) == null;
    }

    /** The user has read a project's progress (id); code 0, as its caller reads it. */
    private static JSONObject projectRead(BackendServer b, BackendServer.Req r) {
        JSONObject p = memberProject(b, r, r.s("id"));
        if (p == null) {
            return err(404, "项目不存在或您已不在项目中");
        }
        Ops.addRel(b, r.uid(), "project_read", str(p.get("id")));
        return err(0, "已知晓");
    }

    /** A comment (content) on a progress step (sp_id) of a project the user takes part in; code 1 when not, as its caller reads it. */
    private static JSONObject speedComment(BackendServer b, BackendServer.Req r) {
        JSONObject s = b.find("project_speeds", "id", r.s("sp_id"));
        if (s == null || memberProject(b, r, str(s.get("project_id"))) == null) {
            return err(1, "进度不存在或您已不在项目中");
        }
        if (r.s("content").isEmpty()) {
            return err(1, "请输入评论内容");
        }
        JSONObject c = new JSONObject(true);
        c.put("uid", r.uid());
        c.put("u_name", r.user.get("nick_name"));
        c.put("content", r.s("content"));
        c.put("time", now().substring(0, 16));
        s.getJSONArray("comment_list").add(c);
        JSONObject p = b.find("projects", "id", str(s.get("project_id")));
        p.put("comment", p.getIntValue("comment") + 1);
        return done("评论成功");
    }

    // ---- work logs ----

    /** A visit record (thing required, visited people and receivers from the user's contacts); code 0, as its caller reads it. */
    private static JSONObject visitAdd(BackendServer b, BackendServer.Req r) {
        if (r.s("thing").isEmpty()) {
            return err(400, "请填写随访事项");
        }
        JSONArray to = new JSONArray();
        JSONArray visited = new JSONArray();
        for (JSONObject x : rows(b.table("receivers"))) {
            if (str(x.get("uid")).equals(r.uid())) {
                for (String id : r.s("receiver").split(",")) {
                    if (id.equals(str(x.get("id")))) {
                        to.add(x.get("mobile"));
                    }
                }
                for (String id : r.s("visit").split(",")) {
                    if (id.equals(str(x.get("id")))) {
                        visited.add(x.get("name"));
                    }
                }
            }
        }
        if (to.isEmpty()) {
            return err(400, "请选择接收人");
        }
        JSONObject v = new JSONObject(true);
        v.put("id", b.nextId("visits"));
        v.put("uid", r.uid());
        v.put("name", r.user.get("nick_name"));
        for (String k : new String[]{"thing", "result", "remark", "address"}) {
            v.put(k, r.s(k));
        }
        v.put("content", r.s("thing"));
        v.put("visit", visited);
        JSONArray urls = new JSONArray();
        for (String u : r.s("images").split(",")) {
            if (!u.isEmpty()) {
                JSONObject url = new JSONObject(true);
                url.put("type", 1);
                url.put("urls", u);
                urls.add(url);
            }
        }
        v.put("url", urls);
        v.put("to_mobiles", to);
        v.put("created_at", now());
        b.table("visits").add(0, v);
        return err(0, "提交成功");
    }

    // ---- project managers ----

    /** A manager as a one-row list, with whether the user liked him. */
    private static JSONObject managerDetails(BackendServer b, BackendServer.Req r) {
        JSONObject m = b.find("managers", "id", r.s("id"));
        if (m == null) {
            return err(404, "项目经理不存在");
        }
        JSONObject c = (JSONObject) m.clone();
        c.put("is_laud", Ops.has(b, r, "laud:managers", str(m.get("id"))) ? 1 : 0);
        JSONArray l = new JSONArray();
        l.add(c);
        return ok(l);
    }

    /** The user likes (status 1) or no longer likes (status 2) a manager; code 0 and the new count, as its caller reads it. */
    private static JSONObject laudManager(BackendServer b, BackendServer.Req r) {
        JSONObject m = b.find("managers", "id", r.s("id"));
        if (m == null) {
            return err(404, "项目经理不存在");
        }
        String id = str(m.get("id"));
        JSONObject x = Ops.rel(b, r.uid(), "laud:managers", id);
        if (r.i("status") == 1 && x == null) {
            Ops.addRel(b, r.uid(), "laud:managers", id);
            m.put("like_total", m.getIntValue("like_total") + 1);
        } else if (r.i("status") == 2 && x != null) {
            b.table("rel").remove(x);
            m.put("like_total", Math.max(0, m.getIntValue("like_total") - 1));
        }
        JSONObject n = new JSONObject(true);
        n.put("number", str(m.get("like_total")));
        JSONArray data = new JSONArray();
        data.add(n);
        JSONObject o = err(0, r.i("status") == 1 ? "点赞成功" : "已取消点赞");
        o.put("data", data);
        return o;
    }
}
