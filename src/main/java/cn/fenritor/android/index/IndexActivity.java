/*
 * Home screen with four entry tiles. initWidget sets the title, fills each tile image from the
 * cached icon map and registers this activity as the click listener of each tile container.
 * onClick first rejects any tile whose module flag in IndexCache is off by showing a toast.
 * Otherwise it starts the search screen of that module.
 */
package cn.fenritor.android.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.fenritor.android.cache.indexcache.IndexCache;
import cn.fenritor.android.checkin.activity.FlightCheckInSearchActivity;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.ToastUtils;
import cn.fenritor.android.hotel.activity.HotelSearchAcitivity;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.rentcar.activity.RentCarSpecialCarSearchActivity;
import cn.fenritor.android.train.activity.TrainQueryActivity;
import cn.fenritor.vip.ui.shdm.R;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页：各功能模块入口
 */
@ContentView(R.layout.act_index)
public class IndexActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.act_index_topview)
	TopView topView;
	@ViewInject(R.id.act_index_hotel_img)
	ImageView hotelImg;
	@ViewInject(R.id.act_index_train_img)
	ImageView trainImg;
	@ViewInject(R.id.act_index_checkin_img)
	ImageView checkinImg;
	@ViewInject(R.id.act_index_car_img)
	ImageView carImg;

	@Override
	public void initWidget() {
		topView.setTitle(getString(R.string.app_name));
		// 图标槽位：1 火车，2 酒店，6 在线值机，9 用车
		HashMap<Integer, Bitmap> icons = IndexCache.getMainBitmap(this);
		// A missing key yields null from the map, and setImageBitmap(null) leaves that tile
		// without an image instead of failing.
		trainImg.setImageBitmap(icons.get(1));
		hotelImg.setImageBitmap(icons.get(2));
		checkinImg.setImageBitmap(icons.get(6));
		carImg.setImageBitmap(icons.get(9));
		// Clicks are attached to the tile containers, not to the images, so onClick compares
		// container ids.
		findViewById(R.id.act_index_hotel).setOnClickListener(this);
		findViewById(R.id.act_index_train).setOnClickListener(this);
		findViewById(R.id.act_index_checkin).setOnClickListener(this);
		findViewById(R.id.act_index_car).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The availability check runs before navigation, so a closed module never opens its
		// screen. The flags are read on every click, so a refresh of IndexCache takes effect
		// without rebuilding the view.
		if ((id == R.id.act_index_hotel && !IndexCache.isOpenHotel) || (id == R.id.act_index_train && !IndexCache.isOpenTrain)
				|| (id == R.id.act_index_checkin && !IndexCache.isOpenCheckIn) || (id == R.id.act_index_car && !IndexCache.isOpenCar)) {
			ToastUtils.Toast_default(getString(R.string.index_not_open));
			return;
		}
		// A click on any view id not listed here does nothing.
		if (id == R.id.act_index_hotel) {
			startActivity(new Intent(this, HotelSearchAcitivity.class));
		} else if (id == R.id.act_index_train) {
			startActivity(new Intent(this, TrainQueryActivity.class));
		} else if (id == R.id.act_index_checkin) {
			startActivity(new Intent(this, FlightCheckInSearchActivity.class));
		} else if (id == R.id.act_index_car) {
			startActivity(new Intent(this, RentCarSpecialCarSearchActivity.class));
		}
	}
}
