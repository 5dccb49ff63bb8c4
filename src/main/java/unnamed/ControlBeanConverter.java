/*
 * Converts lists of CheckerControlBean to and from JSON with Gson. The TypeToken keeps the list's
 * element type, so parsing yields CheckerControlBean objects rather than generic maps.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbemex.ikit.checker.home.model.CheckerControlBean;

import java.util.List;

public class ControlBeanConverter {
    public List<CheckerControlBean> parseControls(String json) {

        return new Gson().fromJson(json, new TypeToken<List<CheckerControlBean>>() {}.getType());
    }

    public String toJson(List<CheckerControlBean> controlBeans) {

        return new Gson().toJson(controlBeans);
    }
}
