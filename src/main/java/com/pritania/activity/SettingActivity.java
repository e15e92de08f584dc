package com.pritania.activity;

public class SettingActivity extends PlainActivity {
}
