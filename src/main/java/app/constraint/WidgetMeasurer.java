package app.constraint;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

/**
 * One MeasureState is reused for every measure call. A nested call would overwrite the state an
 * outer call is still reading.
 */
public final class WidgetMeasurer {
    public ConstraintWidgetContainer container;
    public final ArrayList<ConstraintWidget> measureCandidates = new ArrayList<>();
    public BasicMeasure.Measure state = new BasicMeasure.Measure();

    public WidgetMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }

    public static final class MeasureState {
        public int baselineDistance;
        public boolean hasBaseline;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int layoutPass;
        public boolean measureSuccess;
        public int measuredHeight;
        public int measuredWidth;
        public int resultHeight;
        public int resultWidth;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
    }

    public interface MeasureListener {
    }

    public final void layoutContainer(ConstraintWidgetContainer layout, int mode, int width, int height) {
        // the two bounds are cleared while resizing and put back afterwards
        int savedWidthBound = layout.getMinWidth();
        int savedHeightBound = layout.getMinHeight();
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setMinWidth(savedWidthBound);
        layout.setMinHeight(savedHeightBound);
        ConstraintWidgetContainer root = this.container;
        // The mode is stored on this.container rather than on the layout argument, and layout() runs
        // on the container.
        root.setPass(mode);
        root.layout();
    }

    /**
     * Copies the widget's behaviours and size into the shared state, lets the listener fill in
     * results, then writes them back to the widget. Returns the listener's success flag.
     */
    public final boolean measure(MeasureListener measureListener, ConstraintWidget widget, int pass) {
        BasicMeasure.Measure measureState = this.state;
        ConstraintWidget.DimensionBehaviour[] behaviors = widget.mListDimensionBehaviors;
        measureState.horizontalBehavior = behaviors[0];
        measureState.verticalBehavior = behaviors[1];
        measureState.horizontalDimension = widget.getWidth();
        this.state.verticalDimension = widget.getHeight();
        BasicMeasure.Measure measureState2 = this.state;
        // The flag is cleared first, so a listener that never sets it reports failure.
        measureState2.measuredNeedsSolverPass = false;
        measureState2.measureStrategy = pass;
        boolean horizontalMatch = measureState2.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measureState2.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        // Only the state copy is changed to FIXED. The widget's own behaviour array stays
        // MATCH_CONSTRAINT.
        if (horizontalRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            measureState2.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            measureState2.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((BasicMeasure.Measurer) measureListener).measure(widget, measureState2);
        widget.setWidth(measureState2.measuredWidth);
        widget.setHeight(measureState2.measuredHeight);
        widget.setHasBaseline(measureState2.measuredHasBaseline);
        widget.setBaselineDistance(measureState2.measuredBaseline);
        // The pass number is visible only during the listener call.
        measureState2.measureStrategy = 0;
        return measureState2.measuredNeedsSolverPass;
    }

    /**
     * Rebuilds the list from scratch with widgets that are MATCH_CONSTRAINT on either axis, in children
     * order.
     */
    public final void collectMatchConstraints(ConstraintWidgetContainer layout) {
        this.measureCandidates.clear();
        int size = layout.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = layout.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviors = widget.mListDimensionBehaviors;
            if (behaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || behaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.measureCandidates.add(widget);
            }
        }
        // invalidateGraph runs on every call, even when no candidate was found.
        layout.invalidateGraph();
    }
}
