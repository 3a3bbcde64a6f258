/*
 * Sends one form-encoded POST whose only field, "msg", carries the message, and returns the
 * response body decoded as UTF-8. post builds a request configuration with fixed timeouts and an
 * optional proxy. It then chooses a plain client when httpType is "http" in any case; any other
 * value is passed to createSocketFactory as a keystore path for an SSL client. executePost runs
 * the request and closes the client, so each call builds and discards its own client. SneakyThrows
 * lets checked exceptions escape unwrapped.
 */
package com.selvetro.ibank.uip.messaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;

import lombok.SneakyThrows;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.NameValuePair;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;

public class HttpSender {

    public static String post(String httpUrl, String httpType, String proxyIp, Integer proxyPort, String proxyType, String msg)
    {
        Map<String,String> params = new HashMap<String, String>();
        params.put("msg", msg);
        // RequestConfig takes milliseconds: 100 s socket read, 80 s connect and 50 s waiting for a
        // pooled connection.
        Integer socketTimeOut = 100000;
        Integer connTimeOut = 80000;
        Integer connReqTimeOut = 50000;
        HttpHost proxy = null;
        // The "NOPROXY" value keeps proxy null, which makes the client connect directly; with any
        // other proxyIp, a null proxyPort fails when it is unboxed.
        if(!"NOPROXY".equals(proxyIp))
        {
            proxy = new HttpHost(proxyIp, proxyPort, proxyType);
        }
        CloseableHttpClient handler = null;
        RequestConfig requestConfig = RequestConfig.custom().setSocketTimeout(socketTimeOut).setConnectTimeout(connTimeOut).setConnectionRequestTimeout(connReqTimeOut).setProxy(proxy).build();
        // httpType must not be null, because toLowerCase is called on it before any check.
        if(httpType.toLowerCase().equals("http"))  {
            handler = HttpClients.custom().setDefaultRequestConfig(requestConfig).build();
        }else{
            SSLConnectionSocketFactory socketFactory = createSocketFactory(httpType);
            handler = HttpClients.custom().setDefaultRequestConfig(requestConfig).setSSLSocketFactory(socketFactory).build();
        }
        return executePost(httpUrl, params, handler);
    }

    @SneakyThrows
    private static SSLConnectionSocketFactory createSocketFactory(String httpsKeyStore) {
        SSLConnectionSocketFactory socketFactory  = null;
        SSLContext sslContext = null;
        File file = null;
        try{
            // new File throws only for a null path; the exception is caught, file stays null, and
            // the check below tests httpsKeyStore for null before it touches file.
            file = new File(httpsKeyStore);
        }catch(Exception e){

        }

        String keyStorePwd = "123456";
        KeyStore keyStore = null;

        keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        InputStream inputStream = null;

        // 取得HTTPS密钥库对象
        if(httpsKeyStore!=null && file.isFile()){
            inputStream = new FileInputStream(file);
        }else{
            inputStream = HttpSender.class.getResourceAsStream("/certificate/ku.keystore");
        }
        // 从密钥库中加载信任证书
        try {
            keyStore.load(inputStream, keyStorePwd.toCharArray());
            // With a null trust strategy, a server certificate is accepted only if it chains to a
            // certificate in this keystore.
            sslContext = SSLContexts.custom().loadTrustMaterial(keyStore, null).build();
        } catch (Exception e) {

        }
        finally {
            inputStream.close();
        }

        // 实例化SSL套接字连接工厂
        socketFactory = new SSLConnectionSocketFactory(sslContext,null,null,SSLConnectionSocketFactory.getDefaultHostnameVerifier());

        return socketFactory;
    }

    @SneakyThrows
    private static String executePost(String url, Map<String, String> params, CloseableHttpClient handler) {
            CloseableHttpResponse response = null;
            HttpPost httpPost = new HttpPost(url);
            List<NameValuePair> paramList = toNameValuePairs(params);
            try {
                httpPost.setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
                HttpEntity entity;
                response = handler.execute(httpPost);
                entity = response.getEntity();
                // The entity is read fully into a string here, before the finally block aborts the
                // request and closes the client.
                return EntityUtils.toString(entity, "UTF-8");
            } catch (Exception e) {
                throw e;
            } finally {
                httpPost.abort();
                if (handler != null)
                    try {
                        // Closing the client means a handler passed to executePost serves exactly
                        // one request.
                        handler.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
    }

    private static List<NameValuePair> toNameValuePairs(Map<String, String> params) {
        Set<String> keySet = params.keySet();
        Iterator<String> it = keySet.iterator();
        List<NameValuePair> paramList = new ArrayList<NameValuePair>();
        while(it.hasNext()) {
            String key = it.next();
            // String.valueOf turns a null map value into the text "null".
            paramList.add(new BasicNameValuePair(key, String.valueOf(params.get(key))));
        }
        return paramList;
    }

}
