// Stand-in server: health consultation's endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康咨询: the vets whose sign-up (kept in {@link Merchants}) an admin passed, as users find them
 * (name, city, title, 关注的医师, rating), and the users' ratings of them. The doctorId is the vet's
 * user identifier, so following and chatting with a vet are those of users (Community, Chat).
 */
public class Health {
    /** A user's rating of a vet, as the comment list shows it. */
    public static class Review {
        public String name, content, date;
        public double point;
        transient String doctorId;
    }

    /** Newest last. */
    public final List<Review> reviews = new ArrayList<>();
    private Merchants m;
    private Community community;
    private Store store;

    static void register(PetServer server) {
        Health h = server.keep(new Health());
        h.m = server.area(Merchants.class);
        h.community = server.area(Community.class);
        h.store = server.store;
        // type: "" all, a title (执业兽医师 …) or 关注的医师; sortType 3: best rated first
        server.on("api/doctorList", body -> {
            String user = h.store.user(PetServer.str(body, "userId")).identifier;
            String keyword = PetServer.str(body, "keyword");
            String city = PetServer.str(body, "location");
            String type = PetServer.str(body, "type");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Merchants.Vet vet : h.m.vets) {
                if (Merchants.PASSED.equals(vet.status)
                        && (Community.empty(keyword) || vet.name.contains(keyword))
                        && (Community.empty(city) || "全国".equals(city) || (vet.address1 + vet.address).contains(city))
                        && (Community.empty(type) || type.equals(vet.categoryName)
                        || "关注的医师".equals(type) && h.community.follows(user, vet.userId))) {
                    rows.add(h.row(vet));
                }
            }
            if ("3".equals(String.valueOf(body.get("sortType")))) {
                rows.sort(Comparator.comparingDouble(r -> -(double) r.get("point")));
            }
            return PetServer.page(rows, body, "page");
        });
        server.on("api/getDoctor", body -> {
            String user = h.store.user(PetServer.str(body, "userId")).identifier;
            Merchants.Vet vet = h.vet(body);
            Map<String, Object> detail = h.row(vet);
            detail.put("followStatus", h.community.follows(user, vet.userId) ? 1 : 0);
            detail.put("hospitalImg", vet.doorImg);
            detail.put("skill", vet.skill);
            detail.put("year", vet.year);
            return detail;
        });
        server.on("api/doctorReportList", body -> {
            String doctorId = h.vet(body).userId;
            List<Review> list = new ArrayList<>();
            for (Review review : h.reviews) {
                if (review.doctorId.equals(doctorId)) {
                    list.add(0, review);
                }
            }
            return list;
        });
        // 评价医生: 0 to 5 stars and a comment
        server.on("api/reportDoctor", body -> {
            Store.User user = h.store.user(PetServer.str(body, "userId"));
            Merchants.Vet vet = h.vet(body);
            if (vet.userId.equals(user.identifier)) {
                throw new PetServer.Fail("400", "不能评价自己");
            }
            Review review = new Review();
            review.doctorId = vet.userId;
            review.name = user.nickname;
            review.content = PetServer.str(body, "reason");
            review.point = Math.max(0, Math.min(5, body.get("point").getAsInt()));
            review.date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            h.reviews.add(review);
            return null;
        });
    }

    /** A vet as the list reads it (HealthBean.DataBean). */
    private Map<String, Object> row(Merchants.Vet vet) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("doctorId", vet.userId);
        row.put("name", vet.name);
        row.put("headImg", vet.headImg);
        row.put("category", vet.categoryName);
        row.put("hospitalName", vet.hospitalName);
        row.put("location", vet.address1 + " " + vet.address);
        row.put("personalData", vet.personalData);
        row.put("distance", "");
        row.put("point", Math.round(reviews.stream().filter(r -> r.doctorId.equals(vet.userId))
                .mapToDouble(r -> r.point).average().orElse(0) * 10) / 10.0);
        return row;
    }

    /** The passed vet the body's doctorId names, or a refusal. */
    private Merchants.Vet vet(JsonObject body) {
        Merchants.Vet vet = m.vet(PetServer.str(body, "doctorId"));
        if (vet == null || !Merchants.PASSED.equals(vet.status)) {
            throw new PetServer.Fail("404", "医生不存在");
        }
        return vet;
    }
}
