/*
 * Drives a four-tab filter bar above a hotel list (sort, price and star, hotel category,
 * brand/theme/facility), where each tab opens a drop-down window that is rebuilt on every click.
 * Choices are written into the shared GetHotelListRequest and HotelBaseDataListResponse held by
 * HotelCache, after which the host activity is asked to refreshView(false,0). Tab labels are
 * always recomputed from that cached state by refreshChooseTvandImgShow, so the windows and the
 * labels share no other state except the price bounds in jgs/jgz and the tags on the two price
 * TextViews. The sort and category windows apply a choice at once; the brand and price/star
 * windows edit clones and apply only on their confirm button, and only when the host is
 * HotelListActivity.
 */
package cn.fenritor.android.hotel.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.fragment.BaseFragment;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.hotel.activity.HotelAgreementListActivity;
import cn.fenritor.android.hotel.activity.HotelListActivity;
import cn.fenritor.android.hotel.adapter.HotelBrandScreenAdapter;
import cn.fenritor.android.hotel.adapter.HotelGroupBrandDataAdapter;
import cn.fenritor.android.hotel.entity.BaseDataBrand;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.BaseDataStar;
import cn.fenritor.android.hotel.entity.BaseDataTheme;
import cn.fenritor.android.hotel.entity.ChildDataBrand;
import cn.fenritor.android.hotel.entity.GroupDataBrand;
import cn.fenritor.android.hotel.logic.HotelLogic;
import cn.fenritor.android.hotel.logic.HotelSearchLogic;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;
import cn.fenritor.android.libary.customview.RangeSeekbar;
import cn.fenritor.android.libary.customview.ScrollViewForGridView;
import cn.fenritor.android.libary.customview.popwindow.FixedPopWindow;
import cn.fenritor.android.member.logic.MemberLoginLogic;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 用途：酒店列表筛选
 */
public class HotelListScreenFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Null until the sort window first opens; then it holds that window's six check images in the
	 * same order as the TextViews passed to initSelecd, and each new sort window replaces it.
	 */
	private List<ImageView> hintimage;   //排序选中标识图片集合
	private ArrayAdapter<BaseDataStar> starAdapter;  //星级适配器
	private FixedPopWindow paixumPopWin;            //排序弹框
	private FixedPopWindow shaixuanPopwindow;       //筛选弹框
	private FixedPopWindow positionpopupWindow;     //酒店分类弹框
	private FixedPopWindow priceandstarpopupWindow; //价格星级弹框
	/**
	 * Root of the tab bar; every window is shown as a drop-down anchored to it.
	 */
	private View rootView;
	private TextView order;
	private ImageView orderimg;
	private TextView screen;
	private ImageView screen_img;
	private TextView priceandstar;
	private ImageView priceandstarimg;
	private TextView position;
	private ImageView fragment_order_img;
	/**
	 * Rebuilt from a clone of baseData each time the brand window opens, in the fixed order
	 * luxury, high-end business, budget chain, theme, facility.
	 */
	private ArrayList<GroupDataBrand> databrandlist;    //品牌主题设施数据
	/**
	 * Taken from HotelCache once, when the fragment object is created; sort, category and price
	 * steps write into it.
	 */
	private GetHotelListRequest request=HotelCache.getInstance().getHotelListRequest();  //列表请求参数
	/**
	 * May be null; the brand and price/star tabs load it before opening a window.
	 */
	private HotelBaseDataListResponse baseData=HotelCache.getInstance().getBaseData(false); //酒店筛选数据
	/**
	 * The star options shown in the price/star window, taken from a clone in initStarAdapter;
	 * clicks check and uncheck these objects, and confirm writes the list back into baseData.
	 */
	private ArrayList<BaseDataStar> starlist;                                           //酒店星级集合
	/**
	 * Both price labels stay null until the price/star window first opens, which setPriceData
	 * relies on to keep the existing price filter.
	 */
	private TextView leftpricetv;
	private TextView rightpricetv;
	/**
	 * Working lower bound string for the seekbar; seeded from the request, cleared by the reset
	 * button and restored from the request when the window closes.
	 */
	private String jgs;
	/**
	 * Working upper bound; the sentinel "9999999" and an empty value both show as "不限".
	 */
	private String jgz;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view itself.
		rootView = inflater.inflate(R.layout.hotel_list_screen_layout, container, false);
		order = rootView.findViewById(R.id.hotel_list_paixu_fragment_order);
		orderimg = rootView.findViewById(R.id.hotel_list_paixu_fragment_order_img);
		screen = rootView.findViewById(R.id.hotel_list_filter_fragment_screen);
		screen_img = rootView.findViewById(R.id.hotel_list_filter_fragment_screen_img);
		priceandstar = rootView.findViewById(R.id.hotel_list_priceandstar_fragment_order);
		priceandstarimg = rootView.findViewById(R.id.hotel_list_priceandstar_fragment_img);
		position = rootView.findViewById(R.id.hotel_list_filter_position_fragment_order);
		fragment_order_img = rootView.findViewById(R.id.hotel_list_filter_position_fragment_order_img);
		
		rootView.findViewById(R.id.hotel_list_paixu_fragment_order_layout).setOnClickListener(this);
		rootView.findViewById(R.id.hotel_list_priceandstar_order_layout).setOnClickListener(this);
		rootView.findViewById(R.id.hotel_list_filter_position_order_layout).setOnClickListener(this);
		rootView.findViewById(R.id.hotel_list_filter_fragment_screen_layout).setOnClickListener(this);

		// All four arrows start pointing down, since no window is open yet.
		orderimg.setImageResource(R.mipmap.arrow_down);
		screen_img.setImageResource(R.mipmap.arrow_down);
		priceandstarimg.setImageResource(R.mipmap.arrow_down);
		fragment_order_img.setImageResource(R.mipmap.arrow_down);
		
		// refreshScreen runs first so that baseData is reloaded from the cache before
		// initSortDialog reads it for the other labels.
		refreshScreen();
		initSortDialog();
		return rootView;
	}
	
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Rebuilds the category options on every view creation, so any earlier category pick is
		// dropped and "不限" (id "0") is checked again; the ids sent for the other two are "1" and
		// "4".
		ArrayList<ChildDataBrand> data=new ArrayList<ChildDataBrand>();
		ChildDataBrand jdf0=new ChildDataBrand("0","不限",true);
		ChildDataBrand jdf1=new ChildDataBrand("1","企业协议",false);
		ChildDataBrand jdf2=new ChildDataBrand("4","单体协议",false);
		data.add(jdf0);
		data.add(jdf1);
		data.add(jdf2);
		// The cache keeps this list so both initJdflAdapter and getJdflRequrstValue work from the
		// same objects.
		HotelCache.getInstance().setJdflJh(data);
		// The request follows the options just reset, so an earlier list's category is not sent
		// unseen.
		request.setJdfl(HotelCache.getInstance().getJdflRequrstValue());
	}
	/**
	 * 刷新顶部显示
	 */
	@SuppressWarnings("deprecation")
	private void refreshChooseTvandImgShow(int index) {
		// index selects the tab: 0 sort, 1 price/star, 2 category, 3 brand; any other value
		// changes nothing. The fragment must be attached, since getActivity() is used for the
		// colours.
		int chooseColor = getActivity().getResources().getColor(
				R.color.price_color);
		int unChooseColor = getActivity().getResources().getColor(
				R.color.text_dark_grey);
		// The sort label is always coloured as chosen, because some sort order is always in
		// effect; only its arrow follows the window.
		if (index == 0) {
			if (paixumPopWin!=null&&paixumPopWin.isShowing()) {
				order.setTextColor(chooseColor);
				orderimg.setImageResource(R.mipmap.arrow_top);
			} else {
				order.setTextColor(chooseColor);
				orderimg.setImageResource(R.mipmap.arrow_down);
			}
		} else if (index == 1) {
			// While a window is showing, its label is highlighted with the arrow up, whatever the
			// selection; the text is left as it was.
			if (priceandstarpopupWindow!=null&&priceandstarpopupWindow.isShowing()) {
				priceandstar.setTextColor(chooseColor);
                priceandstarimg.setImageResource(R.mipmap.arrow_top);
			} else {
				// Once the window is closed, the label text comes from a summary of the checked
				// stars and price; an empty summary restores the default title in grey.
				String formatScreenXjAndJgChooseShowValue = HotelSearchLogic.formatScreenXjAndJgChooseShowValue(baseData);
		        if(TextUtils.isEmpty(formatScreenXjAndJgChooseShowValue)){ 
		        	priceandstar.setText("价格星级");
		        	priceandstar.setTextColor(unChooseColor);
                    priceandstarimg.setImageResource(R.mipmap.arrow_down);
		        }else{
		        	priceandstar.setText(formatScreenXjAndJgChooseShowValue);
		        	priceandstar.setTextColor(chooseColor);
                    priceandstarimg.setImageResource(R.mipmap.arrow_down);
		        }
			}
		} else if (index == 2) {
            if (positionpopupWindow!=null&&positionpopupWindow.isShowing()) {
            	position.setTextColor(chooseColor);
            	fragment_order_img.setImageResource(R.mipmap.arrow_top);
            } else {
            	// The category summary is built from the cached category list rather than from
            	// baseData, so this label works even when baseData is null.
            	String postitionvalue=HotelSearchLogic.formatScreenJdflChooseShowValue(HotelCache.getInstance());
            	if (TextUtils.isEmpty(postitionvalue)) {
            		position.setText("酒店分类");
            		position.setTextColor(unChooseColor);
            		fragment_order_img.setImageResource(R.mipmap.arrow_down);
				}else {
					position.setText(postitionvalue);
					position.setTextColor(chooseColor);
					fragment_order_img.setImageResource(R.mipmap.arrow_down);
				}
			}
		}else if (index == 3) {
			if (shaixuanPopwindow!=null&&shaixuanPopwindow.isShowing()) {
				screen.setTextColor(chooseColor);
                screen_img.setImageResource(R.mipmap.arrow_top);
			} else {
				// Summarises the brand, theme and facility checks in baseData; empty means nothing
				// is filtered and the label falls back to "酒店品牌".
				String shaixuanShowValue = HotelSearchLogic.formatshaixuanChooseShowValue(baseData);
		        if (TextUtils.isEmpty(shaixuanShowValue)) {
		        	screen.setText("酒店品牌");
		        	screen.setTextColor(unChooseColor);
		        	screen_img.setImageResource(R.mipmap.arrow_down);
				}else {
					screen.setText(shaixuanShowValue);
					screen.setTextColor(chooseColor);
					screen_img.setImageResource(R.mipmap.arrow_down);
				}
			}
		}
	}

	/**
	 * 初始化界面
	 */
	private void initSortDialog() {
		// Called with a null list while hintimage is still null, so only the sort label text and
		// colour are set here; there are no window rows to highlight yet.
		refreshChooseShow(null);
		refreshChooseTvandImgShow(1);//价格星级
		refreshChooseTvandImgShow(2);//酒店分类
		refreshChooseTvandImgShow(3);//酒店品牌
	}
	
	/**
	 * pos indexes both hintList and hintimage in the order built by showPaixuPopwindow: 0 default,
	 * 1 price up, 2 price down, 3 rating, 4 star up, 5 star down. All rows are reset first so
	 * exactly one ends up highlighted.
	 */
	private void initSelecd(int pos,String titelview,List<TextView> hintList) {
		if (hintList!=null&&!hintList.isEmpty()) {
			for (TextView view : hintList) {
				view.setTextColor(Color.BLACK);
			}
		}
		if (hintimage!=null&&!hintimage.isEmpty()) {
			for (int i = 0; i < hintimage.size(); i++) {
				hintimage.get(i).setVisibility(View.INVISIBLE);
			}
		}
		if (hintList!=null&&!hintList.isEmpty()) {
			// A non-empty hintList must have at least pos+1 entries; the sort window always
			// supplies six.
			hintList.get(pos).setTextColor(getActivity().getResources().getColor(R.color.topview_bg));
		}
		// Label text is set before refreshChooseTvandImgShow(0), which then fixes only colour and
		// arrow.
		SetViewUtils.setView(order, titelview);
		refreshChooseTvandImgShow(0);
		if (hintimage!=null&&!hintimage.isEmpty()) {
			hintimage.get(pos).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 排序
	 * @param orderBy
	 */
	private void hotelSorting(String orderBy){
		// The code is stored first so the activity's reload already sees the new order; hosts
		// other than the two list activities only get the stored code.
		request.setPxgz(orderBy);
		if(getActivity() instanceof HotelListActivity){
			((HotelListActivity) getActivity()).refreshView(false,0);
		}else if (getActivity() instanceof HotelAgreementListActivity) {
			((HotelAgreementListActivity) getActivity()).refreshView(false,0);
		}
	}
	
	/**
	 * Maps the stored sort code to a row and label. For example "-2" selects row 5 with the
	 * star-descending text, and "-4" selects row 3.
	 */
	private void refreshChooseShow(List<TextView> hintList) {
		if ("+1".equals(request.getPxgz())) {
			initSelecd(1,getString(R.string.hotel_price_up),hintList);
		}else if ("-1".equals(request.getPxgz())) {
			initSelecd(2,getString(R.string.hotel_price_down),hintList);
		}else if ("+2".equals(request.getPxgz())) {
			initSelecd(4,getString(R.string.hotel_star_up), hintList);
		}else if ("-2".equals(request.getPxgz())) {
			initSelecd(5,getString(R.string.hotel_star_down), hintList);
		}else if("-4".equals(request.getPxgz())){
			initSelecd(3,getString(R.string.hotel_pingfen_down),hintList);
		}else {
			// Any other code, including "+3" and "-5" written by the default row or an empty code,
			// falls here; the label reads as distance only when both location fields are
			// non-blank. These fields are read from the cache's request, not from the request
			// field.
			if(StringUtils.isNotBlank(HotelCache.getInstance().getHotelListRequest().getBdwd())&&
					StringUtils.isNotBlank(HotelCache.getInstance().getHotelListRequest().getBdjd())){
				initSelecd(0, getString(R.string.hotel_destance), hintList);
			}else {
				initSelecd(0, "推荐排序", hintList);
			}
			
		}
	}
	
	/**
	 * 按缓存的筛选数据刷新价格星级、酒店分类、酒店品牌三个标签
	 */
	public void refreshScreen() {
		// The field is reloaded because the cache may now hold data that was not there when this
		// fragment was built; only the three filter labels are refreshed, not the sort label.
		baseData = HotelCache.getInstance().getBaseData(false);
		refreshChooseTvandImgShow(1);
		refreshChooseTvandImgShow(2);
		refreshChooseTvandImgShow(3);
	}
	
	@Override
	public void onClick(View v) {
		 // Dispatches on the tapped tab layout; ids that match no case are ignored.
		 switch (v.getId()) {
		 
		 case R.id.hotel_list_filter_fragment_screen_layout:
			 // The brand and price/star windows both need baseData. When it is null it is fetched
			 // first and the window opens only from a successful callback; on failure nothing
			 // opens and the field stays null.
			 if (baseData==null) {
				HotelLogic.getHotelBaseData(getActivity(), true, new MemberLoginLogic.LoginCallBack() {
					
					@Override
					public void execut(boolean isSuccess) {
						if (isSuccess) {
							// The loaded data is in the cache, not yet in the field.
							baseData = HotelCache.getInstance().getBaseData(false);
							showShaiXuanPopWindow();
						}
					}
				}, false);
			 }else {
				 showShaiXuanPopWindow();
			  }
			 break;
            // The sort and category windows do not read baseData, so they open straight away.
            case R.id.hotel_list_paixu_fragment_order_layout:  //排序
           	  showPaixuPopwindow();
				break;
				
			case R.id.hotel_list_priceandstar_order_layout:  //价格星级
				  if (baseData==null) {
						HotelLogic.getHotelBaseData(getActivity(), true, new MemberLoginLogic.LoginCallBack() {
							
							@Override
							public void execut(boolean isSuccess) {
								if (isSuccess) {
									baseData = HotelCache.getInstance().getBaseData(false);
									showPriceandStarPopwindow();
								}
							}
						}, false);
				}else {
           	  showPriceandStarPopwindow();
				}
				break;
				
			case R.id.hotel_list_filter_position_order_layout:  //酒店分类
				showpositionPopwindow();
				break;
		}
	}
	
	/**
	 * 筛选弹框
	 */
	@SuppressLint("NewApi")
	private void showShaiXuanPopWindow(){
		// A new layout and window are built on every open, so no state from an earlier brand
		// window survives except what was written to baseData on confirm.
		View positionpopwindow_layout = LayoutInflater.from(getActivity()).inflate(R.layout.hotellist_brand_shaixuan_layout,null);
		ListView onepositionlv = positionpopwindow_layout.findViewById(R.id.hotellistpositionpopwindow_layout_onelv);
		ListView twopositionlv = positionpopwindow_layout.findViewById(R.id.hotellistpositionpopwindow_layout_twolv);
		shaixuanPopwindow = new FixedPopWindow(positionpopwindow_layout,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Tapping this close area dismisses without applying; the dismiss listener then resets the
		// label.
		positionpopwindow_layout.findViewById(R.id.flight_price_info_dismis_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	shaixuanPopwindow.dismiss();
            }
        });
		initScreenGroupData();
		// Only the first element of the result is used here: the group the window opens on, which
		// both the left highlight and the right list follow.
		int[] findChooseIndex = HotelLogic.findChooseIndex(databrandlist);
		final GroupDataBrand groupDataBrand = databrandlist.get(findChooseIndex[0]);
		final HotelGroupBrandDataAdapter groupAdapter = new HotelGroupBrandDataAdapter(getActivity());
		onepositionlv.setAdapter(groupAdapter);
		groupAdapter.updateData(databrandlist,findChooseIndex[0]);
        final HotelBrandScreenAdapter screenDataAdapter = new HotelBrandScreenAdapter(getActivity());
		twopositionlv.setAdapter(screenDataAdapter);
		final List<ChildDataBrand> list = groupDataBrand.getChildBrands();
		// The adapter is handed the response before the child list so its rows can draw with both.
		screenDataAdapter.updateResponseData(baseData);
		screenDataAdapter.updateData(list);
		// Switching groups only changes which children are shown; the child objects stay inside
		// databrandlist, so checks made in one group remain when another is shown.
		onepositionlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				groupAdapter.updateData(databrandlist,position);
				screenDataAdapter.updateData(databrandlist.get(position).getChildBrands());
			}
		});

		// Reset unchecks every child in every group and then checks the first child of each, so
		// every group must have at least one child. Nothing reaches baseData or the request until
		// confirm.
		positionpopwindow_layout.findViewById(R.id.hotellistpriceandstartpopwindow_layout_cleanbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (databrandlist != null && !databrandlist.isEmpty()) {
					for (GroupDataBrand gb : databrandlist) {
						for(ChildDataBrand ctb :gb.getChildBrands()){
							if (ctb != null) {
								ctb.setChecked(false);
							}
						}
						gb.getChildBrands().get(0).setChecked(true);
					}
				}
				groupAdapter.notifyDataSetChanged();
				screenDataAdapter.notifyDataSetChanged();
			}
		});

		// Confirm converts each group's children back to data objects, stores them in baseData,
		// rebuilds the request from the cache with formatScreenRequest(2, …), applies any price
		// bounds left from the price window, and reloads the list. With any other host it only
		// closes.
		positionpopwindow_layout.findViewById(R.id.hotellistpriceandstartpopwindow_layout_quedingbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getActivity() instanceof HotelListActivity) {
					ArrayList<BaseDataBrand> hhList = new ArrayList<BaseDataBrand>();
					ArrayList<BaseDataBrand> gdList = new ArrayList<BaseDataBrand>();
					ArrayList<BaseDataBrand> jjList = new ArrayList<BaseDataBrand>();
					ArrayList<BaseDataTheme> ztList = new ArrayList<BaseDataTheme>();
					ArrayList<BaseDataFacilitie> ssList = new ArrayList<BaseDataFacilitie>();
					for (int i = 0; i < databrandlist.size(); i++) {
						GroupDataBrand groupDataBrand = databrandlist.get(i);
						// Groups are matched by the exact title literals given in
						// initScreenGroupData; a group that matches none leaves its list empty.
						if ("豪华酒店" == groupDataBrand.getTitle()) {
							hhList = HotelLogic.changeShowToBrandData(groupDataBrand.getChildBrands());
						} else if ("高端商务" == groupDataBrand.getTitle()) {
							gdList = HotelLogic.changeShowToBrandData(groupDataBrand.getChildBrands());
						} else if ("经济连锁" == groupDataBrand.getTitle()) {
							jjList = HotelLogic.changeShowToBrandData(groupDataBrand.getChildBrands());
						} else if ("主题酒店" == groupDataBrand.getTitle()) {
							ztList = HotelLogic.changeShowToThemeData(groupDataBrand.getChildBrands());
						} else if ("设施服务" == groupDataBrand.getTitle()) {
							ssList = HotelLogic.changeShowToSheshiData(groupDataBrand.getChildBrands());
						}
					}
					baseData.setHhppjh(hhList);
					baseData.setGjppjh(gdList);
					baseData.setJjppjh(jjList);
					baseData.setZtjh(ztList);
					baseData.setSsjh(ssList);
					// The request is rebuilt from the cached data after baseData's setters, so the
					// new lists are already in place when it is read.
					HotelSearchLogic.formatScreenRequest(2, HotelCache.getInstance());
					// Brand confirm also applies the price labels' current tags; this is why the
					// price window's dismiss listener restores those tags to the applied bounds.
					setPriceData();
					((HotelListActivity) getActivity()).refreshView(false,0);
				}else if (getActivity() instanceof HotelAgreementListActivity) {
					
				}
				// The window is closed whatever the host activity is.
				shaixuanPopwindow.dismiss();
			}
		});
        // A focusable window with a background drawable and outside touch enabled closes when the
        // user taps outside it.
        shaixuanPopwindow.setClippingEnabled(true);
        shaixuanPopwindow.setFocusable(true);
        shaixuanPopwindow.setOutsideTouchable(true);
        shaixuanPopwindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the tab bar so the window drops down right below the tabs.
        shaixuanPopwindow.showAsDropDown(rootView);
        // Every way of closing, including outside taps, goes through this listener so the label
        // text and arrow are recomputed.
        shaixuanPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				refreshChooseTvandImgShow(3);
			}
		});
        // Called after showAsDropDown so isShowing is true and the arrow turns up.
        refreshChooseTvandImgShow(3);
	}

	/**
	 * 筛选分组
	 */
	private void initScreenGroupData() {
		// Works on a clone so ticks in an open window are kept in these group lists until confirm
		// writes them back. If cloning fails, databrandlist keeps whatever value it had before.
		try {
			HotelBaseDataListResponse cloneData = baseData.clone();
			ArrayList<BaseDataBrand> hhjdjh = cloneData.getHhppjh();
			ArrayList<BaseDataBrand> gdjdjh = cloneData.getGjppjh();
			ArrayList<BaseDataBrand> jjlsjh = cloneData.getJjppjh();
			ArrayList<BaseDataFacilitie> ssjh = cloneData.getSsjh();
			ArrayList<BaseDataTheme> ztjh = cloneData.getZtjh();
			databrandlist = new ArrayList<GroupDataBrand>();
			GroupDataBrand hhbrand = new GroupDataBrand();
			hhbrand.setTitle("豪华酒店");
			List<ChildDataBrand> brands = new ArrayList<ChildDataBrand>();
			// The three brand groups share one converter, while the theme and facility groups each
			// use their own.
			brands.addAll(HotelLogic.changeBrandDataToShow(hhjdjh));
			hhbrand.setChildBrands(brands);
			databrandlist.add(hhbrand);
			GroupDataBrand gdbrand = new GroupDataBrand();
			gdbrand.setTitle("高端商务");
			List<ChildDataBrand> gdbrands = new ArrayList<ChildDataBrand>();
			gdbrands.addAll(HotelLogic.changeBrandDataToShow(gdjdjh));
			gdbrand.setChildBrands(gdbrands);
			databrandlist.add(gdbrand);
			GroupDataBrand jjbrand = new GroupDataBrand();
			jjbrand.setTitle("经济连锁");
			List<ChildDataBrand> jjbrands = new ArrayList<ChildDataBrand>();
			jjbrands.addAll(HotelLogic.changeBrandDataToShow(jjlsjh));
			jjbrand.setChildBrands(jjbrands);
			databrandlist.add(jjbrand);
			GroupDataBrand ztbrand = new GroupDataBrand();
			ztbrand.setTitle("主题酒店");
			List<ChildDataBrand> ztbrands = new ArrayList<ChildDataBrand>();
			ztbrands.addAll(HotelLogic.changeZhutiDataToShow(ztjh));
			ztbrand.setChildBrands(ztbrands);
			databrandlist.add(ztbrand);
			GroupDataBrand sheshibrand = new GroupDataBrand();
			sheshibrand.setTitle("设施服务");
			List<ChildDataBrand> sheshibrands = new ArrayList<ChildDataBrand>();
			sheshibrands.addAll(HotelLogic.changeSheshiDataToShow(ssjh));
			sheshibrand.setChildBrands(sheshibrands);
			databrandlist.add(sheshibrand);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 酒店分类弹框
	 */
	@SuppressLint("NewApi") 
	private void showpositionPopwindow() {
		// The category window applies a choice as soon as a row is tapped; it has no confirm step,
		// and it reloads the list for both host activities.
		View pop =  LayoutInflater.from(getActivity()).inflate(R.layout.hotel_list_jdfl_popwindow, null);
		positionpopupWindow = new FixedPopWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listview=pop.findViewById(R.id.hotel_list_jdfl_listview);
        initJdflAdapter(listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int index, long id) {
				ArrayList<ChildDataBrand> jdfljh = HotelCache.getInstance().getJdflJh();
				// Single choice: the tapped row is checked and every other row is cleared, so
				// exactly one category stays checked.
				jdfljh.get(index).setChecked(true);
				for (int i = 0; i < jdfljh.size(); i++) {
					if (i!=index ) {
						jdfljh.get(i).setChecked(false);
					}
				}
				refreshChooseTvandImgShow(2);
				// The request value is read back from the cache list just edited, so it always
				// matches the checked row.
				request.setJdfl(HotelCache.getInstance().getJdflRequrstValue());
				if(getActivity() instanceof HotelListActivity){
					((HotelListActivity) getActivity()).refreshView(false,0);
				}else if (getActivity() instanceof HotelAgreementListActivity) {
					((HotelAgreementListActivity) getActivity()).refreshView(false,0);
				}
				positionpopupWindow.dismiss();
			}
		});
        pop.findViewById(R.id.hotel_list_jdfl_dismis_layout).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				positionpopupWindow.dismiss();
				refreshChooseTvandImgShow(2);
			}
		});
        positionpopupWindow.setClippingEnabled(true);
        positionpopupWindow.setFocusable(true);
        positionpopupWindow.setOutsideTouchable(true);
        positionpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        positionpopupWindow.showAsDropDown(rootView);
        // Refreshed after showing so the category arrow points up while the window is open.
        refreshChooseTvandImgShow(2); 
        positionpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				refreshChooseTvandImgShow(2);
			}
		});
	}

	/**
	 * 酒店分类adapter
	 * @param listview
	 */
	private void initJdflAdapter(ListView listview) {
		// Builds one row per cached category with its short name; only the checked row gets the
		// check icon resource. A null or empty cached list gives an empty window.
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		ArrayList<ChildDataBrand> jdfljh = HotelCache.getInstance().getJdflJh();
		if (jdfljh!=null&&!jdfljh.isEmpty()) {
			for (int i = 0; i < jdfljh.size(); i++) {
			   Map<String, Object> map = new HashMap<String, Object>();
			    if (jdfljh.get(i).isChecked()) {
					map.put("img", R.mipmap.icon_filter_check);
					
				}else {
					map.put("img", "");
				}
			   map.put("title",jdfljh.get(i).getJc());
			   list.add(map);
			}
		}
		// The keys list the row map's entries in the same order as the target view ids: title into
		// the name TextView, img into the ImageView.
		SimpleAdapter adapter = new SimpleAdapter(getActivity(),list, R.layout.hotelbasedatakeywordthreeadapter_layout,new String[]{"title","img"},new int[]{R.id.hotelbasedatakeywordthreeadapter_layout_name,R.id.hotelbasedatakeywordthreeadapter_layout_img});
		listview.setAdapter(adapter);
	}
	/**
	 * 价格星级弹框
	 */
	@SuppressLint("NewApi")
	private void showPriceandStarPopwindow() {
		// Unlike the brand window, this one edits a clone of the request only for the price
		// bounds; stars are edited on the cloned star list.
		View pop =  LayoutInflater.from(getActivity()).inflate(R.layout.hotellistpriceandstartpopwindow_layout, null);
		priceandstarpopupWindow = new FixedPopWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ScrollViewForGridView stargridview = pop.findViewById(R.id.hotel_screen_item_fragment_startgridview);
        // The adapter is attached only when it is non-null; when the star list is empty,
        // initStarAdapter creates no new adapter.
        initStarAdapter(1);
        if (starAdapter!=null) {
        	stargridview.setAdapter(starAdapter);
		}
        final RangeSeekbar seekbar = pop.findViewById(R.id.hotelticket_price_seekbar);
        leftpricetv = pop.findViewById(R.id.hotel_screen_item_fragment_leftprice);
        rightpricetv = pop.findViewById(R.id.hotel_screen_item_fragment_rightprice);
        // Cursor labels are hidden because the two TextViews below show the chosen bounds.
        seekbar.setIsShowCursorText(false);
        try {
			// The bounds are taken from a clone, so dragging never touches the request until
			// confirm.
			GetHotelListRequest cloneRequest=request.clone();
			jgs=cloneRequest.getJgs();
			jgz=cloneRequest.getJgz();
			refreshSeekBar(seekbar,leftpricetv,rightpricetv);
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
        // Each drag updates both the visible text and the tag; the tag holds the bare mark that
        // setPriceData later reads, with "不限" kept as is for the open upper end.
        seekbar.setOnCursorChangeListener(new RangeSeekbar.OnCursorChangeListener() {
			
			@Override
			public void onRightCursorChanged(int location, String textMark) {
				if ("不限".equals(textMark)) {
					SetViewUtils.setView(rightpricetv, "不限");
					rightpricetv.setTag("不限");
				}else {
					SetViewUtils.setView(rightpricetv, "¥" + textMark);
					rightpricetv.setTag(textMark);
				}
			}
			
			@Override
			public void onLeftCursorChanged(int location, String textMark) {
				SetViewUtils.setView(leftpricetv, "¥" + textMark);
				leftpricetv.setTag(textMark);
			}
		});
        pop.findViewById(R.id.flight_price_info_dismis_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	priceandstarpopupWindow.dismiss();
            	refreshChooseTvandImgShow(1);//价格星级
            }
        });
        // Reset checks only the first star option and clears the bounds, which resets the seekbar
        // to 0 through "不限"; nothing is applied until confirm.
        pop.findViewById(R.id.hotellistpriceandstartpopwindow_layout_cleanbutton).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (starlist != null && !starlist.isEmpty()) {
					for (BaseDataStar st : starlist) {
						if (st != null) {
							st.setChecked(false);
						}
					}
					starlist.get(0).setChecked(true);
				}
				if (starAdapter!=null) {
					starAdapter.notifyDataSetChanged();
				}
				jgs=null;
				jgz=null;
				refreshSeekBar(seekbar,leftpricetv,rightpricetv);
			}
		});
        // Confirm stores the edited star list into baseData, rebuilds the request from the cache,
        // applies the price tags and reloads; other hosts only get the window closed.
        pop.findViewById(R.id.hotellistpriceandstartpopwindow_layout_quedingbutton).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				if(getActivity() instanceof HotelListActivity){
					baseData.setXjjh(starlist);
					HotelSearchLogic.formatScreenRequest(2, HotelCache.getInstance());
					setPriceData();
					((HotelListActivity) getActivity()).refreshView(false,0);
				}else if (getActivity() instanceof HotelAgreementListActivity) {
					
				}
				priceandstarpopupWindow.dismiss();
			}
		});
        priceandstarpopupWindow.setClippingEnabled(true);
        priceandstarpopupWindow.setFocusable(true);
        priceandstarpopupWindow.setOutsideTouchable(true);
        priceandstarpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        priceandstarpopupWindow.showAsDropDown(rootView);
        refreshChooseTvandImgShow(1);//价格星级
        priceandstarpopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Bounds dragged but not confirmed go back to the applied ones, so the brand
				// window's setPriceData does not send them.
				jgs=request.getJgs();
				jgz=request.getJgz();
				// Redrawing the seekbar also resets both label tags to the applied bounds.
				refreshSeekBar(seekbar,leftpricetv,rightpricetv);
				refreshChooseTvandImgShow(1);//价格星级
			}
		});
	}
	
	/**
	 * 处理价格字段
	 */
	private void setPriceData(){
		// 价格弹框未打开过时没有价格控件，保持原有价格条件
		if (leftpricetv == null || rightpricetv == null) {
			return;
		}
		// The tags are set only by refreshSeekBar and by the cursor listener, so they always hold
		// a mark string such as "200" or "不限".
		String leftpricetag = (String) leftpricetv.getTag();
		String rightpricetag = (String) rightpricetv.getTag();
		// Writes to the cache's request directly, after formatScreenRequest has already run in
		// both confirm handlers.
		GetHotelListRequest hotelListRequest=HotelCache.getInstance().getHotelListRequest();
		hotelListRequest.setJgs(leftpricetag);
		// The open upper end is sent as the sentinel "9999999", which refreshSeekBar turns back
		// into "不限". For example, tags "200" and "不限" give jgs "200" and jgz "9999999".
		if ("不限".equals(rightpricetag)) {
			hotelListRequest.setJgz("9999999");
		}else {
			hotelListRequest.setJgz(rightpricetag);
		}
		// The full range 0 to "不限" clears both bounds, so no price filter is sent at all; "0" to
		// "500" would send jgs "0" and jgz "500".
		if ("0".equals(leftpricetag)&&"不限".equals(rightpricetag)) {
			hotelListRequest.setJgs(null);
			hotelListRequest.setJgz(null);
		}
	}
	
	/**
	 * seekbar初始化
	 * @param seekbar
	 * @param leftpricetv
	 * @param rightpricetv
	 */
	private void refreshSeekBar(RangeSeekbar seekbar,TextView leftpricetv,TextView rightpricetv){
		// Builds 22 marks: 0, 50, … 1000 in steps of 50, then "不限" in the slot that 1050 would
		// take.
		List<String> priceids=new ArrayList<String>();
	    for(int i = 0; i <= 1050; i++) {
        	if(i%50 == 0){
        		if (i==1050) {
					priceids.add("不限");
				}else {
					priceids.add(String.valueOf(i));
				}
        	}
        }
	    // Without stored bounds the range defaults to the whole scale, 0 to "不限".
	    String leftprice="0";
		String rightprice="不限";
		if (!TextUtils.isEmpty(jgs)) {
			leftprice=jgs;
		}
		if (!TextUtils.isEmpty(jgz)) {
			// The sentinel written by setPriceData maps back to the last mark.
			if("9999999".equals(jgz)){
				rightprice="不限";
			}else{
				rightprice = jgz;
			}
		}
		String []priceRangeArrays=new String[priceids.size()];
		priceids.toArray(priceRangeArrays);
		seekbar.setTextMarks(priceRangeArrays);
		
		// Positions are found by exact string match. For example jgs "200" gives index 4 and jgz
		// "9999999" gives 21. A bound off the 50 grid, such as "120", is not found and indexOf
		// returns -1.
		int indexOfleft=priceids.indexOf(leftprice);
		seekbar.setLeftSelection(indexOfleft);
		leftpricetv.setText("¥"+leftprice);
		// Tags are reset along with the text so that setPriceData reads the same bounds the
		// seekbar shows.
		leftpricetv.setTag(leftprice);
		
		int indexOfright=priceids.indexOf(rightprice);
		seekbar.setRightSelection(indexOfright);
		if ("不限".equals(rightprice)) {
			SetViewUtils.setView(rightpricetv, "不限");
			rightpricetv.setTag("不限");
		}else {
			SetViewUtils.setView(rightpricetv, "¥" + rightprice);
			rightpricetv.setTag(rightprice);
		}
	}

	/**
	 * 星级adapter
	 */
	private void initStarAdapter(final int type) {
		// type is passed unchanged to baseData.isCancelAll after each star tap; the price/star
		// window passes 1.
		try {
			HotelBaseDataListResponse cloneData = baseData.clone();
			// The adapter and the click handler both index this same list, so a check made in one
			// is seen by the other.
			starlist = cloneData.getXjjh();
			if (starlist==null||starlist.isEmpty()) {

			}else {
				starAdapter = new ArrayAdapter<BaseDataStar>(getActivity(),R.layout.hotel_screen_item, starlist) {

					@Override
					public View getView(final int position, View convertView,
							ViewGroup parent) {
						// A recycled view is reused as is; a new one gets a fixed height of dp_40
						// through list layout params.
						if (convertView == null) {
							convertView = LayoutInflater.from(getActivity()).inflate(R.layout.hotel_screen_item, null);
							AbsListView.LayoutParams parames = new AbsListView.LayoutParams(
									ViewGroup.LayoutParams.MATCH_PARENT,
									(int) getActivity().getResources().getDimension(
											R.dimen.dp_40));
							convertView.setLayoutParams(parames);
						}
						BaseDataStar item = starlist.get(position);
						// Null entries become disabled, unfocusable cells with no text or click
						// handler set.
						convertView.setEnabled(item != null);
						convertView.setFocusable(item == null ? false : true);
						if (item != null) {
							((TextView) convertView).setText(item.getXjmc());//设置名称
							// A checked star uses the highlight colour and blue border, and an
							// unchecked one uses grey, so every bind restyles the cell fully.
							if (item.isChecked()) {//根据是否选中,设置样式
								((TextView) convertView).setTextColor(getActivity()
										.getResources()
										.getColor(R.color.topview_bg));
								convertView
										.setBackgroundResource(R.drawable.border_blue_rd3);
							} else {
								((TextView) convertView).setTextColor(getActivity()
										.getResources()
										.getColor(R.color.text_dark_gray));
								convertView
										.setBackgroundResource(R.drawable.border_stroke_grey3);
							}
							// The listener is replaced on each bind so that position always refers
							// to the item the cell now shows.
							convertView.setOnClickListener(new View.OnClickListener() { //处理单选逻辑
								@Override
								public void onClick(View v) {
									// Single choice: the tapped star is checked and every other
									// checked star is cleared.
									for (int i = 0; i < starlist.size(); i++) {
										if (i == position) {
											if (starlist.get(i) != null
													&& starlist.get(position)
															.isChecked() == false) {
												starlist.get(position).setChecked(true);
											}
										} else {
											if (starlist.get(i) != null
													&& starlist.get(i).isChecked() == true) {
												starlist.get(i).setChecked(false);
											}
										}
									}
									baseData.isCancelAll(type);
									starAdapter.notifyDataSetChanged();
								}
							});
							return convertView;
						}
						return convertView;
					}
				};
			}
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 排序弹框
	 */
	@SuppressLint("NewApi") private void showPaixuPopwindow() {
		// Rows are added to hintList and hintimage in the fixed order 0 default, 1 price up, 2
		// price down, 3 rating, 4 star up, 5 star down, which refreshChooseShow's row numbers
		// depend on.
		View pop =  LayoutInflater.from(getActivity()).inflate(R.layout.hotel_list_sort_popwindow, null);
		paixumPopWin = new FixedPopWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		final List<TextView> hintList=new ArrayList<TextView>();
		hintimage = new ArrayList<ImageView>();
		RelativeLayout unlimited_layout = pop.findViewById(R.id.hotel_list_sort_popwind_unlimited_layout);
		TextView unlimited_hint = pop.findViewById(R.id.hotel_list_sort_popwind_unlimited_hint);
		ImageView unlimited_hint_img = pop.findViewById(R.id.hotel_list_sort_popwind_unlimited_hint_img);
		// With a location set, the default row is labelled as distance sorting, matching the sort
		// label shown by refreshChooseShow.
		if(StringUtils.isNotBlank(request.getBdjd()) && StringUtils.isNotBlank(request.getBdwd())){
			SetViewUtils.setView(unlimited_hint, getString(R.string.hotel_destance));
		}
		hintList.add(unlimited_hint);
		hintimage.add(unlimited_hint_img);
		RelativeLayout price_up_layout = pop.findViewById(R.id.hotel_list_sort_popwind_price_up_layout);
		TextView price_up_hint = pop.findViewById(R.id.hotel_list_sort_popwind_price_up_hint);
		ImageView price_up_img = pop.findViewById(R.id.hotel_list_sort_popwind_price_up_img);
		hintList.add(price_up_hint);
		hintimage.add(price_up_img);
		RelativeLayout price_down_layout = pop.findViewById(R.id.hotel_list_sort_popwind_price_down_layout);
		TextView price_down_hint = pop.findViewById(R.id.hotel_list_sort_popwind_price_down_hint);
		ImageView price_down_hint_img = pop.findViewById(R.id.hotel_list_sort_popwind_price_down_hint_img);
		hintList.add(price_down_hint);
		hintimage.add(price_down_hint_img);
		RelativeLayout pingfen_down_layout = pop.findViewById(R.id.hotel_list_sort_popwind_pinfen_down_layout);
		TextView pingfen_down_hint = pop.findViewById(R.id.hotel_list_sort_popwind_pingfen_down_hint);
		ImageView pingfen_down_hint_img = pop.findViewById(R.id.hotel_list_sort_popwind_pingfen_down_hint_img);
		hintList.add(pingfen_down_hint);
		hintimage.add(pingfen_down_hint_img);
		RelativeLayout star_up_layout = pop.findViewById(R.id.hotel_list_sort_popwind_star_up_layout);
		TextView star_up_hint = pop.findViewById(R.id.hotel_list_sort_popwind_star_up_hint);
		ImageView star_up_hint_img = pop.findViewById(R.id.hotel_list_sort_popwind_star_up_hint_img);
		hintList.add(star_up_hint);
		hintimage.add(star_up_hint_img);
		RelativeLayout star_down_layout = pop.findViewById(R.id.hotel_list_sort_popwind_star_down_layout);
		TextView star_down_hint = pop.findViewById(R.id.hotel_list_sort_popwind_star_down_hint);
		ImageView star_down_hint_img = pop.findViewById(R.id.hotel_list_sort_popwind_star_down_hint_img);
		hintList.add(star_down_hint);
		hintimage.add(star_down_hint_img);
		 pop.findViewById(R.id.flight_price_info_dismis_layout).setOnClickListener(new View.OnClickListener() {
			 @Override
	            public void onClick(View v) {
	            	paixumPopWin.dismiss();
	            }
	        });
		// Each option stores its sort code and reloads the list, then closes the window before
		// refreshChooseShow so that the sort arrow is already drawn down.
		View.OnClickListener ocl_pop = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.hotel_list_sort_popwind_unlimited_layout: //不限
					// The default row sends "+3" when both location fields are set and "-5"
					// otherwise; refreshChooseShow maps both to row 0.
					if(StringUtils.isNotBlank(request.getBdjd()) && StringUtils.isNotBlank(request.getBdwd())){
                       hotelSorting("+3");
					}else {
						hotelSorting("-5");
					}
					paixumPopWin.dismiss();
					refreshChooseShow(hintList);
					break;
				case R.id.hotel_list_sort_popwind_price_up_layout: //价格从低到高
                    hotelSorting("+1");
					paixumPopWin.dismiss();
					refreshChooseShow(hintList);
					break;
				case R.id.hotel_list_sort_popwind_price_down_layout://价格从高到低
                    hotelSorting("-1");
					paixumPopWin.dismiss();
					refreshChooseShow(hintList);
					break;
				case R.id.hotel_list_sort_popwind_pinfen_down_layout: //评分
                    hotelSorting("-4");
					paixumPopWin.dismiss();
					refreshChooseShow(hintList);
					break;
				case R.id.hotel_list_sort_popwind_star_up_layout: //星级从低到高
                    hotelSorting("+2");
					paixumPopWin.dismiss();
					refreshChooseShow(hintList);
					break;
				case R.id.hotel_list_sort_popwind_star_down_layout://星级从高到低
                     hotelSorting("-2");
					paixumPopWin.dismiss();
					refreshChooseShow(hintList);
					break;
				default:
					break;
				}
			}
		};
		unlimited_layout.setOnClickListener(ocl_pop);
		price_up_layout.setOnClickListener(ocl_pop);
		price_down_layout.setOnClickListener(ocl_pop);
		star_up_layout.setOnClickListener(ocl_pop);
		star_down_layout.setOnClickListener(ocl_pop);
		pingfen_down_layout.setOnClickListener(ocl_pop);
		paixumPopWin.setClippingEnabled(true);
		paixumPopWin.setFocusable(true);
		paixumPopWin.setOutsideTouchable(true);
		paixumPopWin.setBackgroundDrawable(new BitmapDrawable());
		paixumPopWin.showAsDropDown(rootView);
		// The listener is in place before any row can be tapped, so every close resets the sort
		// arrow.
		paixumPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				refreshChooseTvandImgShow(0);
			}
		});
		// Highlights the row for the current sort code as the window opens; the arrow points up
		// because the window is already showing.
		refreshChooseShow(hintList);
	}
}
