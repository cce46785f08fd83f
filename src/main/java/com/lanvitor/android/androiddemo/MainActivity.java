package com.lanvitor.android.androiddemo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvitor.android.androiddemo.user.UserInfoManger;
import com.lanvitor.android.router.core.IntellijCall;
import com.lanvitor.android.router.core.Router;
import com.lanvitor.android.sdk.naughty.RNManager;

/**
 * Splash entry. It opens LauncherActivity, then after a delay routes into the React Native main or
 * login module.
 */
public class MainActivity extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After 2000 ms, a non-empty token opens the main module and anything else opens the login
        // module. This activity then finishes. onDestroy removes the task if it has not run.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(UserInfoManger.getToken()!=null && !"".equals(UserInfoManger.getToken())){
                    Router.start(MainActivity.this,"carManagement://open/reactnative?module=carManagementMain&props={'route': '/Index'}");
                }else {
                    Router.start(MainActivity.this,"carManagement://open/reactnative?module=carManagementLogin&props={'route': '/Index'}");
                }

                MainActivity.this.finish();
            }
        }, 2000);
        // Started right away, before the delayed routing, so LauncherActivity sits on top during
        // the 2 s wait.
        startActivity(new Intent(MainActivity.this,LauncherActivity.class));
        findViewById(R.id.act_home_standard_unify_item_view_web).setOnClickListener(v -> IntellijCall.create("jarvisWebview", "open")
                .put("url", "http://f2e.example/projects/jarvis/jarvis-tower-h5-demo/index.html#/")
                .call(MainActivity.this));
        findViewById(R.id.act_home_standard_unify_item_view_rn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RNManager.getInstance().setComponentName("jarvis_rn_demo").startActivity(MainActivity.this);
            }
        });
        findViewById(R.id.act_home_standard_unify_item_view_pydemo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main module with no token check.
                Router.start(MainActivity.this,"carManagement://open/reactnative?module=carManagementMain&props={'route': '/Index'}");
            }
        });

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 6.0版本以上需要动态申请悬浮窗权限
    private void checkDrawOverlays(){
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1234);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
