package com.selvetro.ibank.uip;

import bankstub.BankStandIn;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvetro.ibank.uip.crypto.CryptoUtil;
import com.selvetro.ibank.uip.dto.Status;
import com.selvetro.ibank.uip.eloan.search.LendingNotifyDomain;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import static bankstub.BankStandIn.PARTNER_PRIVATE_KEY;
import static bankstub.BankStandIn.PARTNER_PUBLIC_KEY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The jobs of ABCApi against the bank's stand-in, with the default configuration (system SYS01). */
public class ABCApiTest {

    static final String KEY_STORE = "stubs/resources/certificate/ku.keystore";
    /**
     * Index 0 is the plain HTTP server and index 1 the HTTPS one, the order BankStandIn.start
     * returns; SystemIdTest reads these fields too.
     */
    static HttpServer[] standIn;
    static String httpUrl;
    static String httpsUrl;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = BankStandIn.start(0, 0);
        httpUrl = "http://localhost:" + standIn[0].getAddress().getPort() + "/uip";
        httpsUrl = "https://localhost:" + standIn[1].getAddress().getPort() + "/uip";
        // ApiCore's default address is the bank's host: point it at the stand-in
        Field defaultUrl = ApiCore.class.getDeclaredField("defaultUrl");
        defaultUrl.setAccessible(true);
        defaultUrl.set(null, ((String) defaultUrl.get(null)).replace("api.example", "localhost:" + standIn[1].getAddress().getPort()));
    }

    @AfterClass
    public static void stopStandIn() {
        for (HttpServer server : standIn) {
            server.stop(0);
        }
    }

    /** The body of the stand-in's answer, decrypted by ABCApi */
    static JSONObject body(String answer) {
        return JSON.parseObject(ABCApi.decrypt(answer)).getJSONObject("body");
    }

    static void assertFails(String message, ThrowingRunnable call) {
        String thrown = assertThrows(Exception.class, call).getMessage();
        assertTrue(thrown, thrown.contains(message));
    }

    @Test
    public void sendsOverHttpAndDecryptsTheAnswer() throws Exception {
        // A key store argument of http selects plain HTTP, so no trust material is loaded.
        ABCApi.init(PARTNER_PRIVATE_KEY, "http");
        JSONObject body = body(ABCApi.send(httpUrl, "loanQuery", "P01", "LA01"));
        assertTrue(body.getBoolean("signatureValid"));
        assertEquals("00", body.getString("invokeType"));
        assertEquals("SYS01", body.getString("systemId"));
        assertEquals("loanQuery", body.getString("tranCode"));
        assertEquals("AUTH0002", body.getString("authNo"));
    }

    @Test
    public void sendsOverHttpsTrustingTheKeyStoreAtAPath() throws Exception {
        ABCApi.init(PARTNER_PRIVATE_KEY, KEY_STORE);
        assertTrue(body(ABCApi.send(httpsUrl, "getInfo", "A01")).getBoolean("signatureValid"));
    }

    @Test
    public void sendsOverHttpsTrustingTheClasspathTrustStore() throws Exception {
        // An empty key store argument falls back to the trust store on the classpath.
        ABCApi.init(PARTNER_PRIVATE_KEY, "");
        assertTrue(body(ABCApi.send(httpsUrl, "getInfo", "A01")).getBoolean("signatureValid"));
    }

    @Test
    public void sendsToTheDefaultAddress() throws Exception {
        ABCApi.init(PARTNER_PRIVATE_KEY, KEY_STORE);
        // Casting the argument to Object keeps two strings from matching the overload that takes
        // an address first.
        assertEquals("repayQuery", body(ABCApi.send("repayQuery", (Object) "R01")).getString("tranCode"));
    }

    @Test
    public void sendsAsynchronously() throws Exception {
        ABCApi.init(PARTNER_PRIVATE_KEY, KEY_STORE);
        assertEquals("01", body(ABCApi.sendAsyn(httpUrl, "getInfo", "A01")).getString("invokeType"));
        assertEquals("01", body(ABCApi.sendAsyn("getInfo", (Object) "A01")).getString("invokeType"));
    }

    @Test
    public void sendsThroughAProxy() throws Exception {
        // Binding port 0 and then closing the socket yields a port with nothing listening, so the
        // request can only succeed through the proxy.
        int nothingListens;
        try (ServerSocket socket = new ServerSocket(0)) {
            nothingListens = socket.getLocalPort();
        }
        ABCApi.initWithProxy(PARTNER_PRIVATE_KEY, "http", "localhost", standIn[0].getAddress().getPort(), "http");
        assertTrue(body(ABCApi.send("http://localhost:" + nothingListens + "/uip", "getInfo", "A01")).getBoolean("signatureValid"));
    }

    @Test
    public void verifyRejectsASignatureThatIsNotTheBanks() throws Exception {
        ABCApi.init(PARTNER_PRIVATE_KEY, "http");
        assertFalse(ABCApi.verify(ABCApi.send(httpUrl, "getInfo", "A01")));
    }

    @Test
    public void buildsASignedReply() {
        ABCApi.init(PARTNER_PRIVATE_KEY, "http");
        Status status = new Status();
        status.setCode("0000");
        status.setMsg("成功");
        JSONObject reply = JSON.parseObject(ABCApi.getRerurnMsg(new LendingNotifyDomain(), status));
        // The signature covers the body text exactly as sent and is made with the partner's
        // private key, so the matching public key verifies it.
        assertTrue(CryptoUtil.verify(reply.getString("body").getBytes(), PARTNER_PUBLIC_KEY, reply.getString("signInfo")));
        assertEquals("0000", reply.getJSONObject("status").getString("code"));
    }

    @Test
    public void refusesWithoutAKey() {
        // A null private key must stop sending, decrypting and replying alike, each with the same
        // message.
        ABCApi.init(null, "http");
        assertFails("未初始化密钥", () -> ABCApi.send(httpUrl, "getInfo", "A01"));
        assertFails("未初始化密钥", () -> ABCApi.decrypt("{}"));
        assertFails("未初始化密钥", () -> ABCApi.getRerurnMsg(new LendingNotifyDomain(), new Status()));
    }

    @Test
    public void refusesAnUnknownServiceCodeBeforeSending() {
        ABCApi.init(PARTNER_PRIVATE_KEY, "http");
        // Port 1 has no server, so the expected message shows the unknown code is refused before
        // any connection.
        assertFails("服务未找到", () -> ABCApi.send("http://localhost:1/uip", "noSuchService", "A01"));
        assertFails("服务未找到", () -> ABCApi.sendAsyn("http://localhost:1/uip", "noSuchService", "A01"));
    }

    @Test
    public void refusesMessagesOfTheWrongStructure() {
        ABCApi.init(PARTNER_PRIVATE_KEY, "http");
        // Each input lacks exactly one required node, except the last, which holds the SM4 key as
        // a number instead of a string.
        assertFails("没有data节点", () -> ABCApi.verify("{\"signInfo\":\"c2lnbg==\"}"));
        assertFails("没有signInfo节点", () -> ABCApi.verify("{\"data\":\"{}\"}"));
        assertFails("缺少data节点", () -> ABCApi.decrypt("{}"));
        assertFails("缺少header节点", () -> ABCApi.decrypt("{\"data\":{\"body\":\"Ym9keQ==\"}}"));
        assertFails("缺少body节点", () -> ABCApi.decrypt("{\"data\":{\"header\":{\"key\":\"a2V5\"}}}"));
        assertFails("sm4密钥格式不正确", () -> ABCApi.decrypt("{\"data\":{\"header\":{\"key\":1},\"body\":\"Ym9keQ==\"}}"));
    }
}
