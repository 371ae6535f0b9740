// Stand-in for Fragmentation's transaction code: the fragment stack kept on the support FragmentManager's back stack.
package me.yokeyword.fragmentation_swipeback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class FragmentStack {
    private FragmentStack() {
    }

    /** The fragment of the newest back stack entry made here (each entry is named by its fragment's tag). */
    static Fragment top(FragmentManager fm) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            String name = fm.getBackStackEntryAt(i).getName();
            Fragment f = name == null ? null : fm.findFragmentByTag(name);
            if (f != null) return f;
        }
        return null;
    }

    /** Adds {@code to} in the container, hides {@code from} (if any) and records it on the back stack. */
    static void start(FragmentManager fm, int containerId, Fragment from, Fragment to, FragmentAnimator animator) {
        String tag = to.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(to));
        FragmentTransaction ft = fm.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(containerId, to, tag);
        if (from != null) ft.hide(from);
        ft.addToBackStack(tag).commitAllowingStateLoss();
        execute(fm);
    }

    /** Pops the top fragment unless it is the root, then hands its result to the fragment that started it. */
    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() <= 1 || fm.isStateSaved()) return;
        Fragment top = top(fm);
        popTop(fm);
        if (top instanceof SwipeBackFragment) ((SwipeBackFragment) top).deliverResult();
    }

    static void popTop(FragmentManager fm) {
        try {
            fm.popBackStackImmediate();
        } catch (IllegalStateException e) {
            // Called while the manager runs a transaction: the pop runs right after it.
            fm.popBackStack();
        }
    }

    private static void execute(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // Called while the manager runs a transaction: the commit runs right after it.
        }
    }
}
