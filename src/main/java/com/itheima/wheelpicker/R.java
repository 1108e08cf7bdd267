package com.itheima.wheelpicker;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int WheelArrayDefault = 2130903040;
        public static final int WheelArrayWeek = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130969400;
        public static final int wheel_curtain = 2130969401;
        public static final int wheel_curtain_color = 2130969402;
        public static final int wheel_curved = 2130969403;
        public static final int wheel_cyclic = 2130969404;
        public static final int wheel_data = 2130969405;
        public static final int wheel_indicator = 2130969406;
        public static final int wheel_indicator_color = 2130969407;
        public static final int wheel_indicator_size = 2130969408;
        public static final int wheel_item_align = 2130969409;
        public static final int wheel_item_space = 2130969410;
        public static final int wheel_item_text_color = 2130969411;
        public static final int wheel_item_text_size = 2130969412;
        public static final int wheel_maximum_width_text = 2130969413;
        public static final int wheel_maximum_width_text_position = 2130969414;
        public static final int wheel_same_width = 2130969415;
        public static final int wheel_selected_item_position = 2130969416;
        public static final int wheel_selected_item_text_color = 2130969417;
        public static final int wheel_visible_item_count = 2130969418;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165196;
        public static final int WheelItemSpace = 2131165197;
        public static final int WheelItemTextSize = 2131165198;
        public static final int WheelMargins = 2131165199;

        private dimen() {
        }
    }

    public static final class id {
        public static final int center = 2131296332;
        public static final int left = 2131296549;
        public static final int right = 2131296695;
        public static final int wheel_date_picker_day = 2131297017;
        public static final int wheel_date_picker_day_tv = 2131297018;
        public static final int wheel_date_picker_month = 2131297019;
        public static final int wheel_date_picker_month_tv = 2131297020;
        public static final int wheel_date_picker_year = 2131297021;
        public static final int wheel_date_picker_year_tv = 2131297022;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2131493046;

        private layout() {
        }
    }

    public static final class string {
        public static final int Day = 2131755008;
        public static final int Month = 2131755009;
        public static final int Year = 2131755010;

        private string() {
        }
    }

    public static final class styleable {
        public static final int WheelPicker_wheel_atmospheric = 0;
        public static final int WheelPicker_wheel_curtain = 1;
        public static final int WheelPicker_wheel_curtain_color = 2;
        public static final int WheelPicker_wheel_curved = 3;
        public static final int WheelPicker_wheel_cyclic = 4;
        public static final int WheelPicker_wheel_data = 5;
        public static final int WheelPicker_wheel_indicator = 6;
        public static final int WheelPicker_wheel_indicator_color = 7;
        public static final int WheelPicker_wheel_indicator_size = 8;
        public static final int WheelPicker_wheel_item_align = 9;
        public static final int WheelPicker_wheel_item_space = 10;
        public static final int WheelPicker_wheel_item_text_color = 11;
        public static final int WheelPicker_wheel_item_text_size = 12;
        public static final int WheelPicker_wheel_maximum_width_text = 13;
        public static final int WheelPicker_wheel_maximum_width_text_position = 14;
        public static final int WheelPicker_wheel_same_width = 15;
        public static final int WheelPicker_wheel_selected_item_position = 16;
        public static final int WheelPicker_wheel_selected_item_text_color = 17;
        public static final int WheelPicker_wheel_visible_item_count = 18;
        public static final int[] WheelPicker =
                {2130969400, 2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407,
                2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414,
                2130969415, 2130969416, 2130969417, 2130969418};

        private styleable() {
        }
    }
}
