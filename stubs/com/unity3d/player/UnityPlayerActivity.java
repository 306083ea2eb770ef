/*
 * Stand-in for the Unity engine's player activity, which is not rebuilt here: onCreate sets a
 * plain view as the player's content, so that views added later are drawn over it.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }
}
