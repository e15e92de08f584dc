package com.pritania.activity;

public class FeedbackActivity extends PlainActivity {
}
