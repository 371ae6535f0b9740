/*
 * An empty final class that declares no fields or methods.
 */
package com.lanranex.lansu.app;

public final class AppServiceInstance {
}
