/*
 * Turns a list of independent detector beans into one JSON string with Gson and back; the
 * TypeToken keeps the element type, so fromJson returns CheckerAloneDetectorBean items rather than
 * untyped maps.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbemex.ikit.checker.home.model.CheckerAloneDetectorBean;

import java.util.List;

/**
 * Stores an order's independent detectors as one JSON text column.
 */
public class DetectorListConverter {

    public List<CheckerAloneDetectorBean> fromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<List<CheckerAloneDetectorBean>>() {}.getType());
    }

    public String toJson(List<CheckerAloneDetectorBean> detectors) {
        return new Gson().toJson(detectors);
    }
}
