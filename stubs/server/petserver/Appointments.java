// Stand-in server: appointments' endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * 预约: the passed shops and hospitals as users find them (search, city, 官方推荐, 关注, rating),
 * their doctors' and shops' open slots, the bookings users make with them (kept in {@link Merchants}),
 * cancelling, paying and reviewing them. Which shops are recommended or take payment online, and the
 * 预约须知, are an admin's, so tests add them here.
 */
public class Appointments {
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One paragraph of 预约须知 (api/getAppointNotify). */
    public static class Notice {
        public String name;
        public String content;
    }

    /** A user's review of a served booking, as the comment lists show it. */
    public static class Review {
        public String name, content, date;
        public double point;
        transient String shopId, orderId;
        transient double xiaoguo, huanjing, fuwu;
    }

    /** shopIds (of shops and hospitals) an admin recommends. */
    public final Set<String> recommended = new HashSet<>();
    /** shopIds of the shops that take payment online (payStatus "1"). */
    public final Set<String> online = new HashSet<>();
    public final List<Notice> notices = new ArrayList<>();
    /** Newest last. */
    public final List<Review> reviews = new ArrayList<>();
    /** The reason each cancelled booking was cancelled for, by orderId. */
    public final Map<String, String> cancelled = new HashMap<>();
    private Merchants m;
    private Community community;
    private Store store;

    static void register(PetServer server) {
        Appointments a = server.keep(new Appointments());
        a.m = server.area(Merchants.class);
        a.community = server.area(Community.class);
        a.store = server.store;
        server.on("api/hospital/petShopList", body -> a.page(body, new ArrayList<>(a.m.hospitals), h -> {
            Merchants.Hospital hospital = (Merchants.Hospital) h;
            Map<String, Object> row = a.row(hospital.shopId, hospital.shopName, hospital.shopImg, hospital.introduction, hospital.start, hospital.end);
            row.put("point", Math.round(a.point(hospital.shopId)));
            return row;
        }));
        server.on("api/petShopList", body -> a.page(body, new ArrayList<>(a.m.shops), s -> {
            Merchants.Shop shop = (Merchants.Shop) s;
            Map<String, Object> row = a.row(shop.shopId, shop.shopName, shop.shopImg, shop.introduction, shop.start, shop.end);
            row.put("point", a.point(shop.shopId));
            row.put("payStatus", a.online.contains(shop.shopId) ? "1" : "0");
            List<String> names = new ArrayList<>();
            a.services(shop).forEach(c -> names.add((String) c.get("name")));
            row.put("reason", String.join(" ", names));
            return row;
        }));
        server.on("api/hospital/petShopDetail", body -> {
            Merchants.Hospital hospital = a.hospital(PetServer.str(body, "shopId"));
            Map<String, Object> detail = a.detail(body, hospital, hospital.shopName, hospital.shopImg, hospital.mobile, hospital.address, hospital.introduction);
            List<Map<String, Object>> doctors = new ArrayList<>();
            Set<String> main = new java.util.LinkedHashSet<>();
            for (Merchants.Doctor doctor : hospital.doctors) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("doctorId", doctor.doctorId);
                row.put("head", doctor.headImg);
                row.put("userName", doctor.name);
                row.put("age", doctor.age);
                row.put("serviceList", a.departments(doctor));
                main.addAll(a.departments(doctor));
                doctors.add(row);
            }
            detail.put("main", String.join(" ", main));
            detail.put("doctorList", doctors);
            return detail;
        });
        server.on("api/petShopDetail", body -> {
            Merchants.Shop shop = a.shop(PetServer.str(body, "shopId"));
            Map<String, Object> detail = a.detail(body, shop, shop.shopName, shop.shopImg, shop.mobile, shop.address, shop.introduction);
            List<Map<String, Object>> services = new ArrayList<>();
            List<String> main = new ArrayList<>();
            for (Map<String, Object> category : a.services(shop)) {
                main.add((String) category.get("name"));
                for (Object item : (List<?>) category.get("list")) {
                    Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) item);
                    row.put("service2Name", category.get("name") + " " + row.get("service2Name"));
                    services.add(row);
                }
            }
            detail.put("main", String.join(" ", main));
            detail.put("serviceList", services);
            return detail;
        });
        server.on("api/hospital/petShopReportList", body -> a.reviews(PetServer.str(body, "shopId")));
        server.on("api/petShopReportList", body -> a.reviews(PetServer.str(body, "shopId")));
        server.on("api/hospital/confirmPetShop", body -> {
            Merchants.Hospital hospital = a.hospital(PetServer.str(body, "shopId"));
            Merchants.Doctor doctor = a.doctor(hospital, PetServer.str(body, "doctorId"));
            return a.m.week(doctor.resting, hospital.shopId, doctor.doctorId);
        });
        server.on("api/appointmentTime", body -> {
            Merchants.Shop shop = a.shop(PetServer.str(body, "shopId"));
            return a.m.week(shop.resting, shop.shopId, null);
        });
        server.on("api/getAppointService", body -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("couponCount", 0);
            data.put("service", a.services(a.shop(PetServer.str(body, "shopId"))));
            return data;
        });
        server.on("api/getAppointNotify", body -> a.notices);
        server.on("api/hospital/serviceNameList1", body -> {
            List<String> names = new ArrayList<>();
            a.m.departments.forEach(d -> names.add(d.serviceName));
            return names;
        });
        server.on("api/hospital/addAppointmentOrder", body -> {
            Merchants.Hospital hospital = a.hospital(PetServer.str(body, "shopId"));
            Merchants.Doctor doctor = a.doctor(hospital, PetServer.str(body, "doctorId"));
            Merchants.Booking booking = a.booking(body, hospital.shopId, a.m.week(doctor.resting, hospital.shopId, doctor.doctorId));
            booking.hospital = true;
            booking.shopName = hospital.shopName;
            booking.shopImg = hospital.shopImg;
            booking.doctorId = doctor.doctorId;
            booking.doctorName = doctor.name;
            List<String> departments = a.departments(doctor);
            booking.service1Name = departments.isEmpty() ? "" : departments.get(0);
            booking.money = "0";
            return a.order(a.m.addBooking(booking));
        });
        server.on("api/addAppointment", body -> a.order(a.m.addBooking(a.shopBooking(body))));
        server.on("api/addAppointmentOrder", body -> {
            // paying again for the same slot pays the order not paid yet
            for (Merchants.Booking booking : a.m.bookings) {
                if ("0".equals(booking.status) && booking.userId.equals(PetServer.str(body, "userId"))
                        && booking.shopId.equals(PetServer.str(body, "shopId")) && booking.time.equals(a.at(body))) {
                    return a.order(booking);
                }
            }
            return a.order(a.m.addBooking(a.shopBooking(body)));
        });
        server.on("api/getOrderPayInfo", body -> {
            Merchants.Booking booking = a.mine(body);
            if (!"0".equals(booking.status)) {
                throw new PetServer.Fail("500", "订单无需支付");
            }
            // The pay parameters a payment service would hand out for the order; it never reports it paid here.
            String nonce = UUID.randomUUID().toString().replace("-", "");
            if ("0".equals(PetServer.str(body, "payType"))) {
                // Alipay: the order string goes in the envelope's message
                throw new PetServer.Fail("200", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + booking.orderId
                        + "\",\"total_amount\":\"" + booking.money + "\"}&method=alipay.trade.app.pay&sign=" + nonce);
            }
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("partnerid", "stand-in");
            pay.put("prepayid", "prepay-" + booking.orderId);
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", nonce);
            pay.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
            pay.put("sign", nonce.toUpperCase());
            return pay;
        });
        server.on("api/appointmentDetail", body -> a.detail(a.mine(body)));
        server.on("api/hospital/appointmentDetail", body -> a.detail(a.mine(body)));
        server.on("api/refund", body -> {
            Merchants.Booking booking = a.mine(body);
            if (!"0".equals(booking.status) && !"1".equals(booking.status)) {
                throw new PetServer.Fail("500", "该预约不能取消");
            }
            booking.status = "4";
            a.cancelled.put(booking.orderId, PetServer.str(body, "name"));
            return null;
        });
        server.on("api/petShopReport", body -> {
            Merchants.Booking booking = a.mine(body);
            if (!"2".equals(booking.status) || a.reviewed(booking.orderId)) {
                throw new PetServer.Fail("500", "该预约不能评价");
            }
            Review review = new Review();
            review.orderId = booking.orderId;
            review.shopId = booking.shopId;
            review.name = a.store.user(booking.userId).nickname;
            review.content = PetServer.str(body, "reason");
            review.date = LocalDateTime.now().format(SLOT);
            review.xiaoguo = Double.parseDouble(PetServer.str(body, "xiaoguo"));
            review.huanjing = Double.parseDouble(PetServer.str(body, "huanjing"));
            review.fuwu = Double.parseDouble(PetServer.str(body, "fuwu"));
            review.point = (review.xiaoguo + review.huanjing + review.fuwu) / 3;
            a.reviews.add(review);
            return null;
        });
    }

    public Notice addNotice(String name, String content) {
        Notice notice = new Notice();
        notice.name = name;
        notice.content = content;
        notices.add(notice);
        return notice;
    }

    /**
     * One page of the passed shops or hospitals that match the keyword, the city (全国: all), the
     * filter (0 all, 1 官方推荐, 2 / 3 paid online / at the shop, 4 whose owner the user follows),
     * best rated first for sortType 3.
     */
    private PetServer.Page page(JsonObject body, List<Merchants.Application> all, java.util.function.Function<Merchants.Application, Map<String, Object>> row) {
        String user = store.user(PetServer.str(body, "userId")).identifier;
        String keyword = PetServer.str(body, "keyword");
        String city = PetServer.str(body, "location");
        String type = PetServer.str(body, "type");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Merchants.Application application : all) {
            Map<String, Object> r = row.apply(application);
            String id = (String) r.get("shopId");
            String place = application instanceof Merchants.Shop ? ((Merchants.Shop) application).address1 + ((Merchants.Shop) application).address
                    : ((Merchants.Hospital) application).address1 + ((Merchants.Hospital) application).address;
            if (Merchants.PASSED.equals(application.status)
                    && (keyword == null || ((String) r.get("shopName")).contains(keyword))
                    && (city == null || city.isEmpty() || "全国".equals(city) || place.contains(city))
                    && (type == null || type.isEmpty() || "0".equals(type) || "1".equals(type) && recommended.contains(id)
                    || "2".equals(type) && online.contains(id) || "3".equals(type) && !online.contains(id)
                    || "4".equals(type) && community.follows(user, application.userId))) {
                rows.add(r);
            }
        }
        if ("3".equals(String.valueOf(body.get("sortType")))) {
            rows.sort(Comparator.comparingDouble(r -> -point((String) r.get("shopId"))));
        }
        return PetServer.page(rows, body, "page");
    }

    private Map<String, Object> row(String shopId, String name, String img, String introduction, String start, String end) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("shopId", shopId);
        row.put("shopName", name);
        row.put("shopImg", img);
        row.put("introduction", introduction);
        row.put("time", start + "-" + end);
        row.put("type", recommended.contains(shopId) ? "1" : "0");
        row.put("distance", "");
        return row;
    }

    private Map<String, Object> detail(JsonObject body, Merchants.Application application, String name, String img, String mobile, String address, String introduction) {
        String user = store.user(PetServer.str(body, "userId")).identifier;
        String shopId = PetServer.str(body, "shopId");
        Map<String, Object> detail = row(shopId, name, img, introduction, null, null);
        detail.remove("time");
        detail.put("userId", application.userId);
        detail.put("mobile", mobile);
        detail.put("address", address);
        detail.put("followStatus", community.follows(user, application.userId) ? 1 : 0);
        detail.put("point", point(shopId));
        detail.put("xiaoguo", average(shopId, r -> r.xiaoguo));
        detail.put("huanjing", average(shopId, r -> r.huanjing));
        detail.put("fuwu", average(shopId, r -> r.fuwu));
        return detail;
    }

    /** The shop's offered items by category, with their prices (getAppointService's service). */
    private List<Map<String, Object>> services(Merchants.Shop shop) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : m.serviceList(shop)) {
            List<Object> offered = new ArrayList<>();
            for (Object item : (List<?>) category.get("list")) {
                if ("1".equals(((Map<?, ?>) item).get("status"))) {
                    offered.add(item);
                }
            }
            if (!offered.isEmpty()) {
                category.put("list", offered);
                categories.add(category);
            }
        }
        return categories;
    }

    private List<String> departments(Merchants.Doctor doctor) {
        List<String> names = new ArrayList<>();
        for (Merchants.Department department : m.departments) {
            if (doctor.departments.contains(department.serviceId)) {
                names.add(department.serviceName);
            }
        }
        return names;
    }

    /** The average of all reviews' points for the shop, 0 without reviews. */
    private double point(String shopId) {
        return average(shopId, r -> r.point);
    }

    private double average(String shopId, java.util.function.ToDoubleFunction<Review> score) {
        return reviews.stream().filter(r -> r.shopId.equals(shopId)).mapToDouble(score).average().orElse(0);
    }

    private List<Review> reviews(String shopId) {
        List<Review> list = new ArrayList<>();
        for (Review review : reviews) {
            if (review.shopId.equals(shopId)) {
                list.add(0, review);
            }
        }
        return list;
    }

    private boolean reviewed(String orderId) {
        return reviews.stream().anyMatch(r -> r.orderId.equals(orderId));
    }

    private Merchants.Shop shop(String shopId) {
        return (Merchants.Shop) passed(m.shops, s -> ((Merchants.Shop) s).shopId.equals(shopId), "宠店不存在");
    }

    private Merchants.Hospital hospital(String shopId) {
        return (Merchants.Hospital) passed(m.hospitals, h -> ((Merchants.Hospital) h).shopId.equals(shopId), "医院不存在");
    }

    private static Merchants.Application passed(List<? extends Merchants.Application> list, Predicate<Merchants.Application> match, String missing) {
        for (Merchants.Application application : list) {
            if (match.test(application) && Merchants.PASSED.equals(application.status)) {
                return application;
            }
        }
        throw new PetServer.Fail("404", missing);
    }

    private Merchants.Doctor doctor(Merchants.Hospital hospital, String doctorId) {
        Merchants.Doctor doctor = hospital.doctor(doctorId);
        if (doctor == null) {
            throw new PetServer.Fail("404", "医生不存在");
        }
        return doctor;
    }

    /** A new booking of the user at an open slot of the week (time in epoch milliseconds). */
    private Merchants.Booking booking(JsonObject body, String shopId, List<Map<String, Object>> week) {
        String at = at(body);
        boolean open = false;
        for (Map<String, Object> day : week) {
            for (Object slot : (List<?>) day.get("timeList")) {
                open |= at.equals(((Map<?, ?>) slot).get("localDateTime")) && Integer.valueOf(0).equals(((Map<?, ?>) slot).get("status"));
            }
        }
        if (!open) {
            throw new PetServer.Fail("500", "该时间不可预约");
        }
        Merchants.Booking booking = new Merchants.Booking();
        booking.userId = store.user(PetServer.str(body, "userId")).identifier;
        booking.shopId = shopId;
        booking.mobile = PetServer.str(body, "mobile");
        booking.reason = PetServer.str(body, "reason");
        booking.time = at;
        return booking;
    }

    /** The slot's localDateTime of the request's time (epoch milliseconds). */
    private String at(JsonObject body) {
        String time = PetServer.str(body, "time");
        return time == null ? "" : LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(time)), ZoneId.systemDefault()).format(SLOT);
    }

    /** A booking of one of the shop's items at its price (the discount where there is one); unpaid (0) where the shop takes payment online. */
    private Merchants.Booking shopBooking(JsonObject body) {
        Merchants.Shop shop = shop(PetServer.str(body, "shopId"));
        String serviceId = PetServer.str(body, "serviceId");
        Merchants.Offer offer = shop.services.get(serviceId);
        if (offer == null) {
            throw new PetServer.Fail("404", "服务不存在");
        }
        Merchants.Booking booking = booking(body, shop.shopId, m.week(shop.resting, shop.shopId, null));
        for (Merchants.Category category : m.catalogue) {
            for (Merchants.Item item : category.list) {
                if (item.serviceId.equals(serviceId)) {
                    booking.service1Name = category.name;
                    booking.service2Name = item.service2Name;
                }
            }
        }
        booking.shopName = shop.shopName;
        booking.shopImg = shop.shopImg;
        booking.money = offer.discountPrice == null || offer.discountPrice.isEmpty() ? offer.price : offer.discountPrice;
        booking.status = online.contains(shop.shopId) ? "0" : "1";
        return booking;
    }

    private Map<String, Object> order(Merchants.Booking booking) {
        booking.payTime = booking.createTime;
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", booking.orderId);
        return order;
    }

    /** The user's own booking that the request names. */
    private Merchants.Booking mine(JsonObject body) {
        String user = store.user(PetServer.str(body, "userId")).identifier;
        for (Merchants.Booking booking : m.bookings) {
            if (booking.orderId.equals(PetServer.str(body, "orderId")) && booking.userId.equals(user) && !booking.deletedByUser) {
                return booking;
            }
        }
        throw new PetServer.Fail("404", "订单不存在");
    }

    private Map<String, Object> detail(Merchants.Booking booking) {
        Map<String, Object> detail = new LinkedHashMap<>();
        Merchants.Application place = booking.hospital ? hospital(booking.shopId) : shop(booking.shopId);
        detail.put("shopId", booking.shopId);
        detail.put("shopName", booking.shopName);
        detail.put("shopImg", booking.shopImg);
        detail.put("address", booking.hospital ? ((Merchants.Hospital) place).address : ((Merchants.Shop) place).address);
        detail.put("distance", "");
        detail.put("doctorId", booking.doctorId);
        detail.put("projectName", booking.hospital ? booking.doctorName : booking.service1Name + " " + booking.service2Name);
        detail.put("time", booking.time);
        detail.put("endTime", booking.time);
        detail.put("mobile", booking.mobile);
        detail.put("money", booking.money);
        detail.put("reason", booking.reason);
        detail.put("status", booking.status);
        detail.put("payStatus", booking.payStatus);
        detail.put("point", point(booking.shopId));
        detail.put("point1", reviewed(booking.orderId) ? 1 : 0);
        detail.put("type", booking.hospital ? 1 : 0);
        return detail;
    }
}
