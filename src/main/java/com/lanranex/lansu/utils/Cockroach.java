/*
 * install stores the handler every time it is called, but only the first call posts the nested
 * loop to the main looper and sets the default uncaught-exception handler. Both paths read
 * sExceptionHandler at the moment of the throw, so a later install swaps the handler for the main
 * thread and for other threads alike.
 */
package com.lanranex.lansu.utils;

import android.os.Handler;
import android.os.Looper;

import com.lanranex.lansu.exception.QuitCockroachException;

/**
 * 捕获未处理的异常, 交给 ExceptionHandler, 不让应用退出.
 * 主线程: 在主线程的消息循环里再套一层 Looper.loop(), 异常抛出时交给 handler 后重新进入循环,
 * 抛出 QuitCockroachException 时退出这一层. 其它线程: 作为默认的 UncaughtExceptionHandler.
 * 主线程若不是由 Looper.loop() 驱动(例如测试环境自己分发消息), 则不套循环, 主线程的异常留给分发者.
 */
public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    /**
     * Read when an exception occurs, not captured at install, so replacing it takes effect at
     * once.
     */
    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled = false;

    private Cockroach() {
    }

    /**
     * synchronized keeps two concurrent installs from both seeing sInstalled false and setting up
     * the loop twice.
     */
    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        // Posted rather than run directly, so the stack check and the nested loop run on the main
        // thread inside a message that a looper is already dispatching.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!isInLooperLoop()) {
                    return;
                }
                // After the handler returns, the loop is entered again, so the main thread keeps
                // handling messages instead of dying.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (e instanceof QuitCockroachException) {
                            return;
                        }
                        if (sExceptionHandler != null) {
                            // The reported thread is the main looper's thread, since the throw
                            // happened in a message it was dispatching.
                            sExceptionHandler.handlerException(Looper.getMainLooper().getThread(), e);
                        }
                    }
                }
            }
        });
        // Replaces any earlier default handler without calling it.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.handlerException(t, e);
                }
            }
        });
    }

    /**
     * 当前消息是否由 Looper.loop() 分发
     */
    private static boolean isInLooperLoop() {
        // Walks the current call stack and matches any Looper method whose name starts with
        // "loop", such as loop itself.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if ("android.os.Looper".equals(element.getClassName()) && element.getMethodName().startsWith("loop")) {
                return true;
            }
        }
        return false;
    }
}
