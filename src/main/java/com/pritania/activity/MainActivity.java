/*
 * Builds the tab bar at runtime. Each tab is a TextView added to ll_tabs with equal weight and is
 * paired, by index, with a supplier that makes its fragment. Selecting a tab puts a new fragment
 * in the container and recolors the titles. Until consent is stored, each start also shows a
 * dialog that cannot be cancelled: agreeing stores the consent and starts the SDKs, and refusing
 * finishes the activity.
 */
package com.pritania.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.first.SpFirst;
import com.pritania.core.select_skin.SelectSkinFragment;
import com.pritania.core.welfare.WelfareFragment;
import com.pritania.fragment.FreeFragment;
import com.pritania.fragment.GameListFragment;
import com.pritania.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The start screen: asks for consent on first run, then hosts the app's tabs.
 */
public class MainActivity extends BaseActivity {
    private final List<TextView> tabViews = new ArrayList<>();
    /**
     * Runs parallel to tabViews: entry i makes the fragment for tab i. Suppliers are stored rather
     * than fragments so each switch builds a new one.
     */
    private final List<Supplier<Fragment>> tabFragments = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initLayout() {
        addTab("福利", WelfareFragment::new);
        addTab("游戏", GameListFragment::newInstance);
        addTab("皮肤", SelectSkinFragment::newInstance);
        addTab("我的", MineFragment::new);
        addTab("免费", FreeFragment::new);
        // Shows the first tab added when the screen opens.
        showTab(0);
        if (!SpFirst.isKnow()) {
            showConsentDialog();
        }
    }

    private void addTab(String title, Supplier<Fragment> fragment) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        // Read before this tab is added, so index equals the tab's position; the third addTab call
        // gets 2.
        int index = tabViews.size();
        tab.setOnClickListener(v -> showTab(index));
        ((LinearLayout) findViewById(R.id.ll_tabs)).addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(tab);
        tabFragments.add(fragment);
    }

    private void showTab(int index) {
        // replace removes the fragment currently in fl_container, and the supplier builds a new
        // one, so a tab's fragment state is not kept across switches.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, tabFragments.get(index).get()).commit();
        for (int i = 0; i < tabViews.size(); i++) {
            // The selected tab is brown and all the others are gray.
            tabViews.get(i).setTextColor(i == index ? getResources().getColor(R.color.brown_662D02) : Color.GRAY);
        }
    }

    /** Third-party SDKs start only once the user agrees; refusing closes the app. */
    private void showConsentDialog() {
        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // the user must press one of the buttons.
        new AlertDialog.Builder(this)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setCancelable(false)
                .setPositiveButton(R.string.consent_agree, (dialog, which) -> {
                    // Once this is stored, later starts skip the dialog.
                    SpFirst.setKnow(true);
                    MyApplication.initSDK();
                })
                .setNegativeButton(R.string.consent_refuse, (dialog, which) -> finish())
                .show();
    }
}
