/*
 * Checks message building without a server: a body encrypted under a fresh SM4 key decrypts to the
 * call's arguments under the configured keys, and the timestamp parses back to the moment of the
 * call.
 */
package com.selvetro.ibank.uip.messaging;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selvetro.ibank.uip.crypto.CryptoUtil;
import com.selvetro.ibank.uip.dto.ServiceData;

import java.text.SimpleDateFormat;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagingTest {

    @Test
    public void encryptedBodyHoldsTheArgumentsUnderTheConfiguredKeysInOrder() {
        // Keeps the last loanQuery entry; if none is configured, the test fails at its first use.
        ServiceData loanQuery = null;
        for (Object service : new ConfigReader().readServiceConfigs()) {
            if ("loanQuery".equals(((ServiceData) service).getTranCode())) {
                loanQuery = (ServiceData) service;
            }
        }
        MessageBuilder builder = new MessageBuilder();
        // Arguments pair with the configured keys by position: P01 under productId, LA01 under
        // loanApplyNo.
        builder.setBody(loanQuery.getInputList(), new Object[]{"P01", "LA01"});
        String key = CryptoUtil.generateKey();
        builder.encryptBody(key);
        JSONObject body = JSON.parseObject(CryptoUtil.decrypt(JSON.parseObject(builder.toJson()).getString("body"), key));
        assertEquals("P01", body.getString("productId"));
        assertEquals("LA01", body.getString("loanApplyNo"));
    }

    @Test
    public void timestampEndsInTheMilliseconds() throws Exception {
        long before = System.currentTimeMillis();
        String timestamp = ConfigReader.currentTimestamp();
        long after = System.currentTimeMillis();
        // The pattern separates milliseconds with a colon; bounding by the clock read before and
        // after shows the stamp is current to the millisecond.
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").parse(timestamp).getTime();
        assertTrue(timestamp, before <= at && at <= after);
    }
}
