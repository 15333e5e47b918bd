/*
 * FrameLayout that lets the user pull its first child downward and then either dismisses it or
 * springs it back. onInterceptTouchEvent decides when a downward pull starts and hands the child
 * to a ViewDragHelper. DragCallback fades and narrows the child as it moves and chooses dismiss or
 * return on release; computeScroll drives the settle animation. Once a dismiss settles, the child
 * is removed and onDismissed is called.
 */
package gb.cydatra.ui.view.stories;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class PullDismissLayout extends FrameLayout {

    private ViewDragHelper dragHelper;

    private float minFlingVelocity;

    private DismissListener listener;
    private float touchStartY;

    public PullDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if(!isInEditMode()) {
            minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
            dragHelper = ViewDragHelper.create(this, new DragCallback(this));
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each call advances the settle by one frame; reposting until it returns false runs the
        // animation to the end.
        if(dragHelper != null && dragHelper.continueSettling(true)){
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        boolean pulls = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move larger than the touch slop counts as a pull, since upward
                // moves give a negative difference.
                pulls = ev.getY()-touchStartY > dragHelper.getTouchSlop();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchStartY = 0;
                break;
        }
        // Interception is declined while the helper wants the event itself, before a pull, during
        // a drag or settle, or while checkTouchSlop(2) reports the slop not yet passed.
        if (dragHelper.shouldInterceptTouchEvent(ev)
                || !pulls
                || dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE
                || !dragHelper.checkTouchSlop(2)) {
            return false;
        }
        // Only start dragging the first child, and only if the listener does not block it
        final View touchedView = getChildAt(0);

        if(touchedView == null || (listener != null && listener.canPull())) {
            return false;
        }

        dragHelper.captureChildView(touchedView, ev.getPointerId(0));

        // Intercepts only if the capture took effect; tryCaptureView refuses once a view has been
        // captured.
        return dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return dragHelper.getCapturedView() != null;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public void setMinFlingVelocity(float min) {
        minFlingVelocity = min;
    }

    public interface DismissListener {
        void onDismissed();
        void onPullReleased();
        boolean canPull();
    }


    private static class DragCallback extends ViewDragHelper.Callback {
        private final PullDismissLayout owner;

        private View capturedView;

        private float dragProgress = 0f;
        private boolean dismissing = false;
        private int capturedTop;

        private DragCallback(PullDismissLayout owner) {
            this.owner = owner;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Accepts a view only while none is held; capturedView is set in onViewCaptured and
            // not reset in this class.
            return capturedView == null;
        }

        @Override
        public void onViewCaptured(View capturedView, int activePointerId) {
            this.capturedView = capturedView;
            // The starting top is the resting position: drag distance is measured from it, and a
            // pull that does not dismiss returns to it.
            capturedTop = capturedView.getTop();
            dragProgress = 0f;
            dismissing = false;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Removal waits until the settle has finished, so the slide-out completes first.
            if (capturedView != null && dismissing && state == ViewDragHelper.STATE_IDLE) {
                owner.removeView(capturedView);
                if(owner.listener != null){
                    owner.listener.onDismissed();
                }
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            final int height = owner.getHeight();
            final int dragAmount = Math.abs(top - capturedTop);
            // In a 1000-pixel-high layout, a 200-pixel drag gives progress 0.2, alpha 0.9 and a
            // scale of 0.8, which is raised to the 0.85 floor.
            if (height > 0) dragProgress = (float) dragAmount / (float) height;
            changedView.setAlpha(1f - dragProgress / 2);
            float scale = 1f - dragProgress;
            if(scale < .85){
                scale = .85f;
            }

            changedView.setScaleX(scale);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(top, 0);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // The child is dismissed at 30% of the height, or past 20% when the horizontal speed
            // exceeds the minimum fling velocity.
            dismissing = dragProgress >= 0.30f
                    || (Math.abs(xvel) > owner.minFlingVelocity
                            && dragProgress > 0.2f);

            // A dismissed child settles at the layout's height, just below its bottom edge; any
            // other child returns to where the drag began.
            final int finalTop = dismissing ? owner.getHeight() : capturedTop;

            if(owner.listener != null){
                owner.listener.onPullReleased();
            }

            owner.dragHelper.settleCapturedViewAt(
                    /*left*/ 0,
                    finalTop
            );
            owner.invalidate();
        }
    }

}
