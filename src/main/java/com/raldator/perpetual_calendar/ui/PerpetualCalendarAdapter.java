/*
 * Drives a two-row calendar list. Row 0 hosts a month calendar view and resets the stored selected
 * day to today. Row 1 shows the weekday, lunar date, festival and a day's almanac for the day
 * stored under "choose_day". A full bind of row 1 parses that day into mYear, mMonth and mDay and
 * starts a worker thread that downloads and scrapes the almanac page for it. The result comes back
 * on the UI thread and is stored in almanac, and a payload notification rebinds row 1 to fill its
 * text without fetching again.
 */
package com.raldator.perpetual_calendar.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.raldator.perpetual_calendar.R;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import app.feature.calendar.support.CalendarInterceptListener;
import app.feature.calendar.support.CalendarMonthListener;
import app.feature.calendar.support.CalendarSelectListener;
import app.feature.calendar.support.CalendarWeekListener;
import app.feature.calendar.support.LunarUtil;
import app.feature.calendar.support.WeekUtil;
import app.feature.calendar.support.model.Almanac;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PerpetualCalendarAdapter extends RecyclerView.Adapter {
    /**
     * Must be an Activity: fetchAlmanac casts it to post its result to the UI thread, and any
     * other Context makes that cast fail, so the fetch ends in the error toast.
     */
    public Context mContext;
    public int mMonth; // 当前月份，从 1 开始
    public int mDay;
    /**
     * Written on the UI thread by updateData and the payload bind, and read from the worker thread
     * by fetchAlmanac to build the page address.
     */
    public int mYear;
    /**
     * Filled by LunarUtil.getLunarInfo; only element 5 is shown, in lunarDayView.
     */
    public String[] lunarInfo;
    /**
     * Unpadded pattern, so the "choose_day" value written here has no leading zeros; every reader
     * splits it on the literal dot and parses three integers in year, month, day order.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.M.d");
    /**
     * Null until the first fetch succeeds; the payload bind skips all text while it is null.
     */
    public Almanac almanac;
    /**
     * Static, so one instance is shared by every adapter; its festival getters feed the festival
     * label, and nothing in this class sets its date.
     */
    public static Calendar festivalHelper = new Calendar();
    /**
     * The almanac site's address, to which "Y-M-D.html" is appended.
     */
    public static String almanacUrl = "https://www.zgjm.org/huangli/";

    public PerpetualCalendarAdapter(Context context) {
        mContext = context;

    }


    /**
     * Position 0 gets view type 0 (the calendar layout); every other position gets type 1 (the
     * almanac layout).
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Full bind. Row 0 sets up the calendar. Row 1 only reloads the date and starts the fetch,
     * leaving its text to the payload bind that follows a successful fetch. Any other position
     * copies the almanac fields directly once they are loaded.
     */
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        if (position == 0) {
            bindCalendar(holder);  // 调用日历绑定方法
        } else if (position == 1) {
            updateData();
        }else {
            if (almanac != null) {
                Log.e("33421432432", "onBindViewHolder: 2");
                holder.jishenView.setText(almanac.jishen);
                holder.caishenView.setText(almanac.caishen);
                holder.xiongshaView.setText(almanac.xiongsha);
                holder.chongchaView.setText(almanac.chongcha);
                holder.wuxingView.setText(almanac.getWuxing());
                holder.taishenView.setText(almanac.getTaishen());
            }
        }
    }

    /**
     * Reloads the selected day from preferences, defaulting to today, and starts an almanac fetch
     * for it. The weekday, lunar and festival values computed here are discarded; the payload bind
     * recomputes them when the fetch returns.
     */
    public final void updateData() {
        String chooseDay = PreferenceUtil.getString("choose_day", simpleDateFormat.format(new Date()));
        // The dot must be escaped because split takes a regex; a stored value without three
        // dot-separated parts throws here.
        String[] split = chooseDay.split("\\.");
        mYear = Integer.parseInt(split[0]);
        mMonth = Integer.parseInt(split[1]);
        mDay = Integer.parseInt(split[2]);
        Log.e("2313123", "updateData: " + PreferenceUtil.getString("choose_day", ""));

        LunarUtil lunarUtil = new LunarUtil();
        // Takes the first non-empty of getTraditionFestival(), getGregorianFestival(),
        // getSolarTerm(), or "" if all are empty.
        final String festival = TextUtils.isEmpty(festivalHelper.getTraditionFestival())
                ? (TextUtils.isEmpty(festivalHelper.getGregorianFestival()) ? (TextUtils.isEmpty(festivalHelper.getSolarTerm())
                ? "" : festivalHelper.getSolarTerm()) : festivalHelper.getGregorianFestival())
                : festivalHelper.getTraditionFestival();

        String dayOfWeek = WeekUtil.getDayOfWeek(mYear, mMonth, mDay);
        lunarInfo = lunarUtil.getLunarInfo(mYear, mMonth, mDay);
        Log.e("2313123", "initBaseView: " + Arrays.toString(lunarInfo));
        String solarAndLunar = dayOfWeek  + " " + LunarUtil.getLunarDate(mYear + "-" + mMonth + "-" + mDay);
        // Must come after the assignments above, because the worker thread reads mYear, mMonth and
        // mDay when it builds the address.
        fetchDataAsync();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((CalendarViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the almanac layout and anything else the calendar layout; both use the
        // same holder class.
        if (viewType == 1) {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpetual_calendar_two, parent, false));
        } else {
            return new CalendarViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_perpetual_calendar_one, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        CalendarViewHolder calendarViewHolder = (CalendarViewHolder) holder;
        if (payloads.isEmpty()) {
            onBindViewHolder(calendarViewHolder, position);
        } else {

            // Same date parsing and lunar lookups as updateData, repeated because that method
            // keeps none of its derived strings.
            String chooseDay = PreferenceUtil.getString("choose_day", simpleDateFormat.format(new Date()));
            String[] split = chooseDay.split("\\.");
            mYear = Integer.parseInt(split[0]);
            mMonth = Integer.parseInt(split[1]);
            mDay = Integer.parseInt(split[2]);
            Log.e("2313123", "updateData: " + PreferenceUtil.getString("choose_day", ""));

            LunarUtil lunarUtil = new LunarUtil();
            final String festival = TextUtils.isEmpty(festivalHelper.getTraditionFestival())
                    ? (TextUtils.isEmpty(festivalHelper.getGregorianFestival()) ? (TextUtils.isEmpty(festivalHelper.getSolarTerm())
                    ? "" : festivalHelper.getSolarTerm()) : festivalHelper.getGregorianFestival())
                    : festivalHelper.getTraditionFestival();

            String dayOfWeek = WeekUtil.getDayOfWeek(mYear, mMonth, mDay);
            lunarInfo = lunarUtil.getLunarInfo(mYear, mMonth, mDay);
            Log.e("2313123", "initBaseView: " + Arrays.toString(lunarInfo));
            // The weekday, a space, then the lunar date for a "Y-M-D" string built from the
            // unpadded fields.
            String solarAndLunar = dayOfWeek  + " " + LunarUtil.getLunarDate(mYear + "-" + mMonth + "-" + mDay);


            if (almanac != null) {
                if (position == 1) {
                    Log.e("33421432432", "onBindViewHolder: 1");
                    calendarViewHolder.lunarTimeView.setText(solarAndLunar);
                    calendarViewHolder.lunarDayView.setText(lunarInfo[5]);
                    // An empty festival hides the label entirely rather than leaving a blank line.
                    if (TextUtils.isEmpty(festival)) {
                        calendarViewHolder.festivalView.setVisibility(View.GONE);
                    } else {
                        calendarViewHolder.festivalView.setText(festival);
                        calendarViewHolder.festivalView.setVisibility(View.VISIBLE);
                    }

                    // The scraped items are space-separated, so input "A B C" is shown as "A / B /
                    // C".
                    calendarViewHolder.yiView.setText(almanac.yi.replace(" ", " / "));
                    calendarViewHolder.jiView.setText(almanac.ji.replace(" ", " / "));
                    Log.e("33421432432", "onBindViewHolder: 2");
                    calendarViewHolder.jishenView.setText(almanac.jishen);
                    calendarViewHolder.caishenView.setText(almanac.caishen);
                    calendarViewHolder.xiongshaView.setText(almanac.xiongsha);
                    calendarViewHolder.chongchaView.setText(almanac.chongcha);
                    calendarViewHolder.wuxingView.setText(almanac.getWuxing());
                    calendarViewHolder.taishenView.setText(almanac.getTaishen());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows: the calendar and the almanac.
        return 2;
    }

    /**
     * Shared by both layouts. findViewById returns null for ids the inflated layout lacks, so each
     * binding path may only touch the views of its own row.
     */
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public CalendarView calendarView;
        public TextView titleView;
        public ImageView lastMonthButton;
        public ImageView nextMonthButton;
        public TextView festivalView;
        public TextView lunarTimeView;
        public TextView lunarDayView;
        public TextView yiView;
        public TextView jiView;
        public TextView wuxingView;
        public TextView taishenView;
        public TextView jishenView;
        public TextView caishenView;
        public TextView xiongshaView;
        public TextView chongchaView;
        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            calendarView = itemView.findViewById(R.id.calendarView);
            titleView = itemView.findViewById(R.id.tv_title);
            lastMonthButton = itemView.findViewById(R.id.iv_last_month);
            nextMonthButton = itemView.findViewById(R.id.iv_next_month);
            festivalView = itemView.findViewById(R.id.tv_festival);
            lunarTimeView = itemView.findViewById(R.id.tv_lunar_time);
            lunarDayView = itemView.findViewById(R.id.tv_lunar_day);
            yiView = itemView.findViewById(R.id.tv_yi);
            jiView = itemView.findViewById(R.id.tv_ji);
            wuxingView = itemView.findViewById(R.id.tv_wuxing);
            taishenView = itemView.findViewById(R.id.tv_taishen);
            jishenView = itemView.findViewById(R.id.tv_jishen);
            caishenView = itemView.findViewById(R.id.tv_caishen);
            xiongshaView = itemView.findViewById(R.id.tv_xiongsha);
            chongchaView = itemView.findViewById(R.id.tv_chongcha);
        }
    }

    /**
     * Each call starts a new thread, and overlapping fetches are not cancelled, so the one that
     * finishes last decides almanac.
     */
    public void fetchDataAsync() {
        new Thread(this::fetchAlmanac).start();
    }

    /**
     * Runs on the UI thread. The non-null payloads let RecyclerView route the rebind to the
     * payload path, which fills the text without calling updateData again.
     */
    private void initCalendar(Almanac almanack) {
        this.almanac = almanack;
        notifyItemChanged(1, 6);
        notifyItemChanged(2, 7);
    }

    /**
     * Runs on the worker thread. Downloads the page for the current date, copies the text of
     * several classed elements into a new Almanac and posts it to the UI thread. The "jishen" and
     * "cs" entries are optional, but the footer and the two "solar" entries are indexed directly,
     * so a page lacking them throws. Any failure, network or parsing, shows only the error toast
     * and leaves almanac unchanged.
     */
    private void fetchAlmanac() {
    try {
        String url = almanacUrl + mYear + "-" + mMonth + "-" + mDay + ".html";
        Document doc = Jsoup.connect(url).get();
        Elements yiCon = doc.getElementsByClass("suitable_con huanglisuoyi");
        Elements jiCon = doc.getElementsByClass("suitable_con huanglisuoji");
        ArrayList<Element> dates = doc.getElementsByClass("solar");
        ArrayList<Element> links = doc.getElementsByClass("kalendar_foot_global");
        Almanac almanack = new Almanac();
        almanack.setYi(yiCon.text());
        almanack.setJi(jiCon.text());
        ArrayList<Element> jishen = doc.getElementsByClass("jishen");
        if (jishen.size() > 0) {
            almanack.setFirstJishen(jishen.get(0).text());
        }

        if (jishen.size() > 1) {
            almanack.setSecondJishen(jishen.get(1).text());
        }
        ArrayList<Element> wuxin = doc.getElementsByClass("cs");
        if (wuxin.size() > 0) {
            almanack.setFirstCs(wuxin.get(0).text());
        }

        if (wuxin.size() > 1) {
            almanack.setSecondCs(wuxin.get(1).text());
        }

        almanack.setFooter(links.get(0).text());
        almanack.setFirstSolar(dates.get(0).text());
        almanack.setSecondSolar(dates.get(1).text());

        ((Activity) mContext).runOnUiThread(() -> initCalendar(almanack));
    } catch (IOException e) {
        ToastUtils.showLong("获取数据出错！");
    } catch (Exception e) {
        ToastUtils.showLong("获取数据出错！");
    }

}

    /**
     * Sets up the month calendar for row 0. It wires the arrow buttons to page between months,
     * writes today into "choose_day" and titles the header with today's year and month. It also
     * limits the range from January 1 of the year a hundred years back to the end of 2099. Because
     * this runs on every bind of row 0, rebinding that row resets the stored selection to today.
     */
    public final void bindCalendar(CalendarViewHolder holder) {
        // 日历初始化
        final CalendarView calendarView = holder.calendarView;
        final TextView titleView = holder.titleView;

        holder.lastMonthButton.setOnClickListener(v -> calendarView.scrollToPre());
        holder.nextMonthButton.setOnClickListener(v -> calendarView.scrollToNext());

        PreferenceUtil.put("choose_day", simpleDateFormat.format(new Date()));
        String[] split = simpleDateFormat.format(new Date()).split("\\.");
        titleView.setText(split[0] + "年" + split[1] + "月");
        // For a current year Y the range starts at Y - 100, so 2030 would give 1930.
        int start = Integer.parseInt(split[0]) - 100;
        calendarView.setRange(
                start,
                1,
                1,
                2099,
                12,
                31
        );
        // Redraws the calendar with the new range, then pages to today's month.
        calendarView.update();
        calendarView.scrollToCurrent();
        calendarView.setOnMonthChangeListener(new CalendarMonthListener(this, titleView));
        calendarView.setOnWeekChangeListener(new CalendarWeekListener(this));
        calendarView.setOnCalendarInterceptListener(new CalendarInterceptListener(this));
        calendarView.setOnCalendarSelectListener(new CalendarSelectListener(this, calendarView, titleView));
    }

}
