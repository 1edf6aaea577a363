/*
 * Reuses FireContentActivity's layout and initView, swapping in the nutrition title and text
 * resources.
 */
package com.vr9.cv62.tvl;

public class NutritionContentActivity extends FireContentActivity {
    @Override
    public int getTitleText() {
        return R.string.nutrition_title;
    }

    @Override
    public int getContentText() {
        return R.string.nutrition_content;
    }
}
