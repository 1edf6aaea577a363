/*
 * Inflates fragment_life and opens one of four content activities when a tile is tapped, each
 * through an explicit Intent. The taps arrive through the binding class, which wires each id to
 * onViewClicked. isFastClick drops taps that come within 500 ms of the last accepted one.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.vr9.cv62.tvl.FestivalContentActivity;
import com.vr9.cv62.tvl.FireContentActivity;
import com.vr9.cv62.tvl.FirstAidContentActivity;
import com.vr9.cv62.tvl.NutritionContentActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

public class LifeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    public void finishCreateView(Bundle state) {

    }

    /**
     * These ids must match the ones LifeFragment_ViewBinding wires, or a tile never reaches this
     * method.
     */
    @OnClick({R.id.csl_fire, R.id.csl_first_aid, R.id.csl_nutrition, R.id.iv_life_festival})
    public void onViewClicked(View view) {
        // The timestamp is shared by all BaseFragment subclasses, so a recent tap in another
        // fragment can also block this one.
        if (isFastClick()) return;
        Intent intent;
        // An id not listed here falls through the switch and opens nothing.
        switch (view.getId()) {
            case R.id.csl_fire:
                intent = new Intent(requireActivity(), FireContentActivity.class);
                startActivity(intent);
                break;
            case R.id.csl_first_aid:
                intent = new Intent(requireActivity(), FirstAidContentActivity.class);
                startActivity(intent);
                break;
            case R.id.csl_nutrition:
                intent = new Intent(requireActivity(), NutritionContentActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_life_festival:
                intent = new Intent(requireActivity(), FestivalContentActivity.class);
                startActivity(intent);
                break;
        }
    }

}
