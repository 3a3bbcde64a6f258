/*
 * Assembles a request as a JSON object with header, body and signInfo keys. Callers set the header
 * from ComData plus the service's authNo and tranCode, then set the body by pairing field names
 * with argument values. They may then replace the body with its encrypted string and add a
 * signature before serialising. encryptBody reads the body key, so it must follow setBody.
 * Serialisation sorts map keys, and failures are rethrown with fixed messages.
 */
package com.selvetro.ibank.uip.messaging;

import com.selvetro.ibank.uip.crypto.CryptoUtil;
import com.selvetro.ibank.uip.dto.ComData;
import com.selvetro.ibank.uip.dto.ServiceData;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public final class MessageBuilder
{
    private JSONObject message = new JSONObject();

    @SneakyThrows
    public final void setHeader(ComData comData, ServiceData serviceData) {
        //设置公有域
        try{
            if(serviceData == null)
            {
                throw new Exception("公有报文节点为空");
            }
            // Overwrites authNo and tranCode on the caller's ComData object itself.
            comData.setAuthNo(serviceData.getAuthNo());
            comData.setTranCode(serviceData.getTranCode());
            message.put("header",comData);
        }catch (Exception e){
            throw new Exception("添加报文header节点异常");
        }
    }

    @SneakyThrows
    public final void setBody(List inputList,Object[] inputArray) {
        //设置私有域
        try{
            Map messageBody = new HashMap();
            if(inputList.size() == 0 || inputArray == null)
                throw new Exception("私有报文节点为空");
            // Pairs values by index: the list ["a","b"] with the array {x, y} gives {a=x, b=y}; an
            // array shorter than the list throws, and extra array entries are ignored.
            for(int i = 0; i <= inputList.size()-1; i++)
            {
                messageBody.put(inputList.get(i),inputArray[i]);
            }
            message.put("body",messageBody);
        }catch (Exception e){
            throw new Exception("添加报文body节点异常");
        }
    }

    @SneakyThrows
    public final void encryptBody(String sm4Key) {
        try{
            // MapSortField sorts the keys, so the same body always serialises to the same string
            // before encryption.
            String messBodyStr = JSON.toJSONString(message.getJSONObject("body"), SerializerFeature.MapSortField);
            String encryptedBody = CryptoUtil.encrypt(messBodyStr,sm4Key);
            // The decrypted value is discarded; this call only raises an exception if the new
            // ciphertext cannot be decrypted with the same key.
            CryptoUtil.decrypt(encryptedBody,sm4Key);
            message.put("body", encryptedBody);
        }catch (Exception e){
            throw new Exception("加密私有报文异常");
        }
    }

    public final void setSignInfo(String signInfo) {
        message.put("signInfo",signInfo);
    }

    public final String toJson() {
        return JSON.toJSONString(message, SerializerFeature.MapSortField);
    }

    public final String headerJson() {
        return JSON.toJSONString(message.getJSONObject("header"), SerializerFeature.MapSortField);
    }
}
