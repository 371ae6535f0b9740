// Stand-in for AndroidPicker's WheelView: only its divider-line settings, which the list pickers here take.
package cn.qqtheme.framework.widget;

public class WheelView {
    private WheelView() {
    }

    public static class LineConfig {
        /** Share of the width the divider line leaves out (0 = full width). */
        final float ratio;

        public LineConfig(float ratio) {
            this.ratio = ratio;
        }

        public float getRatio() {
            return ratio;
        }
    }
}
