/*
 * Shows the user's own devices and a set of recommended devices in one three-column grid, and lets
 * the user add a recommended device or delete one of their own. The adapter hands holder creation,
 * binding and item count to a DevicesList built over the shared myEquipments and mData lists, so
 * changes to those lists appear once the adapter is notified or set again. Loading is chained: my
 * devices are fetched first, and only a non-empty reply triggers the recommended fetch. Adds go
 * through ModelExcutor and come back in result(), which reads the currentSelectPosition set by the
 * last tap; deletes go straight to the server.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.h.j;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.NormalDialog;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.EquipInfo;
import com.lanranex.lansu.bean.EquipVO;
import com.lanranex.lansu.comm.DetaiDiffCallback;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.model.other.Message;
import com.lanranex.lansu.section.DevicesList;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.concrete.control_panel.BonovActivity;
import com.lanranex.lansu.view.concrete.module_main.FragmentOnClick;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;
import com.lanranex.lansu.widget.DevicesDialog;
import com.lanranex.lansu.widget.WheelDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Gets row callbacks passed in through DevicesList, doClick through FragmentOnClick, and
 * add-device replies through ModelExcutor.CallbackModel.
 */
public class DevicesListFragment extends BaseCommFragment implements FragmentInnerClick , FragmentOnClick ,ModelExcutor.CallbackModel{

	@Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
	@Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
	@Bind(R.id.submit_textView)
    TextView mSubmitTextView;
	@Bind(R.id.mDevicesRecyclerView)
    RecyclerView mMDevicesRecyclerView;
    /**
     * Kept in a field so init can install the span lookup after the manager is set on the list.
     */
    GridLayoutManager mGridLayoutManager;
	@Bind(R.id.device_swipeRefreshLayout)
    SwipeRefreshLayout mDeviceSwipeRefreshLayout;

	/**
	 * Created in init; its confirm button starts the add for the tapped recommended device.
	 */
	private DevicesDialog mDevicesDialog;
	/**
	 * Arguments are attached only when non-null, so getArguments() otherwise stays null.
	 */
	public static final DevicesListFragment getInstance(Bundle args) {
		DevicesListFragment mDevicesListFragment = new  DevicesListFragment();
		if (null != args) {
			mDevicesListFragment.setArguments(args);
		}
		return mDevicesListFragment;
	}

	private ModelExcutor mModelExcutor;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_devices_list;
	}

	/**
	 * Recommended devices; adapter position p, where p is 4 or more, maps to index p - 4.
	 */
	List<EquipInfo> mData = new ArrayList<>();
	/**
	 * The user's own devices; seeded with one placeholder in init and replaced by each non-empty
	 * fetch.
	 */
	List<EquipVO> myEquipments = new ArrayList<>();
	private DevicesAdapter mDevicesAdapter;

	@Override
	protected void findViews(View view, Bundle savedInstanceState) {
		// The back button is hidden and the submit view becomes an icon-only button with no text.
		mTitleToolbarText.setText("设备");
		mBackToolbar.setVisibility(View.GONE);
		mSubmitTextView.setVisibility(View.VISIBLE);
		mSubmitTextView.setBackgroundResource(R.mipmap.nav_saoyisao);
		mSubmitTextView.setText("");

		// The icon opens ComFragmentActivity, which picks its page from the pager extra 19.
		mSubmitTextView.setOnClickListener(v ->  {
			Intent mIntent = new Intent(activity, ComFragmentActivity.class);
			mIntent.putExtra("pager", 19);
			startActivity(mIntent);
		});
	}


	@Override
	public void init(View v, Bundle state) {

		// Positions 0 to 3 each take all 3 spans, so each fills a row of its own. Every later item
		// takes 1 span, so recommended devices lay out three per row; for example, position 5 gets
		// span 1.
		mMDevicesRecyclerView.setLayoutManager(mGridLayoutManager = new GridLayoutManager(activity, 3));
		mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return position == 0 || 1 == position || 2 == position || 3 == position ?  3 : 1;
			}
		});
		 mDevicesDialog = new DevicesDialog(activity);
		mDevicesDialog.setConfirmClickListener(view -> {
					if (mDevicesDialog != null) {
						mDevicesDialog.dismiss();
					}
					// Maps the kept position back to mData: a tap at position 6 picks
					// mData.get(2), whose pattern is sent as the bar code.
					doSaveDevice(mData.get(currentSelectPosition - 4).getPattern());
		});
		// Placeholder entry so the my-devices section has something to show before the first fetch
		// returns.
		EquipVO mEquipVO = new EquipVO();
		mEquipVO.setImg("http://cdn.example/upload/image/201701/82f86d7b-0da1-4541-95bc-43a24c87f8d8.png");
		mEquipVO.setEquipName("养护仪");
        myEquipments.add(mEquipVO);

		// DevicesList shares these list instances, so clearing and refilling them, as the fetches
		// do, changes what it shows without building a new one.
		DevicesList mDevicesList = new DevicesList(myEquipments, mData, this);
		mDevicesAdapter = new DevicesAdapter(activity.getApplicationContext(), mDevicesList);
		mMDevicesRecyclerView.setAdapter(mDevicesAdapter);
		mMDevicesRecyclerView.setItemAnimator(new DefaultItemAnimator());
		mMDevicesRecyclerView.addOnItemTouchListener(new RecyclerItemListener(mMDevicesRecyclerView) {
			@Override
			public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
				int  position = vh.getAdapterPosition();

				// Only recommended items, at position 4 and up, open the add dialog; the position
				// is kept for the confirm listener and for result().
				if (position >= 4) {
				currentSelectPosition = position;
				mDevicesDialog.show();
				}
			}

			@Override
			public void OnItemLongClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
				super.OnItemLongClickListener(vh, e);
			}
		});


		mDeviceSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
		// Pull-to-refresh and the deferred first load run the same fetch; the first load is
		// scheduled through UiUtils with a delay of 200 rather than run inside init.
		mDeviceSwipeRefreshLayout.setOnRefreshListener(() -> fetchMyDevices());
		UiUtils.deliverToMainThread(() -> fetchMyDevices(), 200);

		// Used only after the add dialog is confirmed, which needs a user tap.
		mModelExcutor = new ModelExcutor(this);


	}

	/**
	 * Stays -1 until a recommended item is tapped; read by both the confirm listener and result().
	 */
	private int currentSelectPosition = -1;
	private void doSaveDevice(String barCode) {
		showDialogSheet();

		// Action 0 tags this call so result() treats the reply as an add; result() or exception()
		// closes the progress dialog shown above.
		mModelExcutor.excuteAddDevice(barCode, 0);

	}

	/**
	 * Replaces mData with the server's recommended list. The map step turns the generic data into
	 * a List<EquipInfo> by converting it to JSON and parsing that back.
	 */
	private void fetchRecommendDevices() {
		Subscription mSubscription = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/").fetchDevicesList().map(new Func1<DataBlock, DataBlock>() {
			@Override
			public DataBlock call(DataBlock dataBlock) {
				LoggerUtils.i("dataBlock    ---   >:" + JsonUtils.toJson(dataBlock));
				String json = JsonUtils.toJson(dataBlock.getData());
				dataBlock.setData(JsonUtils.listJson(json, EquipInfo.class));
				return dataBlock;
			}
		}).compose(TransformerThreadSchedulers.get()).subscribe(new ComSubscriber<DataBlock>() {
			@Override
			public void onNext(DataBlock dataBlock) {
				List<EquipInfo> recommendList = (List<EquipInfo>) dataBlock.getData();
				LoggerUtils.i("data:" + JsonUtils.toJson(j.n));
				// mData is cleared and refilled rather than replaced, which keeps the reference
				// that DevicesList holds.
				mData.clear();
				mData.addAll(recommendList);
				mDevicesAdapter.setRecommendList(mData);
				mDevicesAdapter.notifyDataSetChanged();
			}
		});
		mCompositeSubscription.add(mSubscription);

	}

	/**
	 * Copies newItems into oldItems, empties newItems, then gives oldItems to the adapter as the
	 * recommended list and redraws everything.
	 */
	public void update(List newItems, List oldItems) {
		LoggerUtils.i("update   tag");
			DetaiDiffCallback mDiffUtilCallback = new DetaiDiffCallback(oldItems, newItems);
			DiffUtil.calculateDiff(mDiffUtilCallback);
			if (oldItems != null) {
				oldItems.clear();
				oldItems.addAll(newItems);
			}
			if (newItems != null) {
				newItems.clear();
				newItems = null;
			}
			mDevicesAdapter.setRecommendList(oldItems);
			mDevicesAdapter.notifyDataSetChanged();
		}

	/**
	 * Loads the user's devices by their mobile number; the swipe spinner is turned on at start and
	 * off on completion or error.
	 */
	private void fetchMyDevices() {
		Subscription mSubscription = HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/").fetchMyDevices(App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile()).compose(TransformerThreadSchedulers.get()).map(new Func1<DataBlock, DataBlock>() {
			@Override
			public DataBlock call(DataBlock dataBlock) {
				LoggerUtils.i("dataBlock:" + JsonUtils.toJson(dataBlock));
				String json = JsonUtils.toJson(dataBlock.getData());
				dataBlock.setData(JsonUtils.listJson(json, EquipVO.class));
				return dataBlock;
			}
		}).subscribe(new ComSubscriber<DataBlock>() {
			@Override
			public void onStart() {
				super.onStart();
				// The layout is null once the view is unbound, so each callback checks it before
				// use.
				if (mDeviceSwipeRefreshLayout != null && !mDeviceSwipeRefreshLayout.isRefreshing()) {
					mDeviceSwipeRefreshLayout.setRefreshing(true);
				}
			}

			@Override
			public void onCompleted() {
				super.onCompleted();
				if (mDeviceSwipeRefreshLayout != null && mDeviceSwipeRefreshLayout.isRefreshing()) {
					mDeviceSwipeRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				if (mDeviceSwipeRefreshLayout != null && mDeviceSwipeRefreshLayout.isRefreshing()) {
					mDeviceSwipeRefreshLayout.setRefreshing(false);
				}
			}

			@Override
			public void onNext(DataBlock dataBlock) {
				List<EquipVO> myDevices = (List<EquipVO>) dataBlock.getData();
				// An empty or missing reply leaves myEquipments, including the placeholder,
				// untouched and skips the recommended fetch.
				if (myDevices != null && !myDevices.isEmpty()) {
					myEquipments.clear();
					myEquipments.addAll(myDevices);
					LoggerUtils.i("size:" + myEquipments.size());
					mDevicesAdapter.setMyList(myEquipments);
					if (mMDevicesRecyclerView != null) {
						// Setting the same adapter again makes the list drop and rebind all rows.
						mMDevicesRecyclerView.setAdapter(mDevicesAdapter);
					}
					if (myEquipments != null && !myEquipments.isEmpty()) {
						fetchRecommendDevices();
					}
				}
			}
		});
		// Added so that onDestroy cancels it.
		mCompositeSubscription.add(mSubscription);
	}

	/**
	 * Delegates everything to DevicesList, which builds and binds the holder for each view type
	 * and reports the item count.
	 */
	private class DevicesAdapter extends RecyclerView.Adapter {


		private DevicesList entity;

		public DevicesAdapter(Context context, DevicesList entity) {
			this.entity = entity;
		}
		public void setMyList(List<EquipVO> myList) {
			entity.setMyList(myList);
		}

		public void setRecommendList(List<EquipInfo> equipments) {
			entity.setRecommendList(equipments);
		}

		@Override
		public int getItemViewType(int position) {
			int viewType = 0;
			// Positions 0 to 3 each get their own type and every later position shares type 4; for
			// example, position 2 gives type 2 and position 9 gives type 4.
			viewType = (position==0) ? 0 : ((1 == position) ? 1 : ((2 == position) ? 2 : ((3 == position) ? 3 : 4)));
			return viewType;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return entity.getHolder(viewType, parent);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			entity.toBindHolder(holder, position);
		}

		@Override
		public int getItemCount() {
			return entity.size();
		}

	}

	/**
	 * Collects the fetch subscriptions so onDestroy can cancel them together.
	 */
	private CompositeSubscription mCompositeSubscription = new CompositeSubscription();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container,
				savedInstanceState);
		// Fills the @Bind fields from the view returned by the base class.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields; asynchronous callbacks that outlive the view then find them
		// null.
		ButterKnife.unbind(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
        if (null != mCompositeSubscription) {
			mCompositeSubscription.unsubscribe();
        }
	}


	/**
	 * Row callback given to DevicesList through this; every tap it reports opens BonovActivity.
	 */
	@Override
	public void onClick(RecyclerView.ViewHolder vh, MotionEvent e) {
		vh.getAdapterPosition();
		startActivity(new Intent(activity, BonovActivity.class));
	}

	/**
	 * Vibrates and shows the delete confirmation, then stores the holder; the dialog's delete
	 * button reads it only when pressed.
	 */
	@Override
	public void onLongClick(RecyclerView.ViewHolder vh, MotionEvent e) {
		vibrate();
		buidShowDialog();
		selectHolder = vh;
	}
	private RecyclerView.ViewHolder selectHolder;
	private void vibrate() {

		// Vibrates for 100 milliseconds.
		Vibrator vib = (Vibrator) App.getContext().getSystemService(App.getContext().VIBRATOR_SERVICE);//震动执行
		vib.vibrate(100);
	}

	private NormalDialog mNormalDialog = null;
	private void buidShowDialog() {
		// Built once; later long clicks reuse the same dialog and listeners.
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
					.content("确定删除该设备吗?").contentTextColor(Color.parseColor("#393939"))
					.contentGravity(17)
					.showAnim(new BounceTopEnter())
					.dismissAnim(new SlideBottomExit());

			mNormalDialog.setOnBtnClickL(
					() -> {
						if (mNormalDialog != null && mNormalDialog.isShowing()) {
							mNormalDialog.dismiss();
						}

					},
					() -> {
						if (mNormalDialog != null && mNormalDialog.isShowing()) {
							mNormalDialog.dismiss();

						}
						// The holder's adapter position is used as the index into myEquipments: a
						// holder at position 1 removes myEquipments.get(1) and sends it for
						// deletion.
						int postion = selectHolder.getAdapterPosition();
						if (myEquipments.get(postion) != null) {
							EquipVO mEquipVO = myEquipments.remove(postion);
							deleteSomeDevice(mEquipVO);

							// An empty list resets the adapter for a full redraw; otherwise only
							// row 2 is redrawn.
							if (myEquipments.isEmpty()) {
								mMDevicesRecyclerView.setAdapter(mDevicesAdapter);
							} else {
								mDevicesAdapter.notifyItemChanged(2);
							}
						}
					});

		}
		if (mNormalDialog != null) {
			mNormalDialog.show();
		}
	}

	/**
	 * Progress dialog built on first use and shown only if it is not already showing.
	 */
	private void showDialogSheet() {
		if (mWheelDialog == null) {
			mWheelDialog = new WheelDialog.Builder(activity)
					.setMessage("请求中...")
					.onCreate();
		}
		if (!mWheelDialog.isShowing())
		mWheelDialog.show();
	}

	private void dismissDialogSheet() {
		if (mWheelDialog != null && mWheelDialog.isShowing()) {
			mWheelDialog.dismiss();
		}
	}

	/**
	 * Sends the delete for one device, with a null equipment id sent as an empty string; the
	 * progress dialog stays up from start until completion or error.
	 */
	private void deleteSomeDevice( EquipVO equipVO) {
		LoggerUtils.i("mobile:"+ App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile() +"    getEquipId:"+equipVO.getEquipId());
		 HttpRetrofit.configService(ApiService.class, "http://203.0.113.10/").deleteDevice( App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile(), equipVO.getEquipId() == null ? "" : equipVO.getEquipId()+"").compose(TransformerThreadSchedulers.get()).subscribe(new ComSubscriber<DataBlock>() {
			 @Override
			 public void onStart() {
				 showDialogSheet();
			 }

			 @Override
			 public void onError(Throwable e) {
				 dismissDialogSheet();
				 super.onError(e);
			 }

			 @Override
			 public void onCompleted() {
				 dismissDialogSheet();
			 }

			 @Override
			public void onNext(DataBlock dataBlock) {
				LoggerUtils.i("Json-----data:"+JsonUtils.toJson(dataBlock));
			}
		});


	}



	private WheelDialog mWheelDialog;


	/**
	 * Closes the progress dialog, then for action 0 handles the two known server messages and
	 * treats any other message as a successful add. A null message is ignored.
	 */
	@Override
	public void result(int action,DataBlock dataBlock) {
		dismissDialogSheet();

		Message mMessage = dataBlock.getMessage();

		if (mMessage != null) {

			if (action == 0) {
				if ("none model".equals(mMessage.getContent())) {
					ToastUtils.showShort("兰素平台没有该设备");

				} else if ("equipment repeat".equals(mMessage.getContent())) {
					ToastUtils.showShort("该设备已经存在");

				} else if(mData != null) {
					// currentSelectPosition still holds the tapped position, so this is the same
					// entry whose pattern was sent.
					EquipInfo mEquipInfo = mData.get(currentSelectPosition - 4);
					EquipVO mEquipVO = new EquipVO();
					mEquipVO.setImg(mEquipInfo.getImg());
					mEquipVO.setEquipName(mEquipInfo.getEquipName());
					myEquipments.add(mEquipVO);
					mDevicesAdapter.notifyItemChanged(2);
					// The reply gives no equipment id: my devices are fetched again to get it, so a
					// delete names the device.
					fetchMyDevices();
				}
			}
		}
	}

	/**
	 * A failed add closes the progress dialog and prints the stack trace.
	 */
	@Override
	public void exception(Throwable throwable) {
		dismissDialogSheet();
		throwable.printStackTrace();
	}


	/**
	 * Without a login the list is hidden and the login flow starts; with one the list is shown
	 * again.
	 */
	@Override
	public void doClick() {

		if (activity != null) {
			boolean tag =  App.getInstance().getUserManager(getActivity()).isLogin();

			if (!tag) {
				mDeviceSwipeRefreshLayout.setVisibility(View.GONE);
				App.getInstance().getUserManager(activity).toLogin(null);
			} else {
				mDeviceSwipeRefreshLayout.setVisibility(View.VISIBLE);

			}
		}
	}
}
