/*
 * Stand-in for the channel SDK's entry point (its ads and sign-in are not rebuilt here): a
 * singleton with only the members that MyMainActivity calls, each logging what it was handed.
 */
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class middleClass {

    private static final String TAG = "middleClass";
    private static final middleClass instance = new middleClass();

    public static middleClass getInstance() {
        return instance;
    }

    public void init(Activity activity, Context context, boolean first, boolean second) {
        Log.d(TAG, "init " + activity + " " + context + " " + first + " " + second);
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onResume " + activity + " " + callBack);
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onPause " + activity + " " + callBack);
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d(TAG, "onDestroy " + callBack);
    }

    public void otherExit(MiddleOnCallBack callBack) {
        Log.d(TAG, "otherExit " + callBack);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }
}
