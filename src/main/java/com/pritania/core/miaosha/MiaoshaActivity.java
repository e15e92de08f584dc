/*
 * Builds the snap-up screen from several separate server calls through SnapUpModel. initLayout
 * sets up three lists, fills the item list once and loads the records. Tapping an item calls draw,
 * which shows the drawn rewards, saves the new coin and activity totals, has MyApplication update
 * its views, and reloads the records. loadRecords fires three requests at once, and each fills its
 * own view when it answers, so they may land in any order. Every callback is a Back, so a failed
 * request changes nothing on screen.
 */
package com.pritania.core.miaosha;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.adapter.DrawResultAdapter;
import com.pritania.adapter.LastDrawLotteryResultAdapter;
import com.pritania.core.miaosha.bean.MiaoShaRecordBean;
import com.pritania.model.SnapUpModel;
import com.pritania.model.bean.LastDrawRecordBean;
import com.pritania.model.bean.SnapUpDetailsBean;
import com.pritania.model.bean.TakeDrawBean;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.DateUtil;
import com.sw.basiclib.cache.active.SpActive;
import com.sw.basiclib.cache.score.SpScore;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The snap-up screen: the items on offer (a tap draws on one), the rewards just drawn, the last
 * draw, today's draws and the last seven days.
 */
public class MiaoshaActivity extends BaseActivity {
    /**
     * Shows the rewards of the latest tap only, because each draw replaces its whole list.
     */
    private final DrawResultAdapter drawResultAdapter = new DrawResultAdapter();
    private final LastDrawLotteryResultAdapter lastDrawAdapter = new LastDrawLotteryResultAdapter();
    /**
     * Each row is one item's name in the platform's single-line layout, and tapping a row draws on
     * that item.
     */
    private final BaseQuickAdapter<SnapUpDetailsBean.Item, BaseViewHolder> itemAdapter =
            new BaseQuickAdapter<SnapUpDetailsBean.Item, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder holder, SnapUpDetailsBean.Item item) {
                    holder.setText(android.R.id.text1, item.getName());
                }
            };

    @Override
    public int getLayout() {
        return R.layout.activity_miaosha;
    }

    @Override
    public void initLayout() {
        // Items run in one column, while both reward lists are laid out four to a row.
        setUp(R.id.rv_snap_up, itemAdapter, new LinearLayoutManager(this));
        setUp(R.id.rv_draw_result, drawResultAdapter, new GridLayoutManager(this, 4));
        setUp(R.id.rv_last_draw, lastDrawAdapter, new GridLayoutManager(this, 4));
        // getItem(position) hands draw the tapped row's item, so rows exist only after the
        // server's items have arrived.
        itemAdapter.setOnItemClickListener((adapter, view, position) -> draw(itemAdapter.getItem(position)));
        SnapUpModel.getInstance().getSnapUpData(this, new Back<SnapUpDetailsBean>() {
            @Override
            public void onCallBack(SnapUpDetailsBean bean) {
                // Replaces the adapter's list with the server's items in the order they came.
                itemAdapter.setNewInstance(bean.getData());
            }
        });
        // Records load alongside the items rather than after them; neither request waits for the
        // other.
        loadRecords();
    }

    private void setUp(int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void draw(SnapUpDetailsBean.Item item) {
        SnapUpModel.getInstance().addDrawTimes(this, item, new Back<TakeDrawBean>() {
            @Override
            public void onCallBack(TakeDrawBean bean) {
                drawResultAdapter.setNewInstance(bean.getData());
                // The new totals are saved first, and only then is MyApplication told to update
                // the views that show them.
                SpScore.setScore(bean.getScore());
                SpActive.setActive(bean.getActive());
                MyApplication.updateScore();
                MyApplication.updateActive();
                // A draw changes today's count and the last-draw list, so all three records are
                // fetched again.
                loadRecords();
            }
        });
    }

    private void loadRecords() {
        SnapUpModel.getInstance().getLastDrawRecord(new Back<LastDrawRecordBean>() {
            @Override
            public void onCallBack(LastDrawRecordBean bean) {
                lastDrawAdapter.setNewInstance(bean.getList());
            }
        });
        // Asks for today's record by the current date in the yyyy-MM-dd form.
        SnapUpModel.getInstance().getDrawRecord(this, DateUtil.format("yyyy-MM-dd", new Date()), new Back<MiaoShaRecordBean>() {
            @Override
            public void onCallBack(MiaoShaRecordBean bean) {
                ((TextView) findViewById(R.id.tv_today_record)).setText("今日已抽" + bean.getDrawTimes() + "次");
            }
        });
        SnapUpModel.getInstance().getLastSevenDayRecord(this, new Back<LinkedHashMap<String, Boolean>>() {
            @Override
            public void onCallBack(LinkedHashMap<String, Boolean> days) {
                // Builds one mark per day in the map's order. Each key loses its first five
                // characters, so a key shaped yyyy-MM-dd shows as MM-dd, followed by ✓ or ✗ and a
                // space; trim then drops the final space.
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, Boolean> day : days.entrySet()) {
                    text.append(day.getKey().substring(5)).append(day.getValue() ? "✓ " : "✗ ");
                }
                ((TextView) findViewById(R.id.tv_seven_days)).setText(text.toString().trim());
            }
        });
    }

    /** A failed request leaves the screen as it was. */
    private abstract static class Back<T> implements CommonCallBack<T> {
        @Override
        public void onError() {
        }
    }
}
