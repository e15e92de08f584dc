package com.pritania.activity;

import android.widget.TextView;

import com.pritania.BaseActivity;
import com.pritania.R;

/**
 * A screen that shows only its title (the manifest label): the screens the app opens whose
 * content it does not describe.
 */
public class PlainActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_plain;
    }

    @Override
    public void initLayout() {
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitle());
    }
}
