/*
 * Shows details for one train passed as "trainCcdx" by placing three fragments: seat info, train
 * header and make-up ticket. initWidget sets the title, reads the extra, then builds one
 * transaction. The train reaches the seat and header fragments as arguments set before the commit.
 * The make-up section's visibility depends on the cached endorse flag and on the train's
 * isHaveCanMakeUp.
 */
package cn.fenritor.android.train.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import cn.fenritor.android.cache.traincache.CacheTrainB2GData;
import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.utils.SetViewUtils;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.fragment.b2gfragment.TrainMakeUpTicketFragment;
import cn.fenritor.android.train.fragment.b2gfragment.TrainSeatInfoFragment;
import cn.fenritor.android.train.fragment.b2gfragment.TrianCheciFrangment;
import cn.fenritor.android.train.logic.b2glogic.TrainAssembleListData;
import cn.fenritor.vip.ui.shdm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.act_train_info)
public class TrainInfoActivity extends BaseActivity {

    @ViewInject(R.id.lltrainseatinfofragment)
    LinearLayout lltrainseatinfofragment;
    @ViewInject(R.id.ll_ccxingaq)
    LinearLayout ll_ccxingaq;
    @ViewInject(R.id.lltrainseatmakeupfragment)
    LinearLayout lltrainseatmakeupfragment;
    TrainMakeUpTicketFragment makeUpTicketFragment = new TrainMakeUpTicketFragment();
    @ViewInject(R.id.trainInfoTopview)
    TopView trainInfoTopview;

    public TrainAssembleListData assembleListData;
    private TrainCcdx trainCcdx;

    private TrianCheciFrangment traincheciFragment = new TrianCheciFrangment();
    public TrainSeatInfoFragment trainSeatInfoFragment = new TrainSeatInfoFragment();

    @Override
    public void initWidget() {
        trainInfoTopview.setTitle("车次详情");
        initDate();
        initBindFragment();
    }

    /**
     * Runs before initBindFragment, so trainCcdx is read before visibility and arguments are
     * decided; it is null when the intent has no such extra.
     */
    private void initDate() {
        assembleListData = new TrainAssembleListData();

        trainCcdx = (TrainCcdx) getIntent().getSerializableExtra("trainCcdx");
    }

    private void initBindFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // A fragment is placed only if it is not already added. Any views left in its container
        // are removed first, so nothing remains beside the fragment.
        if (!trainSeatInfoFragment.isAdded()) {
            if (lltrainseatinfofragment.getChildCount() > 0) {
                lltrainseatinfofragment.removeAllViews();
            }
            fragmentTransaction.replace(R.id.lltrainseatinfofragment, trainSeatInfoFragment);
        }

        if (!traincheciFragment.isAdded()) {
            if (ll_ccxingaq.getChildCount() > 0) {
                ll_ccxingaq.removeAllViews();
            }
            fragmentTransaction.replace(R.id.ll_ccxingaq, traincheciFragment);
        }

        //可补票
        fragmentTransaction.replace(R.id.lltrainseatmakeupfragment, makeUpTicketFragment);


        // When endorsing, the make-up section is always hidden. Otherwise it depends on the train.
        if (!CacheTrainB2GData.getInstance().isEndorse()) {
            // The make-up section shows only when not endorsing, the train is present and it
            // reports a make-up option.
            if (trainCcdx != null && trainCcdx.isHaveCanMakeUp()) {
                SetViewUtils.setVisible(lltrainseatmakeupfragment, true);
            } else {
                SetViewUtils.setVisible(lltrainseatmakeupfragment, false);
            }

        } else {
            SetViewUtils.setVisible(lltrainseatmakeupfragment, false);
        }

        // The transaction is committed for any train; a train without seats still shows its header,
        // and the seat fragment says it has none.
        if (trainCcdx != null) {
            Bundle bundle = new Bundle();
            // The seat fragment gets the train under "TrainCcdx", while the header fragment below
            // gets it under "trainCcdx"; the keys differ in case.
            bundle.putSerializable("TrainCcdx", trainCcdx);
            trainSeatInfoFragment.setArguments(bundle);

            Bundle checiBundle = new Bundle();
            checiBundle.putSerializable("trainCcdx", trainCcdx);
            traincheciFragment.setArguments(checiBundle);

            // The commit sits inside the null check. With no train, none of the three replaces is
            // committed and no fragment is attached.
            fragmentTransaction.commit();
        }
    }


}
