package com.norlabex.rabbit.ui.activity;

import com.norlabex.rabbit.BackendTest;
import com.norlabex.rabbit.network.Session;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginTest extends BackendTest {
    @Test
    public void logsInWithTheSmsCode() {
        signIn("13800000001");
        assertEquals("13800000001", Session.getSession().getUserLogin().getMobile());
    }
}
