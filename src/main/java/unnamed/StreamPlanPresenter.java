package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserService;
import com.melbemex.ikit.user.home.model.UserStreamDayModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 蒸汽计划: the day's plan in 24 hourly cells from 8:00 to 7:00 the next morning, the hours the
 * tomorrow-plan screen reports (TomorrowPlanPresenter), with the current hour marked.
 */
public class StreamPlanPresenter extends MvpView<StreamDataView> {
    private static final int FIRST_HOUR = 8;

    public StreamPlanPresenter(Context context) {
        super(context);
    }

    /**
     * One cell per hour: planTime is the hour ("8" … "23", "0" … "7"), min its label ("8:00").
     */
    public List<UserStreamDayModel> createDayModels() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        List<UserStreamDayModel> models = new ArrayList<>();
        for (int i = FIRST_HOUR; i < FIRST_HOUR + 24; i++) {
            int hour = i % 24;
            UserStreamDayModel model = new UserStreamDayModel();
            model.setPlanTime(String.valueOf(hour));
            model.setMin(hour + ":00");
            model.setHigh(hour == currentHour);
            models.add(model);
        }
        return models;
    }

    /**
     * Asks the server for the meter's plan records of today and puts each record's values on the
     * cell of its hour; the view gets the day's planned and actual totals. An empty reply or a
     * failure shows the empty state.
     */
    public void loadStreamData(String deviceId, final List<UserStreamDayModel> dayModels) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        HttpServiceFactory.create(UserService.class).listPlanRecordByPointId(deviceId, today)
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingTransformer<>(context, RequestType.load))
                .subscribe(new ResponseObserver<List<UserStreamDayModel>>(context) {
                    @Override
                    public void onSuccess(List<UserStreamDayModel> records) {
                        if (records == null || records.isEmpty()) {
                            view.showEmpty();
                            return;
                        }
                        BigDecimal allPlan = BigDecimal.ZERO;
                        BigDecimal allActual = BigDecimal.ZERO;
                        for (UserStreamDayModel record : records) {
                            int hour = hourOf(record.getPlanTime());
                            for (UserStreamDayModel cell : dayModels) {
                                if (String.valueOf(hour).equals(cell.getPlanTime())) {
                                    cell.setPlanValue(record.getPlanValue());
                                    cell.setActualValue(record.getActualValue());
                                    cell.setDeviceId(record.getDeviceId());
                                    cell.setSerialNo(record.getSerialNo());
                                    break;
                                }
                            }
                            allPlan = allPlan.add(BigDecimal.valueOf(record.getPlanValue()));
                            allActual = allActual.add(BigDecimal.valueOf(record.getActualValue()));
                        }
                        view.showStreamData(dayModels, records, allPlan.doubleValue(), allActual.doubleValue());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        view.showEmpty();
                    }
                });
    }

    /**
     * The hour a record's planTime names: "8", "08:00" or "yyyy-MM-dd HH:mm:ss"; -1 for none.
     */
    private int hourOf(String planTime) {
        if (TextUtils.isEmpty(planTime)) return -1;
        String time = planTime.trim();
        if (time.contains(" ")) {
            time = time.substring(time.lastIndexOf(' ') + 1);
        }
        if (time.contains(":")) {
            time = time.substring(0, time.indexOf(':'));
        }
        try {
            return Integer.parseInt(time);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
