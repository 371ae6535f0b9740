// The start's screen loop under Robolectric: the launcher activity, then one command a line from standard input,
// printing the screen after each (see Driver). Not a test: Surefire's *Test pattern does not pick it up.
package com.lanranex.lansu.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {

    @Test
    public void run() throws Exception {
        Driver driver = new Driver();
        driver.launch();
        driver.settle(1.5);
        System.out.print(driver.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            try {
                if (!driver.command(line)) break;
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            System.out.print(driver.screen());
        }
    }
}
