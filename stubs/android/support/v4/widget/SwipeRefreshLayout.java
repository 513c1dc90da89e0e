// Stand-in for the Android support library's android.support.v4.widget.SwipeRefreshLayout: a
// ViewGroup around one scrolling child (the list). A pull down beyond the touch slop while the
// child is at its top, then released, starts a refresh and calls OnRefreshListener.onRefresh();
// while refreshing a small circle in the first scheme colour is drawn at the top.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {
    private final int touchSlop;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorPaint.setColor(Color.BLACK);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public void setColorSchemeColors(int... colors) {
        // This stub uses only the first colour; the library cycles through all the given colours
        // in its spinner.
        indicatorPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackPull(ev);
        return true;
    }

    /** Follows a pull gesture; answers whether it is a pull down the layout takes over. */
    private boolean trackPull(MotionEvent ev) {
        if (!isEnabled() || refreshing || getChildCount() == 0 || getChildAt(0).canScrollVertically(-1)) {
            pulling = false;
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Here a pull just past the touch slop is enough for a release to start a refresh;
                // the library needs a longer drag before release triggers one, and a shorter pull
                // springs back.
                if (ev.getY() - downY > touchSlop) {
                    pulling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling) {
                    pulling = false;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                break;
        }
        return pulling;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A fixed circle drawn only while refreshing stands in for the library's animated spinner,
        // which also follows the finger during the pull.
        if (refreshing) {
            float radius = 12 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() / 2f, getPaddingTop() + 2 * radius, radius, indicatorPaint);
        }
    }
}
