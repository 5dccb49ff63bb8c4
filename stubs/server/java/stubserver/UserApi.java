/*
 * Replacement for the app's backend, for local runs and tests: the user role's endpoints —
 * UserService (devices, steam meter readings and plans, messages, certificates, service records,
 * feedback) and UserHService.getUserDevList.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.array;
import static stubserver.StubServer.dbl;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.eq;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.find;
import static stubserver.StubServer.like;
import static stubserver.StubServer.num;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

final class UserApi {
    private UserApi() {
    }

    static void install(StubServer s) {
        List<JsonObject> devices = s.table("devices");

        // adds a device to the caller's account: one already known by id or number is bound to them
        s.on("appDevice/addDevice", r -> {
            String uid = str(r.me(), "userId");
            JsonObject d = Devices.find(s, r.s("devId"), null);
            if (d == null) d = Devices.find(s, r.s("serialno"), r.s("deviceType"));
            if (d == null) {
                if (empty(r.s("serialno"))) throw new Fail(400, "请输入设备编号");
                d = new JsonObject();
                d.addProperty("id", s.newId());
                devices.add(d);
            } else if (!empty(str(d, "userId")) && !uid.equals(str(d, "userId"))) {
                throw new Fail(400, "该设备已被其他用户添加");
            }
            Devices.apply(s, d, r.in);
            d.addProperty("userId", uid);
            d.addProperty("addTime", StubServer.now());
            return true;
        });

        s.on("appDevice/getDeviceSumByUserIdAndType", r -> {
            List<JsonObject> mine = filter(devices, d -> eq(d, "userId", userId(r)));
            JsonArray out = new JsonArray();
            for (JsonObject t : s.table("deviceTypes")) {
                long n = mine.stream().filter(d -> str(t, "id").equals(str(d, "deviceType"))).count();
                if (n == 0) continue;
                JsonObject o = new JsonObject();
                put(o, "deviceType", t.get("id"));
                put(o, "deviceTypeName", t.get("name"));
                o.addProperty("deviceSum", n);
                out.add(o);
            }
            return out;
        });

        s.on("appDevice/appGetDeviceTypes", r -> array(s.table("deviceTypes")));

        s.on("appDevice/getDevicesByPage", r -> {
            String type = r.i("deviceType", 0) == 0 ? null : r.s("deviceType");
            List<JsonObject> rows = filter(devices, d -> eq(d, "userId", userId(r)) && eq(d, "deviceType", type)
                    && like(d, "serialno", r.s("serialno")) && like(d, "devName", r.s("deviceName")));
            JsonArray out = new JsonArray();
            page(rows, r.in, 0).forEach(d -> out.add(Devices.userItem(s, d)));
            return out;
        });

        s.on("appDevice/getDeviceDetail", r -> detail(s, r.s("meterId"), r.s("devType")));
        s.on("appDevice/getDeviceDetailByNo", r -> detail(s, r.s("serialno"), r.s("deviceType")));

        s.on("appDevice/queryDeviceByDevId", r -> {
            JsonObject d = Devices.find(s, r.s("deviceId"), null);
            if (d == null) return null;
            JsonObject o = pick(new JsonObject(), d, "id", "manufacture", "manufactureTime", "location");
            put(o, "classId", d.get("deviceType"));
            o.addProperty("className", Devices.typeName(s, d));
            put(o, "modelId", d.get("devModelId"));
            put(o, "modelName", d.get("devModelName"));
            put(o, "searchName", d.get("serialno"));
            put(o, "dataTime", d.get("installDate"));
            JsonArray data = new JsonArray();
            String last = null;
            for (JsonObject x : filter(s.table("readings"), x -> eq(x, "deviceId", str(d, "id")))) {
                data.add(pick(new JsonObject(), x, "id", "name", "value", "unit", "dataTime"));
                if (str(x, "dataTime") != null && (last == null || str(x, "dataTime").compareTo(last) > 0)) last = str(x, "dataTime");
            }
            o.add("data", data);
            o.add("attr", d.has("attr") ? d.get("attr").deepCopy() : new JsonArray());
            o.addProperty("lastTime", last);
            return o;
        });

        // one row per day of the month: the day's planned and actual totals
        s.on("appDevice/queryMonthPlan", r -> {
            String month = date(r.s("time"), 2);
            Map<String, double[]> days = new TreeMap<>();
            String serial = null;
            for (JsonObject p : plans(s, r.s("deviceId"))) {
                if (!String.valueOf(str(p, "date")).startsWith(month)) continue;
                double[] sum = days.computeIfAbsent(str(p, "date"), k -> new double[2]);
                sum[0] += dbl(p, "planValue");
                sum[1] += dbl(p, "actualValue");
                serial = str(p, "serialNo");
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, double[]> e : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("day", String.valueOf(Integer.parseInt(e.getKey().substring(8))));
                o.addProperty("planTime", e.getKey());
                o.addProperty("deviceId", r.s("deviceId"));
                o.addProperty("serialNo", serial);
                o.addProperty("planValue", Math.round(e.getValue()[0] * 100) / 100.0);
                o.addProperty("actualValue", Math.round(e.getValue()[1] * 100) / 100.0);
                o.addProperty("today", e.getKey().equals(StubServer.day(0)));
                out.add(o);
            }
            return out;
        });

        // one day's hourly plan, from 8:00 to 7:00
        s.on("appDevice/listPlanRecordByPointId", r -> {
            String date = date(r.s("time"), 3);
            List<JsonObject> rows = filter(plans(s, r.s("deviceId")), p -> date.equals(str(p, "date")));
            rows.sort(Comparator.comparingInt(p -> (num(p, "planTime", 0) + 16) % 24));
            JsonArray out = new JsonArray();
            for (JsonObject p : rows) {
                JsonObject o = pick(new JsonObject(), p, "deviceId", "serialNo", "planTime", "planValue", "actualValue");
                o.addProperty("min", str(p, "planTime") + ":00");
                out.add(o);
            }
            return out;
        });

        // tomorrow's plan: one record per hour, replacing any earlier plan for that hour
        s.on("appDevice/savePlanRecord", r -> {
            JsonElement list = r.in.get("recordList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(400, "计划不能为空");
            String date = StubServer.day(1);
            List<JsonObject> all = s.table("planRecords");
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject p = pick(new JsonObject(), e.getAsJsonObject(), "deviceId", "serialNo", "planTime", "planValue", "actualValue");
                p.addProperty("date", date);
                all.removeIf(x -> eq(x, "deviceId", str(p, "deviceId")) && date.equals(str(x, "date")) && eq(x, "planTime", str(p, "planTime")));
                all.add(p);
            }
            return true;
        });

        s.on("app/messageManage/info/messageCenterList", r -> {
            List<JsonObject> rows = filter(s.table("messages"), m -> eq(m, "phone", phone(r)));
            rows.sort(Comparator.comparingLong(m -> -Long.parseLong(str(m, "id"))));
            return array(page(rows, r.in, 1));
        });

        s.on("app/messageManage/info/updateMessageStatus", r -> {
            JsonObject m = find(s.table("messages"), x -> eq(x, "id", r.s("messageId")) && !empty(r.s("messageId")));
            if (m == null) throw new Fail(400, "消息不存在");
            // the app shows its unread dot for any isRead but 0, and sets 0 once a message is read
            m.addProperty("isRead", 0);
            return null;
        });

        s.on("appMine/createCommentByUser", r -> {
            if (empty(r.s("comment"))) throw new Fail(400, "请输入反馈内容");
            JsonObject f = s.insert("feedback", r.in);
            if (empty(str(f, "userId")) && r.user != null) f.add("userId", r.user.get("userId"));
            f.addProperty("createTime", StubServer.now());
            f.addProperty("replyState", "0");
            return null;
        });

        s.on("app/messageManage/info/certificateList", r -> array(page(filter(s.table("certificates"), c -> eq(c, "phone", phone(r))), r.in, 1)));

        s.on("app/messageManage/info/getAllDetectorNumbers", r -> {
            if (empty(r.s("devNumber"))) throw new Fail(400, "请输入设备编号");
            String type = r.i("deviceType", 0) == 0 ? null : r.s("deviceType");
            return array(filter(s.table("certificates"), c -> eq(c, "startNumber", r.s("devNumber")) && eq(c, "deviceType", type)));
        });

        s.on("app/messageManage/info/verificationServicesList", r -> array(page(filter(s.table("serviceRecords"), c -> eq(c, "phone", phone(r))), r.in, 1)));
    }

    private static JsonObject detail(StubServer s, String ident, String type) {
        JsonObject d = Devices.find(s, ident, type);
        return d == null ? null : Devices.userDetail(s, d);
    }

    private static List<JsonObject> plans(StubServer s, String deviceId) {
        return new ArrayList<>(filter(s.table("planRecords"), p -> !empty(deviceId) && deviceId.equals(str(p, "deviceId"))));
    }

    /** The request's userId, else the caller's. */
    private static String userId(Req r) {
        return !empty(r.s("userId")) ? r.s("userId") : str(r.me(), "userId");
    }

    /** The request's phone, else the caller's. */
    private static String phone(Req r) {
        return !empty(r.s("phone")) ? r.s("phone") : str(r.me(), "phone");
    }

    /** A month (parts 2: yyyy-MM) or day (parts 3: yyyy-MM-dd) from the app's text, else this one. */
    static String date(String text, int parts) {
        List<String> n = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (m.find()) n.add(m.group());
        if (n.size() == 1 && n.get(0).length() >= 6) {
            String d = n.remove(0);
            n.add(d.substring(0, 4));
            n.add(d.substring(4, 6));
            if (d.length() >= 8) n.add(d.substring(6, 8));
        }
        if (n.size() < parts) return StubServer.day(0).substring(0, parts == 2 ? 7 : 10);
        String out = n.get(0) + "-" + pad(n.get(1));
        return parts == 2 ? out : out + "-" + pad(n.get(2));
    }

    private static String pad(String v) {
        return v.length() == 1 ? "0" + v : v;
    }
}
