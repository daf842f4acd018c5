/*
 * Builds the hotel-search city, the filter summary texts and the hotel-list query from state
 * spread over SharedPreferences, VeApplication's location fields and the HotelCache singleton.
 * getCurrentCity picks a city by a fixed priority. The format*ShowValue methods join the names of
 * checked entries from the base-data lists into one display string. fromatHotelListSearchRequest
 * fills the cached GetHotelListRequest in place, in a set order: search type and city, then the
 * picked filters, then the location fields for the type, then the radius, the dates and the
 * domestic or international flag.
 */
package cn.fenritor.android.hotel.logic;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.fenritor.android.cache.dbcache.CacheHotelCityCompose;
import cn.fenritor.android.cache.hotelcache.HotelCache;
import cn.fenritor.android.commonly.entity.b2centity.Dzdx;
import cn.fenritor.android.commonly.entity.commonentity.CityContent;
import cn.fenritor.android.commonly.entity.commonentity.HotelCity;
import cn.fenritor.android.commonly.utils.SharedPreferencesUtils;
import cn.fenritor.android.hotel.entity.BaseDataBrand;
import cn.fenritor.android.hotel.entity.BaseDataFacilitie;
import cn.fenritor.android.hotel.entity.BaseDataPrice;
import cn.fenritor.android.hotel.entity.BaseDataStar;
import cn.fenritor.android.hotel.entity.BaseDataTheme;
import cn.fenritor.android.hotel.entity.ChildDataBrand;
import cn.fenritor.android.hotel.entity.ChildrenChooseAge;
import cn.fenritor.android.hotel.entity.HotelCacheSearch;
import cn.fenritor.android.hotel.entity.HotelChooseRzrCountModel;
import cn.fenritor.android.hotel.entity.HotelPoi;
import cn.fenritor.android.hotel.entity.KeyWord;
import cn.fenritor.android.hotel.entity.MetroStation;
import cn.fenritor.android.hotel.entity.TradingArea;
import cn.fenritor.android.hotel.request.GetHotelListRequest;
import cn.fenritor.android.hotel.response.HotelBaseDataListResponse;
import cn.fenritor.android.index.VeApplication;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class HotelSearchLogic {

    /**
     * 获取当前父界面要显示的数据，使用在外游  （1，父类界面初始化使用，2，用来判断存缓存的城市是否是当前城市，用来刷新酒店数据使用）
     * @return  CityContent 对象
     */
    public static CityContent getCurrentCity() {
        // Starts empty; each of the four branches below fills it, except that branch two may
        // replace it with a converted cached city.
        CityContent currentCity = new CityContent();
        // Keys with SEARCHHISTORY, read here, outrank the plain HISTORY keys read below; of the
        // stored sources only this one supplies a gngj value.
        String hitorycheckCityName = SharedPreferencesUtils.get("HOTEL_CITY_SEARCHHISTORY_NAME");
        String historycheckCityCode = SharedPreferencesUtils.get("HOTEL_CITY_SEARCHHISTORY_CODE");
        String historycheckCitygngj = SharedPreferencesUtils.get("HOTEL_CITY_SEARCHHISTORY_GNGJ");

        String checkCityName = SharedPreferencesUtils.get("HOTEL_CITY_HISTORY_NAME");
        String checkCityCode = SharedPreferencesUtils.get("HOTEL_CITY_HISTORY_CODE");
        //1,是否存有酒店搜索的城市,如有优先加载时显示并搜索该城市酒店信息
        if (StringUtils.isNotBlank(hitorycheckCityName) && StringUtils.isNotBlank(historycheckCityCode)) {//如果有缓存历史城市，则使用历史城市
            currentCity.setCityId(historycheckCityCode);
            currentCity.setCityCode(historycheckCityCode);
            currentCity.setCityName(hitorycheckCityName);
            currentCity.setGngj(historycheckCitygngj);
        }
        //2,是否有定位信息，如有，显示并搜索该城市酒店
        else if (VeApplication.nearPlaceResponse != null && VeApplication.nearPlaceResponse.getDzjh() != null && !VeApplication.nearPlaceResponse.getDzjh().isEmpty() && VeApplication.nearPlaceResponse.getDzjh().get(0) != null) {
            Dzdx dzdx = VeApplication.nearPlaceResponse.getDzjh().get(0);
            // The located city's csbh is looked up in the cached city table; when it is found and
            // converts, that CityContent replaces currentCity whole, otherwise only name, id and
            // code are copied from the address entry.
            HotelCity hotelCityByCode = CacheHotelCityCompose.getInstance().getHotelCityByCode(dzdx.getCsbh());
            if (hotelCityByCode != null) {
                CityContent cityContent = hotelCityByCode.changeTo();
                if (cityContent != null) {
                    currentCity = cityContent;
                } else {
                    currentCity.setCityName(dzdx.getCsmc());
                    currentCity.setCityId(dzdx.getCsbh());
                    currentCity.setCityCode(dzdx.getCsbh());
                }
            } else {
                currentCity.setCityName(dzdx.getCsmc());
                currentCity.setCityId(dzdx.getCsbh());
                currentCity.setCityCode(dzdx.getCsbh());
            }

        }
        //3,如果无定位信息，有缓存城市，显示并搜索酒店缓存城市
        else if (StringUtils.isNotBlank(checkCityName) && StringUtils.isNotBlank(checkCityCode)) {
            currentCity.setCityId(checkCityCode);
            currentCity.setCityCode(checkCityCode);
            currentCity.setCityName(checkCityName);
        }
        // 4.如果缓存城市为空，采用默认北京 返回
        else {
            // Used only when no source above has both a name and a code; id and code get the same
            // fixed value.
            currentCity.setCityId("10119");
            currentCity.setCityCode("10119");
            currentCity.setCityName("北京");
        }
        return currentCity;
    }

    /**
     * Switches the arrow between a close icon that is clickable and a more arrow that is not, so
     * the view is clickable only while the close icon shows.
     */
    public static void doCleanShwo(ImageView arrow, boolean isShwoClean) {
        arrow.setClickable(isShwoClean);
        if (isShwoClean) {
            arrow.setImageResource(R.mipmap.icon_close);
        } else {
            arrow.setImageResource(R.mipmap.arrow_more);
        }
    }

    /**
     * Joins the checked star names with "|" and then appends the price range held in the cached
     * list request, not in the response; index 0 of the star list is never read, and a null
     * response gives an empty string.
     */
    public static String formatScreenXjAndJgChooseShowValue(HotelBaseDataListResponse response) {
        StringBuilder show = new StringBuilder();
        if (response != null) {
            // 1 星级
            ArrayList<BaseDataStar> stars = response.getXjjh();
            if (stars != null && !stars.isEmpty()) {
                int len = stars.size();
                for (int i = 1; i < len; i++) {
                    BaseDataStar data = stars.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getXjmc());
                    }
                }
            }
            // 2 价格
            String rightprice="不限";
            GetHotelListRequest hotelListRequest=HotelCache.getInstance().getHotelListRequest();
            String jgs=hotelListRequest.getJgs();
            String jgz=hotelListRequest.getJgz();
            // A range is shown only when both bounds are non-empty; a jgz of "9999999" is shown as
            // 不限 instead of the number.
            if(!TextUtils.isEmpty(jgs) && !TextUtils.isEmpty(jgz)){
                String leftprice=jgs;
                if(!TextUtils.isEmpty(jgz)){
                    if("9999999".equals(jgz)){
                        rightprice="不限";
                    }
                    else{
                        rightprice=jgz;
                    }
                }
                show.append(" " + leftprice + "-" + rightprice);
            }
        }
        // Drops the first character, which is the leading "|" or the space before the price.
        // Example: checked 三星 and 四星 with jgs 100 and jgz 9999999 build "|三星|四星 100-不限", returned
        // as "三星|四星 100-不限"; a price alone, " 100-300", gives "100-300".
        return show.length() > 1 ? show.substring(1) : "";
    }

    /**
     * 已选酒店分类的显示值
     */
    public static String formatScreenJdflChooseShowValue(HotelCache cache) {
        StringBuilder show = new StringBuilder();
        if (cache != null) {
            ArrayList<ChildDataBrand> brands = cache.getJdflJh();
            if (brands != null && !brands.isEmpty()) {
                int len = brands.size();
                for (int i = 1; i < len; i++) {
                    ChildDataBrand data = brands.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getJc());
                    }
                }
            }
        }

        return show.length() > 1 ? show.substring(1) : "";
    }

    /**
     * 返回当前选中位置的显示信息
     */
    public static String formatScreenPositionChooseShowValue() {
        // Needs getCacheSearch to be non-null; returns the show value of the chosen position
        // keyword, or an empty string when none is chosen.
        KeyWord dis = HotelCache.getInstance().getCacheSearch().getDis();
        return  dis == null ? "":dis.getShowValue();
    }


    /**
     * Joins with "|" the checked names from five base-data lists in the order they are read: the
     * three brand lists, then themes, then facilities. Each list skips index 0, and prices and
     * stars are left out, unlike formatScreenChooseShowValue.
     */
    public static String formatshaixuanChooseShowValue(HotelBaseDataListResponse response) {
        StringBuilder show = new StringBuilder();
        if (response != null) {
            // 4 简约品牌
            ArrayList<BaseDataBrand> simbds = response.getJjppjh();
            if (simbds != null && !simbds.isEmpty()) {
                int len = simbds.size();
                for (int i = 1; i < len; i++) {
                    BaseDataBrand data = simbds.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getJc());
                    }
                }
            }
            // 5高级品牌
            ArrayList<BaseDataBrand> highbds = response.getGjppjh();
            if (highbds != null && !highbds.isEmpty()) {
                int len = highbds.size();
                for (int i = 1; i < len; i++) {
                    BaseDataBrand data = highbds.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getJc());
                    }
                }
            }
            // 6奢华品牌
            ArrayList<BaseDataBrand> luxurybds = response.getHhppjh();
            if (luxurybds != null && !luxurybds.isEmpty()) {
                int len = luxurybds.size();
                for (int i = 1; i < len; i++) {
                    BaseDataBrand data = luxurybds.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getJc());
                    }
                }
            }
            // 7 主题
            ArrayList<BaseDataTheme> themes = response.getZtjh();
            if (themes != null && !themes.isEmpty()) {
                int len = themes.size();
                for (int i = 1; i < len; i++) {
                    BaseDataTheme data = themes.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getZtjc());
                    }
                }
            }
            // 8 酒店服务
            ArrayList<BaseDataFacilitie> fas = response.getSsjh();
            if (fas != null && !fas.isEmpty()) {
                int len = fas.size();
                for (int i = 1; i < len; i++) {
                    BaseDataFacilitie data = fas.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("|" + data.getSsjc());
                    }
                }
            }
        }
        // Strips the leading "|"; example: a checked brand A and theme B build "|A|B" and return
        // "A|B". Nothing checked gives an empty string.
        return show.length() > 1 ? show.substring(1) : "";
    }


    /**
     * Builds the full filter summary across seven lists in reading order, prices and stars first,
     * separating names with commas and skipping index 0 of each list.
     */
    public static String formatScreenChooseShowValue(HotelBaseDataListResponse response) {
        StringBuilder show = new StringBuilder();
        if (response != null) {
            // 1 价格
            ArrayList<BaseDataPrice> prices = response.getJgjh();
            if (prices != null && !prices.isEmpty()) {
                int len = prices.size();
                for (int i = 1; i < len; i++) {
                    BaseDataPrice data = prices.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getQc());
                    }
                }
            }
            // 2 星级
            ArrayList<BaseDataStar> stars = response.getXjjh();
            if (stars != null && !stars.isEmpty()) {
                int len = stars.size();
                for (int i = 1; i < len; i++) {
                    BaseDataStar data = stars.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getXjmc());
                    }
                }
            }
            // 3 简约品牌
            ArrayList<BaseDataBrand> simbds = response.getJjppjh();
            if (simbds != null && !simbds.isEmpty()) {
                int len = simbds.size();
                for (int i = 1; i < len; i++) {
                    BaseDataBrand data = simbds.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getJc());
                    }
                }
            }
            // 4高级品牌
            ArrayList<BaseDataBrand> highbds = response.getGjppjh();
            if (highbds != null && !highbds.isEmpty()) {
                int len = highbds.size();
                for (int i = 1; i < len; i++) {
                    BaseDataBrand data = highbds.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getJc());
                    }
                }
            }
            // 5奢华品牌
            ArrayList<BaseDataBrand> luxurybds = response.getHhppjh();
            if (luxurybds != null && !luxurybds.isEmpty()) {
                int len = luxurybds.size();
                for (int i = 1; i < len; i++) {
                    BaseDataBrand data = luxurybds.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getJc());
                    }
                }
            }
            // 6 主题
            ArrayList<BaseDataTheme> themes = response.getZtjh();
            if (themes != null && !themes.isEmpty()) {
                int len = themes.size();
                for (int i = 1; i < len; i++) {
                    BaseDataTheme data = themes.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getZtjc());
                    }
                }
            }
            // 7 酒店服务
            ArrayList<BaseDataFacilitie> fas = response.getSsjh();
            if (fas != null && !fas.isEmpty()) {
                int len = fas.size();
                for (int i = 1; i < len; i++) {
                    BaseDataFacilitie data = fas.get(i);
                    if (data != null && data.isChecked()) {
                        show.append("," + data.getSsjc());
                    }
                }
            }
        }
        // Unlike the other summaries, nothing checked or a null response returns 不限; otherwise
        // only the leading comma is dropped, so ",A,B" becomes "A,B".
        return show.length() > 1 ? show.substring(1) : "不限";
    }



    /**
     * 获取请求数据
     *
     * @param type           根据不同的模式选择定位条件：1 = 关键词或地图，2 = 周边
     * @param cacheData 缓存数据：请求对象，，请求后返回的基础数据对象，，可知用户选择过的参数条件
     *                       酒店请求传送数据的格式化
     */
    public static void fromatHotelListSearchRequest(int type, HotelCache cacheData) {
        boolean surround = true;
        GetHotelListRequest request = cacheData.getHotelListRequest();
        HotelCacheSearch cacheSearch = cacheData.getCacheSearch();
        // 重置城市和搜索类型
        formatCityId(type, cacheData);
        // 酒店筛选条件数据的处理，默认的价格格式处理为空
        formatScreenRequest(type, cacheData);
        // 关键字或者地图信息处理
        if (1 == type) {
            // Type 1 fills name, area code, coordinates and lx from the keyword, POI or position
            // choice; type 2 takes the device position instead; any other type leaves these fields
            // as they were.
            formatKeyWorderRequest(request, cacheSearch);
        }
        // 周边
        else if (2 == type) {
            formatSurrRequest(cacheData);
        }
        // surround is always true, so jl is set from the cached range only for type 2 and set to
        // null for every other type.
        fromatRange(2 == type ? surround :false, request, cacheSearch);
        //获取入住日期和离店日期
        request.setRzrq(cacheData.getCheckInDay());
        request.setLdrq(cacheData.getCheckOutDay());
        // gngj is "0" when the cached search is international and "1" otherwise.
        if (cacheSearch.isinternationa()) {
            request.setGngj("0");
        } else {
            request.setGngj("1");
        }
    }

    /**
     * 重置城市 和搜索的类型type
     */
    private static void formatCityId(int type, HotelCache cache) {
        cache.getHotelListRequest().setPxgz(null);
        HotelCacheSearch cacheSearch = cache.getCacheSearch();
        cacheSearch.setType(type);
        if (1 == type) {
            cache.getHotelListRequest().setSzcs(cacheSearch.getDesCityId());
        } else if (2 == type) {
            cache.getHotelListRequest().setSzcs("");
        }
    }

    /**
     * 参数初始化选择了的价格、星级、品牌、主题、服务参数
     *
     * @param type 查询类型
     */
    public static void formatScreenRequest(int type, HotelCache cache) {
        // The international flag here and the international prices below come from the HotelCache
        // singleton, not from the cache argument.
        boolean isinternational = HotelCache.getInstance().getCacheSearch().isinternationa();
        HotelBaseDataListResponse baseData = cache.getBaseData(isinternational);
        HotelBaseDataListResponse baseData2 = cache.getBaseData2();
        GetHotelListRequest hotelListRequest = cache.getHotelListRequest();
        if ((3 == type ? baseData2 : baseData) != null) {
            hotelListRequest.setJdpp((3 == type ? baseData2 : baseData).getBrandSearchCode());
            BaseDataPrice data = (3 == type ? baseData2 : baseData).getPriceSearchBround();
            // For domestic searches a missing price bound clears jgs and jgz. For international
            // searches a new bound is first stored in the cached search and the request is then
            // refilled from there, so with no bound it keeps the last stored pair instead of null.
            if (data != null) {
                hotelListRequest.setJgs(data.getJgs());
                hotelListRequest.setJgz(data.getJgz());
                if (isinternational) {
                    HotelCache.getInstance().getCacheSearch().setJgs(data.getJgs());
                    HotelCache.getInstance().getCacheSearch().setJgz(data.getJgz());
                }
            } else {
                hotelListRequest.setJgs(null);
                hotelListRequest.setJgz(null);
            }
            if (isinternational) {
                String jgs = HotelCache.getInstance().getCacheSearch().getJgs();
                String jgz = HotelCache.getInstance().getCacheSearch().getJgz();
                hotelListRequest.setJgs(jgs);
                hotelListRequest.setJgz(jgz);
            }
            hotelListRequest.setXj((3 == type ? baseData2 : baseData).getHotelStartSearchCode());
            hotelListRequest.setJdxxsslbjh((3 == type ? baseData2 : baseData).getFacitSearchCoder());
            hotelListRequest.setJdzt((3 == type ? baseData2 : baseData).getThemeSearchCoder());
        }
    }

    /**
     * 周边查询请求对象的设置
     */
    private static void formatSurrRequest(HotelCache cache) {
        GetHotelListRequest hotelListRequest = cache.getHotelListRequest();
        // Marks the request as lx "4", clears the hotel name and sends the device position held in
        // VeApplication; String.valueOf turns each value into text.
        hotelListRequest.setLx("4");
        hotelListRequest.setJdzwmc("");
        hotelListRequest.setBdjd(String.valueOf(VeApplication.mlontitude));
        hotelListRequest.setBdwd(String.valueOf(VeApplication.mlatitude));
    }

    /**
     * 半径设置
     */
    private static void fromatRange(boolean isSurround, GetHotelListRequest hotelListRequest, HotelCacheSearch cacheSearch) {
        // jl is the cached range for a surround search and null otherwise.
        hotelListRequest.setJl(isSurround ? cacheSearch.getRange() : null);
    }

    /**
     * 关键字搜索（地图和关键字搜索）
     */
    public static void formatKeyWorderRequest(GetHotelListRequest hotelListRequest, HotelCacheSearch cacheSearch) {
        //周边、关键字、地图
        HotelPoi poi = cacheSearch.getPoi();
        KeyWord dis = cacheSearch.getDis();
        String searchValue = cacheSearch.getSearchKey();
        // A keyword wins even when a POI or position is also cached; it is sent as the hotel name
        // with lx "3" and no coordinates.
        if (StringUtils.isNotBlank(searchValue)) {
            hotelListRequest.setJdzwmc(searchValue);
            hotelListRequest.setSqxzq("");
            hotelListRequest.setBdjd("");
            hotelListRequest.setBdwd("");
            hotelListRequest.setLx("3");
        } else if (poi != null) {
            hotelListRequest.setJdzwmc("");
            hotelListRequest.setSqxzq("");
            hotelListRequest.setBdjd(poi.getBdjd());
            hotelListRequest.setBdwd(poi.getBdwd());
            hotelListRequest.setLx("2");
        } else if (dis != null) {
            // A position keyword sends its own coordinates, its fllx as lx and its code as sqxzq;
            // fllx "1" and "6" may then swap these for a more exact point.
            hotelListRequest.setBdjd(dis.getJd());
            hotelListRequest.setBdwd(dis.getWd());
            hotelListRequest.setLx(dis.getFllx());
            hotelListRequest.setJdzwmc("");
            // 发送行政区，商圈或地铁
            hotelListRequest.setSqxzq(dis.getCode());
            // For fllx "1", a checked trading area other than 不限 replaces the code with that
            // area's coordinates and lx "2", the same lx a POI uses.
            if ("1".equals(dis.getFllx())) {
                TradingArea tradingArea = dis.getCheckSQ();
                if (tradingArea != null && !"不限".equals(tradingArea.getSqmc())) {
                    hotelListRequest.setSqxzq("");
                    hotelListRequest.setBdjd(tradingArea.getSqjd());
                    hotelListRequest.setBdwd(tradingArea.getSqwd());
                    hotelListRequest.setLx("2");
                }
            } else if ("6".equals(dis.getFllx())) {
                MetroStation station = dis.getCheckZD();
                if (station != null) {
                    hotelListRequest.setSqxzq("");
                    hotelListRequest.setBdjd(station.getZdjd());
                    hotelListRequest.setBdwd(station.getZdwd());
                    hotelListRequest.setLx("2");
                }
            }
        } else {
            hotelListRequest.setBdjd("");
            hotelListRequest.setBdwd("");
            hotelListRequest.setLx("");
            hotelListRequest.setJdzwmc("");
            hotelListRequest.setSqxzq("");
        }
    }

    /**
     * 获取国际入住人的model
     */
    public static HotelChooseRzrCountModel getInternationalRzrModel() {
        HotelChooseRzrCountModel model = new HotelChooseRzrCountModel();
        ArrayList<ChildrenChooseAge> childrenChooseAges = new ArrayList<ChildrenChooseAge>();
        for (int i = 0; i < 3; i++) {
            ChildrenChooseAge chooseagemodel = new ChildrenChooseAge();
            chooseagemodel.setShowvalue("不携带");
            chooseagemodel.setValue("");
            childrenChooseAges.add(chooseagemodel);
        }
        model.setChildrenChooseAges(childrenChooseAges);
        return model;
    }

}
