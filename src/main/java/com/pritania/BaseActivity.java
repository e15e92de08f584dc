package com.pritania;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the subclass's layout, binds its views, then lets it fill them.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayout();

    public abstract void initLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initLayout();
    }
}
