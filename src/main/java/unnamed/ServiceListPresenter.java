/*
 * Parses a fixed JSON array of service locations into UserServiceModel objects with Gson.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbemex.ikit.user.home.model.UserServiceModel;

import java.util.List;

/**
 * MvpPresenter
 */
public class ServiceListPresenter extends MvpView<Object> {

    public ServiceListPresenter(Context context) {
        super(context);
    }

    /**
     * Each of the two entries carries id, name, lat, lon, phone and address.
     */
    private String serviceJson = "[{\"id\":0,\"name\":\"示例服务机构甲\",\"lat\":28.100000,\"lon\":112.800000,\"phone\":\"4000000000\",\"address\":\"示例省示例市示例路1号\"},{\"id\":1,\"name\":\"示例服务机构乙\",\"lat\":28.200000,\"lon\":112.900000,\"phone\":\"0000-00000\",\"address\":\"示例省示例市示例路2号\"}]";

    public List<UserServiceModel> parseServices() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List element type at runtime, which a
        // plain List.class could not.
        return gson.fromJson(serviceJson, new TypeToken<List<UserServiceModel>>() {
        }.getType());
    }
}
