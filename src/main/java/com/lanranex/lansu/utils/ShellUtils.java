/*
 * Runs shell commands by starting one "su" or "sh" process and writing each command line to its
 * standard input, then "exit". It can also collect the text the process writes to standard output
 * and standard error. Every overload ends in the String[] version, with isNeedResultMsg defaulting
 * to true. The exit code and any collected text come back in a CommandResult. Whatever happens,
 * the streams are closed and the process destroyed before returning.
 */
package com.lanranex.lansu.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

public class ShellUtils {
    /**
     * Throwing here stops instantiation even through reflection, so the class stays a holder of
     * static methods only.
     */
    private ShellUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 执行 shell 命令
     */
    public static CommandResult execCmd(String command, boolean isRoot) {
        // A null command becomes a one-element array holding null; the loop skips it, so the shell
        // only receives "exit".
        return execCmd(new String[]{command}, isRoot, true);
    }

    /**
     * 执行 shell 命令集合
     */
    public static CommandResult execCmd(List<String> commands, boolean isRoot) {
        // A null list maps to a null array, which the main overload answers with result -1 and no
        // messages.
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, true);
    }

    /**
     * 执行 shell 命令数组
     */
    public static CommandResult execCmd(String[] commands, boolean isRoot) {
        return execCmd(commands, isRoot, true);
    }

    /**
     * 执行 shell 命令
     */
    public static CommandResult execCmd(String command, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(new String[]{command}, isRoot, isNeedResultMsg);
    }

    /**
     * 执行 shell 命令集合
     */
    public static CommandResult execCmd(List<String> commands, boolean isRoot, boolean isNeedResultMsg) {
        return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, isNeedResultMsg);
    }

    /**
     * @param commands        shell 命令数组
     * @param isRoot          true为获得ROOT用户
     * @param isNeedResultMsg 是否需要返回信息
     * @return <ul>
     * <li>命令为空时返回 result=-1，successMsg==null && errorMsg==null</li>
     * <li>如果isNeedResultMsg为false,返回进程退出码，successMsg==null && errorMsg==null</li>
     * <li>否则返回进程退出码以及 successMsg、errorMsg 信息</li>
     * </ul>
     */
    public static CommandResult execCmd(String[] commands, boolean isRoot, boolean isNeedResultMsg) {
        // Stays -1 when there are no commands, or when an exception occurs before waitFor returns.
        int result = -1;

        if (commands == null || commands.length == 0) {
            return new CommandResult(result, null, null);
        }

        Process process = null;

        BufferedReader successResult = null;

        BufferedReader errorResult = null;

        StringBuilder successMsg = null;

        StringBuilder errorMsg = null;

        DataOutputStream os = null;

        try {

            // The commands go through stdin, not as arguments, so all of them run in this single
            // shell session, one after another.
            process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");

            os = new DataOutputStream(process.getOutputStream());

            for (String command : commands) {

                // Null entries are skipped, so an array of only nulls still runs the shell and
                // returns its exit code.
                if (command == null) continue;

                os.write(command.getBytes());

                os.writeBytes("\n");

                os.flush();

            }

            // Without "exit" the shell would keep waiting for input, so the readLine loops would
            // never reach end of stream and waitFor would not return.
            os.writeBytes("exit\n");

            os.flush();

            if (isNeedResultMsg) {

                successMsg = new StringBuilder();

                errorMsg = new StringBuilder();

                // Lines are appended with no separator, so output "a\nb" comes back as "ab".
                successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));

                errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));

                String s;

                while ((s = successResult.readLine()) != null) successMsg.append(s);

                while ((s = errorResult.readLine()) != null) errorMsg.append(s);

            }

            result = process.waitFor();

        } catch (Exception e) {

            // The exception is only printed: result stays -1, and successMsg may hold text read
            // before the failure.
            e.printStackTrace();

        } finally {

            // This runs on every exit path, including after an exception.
            CloseUtils.closeIO(os, successResult, errorResult);

            if (process != null) process.destroy();

        }

        // The messages are null when not requested, and otherwise are strings, possibly empty.
        return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
    }

    /**
     * 返回的命令结果
     */
    public static class CommandResult {

        /**
         * 结果码
         ***/

        public int result;

        /**
         * 成功信息
         ***/

        public String successMsg;

        /**
         * 错误信息
         ***/

        public String errorMsg;

        /**
         * The fields are public and mutable, so callers read them directly.
         */
        public CommandResult(int result, String successMsg, String errorMsg) {

            this.result = result;

            this.successMsg = successMsg;

            this.errorMsg = errorMsg;

        }

    }

}
