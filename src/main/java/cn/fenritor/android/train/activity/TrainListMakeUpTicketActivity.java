/*
 * Lists the trains that allow make-up tickets. The intent supplies a TrainListResponse, a
 * seat-name array "TrainZwdx", a chosen "SeatName" and an "ArriveStation". initDate runs first so
 * the response is read before initBindFragment passes it and the two names to
 * TrainMakeUpListTicketFragment as arguments. The top-right button opens a seat dialog: the choice
 * either restores every train or filters the fragment's current response down to that seat, and
 * the fragment is refreshed.
 */
package cn.fenritor.android.train.activity;

import android.os.Bundle;
import android.widget.ImageView;

import cn.fenritor.android.commonly.activity.BaseActivity;
import cn.fenritor.android.commonly.inter.DataCallBack;
import cn.fenritor.android.libary.customview.topview.TopView;
import cn.fenritor.android.train.entity.b2bentity.TrainCcdx;
import cn.fenritor.android.train.fragment.b2gfragment.TrainMakeUpListTicketFragment;
import cn.fenritor.android.train.logic.b2glogic.TrainBookLogic;
import cn.fenritor.android.train.response.TrainListResponse;
import cn.fenritor.vip.ui.shdm.R;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 *
 * 补票车次列表
 *
 */

@ContentView(R.layout.act_train_list_make_up)
public class TrainListMakeUpTicketActivity extends BaseActivity {

    @ViewInject(R.id.act_train_list_make_up_topview)
    TopView topView;
    @ViewInject(R.id.act_train_list_make_up_topview_selete_img)
    ImageView imageView;

    TrainMakeUpListTicketFragment ticketFragment = new TrainMakeUpListTicketFragment();

    // 由前个页面传递过来的值
    TrainListResponse responset;


    @Override
    public void initWidget() {
        initDate();
        initBindFragment();

    }

    private void initDate() {
        responset = (TrainListResponse) getIntent().getSerializableExtra("TrainListResponse");
        // Kept final so the button callback below can capture the seat names for the dialog.
        final String[] arr = getIntent().getStringArrayExtra("TrainZwdx");
        topView.setTitle("上车补票");
        topView.setRightButton(R.mipmap.selete_img);
        topView.setDobutton(new TopView.Dobutton() {
            @Override
            public void execute() {
                TrainBookLogic.showDialog(TrainListMakeUpTicketActivity.this, arr, new DataCallBack() {
                    @Override
                    public void execute(String seatName) {
                        // The response is taken back from the fragment before each filter, so
                        // filtering always starts from the fragment's data, not from a list
                        // narrowed by an earlier choice.
                        responset = ticketFragment.getResponse();
                        // "全部座席" restores the full ccjh list. Any other name is turned into screen
                        // data by the fragment and filtered through doScreen.
                        if ("全部座席".equals(seatName)) {
                            // 刷新数据，
                            ticketFragment.refreshDate(responset.getCcjh(), seatName);
                        } else {
                            // 过滤数据，
                            ArrayList<TrainCcdx> array =
                                    responset.doScreen(ticketFragment.getScreenData(seatName));
                            // 刷新数据，
                            ticketFragment.refreshDate(array, seatName);
                        }


                    }
                });
            }


        });
    }

    private void initBindFragment() {

        String chooseContent = getIntent().getStringExtra("SeatName");
        String arriveStation = getIntent().getStringExtra("ArriveStation");
        // Arguments are always set, so the fragment gets the response; a blank seat name lists
        // all seats.
        Bundle bundle = new Bundle();
        bundle.putString("ArriveStation", arriveStation);
        bundle.putString("SeatName", chooseContent);
        bundle.putSerializable("TrainListResponse", responset);
        ticketFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.act_train_list_make_up_start_list_info_layout, ticketFragment).commit();
    }
}
