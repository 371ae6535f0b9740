package com.lanranex.lansu.bean;

/**
 * Pay data sent as JSON to the Alipay order-info request; no field of it is set anywhere.
 */
public class RechargeBean {
}
