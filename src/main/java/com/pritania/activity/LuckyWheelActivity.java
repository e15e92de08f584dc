package com.pritania.activity;

public class LuckyWheelActivity extends PlainActivity {
}
