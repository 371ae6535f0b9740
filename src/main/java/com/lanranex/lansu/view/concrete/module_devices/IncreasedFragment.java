/*
 * Shows a list screen for adding device numbers. init fills a local list of 150 placeholder
 * SelectEquipment items with alternating selection and hands it through IncreasedSection to
 * IncreaseAdapter. Taps on the list either start a camera-permission check or toggle a row's
 * selection. A swipe, or a start delayed by 200 ms, runs fetchMyDevices, whose subscriber drives
 * the refresh spinner and logs the reply. A granted permission opens ScanFragment with request
 * code 1, and onFragmentResult puts the returned key onto the confirm button.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.IncreaseAdapter;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.SelectEquipment;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.section.IncreasedSection;
import com.lanranex.lansu.utils.AppUtils;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.functions.Action1;

public class IncreasedFragment extends BaseFragment {


    private int header0;
    private int header1;
    private int header2;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.inscread_recyclerView)
    RecyclerView mInscreadRecyclerView;
    @Bind(R.id.toolbar_comm_app)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.toolbar_comm_search)
    Toolbar mToolbarCommSearch;
    @Bind(R.id.appbar_search_)
    AppBarLayout mAppBarSearch;
    @Bind(R.id.search_back_toolbar)
    FrameLayout mSearchBackToolbar;
    @Bind(R.id.search_view)
    MaterialSearchView mSearchView;
    @Bind(R.id.device_swipeRefreshLayout)
    SwipeRefreshLayout mDeviceSwipeRefreshLayout;
    @Bind(R.id.confirm_button)
    Button mConfirmButton;
    /**
     * Backing list for the adapter's data rows: adapter position p shows mData.get(p - 3), because
     * the click handler treats positions 0 to 2 as non-data rows.
     */
    private List<SelectEquipment> mData;

    private IncreaseAdapter mIncreaseAdapter = null;
    /**
     * Created on the first permission refusal and reused for every later one.
     */
    private MaterialDialog mMaterialDialog = null;


    int header = -1;

    /**
     * Returns a new instance and attaches args only when it is non-null, so a null bundle leaves
     * the fragment with no arguments set.
     */
    public static final IncreasedFragment getInstance(final Bundle args) {
        IncreasedFragment mIncreasedFragment = new IncreasedFragment();
        if (args != null) mIncreasedFragment.setArguments(args);
        return mIncreasedFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_rv_increased_devices;
    }

    @Override
    protected void onFindView(View rootView) {

    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected void init(View rootView) {
        int color = App.getContext().getResources().getColor(R.color.main_color);
        int parseColor = Color.parseColor("#00000000");

        mTitleToolbarText.setText("添加编号");
        mData = new ArrayList<>();

        // s flips before each add, so the first item is selected and the items alternate from
        // there. Indices 0, 2, 4 and so on start selected, and odd indices start unselected,
        // giving 75 of each.
        boolean s = false;
        for (int i = 0; i < 150; i++) {
            if (s == false) {
                s = true;
            } else {
                s = false;
            }
            mData.add(new SelectEquipment("", null, "", s));

        }
        IncreasedSection mIncreasedSection = new IncreasedSection(App.getContext(), mData);

        mInscreadRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInscreadRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mIncreaseAdapter = new IncreaseAdapter(mIncreasedSection);
        mInscreadRecyclerView.setAdapter(mIncreaseAdapter);
        mInscreadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        mInscreadRecyclerView.addOnItemTouchListener(new RecyclerItemListener(mInscreadRecyclerView) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                // Positions 0 and 2 do nothing, position 1 starts the scan flow, and anything from
                // 3 up toggles a data row. Example: tapping position 5 reads mData[2], which
                // starts selected, flips it to unselected and redraws position 5.
                int position = vh.getAdapterPosition();
                if (position == 1) {
                    //点击了扫码的入口"扫一扫或者手动输入" 添加设备
                    toCheckPermission();

                } else if (position > 2) {
                    SelectEquipment mSelectEquipment = mData.get(position - 3);
                    mSelectEquipment.setSelected(mSelectEquipment.isSelected() ? false : true);
                    // Writes the same object back; the toggle above has already changed it in
                    // place.
                    mData.set(position - 3, mSelectEquipment);
                    LoggerUtils.i("click:" + mSelectEquipment.isSelected() + "   selel:" + mSelectEquipment);
                    //选中或者未选中状态
                    mIncreaseAdapter.notifyItemChanged(position);
                }
            }
        });

        mDeviceSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        mDeviceSwipeRefreshLayout.setOnRefreshListener(() -> {
            //刷新
            fetchMyDevices();
        });
        // After a 200 ms delay on the main thread, the spinner is shown before the request starts.
        // The subscriber's onStart then finds it already refreshing and leaves it alone.
        UiUtils.deliverToMainThread(() -> {
            mDeviceSwipeRefreshLayout.setRefreshing(true);
            fetchMyDevices();
        }, 200);

        mInscreadRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));

    }

    /**
     * Requests the device list for the current user's mobile number. The user is read from the
     * user manager on every call, so each refresh sends whatever number is current. onNext only
     * logs the reply as JSON.
     */
    private void fetchMyDevices() {
        HttpRetrofit
                .configService(ApiService.class, "http://203.0.113.10/")
                .fetchMyDevices(App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile())
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<DataBlock>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The null check covers a stream that starts after onDestroyView has
                        // cleared the bound fields. The isRefreshing check avoids restarting a
                        // spinner that init already showed.
                        if (null != mDeviceSwipeRefreshLayout && !mDeviceSwipeRefreshLayout.isRefreshing()) {
                            mDeviceSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion and error each hide the spinner after calling super, so a
                        // failed request does not leave it spinning.
                        if (null != mDeviceSwipeRefreshLayout && mDeviceSwipeRefreshLayout.isRefreshing()) {
                            mDeviceSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (null != mDeviceSwipeRefreshLayout && mDeviceSwipeRefreshLayout.isRefreshing()) {
                            mDeviceSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(DataBlock dataBlock) {
                        LoggerUtils.i("JsonDataBlock:" + JsonUtils.toJson(dataBlock));
                    }
                });

    }


    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up open the system app-details screen for this package. The other branch
        // targets the older settings component by class name and passes the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(App.getContext()), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", AppUtils.getAppPackageName(App.getContext()));
        }
        startActivity(localIntent);
    }

    /**
     * 打开Material Dialog提示用户开启权限
     */
    private void permissionDialog() {
        // Built only once. Both button lambdas re-check mMaterialDialog for null before
        // dismissing. The positive button also opens the settings screen so the user can grant the
        // camera permission there.
        if (null == mMaterialDialog) {
            mMaterialDialog = new MaterialDialog(activity);
            mMaterialDialog.setTitle("权限");
            mMaterialDialog.setMessage("请打开相机权限");
            mMaterialDialog.setPositiveButton("好的", v -> {
                if (null != mMaterialDialog) {
                    mMaterialDialog.dismiss();
                }
                getAppDetailSettingIntent(activity);
            }).setNegativeButton("取消", v -> {
                if (null != mMaterialDialog) {
                    mMaterialDialog.dismiss();
                }
            });
        }
        mMaterialDialog.show();
    }

    //检查权限
    public void toCheckPermission() {
        // Asks for camera and storage together, and the callback gets one Boolean for the whole
        // request. A false result shows the settings dialog plus a toast. A true result opens
        // ScanFragment with request code 1, the code onFragmentResult matches.
        RxPermissions
                .getInstance(App.getContext())
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        LoggerUtils.i("aBean:" + aBoolean);
                        if (!aBoolean) {
                            permissionDialog();
                            ToastUtils.showShort("扫描二维码需要打开相机和散光灯的权限");
                        } else {
                            startForResult(ScanFragment.getInstance(null), 1);
                        }
                    }
                });
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled. In that case data must hold a "key"
        // string, which replaces the confirm button's text.
        if (requestCode == 1 && resultCode == 2) {
            String key = data.getString("key");
            mConfirmButton.setText(key);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanced) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanced);
        // Binding runs on the view the base class returned, filling the @Bind fields and attaching
        // the two click listeners.
        ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the fetch subscriber checks
        // mDeviceSwipeRefreshLayout for null.
        ButterKnife.unbind(this);

    }

    @OnClick({R.id.back_toolbar, R.id.search_back_toolbar})
    public void onClick(View view) {

        // Both the toolbar back frame and the search-mode back frame finish the hosting activity,
        // not just this fragment.
        switch (view.getId()) {
            case R.id.back_toolbar:
                //关闭
                activity.finish();
                break;
            case R.id.search_back_toolbar:
                activity.finish();
                //关闭
                break;

        }
    }
}
