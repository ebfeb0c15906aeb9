/*
 * Supplies the charting library's BarLineChartBase class, looked up by name, to ChartBaseHandler's
 * handling; subclasses may override the class.
 */
package semantics.views;

public class BarLineChartHandler extends ChartBaseHandler {
    public final Class<?> barLineChartClass = app.support.ClassLoadingKt.forNameOrNull("com.github.mikephil.charting.charts.BarLineChartBase");

    @Override
    public Class<?> getViewClass() {
        return this.barLineChartClass;
    }
}
