/*
 * Checks how ApiClient.map turns a BaseResponse into its data or a ResponseException, and that the
 * backend's answer to a stale login clears the login stored in Session.
 */
package com.norlabex.rabbit.network;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.network.core.ResponseException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class ApiClientTest extends BackendTest {

    private static <T> BaseResponse<T> response(int code, String msg, T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return response;
    }

    @Test
    public void code200HandsOnTheDataAndOtherCodesRaiseTheMessage() {
        // Code 200 yields the data; any other code throws ResponseException carrying the server's
        // message and code, here 500.
        assertEquals("data", ApiClient.map(response(200, "ok", "data")));
        try {
            ApiClient.map(response(500, "库存不足", "data"));
            fail("code 500 must raise");
        } catch (ResponseException e) {
            assertEquals("库存不足", e.getMessage());
            assertEquals(500, e.getCode());
        }
    }

    @Test
    public void code99FromTheServerClearsTheStoredLogin() {
        UserLogin stale = new UserLogin();
        stale.setUid("10001");
        stale.setToken("expired-token");
        Session.getSession().setUserLogin(stale);
        List<Object> results = new ArrayList<>();

        // Both a value and an error land in results, so the wait ends on whichever comes first.
        ApiClient.getApi().getUserInfoData()
                .map(ApiClient::<UserInfo>map)
                .subscribe(results::add, results::add);

        waitUntil("the user info answer", () -> !results.isEmpty());
        // The first entry is null, neither user info nor an exception, and the session no longer
        // holds the stale login.
        assertNull(results.get(0));
        assertNull(Session.getSession().getUserLogin());
    }
}
