// Stand-in server: the smart devices' endpoints (see PetServer).
package petserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 智能设备: 喂食器 (type 0) 和猫屋 (type 1). 服务器替设备记下它的状态: 绑定的用户和各自起的名字,
 * 在线与否, 喂食计划, 喂过的食, 校准值, 猫屋的开关、温度、除臭杀菌和清洁计划, 以及设备报上来的体重和睡眠.
 * 设备连上网 (connect) 和报体重、睡眠 (reportWeight, reportSleep) 由测试或启动命令代设备来做.
 */
public class Devices {

    /** 一台设备 */
    public static class Device {
        final String mac;
        final int type;
        final String proofId;
        /** 绑定的用户 -> 该用户给设备起的名字 */
        final Map<String, String> names = new LinkedHashMap<>();
        boolean online;
        List<Map<String, Object>> plan = new ArrayList<>();
        /** 每次喂食: 时间和克数 */
        final List<Map<String, Object>> feeds = new ArrayList<>();
        double factor = 1.00;
        // 猫屋
        boolean on;
        int temperature = 22;
        int goal;
        LocalDateTime heatUntil;
        int heatMinutes;
        LocalDateTime cleanUntil;
        int cleanMinutes;
        String cleanPlan = "";
        final TreeMap<LocalDateTime, Float> weights = new TreeMap<>();
        /** 睡眠: 开始时间 -> 分钟数 */
        final TreeMap<LocalDateTime, Integer> sleeps = new TreeMap<>();

        Device(String mac, int type, String proofId) {
            this.mac = mac;
            this.type = type;
            this.proofId = proofId;
        }
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private Store store;

    /** 推荐的三档温度 (api/getTemperature) */
    public int warm = 30, recommend = 25, cold = 20;

    static void register(PetServer server) {
        Devices d = server.keep(new Devices());
        d.store = server.store;
        server.on("api/userDevices", body -> {
            String user = d.store.user(PetServer.str(body, "userId")).identifier;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Device device : d.devices.values()) {
                if (device.names.containsKey(user)) {
                    list.add(d.devData(device, user));
                }
            }
            return list;
        });
        server.on("api/deviceInfo", body -> {
            String user = PetServer.str(body, "userId");
            return d.devData(d.bound(PetServer.str(body, "feederMac"), user), user);
        });
        server.on("api/reName", body -> {
            String user = PetServer.str(body, "userId");
            d.bound(PetServer.str(body, "feederMac"), user).names.put(user, PetServer.str(body, "name"));
            return null;
        });
        server.on("api/bindDevice", body -> d.bind(PetServer.str(body, "feederMac"), 0, body));
        server.on("api/bindPetRoom", body -> d.bind(PetServer.str(body, "mac"), 1, body));
        server.on("api/unBindFeeder", body -> d.unbind(PetServer.str(body, "feederMac"), body));
        server.on("api/deletePetRoom", body -> d.unbind(PetServer.str(body, "mac"), body));
        server.on("api/checkOnline", body -> {
            d.online(PetServer.str(body, "feederMac"));
            return null;
        });
        server.on("api/feedOnce", body -> {
            Device device = d.online(PetServer.str(body, "feederMac"));
            Map<String, Object> feed = new LinkedHashMap<>();
            feed.put("time", LocalDateTime.now().toString());
            feed.put("weight", body.get("weight").getAsInt());
            device.feeds.add(feed);
            return null;
        });
        server.on("api/feedPlan", body -> {
            Device device = d.bound(PetServer.str(body, "feederMac"), PetServer.str(body, "userId"));
            device.plan = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray("plan")) {
                JsonObject p = element.getAsJsonObject();
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("flag", 0);
                plan.put("number", device.plan.size() + 1);
                plan.put("time", p.get("time").getAsLong());
                plan.put("weight", p.get("weight").getAsInt());
                device.plan.add(plan);
            }
            return null;
        });
        server.on("api/checkFeederValue", body -> d.device(PetServer.str(body, "feederMac")).factor);
        server.on("api/checkFeeder", body -> {
            d.bound(PetServer.str(body, "feederMac"), PetServer.str(body, "userId")).factor = body.get("weight").getAsDouble();
            return null;
        });
        server.on("api/alreadyBind", body -> {
            List<Map<String, Object>> members = new ArrayList<>();
            for (String id : d.device(PetServer.str(body, "mac")).names.keySet()) {
                Store.User user = d.store.user(id);
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("userId", id);
                member.put("nickName", user.nickname);
                member.put("imgUrl", user.headImageUrl);
                members.add(member);
            }
            return members;
        });
        server.on("api/petRoomDetail", body -> d.roomData(d.device(PetServer.str(body, "mac"))));
        server.on("api/setPetRoomState", body -> {
            Device room = d.online(PetServer.str(body, "mac"));
            room.on = body.get("state").getAsInt() == 1;
            if (!room.on) {
                room.heatUntil = null;
                room.cleanUntil = null;
            }
            return null;
        });
        server.on("api/getTemperature", body -> {
            Map<String, Object> temps = new LinkedHashMap<>();
            temps.put("warmTempearture", d.warm);
            temps.put("recommendTempearture", d.recommend);
            temps.put("coldTempearture", d.cold);
            return temps;
        });
        server.on("api/setTemperature", body -> {
            Device room = d.working(PetServer.str(body, "mac"));
            room.goal = body.get("temperature").getAsInt();
            // 每差 1 度要 2 分钟
            room.heatMinutes = Math.max(1, Math.abs(room.goal - room.temperature) * 2);
            room.heatUntil = LocalDateTime.now().plusMinutes(room.heatMinutes);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("time", room.heatMinutes);
            return data;
        });
        server.on("api/cleanPetRoom", body -> {
            Device room = d.working(PetServer.str(body, "mac"));
            room.cleanMinutes = Integer.parseInt(PetServer.str(body, "time"));
            room.cleanUntil = LocalDateTime.now().plusMinutes(room.cleanMinutes);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cleanTime", room.cleanMinutes);
            return data;
        });
        server.on("api/petRoomPlanDetail", body -> {
            List<Map<String, Object>> plans = new ArrayList<>();
            for (String item : d.device(PetServer.str(body, "mac")).cleanPlan.split(",")) {
                if (!item.isEmpty()) {
                    String[] parts = item.split("_");
                    long seconds = Long.parseLong(parts[0]);
                    Map<String, Object> plan = new LinkedHashMap<>();
                    plan.put("flag", 0);
                    plan.put("seconds", seconds);
                    plan.put("minute", parts[1]);
                    plan.put("time", LocalTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault())
                            .format(DateTimeFormatter.ofPattern("HH:mm")));
                    plans.add(plan);
                }
            }
            return plans;
        });
        server.on("api/setPetRoomPlan", body -> {
            d.device(PetServer.str(body, "mac")).cleanPlan = PetServer.str(body, "plan");
            return null;
        });
        server.on("api/getWeight", body -> {
            Device device = d.device(PetServer.str(body, "mac"));
            if (device.weights.isEmpty()) {
                throw new PetServer.Fail("500", "暂无体重记录");
            }
            return dayWeight(device.weights.lastKey().toLocalDate(), device.weights.lastEntry().getValue());
        });
        server.on("api/weightRecord", body -> {
            Device device = d.device(PetServer.str(body, "mac"));
            LocalDate day = LocalDate.parse(PetServer.str(body, "date"));
            Map.Entry<LocalDateTime, Float> last = device.weights.lowerEntry(day.plusDays(1).atStartOfDay());
            if (last == null || !last.getKey().toLocalDate().equals(day)) {
                throw new PetServer.Fail("500", "该日期没有体重记录");
            }
            return dayWeight(day, last.getValue());
        });
        server.on("api/weight", body -> d.weight(d.device(PetServer.str(body, "mac"))));
        server.on("api/petState", body -> d.sleep(d.device(PetServer.str(body, "mac")), LocalDate.parse(PetServer.str(body, "date"))));
    }

    /** 用户绑定一台设备 (type 0 喂食器, 1 猫屋), 同 api/bindDevice 和 api/bindPetRoom */
    public void bind(String userId, String mac, int type, String name) {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("name", name);
        bind(mac, type, body);
    }

    /** 设备连上网 (配好 Wi-Fi 之后设备自己连到服务器) */
    public void connect(String mac) {
        device(mac).online = true;
    }

    /** 设备报来一次体重 (Kg) */
    public void reportWeight(String mac, LocalDateTime at, float kg) {
        device(mac).weights.put(at, kg);
    }

    /** 设备报来一段睡眠 */
    public void reportSleep(String mac, LocalDateTime start, int minutes) {
        device(mac).sleeps.put(start, minutes);
    }

    /** 喂食器喂过的食 */
    public List<Map<String, Object>> feeds(String mac) {
        return device(mac).feeds;
    }

    /** 喂食器的校准值 */
    public double factor(String mac) {
        return device(mac).factor;
    }

    private Object bind(String mac, int type, JsonObject body) {
        String user = store.user(PetServer.str(body, "userId")).identifier;
        if (mac == null || mac.trim().isEmpty()) {
            throw new PetServer.Fail("500", "设备编号不能为空");
        }
        Device device = devices.computeIfAbsent(mac, m -> new Device(m, type, "P" + (devices.size() + 1)));
        if (device.type != type) {
            throw new PetServer.Fail("500", "设备类型不符");
        }
        if (device.names.containsKey(user)) {
            throw new PetServer.Fail("500", "您已绑定该设备");
        }
        String name = PetServer.str(body, "name");
        device.names.put(user, name == null ? mac : name);
        return null;
    }

    private Object unbind(String mac, JsonObject body) {
        bound(mac, PetServer.str(body, "userId")).names.remove(PetServer.str(body, "userId"));
        return null;
    }

    private Device device(String mac) {
        Device device = mac == null ? null : devices.get(mac);
        if (device == null) {
            throw new PetServer.Fail("404", "设备不存在");
        }
        return device;
    }

    private Device bound(String mac, String user) {
        Device device = device(mac);
        if (!device.names.containsKey(user)) {
            throw new PetServer.Fail("500", "您未绑定该设备");
        }
        return device;
    }

    private Device online(String mac) {
        Device device = device(mac);
        if (!device.online) {
            throw new PetServer.Fail("500", "设备不在线");
        }
        return device;
    }

    /** 开着的猫屋才能调温度、除臭 */
    private Device working(String mac) {
        Device room = online(mac);
        if (!room.on) {
            throw new PetServer.Fail("500", "猫屋已关闭");
        }
        return room;
    }

    private Map<String, Object> devData(Device device, String user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("feederMac", device.mac);
        data.put("name", device.names.get(user));
        data.put("online", device.online ? 1 : 0);
        data.put("plan", device.plan);
        data.put("proofId", device.proofId);
        data.put("type", device.type);
        return data;
    }

    private Map<String, Object> roomData(Device room) {
        LocalDateTime now = LocalDateTime.now();
        // 到了时间, 温度调好了, 除臭杀菌也做完了
        if (room.heatUntil != null && !now.isBefore(room.heatUntil)) {
            room.temperature = room.goal;
            room.heatUntil = null;
        }
        if (room.cleanUntil != null && !now.isBefore(room.cleanUntil)) {
            room.cleanUntil = null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("workState", room.on ? "1" : "0");
        data.put("temperature", String.valueOf(room.temperature));
        data.put("htemperature", room.temperature);
        data.put("humidity", "50");
        data.put("heating", room.heatUntil != null && room.goal > room.temperature ? "1" : "0");
        data.put("cooling", room.heatUntil != null && room.goal < room.temperature ? "1" : "0");
        data.put("cleaning", room.cleanUntil != null ? "1" : "0");
        data.put("temperatureGoal", room.heatUntil != null ? room.goal : room.temperature);
        data.put("time", room.heatUntil != null ? room.heatMinutes : 0);
        data.put("cleanTime", room.cleanUntil != null ? room.cleanMinutes : 0);
        data.put("petState", sleeping(room) ? "1" : "0");
        return data;
    }

    private static boolean sleeping(Device device) {
        LocalDateTime now = LocalDateTime.now();
        Map.Entry<LocalDateTime, Integer> last = device.sleeps.floorEntry(now);
        return last != null && now.isBefore(last.getKey().plusMinutes(last.getValue()));
    }

    private static Map<String, Object> dayWeight(LocalDate day, float kg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("date", day.toString());
        data.put("weight", String.valueOf(kg));
        return data;
    }

    /** 当前体重, 近三个月每天的体重, 今年每月上中下旬的体重 */
    private Map<String, Object> weight(Device device) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("weight", device.weights.isEmpty() ? 0 : device.weights.lastEntry().getValue());
        data.put("petStatus", sleeping(device) ? 1 : 0);
        YearMonth now = YearMonth.now();
        List<Map<String, Object>> months = new ArrayList<>();
        for (int i = 2; i >= 0; i--) {
            YearMonth month = now.minusMonths(i);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int day = 1; day <= month.lengthOfMonth(); day++) {
                Float kg = dayKg(device, month.atDay(day));
                if (kg != null) {
                    Map<String, Object> dayWeight = new LinkedHashMap<>();
                    dayWeight.put("dayWeight", kg);
                    days.add(dayWeight);
                }
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("month", month.getMonthValue() + "月");
            record.put("dayWeightList", days);
            months.add(record);
        }
        data.put("monthRecords", months);
        List<Map<String, Object>> year = new ArrayList<>();
        for (int m = 1; m <= now.getMonthValue(); m++) {
            YearMonth month = YearMonth.of(now.getYear(), m);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("one", average(device, month.atDay(1), month.atDay(11)));
            record.put("two", average(device, month.atDay(11), month.atDay(21)));
            record.put("three", average(device, month.atDay(21), month.atEndOfMonth().plusDays(1)));
            year.add(record);
        }
        data.put("yearRecords", year);
        return data;
    }

    private static Float dayKg(Device device, LocalDate day) {
        Map.Entry<LocalDateTime, Float> last = device.weights.lowerEntry(day.plusDays(1).atStartOfDay());
        return last != null && last.getKey().toLocalDate().equals(day) ? last.getValue() : null;
    }

    private static float average(Device device, LocalDate from, LocalDate to) {
        Map<LocalDateTime, Float> range = device.weights.subMap(from.atStartOfDay(), to.atStartOfDay());
        float sum = 0;
        for (float kg : range.values()) {
            sum += kg;
        }
        return range.isEmpty() ? 0 : sum / range.size();
    }

    /** 某天的睡眠: 每段的开始分钟和长度, 凌晨、上午、下午、夜晚各睡了多少分钟, 一共多少分钟 */
    private Map<String, Object> sleep(Device device, LocalDate day) {
        List<Map<String, Object>> records = new ArrayList<>();
        int[] quarters = new int[4];
        for (Map.Entry<LocalDateTime, Integer> sleep : device.sleeps.subMap(day.atStartOfDay(), day.plusDays(1).atStartOfDay()).entrySet()) {
            int start = (int) ChronoUnit.MINUTES.between(LocalTime.MIN, sleep.getKey().toLocalTime());
            int minutes = Math.min(sleep.getValue(), 1440 - start);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("time", start);
            record.put("minute", minutes);
            records.add(record);
            for (int m = start; m < start + minutes; m++) {
                quarters[m / 360]++;
            }
        }
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("lingchen", String.valueOf(quarters[0]));
        detail.put("shangwu", String.valueOf(quarters[1]));
        detail.put("xiawu", String.valueOf(quarters[2]));
        detail.put("yewan", String.valueOf(quarters[3]));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dayRecord", records);
        data.put("flag", sleeping(device) ? 1 : 0);
        data.put("sleepDetail", detail);
        data.put("sleepTime", String.valueOf(quarters[0] + quarters[1] + quarters[2] + quarters[3]));
        return data;
    }
}
