// Stand-in for Fragmentation's SwipeBackFragment (SupportFragment): a support Fragment that starts and pops fragments.
package me.yokeyword.fragmentation_swipeback;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SwipeBackFragment extends Fragment {
    private SwipeBackLayout mSwipeBackLayout;
    // Set on a fragment started for result: who started it, with which code, and what it answers.
    private SwipeBackFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode;
    private Bundle mResultData;

    /** Wraps the fragment's view in a SwipeBackLayout and returns that layout. */
    protected View attachToSwipeBack(View view) {
        boolean enable = mSwipeBackLayout == null || mSwipeBackLayout.isGestureEnabled();
        mSwipeBackLayout = new SwipeBackLayout(view.getContext());
        mSwipeBackLayout.setEnableGesture(enable);
        mSwipeBackLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return mSwipeBackLayout;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        if (mSwipeBackLayout == null) mSwipeBackLayout = new SwipeBackLayout(getActivity());
        return mSwipeBackLayout;
    }

    /** Shows {@code toFragment} in this fragment's container and hides this one. */
    public void start(SwipeBackFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null) return;
        FragmentStack.start(fm, getId(), this, toFragment, animator());
    }

    /** As start; when {@code toFragment} is popped, this fragment's onFragmentResult gets its result. */
    public void startForResult(SwipeBackFragment toFragment, int requestCode) {
        toFragment.mResultTarget = this;
        toFragment.mRequestCode = requestCode;
        toFragment.mResultCode = Activity.RESULT_CANCELED;
        toFragment.mResultData = null;
        start(toFragment);
    }

    /** Pops this fragment, then shows {@code toFragment} in its place. */
    public void startWithPop(SwipeBackFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        if (fm == null || fm.isStateSaved()) return;
        int containerId = getId();
        FragmentAnimator animator = animator();
        FragmentStack.popTop(fm);
        deliverResult();
        Fragment top = FragmentStack.top(fm);
        FragmentStack.start(fm, containerId, top, toFragment, top != null ? animator : null);
    }

    /** Pops the top fragment; does nothing when only the root is left. */
    public void pop() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) FragmentStack.pop(fm);
    }

    /** The result handed to the starter when this fragment is popped; ignored unless started for result. */
    public void setFramgentResult(int resultCode, Bundle bundle) {
        if (mResultTarget == null) return;
        mResultCode = resultCode;
        mResultData = bundle;
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverResult() {
        SwipeBackFragment target = mResultTarget;
        mResultTarget = null;
        if (target != null && target.isAdded()) target.onFragmentResult(mRequestCode, mResultCode, mResultData);
    }

    private FragmentAnimator animator() {
        Activity activity = getActivity();
        return activity instanceof SwipeBackActivity ? ((SwipeBackActivity) activity).getFragmentAnimator() : null;
    }
}
