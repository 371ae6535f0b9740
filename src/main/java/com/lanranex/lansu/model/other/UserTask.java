/*
 * Task subtype with no extra state, used to type user queries.
 */
package com.lanranex.lansu.model.other;

public class UserTask extends Task {
}
