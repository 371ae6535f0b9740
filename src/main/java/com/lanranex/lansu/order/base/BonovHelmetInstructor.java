/*
 * Instructor base narrowed to BTPMessageBonov messages that only passes the OrderManager up.
 */
package com.lanranex.lansu.order.base;

import com.lanranex.lansu.bean.BTPMessageBonov;
import com.lanranex.lansu.order.main.OrderManager;

public abstract class BonovHelmetInstructor<T extends BTPMessageBonov> extends  BaseInstructor<T> {

    protected BonovHelmetInstructor(OrderManager mOrderManager) {
        super(mOrderManager);
    }
}
