/*
 * Instructor base for any BTPMessage type; it adds nothing beyond passing the OrderManager up.
 */
package com.lanranex.lansu.order.base;

import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.order.main.OrderManager;

public abstract  class IHelmetStructorAbs <T extends  BTPMessage> extends  BaseInstructor<T>{

    protected IHelmetStructorAbs(OrderManager mOrderManager) {
        super(mOrderManager);
    }
}
