/*
 * Instructor contract covering preparation, handling a message, starting and teardown, plus a
 * factory that builds an instructor from arbitrary arguments.
 */
package com.lanranex.lansu.order.base;

import com.lanranex.lansu.bean.BTPMessage;

public interface StrategyInstructor<T extends  BTPMessage> {
    void orderPre();
    void assignInstructor(T message);
    void orderDeviceStart();
    void doDetroy();
    abstract class InstrctorFactor{
        public abstract StrategyInstructor toFact(Object... o);
    }
}
