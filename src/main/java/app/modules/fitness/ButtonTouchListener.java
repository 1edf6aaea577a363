package app.modules.fitness;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pressed feedback: the view dims while it is held. Returns false, so the view still handles the
 * click itself.
 */
public class ButtonTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1.0f);
                break;
        }
        return false;
    }
}
