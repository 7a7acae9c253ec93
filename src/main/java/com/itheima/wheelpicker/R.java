package com.itheima.wheelpicker;

public final class R {

    public static final class array {
        public static final int WheelArrayDefault = 2130903040;
        public static final int WheelArrayWeek = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130970082;
        public static final int wheel_curtain = 2130970083;
        public static final int wheel_curtain_color = 2130970084;
        public static final int wheel_curved = 2130970085;
        public static final int wheel_cyclic = 2130970086;
        public static final int wheel_data = 2130970087;
        public static final int wheel_indicator = 2130970088;
        public static final int wheel_indicator_color = 2130970089;
        public static final int wheel_indicator_size = 2130970090;
        public static final int wheel_item_align = 2130970091;
        public static final int wheel_item_space = 2130970092;
        public static final int wheel_item_text_color = 2130970093;
        public static final int wheel_item_text_size = 2130970094;
        public static final int wheel_maximum_width_text = 2130970095;
        public static final int wheel_maximum_width_text_position = 2130970096;
        public static final int wheel_same_width = 2130970097;
        public static final int wheel_selected_item_position = 2130970098;
        public static final int wheel_selected_item_text_color = 2130970099;
        public static final int wheel_visible_item_count = 2130970100;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;

        private dimen() {
        }
    }

    public static final class id {
        public static final int center = 2131296608;
        public static final int left = 2131297545;
        public static final int right = 2131298451;
        public static final int wheel_date_picker_day = 2131300387;
        public static final int wheel_date_picker_day_tv = 2131300388;
        public static final int wheel_date_picker_month = 2131300389;
        public static final int wheel_date_picker_month_tv = 2131300390;
        public static final int wheel_date_picker_year = 2131300391;
        public static final int wheel_date_picker_year_tv = 2131300392;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2131494486;

        private layout() {
        }
    }

    public static final class string {
        public static final int Day = 2131755008;
        public static final int Month = 2131755010;
        public static final int Year = 2131755298;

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
        public static final int[] WheelPicker = {2130970082, 2130970083, 2130970084, 2130970085, 2130970086, 2130970087, 2130970088, 2130970089, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970097, 2130970098, 2130970099, 2130970100};

        private styleable() {
        }
    }
}
