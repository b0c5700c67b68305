/*
 * Measures a bar chart from three measurable lists: chart items at index 0, y-axis items at 1 and
 * x labels at 2. Each chart item gets an equal slice of the maximum width. The chart height is the
 * tallest item's intrinsic height at that slice. Bar geometry is published to the shared
 * ChartState before any child's measure is called. The placeables and the MeasureBounds holding
 * the slice width go to ChartLayout, placed in a box of full width by chart height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChartMeasurePolicy implements MultiContentPolicy {
    public final ChartState state;

    public ChartMeasurePolicy(ChartState state) {
        this.state = state;
    }

    @Override
    public final LayoutResult measure(LayoutScope measureScope, List list, long constraints) {
        List chartMeasurables = (List) list.get(0);
        List yAxisMeasurables = (List) list.get(1);
        List xLabelMeasurables = (List) list.get(2);

        int totalWidth = ConstraintHelpers.getMaxWidth(constraints);
        int barCount = chartMeasurables.size();

        MeasureBounds state = new MeasureBounds();

        // Integer division drops the remainder, e.g. 1000 px over 3 bars gives 333. With no chart
        // items the division is skipped and itemWidth keeps its MeasureBounds start value.
        if (barCount > 0) {
            state.itemWidth = totalWidth / barCount;
        }

        int maxHeight = 0;
        int chartCount = chartMeasurables.size();
        for (int index = 0; index < chartCount; index++) {
            MeasurableItem chartMeasurable = (MeasurableItem) chartMeasurables.get(index);
            maxHeight = Math.max(chartMeasurable.maxIntrinsicHeight(state.itemWidth), maxHeight);
        }

        int chartHeight = maxHeight;

        ArrayList bars = new ArrayList(barCount);

        for (int i = 0; i < barCount; i++) {
            MeasurableItem chartMeasurable = (MeasurableItem) chartMeasurables.get(i);
            float barHeightPx = measureScope.toPx(Math.min(chartMeasurable.maxIntrinsicWidth(chartHeight), state.itemWidth)) - 32.0f;
            DimensionValue minBarHeight = new DimensionValue(barHeightPx);

            DimensionValue threshold = new DimensionValue(24.0f);
            // Floors the value at 24, so a raw 10 becomes 24 while 40 stays 40. Each bar's x is
            // the slice width in px times its index.
            DimensionValue barHeight = minBarHeight.compareTo(threshold) >= 0 ? minBarHeight : threshold;

            bars.add(new ChartBar(measureScope.toPx(state.itemWidth) * i, measureScope.toPx(state.itemWidth), barHeight.value));
        }

        this.state.bars.setValue(bars);

        ArrayList placeables = new ArrayList(chartMeasurables.size());
        for (int index = 0; index < chartCount; index++) {
            MeasurableItem measurable = (MeasurableItem) chartMeasurables.get(index);
            int itemWidth = state.itemWidth;
            placeables.add(measurable.measure(ConstraintHelpers.create(itemWidth, itemWidth, chartHeight, chartHeight)));
        }

        ArrayList yAxisPlaceables = new ArrayList(yAxisMeasurables.size());
        int yAxisCount = yAxisMeasurables.size();
        for (int index = 0; index < yAxisCount; index++) {
            MeasurableItem yAxisMeasurable = (MeasurableItem) yAxisMeasurables.get(index);
            // Y-axis items are measured against the incoming constraints passed through
            // copyWithDefaults, not the slice width.
            yAxisPlaceables.add(yAxisMeasurable.measure(ConstraintHelpers.copyWithDefaults(constraints, 0, 0, 0, 0, 11)));
        }

        ArrayList labelPlaceables = new ArrayList(xLabelMeasurables.size());
        int labelCount = xLabelMeasurables.size();
        for (int index = 0; index < labelCount; index++) {
            MeasurableItem labelMeasurable = (MeasurableItem) xLabelMeasurables.get(index);
            int itemWidth = state.itemWidth;
            // Labels are fixed to the slice width but may be any height from 0 up to the chart
            // height.
            labelPlaceables.add(labelMeasurable.measure(ConstraintHelpers.create(itemWidth, itemWidth, 0, chartHeight)));
        }

        ChartLayout chartLayout = new ChartLayout(placeables, yAxisPlaceables, labelPlaceables, state, chartHeight);
        return measureScope.layout(totalWidth, chartHeight, ChartAlignment.none, chartLayout);
    }
}
