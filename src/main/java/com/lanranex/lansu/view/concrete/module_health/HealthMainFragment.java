/*
 * Hosts the health screen's lessons and knowledge tabs as child fragments in one container and
 * switches between them by hiding one and showing the other. init reuses children found by tag, or
 * adds the lesson fragment, so a recreated view does not stack duplicates. The knowledge fragment
 * is created only on its first tab tap. Each tap also swaps the two buttons' background and text
 * color. ButterKnife binds the views after the base class inflates the root and unbinds them in
 * onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_health;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.base.BaseFragment;

public class HealthMainFragment extends BaseFragment {
    @Bind(R.id.health_knowegle_button)
    Button mHealthKnowegleButton;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.health_class_button)
    Button mHealthClassButton;
    @Bind(R.id.health_container)
    FrameLayout mHealthContainer;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    private Drawable mDrawable;
    private Drawable mUnDrawabhle;
    private int mColor;
    private int mUnColor;

    private FragmentManager mFragmentManager;
    private LessonFragment mLessonFragment;
    private KnowlegeFragment mKnowlegeFragment;

    /**
     * A null bundle leaves the arguments unset.
     */
    public static final HealthMainFragment getInstance(Bundle bundle) {
        HealthMainFragment mHealthMainFragment = new HealthMainFragment();
        if (bundle != null) {
            mHealthMainFragment.setArguments(bundle);
        }
        return mHealthMainFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_health_main;
    }

    @Override
    protected void onFindView(View view) {
        mTitleToolbarText.setText("健康生活");
    }

    @Override
    protected void init(View v) {
        // mDrawable with white text marks the selected tab; mUnDrawabhle with main_color marks the
        // other.
        mUnDrawabhle = activity.getResources().getDrawable(R.drawable.select_drawable_button);
        mDrawable = activity.getResources().getDrawable(R.drawable.select_drawable_c_button);
        mColor = Color.WHITE;
        mUnColor = activity.getResources().getColor(R.color.main_color);

        mFragmentManager = getChildFragmentManager();
        // The tags are the simple class names used when adding, so after recreation this lookup
        // finds the restored children.
        mLessonFragment = (LessonFragment) mFragmentManager.findFragmentByTag(LessonFragment.class.getSimpleName());
        mKnowlegeFragment = (KnowlegeFragment) mFragmentManager.findFragmentByTag(KnowlegeFragment.class.getSimpleName());
        // Only the lesson fragment is added up front; the knowledge one may stay null until its
        // tab is tapped.
        if (mLessonFragment == null) {
            mLessonFragment = LessonFragment.getInstance(null);
            mFragmentManager.beginTransaction().add(R.id.health_container, mLessonFragment, mLessonFragment.getClass().getSimpleName()).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root that super.onCreateView returns, so it comes after that call.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @OnClick({R.id.back_toolbar, R.id.health_class_button, R.id.health_knowegle_button})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_toolbar:
                activity.finish();
                break;
            case R.id.health_class_button:
                lessonAction();
                break;
            case R.id.health_knowegle_button:
                knowlegeAction();
                break;

        }
    }

    private void knowlegeAction() {
        mHealthKnowegleButton.setBackground(mDrawable);
        mHealthKnowegleButton.setTextColor(mColor);

        mHealthClassButton.setBackground(mUnDrawabhle);
        mHealthClassButton.setTextColor(mUnColor);

        // The first time, the fragment is added and the lesson tab hidden in one transaction.
        if (mKnowlegeFragment == null) {
            mKnowlegeFragment = KnowlegeFragment.getInstance(null);
            mFragmentManager.beginTransaction().add(R.id.health_container, mKnowlegeFragment, mKnowlegeFragment.getClass().getSimpleName()).hide(mLessonFragment).commit();
        } else {
            startFragment(mKnowlegeFragment, mLessonFragment);
        }
    }

    /**
     * mKnowlegeFragment may still be null here; startFragment then only shows the lesson tab.
     */
    private void lessonAction() {
        mHealthClassButton.setBackground(mDrawable);
        mHealthClassButton.setTextColor(mColor);

        mHealthKnowegleButton.setBackground(mUnDrawabhle);
        mHealthKnowegleButton.setTextColor(mUnColor);

        startFragment(mLessonFragment, mKnowlegeFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled after the base class's teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Hides hide when it is non-null, shows baseCommFragment, and commits both in one transaction.
     */
    public void startFragment(BaseCommFragment baseCommFragment, BaseCommFragment hide) {
        FragmentManager mFragmentManager = this.mFragmentManager;
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (hide != null) {
            mFragmentTransaction.hide(hide);
        }
        mFragmentTransaction.show(baseCommFragment).commit();
    }
}
