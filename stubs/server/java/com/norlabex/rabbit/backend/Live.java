// Endpoints of the backend stand-in with rules of their own: live streams, videos and community posts.
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONObject;

final class Live {

    private Live() {
    }

    /** The answer of this area's custom endpoint named by the route's table, or null when it is not one of them. */
    static JSONObject run(BackendServer b, BackendServer.Req r, BackendServer.Route rt) {
        switch (rt.table) {
            default: return null;
        }
    }
}
