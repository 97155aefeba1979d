// Stand-in for an R8-merged class: a splash screen view provider for an activity, and a flow of fixed values.
package io.sentry.internal.debugmeta;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import app.dispatch2.CaseDispatcher;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;

public class c_2 {
    public final Object activity;
    private View view;

    private final List<?> values;

    public c_2(Activity activity) {
        this.activity = activity;
        this.values = Collections.emptyList();
    }

    public c_2(List<?> values) {
        this.activity = null;
        this.values = values;
    }

    public View getView() {
        if (view == null) {
            view = (View) new CaseDispatcher(7, this).invoke();
        }
        return view;
    }

    public void remove() {
        View splash = getView();
        if (splash.getParent() instanceof ViewGroup) {
            ((ViewGroup) splash.getParent()).removeView(splash);
        }
    }

    /** Collects the flow: emits each value to the collector, stopping where the collector suspends. */
    @SuppressWarnings("unchecked")
    public Object collect(Object collector, Object continuation) {
        for (Object value : values) {
            Object outcome = ((FlowCollector<Object>) collector).emit(value, (Continuation<? super Unit>) continuation);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
