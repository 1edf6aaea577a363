/*
 * Reuses the fire-tips screen and layout, swapping in the festival title and content strings.
 */
package com.vr9.cv62.tvl;

public class FestivalContentActivity extends FireContentActivity {
    @Override
    public int getTitleText() {
        return R.string.festival_title;
    }

    @Override
    public int getContentText() {
        return R.string.festival_content;
    }
}
