/*
 * Producer contract: make() returns a T, and since String is final, T can only be String.
 */
package com.lanranex.lansu.bean;

/**
 * 制造者
 *
 */

public interface Maker<T extends String> {
    T make();
}
