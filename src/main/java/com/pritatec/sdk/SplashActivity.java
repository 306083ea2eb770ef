/*
 * Shows a full-screen splash for three seconds, then starts MyMainActivity and finishes itself so
 * that back does not return here. The system bars are hidden first. The image comes from one of
 * two layouts for two specific package names, or otherwise from a full-size frame with a drawable
 * background.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.pritatec.dmmtt.mi.R;

public class SplashActivity extends Activity {

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();



        String packname = getPackageName();

        // endsWith with a full package name matches that exact name or any longer name that ends
        // with it.
        if (packname.endsWith("com.adriver.dmmds.nearme.gamecenter")){
            setContentView(R.layout.activity_splash_oppo);
        }else if (packname.endsWith("com.fengze.tkrjdts.nearme.gamecenter")){
            setContentView(R.layout.activity_splash_oppo2);
        }else {
            FrameLayout frame = new FrameLayout(this);
            // The background frame fills the window.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            frame.setBackgroundResource(R.drawable.sp);
            addContentView(frame, layoutParams);
        }






        // The Handler is created on the main thread, so gotoMainActivity runs on the UI thread
        // after 3000 ms, unless the splash is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMainActivity();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void gotoMainActivity() {

        Intent mainIntent = new Intent(this, MyMainActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack once the main activity is started.
        finish();

    }

    public void hideNavigationBar()
    {
        int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // 4.4及以上改用沉浸式，不再使用lightsOut模式
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {

            // On KitKat and later, LOW_PROFILE is dropped and IMMERSIVE_STICKY keeps the bars
            // hidden again after a swipe briefly shows them.
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
}
