/*
 * Builds a dialog anchored to the bottom of the screen, with three wheels for year, month and day,
 * and reports the chosen date as an int array. Builder.create inflates the layout and fills each
 * wheel with zero-padded number strings from buildRange. Year and month scrolls clamp those wheels
 * to the optional start and end bounds, then rebuild the day list to fit the chosen month. Day
 * scrolls clamp the day when the year and month sit on a bound. Params collects the wheels, the
 * listener and the flags, so the finish button can read the wheels and call the listener after
 * dismissing the dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.wheel.ScrollFinishListener;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 类用途：时间选择器
 */

public final class DatePickerDialog extends Dialog {
    /**
     * These are the bounds of the year wheel and also the base for index arithmetic, since
     * buildRange places year Y at index Y - minYear (2000 at index 100).
     */
    private static int minYear = 1900;
    private static int maxYear = 2100;
    private Params params;

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Builder {

        private final Context context;   //上下文
        /**
         * When a selected value is left null, create positions the day and month wheels from the
         * current calendar and the year wheel at maxYear.
         */
        private Integer selectedYear;    //选择的年
        private Integer selectedMonth;   //选择的月
        private Integer selectedDay;     //选择的日
        final Params params;

        /**
         * These are optional inclusive bounds, read only by the scroll listeners; a null field
         * disables the checks that use it, and a day bound applies only when year, month and day
         * of that side are all set.
         */
        Integer startYear,             //开始年
                startMonth,            //开始月
                startDay,              //开始日
                endYear,               //结束年
                endMonth,              //结束月
                endDay;               //结束日

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setEndYear(int endYear) {
            this.endYear = endYear;
            return this;
        }

        public Builder setEndMonth(int endMonth) {
            this.endMonth = endMonth;
            return this;
        }

        public Builder setEndDay(int endDay) {
            this.endDay = endDay;
            return this;
        }

        public Builder setSelectedYear(int selectedYear) {
            this.selectedYear = selectedYear;
            return this;
        }

        public Builder setSelectedMonth(int selectedMonth) {
            this.selectedMonth = selectedMonth;
            return this;
        }

        public Builder setSelectedDay(int selectedDay) {
            this.selectedDay = selectedDay;
            return this;
        }

        public Builder setListener(OnDateSelectListener onDateSelectListener) {
            params.listener = onDateSelectListener;
            return this;
        }

        public DatePickerDialog create() {
            // lightTheme chooses between the two dialog styles; it defaults to true in Params and
            // nothing in the builder changes it.
            final DatePickerDialog dialog = new DatePickerDialog(context, params.lightTheme
                    ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View mView = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            final Calendar calendar = Calendar.getInstance();
            LoopView loopDay = mView.findViewById(R.id.loop_day);
            // The day list starts as 01..30, and the first year or month scroll rebuilds it with
            // the real length of that month.
            loopDay.setArrayList(buildRange(1, 30));
            if (selectedDay != null) {
                loopDay.setCurrentItem(selectedDay);
            } else {
                loopDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH));
            }
            LoopView loopYear = mView.findViewById(R.id.loop_year);
            // This gives 201 entries, "1900" through "2100", because length is maxYear - minYear +
            // 1.
            loopYear.setArrayList(buildRange(minYear, maxYear - minYear + 1));
            if (selectedYear != null) {
                loopYear.setCurrentItem(selectedYear - minYear + 1);
            } else {
                loopYear.setCurrentItem(maxYear);
            }
            loopYear.cyclic = false;
            LoopView loopMonth = mView.findViewById(R.id.loop_month);
            loopMonth.setArrayList(buildRange(1, 12));
            if (selectedMonth != null) {
                loopMonth.setCurrentItem(selectedMonth);
            } else {
                loopMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            }
            loopMonth.cyclic = false;
            final LoopView finalLoopYear = loopYear;
            final LoopView finalLoopMonth = loopMonth;
            final LoopView finalLoopDay = loopDay;
            // The year and month wheels share this listener. It clamps to the start bound, then to
            // the end bound, and only then reads the wheels again to size the day list, so the day
            // count matches the clamped date.
            ScrollFinishListener loopListener = new ScrollFinishListener() {
                @Override
                public void onScrollFinished() {
                    Calendar calendar = Calendar.getInstance();
                    //计算联动范围
                    if (startYear != null) {
                        // Inside the start year only the month needs checking; a lower month moves
                        // to index startMonth - 1, which holds startMonth because the month list
                        // begins at "01".
                        if (Integer.parseInt(finalLoopYear.getCurrentItemValue()) == startYear) {
                            if (startMonth != null) {
                                if (Integer.parseInt(finalLoopMonth.getCurrentItemValue()) < startMonth) {
                                    finalLoopMonth.setCurrentItem(startMonth - 1);
                                }
                            }
                        } else if (Integer.parseInt(finalLoopYear.getCurrentItemValue()) < startYear) {
                            // startYear - minYear is the index of startYear in the year list, e.g.
                            // 2000 - 1900 = 100, which holds "2000".
                            finalLoopYear.setCurrentItem(startYear - minYear);
                        }
                    }
                    if (endYear != null) {
                        if (Integer.parseInt(finalLoopYear.getCurrentItemValue()) == endYear) {
                            if (endMonth != null) {
                                if (Integer.parseInt(finalLoopMonth.getCurrentItemValue()) > endMonth) {
                                    finalLoopMonth.setCurrentItem(endMonth - 1);
                                }
                            }
                        } else if (Integer.parseInt(finalLoopYear.getCurrentItemValue()) > endYear) {
                            finalLoopYear.setCurrentItem(endYear - minYear);
                        }
                    }
                    // Calendar months are zero-based, hence the -1, and day 1 is set so the roll
                    // below starts from the first of the month.
                    calendar.set(
                            Integer.parseInt(finalLoopYear.getCurrentItemValue()),
                            Integer.parseInt(finalLoopMonth.getCurrentItemValue()) - 1,
                            1);
                    // Rolling the date down from day 1 wraps to the last day of the same month
                    // without changing month or year, so for February 2024 maxDay becomes 29.
                    calendar.roll(Calendar.DATE, false);
                    int maxDay = calendar.get(Calendar.DAY_OF_MONTH);
                    int day = finalLoopDay.getCurrentItem(); //获取原来所在索引
                    finalLoopDay.setArrayList(buildRange(1, maxDay));
                    // The previous index is kept where it still fits; e.g. index 30 (day 31) in a
                    // 29-day month becomes 28, which holds "29".
                    int cDay = day >= maxDay ? maxDay - 1 : day;  //如果索引大于所有天数，把选择器强制滚动到最后一天
                    finalLoopDay.setCurrentItem(cDay);
                }
            };
            // This listener only clamps the day, and only when year and month equal those of a
            // fully set bound; index startDay - 1 or endDay - 1 selects that day because the day
            // list begins at "01".
            ScrollFinishListener dayScrollListener = new ScrollFinishListener() {
                @Override
                public void onScrollFinished() {
                    if (startYear != null && startMonth != null&&startDay!=null) {
                        if (Integer.parseInt(finalLoopYear.getCurrentItemValue()) == startYear
                                && Integer.parseInt(finalLoopMonth.getCurrentItemValue()) == startMonth) {
                            if (Integer.parseInt(finalLoopDay.getCurrentItemValue()) < startDay) {
                                finalLoopDay.setCurrentItem(startDay - 1);
                            }
                        }
                    }
                    if (endYear != null && endMonth != null&&endDay!=null) {
                        if (Integer.parseInt(finalLoopYear.getCurrentItemValue()) == endYear
                                && Integer.parseInt(finalLoopMonth.getCurrentItemValue()) == endMonth) {
                            if (Integer.parseInt(finalLoopDay.getCurrentItemValue()) > endDay) {
                                finalLoopDay.setCurrentItem(endDay - 1);
                            }
                        }
                    }
                }
            };
            loopYear.setListener(loopListener);

            loopMonth.setListener( loopListener);
            loopDay.setListener( dayScrollListener);
            mView.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // params.listener is called without a null check, so setListener must be
                    // called before the user can tap finish; the array holds year, month (1 to 12)
                    // and day as shown on the wheels.
                    params.listener.onDateSelected(new int[]{
                            Integer.parseInt(params.yearWheel.getCurrentItemValue()),
                            Integer.parseInt(params.monthWheel.getCurrentItemValue()),
                            Integer.parseInt(params.dayWheel.getCurrentItemValue())});
                }
            });
            Window dialogWindow = dialog.getWindow();
            // Clearing the decor padding, together with MATCH_PARENT width, lets the picker span
            // the full screen width at the bottom.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(mView);
            dialog.setCanceledOnTouchOutside(params.cancelable);
            dialog.setCancelable(params.cancelable);
            // The wheels are stored in params before the dialog is returned, so the finish handler
            // finds them set whenever it can be clicked.
            params.yearWheel = loopYear;
            params.monthWheel = loopMonth;
            params.dayWheel = loopDay;
            dialog.params = params;
            return dialog;
        }

        /**
         * @param minValue 开始
         * @param length   个数
         * @return 指定范围的字符串
         */
        static List<String> buildRange(int minValue, int length) {
            // This fills length strings from minValue upward, prefixing a zero below 10, so
            // buildRange(8, 3) gives "08", "09", "10". A length of 0 gives an empty list, a
            // negative length throws NegativeArraySizeException, and the returned list has a fixed
            // size.
            String[] arr = new String[length];
            for (int i = minValue; i < minValue + length; i++) {
                arr[i - minValue] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(arr);
        }
    }


    static final class Params {
        LoopView yearWheel;
        LoopView monthWheel;
        LoopView dayWheel;
        OnDateSelectListener listener;
        boolean lightTheme = true;
        boolean cancelable = true;
    }


    public interface OnDateSelectListener {
        void onDateSelected(int[] dateChoose);
    }
}
