package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerControlBean;

import java.util.List;

public class ControlBeanConverter {
    public List<CheckerControlBean> parseControls(String json) {

        // The anonymous subclass keeps the full type List<CheckerControlBean>, which a plain class
        // literal would lose to erasure.
        return new JsonCodec().fromJson(json, new TypeReference<List<CheckerControlBean>>() {}.getType());
    }

    public String toJson(List<CheckerControlBean> controlBeans) {

        return new JsonCodec().toJson(controlBeans);
    }
}
