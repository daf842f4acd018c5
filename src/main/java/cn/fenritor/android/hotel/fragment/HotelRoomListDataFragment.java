/*
 * Shows the room list for the hotel chosen in the hosting HotelRoomListActivity, which this
 * fragment casts its activity to in order to get the request and the first cache key.
 * onViewCreated wires up the list and its error layout, starts the spinning loading image, and
 * sends the first refreshData call. While a response reports sfwc as "false", refreshData polls
 * again every 2 seconds with the returned cache key and version, updating the list after each
 * answer. The animator ob is shared by every loading path, and the handler holds the delayed polls
 * that onDestroy clears.
 */
package cn.fenritor.android.hotel.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.inter.ContentErrorLayoutInterface;
import cn.fenritor.android.commonly.logic.CommonlyLogic;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.activity.HotelRoomListActivity;
import cn.fenritor.android.hotel.adapter.HotelRoomListAdatper;
import cn.fenritor.android.hotel.entity.b2gentity.HotelRoom;
import cn.fenritor.android.hotel.request.RoomListRequest;
import cn.fenritor.android.hotel.response.RoomListResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.android.libary.customview.ContentErrorLayout;
import cn.fenritor.android.libary.customview.ScrollViewForListView;
import cn.fenritor.android.libary.customview.dialog.ProgressDialog;
import cn.fenritor.android.libary.httputils.RequestForJson;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * @Description: 房型列表数据耶
 */

public class HotelRoomListDataFragment extends BaseFragment{
	
	/**
	 * These views are null until x.view().inject runs in onCreateView.
	 */
	@ViewInject(R.id.hotel_room_list_layout)
	ScrollViewForListView listView;
	@ViewInject(R.id.hotel_room_list_contenterror_layout)
	ContentErrorLayout contentView;
	@ViewInject(R.id.hotel_room_list_loading_layout)
	LinearLayout loading_layout;
	@ViewInject(R.id.hotel_room_list_loading_img)
	ImageView loading_img;
	@ViewInject(R.id.hotel_room_list_loading_textview)
	TextView loading_textview;
	private HotelRoomListAdatper adapter;
	private ObjectAnimator ob;
	/**
	 * Read from the intent extra "MODLE", defaulting to 1. The value 2 enables the advert refresh
	 * after a response, and the value is also passed to the adapter.
	 */
	private int model;
	/**
	 * Queues the delayed re-polls and the advert refresh, so onDestroy can drop all of them at
	 * once.
	 */
	private Handler handler = new Handler();
	
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hotel_room_list_data_fragment_layout, container, false);
		x.view().inject(this, view);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		model = getActivity().getIntent().getIntExtra("MODLE", 1);
		listView.setFocusable(false);
		listView.setFocusableInTouchMode(false);
		listView.setGroupIndicator(null);
		listView.setDivider(getActivity().getResources().getDrawable(R.drawable.line_gray));
		contentView.init(listView,1);
		adapter = new HotelRoomListAdatper(getActivity(),
				((HotelRoomListActivity)getActivity()).request.getJdid(),model);
		listView.setAdapter(adapter);
		// The retry button repeats the first request exactly, with the first search key, an empty
		// version and the normal loading text.
		contentView.setCommonButtonLayout(new ContentErrorLayoutInterface() {
			@Override
			public void doButtonOnclick() {
				contentView.setFailViewShowMesage("正在请求房源数据");
				refreshData(((HotelRoomListActivity)getActivity()).request, 
						((HotelRoomListActivity)getActivity()).getFirstSearchKey(),"",false);
			}
		});
		// refreshData calls ob.isRunning(), so the animator has to be created here before the
		// first request goes out.
		startAnimator(loading_img);
		refreshData(((HotelRoomListActivity)getActivity()).request, 
				((HotelRoomListActivity)getActivity()).getFirstSearchKey(),"",false);
	}
	
	/**
	 * catchKey and version tell the server which partial result to continue. The first call passes
	 * an empty version and false. Re-polls pass the values from the last response and true, which
	 * switches the text to the "more suppliers" message.
	 */
	public void refreshData(final RoomListRequest request, String catchKey, String version, Boolean isLoading){
		SetViewUtils.setVisible(loading_layout, true);
		// A re-poll keeps the animation that is already running instead of restarting it.
		if(!ob.isRunning()){
			ob.start();
		}
		if(isLoading){
			SetViewUtils.setView(loading_textview, "正在为您查询更多供应商房源...") ;
		}else{
			SetViewUtils.setView(loading_textview, "房型数据加载中...");
		}
		request.setVersion(version);
		request.setCatchKey(catchKey);
		RequestParams params;
		// Search type 1 uses a different endpoint. Both endpoints take the same XML body, built
		// after the version and cache key are set.
		if(1==HotelCache.getInstance().getHotelSearchType()){
			params = new RequestForJson(VeApplication.getAppTravelType()).HOTEL_B2G_xyjdjg(request.toXML());
		}else{
			params = new RequestForJson(VeApplication.getAppTravelType()).getRoomList(request.toXML());
		}
		new ProgressDialog(getActivity(), false).startNetWork(params, new ProgressDialog.HpptRequestCallBackImpl() {
			@Override
			public String onSuccess(String json) {
				// A response can arrive after the activity has finished, and then the whole
				// callback is skipped.
				if(getActivity()!=null&&!getActivity().isFinishing()){
					final RoomListResponse response = PraseUtils.parseJson(json, RoomListResponse.class);
					if(response.isSuccess()){
						// For example, a first reply with sfwc "false" schedules a call 2000 ms
						// later that uses its catchKey and version, and the loading layout stays
						// visible. Any other sfwc value hides the loading layout and ends the
						// animator. In both cases the rooms below are still shown.
						if("false".equals(response.getSfwc())){
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									refreshData(((HotelRoomListActivity)getActivity()).request, response.getCatchKey(),response.getVersion(),true);
								}
							}, 2000);
						}else{
							SetViewUtils.setVisible(loading_layout, false);
							if(null!=ob){
								ob.end();
							}
						}
						// Each round replaces the adapter data and the cached room list. An empty
						// partial round shows the no-data view even while polling goes on.
						ArrayList<HotelRoom> rms = response.getFxlb();
						if(null!=rms&&!rms.isEmpty()){
							HotelCache.getInstance().getChooseHotelCache().setRms(rms);
							adapter.refreshAdapter(rms);
							contentView.setSuccessViewShow();
						}else{
							contentView.setFailViewShowMesage(R.mipmap.no_data, "未请求到有效的房源数据");
						}
						// The advert refresh runs only in model 2 and only when the response
						// carries a non-blank tpdz.
						if(2==model&&StringUtils.isNotBlank(response.getTpdz())){
							final ArrayList<String> urls = new ArrayList<String>();
							urls.add(response.getTpdz());
							// Delayed by 500 ms; onDestroy removes it, so the fragment is still
							// attached here.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if(!getActivity().isFinishing()){
										((HotelRoomListActivity)getActivity()).refreshAdv(urls);
									}
								}
							}, 500);
						}
					}else{
						SetViewUtils.setVisible(loading_layout, false);
						if(null!=ob){
							ob.end();
						}
						contentView.setFailViewShowMesage(R.mipmap.system_wrong, response.getRtp());
					}
				}
				return null;
			}
			
			@Override
			public void onFailure(HttpException error, String msg, ProgressDialog dialog) {
				SetViewUtils.setVisible(loading_layout, false);
				if(null!=ob){
					ob.end();
				}
				if(getActivity()!=null&&!getActivity().isFinishing()){
					// A connected device points to a server-side problem and offers the refresh
					// text. With no connection, a second button is added that calls
					// CommonlyLogic.jumpActivity.
					if(CommonlyLogic.isNetworkConnected(getActivity())){//通了外网，则为数据异常
						contentView.setFailViewShowMesage(R.mipmap.system_exception,R.string.refresh_data,msg);
					}else{//未通外网
						contentView.setFailViewShowMesage(R.mipmap.no_net,"",msg);
						contentView.setOtherButtonOnclickListener("去设置",new ContentErrorLayoutInterface() {
							@Override
							public void doButtonOnclick() {
								CommonlyLogic.jumpActivity(getActivity());
							}
						});
					}
				}
			}
			
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A pending poll or advert refresh would run after the fragment has left its activity.
		handler.removeCallbacksAndMessages(null);
		// ob is still null if onViewCreated never ran.
		if(null!=ob){
			ob.end();
		}
	}
	
    @SuppressLint("NewApi")
	private void startAnimator(ImageView img){
    	// Turns the image through one full rotation every 2000 ms, at constant speed and without
    	// end, until ob.end() is called.
    	ob = ObjectAnimator.ofFloat(img, "rotation", 0, 360);  
        ob.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数，这里-1代表无穷大
       	ob.setInterpolator(new LinearInterpolator());//不停顿
        ob.setDuration(2000);//设置动画运行的时长
        ob.start();//开始动画
    }
}
