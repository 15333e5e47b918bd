/*
 * Watches touches on their way to the child views and calls the MapUpdateListener when a touch
 * lasts more than 100 ms from down to up; every event is still dispatched normally.
 */
package gb.cydatra.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchableWrapper extends FrameLayout {

    private MapUpdateListener listener;
    private long lastTouchTime = 0;

    public TouchableWrapper(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Down at 1000 ms and up at 1150 ms give 150 ms, which triggers the update, while
                // an 80 ms tap does not.
                long touchDuration = SystemClock.uptimeMillis() - lastTouchTime;
                if(touchDuration>100) {
                    listener.onMapUpdate();
                }
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    public void setUpdateMapAfterUserInteraction(MapUpdateListener listener) {
        this.listener = listener;
    }

    public interface MapUpdateListener {
        void onMapUpdate();
    }
}
