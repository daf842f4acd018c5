/*
 * Lets the user pick what the hotel list searches for: a district tree, a nearby-place list
 * searched while typing, or the raw typed text sent back on submit. initWidget builds the header
 * search box, both adapters and the error layout, then refreshView fills the district list from
 * the cache or from the network. Typing two or more characters stores the keyword in the shared
 * place request and calls refreshShow(2), which swaps lists, animates the search icon and sends
 * the search. Clearing the box calls refreshShow(1).
 */
package cn.fenritor.android.hotel.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.inter.DataCallBack;
import cn.fenritor.android.commonly.request.B2CRequest.GetNearPlaceRequest;
import cn.fenritor.android.commonly.response.B2GResponse.GetNearPlaceResponse;
import cn.fenritor.android.commonly.response.BaseResponse;
import cn.fenritor.android.commonly.utils.PraseUtils;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.adapter.HotelPOIAdapter;
import cn.fenritor.android.hotel.adapter.HotelSearchAdminisFragmentAdapter;
import cn.fenritor.android.hotel.entity.BaseDataKeyWord;
import cn.fenritor.android.hotel.inter.HotelInter;
import cn.fenritor.android.hotel.logic.HotelKeyWordLogic;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.response.DistrictResponse;
import cn.fenritor.android.libary.customview.ContentErrorLayout;
import cn.fenritor.android.libary.customview.edit.ClearEditText;
import cn.fenritor.android.libary.customview.pulltorefresh.PullToRefreshExpandableListView;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.hotel_key_word_layout)
public class HotelKeyWordActivity extends BaseActivity {
	@ViewInject(R.id.hotel_key_word_data_layout)
	private RelativeLayout data_layout;
	@ViewInject(R.id.hotel_key_word_district_listview)
	private PullToRefreshExpandableListView district_listview;
	@ViewInject(R.id.hotel_key_word_poi_listview)
	private ListView poi_listview;
	@ViewInject(R.id.hotel_key_word_contenterror_layout)
	private ContentErrorLayout contenterror_layout;
	@ViewInject(R.id.hotel_key_word_topview)
	private TopView topview;
	private HotelSearchAdminisFragmentAdapter adapter;
	/**
	 * Class passed in under "jumpClass" and handed to the district adapter; it is null when the
	 * extra is absent.
	 */
	private Class jumpClass;
	ClearEditText poiSearch;
	/**
	 * One request reused for every place search: its city and type are set once in initTopView,
	 * and only its keyword changes per search, which the callbacks in refreshShow compare against.
	 */
	private GetNearPlaceRequest poiSearchRequest = new GetNearPlaceRequest();
	private HotelPOIAdapter poiAdapter;
	@Override
	public void initWidget() {
		jumpClass=(Class) getIntent().getSerializableExtra("jumpClass");
		// Runs first because it creates poiSearch, which refreshSearchDrawable and refreshShow
		// use.
		initTopView();
		adapter = new HotelSearchAdminisFragmentAdapter(this, null, district_listview,jumpClass);
		district_listview.getRefreshableView().setAdapter(adapter);
		district_listview.getRefreshableView().setGroupIndicator(null);
		district_listview.getRefreshableView().setDivider(null);
		// Ties the error layout to data_layout so the request callbacks below can switch its
		// loading, success and fail views.
		contenterror_layout.init(data_layout, 1);
		poiAdapter = new HotelPOIAdapter(this);
		poi_listview.setAdapter(poiAdapter);
		refreshView();
	}
	private void refreshView() {
		// Districts are requested only when the cache holds none; a non-empty cached list is shown
		// at once without a request.
		ArrayList<BaseDataKeyWord> datas = HotelCache.getInstance().getDistrictData();
		if(datas==null||datas.isEmpty()) {
			getDistrictData();
		} else {
			adapter.updateData(datas);
		}
	}
	private void initTopView() {
		poiSearchRequest.setCsbh(HotelCache.getInstance().getCacheSearch().getDesCityId());
		poiSearchRequest.setYwlx("3");
		View titleView=View.inflate(this, R.layout.key_word_top_search, null);
		poiSearch=titleView.findViewById(R.id.key_word_search_et);
		TextView searchSubmit=titleView.findViewById(R.id.key_word_search_submit);
		topview.addTitleView(titleView);
		poiSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// A single character does nothing: it neither searches nor leaves the current
				// list. Example: "a" keeps the view, "ab" starts a search for "ab", and each
				// further keystroke starts another.
				if (s.length()>1) {
					poiSearchRequest.setGjz(s.toString());
					refreshShow(2);
				}else if(s.length()==0){
					//清除输入框内容时，清除请求的异常信息和搜索的结果
					contenterror_layout.setSuccessViewShow();
					refreshShow(1);
				}
			}
		});
		// Must come after poiSearch is assigned above, because it sets the icon on that box.
		refreshSearchDrawable(R.mipmap.icon_search);
		searchSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Returns the trimmed text with result code 100 whatever was typed, even an empty
				// string.
				intent.putExtra("SEARCH_KEY", poiSearch.getTextTrim());
				setResult(100, intent);
				finish();
			}
		});
	}
	private void getDistrictData() {
		// Shows the loading image until the callback replaces it.
		contenterror_layout.showRequestimg(R.mipmap.requestlittleimg, 30, 30, true);
		HotelKeyWordLogic.getDistrictData(this, HotelCache.getInstance().getCacheSearch().getDesCityId(), new DataCallBack() {

			@Override
			public void execute(String json) {
				contenterror_layout.setSuccessViewShow();
				DistrictResponse response = PraseUtils.parseJson(json, DistrictResponse.class);
				// The success view is shown before parsing so the loading image goes away whatever
				// the outcome; only a non-empty list is cached. A failed request gives no response.
				if (response != null && response.isSuccess()) {
					ArrayList<BaseDataKeyWord> datas = response.getAllDatas();
					// A successful but empty list is not cached, so refreshView requests again
					// next time.
					if (!datas.isEmpty()) {
						HotelCache.getInstance().setDistrictData(datas);
						adapter.updateData(datas);
					}else{
						contenterror_layout.setFailViewShowMesage(R.mipmap.no_data, "暂无数据!");
					}
				} else {
					// The rtp detail is passed only when a response was parsed.
					contenterror_layout.setFailViewShowMesage(R.mipmap.system_wrong, getResources().getString(R.string.serviceerror), response == null ? null : response.getRtp());
				}
			}

		});
	}
	private void refreshSearchDrawable(int resDrable) {  
        //代码设置drawableleft，必须先setBounds
        Drawable drawable=this.getResources().getDrawable(resDrable);  
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        poiSearch.setCompoundDrawables(drawable, null, null, null);  
    }
   
    /**
     * model 1 shows only the district list, 2 shows only the place list and starts a search, and
     * any other value hides both.
     */
    public void refreshShow(int model){
    	SetViewUtils.setVisible(district_listview, 1==model);
    	SetViewUtils.setVisible(poi_listview, 2==model);
    	if (2==model) {
    		refreshSearchDrawable(R.drawable.search_loading_anim);
    		// The cast relies on the loading drawable set just above being an AnimationDrawable;
    		// the reference is kept so this request's callbacks stop this same animation.
    		final AnimationDrawable animationDrawable=(AnimationDrawable) poiSearch.getCompoundDrawables()[0];
    		animationDrawable.start();
    		contenterror_layout.setSuccessViewShow();
    		// An answer for an older keyword is dropped, so it neither replaces the newer results
    		// nor stops the icon of the request still running.
    		final String gjz=poiSearchRequest.getGjz();
    		HotelLogic.getNearPlace(this, poiSearchRequest, new HotelInter.LocationCallBack() {
				
				@Override
				public void requestSuccess(BaseResponse baseResponse) {
					// Example: if "ab" and then "abc" are typed, the reply for "ab" finds "abc" in
					// the request and returns here.
					if (!gjz.equals(poiSearchRequest.getGjz())) {
						return;
					}
					animationDrawable.stop();
					refreshSearchDrawable(R.mipmap.icon_search);
					// Any other response type only resets the icon and leaves the list as it was.
					if (baseResponse instanceof GetNearPlaceResponse) {
						final GetNearPlaceResponse response = (GetNearPlaceResponse)baseResponse ;
						if (response.getDzjh()==null||response.getDzjh().isEmpty()) {
							// The list is emptied so results for an earlier keyword do not stay
							// behind the not-found message.
							poiAdapter.refresh(new ArrayList());
							contenterror_layout.setFailViewShowMesage(R.mipmap.no_data, "很抱歉未找到您输入的地标["+poiSearchRequest.getGjz()+"]，请输入其他关键地标，比如，小区、大厦、学校、医院、酒店、地铁站、公交站、加油站等地标名称。");
						}else{
							// The trimmed box text goes to the adapter together with the formatted
							// data.
							poiAdapter.refresh(response.formatData(),poiSearch.getTextTrim());
						}
					}
				}
				
				@Override
				public void requestFail() {
					if (!gjz.equals(poiSearchRequest.getGjz())) {
						return;
					}
					animationDrawable.stop();
					refreshSearchDrawable(R.mipmap.icon_search);
					contenterror_layout.setFailViewShowMesage(R.mipmap.system_wrong, getResources().getString(R.string.serviceerror));
				}

				// Nothing happens when the request starts, because the animation is already
				// running.
				@Override
				public void loading() {
					
				}
			});
    	}
    }
	
}
