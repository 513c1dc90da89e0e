// Stand-in for the Android support library's android.support.v7.widget.RecyclerView, built on
// the framework's own internal copy (com.android.internal.widget.RecyclerView). Adapter,
// ViewHolder, LayoutManager, State, SCROLL_STATE_IDLE, getRecycledViewPool() and
// getItemAnimator() come from the internal class. The listener and decoration types whose
// methods take a RecyclerView are declared here with the support type and handed on to the
// internal ones.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerView extends com.android.internal.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call wraps the listener in a new internal listener that is not kept, so this stub gives
     * no way to remove it again, unlike the library class, whose removeOnItemTouchListener takes
     * the same listener.
     */
    public void addOnItemTouchListener(final OnItemTouchListener listener) {
        addOnItemTouchListener(new com.android.internal.widget.RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(com.android.internal.widget.RecyclerView rv, MotionEvent e) {
                return listener.onInterceptTouchEvent((RecyclerView) rv, e);
            }

            @Override
            public void onTouchEvent(com.android.internal.widget.RecyclerView rv, MotionEvent e) {
                listener.onTouchEvent((RecyclerView) rv, e);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
            }
        });
    }

    public void addOnScrollListener(OnScrollListener listener) {
        addOnScrollListener(listener.internal);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        removeOnScrollListener(listener.internal);
    }

    public void addItemDecoration(ItemDecoration decoration) {
        addItemDecoration(decoration.internal);
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        removeItemDecoration(decoration.internal);
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        final com.android.internal.widget.RecyclerView.OnScrollListener internal =
                new com.android.internal.widget.RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(com.android.internal.widget.RecyclerView rv, int newState) {
                        OnScrollListener.this.onScrollStateChanged((RecyclerView) rv, newState);
                    }

                    @Override
                    public void onScrolled(com.android.internal.widget.RecyclerView rv, int dx, int dy) {
                        OnScrollListener.this.onScrolled((RecyclerView) rv, dx, dy);
                    }
                };

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /**
     * Only getItemOffsets and onDraw are handed on to the internal decoration; this stub has no
     * onDrawOver, unlike the library class, so nothing can draw above the items through it.
     */
    public abstract static class ItemDecoration {
        final com.android.internal.widget.RecyclerView.ItemDecoration internal =
                new com.android.internal.widget.RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view,
                            com.android.internal.widget.RecyclerView parent, State state) {
                        ItemDecoration.this.getItemOffsets(outRect, view, (RecyclerView) parent, state);
                    }

                    @Override
                    public void onDraw(Canvas c, com.android.internal.widget.RecyclerView parent, State state) {
                        ItemDecoration.this.onDraw(c, (RecyclerView) parent, state);
                    }
                };

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }
}
