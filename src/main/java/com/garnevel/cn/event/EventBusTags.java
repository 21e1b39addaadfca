/*
 * Shared string tag constants: one for detection success and three for the pay flow's states.
 */
package com.garnevel.cn.event;

public interface EventBusTags {

    String DETECT_SUCCESS = "DETECT_SUCCESS";

    String WE_CHAT_PAY = "we_chat_pay";

    String WE_CHAT_PAY_SUCCESSFUL = "we_chat_pay_successful";

    String WE_CHAT_PAY_FAIL = "we_chat_pay_fail";
}
