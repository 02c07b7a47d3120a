// Stand-in server: merchants' endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 宠店、医院和医生的入驻资料 with their review state, the shops' services and prices, the doctors and
 * their departments, the open and resting time slots, and the bookings that shops and hospitals
 * received. The service catalogue, the departments and the area list are an admin's, so tests add
 * them here; other areas add bookings with {@link #addBooking}.
 */
public class Merchants {
    /** 审核状态: a new application is in review until an admin passes it ({@link #pass}). */
    public static final String IN_REVIEW = "499";
    public static final String PASSED = "200";

    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** An application (shop, hospital or vet) of one user. */
    public static class Application {
        public String userId;
        public transient String status = IN_REVIEW;
    }

    /** 服务大类 of the catalogue (api/getServiceList), with its items. */
    public static class Category {
        public String name;
        public String type;
        public int timeMinute;
        public final List<Item> list = new ArrayList<>();
    }

    public static class Item {
        public String serviceId;
        public String service2Name;
    }

    /** 科室 (api/hospital/serviceNameList). */
    public static class Department {
        public String serviceId;
        public String serviceName;
        public int status;
    }

    public static class Area {
        public String province;
        public final List<City> citys = new ArrayList<>();
    }

    public static class City {
        public String city;
    }

    /** A shop's price for one catalogue item. */
    public static class Offer {
        public String price;
        public String discountPrice;
    }

    public static class Shop extends Application {
        public String shopId, shopName, userName, idCardNo, mobile, cardNo, card, address, address1, shopImg,
                idCardUp, idCardDown, cardImg, paperImg, start, end, introduction;
        /** Offered items by serviceId. */
        public transient Map<String, Offer> services = new LinkedHashMap<>();
        /** 服务时长 by category name, where the shop set its own. */
        public transient Map<String, Integer> minutes = new LinkedHashMap<>();
        /** localDateTime of the slots the shop rests in. */
        public transient Set<String> resting = new HashSet<>();
    }

    public static class Hospital extends Application {
        public String shopId, shopName, userName, mobile, shopImg, address, address1, start, end, introduction;
        public transient List<Doctor> doctors = new ArrayList<>();

        public Doctor doctor(String doctorId) {
            for (Doctor doctor : doctors) {
                if (doctor.doctorId.equals(doctorId)) {
                    return doctor;
                }
            }
            return null;
        }
    }

    /** A hospital's doctor: departments by serviceId. */
    public static class Doctor {
        public String doctorId, headImg, name, age, serviceTime;
        public final transient List<String> departments = new ArrayList<>();
        public final transient Set<String> resting = new HashSet<>();
    }

    /** A vet who applied through api/addDoctor. */
    public static class Vet extends Application {
        public String headImg, name, idCard, year, categoryName, hospitalName, skill, personalData, address, address1,
                idCardUp, idCardDown, business, doorImg, latitude, longitude;
    }

    /** A booking a user made with a shop (service) or a hospital (doctor); time is the slot's localDateTime. */
    public static class Booking {
        public String orderId, userId, shopId, shopName, shopImg, doctorId, doctorName, service1Name, service2Name,
                money, mobile, reason, time, createTime, payStatus = "0", payTime, status = "1";
        public transient boolean hospital;
        public transient boolean deletedByUser, deletedByMerchant;
    }

    public final List<Category> catalogue = new ArrayList<>();
    public final List<Department> departments = new ArrayList<>();
    public final List<Area> areas = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    public final List<Hospital> hospitals = new ArrayList<>();
    public final List<Vet> vets = new ArrayList<>();
    public final List<Booking> bookings = new ArrayList<>();
    private int ids;
    private Store store;

    static void register(PetServer server) {
        Merchants m = server.keep(new Merchants());
        m.store = server.store;
        server.on("api/listArea", body -> m.areas);
        server.on("api/getServiceList", body -> m.catalogue);
        server.on("api/serviceNameList", body -> {
            List<String> names = new ArrayList<>();
            m.catalogue.forEach(c -> names.add(c.name));
            return names;
        });
        server.on("api/hospital/serviceNameList", body -> m.departments);
        server.on("api/checkPetShopStatus", body -> status(m.shop(m.userOf(body))));
        server.on("api/hospital/checkPetShopStatus", body -> status(m.hospital(m.userOf(body))));
        server.on("api/checkDoctorStatus", body -> status(m.vet(m.userOf(body))));
        server.on("api/getShopDetail", body -> {
            Shop shop = m.shop(m.userOf(body));
            if (shop == null) {
                return null;
            }
            JsonObject detail = PetServer.GSON.toJsonTree(shop).getAsJsonObject();
            detail.add("serviceList", PetServer.GSON.toJsonTree(m.serviceList(shop)));
            return detail;
        });
        server.on("api/addPetShop", body -> {
            String user = m.userOf(body);
            Shop old = m.shop(user);
            Shop shop = PetServer.GSON.fromJson(body, Shop.class);
            shop.services = new LinkedHashMap<>();
            for (String[] entry : entries(PetServer.str(body, "service"))) {
                Offer offer = new Offer();
                offer.price = entry[1];
                offer.discountPrice = entry.length > 2 && !"0".equals(entry[2]) ? entry[2] : "";
                shop.services.put(entry[0], offer);
            }
            for (String[] entry : entries(PetServer.str(body, "timeMinute"))) {
                shop.minutes.put(entry[0], Integer.valueOf(entry[2]));
            }
            if (old == null) {
                shop.shopId = String.valueOf(++m.ids);
                m.shops.add(shop);
            } else {
                shop.shopId = old.shopId;
                shop.status = old.status;
                shop.resting = old.resting;
                m.shops.set(m.shops.indexOf(old), shop);
            }
            return null;
        });
        server.on("api/timeList", body -> {
            Shop shop = m.shop(m.userOf(body));
            if (shop == null) {
                throw new PetServer.Fail("404", "您还没有入驻宠店");
            }
            return m.week(shop.resting, shop.shopId, null);
        });
        server.on("api/editTime", body -> {
            Shop shop = m.shop(m.userOf(body));
            if (shop == null || !shop.shopId.equals(PetServer.str(body, "shopId"))) {
                throw new PetServer.Fail("404", "宠店不存在");
            }
            shop.resting.addAll(Arrays.asList(PetServer.str(body, "time").split(";")));
            return null;
        });
        server.on("api/hospital/getShopDetail", body -> {
            Hospital hospital = m.hospital(m.userOf(body));
            if (hospital == null) {
                return null;
            }
            JsonObject detail = PetServer.GSON.toJsonTree(hospital).getAsJsonObject();
            detail.add("serviceList", PetServer.GSON.toJsonTree(m.doctorList(hospital)));
            return detail;
        });
        server.on("api/hospital/addPetShop", body -> {
            String user = m.userOf(body);
            Hospital old = m.hospital(user);
            Hospital hospital = PetServer.GSON.fromJson(body, Hospital.class);
            hospital.doctors = new ArrayList<>();
            // head=name=age=minute=serviceIds=doctorId; a doctorId of 0 is a new doctor
            for (String[] entry : entries(PetServer.str(body, "doctor"))) {
                Doctor doctor = old == null ? null : old.doctor(entry[5]);
                if (doctor == null) {
                    doctor = new Doctor();
                    doctor.doctorId = String.valueOf(++m.ids);
                }
                doctor.headImg = entry[0];
                doctor.name = entry[1];
                doctor.age = entry[2];
                doctor.serviceTime = entry[3];
                doctor.departments.clear();
                doctor.departments.addAll(Arrays.asList(entry[4].split("-")));
                hospital.doctors.add(doctor);
            }
            if (old == null) {
                hospital.shopId = String.valueOf(++m.ids);
                m.hospitals.add(hospital);
            } else {
                hospital.shopId = old.shopId;
                hospital.status = old.status;
                m.hospitals.set(m.hospitals.indexOf(old), hospital);
            }
            return null;
        });
        server.on("api/hospital/timeList", body -> {
            Hospital hospital = m.hospital(m.userOf(body));
            Doctor doctor = hospital == null ? null : hospital.doctor(PetServer.str(body, "doctorId"));
            if (doctor == null) {
                throw new PetServer.Fail("404", "医生不存在");
            }
            return m.week(doctor.resting, hospital.shopId, doctor.doctorId);
        });
        server.on("api/hospital/editTime", body -> {
            Hospital hospital = m.hospital(m.userOf(body));
            Doctor doctor = hospital == null ? null : hospital.doctor(PetServer.str(body, "doctorId"));
            if (doctor == null) {
                throw new PetServer.Fail("404", "医生不存在");
            }
            doctor.resting.addAll(Arrays.asList(PetServer.str(body, "time").split(";")));
            return null;
        });
        server.on("api/hospital/hospitalDoctor", body -> {
            List<String> names = new ArrayList<>();
            Hospital hospital = m.hospital(m.userOf(body));
            if (hospital != null) {
                hospital.doctors.forEach(d -> names.add(d.name));
            }
            return names;
        });
        server.on("api/addDoctor", body -> {
            String user = m.userOf(body);
            Vet old = m.vet(user);
            Vet vet = PetServer.GSON.fromJson(body, Vet.class);
            if (old == null) {
                m.vets.add(vet);
            } else {
                vet.status = old.status;
                m.vets.set(m.vets.indexOf(old), vet);
            }
            return null;
        });
        server.on("api/appointmentList", body -> {
            // type 8 / 10: the user's own service / hospital bookings; 9 / 11: those their shop / hospital received; one page of them
            String user = m.userOf(body);
            String type = PetServer.str(body, "type");
            String name = PetServer.str(body, "serviceName");
            boolean hospital = "10".equals(type) || "11".equals(type);
            boolean received = "9".equals(type) || "11".equals(type);
            String mine = m.merchantId(user, hospital);
            List<Booking> list = new ArrayList<>();
            for (Booking booking : m.bookings) {
                boolean seen = received ? mine != null && mine.equals(booking.shopId) && !booking.deletedByMerchant
                        : user.equals(booking.userId) && !booking.deletedByUser;
                if (booking.hospital == hospital && seen && (name == null || name.isEmpty()
                        || name.equals(booking.service1Name) || name.equals(booking.doctorName))) {
                    list.add(booking);
                }
            }
            return PetServer.page(list, body, "page");
        });
        server.on("api/delOrder", body -> {
            // type 0 / 2: the user deletes a service / hospital booking; others: the shop or hospital does
            String user = m.userOf(body);
            String type = PetServer.str(body, "type");
            for (Booking booking : m.bookings) {
                if (booking.orderId.equals(PetServer.str(body, "orderId"))) {
                    String mine = m.merchantId(user, booking.hospital);
                    if (mine != null && mine.equals(booking.shopId) && !(user.equals(booking.userId) && ("0".equals(type) || "2".equals(type)))) {
                        booking.deletedByMerchant = true;
                        return null;
                    } else if (user.equals(booking.userId)) {
                        booking.deletedByUser = true;
                        return null;
                    }
                }
            }
            throw new PetServer.Fail("404", "订单不存在");
        });
    }

    private String userOf(JsonObject body) {
        return store.user(PetServer.str(body, "userId")).identifier;
    }

    private static Object status(Application application) {
        if (application != null && IN_REVIEW.equals(application.status)) {
            throw new PetServer.Fail(IN_REVIEW, "资料审核中");
        }
        return null;
    }

    /** "a=b=c;d=e=f;" as its entries, each split at "=". */
    private static List<String[]> entries(String text) {
        List<String[]> entries = new ArrayList<>();
        if (text != null) {
            for (String entry : text.split(";")) {
                if (!entry.isEmpty()) {
                    entries.add(entry.split("="));
                }
            }
        }
        return entries;
    }

    public Shop shop(String userId) {
        for (Shop shop : shops) {
            if (shop.userId.equals(userId)) {
                return shop;
            }
        }
        return null;
    }

    public Hospital hospital(String userId) {
        for (Hospital hospital : hospitals) {
            if (hospital.userId.equals(userId)) {
                return hospital;
            }
        }
        return null;
    }

    public Vet vet(String userId) {
        for (Vet vet : vets) {
            if (vet.userId.equals(userId)) {
                return vet;
            }
        }
        return null;
    }

    /** The id of the user's shop (or hospital), or null. */
    private String merchantId(String userId, boolean hospital) {
        Application application = hospital ? hospital(userId) : shop(userId);
        return application == null ? null : hospital ? ((Hospital) application).shopId : ((Shop) application).shopId;
    }

    /** An admin passes the review: the user's login then carries the merchant type (1 shop, 4 hospital). */
    public void pass(Application application) {
        application.status = PASSED;
        if (!(application instanceof Vet)) {
            store.user(application.userId).shop = application instanceof Shop ? 1 : 4;
        }
    }

    public Category addCategory(String name, String type, int timeMinute, String... items) {
        Category category = new Category();
        category.name = name;
        category.type = type;
        category.timeMinute = timeMinute;
        for (String itemName : items) {
            Item item = new Item();
            item.serviceId = String.valueOf(++ids);
            item.service2Name = itemName;
            category.list.add(item);
        }
        catalogue.add(category);
        return category;
    }

    public Department addDepartment(String name) {
        Department department = new Department();
        department.serviceId = String.valueOf(++ids);
        department.serviceName = name;
        departments.add(department);
        return department;
    }

    public Area addArea(String province, String... cities) {
        Area area = new Area();
        area.province = province;
        for (String name : cities) {
            City city = new City();
            city.city = name;
            area.citys.add(city);
        }
        areas.add(area);
        return area;
    }

    /** Records a booking with a new orderId and createTime. */
    public Booking addBooking(Booking booking) {
        booking.orderId = String.valueOf(++ids);
        booking.createTime = LocalDateTime.now().format(SLOT);
        bookings.add(booking);
        return booking;
    }

    /** The catalogue with the shop's prices (status 1 for the items it offers), as api/getShopDetail shows it. */
    public List<Map<String, Object>> serviceList(Shop shop) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Category category : catalogue) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Item item : category.list) {
                Offer offer = shop.services.get(item.serviceId);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("serviceId", item.serviceId);
                row.put("service2Name", item.service2Name);
                row.put("price", offer == null ? "" : offer.price);
                row.put("discountPrice", offer == null ? "" : offer.discountPrice);
                row.put("status", offer == null ? "0" : "1");
                items.add(row);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("name", category.name);
            row.put("type", category.type);
            row.put("timeMinute", shop.minutes.getOrDefault(category.name, category.timeMinute));
            row.put("list", items);
            list.add(row);
        }
        return list;
    }

    /** The hospital's doctors, each with every department (status 1 where the doctor works in it). */
    public List<Map<String, Object>> doctorList(Hospital hospital) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Doctor doctor : hospital.doctors) {
            Map<String, Object> row = PetServer.GSON.fromJson(PetServer.GSON.toJson(doctor), Map.class);
            List<Department> skills = new ArrayList<>();
            for (Department department : departments) {
                Department skill = PetServer.GSON.fromJson(PetServer.GSON.toJson(department), Department.class);
                skill.status = doctor.departments.contains(department.serviceId) ? 1 : 0;
                skills.add(skill);
            }
            row.put("skillList", skills);
            list.add(row);
        }
        return list;
    }

    /**
     * Seven days from today of hourly slots 08:30-22:30: status 0 open, 1 past, 2 booked, 3 resting;
     * booked counts the shop's (and the doctor's) bookings at the slot's localDateTime, but cancelled ones (4).
     */
    public List<Map<String, Object>> week(Set<String> resting, String shopId, String doctorId) {
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> days = new ArrayList<>();
        for (int d = 0; d < 7; d++) {
            LocalDateTime day = now.toLocalDate().plusDays(d).atTime(8, 30);
            List<Map<String, Object>> slots = new ArrayList<>();
            for (int h = 0; h < 14; h++) {
                LocalDateTime start = day.plusHours(h);
                String at = start.format(SLOT);
                int status = start.isBefore(now) ? 1 : resting.contains(at) ? 3 : 0;
                for (Booking booking : bookings) {
                    if (status == 0 && !"4".equals(booking.status) && at.equals(booking.time) && shopId.equals(booking.shopId)
                            && (doctorId == null || doctorId.equals(booking.doctorId))) {
                        status = 2;
                    }
                }
                Map<String, Object> slot = new LinkedHashMap<>();
                slot.put("localDateTime", at);
                slot.put("time", start.toLocalTime() + "-" + start.toLocalTime().plusHours(1));
                slot.put("status", status);
                slots.add(slot);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("day", day.format(DateTimeFormatter.ofPattern("MM-dd")));
            row.put("week", WEEK[day.getDayOfWeek().getValue() - 1]);
            row.put("shopId", shopId);
            row.put("timeList", slots);
            days.add(row);
        }
        return days;
    }
}
