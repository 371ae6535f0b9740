/*
 * Lays out a device page as a flat list of positions: 0 is a greeting header, 1 the my-devices
 * title, 2 a horizontal strip of the user's devices, 3 the recommended-devices title, and 4 onward
 * one row per recommended device. size() decides from the two lists how many of these positions
 * exist. getHolder inflates a view for each type constant, and toBindHolder fills a holder by its
 * position. Item clicks and long clicks in the strip are forwarded to the FragmentInnerClick given
 * to the constructor.
 */
package com.lanranex.lansu.section;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.NormalDialog;
import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.EquipInfo;
import com.lanranex.lansu.bean.EquipVO;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.other.TopBean;
import com.lanranex.lansu.user.User;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.concrete.module_devices.FragmentInnerClick;

import java.util.List;

public class DevicesList implements TopBean, SectionEntity {
    /**
     * toBindHolder treats positions 0 to 3 as the rows of these types and every position from 4 as
     * a recommended device.
     */
    public static final int DEVICES_HEADER = 0;//头部问候
    public static final int MY_DEVICES_TITLE = 1;//我的设备标题
    public static final int MY_DEVICES = 2;//我的设备
    public static final int RECOMMEND_DEVICES_TITLE = 3;//推荐设备标题
    public static final int RECOMMEND_DEVICES = 4;//推荐设备
    /**
     * Both lists may be null; size() checks each one before use.
     */
    private List<EquipVO> mData_Mine = null;
    private List<EquipInfo> mData_recommend = null;
    /**
     * The host fragment's activity, which getHolder uses to inflate every row.
     */
    private Context mContext;
    private FragmentInnerClick mFragmentClick;

    /**
     * Replacing the list refreshes nothing by itself; an already built strip picks it up on its
     * next update().
     */
    public void setMyList(List<EquipVO> mData_Mine) {
        this.mData_Mine = mData_Mine;
    }

    public void setRecommendList(List<EquipInfo> mData_recommend) {
        this.mData_recommend = mData_recommend;
    }


    /**
     * fragmentInnerClick must be a BaseCommFragment, since it is cast to one to take its Activity.
     */
    public DevicesList(List<EquipVO> data_Mine, List<EquipInfo> mData_recommend, FragmentInnerClick fragmentInnerClick) {
        this.mData_Mine = data_Mine;
        this.mFragmentClick = fragmentInnerClick;
        this.mContext = ((BaseCommFragment) fragmentInnerClick).getActivity();
        this.mData_recommend = mData_recommend;
    }


    /**
     * With devices, the count is four fixed rows plus one per recommendation: 3 devices and 5
     * recommendations give 4 + 5 = 9, and a null recommendation list gives 4. Without devices only
     * the header and the no-devices title remain, giving 2, and recommendations are not shown even
     * if present.
     */
    @Override
    public int size() {//动态计算当前的item数
        int size = 0;
        if(mData_Mine != null && !mData_Mine.isEmpty()) {
            if (mData_recommend == null) size = 4;//头部0，我的设备标题1，我的设备2，推荐设备标题3
            else size = 1 + 1 + 1 + 1 + mData_recommend.size();
        }
        else size = 2;
        return size;
    }

    /**
     * Binds by position, not by view type. Positions 0 to 3 take the first matching branch, and
     * the separate check below handles every later position.
     */
    @Override
    public void toBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 1) {//标题固定
            DeviceTitleHolder mDeviceTitleHolder = (DeviceTitleHolder) holder;
            // The my-devices title may come from the no-devices layout, and findViewById yields
            // null if that layout has no device_show_textview.
            if (mDeviceTitleHolder.mM != null) {
                mDeviceTitleHolder.mM.setText("我的设备");
            }
        } else if (position == 3) {
            DeviceTitleHolder mDeviceTitleHolder = (DeviceTitleHolder) holder;
            mDeviceTitleHolder.mM.setText("推荐设备");
        } else if (position == 2) {
            MyDeviceHolder mMyDeviceHolder = (MyDeviceHolder) holder;
            // Refreshes the strip from the current devices list each time the row is bound.
            mMyDeviceHolder.update();
        } else if (position == 0) {
            DeviceHeaderHolder mDeviceHeaderHolder = (DeviceHeaderHolder) holder;
            if (mDeviceHeaderHolder.mTextView != null) {
                User mUser = App.getInstance().getUserManager(App.getContext()).getUser(null);
                String nickName = mUser.getNickName();
                // Greets by nickname unless it is empty or "-1", then by mobile under the same
                // rule; if both fail, the header text is left as inflated.
                if (!TextUtils.isEmpty(nickName) && !nickName.equals("-1")) {
                    mDeviceHeaderHolder.mTextView.setText("您好," + nickName);
                } else {
                    String mobile = mUser.getMobile();
                    if (!TextUtils.isEmpty(mobile) && !mobile.equals("-1")) {
                        mDeviceHeaderHolder.mTextView.setText("您好," + mobile);
                    }
                }
            }
        }
        // The recommendation index is position - 4: position 4 shows item 0, and position 6 shows
        // item 2.
        if (position >= 4) {
            DeviceHolder mDeviceHolder = (DeviceHolder) holder;
            mDeviceHolder.mDeviceTextview.setText(mData_recommend.get(position - 4).getEquipName());
            LoaderManager.load(mDeviceHolder.mDevicesImageview,mData_recommend.get(position - 4).getImg(),App.getContext());
        }

    }

    /**
     * Creates a holder for a type constant; any other type throws UnsupportedOperationException.
     */
    @Override
    public RecyclerView.ViewHolder getHolder(int type, ViewGroup parent) {
        RecyclerView.ViewHolder mViewHolder;
        if (type == DEVICES_HEADER) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_h_title_c, parent, false);
            mViewHolder = new DeviceHeaderHolder(v);
        } else if (type == MY_DEVICES_TITLE) {
            //有设备或者 无设备时的DEVICE_TITLE_TAG是不同的
            LoggerUtils.i("size:"+mData_Mine);
            // With devices, the title uses the plain title layout; without, it uses the no-devices
            // layout, yet both are wrapped in DeviceTitleHolder.
            if(mData_Mine != null && !mData_Mine.isEmpty()) {
                LoggerUtils.i("size:"+mData_Mine.size());
                View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_text_t_c, parent, false);
                mViewHolder = new DeviceTitleHolder(v);
            }
            else {
                View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_no_devices, parent, false);
                mViewHolder = new DeviceTitleHolder(v);
            }
        }else if (type == MY_DEVICES) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_recyclerview_content, parent, false);
            mViewHolder = new MyDeviceHolder(v);
        } else if (type == RECOMMEND_DEVICES_TITLE) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_text_t_c, parent, false);
            mViewHolder = new DeviceTitleHolder(v);
        } else if (type == RECOMMEND_DEVICES) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_devices_content, parent, false);
            mViewHolder = new DeviceHolder(v);
        } else {
            throw new UnsupportedOperationException("");
        }

        return mViewHolder;
    }

    /**
     * Inner rather than static, so it reads the enclosing mData_Mine and mFragmentClick; it hosts
     * a nested horizontal RecyclerView showing each owned device.
     */
    class MyDeviceHolder extends RecyclerView.ViewHolder {
        private RecyclerView mRecyclerView;
        private CommonAdapter mCommonAdapter;
        private Activity activity;
        private NormalDialog mNormalDialog = null;

        public MyDeviceHolder(View itemView) {
            super(itemView);
            // Setup runs only when the row view is itself a RecyclerView and the devices list
            // exists; otherwise mCommonAdapter stays null and update() must not be called on this
            // holder.
            if (itemView instanceof RecyclerView && mData_Mine != null) {
                mRecyclerView = (RecyclerView) itemView;
                // The cast requires the strip's context to be an Activity; that context comes from
                // the inflater in getHolder, built from mContext.
                activity = (Activity) mRecyclerView.getContext();
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // The adapter is built over the list as it is now; update() later swaps in
                // whatever mData_Mine holds then.
                mCommonAdapter = new CommonAdapter<EquipVO>(mRecyclerView.getContext(), R.layout.recyclerview_inner_recyclerview_content, mData_Mine) {
                    @Override
                    protected void convert(ViewHolder holder, EquipVO equipment, int position) {
                        holder.setText(R.id.device_textview, equipment.getEquipName());
                        // A local image resource is used when getImgRes() is not -1; otherwise the
                        // image is loaded from getImg().
                        if(equipment.getImgRes() != -1) LoaderManager.load((ImageView) holder.get(R.id.device_imageview), equipment.getImgRes(), App.getContext());
                        else
                        LoaderManager.load((ImageView) holder.get(R.id.device_imageview), equipment.getImg(), App.getContext());
                    }
                };
                mRecyclerView.setAdapter(mCommonAdapter);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                //注册horizontalRecyclerview的item的Fragment item点击事件;
                mRecyclerView.addOnItemTouchListener(new RecyclerItemListener(mRecyclerView) {
                    @Override
                    public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent event) {
                        // Clicks are dropped when no FragmentInnerClick was given.
                        if (mFragmentClick != null) {
                            mFragmentClick.onClick(vh, event);
                        }
                    }

                    @Override
                    public void OnItemLongClickListener(RecyclerView.ViewHolder vh, MotionEvent event) {
                        if (mFragmentClick != null) {
                            mFragmentClick.onLongClick(vh, event);
                        }
                    }
                });
            }
        }

        /**
         * Redraws the strip from the current device list.
         */
        public void update() {
            // setData is needed because setMyList may have replaced the list the adapter was built
            // with.
            mCommonAdapter.setData(mData_Mine);
            mCommonAdapter.notifyDataSetChanged();
        }

        /**
         * Builds the delete-confirmation dialog once, on first use, and shows the same instance on
         * every later call.
         */
        private void buidShowDialog() {
            if (mNormalDialog == null) {
                mNormalDialog = new NormalDialog(activity);
                mNormalDialog.isTitleShow(false)
                        .bgColor(Color.parseColor("#ffffff"))
                        .cornerRadius(5)
                        .contentTextColor(Color.parseColor("#ffffff"))
                        .dividerColor(Color.parseColor("#222222"))
                        .btnTextSize(15.5f, 15.5f)
                        .btnTextColor(Color.parseColor("#393939"), activity.getResources().getColor(R.color.main_color))
                        .btnPressColor(Color.parseColor("#f1f1f1"))
                        .widthScale(0.85f)
                        .content("确定删除该设备吗?")
                        .contentTextColor(Color.parseColor("#393939"))
                        .contentGravity(Gravity.CENTER)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideBottomExit());
                // Both buttons only dismiss the dialog.
                mNormalDialog.setOnBtnClickL(
                        () -> {
                            if (mNormalDialog != null && mNormalDialog.isShowing()) mNormalDialog.dismiss();
                        },
                        () -> {
                            if (mNormalDialog != null && mNormalDialog.isShowing()) mNormalDialog.dismiss();
                        });
            }
            if (mNormalDialog != null) mNormalDialog.show();
        }
    }

    /**
     * 设备标题行
     */
    public static class DeviceTitleHolder extends RecyclerView.ViewHolder {
        /**
         * Null when the inflated layout has no device_show_textview.
         */
        private final TextView mM;

        public DeviceTitleHolder(View itemView) {
            super(itemView);
            mM = (TextView) itemView.findViewById(R.id.device_show_textview);
        }
    }

    /**
     * 推荐设备项
     */
    private class DeviceHolder extends RecyclerView.ViewHolder {
        /**
         * Filled in toBindHolder for positions from 4 onward.
         */
        ImageView mDevicesImageview;
        TextView mDeviceTextview;

        public DeviceHolder(View itemView) {
            super(itemView);
            mDevicesImageview = (ImageView) itemView.findViewById(R.id.devices_imageview);
            mDeviceTextview = (TextView) itemView.findViewById(R.id.device_textview);
        }
    }

    /**
     * header部分
     */
    private class DeviceHeaderHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the greeting that toBindHolder sets at position 0.
         */
        final TextView mTextView;

        public DeviceHeaderHolder(View itemView) {
            super(itemView);
            mTextView = (TextView) itemView.findViewById(R.id.id_header_textView);
        }
    }
}
