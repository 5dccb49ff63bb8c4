package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserHistoryFlowModel;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 历史流量: months are written "yyyy年MM月" (as the screen shows them). A month is laid out as a
 * 7-column grid from Sunday to Saturday, padded with the days of the months before and after;
 * the server's planned and actual values are then put on the days they belong to.
 */
public class StreamHistoryPresenter extends MvpView<StreamHistoryView> {
    private static final String MONTH_PATTERN = "yyyy年MM月";
    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public StreamHistoryPresenter(Context context) {
        super(context);
    }

    /**
     * For example "2024年01月" gives "2023年12月".
     */
    public String previousMonth(String yearMonth) {
        return addMonths(yearMonth, -1);
    }

    /**
     * For example "2023年12月" gives "2024年01月".
     */
    public String nextMonth(String yearMonth) {
        return addMonths(yearMonth, 1);
    }

    /**
     * True only for a month after the current one; the current month is not in the future.
     */
    public boolean isFutureMonth(String yearMonth) {
        Calendar month = parseMonth(yearMonth);
        Calendar now = Calendar.getInstance();
        int shown = month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH);
        int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        return shown > current;
    }

    /**
     * Lays out the month's day grid (values 0) and hands it to the view.
     */
    public void loadHistoryFlow(String yearMonth) {
        view.onMonthFlowLoaded(buildMonthGrid(yearMonth), yearMonth);
    }

    /**
     * Asks the server for the month's plan of the meter and puts each record's values on its day
     * of the grid. The view gets a new list, with the sum of the actual values as the total; an
     * empty reply or a failure leaves the grid as it is.
     */
    public void loadTotalFlow(final String yearMonth, String deviceId, final List<UserHistoryFlowModel> grid) {
        final String time = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(parseMonth(yearMonth).getTime());
        HttpServiceFactory.create(UserService.class).queryMonthPlan(deviceId, time)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<UserHistoryFlowModel>>(context) {
                    @Override
                    public void onSuccess(List<UserHistoryFlowModel> records) {
                        if (records == null || records.isEmpty()) {
                            view.onTotalFlowEmpty(grid);
                            return;
                        }
                        List<UserHistoryFlowModel> merged = new ArrayList<>(grid);
                        view.onTotalFlowLoaded(merged, mergeRecords(merged, records, time));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.onTotalFlowEmpty(grid);
                    }
                });
    }

    /**
     * The grid of a month: whole weeks from Sunday, each cell with its day of the month, its date
     * as planTime, isOldMon for days outside the month and today for the current date.
     */
    private List<UserHistoryFlowModel> buildMonthGrid(String yearMonth) {
        Calendar month = parseMonth(yearMonth);
        SimpleDateFormat dayFormat = new SimpleDateFormat(DAY_PATTERN, Locale.CHINA);
        String today = dayFormat.format(Calendar.getInstance().getTime());
        int leading = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cells = (leading + days + 6) / 7 * 7;

        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -leading);
        List<UserHistoryFlowModel> grid = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            UserHistoryFlowModel cell = new UserHistoryFlowModel();
            String date = dayFormat.format(day.getTime());
            boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            cell.setDay(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setPlanTime(date);
            cell.setOldMon(!inMonth);
            cell.setToday(inMonth && today.equals(date));
            grid.add(cell);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return grid;
    }

    /**
     * Copies each record's plan, actual value, device and serial number onto the grid cell of the
     * same date in the month, and returns the sum of the actual values put on the grid. A record
     * names its day either by its planTime ("yyyy-MM-dd", maybe followed by a time) or by day.
     */
    private double mergeRecords(List<UserHistoryFlowModel> grid, List<UserHistoryFlowModel> records, String month) {
        BigDecimal total = BigDecimal.ZERO;
        for (UserHistoryFlowModel record : records) {
            String date = recordDate(record, month);
            if (date == null) continue;
            for (UserHistoryFlowModel cell : grid) {
                if (!cell.isOldMon() && date.equals(cell.getPlanTime())) {
                    cell.setPlanValue(record.getPlanValue());
                    cell.setActualValue(record.getActualValue());
                    cell.setDeviceId(record.getDeviceId());
                    cell.setSerialNo(record.getSerialNo());
                    total = total.add(BigDecimal.valueOf(record.getActualValue()));
                    break;
                }
            }
        }
        return total.doubleValue();
    }

    /**
     * The record's date as "yyyy-MM-dd" (month is "yyyy-MM"), or null when it names none.
     */
    private String recordDate(UserHistoryFlowModel record, String month) {
        String planTime = record.getPlanTime();
        if (!TextUtils.isEmpty(planTime) && planTime.length() >= DAY_PATTERN.length()) {
            return planTime.substring(0, DAY_PATTERN.length());
        }
        if (!TextUtils.isEmpty(record.getDay())) {
            try {
                int day = Integer.parseInt(record.getDay().trim());
                return String.format(Locale.CHINA, "%s-%02d", month, day);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private String addMonths(String yearMonth, int months) {
        Calendar month = parseMonth(yearMonth);
        month.add(Calendar.MONTH, months);
        return new SimpleDateFormat(MONTH_PATTERN, Locale.CHINA).format(month.getTime());
    }

    /**
     * The first day of the month; the text must follow "yyyy年MM月".
     */
    private Calendar parseMonth(String yearMonth) {
        SimpleDateFormat format = new SimpleDateFormat(MONTH_PATTERN, Locale.CHINA);
        format.setLenient(false);
        Calendar month = Calendar.getInstance();
        try {
            month.setTime(format.parse(yearMonth));
        } catch (ParseException e) {
            throw new IllegalArgumentException("月份格式应为" + MONTH_PATTERN + ": " + yearMonth, e);
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        return month;
    }
}
