/*
 * Edits a wish passed in through start. Saving marks today's wish done in SpDailyMission, posts a
 * DailyTaskStatusEvent so task screens can refresh, and closes the screen.
 */
package com.pritania.core.wish_list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.pritania.BaseActivity;
import com.pritania.R;
import com.pritania.cache.daily_mission.SpDailyMission;
import com.pritania.event.DailyTaskStatusEvent;
import com.pritania.event.EventBusHelper;
import com.silas.toast.ToastUtil;

/** Writes today's wish; saving one makes the wish task's reward claimable. */
public class EditWishActivity extends BaseActivity {

    public static void start(Context context, String wish) {
        // The wish travels under the extra key that initLayout reads back; a null wish leaves the
        // box empty.
        context.startActivity(new Intent(context, EditWishActivity.class).putExtra("wish", wish));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_wish;
    }

    @Override
    public void initLayout() {
        EditText wish = findViewById(R.id.et_wish);
        wish.setText(getIntent().getStringExtra("wish"));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // A wish of only spaces counts as empty and is refused, and the screen stays open.
            if (TextUtils.isEmpty(wish.getText().toString().trim())) {
                ToastUtil.show("写下你的心愿吧~");
                return;
            }
            SpDailyMission.addTodayWish(true);
            EventBusHelper.post(new DailyTaskStatusEvent());
            finish();
        });
    }
}
