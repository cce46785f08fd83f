package com.lanvitor.android.androiddemo;

import androidx.appcompat.app.AppCompatActivity;

/** Plain screen that MainActivity puts on top while it waits to route. */
public class LauncherActivity extends AppCompatActivity {
}
