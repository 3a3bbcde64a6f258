package com.selvetro.ibank.uip;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static bankstub.BankStandIn.PARTNER_PRIVATE_KEY;
import static com.selvetro.ibank.uip.ABCApiTest.assertFails;
import static com.selvetro.ibank.uip.ABCApiTest.body;
import static org.junit.Assert.assertEquals;

/** One system's own configuration (SYS02), loaded through ApiCore.loadBySystemId. */
public class SystemIdTest {

    @BeforeClass
    public static void startStandIn() throws Exception {
        ABCApiTest.startStandIn();
    }

    @AfterClass
    public static void stopStandIn() {
        ABCApiTest.stopStandIn();
    }

    @Test
    public void sendsWithTheSystemsOwnConfiguration() throws Exception {
        // The third argument is the system id whose configuration is loaded.
        ABCApi.init(PARTNER_PRIVATE_KEY, "http", "SYS02");
        assertEquals("SYS02", body(ABCApi.send(ABCApiTest.httpUrl, "limitQuery", "C01", "P01")).getString("systemId"));
        ABCApi.initWithProxy(PARTNER_PRIVATE_KEY, "http", "localhost", ABCApiTest.standIn[0].getAddress().getPort(), "http", "SYS02");
        // The proxy form with a system id picks up SYS02's authorization number for getInfo.
        assertEquals("AUTH0201", body(ABCApi.send(ABCApiTest.httpUrl, "getInfo", "A01")).getString("authNo"));
    }

    @Test
    public void refusesWhatTheSystemsConfigurationLacks() {
        ABCApi.init(PARTNER_PRIVATE_KEY, "http", "SYS02");
        // SYS02's configuration has no repayQuery service, unlike the default one.
        assertFails("服务未找到", () -> ABCApi.send(ABCApiTest.httpUrl, "repayQuery", "R01"));
        // an empty system id reads the default configuration, which names system SYS01
        ABCApi.init(PARTNER_PRIVATE_KEY, "http", "");
        assertFails("系统号输入不正确", () -> ABCApi.send(ABCApiTest.httpUrl, "getInfo", "A01"));
    }
}
