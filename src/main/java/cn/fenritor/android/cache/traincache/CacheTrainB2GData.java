/*
 * Caches train booking state across screens in one lazily created instance. It holds the chosen
 * passengers, the selectable date bounds, query and end times, and the chosen train, seat and
 * order. It also holds flags for policy violation, changing the arrival station, endorse entry and
 * service time. No method resets these fields, so each value stays until a setter overwrites it.
 * restoreDefaults is the only method with logic: it resets screening filter groups passed in by
 * the caller.
 */
package cn.fenritor.android.cache.traincache;

import cn.fenritor.android.commonly.entity.commonentity.Contact;
import cn.fenritor.android.train.entity.b2bentity.SCreenGroupItem;
import cn.fenritor.android.train.entity.b2bentity.ScreenChildBase;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.entity.b2bentity.TrainOrder;
import cn.fenritor.android.train.entity.b2bentity.TrainZwdx;

import java.util.ArrayList;

/**
 * 缓存火车票出差相关请求数据及处理逻辑
 *
 */

public class CacheTrainB2GData {

    private ArrayList<Contact> currentChoosePerson; //选择的乘车人
    private String maxChooseDay; //最大可选时间
    private String minChooseDay; //最小可选时间
    private String queryTime;   //每次查询时填写
    private boolean isViolate;  //是否违背差标
    private boolean isChangeArrive; //是否改签票的到达地
    private String endTime; //查询结束时间
    private TrainCcdx trainCcdx; //车次信息

    private TrainOrder trainOrder; //订单信息
    private TrainZwdx trainZwdx; //座位信息

    /**
     * Stays null until the first getInstance call creates the shared object.
     */
    public static CacheTrainB2GData cacheData;

    private boolean isEndorse;//判断是否是签转免费退改签的进入

    public boolean isEndorse() {
        return isEndorse;
    }

    public void setEndorse(boolean endorse) {
        isEndorse = endorse;
    }

    public TrainOrder getTrainOrder() {
        return trainOrder;
    }

    public void setTrainOrder(TrainOrder trainOrder) {
        this.trainOrder = trainOrder;
    }

    public TrainZwdx getTrainZwdx() {
        return trainZwdx;
    }

    public void setTrainZwdx(TrainZwdx trainZwdx) {
        this.trainZwdx = trainZwdx;
    }

    public TrainCcdx getTrainCcdx() {
        return trainCcdx;
    }

    public void setTrainCcdx(TrainCcdx trainCcdx) {
        this.trainCcdx = trainCcdx;
    }

    /**
     * Synchronized so that two threads calling this at the same time cannot create two instances.
     */
    public static synchronized CacheTrainB2GData getInstance() {
        if(cacheData==null){
            cacheData = new CacheTrainB2GData();
        }
        return cacheData;
    }

    private CacheTrainB2GData() {
    }

    /**
     * Marks the first child of each group chosen and all others not chosen. For example, a group
     * with three children ends as [true, false, false]. Groups with no children are left as they
     * are. A null list, or a group whose getChildata returns null, throws NullPointerException.
     */
    public void restoreDefaults(ArrayList<SCreenGroupItem> screenGroupJh){
        for (int i = 0; i < screenGroupJh.size(); i++) {
            ArrayList<ScreenChildBase> childata = screenGroupJh.get(i).getChildata();
            for (int j = 0; j < childata.size(); j++) {
                ScreenChildBase screenChildBase = childata.get(j);
                // Index 0 is treated as the default choice of each group.
                if (j==0){
                    screenChildBase.setChoose(true);
                }else {
                    screenChildBase.setChoose(false);
                }
            }
        }
    }

    public String getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    /**
     * Defaults to true, so the instance starts as inside service time until setServiceTime(false)
     * is called.
     */
    private boolean isServiceTime=true;

    public boolean isViolate() {
        return isViolate;
    }

    public void setViolate(boolean violate) {
        isViolate = violate;
    }

    public boolean isServiceTime() {
        return isServiceTime;
    }

    public void setServiceTime(boolean serviceTime) {
        isServiceTime = serviceTime;
    }

    public boolean isChangeArrive() {
        return isChangeArrive;
    }

    public void setChangeArrive(boolean changeArrive) {
        isChangeArrive = changeArrive;
    }

    public String getMaxChooseDay() {
        return maxChooseDay;
    }

    public void setMaxChooseDay(String maxChooseDay) {
        this.maxChooseDay = maxChooseDay;
    }

    public String getMinChooseDay() {
        return minChooseDay;
    }

    public void setMinChooseDay(String minChooseDay) {
        this.minChooseDay = minChooseDay;
    }

    public ArrayList<Contact> getCurrentChoosePerson() {
        return currentChoosePerson;
    }

    public void setCurrentChoosePerson(ArrayList<Contact> currentChoosePerson) {
        this.currentChoosePerson = currentChoosePerson;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
