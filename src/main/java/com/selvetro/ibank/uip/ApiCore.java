/*
 * Builds, encrypts, signs and posts request messages, and on the receiving side checks signatures
 * and decrypts replies. Configuration is loaded once at class load into commonData and services;
 * loadBySystemId can later swap both. Each request clones the shared commonData, fills per-request
 * header fields, looks up the service definition by transaction code, then hands the signed JSON
 * to HttpSender. privateKey must be set through setSm4Key before any send, decryptResponse or
 * buildResponse call, because signing and key decryption read it.
 */
package com.selvetro.ibank.uip;

import com.selvetro.ibank.uip.crypto.CryptoUtil;
import com.selvetro.ibank.uip.dto.ComData;
import com.selvetro.ibank.uip.dto.NotifyPojo;
import com.selvetro.ibank.uip.dto.ReturnTotal;
import com.selvetro.ibank.uip.dto.ServiceData;
import com.selvetro.ibank.uip.dto.Status;
import com.selvetro.ibank.uip.eloan.IResponseDomain;
import com.selvetro.ibank.uip.messaging.ConfigReader;
import com.selvetro.ibank.uip.messaging.HttpSender;
import com.selvetro.ibank.uip.messaging.MessageBuilder;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class ApiCore {
    /**
     * Header template shared by every request; requests only change a clone of it.
     */
    private static ComData commonData;
    /**
     * Raw list whose elements are cast to ServiceData during lookup by transaction code.
     */
    private static List services;
    private static String privateKey;
    /**
     * Target used by sendRequest and sendAsyncRequest when no URL is given.
     */
    private static String defaultUrl = "https://api.example/ibank-webservice-uip-dmz/uip/demo/getInfo";
    static {
        // Runs once when the class loads, so default configuration exists before any init call.
        ConfigReader configReader = new ConfigReader();
        commonData = configReader.readComData();
        services = configReader.readServiceConfigs();
    }
    private ApiCore() {
    }
    public static void setSm4Key(String privateKey) {
        ApiCore.privateKey = privateKey;
    }

    /**
     * Replaces the default configuration with one read for the given system number. The number
     * must match the one in the loaded header data, else it throws; services are reloaded only
     * after that check passes.
     */
    public static void loadBySystemId(String systemId){
        ConfigReader configReader = new ConfigReader(systemId);
        commonData = configReader.readComData();
        if(!systemId.equals(commonData.getSystemId())){
            throw new RuntimeException("系统号输入不正确");
        }
        services = configReader.readServiceConfigs();
    }

    public static String sendRequest(String tranCode,String keyStoreUrl,String proxyIp,Integer proxyPort,String proxyType, Object... args) throws CloneNotSupportedException, SocketException {
        return sendRequestTo(defaultUrl, tranCode,keyStoreUrl, proxyIp, proxyPort, proxyType,args);
    }
    /**
     * A fresh session key is made per call and travels inside the header, encrypted with the
     * embedded public key, so the receiver can decrypt the body.
     */
    public static String sendRequestTo(String url, String tranCode,String keyStoreUrl,String proxyIp,Integer proxyPort,String proxyType, Object... args) throws CloneNotSupportedException, SocketException {

        ServiceData service = null;

        String cryptPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+VdpmGjMvn9t1Fji95K3341JZnZB9HlSC+19K1kyRD8DuB5L9/UJ+j6rFdTWY5FYSkKO7dl3NXyYTQ0gsfU/S+bfattWHGyqgsKHT+uCXuOEWqkJRBqbikwAzdZYjo75MMkkhhg3mhXIE3w4Y74iGdrWod6rLuLTD9Fm9YuhTNQIDAQAB";
        String sm4Key = CryptoUtil.generateKey();
        String encryptSm4Key = CryptoUtil.encryptByPublicKey(sm4Key, cryptPublicKey);

        // Per-request fields go on the clone so concurrent or later requests do not see each
        // other's sequence number, time or key.
        ComData cloneCommonData = commonData.clone();
        // A random UUID with hyphens removed, giving 32 hex characters.
        cloneCommonData.setReqSeqNo(UUID.randomUUID().toString().replaceAll("-", ""));
        // The asynchronous path sets "01" here; that value and the error text are the only
        // differences between the two send methods.
        cloneCommonData.setInvokeType("00");
        cloneCommonData.setReqDateTime(ConfigReader.currentTimestamp());
        cloneCommonData.setTranCode(tranCode);
        cloneCommonData.setKey(encryptSm4Key);
        cloneCommonData.setIpAddress(getIpAddress());//设置IP地址
        cloneCommonData.setMac(getMacAddress());//MAC地址



        MessageBuilder builder = new MessageBuilder();
        Iterator iter = services.iterator();

        // Linear scan; with duplicate codes the first entry wins. A null tranCode throws here, and
        // an empty list falls through to the not-found error.
        while(iter.hasNext()) {
            ServiceData tmp = (ServiceData)iter.next();
            if (tranCode.equals(tmp.getTranCode())) {
                service = tmp;
                break;
            }
        }

        if (service == null) {
            throw new RuntimeException("服务未找到，请检查服务编码是否正确！当前服务编码:" + tranCode + ";访问地址:" + url);
        } else {
            builder.setHeader(cloneCommonData, service);
            // The body must be filled before encryptBody, which encrypts it with the session key.
            builder.setBody(service.getInputList(), args);
            builder.encryptBody(sm4Key);
            String originInfo = builder.headerJson();
            // Only the header JSON is signed, not the encrypted body; getBytes uses the platform
            // default charset.
            builder.setSignInfo(CryptoUtil.sign(originInfo.getBytes(), privateKey));
            return HttpSender.post(url,keyStoreUrl, proxyIp, proxyPort, proxyType, builder.toJson());
        }
    }

    /**
     * Expects JSON with non-empty data and signInfo fields and checks signInfo against the bytes
     * of data with the embedded public key. Missing fields raise a checked Exception through
     * sneakyThrow, undeclared.
     */
    public static boolean verifySignature(String in) {
        String publicKeyString = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+VdpmGjMvn9t1Fji95K3341JZnZB9HlSC+19K1kyRD8DuB5L9/UJ+j6rFdTWY5FYSkKO7dl3NXyYTQ0gsfU/S+bfattWHGyqgsKHT+uCXuOEWqkJRBqbikwAzdZYjo75MMkkhhg3mhXIE3w4Y74iGdrWod6rLuLTD9Fm9YuhTNQIDAQAB";
        NotifyPojo notifyPojo = JSONObject.parseObject(in,NotifyPojo.class);
        String data = notifyPojo.getData();

        if (data != null && !"".equals(data)) {
            String signInfo = notifyPojo.getSignInfo();
            if (signInfo != null && !"".equals(signInfo)) {
                return CryptoUtil.verify(data.getBytes(), publicKeyString, signInfo);
            } else {
                throw sneakyThrow(new Exception("报文结构不正确，没有signInfo节点"));
            }
        } else {
            throw sneakyThrow(new Exception("报文结构不正确，没有data节点"));
        }
    }

    /**
     * Expects {data:{header:{key:...}, body:...}} and returns only the data object, with the
     * header key replaced by the decrypted session key and the body replaced by its decrypted
     * JSON.
     */
    public static String decryptResponse(String in) {
        JSONObject jsonObject = JSONObject.parseObject(in);
        JSONObject dataObject = jsonObject.getJSONObject("data");
        if (dataObject != null){
            JSONObject headerObj = dataObject.getJSONObject("header");
            if (headerObj == null) {
                throw sneakyThrow(new Exception("报文结构不正确，缺少header节点"));
            } else {
                Object bodyObject = dataObject.get("body");
                // Body is serialized back to JSON text here, before the null check below.
                String bodyStr = JSONObject.toJSONString(bodyObject);

                if (bodyObject == null) {
                    throw sneakyThrow(new Exception("报文结构不正确， 缺少body节点"));
                } else {
                    Object originSm4Key = headerObj.get("key");
                    if (originSm4Key instanceof String) {
                        // Re-serializing a String yields JSON text, so the value passed on
                        // includes surrounding quotes.
                        originSm4Key = JSONObject.toJSONString(originSm4Key);
                        String sm4Key = CryptoUtil.decryptByPrivateKey(originSm4Key.toString(), ApiCore.privateKey);
                        headerObj.put("key",sm4Key);
                        dataObject.put("body",JSONObject.parseObject(CryptoUtil.decrypt(bodyStr, sm4Key)));
                        // MapSortField orders map keys so the output text is stable for the same
                        // content.
                        return JSONObject.toJSONString(dataObject, SerializerFeature.MapSortField);
                    } else {
                        throw sneakyThrow(new Exception("sm4密钥格式不正确"));
                    }
                }
            }
        }else{
            throw sneakyThrow(new Exception("报文结构不正确，缺少data节点"));
        }
    }

    public static String sendAsyncRequest(String tranCode,String keyStoreUrl,String proxyIp,Integer proxyPort,String proxyType, Object... args) throws CloneNotSupportedException, SocketException {
        return sendAsyncRequestTo(defaultUrl, tranCode,keyStoreUrl, proxyIp, proxyPort, proxyType,args);
    }

    /**
     * Same steps as sendRequestTo; see the comments there.
     */
    public static String sendAsyncRequestTo(String url, String tranCode,String keyStoreUrl,String proxyIp,Integer proxyPort,String proxyType, Object... args) throws CloneNotSupportedException, SocketException {

        ServiceData service = null;

        String cryptPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+VdpmGjMvn9t1Fji95K3341JZnZB9HlSC+19K1kyRD8DuB5L9/UJ+j6rFdTWY5FYSkKO7dl3NXyYTQ0gsfU/S+bfattWHGyqgsKHT+uCXuOEWqkJRBqbikwAzdZYjo75MMkkhhg3mhXIE3w4Y74iGdrWod6rLuLTD9Fm9YuhTNQIDAQAB";
        String sm4Key = CryptoUtil.generateKey();
        String encryptSm4Key = CryptoUtil.encryptByPublicKey(sm4Key, cryptPublicKey);

        ComData cloneCommonData = commonData.clone();
        cloneCommonData.setReqSeqNo(UUID.randomUUID().toString().replaceAll("-", ""));
        cloneCommonData.setInvokeType("01");
        cloneCommonData.setReqDateTime(ConfigReader.currentTimestamp());
        cloneCommonData.setTranCode(tranCode);
        cloneCommonData.setKey(encryptSm4Key);
        cloneCommonData.setIpAddress(getIpAddress());//设置IP地址
        cloneCommonData.setMac(getMacAddress());//MAC地址


        MessageBuilder builder = new MessageBuilder();
        Iterator iter = services.iterator();

        while(iter.hasNext()) {
            ServiceData tmp = (ServiceData)iter.next();
            if (tranCode.equals(tmp.getTranCode())) {
                service = tmp;
                break;
            }
        }

        if (service == null) {
            throw new RuntimeException("服务未找到，请检查服务编码是否正确！");
        } else {
            builder.setHeader(cloneCommonData, service);
            builder.setBody(service.getInputList(), args);
            builder.encryptBody(sm4Key);
            String originInfo = builder.headerJson();
            builder.setSignInfo(CryptoUtil.sign(originInfo.getBytes(), privateKey));
            return HttpSender.post(url, keyStoreUrl,proxyIp,proxyPort,proxyType,builder.toJson());
        }
    }


    /**
     * Returns the hardware address of the first up, non-loopback, non-virtual interface that has
     * one, or an empty string when none qualifies.
     */
    private static String getMacAddress() throws SocketException {
        // 获得网络接口对象（即网卡），并得到mac地址，mac地址存在于一个byte数组中。
        Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
        while (interfaceEnumeration.hasMoreElements()){
            NetworkInterface networkInterface = interfaceEnumeration.nextElement();
            //跳过回路接口、虚拟接口、未运行接口
            if (networkInterface.isLoopback() ||  networkInterface.isVirtual()  || !networkInterface.isUp()) {
                continue;
            }
            byte[] mac = networkInterface.getHardwareAddress();

            // An empty address array leaves the buffer empty, so the loop moves on to the next
            // interface.
            if(mac != null){
                // 下面代码是把mac地址拼装成String
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < mac.length; i++) {
                    // Each byte becomes two lowercase hex digits, with a hyphen between bytes; for
                    // example bytes 0, 26 and -1 give "00-1a-ff", since a negative byte formats as
                    // its unsigned value.
                    sb.append(String.format("%02x%s",mac[i],i<mac.length-1?"-":""));
                }

                if (sb.length()>0){
                    return sb.toString();
                }
            }
        }
        return  "";
    }

    /**
     * Returns the first IPv4 address of the first qualifying interface in enumeration order;
     * IPv6-only interfaces are passed over, and an empty string means none was found.
     */
    private static String getIpAddress() throws SocketException {
        Enumeration<NetworkInterface> interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
        while (interfaceEnumeration.hasMoreElements()){
            NetworkInterface networkInterface = interfaceEnumeration.nextElement();
            //跳过回路接口、虚拟接口、未运行接口
            if (networkInterface.isLoopback() ||  networkInterface.isVirtual()  || !networkInterface.isUp()) {
                continue;
            }

            Enumeration<InetAddress> inetAddressEnumeration = networkInterface.getInetAddresses();
            InetAddress inetAddress;
            while(inetAddressEnumeration.hasMoreElements()){
                inetAddress = inetAddressEnumeration.nextElement();
                if(inetAddress != null && (inetAddress instanceof Inet4Address)){
                    return inetAddress.getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * Builds an outgoing reply: the domain object is serialized with sorted map keys, encrypted
     * with a fresh session key, and the encrypted text is signed. Unlike requests, the signature
     * covers the body rather than a header.
     */
    public static String buildResponse(IResponseDomain retObj,Status status){

        ReturnTotal returnTotal = new ReturnTotal();

        String cryptPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+VdpmGjMvn9t1Fji95K3341JZnZB9HlSC+19K1kyRD8DuB5L9/UJ+j6rFdTWY5FYSkKO7dl3NXyYTQ0gsfU/S+bfattWHGyqgsKHT+uCXuOEWqkJRBqbikwAzdZYjo75MMkkhhg3mhXIE3w4Y74iGdrWod6rLuLTD9Fm9YuhTNQIDAQAB";
        String sm4Key = CryptoUtil.generateKey();
        String encryptSm4Key = CryptoUtil.encryptByPublicKey(sm4Key, cryptPublicKey);

        String jsonStr = JSONObject.toJSONString(retObj,SerializerFeature.MapSortField);
        String data = CryptoUtil.encrypt(jsonStr, sm4Key);
        String signInfo = CryptoUtil.sign(data.getBytes(), privateKey);
        returnTotal.setKey(encryptSm4Key);
        returnTotal.setStatus(status);
        returnTotal.setBody(data);
        returnTotal.setSignInfo(signInfo);

        // Key, status, encrypted body and signature are packed into one object and serialized with
        // sorted keys.
        return JSONObject.toJSONString(returnTotal,SerializerFeature.MapSortField);
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so a checked exception escapes without
        // a throws clause; the RuntimeException return type lets callers write "throw
        // sneakyThrow(...)" so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
