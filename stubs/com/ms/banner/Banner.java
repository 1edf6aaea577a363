/* Stand-in for a banner view (served nowhere): shows one page at a time and moves on after each delay. */
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<View> pages = new ArrayList<>();
    private int current;
    private int delay = 2000;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % pages.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the pages, each made by the creator.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Banner setPages(List<?> list, BannerViewHolder creator) {
        removeAllViews();
        pages.clear();
        for (int position = 0; position < list.size(); position++) {
            View page = creator.createView(getContext(), position, list.get(position));
            pages.add(page);
            addView(page);
        }
        showPage(0);
        return this;
    }

    /**
     * Display setting: the indicator style. This banner draws no indicator.
     */
    public Banner setBannerStyle(int style) {
        return this;
    }

    /**
     * Display setting: how many pages beside the shown one are kept ready. All pages are kept.
     */
    public Banner setOffscreenPageLimit(int limit) {
        return this;
    }

    /**
     * The delay in milliseconds before the next page.
     */
    public Banner setDelayTime(int delayMillis) {
        delay = delayMillis;
        return this;
    }

    /**
     * Starts turning the pages.
     */
    public Banner start() {
        removeCallbacks(turn);
        if (pages.size() > 1) {
            postDelayed(turn, delay);
        }
        return this;
    }

    private void showPage(int position) {
        current = position;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    public interface BannerViewHolder<T> {
        View createView(Context context, int position, T data);
    }
}
