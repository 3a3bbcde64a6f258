package com.selvetro.ibank.uip;

import com.selvetro.ibank.uip.dto.Status;
import com.selvetro.ibank.uip.eloan.IResponseDomain;

import java.net.SocketException;

/**
 * Static entry point. Every setting is held in a static field, so each init call affects all
 * callers in the JVM, and the most recent init is the one in effect.
 */
public class ABCApi {
    static String keyStoreUrl;// keyStore文件路径
    static String privateKey; // 私钥
    static String systemId;   // 系统号
    static String proxyIp;    // 代理服务地址
    static String proxyType;  // 代理服务类型
    static Integer proxyPort; // 代理端口

    public ABCApi() {
    }

    /**
     * 初始化方法
     *
     * @param privateKey
     * @param keyStoreUrl
     */
    public static void init(String privateKey, String keyStoreUrl) {
        ABCApi.privateKey = privateKey;
        ABCApi.keyStoreUrl = keyStoreUrl;
        // Without a proxy, these marker values are stored instead of null. Every send passes them
        // on to the sender unchanged.
        ABCApi.proxyIp = "NOPROXY";
        ABCApi.proxyPort = 0;
        ABCApi.proxyType = "NOTYPE";
    }

    /**
     * 初始化方法2
     *
     * @param privateKey
     * @param keyStoreUrl
     * @param systemId
     */
    public static void init(String privateKey, String keyStoreUrl, String systemId) {
        // Delegating first resets the proxy fields. This init does not clear systemId, so a value
        // set by an earlier init stays in effect.
        init(privateKey, keyStoreUrl);
        ABCApi.systemId = systemId;
    }

    /**
     * 使用代理的初始化方法
     *
     * @param privateKey
     * @param keyStoreUrl
     * @param proxyIp
     * @param proxyPort
     * @param proxyType
     */
    public static void initWithProxy(String privateKey, String keyStoreUrl, String proxyIp,
                                     Integer proxyPort, String proxyType) {
        // This also leaves systemId untouched, so an earlier value still triggers loadBySystemId
        // in preload.
        ABCApi.privateKey = privateKey;
        ABCApi.keyStoreUrl = keyStoreUrl;
        ABCApi.proxyIp = proxyIp;
        ABCApi.proxyPort = proxyPort;
        ABCApi.proxyType = proxyType;
    }

    /**
     * 设置密钥和分配系统号
     *
     */
    public static void preload() {
        // Runs before every send. It pushes the key into ApiCore again and, when systemId is set,
        // reloads the configuration for that system each time.
        if (privateKey!=null){
            //设置密钥
            ApiCore.setSm4Key(privateKey);

            //设置系统号
            if (systemId!=null){
                ApiCore.loadBySystemId(systemId);
            }

            //判断密钥文件
            if (null==keyStoreUrl||"".equals(keyStoreUrl.trim())){
                // A null or blank keystore path becomes an empty string, and that is what the
                // sender receives.
                keyStoreUrl = "";
            }
        }else{
            // The checked Exception reaches the caller unwrapped, even though no method here
            // declares it. The "throw" keyword only satisfies the compiler.
            throw sneakyThrow(new Exception("未初始化密钥"));
        }
    }
    /**
     * 使用代理的初始化方法,可指定系统号
     *
     * @param privateKey
     * @param keyStoreUrl
     * @param proxyIp
     * @param proxyPort
     * @param proxyType
     * @param systemId
     */
    public static void initWithProxy(String privateKey, String keyStoreUrl, String proxyIp,
                                     Integer proxyPort, String proxyType,String systemId) {
        initWithProxy(privateKey, keyStoreUrl, proxyIp, proxyPort, proxyType);
        ABCApi.systemId = systemId;
    }

    /**
     * 同步发送方法
     *
     * @param tranCode
     * @param params
     * @return
     * @throws CloneNotSupportedException
     * @throws SocketException
     */
    public static String send(String tranCode, Object... params) throws CloneNotSupportedException, SocketException {
        preload();
        return ApiCore.sendRequest(tranCode, keyStoreUrl, proxyIp, proxyPort, proxyType, params);
    }

    /**
     * 同步发送方法2，可指定发送地址
     *
     * @param tranCode
     * @param params
     * @param url
     * @return
     * @throws CloneNotSupportedException
     * @throws SocketException
     */
    public static String send(String url, String tranCode, Object... params) throws CloneNotSupportedException, SocketException {
        preload();
        return ApiCore.sendRequestTo(url, tranCode, keyStoreUrl, proxyIp, proxyPort, proxyType, params);
    }

    /**
     * 异步发送方法
     *
     * @param tranCode
     * @param params
     * @return
     * @throws CloneNotSupportedException
     * @throws SocketException
     */
    public static String sendAsyn(String tranCode, Object... params) throws CloneNotSupportedException, SocketException {
        preload();
        return ApiCore.sendAsyncRequest(tranCode, keyStoreUrl, proxyIp, proxyPort, proxyType, params);
    }

    /**
     * 异步发送方法2，可指定发送地址
     *
     * @param tranCode
     * @param params
     * @param url
     * @return
     * @throws CloneNotSupportedException
     * @throws SocketException
     */
    public static String sendAsyn( String url, String tranCode, Object... params) throws CloneNotSupportedException, SocketException {
        preload();
        return ApiCore.sendAsyncRequestTo(url, tranCode, keyStoreUrl, proxyIp, proxyPort, proxyType, params);
    }

    /**
     * 验签方法
     *
     * @param in
     * @return
     */
    public static Boolean verify(String in) {
        return ApiCore.verifySignature(in);
    }

    /**
     * 解密方法
     *
     * @param in
     * @return
     */
    public static String decrypt(String in) {
        // ApiCore keeps the key in a shared static field, so it is set again here before
        // decrypting.
        if (privateKey!=null){
            //设置密钥
            ApiCore.setSm4Key(privateKey);
            return ApiCore.decryptResponse(in);
        }else{
            throw sneakyThrow(new Exception("未初始化密钥"));
        }
    }

    /**
     * 生成加密并签名的返回报文
     *
     * @param retObj
     * @param status
     * @return
     */
    public static String getRerurnMsg(IResponseDomain retObj, Status status) {
        if (privateKey!=null){
            //设置密钥
            ApiCore.setSm4Key(privateKey);
            return ApiCore.buildResponse(retObj,status);
        }else{
            throw sneakyThrow(new Exception("未初始化密钥"));
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime. The original exception propagates as is, and this method
        // never actually returns.
        throw (T) thrown;
    }
}
