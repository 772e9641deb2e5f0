/*
 * Measures constraint widgets through a BasicMeasure.Measurer, and resizes and lays out a
 * constraint container. A measure call copies the widget's dimension behaviours, size and pass
 * into the shared MeasureState. callMeasurer moves those into the library's Measure, hands it to
 * the measurer and copies the results back into the state. measure then writes the size and
 * baseline onto the widget. One MeasureState and one Measure are reused by every call, so their
 * contents reflect only the latest measurement. collectMatchConstraints separately fills
 * measureCandidates with the children that have a MATCH_CONSTRAINT axis.
 */
package app.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public ConstraintWidgetContainer container;
    /**
     * Rebuilt from scratch by each collectMatchConstraints call.
     */
    public final ArrayList<ConstraintWidget> measureCandidates = new ArrayList<>();
    /**
     * A single library Measure reused across calls, so each measurement overwrites the previous
     * one's inputs and outputs.
     */
    private final BasicMeasure.Measure measure = new BasicMeasure.Measure();
    public MeasureState state = new MeasureState();

    public WidgetMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }

    /**
     * Scratch values for one measurement: the behaviour, measured and pass fields are inputs to
     * the measurer, while the result, baseline and measureSuccess fields are its outputs.
     */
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

    /**
     * Resizes the container passed in, then sets the pass mode on, and lays out, the container
     * held by this object, which may be a different one.
     */
    public final void layoutContainer(ConstraintWidgetContainer layout, int mode, int width, int height) {
        // the two bounds are cleared while resizing and put back afterwards
        int savedWidthBound = layout.getMinWidth();
        int savedHeightBound = layout.getMinHeight();
        // With the minimums at zero, a width or height smaller than the saved minimum is stored as
        // given instead of being raised to it.
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(width);
        layout.setHeight(height);
        layout.setMinWidth(savedWidthBound);
        layout.setMinHeight(savedHeightBound);
        ConstraintWidgetContainer root = this.container;
        root.setPass(mode);
        root.layout();
    }

    /**
     * Returns the measurer's measuredNeedsSolverPass flag. The listener must also be a
     * BasicMeasure.Measurer, or the cast at the callMeasurer call throws ClassCastException.
     */
    public final boolean measure(MeasureListener measureListener, ConstraintWidget widget, int pass) {
        MeasureState measureState = this.state;
        ConstraintWidget.DimensionBehaviour[] behaviors = widget.mListDimensionBehaviors;
        measureState.horizontalBehavior = behaviors[0];
        measureState.verticalBehavior = behaviors[1];
        measureState.measuredWidth = widget.getWidth();
        this.state.measuredHeight = widget.getHeight();
        MeasureState measureState2 = this.state;
        // Cleared so the flag the measurer starts from is always false, whatever the previous call
        // left.
        measureState2.measureSuccess = false;
        measureState2.layoutPass = pass;
        boolean horizontalMatch = measureState2.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatch = measureState2.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        // A MATCH_CONSTRAINT axis with a positive ratio and resolved default 4 is sent as FIXED
        // with its current size. For example, a 120 by 0 widget with ratio 1.5 has its width of
        // 120 passed as a fixed value.
        if (horizontalRatio && widget.mResolvedMatchConstraintDefault[0] == 4) {
            measureState2.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && widget.mResolvedMatchConstraintDefault[1] == 4) {
            measureState2.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        callMeasurer((BasicMeasure.Measurer) measureListener, widget, measureState2);
        // The widget takes whatever the Measure's output fields hold after the call; fields the
        // measurer does not set keep the values of the previous measurement.
        widget.setWidth(measureState2.resultWidth);
        widget.setHeight(measureState2.resultHeight);
        widget.setHasBaseline(measureState2.hasBaseline);
        widget.setBaselineDistance(measureState2.baselineDistance);
        // Reset after use; the next measure call sets it again before measuring.
        measureState2.layoutPass = 0;
        return measureState2.measureSuccess;
    }

    /**
     * The library's measurer reads and writes its own Measure: the state's sizes and pass go in,
     * its results come back into the state.
     */
    private void callMeasurer(BasicMeasure.Measurer measurer, ConstraintWidget widget, MeasureState measureState) {
        measure.horizontalBehavior = measureState.horizontalBehavior;
        measure.verticalBehavior = measureState.verticalBehavior;
        measure.horizontalDimension = measureState.measuredWidth;
        measure.verticalDimension = measureState.measuredHeight;
        measure.measuredNeedsSolverPass = measureState.measureSuccess;
        measure.measureStrategy = measureState.layoutPass;
        measurer.measure(widget, measure);
        measureState.resultWidth = measure.measuredWidth;
        measureState.resultHeight = measure.measuredHeight;
        measureState.hasBaseline = measure.measuredHasBaseline;
        measureState.baselineDistance = measure.measuredBaseline;
        measureState.measureSuccess = measure.measuredNeedsSolverPass;
    }

    /**
     * A child with both axes MATCH_CONSTRAINT is added once. The container's dependency graph is
     * then invalidated whether or not any child was collected.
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
        layout.invalidateGraph();
    }
}
