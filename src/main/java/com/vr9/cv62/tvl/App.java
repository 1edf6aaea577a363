/*
 * Process start-up: initialises preferences, the utility library and Realm once, before any screen
 * can use them.
 */
package com.vr9.cv62.tvl;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import io.realm.Realm;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtil.init(this);
        Utils.init(this);
        Realm.init(this);
    }
}
