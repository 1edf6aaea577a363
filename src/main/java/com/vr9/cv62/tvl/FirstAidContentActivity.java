/*
 * Reuses the fire-tips screen and layout, swapping in the first-aid title and content strings.
 */
package com.vr9.cv62.tvl;

public class FirstAidContentActivity extends FireContentActivity {
    @Override
    public int getTitleText() {
        return R.string.first_aid_title;
    }

    @Override
    public int getContentText() {
        return R.string.first_aid_content;
    }
}
