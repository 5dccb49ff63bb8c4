/*
 * Replacement for the app's backend, for local runs and tests: the one device table behind the
 * user, checker and coder endpoints, and the shapes each role's models read it in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.empty;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

final class Devices {
    private Devices() {
    }

    /** Stored field ← the names the app's request models use for it (first one present wins). */
    private static final String[][] FIELDS = {
        {"serialno", "serialno", "serialNo"}, {"hdstno", "hdstno"}, {"communicateno", "communicateno"},
        {"devName", "devName", "deviceName"}, {"devModelId", "devModelId", "modelId"},
        {"devModelName", "devModelName", "model"}, {"manufacture", "manufacture", "producter"},
        {"manufactureTime", "manufactureTime", "productDate"}, {"installPosition", "installPosition"},
        {"installDate", "installDate"}, {"deviceType", "deviceType"}, {"parentId", "parentId"},
        {"parentNo", "parentNo"}, {"customerId", "customerId"}, {"phone", "phone"}, {"key", "key"},
        {"location", "location"}, {"state", "state"}, {"photos", "photos"}};

    /** The device a number names: its id, serial number, platform number or bound QR code. */
    static JsonObject find(StubServer s, String ident, String type) {
        if (empty(ident)) return null;
        return StubServer.find(s.table("devices"), d -> (ident.equals(str(d, "id")) || ident.equals(str(d, "serialno"))
                || ident.equals(str(d, "hdstno")) || ident.equals(str(d, "code")))
                && (empty(type) || "0".equals(type) || type.equals(str(d, "deviceType"))));
    }

    /** Copies a submitted device (in any of the app's spellings) onto a stored one. */
    static void apply(StubServer s, JsonObject d, JsonObject in) {
        for (String[] f : FIELDS) {
            for (int i = 1; i < f.length; i++) {
                JsonElement v = in.get(f[i]);
                if (v != null && !v.isJsonNull() && !(v.isJsonPrimitive() && v.getAsString().isEmpty())) {
                    d.add(f[0], v.deepCopy());
                    break;
                }
            }
        }
        for (String k : new String[] {"deviceType", "devModelId", "customerId", "parentId"}) {
            String v = str(d, k);
            if (v != null && v.matches("\\d{1,15}")) d.addProperty(k, Long.parseLong(v));
        }
        if (in.has("address") && in.get("address").isJsonObject()) {
            JsonObject a = in.getAsJsonObject("address"), c = new JsonObject();
            pick(c, a, "province", "city", "district", "street", "town", "location", "details", "communities", "latitude", "longitude");
            pick(c, a, "createTime", "updateTime");
            if (!c.has("district") && a.has("distinc")) put(c, "district", a.get("distinc"));
            if (!c.has("longitude") && a.has("longtitude")) put(c, "longitude", a.get("longtitude"));
            String id = str(a, "id");
            c.addProperty("id", id != null && id.matches("\\d+") ? Long.parseLong(id) : s.newId());
            d.add("address", c);
        }
    }

    static String typeName(StubServer s, JsonObject d) {
        String type = str(d, "deviceType");
        JsonObject t = StubServer.find(s.table("deviceTypes"), x -> !empty(type) && type.equals(str(x, "id")));
        return t == null ? null : str(t, "name");
    }

    static JsonObject customer(StubServer s, String id) {
        return empty(id) ? null : StubServer.find(s.table("customers"), c -> id.equals(str(c, "id")));
    }

    private static JsonObject address(JsonObject d) {
        return d.has("address") ? d.getAsJsonObject("address") : new JsonObject();
    }

    /** UserDevListModel. */
    static JsonObject userItem(StubServer s, JsonObject d) {
        JsonObject o = pick(new JsonObject(), d, "deviceType", "serialno", "parentNo", "addTime", "manufacture", "devModelName");
        put(o, "deviceId", d.get("id"));
        put(o, "deviceName", d.get("devName"));
        o.addProperty("deviceTypeName", typeName(s, d));
        return o;
    }

    /** UserQueryDetailModel. */
    static JsonObject userDetail(StubServer s, JsonObject d) {
        JsonObject o = pick(new JsonObject(), d, "id", "deviceType", "devName", "address", "manufacture", "manufactureTime",
                "devModelId", "devModelName", "parentId", "parentNo", "serialno", "location", "installDate");
        put(o, "devId", d.get("id"));
        o.addProperty("deviceTypeName", typeName(s, d));
        return o;
    }

    /** CheckerDevInfoModel. */
    static JsonObject checker(StubServer s, JsonObject d) {
        JsonObject o = pick(new JsonObject(), d, "id", "hdstno", "serialno", "customerId", "devName", "devModelId", "devModelName",
                "deviceType", "manufacture", "communicateno", "manufactureTime", "installPosition", "installDate", "phone");
        put(o, "devId", d.get("id"));
        JsonObject c = customer(s, str(d, "customerId"));
        if (c != null) put(o, "customerName", c.get("name"));
        o.addProperty("bindType", empty(str(d, "code")) ? 0 : 1);
        o.add("address", pick(new JsonObject(), address(d), "id", "province", "city", "district", "street", "location",
                "details", "communities", "longitude", "latitude"));
        JsonArray photos = new JsonArray();
        if (d.has("photos")) {
            for (JsonElement p : d.getAsJsonArray("photos")) {
                JsonObject q = pick(new JsonObject(), p.getAsJsonObject(), "photoPath", "photoKey");
                put(q, "devId", d.get("id"));
                put(q, "devType", d.get("deviceType"));
                photos.add(q);
            }
        }
        o.add("photos", photos);
        return o;
    }

    /** CodeDevDetailModel / CodeDevListModel: the code binding, its customer and the device. */
    static JsonObject coder(StubServer s, JsonObject d) {
        JsonObject o = pick(new JsonObject(), d, "code", "codeType", "bindTime", "oldCode");
        // the detail's id is the device's own: the app sends it back as the device's devId to bind
        put(o, "id", d.get("id"));
        put(o, "userId", d.get("customerId"));
        JsonObject c = customer(s, str(d, "customerId"));
        if (c != null) o.add("customer", pick(new JsonObject(), c, "id", "name", "address", "phone", "type"));
        JsonObject dev = pick(new JsonObject(), d, "id", "parentId", "parentNo", "hdstno", "serialno", "communicateno",
                "deviceType", "installDate", "state", "installPosition", "key", "latitude", "devName", "photos");
        put(dev, "devId", d.get("id"));
        // the coder's screens take the device's number (its serial) as its id, and its key as
        // the record's id (a detector's parentId)
        put(dev, "id", d.get("serialno"));
        put(dev, "key", d.has("key") ? d.get("key") : d.get("id"));
        if (!dev.has("photos")) dev.add("photos", new JsonArray());
        put(dev, "model", d.get("devModelName"));
        put(dev, "modelId", d.get("devModelId"));
        put(dev, "producter", d.get("manufacture"));
        put(dev, "productDate", d.get("manufactureTime"));
        String id = str(d, "id");
        dev.addProperty("childCount", s.table("devices").stream().filter(x -> id.equals(str(x, "parentId"))).count());
        JsonObject a = address(d), ca = pick(new JsonObject(), a, "id", "province", "city", "street", "town", "location",
                "latitude", "createTime", "updateTime");
        if (a.has("district")) put(ca, "distinc", a.get("district"));
        if (a.has("longitude")) {
            put(ca, "longtitude", a.get("longitude"));
            put(dev, "longtitude", a.get("longitude"));
        }
        if (a.has("latitude")) put(dev, "latitude", a.get("latitude"));
        if (d.has("address")) dev.add("address", ca);
        o.add("device", dev);
        return o;
    }
}
