// Stand-in server: the pet-love boards' endpoints and the nearby places' search (see PetServer).
package petserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 宠物情缘 (type "1"), 萌宠领养 ("2"), 寻宠启示 ("3"): pet-love posts with their pictures, each
 * reader's favour level (0 to 3), shares, and their replies (floors, each with its own replies,
 * kept as the community's Reply). The pictures are the community's uploads, reports go through
 * the community's api/reportPost (type "2"). Also the pet shops and hospitals that the square's
 * map finds through AMap's place search.
 */
public class PetLove {
    /** The pet's sex as the lists show it, by the code the app sends (1 to 5). */
    static final String[] SEXES = {"", "GG", "MM", "GG（已绝育）", "MM（已绝育）", "不确定"};

    public static class Post extends Community.Topic {
        public String communionId;
        public String userId;
        public String type;
        public String remark;
        public String petKindId;
        public String petSex;
        public String petAge;
        public String location;
        public String latitude;
        public String longitude;
        public String time;
        public final List<String> images = new ArrayList<>();
        /** Each reader's favour level, "1" to "3". */
        public final Map<String, String> favors = new HashMap<>();
        public int shares;
    }

    /**
     * A place as AMap's place search knows it (pet shops typecode 060502, pet hospitals 090701), in
     * that web service's fields; location is "lng,lat".
     */
    public static class Place {
        public String id, name, address, location, tel, type, typecode, pname, cityname, adname;
        public final List<Map<String, String>> photos = new ArrayList<>();
        public final Map<String, String> biz_ext = new LinkedHashMap<>();
    }

    /** Newest last. */
    public final List<Post> posts = new ArrayList<>();
    /** The places that the place search (below) finds: an outside service's data, so tests put them here. */
    public final List<Place> places = new ArrayList<>();
    private final PetServer server;

    PetLove(PetServer server) {
        this.server = server;
    }

    static void register(PetServer server) {
        PetLove love = server.keep(new PetLove(server));
        Store store = server.store;
        server.on("api/listPetCommunion", body -> {
            String viewer = PetServer.str(body, "identifier");
            String location = PetServer.str(body, "location");
            String sex = PetServer.str(body, "sex");
            String kind = PetServer.str(body, "userPetKindId");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Post post : love.posts) {
                if (post.type.equals(PetServer.str(body, "type"))
                        && (Community.empty(location) || location.equals(post.location))
                        && (Community.empty(sex) || sex.equals(post.petSex))
                        && (Community.empty(kind) || kind.equals(love.kindOf(post.petKindId, true)))) {
                    found.add(love.view(post, viewer, body));
                }
            }
            if (!"2".equals(PetServer.str(body, "sort"))) {
                Collections.reverse(found);
            }
            return PetServer.page(found, body, "page");
        });
        server.on("api/addPetCommunion", body -> {
            Post post = new Post();
            post.userId = store.user(PetServer.str(body, "identifier")).identifier;
            post.remark = PetServer.str(body, "remark");
            post.petKindId = PetServer.str(body, "petKindId");
            if (Community.empty(post.remark)) {
                throw new PetServer.Fail("400", "描述不能为空");
            }
            if (love.kindOf(post.petKindId, false) == null) {
                throw new PetServer.Fail("400", "请选择品种");
            }
            post.type = PetServer.str(body, "type");
            post.petSex = PetServer.str(body, "petSex");
            post.petAge = PetServer.str(body, "petAge");
            post.location = PetServer.str(body, "location");
            post.latitude = PetServer.str(body, "latitude");
            post.longitude = PetServer.str(body, "longitude");
            String imgIds = PetServer.str(body, "imgIds");
            if (!Community.empty(imgIds)) {
                for (String id : imgIds.split(",")) {
                    post.images.add(server.area(Community.class).file(id));
                }
            }
            love.add(post);
            return null;
        });
        server.on("api/favorPetCommunion", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            Post post = love.post(body);
            String level = PetServer.str(body, "level");
            if (Community.empty(level) || "0".equals(level)) {
                post.favors.remove(viewer);
            } else {
                post.favors.put(viewer, level);
            }
            return null;
        });
        // With content in the body, adds the reply: a floor, or (type "1" comment, "2" reply) a
        // line under the floor postReplyId, to the user userId. Without, lists the post's floors.
        server.on("api/replyPetCommunion", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            Post post = love.post(body);
            if (body.has("content")) {
                Community.Reply reply = new Community.Reply();
                reply.content = PetServer.str(body, "content");
                if (Community.empty(reply.content)) {
                    throw new PetServer.Fail("400", "回复内容不能为空");
                }
                reply.location = PetServer.str(body, "location");
                reply.type = PetServer.str(body, "type");
                if (Community.empty(reply.type)) {
                    love.addReply(post, null, user.identifier, reply);
                } else {
                    reply.toUserId = store.user(PetServer.str(body, "userId")).identifier;
                    love.addReply(post, Community.floor(post, PetServer.str(body, "postReplyId")), user.identifier, reply);
                }
                return null;
            }
            return server.area(Community.class).floors(post);
        });
        server.on("api/listPetCommunionReply", body -> server.area(Community.class).floors(love.post(body)));
        server.on("api/delPetCommunion", body -> {
            Post post = love.post(body);
            if (!post.userId.equals(PetServer.str(body, "identifier"))) {
                throw new PetServer.Fail("403", "只能删除自己的帖子");
            }
            love.posts.remove(post);
            return null;
        });
        server.on("api/delPetCommunionReply", body -> {
            for (Post post : love.posts) {
                if (Community.removeReply(post, PetServer.str(body, "userPetCommunionReplyId"), PetServer.str(body, "identifier"))) {
                    return null;
                }
            }
            throw new PetServer.Fail("404", "回复不存在");
        });
        server.onRaw("v3/place/around", (bytes, contentType) -> around(love, bytes));
        server.on("api/sharePetCommunion", body -> {
            store.user(PetServer.str(body, "identifier"));
            love.post(body).shares++;
            return null;
        });
    }

    /** Stand-in for AMap's place search around a point (see the PoiSearch stand-in, pet.amap.search): the places of the type within the radius, nearest first, a page at a time. */
    static Object around(PetLove love, byte[] bytes) {
        JsonObject ask = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        String[] at = PetServer.str(ask, "location").split(",");
        List<JsonObject> found = new ArrayList<>();
        for (Place place : love.places) {
            String[] there = place.location.split(",");
            long distance = metres(at[1], at[0], there[1], there[0]);
            if (place.typecode.equals(PetServer.str(ask, "types")) && distance <= ask.get("radius").getAsInt()) {
                JsonObject poi = PetServer.GSON.toJsonTree(place).getAsJsonObject();
                poi.addProperty("distance", String.valueOf(distance));
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingLong(poi -> poi.get("distance").getAsLong()));
        int size = ask.get("offset").getAsInt();
        int from = Math.min(found.size(), (ask.get("page").getAsInt() - 1) * size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "1");
        answer.put("info", "OK");
        answer.put("count", String.valueOf(found.size()));
        answer.put("pois", found.subList(from, Math.min(found.size(), from + size)));
        return answer;
    }

    /** Publishes a post, as api/addPetCommunion does. */
    public Post add(Post post) {
        post.communionId = server.area(Community.class).nextId();
        post.time = Community.now();
        posts.add(post);
        return post;
    }

    /** Adds the user's reply to the post as a new floor, or under the floor given. */
    public Community.Reply addReply(Post post, Community.Reply floor, String userId, Community.Reply reply) {
        return server.area(Community.class).addReply(post, post.communionId, floor, userId, reply);
    }

    Post post(JsonObject body) {
        return post(body, "userPetCommunionId");
    }

    Post post(JsonObject body, String field) {
        for (Post post : posts) {
            if (post.communionId.equals(PetServer.str(body, field))) {
                return post;
            }
        }
        throw new PetServer.Fail("404", "帖子不存在");
    }

    /** A post as the viewer sees it in the list (BackDataPetLove.DataList). */
    private Map<String, Object> view(Post post, String viewer, JsonObject body) {
        Store.User author = server.store.users.get(post.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("communionId", post.communionId);
        data.put("userId", post.userId);
        data.put("nickname", author.nickname);
        data.put("headImageUrl", author.headImageUrl);
        data.put("grade", String.valueOf(author.grade));
        data.put("sex", author.sex);
        data.put("remark", post.remark);
        data.put("petKind", kindOf(post.petKindId, false));
        data.put("petSex", SEXES[Integer.parseInt(post.petSex)]);
        data.put("petAge", post.petAge);
        data.put("location", post.location);
        data.put("time", post.time);
        data.put("images", Community.images(post.images));
        data.put("favorLevel", post.favors.getOrDefault(viewer, "0"));
        data.put("distance", distance(post, PetServer.str(body, "latitude"), PetServer.str(body, "longitude")));
        return data;
    }

    /** The kind's or breed's name, or (parent) the id of the kind it belongs to; null if unknown. */
    String kindOf(String id, boolean parent) {
        for (Mine.Kind kind : server.area(Mine.class).kinds) {
            for (Mine.Kind breed : kind.list) {
                if (breed.petKindId.equals(id)) {
                    return parent ? kind.petKindId : breed.petKindName;
                }
            }
            if (kind.petKindId.equals(id)) {
                return parent ? kind.petKindId : kind.petKindName;
            }
        }
        return null;
    }

    /** Metres from the reader to where the post was published, or "" when either is unknown. */
    static String distance(Post post, String latitude, String longitude) {
        if (Community.empty(latitude) || Community.empty(longitude) || Community.empty(post.latitude) || Community.empty(post.longitude)) {
            return "";
        }
        return String.valueOf(metres(latitude, longitude, post.latitude, post.longitude));
    }

    static long metres(String latitude1, String longitude1, String latitude2, String longitude2) {
        return Math.round(1000 * Community.kilometres(latitude1, longitude1, latitude2, longitude2));
    }
}
