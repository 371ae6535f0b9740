/*
 * Returns BonovStrategyImpl instances from the BaseInstructorFator hook by passing the strategy
 * class and the caller's arguments to CommFactory.comDuctorParam.
 */
package com.lanranex.lansu.view.concrete.module_main;

import com.lanranex.lansu.factory.CommFactory;
import com.lanranex.lansu.order.base.BaseInstructor;

/****
 * <p>Description:动作 策略 工厂类</p>
 */
public class BonovStrategyFoctor extends BaseInstructor.BaseInstructorFator {

    @Override
    public BaseInstructor toFact(Object... objects) {
        return CommFactory.comDuctorParam(BonovStrategyImpl.class, objects);
    }
}
