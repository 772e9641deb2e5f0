package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

/**
 * One MeasureState is reused for every measure call. A nested call would overwrite the state an
 * outer call is still reading.
 */
public final class WidgetMeasurer {
    public o.f_2 container;
    public final ArrayList<o.e_2> measureCandidates = new ArrayList<>();
    public MeasureState state = new MeasureState();

    public WidgetMeasurer(o.f_2 container) {
        this.container = container;
    }

    public static final class MeasureState {
        public int baselineDistance;
        public boolean hasBaseline;
        public o.e_2.b_2 horizontalBehavior;
        public int layoutPass;
        public boolean measureSuccess;
        public int measuredHeight;
        public int measuredWidth;
        public int resultHeight;
        public int resultWidth;
        public o.e_2.b_2 verticalBehavior;
    }

    public interface MeasureListener {
    }

    public final void layoutContainer(o.f_2 layout, int mode, int width, int height) {
        // the two bounds are cleared while resizing and put back afterwards
        int savedWidthBound = layout.d0;
        int savedHeightBound = layout.e0;
        layout.V(0);
        layout.U(0);
        layout.X(width);
        layout.S(height);
        layout.V(savedWidthBound);
        layout.U(savedHeightBound);
        o.f_2 root = this.container;
        // The mode is stored on this.container rather than on the layout argument, and a0 runs on
        // the container.
        root.y0 = mode;
        root.a0();
    }

    /**
     * Copies the widget's behaviours and size into the shared state, lets the listener fill in
     * results, then writes them back to the widget. Returns the listener's success flag.
     */
    public final boolean measure(MeasureListener measureListener, o.e_2 widget, int pass) {
        MeasureState measureState = this.state;
        o.e_2.b_2[] behaviors = widget.U;
        measureState.horizontalBehavior = behaviors[0];
        measureState.verticalBehavior = behaviors[1];
        measureState.measuredWidth = widget.x();
        this.state.measuredHeight = widget.q();
        MeasureState measureState2 = this.state;
        // The flag is cleared first, so a listener that never sets it reports failure.
        measureState2.measureSuccess = false;
        measureState2.layoutPass = pass;
        boolean horizontalMatch = measureState2.horizontalBehavior == o.e_2.b_2.MATCH_CONSTRAINT;
        boolean verticalMatch = measureState2.verticalBehavior == o.e_2.b_2.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && widget.Y > 0.0f;
        boolean verticalRatio = verticalMatch && widget.Y > 0.0f;
        // Only the state copy is changed to FIXED. The widget's own behaviour array stays
        // MATCH_CONSTRAINT.
        if (horizontalRatio && widget.t[0] == 4) {
            measureState2.horizontalBehavior = o.e_2.b_2.FIXED;
        }
        if (verticalRatio && widget.t[1] == 4) {
            measureState2.verticalBehavior = o.e_2.b_2.FIXED;
        }
        ((ConstraintLayout.c_2) measureListener).b(widget, measureState2);
        widget.X(measureState2.resultWidth);
        widget.S(measureState2.resultHeight);
        widget.E = measureState2.hasBaseline;
        widget.P(measureState2.baselineDistance);
        // The pass number is visible only during the listener call.
        measureState2.layoutPass = 0;
        return measureState2.measureSuccess;
    }

    /**
     * Rebuilds the list from scratch with widgets that are MATCH_CONSTRAINT on either axis, in v0
     * order.
     */
    public final void collectMatchConstraints(o.f_2 layout) {
        this.measureCandidates.clear();
        int size = layout.v0.size();
        for (int i = 0; i < size; i++) {
            o.e_2 widget = layout.v0.get(i);
            o.e_2.b_2[] behaviors = widget.U;
            if (behaviors[0] == o.e_2.b_2.MATCH_CONSTRAINT || behaviors[1] == o.e_2.b_2.MATCH_CONSTRAINT) {
                this.measureCandidates.add(widget);
            }
        }
        // j0 runs on every call, even when no candidate was found.
        layout.j0();
    }
}
