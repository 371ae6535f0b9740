/*
 * Common marker for model beans that makes every implementer Serializable.
 */
package com.lanranex.lansu.model.other;

import java.io.Serializable;

public interface TopBean extends Serializable {
}
