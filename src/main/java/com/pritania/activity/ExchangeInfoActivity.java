/*
 * Base for exchange pages. It shows the product detail, reveals the input fields the subclass
 * lists and, on submit, collects their trimmed text keyed by each field's tag. It then calls
 * SnapUpModel.canTowerByPid; that call's success callback sends ProductModel.exchange, and its
 * error shows a not-enough-coins toast. A successful exchange saves the returned score, refreshes
 * it in the app and closes the page.
 */
package com.pritania.activity;

import android.view.View;
import android.widget.EditText;

import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.entity.Product;
import com.pritania.entity.ScoreBean;
import com.pritania.model.ProductModel;
import com.pritania.model.SnapUpModel;
import com.pritania.plugs.CommonCallBack;
import com.pritania.util.FastClickUtil;
import com.silas.toast.ToastUtil;
import com.sw.basiclib.cache.score.SpScore;

import java.util.HashMap;

/**
 * Exchanges the product it is handed: the fields the subclass names must be filled, the server
 * must agree that the coins suffice, then it takes them and the page closes.
 */
public abstract class ExchangeInfoActivity extends ProductDetailActivity {

    /** The ids of the EditTexts this exchange asks for; each one's tag names its request value. */
    protected abstract int[] getFields();

    @Override
    public int getLayout() {
        return R.layout.activity_exchange_info;
    }

    @Override
    public void initLayout() {
        // super fills the image, name and cost from KEY_PRODUCT, reusing the product detail page
        // on this layout.
        super.initLayout();
        for (int id : getFields()) {
            // Only the subclass's fields are made visible; every other view keeps the visibility
            // set in the layout.
            findViewById(id).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Taps on the submit button that FastClickUtil reports as too quick are ignored, so
            // they do not start another exchange.
            if (!FastClickUtil.isFastClick(v.getId())) {
                submit();
            }
        });
    }

    private void submit() {
        HashMap<String, String> details = new HashMap<>();
        for (int id : getFields()) {
            EditText field = findViewById(id);
            String value = field.getText().toString().trim();
            // Stops at the first blank field in getFields order, names it by its hint and sends
            // nothing. For example, with the name filled and the phone blank, the toast asks for
            // the phone field's hint.
            if (value.isEmpty()) {
                ToastUtil.show("请填写" + field.getHint());
                return;
            }
            // The field's tag is used as the request key, so two fields with the same tag would
            // keep only the later value.
            details.put((String) field.getTag(), value);
        }
        long pid = ((Product) getIntent().getSerializableExtra(KEY_PRODUCT)).getPid();
        // pid is narrowed to int for this check but passed as a long to exchange.
        SnapUpModel.getInstance().canTowerByPid((int) pid, new CommonCallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean canExchange) {
                ProductModel.exchange(pid, details, new CommonCallBack<ScoreBean>() {
                    @Override
                    public void onCallBack(ScoreBean bean) {
                        // Stores the score the server returned locally, then asks the app to
                        // refresh its displayed score.
                        SpScore.setScore(bean.getScore());
                        MyApplication.updateScore();
                        ToastUtil.show("兑换成功");
                        finish();
                    }

                    @Override
                    public void onError() {
                        ToastUtil.show("兑换失败，请稍后再试~");
                    }
                });
            }

            @Override
            public void onError() {
                ToastUtil.show("金币不足，无法兑换");
            }
        });
    }
}
