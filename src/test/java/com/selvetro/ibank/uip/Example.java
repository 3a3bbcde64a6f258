package com.selvetro.ibank.uip;

import bankstub.BankStandIn;
import com.selvetro.ibank.uip.dto.Status;
import com.selvetro.ibank.uip.eloan.search.LendingNotifyDomain;

import java.util.Arrays;

/**
 * Sends one request with the demo partner key and prints the answer, its decryption and its
 * signature check, then a reply to a notification.
 * Arguments: key store ("http", a path, or blank for the bundled trust store), address, service
 * code, the service's arguments.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        ABCApi.init(BankStandIn.PARTNER_PRIVATE_KEY, args[0]);
        String answer = ABCApi.send(args[1], args[2], (Object[]) Arrays.copyOfRange(args, 3, args.length));
        System.out.println(answer);
        System.out.println(ABCApi.decrypt(answer));
        System.out.println(ABCApi.verify(answer));

        LendingNotifyDomain notify = new LendingNotifyDomain();
        notify.setLoanApplyNo("LA0001");
        Status status = new Status();
        status.setCode("0000");
        status.setMsg("成功");
        System.out.println(ABCApi.getRerurnMsg(notify, status));
    }
}
