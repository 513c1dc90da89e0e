/*
 * Collects property animators per view and plays them as one AnimatorSet. Each animate() call
 * makes a Group that at once posts itself to the main looper. Builders from that call and from
 * andAnimate() register in the group. When the posted run executes, it merges their animators,
 * applies each builder's duration, attaches the group's start and end listeners and starts the
 * set. So all builder calls must finish before the main thread returns to its queue; anything
 * added later is not played.
 */
package com.obmerex.videoplayerblack.Utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Property animations of one view, or of several views run together. {@code on(view).animate()}
 * gives a builder; the animation starts by itself once the calling code has returned to the main
 * loop, so the builder needs no start call.
 */
public class ViewAnimator {

    private final View view;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator on(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimatorBuilder animate() {
        return new ViewAnimatorBuilder(new Group(), view);
    }

    /**
     * Calls the listener once the view has been laid out, at once if it already is.
     */
    public void whenReady(final AnimationReadyListener listener) {
        // A view that is already laid out can be animated now; otherwise waiting for the next
        // layout pass gives it real sizes.
        if (view.isLaidOut()) {
            listener.onAnimationReady(this);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the listener fires only for the first layout, not for every
                // later one.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onAnimationReady(ViewAnimator.this);
            }
        });
    }

    /**
     * The animations of all builders made from one animate() call, started together.
     */
    private static class Group implements Runnable {
        /**
         * Filled by the ViewAnimatorBuilder constructor and read only once, in run.
         */
        private final List<ViewAnimatorBuilder> builders = new ArrayList<>();
        /**
         * One listener pair serves the whole group: a later onStart or onEnd call on any of its
         * builders replaces the earlier one.
         */
        private AnimationStartListener startListener;
        private AnimationEndListener endListener;

        Group() {
            // Posting here, rather than on a start call, is what makes the animation begin by
            // itself after the caller returns.
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            List<Animator> animators = new ArrayList<>();
            for (ViewAnimatorBuilder builder : builders) {
                for (Animator animator : builder.animators) {
                    // A duration of -1 means none was set, so the animator keeps its default.
                    if (builder.duration >= 0) {
                        animator.setDuration(builder.duration);
                    }
                    animators.add(animator);
                }
            }
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (startListener != null) {
                        startListener.onStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (endListener != null) {
                        endListener.onHideEnd();
                    }
                }
            });
            set.start();
        }
    }

    public static class ViewAnimatorBuilder {
        private final Group group;
        private final View view;
        private final List<Animator> animators = new ArrayList<>();
        private long duration = -1;

        ViewAnimatorBuilder(Group group, View view) {
            this.group = group;
            this.view = view;
            group.builders.add(this);
        }

        public ViewAnimatorBuilder alpha(float alpha) {
            // With one value, the animator runs from the view's current alpha to the given one.
            animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, alpha));
            return this;
        }

        public ViewAnimatorBuilder translationY(float y) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y));
            return this;
        }

        /**
         * Two values fix the start as well; for example, from 200 to 0 slides the view up into
         * place whatever its current offset.
         */
        public ViewAnimatorBuilder translationYFromTo(float from, float to) {
            animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to));
            return this;
        }

        public ViewAnimatorBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * A builder for another view whose animations run together with this one's.
         */
        public ViewAnimatorBuilder andAnimate(View other) {
            return new ViewAnimatorBuilder(group, other);
        }

        public ViewAnimatorBuilder onStart(AnimationStartListener listener) {
            group.startListener = listener;
            return this;
        }

        public ViewAnimatorBuilder onEnd(AnimationEndListener listener) {
            group.endListener = listener;
            return this;
        }
    }
}
