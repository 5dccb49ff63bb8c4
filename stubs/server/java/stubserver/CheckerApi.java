/*
 * Replacement for the app's backend, for local runs and tests: the checker role's endpoints in
 * BasicService — acquisition sheets (orders), entrusts and their gas-alarm verification records,
 * units, areas, models, cylinders and the standard device.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.array;
import static stubserver.StubServer.empty;
import static stubserver.StubServer.eq;
import static stubserver.StubServer.filter;
import static stubserver.StubServer.find;
import static stubserver.StubServer.like;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.put;
import static stubserver.StubServer.str;

/**
 * Registers the checker routes on the server. Sheets are stored in the SUBMITTED state, and an
 * update replaces every field but id, createDate and creatorId. Each entrust keeps its alarms in a
 * voGasAlarmRecords array, which records() creates if it is missing. gasAlarmVerifierRecord stores
 * the record in the records table, then updates the matching alarm or appends a new one with state
 * 1. The start-number lookups and getVerifierinfo read those alarms later. List routes sort newest
 * id first and pass through page().
 */
final class CheckerApi {
    private CheckerApi() {
    }

    static final String SUBMITTED = "已提交";

    static void install(StubServer s) {
        List<JsonObject> sheets = s.table("sheets"), entrusts = s.table("entrusts"), models = s.table("models");

        // ---- acquisition sheets (the order flow) ----
        s.on("acquisitionSheetApp/management/createAcquisitionSheet", r -> {
            if (empty(r.s("entrustUnit"))) throw new Fail(400, "请选择委托单位");
            JsonObject row = s.insert("sheets", r.in);
            row.addProperty("state", SUBMITTED);
            row.addProperty("createDate", StubServer.day(0));
            if (r.user != null) row.add("creatorId", r.user.get("userId"));
            return null;
        });

        // a resubmitted sheet replaces the stored one and is submitted again
        s.on("acquisitionSheetApp/management/updataAcquisitionSheet", r -> {
            JsonObject row = find(sheets, x -> eq(x, "id", r.s("id")) && !empty(r.s("id")));
            if (row == null) throw new Fail(400, "采集单不存在");
            JsonObject keep = pick(new JsonObject(), row, "id", "createDate", "creatorId");
            row.keySet().clear();
            r.in.entrySet().forEach(e -> row.add(e.getKey(), e.getValue().deepCopy()));
            keep.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
            row.addProperty("state", SUBMITTED);
            row.addProperty("updateDate", StubServer.now());
            return null;
        });

        s.on("acquisitionSheetApp/management/geAcquisitionSheetList", r -> {
            String unit = r.s("entrustUnit");
            List<JsonObject> rows = filter(sheets, x -> eq(x, "state", r.s("state")) && (like(x, "entrustUnit", unit) || like(x, "customerName", unit)));
            rows.sort(Comparator.comparingLong(x -> -Long.parseLong(str(x, "id"))));
            JsonArray out = new JsonArray();
            for (JsonObject x : page(rows, r.in, 1)) {
                JsonObject o = pick(new JsonObject(), x, "id", "customerName", "phone", "createDate", "entrustUnit", "state", "reason");
                if (x.has("voStorePhotos") && x.get("voStorePhotos").isJsonObject()) put(o, "doorHeadUrl", x.getAsJsonObject("voStorePhotos").get("doorHeadUrl"));
                out.add(o);
            }
            return out;
        });

        s.on("acquisitionSheetApp/management/geOneAcquisitionSheet", r -> find(sheets, x -> eq(x, "id", r.s("id")) && !empty(r.s("id"))));

        s.on("acquisitionSheetApp/management/getArea", r -> {
            JsonArray out = new JsonArray();
            s.table("areas").forEach(a -> out.add(a.get("name")));
            return out;
        });

        s.on("acquisitionSheetApp/management/getModel", r -> {
            JsonArray out = new JsonArray();
            filter(models, m -> eq(m, "classId", r.s("deviceClassId"))).forEach(m -> out.add(pick(new JsonObject(), m, "devModelId", "devModelName")));
            return out;
        });

        s.on("acquisitionSheetApp/management/getDeviceById", r -> {
            JsonObject d = Devices.find(s, r.s("alaramId"), r.s("type"));
            return d == null ? null : Devices.checker(s, d);
        });

        // ---- units (customers) ----
        s.on("entrustApp/managements/getEntrustFuzzy", r -> array(units(s.table("customers"), r.s("entrustUnit"))));
        s.on("acquisitionSheetApp/management/getEntrustFuzzy", r -> array(page(units(s.table("customers"), r.s("entrustUnit")), r.in, 1)));

        // ---- models, equipment, cylinders, the standard device ----
        s.on("myVerificationRecord/management/getEquipmentName", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject t : s.table("deviceTypes")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "id"));
                put(o, "equipmentName", t.get("name"));
                out.add(o);
            }
            return out;
        });
        s.on("alarm/management/getModelByAlaramId", r -> array(filter(models, m -> eq(m, "classId", r.s("alaramId")))));
        s.on("entrustApp/managements/getAll", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : models) {
                JsonObject o = new JsonObject();
                put(o, "manufacturers", m.get("manufacture"));
                put(o, "model", m.get("devModelName"));
                out.add(o);
            }
            return out;
        });
        s.on("entrustApp/managements/getMeasuringDevice", r -> s.table("standards").isEmpty() ? null : s.table("standards").get(0));
        // the cylinders still valid on the given day, grouped by the concentration level (0, 10, 40, 60)
        s.on("entrustApp/managements/getCylinderList", r -> {
            String day = r.s("data");
            Map<String, JsonArray> map = new LinkedHashMap<>();
            for (JsonObject c : s.table("cylinders")) {
                if (!empty(day) && !empty(str(c, "effectiveTime")) && str(c, "effectiveTime").compareTo(day) < 0) continue;
                JsonObject o = c.deepCopy();
                o.remove("level");
                map.computeIfAbsent(str(c, "level"), k -> new JsonArray()).add(o);
            }
            return map;
        });

        // ---- entrusts and their verification records (the older entrust flow) ----
        s.on("entrustApp/managements/getEntrustList", r -> {
            List<JsonObject> rows = filter(entrusts, e -> like(e, "entrustNum", r.s("entrustNum")) && like(e, "entrustUnit", r.s("entrustUnit")));
            rows.sort(Comparator.comparingLong(e -> -Long.parseLong(str(e, "id"))));
            return array(page(rows, r.in, 1));
        });
        s.on("myVerificationRecord/management/getEntrustInfoByVerifierId",
                r -> array(filter(entrusts, e -> eq(e, "verifierId", r.s("verifierId")) && like(e, "entrustNum", r.s("entrustNum")))));
        s.on("entrustApp/managements/getOneEntrust", r -> entrust(entrusts, r.s("entrustId"), null));
        s.on("entrustApp/managements/getStartNumberByEntrustNum", r -> {
            JsonArray out = new JsonArray();
            JsonObject e = entrust(entrusts, null, r.s("entrustNum"));
            if (e != null) records(e).forEach(g -> out.add(g.getAsJsonObject().get("startNumber")));
            return out;
        });
        s.on("entrustApp/managements/getAlarmByStratNumber", r -> {
            JsonObject e = entrust(entrusts, null, r.s("entrustNum"));
            if (e == null) throw new Fail(400, "委托单不存在");
            for (JsonElement g : records(e)) {
                if (!eq(g.getAsJsonObject(), "startNumber", r.s("startNumber"))) continue;
                JsonObject o = g.getAsJsonObject().deepCopy();
                put(o, "alarmId", o.get("id"));
                put(o, "details", e.get("address"));
                return o;
            }
            throw new Fail(400, "该出厂编号不在此委托单中");
        });

        s.on("entrustApp/managements/insertEntrusts", r -> {
            if (empty(r.s("entrustUnit"))) throw new Fail(400, "请选择委托单位");
            JsonObject e = s.insert("entrusts", r.in);
            e.addProperty("entrustNum", "WT" + StubServer.day(0).replace("-", "") + str(e, "id"));
            put(e, "numberOfDetectors", e.get("verificationQuantity"));
            if (empty(r.s("createTime"))) e.addProperty("createTime", StubServer.now());
            e.addProperty("state", 1);
            put(e, "verifierId", r.user != null ? r.user.get("userId") : r.in.get("userId"));
            e.add("voGasAlarmRecords", new JsonArray());
            return pick(new JsonObject(), e, "id", "entrustNum");
        });

        // stores the record and marks the entrust's alarm (by id or factory number) as verified
        s.on("entrustApp/managements/gasAlarmVerifierRecord", r -> {
            JsonObject basic = r.o("appBasicInformation"), err = r.o("errorAndTime");
            JsonObject e = entrust(entrusts, r.s("entrustId"), str(basic, "entrustNum"));
            if (e == null) throw new Fail(400, "委托书不存在");
            JsonObject rec = s.insert("records", r.in);
            JsonObject g = null;
            for (JsonElement x : records(e)) {
                JsonObject o = x.getAsJsonObject();
                if ((!empty(r.s("alarmId")) && eq(o, "id", r.s("alarmId"))) || (!empty(str(basic, "starNumber")) && eq(o, "startNumber", str(basic, "starNumber")))) g = o;
            }
            if (g == null) {
                g = new JsonObject();
                g.addProperty("id", s.newId());
                put(g, "startNumber", basic.get("starNumber"));
                records(e).add(g);
            }
            pick(g, basic, "equipmentName", "manufacturers", "model", "inspectionUnit", "type");
            put(g, "verifier", err.has("verifier") ? err.get("verifier") : r.user == null ? null : r.user.get("realName"));
            put(g, "verifierId", err.has("verifierId") ? err.get("verifierId") : r.user == null ? null : r.user.get("userId"));
            g.addProperty("verifierDate", empty(str(basic, "verifierDate")) ? StubServer.now() : str(basic, "verifierDate"));
            g.addProperty("state", 1);
            g.addProperty("verificationRecordId", str(rec, "id"));
            JsonObject out = new JsonObject();
            put(out, "id", rec.get("id"));
            put(out, "alarmId", g.get("id"));
            return out;
        });

        // how many alarms the organisation's verifiers have verified, and who has verified the most
        s.on("userApp/management/getVerifierinfo", r -> {
            List<String> members = new ArrayList<>();
            filter(s.table("accounts"), a -> eq(a, "customerId", r.s("organizationId"))).forEach(a -> members.add(str(a, "userId")));
            Map<String, Integer> counts = new HashMap<>();
            Map<String, String> names = new HashMap<>();
            for (JsonObject e : entrusts) {
                for (JsonElement x : records(e)) {
                    JsonObject g = x.getAsJsonObject();
                    if (StubServer.num(g, "state", 0) < 1 || !members.contains(str(g, "verifierId"))) continue;
                    counts.merge(str(g, "verifierId"), 1, Integer::sum);
                    names.put(str(g, "verifierId"), str(g, "verifier"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("numberOfVerifiers", String.valueOf(counts.values().stream().mapToInt(Integer::intValue).sum()));
            counts.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(m -> o.addProperty("mostVerifiers", names.get(m.getKey())));
            return o;
        });
    }

    private static List<JsonObject> units(List<JsonObject> customers, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : filter(customers, c -> like(c, "name", key))) {
            JsonObject o = pick(new JsonObject(), c, "principal", "phone", "address");
            put(o, "customerId", c.get("id"));
            put(o, "entrustUnit", c.get("name"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject entrust(List<JsonObject> entrusts, String id, String num) {
        if (empty(id) && empty(num)) return null;
        return find(entrusts, e -> (!empty(id) && eq(e, "id", id)) || (!empty(num) && eq(e, "entrustNum", num)));
    }

    private static JsonArray records(JsonObject e) {
        if (!e.has("voGasAlarmRecords") || !e.get("voGasAlarmRecords").isJsonArray()) e.add("voGasAlarmRecords", new JsonArray());
        return e.getAsJsonArray("voGasAlarmRecords");
    }
}
