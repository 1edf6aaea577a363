/*
 * Sets up a screen with an auto-scrolling, three-page banner and one tile. finishCreateView sizes
 * the top spacer, adds the press effect to the tile, fills the page list and then starts the
 * banner. The banner adapter reports a width that is copied onto the tile, and taps on pages 0 to
 * 2 each open a different activity. Tapping the tile opens the guide activity with a
 * PermissionRequester. That requester asks PermissionUtil for the permission and calls back on
 * success, or shows a toast when it is refused.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.core.common.adapter.TwentyOneBannerAdapter;
import app.main.core.common.util.PermissionUtil;
import app.main.core.common.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.clock_in.TargetListActivity;
import com.raldator.fitness_clock_in.FitnessActivity;
import com.raldator.quit_smoking_clock_in.QuitSmokingActivity;
import com.raldator.wifi_phishing_websites.ui.PermissionCallback;
import com.raldator.wifi_phishing_websites.ui.PermissionRequester;
import com.raldator.wifi_phishing_websites.ui.WIFIPhishingWebsitesGuideActivity;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.ms.banner.Banner;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.bean.TwentyOneBanner;

import java.util.ArrayList;

public class TwentyOneFragment extends BaseFragment {

    @BindView(R.id.banner_twenty_one)
    public Banner banner_twenty_one;
    @BindView(R.id.csl_fishing)
    public ConstraintLayout csl_fishing;
    @BindView(R.id.iv_screen)
    public ImageView iv_screen;

    /**
     * The order of entries sets the page positions used in onItemClick: 0 is ic_twenty_one, 1 is
     * ic_fitness, 2 is ic_quit_smoking.
     */
    public ArrayList<TwentyOneBanner> banners = new ArrayList<>();
    public TwentyOneBannerAdapter bannerController;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_twenty_one;
    }

    @Override
    public void finishCreateView(Bundle state) {
        setStatusHeight(iv_screen);
        addScaleTouch2(csl_fishing);
        // initBanners must come first, because setupBanner passes banners to setPages and derives
        // the offscreen limit from its size.
        initBanners();
        setupBanner();
    }


    public final void initBanners() {
        TwentyOneBanner banner1 = new TwentyOneBanner();
        TwentyOneBanner banner2 = new TwentyOneBanner();
        TwentyOneBanner banner3 = new TwentyOneBanner();
        // The instance outlives its view, so a rebuilt view starts from an empty list.
        banners.clear();
        banner1.setSrc(R.mipmap.ic_twenty_one);
        banner2.setSrc(R.mipmap.ic_fitness);
        banner3.setSrc(R.mipmap.ic_quit_smoking);
        banners.add(banner1);
        banners.add(banner2);
        banners.add(banner3);
    }

    public final void setupBanner() {
        bannerController = new TwentyOneBannerAdapter(new TwentyOneBannerAdapter.OnWidthListener() {
            @Override
            public void onWidthChanged(int width) {
                // Gives the tile the same width the adapter reports.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) csl_fishing.getLayoutParams();
                layoutParams.width = width;
                csl_fishing.setLayoutParams(layoutParams);
            }
        });
        banner_twenty_one.setPages(banners, bannerController);
        banner_twenty_one.setBannerStyle(1);
        // With three pages the limit is 2, so both neighbours of the visible page stay created.
        banner_twenty_one.setOffscreenPageLimit(banners.size() - 1);
        // The banner switches pages every 2500 ms.
        banner_twenty_one.setDelayTime(2500);
        banner_twenty_one.start();
        bannerController.setOnItemClickListener(new TwentyOneBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions outside 0 to 2 match no case and open nothing.
                switch (position) {
                    case 0:
                        TargetListActivity.startActivity(requireActivity(), "YOUR_APP_ID");
                        break;
                    case 1:
                        FitnessActivity.startActivity(requireActivity(), "YOUR_APP_ID");
                        break;
                    case 2:
                        QuitSmokingActivity.startActivity(requireActivity(), "YOUR_APP_ID");
                        break;
                }
            }
        });
    }


    @OnClick(R.id.csl_fishing)
    public void onViewClicked(View view) {
        // The timestamp is shared with every other BaseFragment, so a tap in another fragment
        // within 500 ms also blocks this one.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.csl_fishing:
                WIFIPhishingWebsitesGuideActivity.startActivity(requireActivity(), "YOUR_APP_ID", new PermissionRequester() {
                    @Override
                    public void requestPermission(BFYBaseActivity requireActivity, String permission, String namePermission, String[] permissions, PermissionCallback callback) {
                        PermissionUtil.requestPermission(requireActivity, permission, 130, namePermission, permissions, new PermissionUtil.OnPermissionResultListener() {
                            @Override
                            public void onResult(boolean isSuccess) {
                                // Only a granted permission lets the guide continue through
                                // callback; a refusal shows a toast instead of calling back.
                                if (isSuccess) {
                                    callback.onSuccess();
                                } else {
                                    // Uses the fragment's requireContext, not the activity passed
                                    // in, so it throws if the fragment is detached when the result
                                    // arrives.
                                    ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                                }
                            }
                        });
                    }
                });
                break;
        }
    }
}
