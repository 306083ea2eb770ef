/*
 * Robolectric tests of SplashActivity and the app's build setup. The launcher test resolves the
 * launcher intent through the merged manifest instead of naming the class. It then checks the
 * full-screen splash frame, waits out the delayed start of MyMainActivity, and launches that
 * intent to see the SDK set up once. Other tests compare BuildConfig and Manifest constants with
 * the parsed package info. OtherPackageSplash sets the package name through a static field and
 * records the chosen layout, showing that the splash layout depends on the package name.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.dmmtt.mi.R;
import com.xd.rainbow.survivor.BuildConfig;
import com.xd.rainbow.survivor.Manifest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the app from its launcher entry, as a device would, and follows it to MyMainActivity. */
    @Test
    public void launcherShowsSplashThenStartsMainActivity() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving with flags 0 finds whichever activity the manifest marks as the launcher, so a
        // wrong intent filter fails here.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        View frame = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(frame instanceof FrameLayout);
        assertEquals(R.drawable.sp, shadowOf(frame.getBackground()).getCreatedFromResId());
        int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Masking keeps only the two hide flags, so other visibility bits set by the splash do not
        // affect the check.
        assertEquals(hidden, splash.getWindow().getDecorView().getSystemUiVisibility() & hidden);

        // Nothing is started before the delay; idling 3000 ms must be enough for the posted start
        // to run.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Robolectric.buildActivity(MyMainActivity.class, main).setup();
        // Two lines mean init plus onResume from that one setup, with no SDK calls from the splash
        // itself.
        assertEquals(2, ShadowLog.getLogsForTag("middleClass").size());
    }

    @Test
    public void buildConstantsAgreeWithManifest() throws Exception {
        PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PERMISSIONS);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // Index 0 expects the custom permission to be the first one the manifest declares.
        assertEquals(Manifest.permission.TT_PANGOLIN, info.permissions[0].name);
    }

    @Test
    public void splashLayoutFollowsPackageName() {
        assertEquals(R.layout.activity_splash_oppo, splashLayoutFor("com.adriver.dmmds.nearme.gamecenter"));
        assertEquals(R.layout.activity_splash_oppo2, splashLayoutFor("com.fengze.tkrjdts.nearme.gamecenter"));
    }

    private static int splashLayoutFor(String packageName) {
        // Set before building, because the activity may read getPackageName while it is created.
        OtherPackageSplash.packageName = packageName;
        // Destroying before the delay elapses lets the test require that no activity is started
        // afterwards.
        OtherPackageSplash splash = Robolectric.buildActivity(OtherPackageSplash.class).setup().destroy().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        return splash.layout;
    }

    /** Answers another package name and records the layout that the splash sets. */
    public static class OtherPackageSplash extends SplashActivity {
        /**
         * Static so the test can set it before Robolectric constructs the instance.
         */
        static String packageName;
        int layout;

        @Override
        public String getPackageName() {
            return packageName;
        }

        @Override
        public void setContentView(int layoutResID) {
            // Records the id passed by SplashActivity before the layout is inflated.
            layout = layoutResID;
            super.setContentView(layoutResID);
        }
    }
}
