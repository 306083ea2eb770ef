/*
 * Hosts the Unity player and passes its lifecycle to the middleClass singleton. init runs once in
 * onCreate. Resume, pause, destroy and back-key exit are then each forwarded with the same no-op
 * onCallBack, and activity results are forwarded too. Packages whose name does not end in "mi"
 * also get an overlay button that opens a contact dialog.
 */
package com.pritatec.sdk;

import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritatec.dmmtt.mi.R;
import com.unity3d.player.UnityPlayerActivity;

public class MyMainActivity extends UnityPlayerActivity {

    // SDK回调，此处不做处理
    MiddleOnCallBack onCallBack = new MiddleOnCallBack()
    {
        @Override
        public void FiveOnSet(String path, boolean isAction) {
        }

        //退出游戏回调函数
        @Override
        public void ExitGame(boolean isExit) {
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("==========onCreate", "onCreate..." );
        // This runs before SDK init and before addBtn, so the button is added after the player
        // content set up here and is drawn above it.
        super.onCreate(savedInstanceState);


        //SDK初始化
        middleClass.getInstance().init(this, this,true,false);

        Log.d("====000==", "onCreate..." );

        // 包名不以mi结尾的渠道加客服按钮
        String packname = getPackageName();
        // For example, com.pritatec.dmmtt.mi (the APPLICATION_ID in BuildConfig) ends in "mi", so no
        // button is added for that package.
        if(!packname.endsWith("mi"))
        {
            Log.d("====000==", "onCreate...11111" );
            addBtn();

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        //游戏成功切换到前台
        middleClass.getInstance().onResume(this,onCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        //游戏退到后台
        middleClass.getInstance().onPause(this,onCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("==========退出", "keyCode:" + keyCode );
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // The SDK exit handling is started, but the event still falls through to super below,
            // so the default back behaviour runs as well.
            middleClass.getInstance().otherExit(onCallBack);

        }
        return super.onKeyDown(keyCode, event);
    }





    //左下角客服按钮，点击弹出客服联系方式
    public void addBtn() {

        Button btn = new Button(this);
        // The fixed 80 by 80 pixel size set below replaces WRAP_CONTENT.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        btn.setBackgroundResource(R.drawable.kefu);
        // The button sits 20 px from both of those edges.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        layoutParams.leftMargin = 20;
        layoutParams.bottomMargin = 20;
        layoutParams.height = 80;
        layoutParams.width = 80;
        addContentView(btn, layoutParams);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("====000==", "onCreate...3333"  );
                setDialog();

            }
        });


    }

    void setDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("客服联系");
        // The dialog can't be cancelled, so it closes only through the OK button, whose null
        // listener just dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", null);
        builder.setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服邮箱：support@contact.example\n 办公时间：08:00-19:00 (全年)");
        builder.create().show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is forwarded after super for every request and result code, without filtering.
        middleClass.getInstance().onActivityResult(requestCode,resultCode,data);
    }



}
