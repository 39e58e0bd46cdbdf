/*
 * Hides or toggles the soft keyboard through Blankj's KeyboardUtils. closeKeyboard hides it at
 * once. The launch overloads fill in missing arguments through launch$default and then start a
 * coroutine on the main dispatcher in GlobalScope. That coroutine can wait first, then toggles the
 * keyboard and makes the given view focusable, selected and focused. Exceptions from the keyboard
 * calls are printed and never reach the caller.
 */
package com.belratec.travelerroute.util;

import android.app.Activity;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.text.StringDecoder;

public final class KeyboardUtil {
    @NotNull
    public static final KeyboardUtil INSTANCE = new KeyboardUtil();

    @JvmStatic
    public static final void closeKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final Job launch() {
        // Mask 3 sets both defaults: no target view and no delay.
        return launch$default(null, 0L, 3, null);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final Job launch(@Nullable View targetView) {
        // Mask 2 keeps the given view and sets the delay to 0.
        return launch$default(targetView, 0L, 2, null);
    }

    /**
     * Each set bit of mask replaces its argument with a default: bit 1 sets the view to null and
     * bit 2 sets the delay to 0; marker is not read.
     */
    public static Job launch$default(View targetView, long delay, int mask, Object marker) {
        if ((mask & 1) != 0) {
            targetView = null;
        }
        if ((mask & 2) != 0) {
            delay = 0;
        }
        return launch(targetView, delay);
    }

    @JvmStatic
    @JvmOverloads
    @NotNull
    public static final Job launch(@Nullable View targetView, long delay) {
        // This is the suspend state machine for the launched block: label 0 is the first entry and
        // label 1 is the resume after the delay.
        @DebugMetadata(c = "com.belratec.travelerroute.util.KeyboardUtil$launch$1", f = "KeyboardUtil.kt", i = {}, l = 19, m = "invokeSuspend", n = {}, s = {})
        final class LaunchCoroutine extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            int label;
            final long delay;
            final View targetView;

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Any label other than 0 or 1 means the block was resumed in an unexpected state,
                // so it throws.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder.decrypt("", ""));
                    }
                    // On resuming after the delay, this rethrows if the delay ended with an
                    // exception, then falls through to the keyboard work.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    long delayMillis = delay;
                    // With a delay of 0 or less the label stays 0 and the keyboard is handled in
                    // the same call without suspending; otherwise label becomes 1 before delay, so
                    // the resumed call takes the other branch.
                    if (delayMillis > 0L) {
                        this.label = 1;
                        // 先等待指定时长再弹出键盘
                        if (DelayKt.delay(delayMillis, this) == suspended) {
                            return suspended;
                        }
                    }
                }
                try {
                    // toggleSoftInput flips the keyboard's current visibility rather than forcing
                    // it open.
                    com.blankj.utilcode.util.KeyboardUtils.toggleSoftInput();
                    if (targetView != null) {
                        targetView.setFocusable(true);
                    }
                    if (targetView != null) {
                        targetView.setSelected(true);
                    }
                    if (targetView != null) {
                        Boxing.boxBoolean(targetView.requestFocus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
                // invoke builds a fresh instance bound to the completion through create and runs
                // its first step.
                return ((LaunchCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            public LaunchCoroutine(long delay, View targetView, Continuation<? super LaunchCoroutine> completion) {
                // Arity 2 matches the Function2 of scope and continuation.
                super(2, (Continuation) completion);
                this.delay = delay;
                this.targetView = targetView;
            }

            @Override
            @NotNull
            public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
                // The captured delay and view are copied into the new instance, so each run starts
                // at label 0.
                return (Continuation<Unit>) (Continuation) new LaunchCoroutine(delay, targetView, (Continuation) completion);
            }
        }
        // The main dispatcher keeps the view calls on the UI thread; because the job lives in
        // GlobalScope, cancelling it needs the returned Job.
        return BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LaunchCoroutine(delay, targetView, null));
    }
}
