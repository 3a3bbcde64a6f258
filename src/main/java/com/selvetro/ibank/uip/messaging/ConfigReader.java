/*
 * Loads two encrypted XML configuration resources from the classpath, decrypts each with
 * CryptoUtil.decrypt and maps their contents to DTOs. readComData fills one ComData by calling the
 * String setter named after each child of the ComData element. readServiceConfigs turns each child
 * of the root into a ServiceData holding a transaction code, authNo, input field names and an
 * output description. Both resource paths are fixed at construction, optionally with a prefix
 * inserted before the file names. Any failure in either read is rethrown as a RuntimeException
 * with a fixed message, and the original cause is dropped.
 */
package com.selvetro.ibank.uip.messaging;

import com.selvetro.ibank.uip.crypto.CryptoUtil;
import com.selvetro.ibank.uip.dto.ComData;
import com.selvetro.ibank.uip.dto.Output;
import com.selvetro.ibank.uip.dto.ServiceData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class ConfigReader {

    //公有报文配置文件路径
    private String comDataPath = "com/selvetro/ibank/uip/awslQzDXnzfT.bat";
    //私有报文配置文件路径
    private String serviceDataPath = "com/selvetro/ibank/uip/anslcditjBsrT.dff";

    public ConfigReader(){
    }

    //可以通过自定义路径的方式，读取到配置文件
    public ConfigReader(String path){
        // The argument is inserted as-is between the package directory and the file name, so a
        // subdirectory must end with "/": "test/" gives
        // "com/selvetro/ibank/uip/test/awslQzDXnzfT.bat".
        comDataPath = "com/selvetro/ibank/uip/"+path+"awslQzDXnzfT.bat";
        serviceDataPath = "com/selvetro/ibank/uip/"+path+"anslcditjBsrT.dff";
    }

    public final ComData readComData()
    {
        ComData comData = new ComData();
        SAXReader saxReader = new SAXReader();
        Document document = null;

        Element root;
        ByteArrayOutputStream out;
        String body ;
        String decrypted;
        try{
            //读取报文配置文件
            InputStream input = this.getClass().getClassLoader().getResourceAsStream(comDataPath);
            out = new ByteArrayOutputStream();
            // Copies the resource one byte at a time into the buffer; if the resource is not on
            // the classpath, input is null and this call throws, which surfaces as the
            // RuntimeException below.
            int ch = input.read();
            while(ch!=-1)
            {
                out.write(ch);
                ch = input.read();
            }
            input.close();
            //解密获取到配置文件的内容
            body = out.toString();
            // The body was decoded with the platform default charset, and the key is rebuilt from
            // fixed substrings on every call; readServiceConfigs builds the identical expression,
            // so both files must be encrypted with the same key.
            decrypted = CryptoUtil.decrypt(body, "+jeW+v3dmuM3XNPJGpJHeg==KICvfEzWTaqmc2V7fQQkXA==vpAzy==aOxcJl30shJwSKueHUtlXg==AN7+/fxcWbGpP/lHivWFbw==AtiL6zjlxg7bRVs87m+wnQ=="
                    .substring(48, 53) + "KICvfEzWTaqmc2V7fQQkXA=BocASeB=".substring(23, 30)
                    + "OtI2Xyc+jeW+v3dmuM3XNPJGpJHeg==".substring(0, 7) + "aOxcJl30shJwSKueHUtlXg==f".substring(25)
                    + "AN7+/fxcWbGpP/lHivWFbw=Dg=".charAt(5) + "AN7+/fxcWbGpP/lHivWFbw=Dg=".substring(23, 25) + "==");
            //转换成Document，转换成xml
            document = saxReader.read(new ByteArrayInputStream(decrypted.getBytes()));
            root = document.getRootElement();

            //获取报文的节点的内容，通过反射赋值，动态赋值
            Element comDataElement = root.element("ComData");
            Element e = null;
            // Only direct children of ComData are visited; if the root has no ComData element,
            // comDataElement is null and this line throws.
            Iterator<Element> it = comDataElement.elementIterator();
            while (it.hasNext()) {
                e = it.next();
                String s = e.getName();
                String text = e.getText();
                // Upper-cases the first letter of the element name, so an element named tranCode
                // leads to a call of setTranCode(String).
                String methodName = "set" + s.substring(0,1).toUpperCase() + s.substring(1);
                // getDeclaredMethod finds only setters declared on ComData itself that take a
                // single String; an element with no such setter throws NoSuchMethodException and
                // aborts the whole read.
                Method setMethod = comData.getClass().getDeclaredMethod(methodName, String.class);
                setMethod.invoke(comData, text);
            }

        }catch (Exception e){
            throw new RuntimeException("添加公有报文异常");
        }
        return comData;
    }

    public final List readServiceConfigs() {

        List listServiceData = new ArrayList();

        SAXReader reader = new SAXReader();
        ByteArrayOutputStream out;
        String body ;
        String decrypted;
        Iterator iterator;
        try {
            InputStream input = this.getClass().getClassLoader().getResourceAsStream(serviceDataPath);
            out = new ByteArrayOutputStream();
            int ch = input.read();
            // The write comes before each next read, so the first byte is kept and the -1 end
            // marker is never written.
            for (; ch != -1 ; out.write(ch) , ch = input.read());
            input.close();
            body = out.toString();
            decrypted = CryptoUtil.decrypt(body, "+jeW+v3dmuM3XNPJGpJHeg==KICvfEzWTaqmc2V7fQQkXA==vpAzy==aOxcJl30shJwSKueHUtlXg==AN7+/fxcWbGpP/lHivWFbw==AtiL6zjlxg7bRVs87m+wnQ=="
                    .substring(48, 53) + "KICvfEzWTaqmc2V7fQQkXA=BocASeB=".substring(23, 30)
                    + "OtI2Xyc+jeW+v3dmuM3XNPJGpJHeg==".substring(0, 7) + "aOxcJl30shJwSKueHUtlXg==f".substring(25)
                    + "AN7+/fxcWbGpP/lHivWFbw=Dg=".charAt(5) + "AN7+/fxcWbGpP/lHivWFbw=Dg=".substring(23, 25) + "==");
            Document document = reader.read(new ByteArrayInputStream(decrypted.getBytes()));
            Element root = document.getRootElement();
            // Every direct child of the root counts as one service entry, whatever its tag name.
            Iterator iteratorRoot = root.elementIterator();
            for(;iteratorRoot.hasNext();)
            {
                ServiceData serviceData = new ServiceData();
                Output output = new Output();
                List inputList = new ArrayList();
                Element element = (Element)iteratorRoot.next();
                // elementText returns null for an absent child, so a missing id or authNo leaves
                // that field null.
                String id = element.elementText("id");
                String authNo = element.elementText("authNo");
                Element inputElement = element.element("input");
                if(inputElement != null)
                {
                    // Collects the text of each child of input in document order;
                    // MessageBuilder.setBody later uses these as body keys, matched by position to
                    // the caller's argument array.
                    for(iterator =  inputElement.elementIterator(); iterator.hasNext(); inputList.add(((Element)iterator.next()).getText()));
                }
                Element outputElement = element.element("output");
                if(outputElement != null)
                {
                    String isList = outputElement.elementText("isList");
                    String className = outputElement.elementText("className");
                    // Without an output element the ServiceData still gets an empty Output object
                    // rather than null.
                    output.setList(isList);
                    output.setObjname(className);
                }
                serviceData.setTranCode(id);
                serviceData.setAuthNo(authNo);
                serviceData.setInputList(inputList);
                serviceData.setOutput(output);
                listServiceData.add(serviceData);
            }

        } catch (Exception e) {
            throw new RuntimeException("读取服务配置文件异常");
        }
        return listServiceData;
    }

    public static String currentTimestamp()
    {
        Timestamp timestamp =new Timestamp(System.currentTimeMillis());
        // The pattern separates seconds and milliseconds with a colon, not a dot; building the
        // formatter on each call means no instance is shared across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return dateFormat.format(timestamp);
    }

}
