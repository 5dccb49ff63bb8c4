/*
 * Replacement for the app's backend, for local runs and tests: the coder role's endpoints in
 * CodeService — device types and models, customers, installing and editing devices, QR code
 * bindings and detector-to-controller relations.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.Route;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.eq;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.find;
import static stubserver.StubServer.like;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

/**
 * Registers the coder's device routes on the server. Devices are found through Devices.find and
 * known(), given submitted fields by Devices.apply, and answered in the shape Devices.coder
 * builds. addDevice creates a device only when no stored one matches. A relation sets or clears
 * the detector's parentId and parentNo. QR binding moves a device's earlier code to oldCode and
 * refuses a code another device already holds.
 */
final class CoderApi {
    private CoderApi() {
    }

    static void install(StubServer s) {
        List<JsonObject> devices = s.table("devices");

        s.on("device/listDeviceType", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.table("deviceTypes")) {
                JsonObject o = pick(new JsonObject(), t, "id", "name");
                o.addProperty("value", str(t, "id"));
                out.add(o);
            }
            return out;
        });

        s.on("device/listModelByClassId", r -> {
            JsonArray out = new JsonArray();
            filter(s.table("models"), m -> eq(m, "classId", r.s("classId"))).forEach(m -> out.add(pick(new JsonObject(), m, "devModelId", "devModelName")));
            return out;
        });

        s.on("customer/getAllCustomer", r -> {
            JsonArray out = new JsonArray();
            // the customers of the coder the request names
            page(filter(s.table("customers"), c -> eq(c, "coderId", r.s("customerId")) && like(c, "name", r.s("customerName"))), r.in, 1)
                    .forEach(c -> out.add(pick(new JsonObject(), c, "id", "name", "phone", "address", "type")));
            return out;
        });

        // a new device, or the one with this number, gets the submitted fields; answers its id
        s.on("device/addDevice", r -> {
            JsonObject d = known(s, r.in);
            if (d == null) {
                if (empty(r.s("serialno")) && empty(r.s("hdstno"))) throw new Fail(400, "请输入设备编号");
                d = new JsonObject();
                d.addProperty("id", s.newId());
                d.addProperty("addTime", StubServer.now());
                devices.add(d);
            }
            Devices.apply(s, d, r.in);
            return str(d, "id");
        });

        s.on("device/updateDevice", r -> {
            JsonObject d = known(s, r.in);
            if (d == null) throw new Fail(400, "设备不存在");
            Devices.apply(s, d, r.in);
            return str(d, "id");
        });

        s.on("device/getDeviceDetail", r -> {
            JsonObject d = Devices.find(s, r.s("meterId"), r.s("devType"));
            // a number no device has: a detail without a device (the app installs or registers it)
            return d == null ? new JsonObject() : Devices.coder(s, d);
        });

        s.on("device/getDeviceByCustomerId", r -> list(s, r, filter(devices, d -> eq(d, "customerId", r.s("customerId"))
                && (!empty(r.s("customerId")) || customerNamed(s, d, r.s("customerName"))))));

        s.on("device/listAlarmByParentId", r -> {
            if (empty(r.s("parentId"))) throw new Fail(400, "缺少控制器");
            return list(s, r, filter(devices, d -> eq(d, "parentId", r.s("parentId"))));
        });

        s.on("device/getDeviceByNo", r -> {
            String no = null;
            for (String k : new String[] {"serialno", "hdstno", "deviceNo", "devNo", "no", "code", "keyword"}) {
                if (no == null && !empty(r.s(k))) no = r.s(k);
            }
            String n = no;
            return list(s, r, filter(devices, d -> (like(d, "serialno", n) || like(d, "hdstno", n) || like(d, "code", n))
                    && eq(d, "customerId", r.s("customerId"))));
        });

        // ---- detector ↔ controller ----
        s.on("device/addDeviceRelation", r -> {
            JsonObject[] pair = pair(s, r);
            pair[0].add("parentId", pair[1].get("id"));
            pair[0].addProperty("parentNo", empty(str(pair[1], "hdstno")) ? str(pair[1], "serialno") : str(pair[1], "hdstno"));
            return null;
        });
        s.on("device/removeDeviceRelation", r -> {
            JsonObject[] pair = pair(s, r);
            if (!eq(pair[0], "parentId", str(pair[1], "id"))) throw new Fail(400, "该探测器未关联此控制器");
            pair[0].remove("parentId");
            pair[0].remove("parentNo");
            return null;
        });

        // ---- QR code bindings ----
        Route bind = r -> {
            JsonObject dev = r.o("device"), d = Devices.find(s, str(dev, "id"), null);
            if (d == null) d = Devices.find(s, r.s("oldCode"), null);
            if (d == null) throw new Fail(400, "设备不存在");
            String code = r.s("code");
            if (empty(code)) throw new Fail(400, "请扫描二维码");
            JsonObject d2 = d, other = find(devices, x -> x != d2 && code.equals(str(x, "code")));
            if (other != null) throw new Fail(400, "该二维码已绑定其他设备");
            if (!empty(str(d, "code")) && !code.equals(str(d, "code"))) d.addProperty("oldCode", str(d, "code"));
            Devices.apply(s, d, dev);
            d.addProperty("code", code);
            d.addProperty("codeType", empty(r.s("codeType")) ? "F" : r.s("codeType"));
            if (!empty(r.s("userId"))) d.addProperty("customerId", r.s("userId"));
            d.addProperty("bindTime", StubServer.now());
            return null;
        };
        s.on("qrcode/addBindDevice", bind);
        s.on("qrcode/updateBindDevice", bind);
        s.on("qrcode/removeBindDevice", r -> {
            JsonObject d = Devices.find(s, str(r.o("device"), "id"), null);
            if (d == null) d = Devices.find(s, r.s("code"), null);
            if (d == null) d = Devices.find(s, r.s("id"), null);
            if (d == null || empty(str(d, "code"))) throw new Fail(400, "设备未绑定二维码");
            d.addProperty("oldCode", str(d, "code"));
            d.remove("code");
            d.remove("codeType");
            d.remove("bindTime");
            return null;
        });
    }

    /** The stored device a submitted one names (by devId, id, serial or platform number). */
    private static JsonObject known(StubServer s, JsonObject in) {
        for (String k : new String[] {"devId", "id"}) {
            JsonObject d = Devices.find(s, str(in, k), null);
            if (d != null && eq(d, "id", str(in, k))) return d;
        }
        JsonObject d = Devices.find(s, str(in, "serialno"), str(in, "deviceType"));
        return d != null ? d : Devices.find(s, str(in, "hdstno"), str(in, "deviceType"));
    }

    private static boolean customerNamed(StubServer s, JsonObject d, String name) {
        JsonObject c = Devices.customer(s, str(d, "customerId"));
        return c != null && like(c, "name", name);
    }

    /** The devices filtered further by type, one page of them, in the coder's shape. */
    private static JsonArray list(StubServer s, Req r, List<JsonObject> rows) {
        String type = r.i("deviceType", 0) == 0 ? null : r.s("deviceType");
        JsonArray out = new JsonArray();
        page(filter(rows, d -> eq(d, "deviceType", type)), r.in, 1).forEach(d -> out.add(Devices.coder(s, d)));
        return out;
    }

    /** The detector and controller a relation request names. */
    private static JsonObject[] pair(StubServer s, Req r) {
        JsonObject det = Devices.find(s, r.s("detectNo"), null), ctl = Devices.find(s, r.s("controllerNo"), null);
        if (det == null || ctl == null) throw new Fail(400, "设备不存在");
        return new JsonObject[] {det, ctl};
    }
}
