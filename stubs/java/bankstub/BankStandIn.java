/*
 * Stand-in for the bank's unified interface platform gateway, which can't be had here. Not the bank's
 * code: a small server on the JDK's HttpServer and HttpsServer that answers every POST, on any path
 * and also as an HTTP proxy, with a reply of the bank's form.
 *
 * It checks the request's signInfo over its header with the demo partner's public key. It can't read
 * the body: ApiCore encrypts each request's SM4 key with the bank's public key, whose private half
 * nobody here has. So the reply's body holds what it read from the header, and whether the signature
 * held. The reply is signed with a key pair made at start, not the bank's, so ABCApi.verify answers
 * false on it.
 */
package bankstub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.selvetro.ibank.uip.crypto.CryptoUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Base64;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BankStandIn implements HttpHandler {

    /** The demo partner's RSA key pair, Base64: PKCS#8 private, X.509 public */
    public static final String PARTNER_PRIVATE_KEY = resource("partner.key");
    public static final String PARTNER_PUBLIC_KEY = resource("partner.pub");

    private final String signKey;

    private BankStandIn() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        signKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
    }

    /** Arguments: HTTP port, HTTPS port */
    public static void main(String[] args) throws Exception {
        HttpServer[] servers = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
        System.out.println("bank stand-in: http on " + servers[0].getAddress().getPort() + ", https on " + servers[1].getAddress().getPort());
    }

    /** Starts both servers on the loopback address; a port of 0 takes a free one. */
    public static HttpServer[] start(int httpPort, int httpsPort) throws Exception {
        char[] password = "123456".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = BankStandIn.class.getResourceAsStream("server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer[] servers = {HttpServer.create(new InetSocketAddress(loopback, httpPort), 0), https};
        BankStandIn handler = new BankStandIn();
        for (HttpServer server : servers) {
            server.createContext("/", handler);
            server.start();
        }
        return servers;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String msg = null;
        for (String field : new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).split("&")) {
            if (field.startsWith("msg=")) {
                msg = URLDecoder.decode(field.substring(4), "UTF-8");
            }
        }
        JSONObject request = JSON.parseObject(msg);
        JSONObject header = request.getJSONObject("header");
        String signed = JSON.toJSONString(header, SerializerFeature.MapSortField);

        JSONObject body = new JSONObject();
        for (String name : new String[]{"reqSeqNo", "tranCode", "invokeType", "systemId", "authNo"}) {
            body.put(name, header.getString(name));
        }
        body.put("signatureValid", CryptoUtil.verify(signed.getBytes(), PARTNER_PUBLIC_KEY, request.getString("signInfo")));

        String key = CryptoUtil.generateKey();
        JSONObject replyHeader = new JSONObject();
        replyHeader.put("reqSeqNo", header.getString("reqSeqNo"));
        replyHeader.put("tranCode", header.getString("tranCode"));
        replyHeader.put("key", CryptoUtil.encryptByPublicKey(key, PARTNER_PUBLIC_KEY));
        JSONObject data = new JSONObject();
        data.put("header", replyHeader);
        data.put("body", CryptoUtil.encrypt(body.toJSONString(), key));
        String dataText = data.toJSONString();

        JSONObject reply = new JSONObject();
        reply.put("data", dataText);
        reply.put("signInfo", CryptoUtil.sign(dataText.getBytes(), signKey));
        byte[] out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static String resource(String name) {
        try (InputStream in = BankStandIn.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.US_ASCII).trim();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
