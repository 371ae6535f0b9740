/*
 * Builds an IHelmetStrategyImpl through CommFactory.comDuctorParam, passing the given arguments on
 * unchanged.
 */
package com.lanranex.lansu.view.concrete.module_main;

import com.lanranex.lansu.factory.CommFactory;
import com.lanranex.lansu.order.base.BaseInstructor;

public class IHelmetStrategyFactor extends BaseInstructor.BaseInstructorFator {

    @Override
    public BaseInstructor toFact(Object... o) {
        return  CommFactory.comDuctorParam(IHelmetStrategyImpl.class,o);
    }
}
