package com.lanranex.lansu.bean;

/**
 * An article of queryHealthKnowledge.jhtml. The lesson list reads none of its fields.
 */
public class HealthKnowledge {
}
