/*
 * Declares start and end session requests, each returning a cancellable RxJava Subscription.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import rx.Subscription;

public interface BonovHelmetDataNet {
    Subscription insertStartDate(String mobile , String startTime , String userId , String uniqueId);

    Subscription insertEndDate(String code , String endTime);
}
