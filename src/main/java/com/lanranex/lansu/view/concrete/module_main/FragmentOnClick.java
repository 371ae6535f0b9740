/*
 * Single no-argument click callback; DiscoveryH5Fragment implements it to load its page.
 */
package com.lanranex.lansu.view.concrete.module_main;

public interface FragmentOnClick {
    public void doClick();
}
