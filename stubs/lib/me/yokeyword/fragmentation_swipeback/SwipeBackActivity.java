// Stand-in for Fragmentation's SwipeBackActivity (SupportActivity): an AppCompatActivity that keeps a stack of fragments.
package me.yokeyword.fragmentation_swipeback;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackActivity extends AppCompatActivity {
    private SwipeBackLayout mSwipeBackLayout;
    private FragmentAnimator mFragmentAnimator;
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /** The animations every fragment transaction of this activity uses; the default has none. */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) mFragmentAnimator = onCreateFragmentAnimator();
        return mFragmentAnimator;
    }

    /** The activity's own swipe-back settings (the activity's window is not wrapped). */
    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) mSwipeBackLayout = new SwipeBackLayout(this);
        return mSwipeBackLayout;
    }

    /** Adds the first fragment to the container; it is the root entry of the back stack. */
    public void loadRootFragment(int containerId, SwipeBackFragment toFragment) {
        mContainerId = containerId;
        FragmentStack.start(getSupportFragmentManager(), containerId, null, toFragment, null);
    }

    /** Shows {@code toFragment} over the top fragment, in the top fragment's container. */
    public void start(SwipeBackFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment top = FragmentStack.top(fm);
        FragmentStack.start(fm, top != null ? top.getId() : mContainerId, top, toFragment, getFragmentAnimator());
    }

    /** Pops the top fragment; does nothing when only the root is left. */
    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }
}
