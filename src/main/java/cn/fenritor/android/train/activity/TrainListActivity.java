/*
 * Lists trains for the query passed as "TrainQueryRequst". initWidget first reads the request and
 * sets up the title and the date switcher, then hosts a TrainListFragment, which gets the request,
 * and a TrainSortFragment. The chosen departure date is kept as the cache's query time. The
 * previous and next buttons and the date picker result each write to it and call
 * trainListFragment.updateList. setTitleCount and setTig are public setters for the count under
 * the title and for a tip line.
 */
package cn.fenritor.android.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import cn.fenritor.android.cache.dbcache.CacheTrainCityCompose;
import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.entity.commonentity.TrainCity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.libary.customview.wheel.ChangeTimeLayout;
import cn.fenritor.android.train.fragment.b2gfragment.TrainListFragment;
import cn.fenritor.android.train.fragment.b2gfragment.TrainSortFragment;
import cn.fenritor.android.train.request.TrainQueryRequst;
import cn.fenritor.vip.ui.shdm.R;

import org.apache.commons.lang.StringUtils;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_trainlist)
public class TrainListActivity extends BaseActivity
{
    public TrainListFragment trainListFragment;
    public TrainSortFragment trainSortFragment;
    public FragmentManager fragmentManager;
    /**
     * An empty request is the fallback; initDate replaces it with the intent's request when one is
     * passed.
     */
    private TrainQueryRequst request = new TrainQueryRequst();
    private CacheTrainCityCompose cityCompose = new CacheTrainCityCompose();

    @ViewInject(R.id.trainlistTopView)
    TopView trainlistTopView;
    @ViewInject(R.id.change_time_layout)
    ChangeTimeLayout change_time_layout;

    @ViewInject(R.id.traintig)
    TextView traintig;

    /**
     * Taken from the "MODEL" extra, which defaults to 0; the value 1 hides the date switcher.
     */
    int model;

    @Override
    public void initWidget()
    {
        // initDate wires the date buttons before initView creates trainListFragment. The callbacks
        // use it only when tapped, by which time it exists.
        initDate();
        initView();
    }

    public void initView()
    {
        fragmentManager = getSupportFragmentManager();

        trainListFragment = new TrainListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TrainQueryRequst", request);
        trainListFragment.setArguments(bundle);

        trainSortFragment = new TrainSortFragment();

        fragmentManager.beginTransaction().replace(R.id.listviewfragment, trainListFragment)
                .replace(R.id.paixufragment, trainSortFragment).commit();
    }

    private void initDate()
    {
        TrainQueryRequst queryRequst = (TrainQueryRequst) getIntent().getSerializableExtra("TrainQueryRequst");
        if(queryRequst != null)
        {
            request = queryRequst;
        }
        model = getIntent().getIntExtra("MODEL", 0);
        String departdate = request.getCcrq();
        // The cache's query time is seeded with the request's date before the list fragment is
        // created.
        CacheTrainB2GData.getInstance().setQueryTime(departdate);
        StringBuilder title = new StringBuilder();
        // The title is built only when both station codes are non-blank, and each city is looked
        // up separately. Both found gives "A→B"; an unknown arrival leaves just "A"; an unknown
        // departure gives "→B"; blank codes leave the title empty.
        if(StringUtils.isNotBlank(request.getCfzd()) && StringUtils.isNotBlank(request.getDdzd()))
        {
            TrainCity departCity = cityCompose.getTrainCity(request.getCfzd());
            if(departCity != null)
                title.append(departCity.getTrainName());
            TrainCity arriveCity = cityCompose.getTrainCity(request.getDdzd());
            if(arriveCity != null)
            {
                title.append("→");
                title.append(arriveCity.getTrainName());
            }
        }
        trainlistTopView.setTitle(title.toString());
        change_time_layout.setTextContent(departdate);
        if(1 == model)
            SetViewUtils.setVisible(change_time_layout,false);
        else
        {
            SetViewUtils.setVisible(change_time_layout,true);
            // Outside model 1, dates can only be chosen between the cache's minimum and maximum
            // choose days.
            change_time_layout.setMinDate(CacheTrainB2GData.getInstance().getMinChooseDay());
            change_time_layout.setMaxDate(CacheTrainB2GData.getInstance().getMaxChooseDay());
        }
        // Both arrow buttons handle the date the same way: the date the layout now shows becomes
        // the query time, and the list reloads.
        change_time_layout.setLastButton(new ChangeTimeLayout.DoButton()
        {
            @Override
            public void execute(String showdate)
            {
                CacheTrainB2GData.getInstance().setQueryTime(showdate);
                trainListFragment.updateList();
            }
        });
        change_time_layout.setPreButton(new ChangeTimeLayout.DoButton()
        {
            @Override
            public void execute(String showdate)
            {
                CacheTrainB2GData.getInstance().setQueryTime(showdate);
                trainListFragment.updateList();
            }
        });
    }


    public void setTitleCount(String count)
    {
        // Example: count "12" shows "共12条" below the title.
        trainlistTopView.setTitleBelowText("共" + count + "条");
    }

    public void setTig(String tig){
        // isNotEmpty is used, so a tip made only of whitespace is still shown; only null or ""
        // hides the line.
        if(StringUtils.isNotEmpty(tig)){
            SetViewUtils.setVisible(traintig,true);
            SetViewUtils.setView(traintig,tig);
        }else{
            SetViewUtils.setVisible(traintig,false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The layout extracts the picked date from this result; a blank return means nothing was
        // picked for it, and the list is left unchanged.
        String date = change_time_layout.onActivityResult_2(requestCode,resultCode,data);
        if(StringUtils.isNotBlank(date)){
            CacheTrainB2GData.getInstance().setQueryTime(date);
            trainListFragment.updateList();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
