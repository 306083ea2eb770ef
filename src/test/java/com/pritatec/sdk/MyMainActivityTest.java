/*
 * Robolectric tests that drive MyMainActivity through its lifecycle and check what reaches
 * middleClass, whose methods each log one line under the tag "middleClass". sdkCalls reads those
 * lines back in call order, so every SDK assertion is a string match on the format each
 * middleClass method logs. lastContentView returns the newest child of the content frame, where a
 * support button added on top of the player's view would sit. OtherPackageMain changes only the
 * package name, so the same activity can be checked on the path that adds the button.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyMainActivityTest {

    /** What the channel SDK stand-in was handed, in order. */
    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<>();
        // getLogsForTag keeps logging order, so index 0 is the first SDK call made in the test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("middleClass")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static View lastContentView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With no button added, this is the plain View that UnityPlayerActivity.onCreate sets as
        // content.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startInitsSdkOnceAndAddsButtonOnlyOffMiPackages() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        List<String> calls = sdkCalls();
        // The activity is passed both as Activity and as Context, so its toString appears twice,
        // followed by the two flags.
        assertEquals("init " + main + " " + main + " true false", calls.get(0));
        // Counting lines that start with "init" shows that one setup initialises the SDK exactly
        // once.
        assertEquals(1, calls.stream().filter(call -> call.startsWith("init")).count());
        // The real package name ends in "mi", so no button is added and the last child is the
        // player view.
        assertFalse(lastContentView(main) instanceof Button);

        Activity other = Robolectric.buildActivity(OtherPackageMain.class).setup().get();
        assertTrue(lastContentView(other) instanceof Button);
    }

    @Test
    public void lifecycleAndResultsReachSdk() {
        ActivityController<MyMainActivity> controller = Robolectric.buildActivity(MyMainActivity.class).setup();
        MyMainActivity main = controller.get();
        Intent request = new Intent(main, SplashActivity.class);
        main.startActivityForResult(request, 7);
        // RESULT_CANCELED is 0 and null data prints as "null", giving "onActivityResult 7 0 null".
        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, null);
        controller.pause().stop().destroy();

        // Expected order: init and onResume from setup, then the result, then onPause, then
        // onDestroy, which logs only the callback.
        List<String> calls = sdkCalls();
        assertTrue(calls.get(1).startsWith("onResume " + main + " " + main.onCallBack));
        assertEquals("onActivityResult 7 0 null", calls.get(2));
        assertTrue(calls.get(3).startsWith("onPause " + main + " " + main.onCallBack));
        assertEquals("onDestroy " + main.onCallBack, calls.get(4));
    }

    @Test
    public void backKeyExitsThroughSdkAndStillFinishes() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        // A full press needs both down and up events to reach the back handling.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Back goes through otherExit with the activity's callback, yet the activity must still
        // finish on its own.
        assertTrue(sdkCalls().contains("otherExit " + main.onCallBack));
        assertTrue(main.isFinishing());
    }

    @Test
    public void supportButtonOpensContactDialog() {
        MyMainActivity main = Robolectric.buildActivity(MyMainActivity.class).setup().get();
        // addBtn is called directly, so the button appears even though this package ends in "mi".
        main.addBtn();
        Button button = (Button) lastContentView(main);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(80, params.width);
        assertEquals(80, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.LEFT, params.gravity);
        assertEquals(20, params.leftMargin);
        assertEquals(20, params.bottomMargin);

        // The dialog must be non-cancelable, hide its negative button, and close only through the
        // positive button.
        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("support@contact.example"));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismissal is posted to the main looper, so it must be idled before isShowing turns
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Answers a package name that does not end in "mi". */
    public static class OtherPackageMain extends MyMainActivity {
        /**
         * Only the package name changes; all other behaviour comes from MyMainActivity.
         */
        @Override
        public String getPackageName() {
            return "com.adriver.dmmds.nearme.gamecenter";
        }
    }
}
