/*
 * Builds a BonovStrategyImpl through CommFactory.comDuctorParam, passing all the given arguments
 * on to it.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import com.lanranex.lansu.factory.CommFactory;
import com.lanranex.lansu.order.base.BaseInstructor;

public class BonovStrategyFoctor extends BaseInstructor.BaseInstructorFator{
    @Override
    public BaseInstructor toFact(Object... o) {
        return CommFactory.comDuctorParam(BonovStrategyImpl.class , o);
    }
}
