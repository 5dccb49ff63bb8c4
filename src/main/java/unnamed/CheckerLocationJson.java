package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerLocationBean;

/**
 * Converts CheckerLocationBean to and from JSON, making a fresh sj for each call.
 */
public class CheckerLocationJson {

    public CheckerLocationBean fromJson(String json) {
        sj gson = new sj();
        CheckerLocationBean check = gson.a(json, CheckerLocationBean.class);
        return check;
    }

    public String toJson(CheckerLocationBean locationBean) {
        sj gson = new sj();
        String json = gson.a(locationBean);
        return json;
    }
}
