package com.selvetro.ibank.uip.eloan;

import java.io.Serializable;

/**
 * 返回给银行的报文内容，由ABCApi.getRerurnMsg加密并签名
 */
public interface IResponseDomain extends Serializable {
}
