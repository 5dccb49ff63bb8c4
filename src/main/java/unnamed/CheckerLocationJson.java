package unnamed;

import com.google.gson.Gson;
import com.melbemex.ikit.checker.home.model.CheckerLocationBean;

/**
 * Converts CheckerLocationBean to and from JSON, making a fresh Gson for each call.
 */
public class CheckerLocationJson {

    public CheckerLocationBean fromJson(String json) {
        Gson gson = new Gson();
        CheckerLocationBean check = gson.fromJson(json, CheckerLocationBean.class);
        return check;
    }

    public String toJson(CheckerLocationBean locationBean) {
        Gson gson = new Gson();
        String json = gson.toJson(locationBean);
        return json;
    }
}
