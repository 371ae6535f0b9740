/*
 * Produces the helmet strategy by passing IHelmetStrategyImpl's class and the caller's arguments
 * to CommFactory.comDuctorParam.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import com.lanranex.lansu.factory.CommFactory;
import com.lanranex.lansu.order.base.BaseInstructor;

public class IHelmetStrategyFactor extends BaseInstructor.BaseInstructorFator {
    @Override
    public BaseInstructor toFact(Object... objs) {
        return CommFactory.comDuctorParam(IHelmetStrategyImpl.class, objs);
    }
}
