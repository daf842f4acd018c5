package cn.fenritor.android.hotel.fragment;

/**
 * 国际酒店列表：与国内列表同样按 HotelCache 的请求（gngj 为 "0"）分页加载
 */
public class HotelInternationalListDataFragment extends HotelListDataFragment {
}
