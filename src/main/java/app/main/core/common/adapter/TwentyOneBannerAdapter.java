/*
 * Banner view holder: each createView call builds a new ImageView. The width callback is fixed at
 * construction, while the click callback can be set or replaced later and is read at tap time.
 */
package app.main.core.common.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.bean.TwentyOneBanner;

/**
 * Makes one picture per banner entry; reports the picture's width once it is laid out and passes
 * taps on with the page's position.
 */
public class TwentyOneBannerAdapter implements Banner.BannerViewHolder<TwentyOneBanner> {
    public final OnWidthListener onWidthListener;
    /**
     * Not final and may stay null; taps are ignored until it is set.
     */
    public OnItemClickListener onItemClickListener;

    public TwentyOneBannerAdapter(OnWidthListener onWidthListener) {
        this.onWidthListener = onWidthListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View createView(Context context, int position, TwentyOneBanner data) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(data.getSrc());
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed on the first layout, so the width is reported once per view and not on
                // every relayout.
                v.removeOnLayoutChangeListener(this);
                // Width in pixels from the new bounds; for example, left 0 and right 1080 gives
                // 1080.
                onWidthListener.onWidthChanged(right - left);
            }
        });
        // The listener is looked up at tap time, so one set after the view was made still receives
        // the click; position is the value passed to createView.
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
        return imageView;
    }

    public interface OnWidthListener {
        void onWidthChanged(int width);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
