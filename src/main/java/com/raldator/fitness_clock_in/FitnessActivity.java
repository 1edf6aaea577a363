/*
 * Lists the fitness items stored in Realm, newest createTime first, and opens the custom-item
 * screen. On first setup it seeds five default items when the table is empty. Each resume queries
 * again and builds a new FitnessAdapter over a fresh copy of the results, so items added or
 * changed on other screens appear on return. totalDays is the shared goal length that
 * ClockInActivity compares against. The Realm instance lives from setup until onDestroy.
 */
package com.raldator.fitness_clock_in;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.blankj.utilcode.util.ActivityUtils;

import app.modules.fitness.EntryTouchListener;
import app.modules.fitness.FitnessAdapter;
import app.modules.fitness.ScreenUtil;
import app.modules.fitness.model.FitnessItem;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class FitnessActivity extends BFYBaseActivity {
    /**
     * The plain list handed to the adapter; it is cleared and refilled on each resume rather than
     * replaced.
     */
    public List<FitnessItem> items = new ArrayList<>();

    public RecyclerView itemList;
    public TextView customEntry;

    public Realm realm;
    public RealmResults<FitnessItem> results;

    /**
     * Static and mutable, so any change alters both the finished check and the progress text in
     * ClockInActivity.
     */
    public static int totalDays = 30;

    @Override
    public int getBaseLayout() {
        return R.layout.activity_fitness_fitness_clock_in;
    }

    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, FitnessActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {

        // The security notice is hidden only when the package passes verification
        findViewById(R.id.tvSecurity).setVisibility(
                (SecurityVerify.securityPackageName(getPackageName(), getIntent().getStringExtra("security"))) ?
                        View.GONE : View.VISIBLE
        );

        customEntry = findViewById(R.id.tv_custom_entry);
        itemList = findViewById(R.id.rv_fitness_item);

        setSwipeBackEnable(false);
        customEntry.setOnTouchListener(new EntryTouchListener());
        ScreenUtil.adapt(FitnessActivity.this,findViewById(R.id.iv_screen));

        realm = Realm.getDefaultInstance();
        RealmQuery<FitnessItem> where = realm.where(FitnessItem.class);
        where.sort("createTime", Sort.DESCENDING);
        results = where.findAll();
        // First launch: fill in the default fitness items
        if (results.size() == 0) {
            List<FitnessItem> defaultItems = new ArrayList<>();
            defaultItems.add(new FitnessItem("垫上瑜伽",0, 1000L));
            defaultItems.add(new FitnessItem("普拉提",0, 2000L));
            defaultItems.add(new FitnessItem("健身操",0, 3000L));
            defaultItems.add(new FitnessItem("跳绳",0, 4000L));
            defaultItems.add(new FitnessItem("跑步",0, 5000L));

            realm.beginTransaction();
            for (FitnessItem item : defaultItems) {
                realm.copyToRealm(item);
            }
            realm.commitTransaction();
            where = realm.where(FitnessItem.class);
            where.sort("createTime", Sort.DESCENDING);
            results = where.findAll();
        }

        Log.i("realmResults_size","realmResults.size() = " + results.size());

        bindListeners();
    }

    @Override
    public void initAnylayerShow() {

    }

    public final void bindListeners() {
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        customEntry.setOnClickListener(this::onCustomEntryClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        RealmQuery<FitnessItem> where = realm.where(FitnessItem.class);
        where.sort("createTime", Sort.DESCENDING);
        // A new query, list copy and adapter are made on every resume; the items are Realm objects
        // and stay usable only while this activity's Realm is open.
        results = where.findAll();

        items.clear();
        items.addAll(results);
        FitnessAdapter adapter = new FitnessAdapter(this, items);
        itemList.setAdapter(adapter);
    }

    private void onBackClick(View view) {
        Activity act = ActivityUtils.getTopActivity();
        // Finishes only when this screen is on top of the stack.
        if (act instanceof FitnessActivity) {
            finish();
        }
    }
    private void onCustomEntryClick(View view) {
        Activity act = ActivityUtils.getTopActivity();
        // Starts no second CustomActivity while one is already on top.
        if (act instanceof CustomActivity) return;
        startActivity(new Intent(this, CustomActivity.class));
    }
}
