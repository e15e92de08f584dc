package com.pritania.core.user;

import com.pritania.activity.PlainActivity;

public class UserInfoActivity extends PlainActivity {
}
