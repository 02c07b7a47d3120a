// Stand-in server: the personal centre's endpoints (see PetServer).
package petserver;


import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

/**
 * 我的: each user's points, experience and sign-in days, pets, blacklist and sound settings, and
 * the pet kinds (admin content). Profiles are kept on Store.User; posts, likes, collections and
 * follows in Community.
 */
public class Mine {
    /** 每次签到得到的积分和经验 */
    static final int SIGN_SCORE = 5;
    static final int SIGN_EXPERIENCE = 10;
    /** 每升一级所需的经验 */
    static final int GRADE_EXPERIENCE = 30;

    public static class Points {
        public int points;
        public int experience;
        /** 签到的日期 (yyyy-MM-dd) */
        public final Set<String> signDays = new TreeSet<>();
    }

    public static class Pet {
        public String userPetId;
        public String userId;
        public String nickname;
        public String petKindId;
        public String sex;
        public String age;
        public String weight;
        public String food;
        public String headImageUrl;
    }

    /** A pet kind (猫, 狗 …) with its breeds in list, as api/listPetKind hands them out. */
    public static class Kind {
        public String petKindId;
        public String petKindName;
        public String logoUrl = "";
        public final List<Kind> list = new ArrayList<>();
    }

    public final Map<String, Points> points = new HashMap<>();
    public final List<Pet> pets = new ArrayList<>();
    public final List<Kind> kinds = new ArrayList<>();
    /** 黑名单: whom each user blocked, in order. */
    public final Map<String, Set<String>> blacklists = new HashMap<>();
    private int ids;

    /** 消息提醒设置 per user: each flag "Y" or "N", all on until the user changes one. */
    private final Map<String, Map<String, String>> soundSets = new HashMap<>();

    private static final String[] SOUND_FLAGS = {"notify", "ring", "vibrate", "devalarm", "discuss", "collect", "share", "favor", "system"};

    static void register(PetServer server) {
        Mine mine = server.keep(new Mine());
        Store store = server.store;
        // 个人信息: the user named by userId (another's homepage) or else by identifier, and whether the viewer follows him
        server.on("api/myInfo", body -> {
            String viewed = PetServer.str(body, "userId");
            Store.User user = store.user(viewed == null || viewed.isEmpty() ? PetServer.str(body, "identifier") : viewed);
            Community community = server.area(Community.class);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("identifier", user.identifier);
            data.put("nickname", user.nickname);
            data.put("headImageUrl", user.headImageUrl);
            data.put("sex", user.sex);
            data.put("age", user.age);
            data.put("signon", user.signon);
            data.put("grade", String.valueOf(user.grade));
            data.put("postNum", String.valueOf(mine.related(community, user.identifier, "1").size()));
            data.put("collectNum", String.valueOf(mine.related(community, user.identifier, "2").size()));
            data.put("favorNum", String.valueOf(mine.related(community, user.identifier, "3").size()));
            data.put("followedStatus", community.follows(PetServer.str(body, "identifier"), user.identifier) ? "1" : "0");
            return data;
        });
        server.on("api/modifyUserInfo", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            String nickname = PetServer.str(body, "nickname");
            if (Community.empty(nickname)) {
                throw new PetServer.Fail("400", "昵称不能为空");
            }
            String imageId = PetServer.str(body, "imageId");
            if (imageId != null) {
                user.headImageUrl = server.area(Community.class).file(imageId);
            }
            user.nickname = nickname;
            user.sex = Objects.toString(PetServer.str(body, "sex"), user.sex);
            user.age = Objects.toString(PetServer.str(body, "age"), user.age);
            user.signon = Objects.toString(PetServer.str(body, "signon"), user.signon);
            return null;
        });
        // 签到: once a day; each gives points and experience, and a grade for every GRADE_EXPERIENCE
        server.on("api/signIn", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            Points points = mine.points(user.identifier);
            if (!points.signDays.add(LocalDate.now().toString())) {
                throw new PetServer.Fail("201", "今天已经签到过了");
            }
            points.points += SIGN_SCORE;
            points.experience += SIGN_EXPERIENCE;
            int grade = 1 + points.experience / GRADE_EXPERIENCE;
            boolean upgrade = grade > user.grade;
            user.grade = Math.max(grade, user.grade);
            int days = 0;
            for (LocalDate day = LocalDate.now(); points.signDays.contains(day.toString()); day = day.minusDays(1)) {
                days++;
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("score", String.valueOf(SIGN_SCORE));
            data.put("experience", String.valueOf(points.experience));
            data.put("grade", String.valueOf(user.grade));
            data.put("isUpgrade", upgrade ? "Y" : "N");
            data.put("msg", "已连续签到" + days + "天");
            return data;
        });
        // 我的积分: the points and how far each task has come
        server.on("api/userPoint", body -> {
            Store.User user = store.user(PetServer.str(body, "userId"));
            Community community = server.area(Community.class);
            Points points = mine.points(user.identifier);
            int replies = 0;
            int favors = 0;
            int shares = 0;
            for (Community.Post post : community.posts) {
                for (Community.Reply floor : post.replies) {
                    replies += floor.userId.equals(user.identifier) ? 1 : 0;
                    for (Community.Reply reply : floor.replies) {
                        replies += reply.userId.equals(user.identifier) ? 1 : 0;
                    }
                }
                favors += post.favors.contains(user.identifier) ? 1 : 0;
                shares += post.userId.equals(user.identifier) ? post.shares : 0;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalPonit", String.valueOf(points.points));
            data.put("singCount", points.signDays.contains(LocalDate.now().toString()) ? "1" : "0");
            data.put("userData", user.sex.isEmpty() || user.age.isEmpty() || user.signon.isEmpty() ? 0 : 1);
            data.put("petPoint", mine.pets(user.identifier).isEmpty() ? "0" : "1");
            // 邀请好友 goes out through the share sheet: nothing reaches the server to count.
            data.put("shareCount", "0");
            data.put("postCount", String.valueOf(mine.related(community, user.identifier, "1").size()));
            data.put("replyCount", String.valueOf(replies));
            data.put("favorCount", String.valueOf(favors));
            data.put("postShareCount", shares);
            return data;
        });
        // type "1": the user's posts, "2": those the user collected, "3": those the user liked
        server.on("api/listMyRelatePost", body -> {
            Community community = server.area(Community.class);
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            String user = store.user(PetServer.str(body, "userId")).identifier;
            return community.page(mine.related(community, user, PetServer.str(body, "type")), body, "page", viewer);
        });
        // type "1": whom the user follows, "2": the user's fans; without userId, the viewer's fans
        // (关注我的) with the time each followed, which reads the viewer's follow notices
        server.on("api/listUserRelateFollow", body -> {
            Community community = server.area(Community.class);
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            String userId = PetServer.str(body, "userId");
            String user = userId == null ? viewer : store.user(userId).identifier;
            boolean fans = userId == null || "2".equals(PetServer.str(body, "type"));
            List<Messages.Notice> notices = userId == null ? server.area(Messages.class).read(body, "follow") : new ArrayList<>();
            List<Object> list = new ArrayList<>();
            for (Store.User other : store.users.values()) {
                if (fans ? community.follows(other.identifier, user) : community.follows(user, other.identifier)) {
                    Map<String, String> data = mine.user(community, other, viewer);
                    for (Messages.Notice notice : notices) {
                        if (notice.fromUserId.equals(other.identifier)) {
                            data.putIfAbsent("followTime", notice.time);
                        }
                    }
                    list.add(data);
                }
            }
            return community.page(list, body, "page", viewer);
        });
        // 搜索用户: by ID, phone number or nickname
        server.on("api/searchUser", body -> {
            String keyword = PetServer.str(body, "keyword");
            if (Community.empty(keyword)) {
                throw new PetServer.Fail("400", "关键字不能为空");
            }
            Community community = server.area(Community.class);
            List<Object> list = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (keyword.equals(user.identifier) || keyword.equals(user.phone) || user.nickname != null && user.nickname.contains(keyword)) {
                    list.add(mine.user(community, user, PetServer.str(body, "identifier")));
                }
            }
            return community.page(list, body, "page", null);
        });
        server.on("api/listPetKind", body -> mine.kinds);
        server.on("api/listPet", body -> {
            String user = PetServer.str(body, "userId");
            List<Map<String, String>> list = new ArrayList<>();
            for (Pet pet : mine.pets(store.user(user == null ? PetServer.str(body, "identifier") : user).identifier)) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("userPetId", pet.userPetId);
                data.put("nickname", pet.nickname);
                data.put("kindName", mine.kindName(pet.petKindId));
                data.put("sex", pet.sex);
                data.put("age", pet.age);
                data.put("weight", pet.weight);
                data.put("food", pet.food);
                data.put("headImageUrl", pet.headImageUrl);
                list.add(data);
            }
            return list;
        });
        // type "0": a new pet with all its fields; "1": the fields sent change on the user's pet
        server.on("api/modifyPet", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            mine.kindName(PetServer.str(body, "petKindId"));
            String image = PetServer.str(body, "imageId") == null ? null : server.area(Community.class).file(PetServer.str(body, "imageId"));
            Pet pet;
            if ("0".equals(PetServer.str(body, "type"))) {
                if (Community.empty(PetServer.str(body, "nickname"))) {
                    throw new PetServer.Fail("400", "宠物昵称不能为空");
                }
                pet = new Pet();
                pet.userPetId = "pet" + ++mine.ids;
                pet.userId = user.identifier;
                mine.pets.add(pet);
            } else {
                pet = mine.pet(user.identifier, PetServer.str(body, "userPetId"));
            }
            pet.headImageUrl = Objects.toString(image, pet.headImageUrl);
            pet.nickname = Objects.toString(PetServer.str(body, "nickname"), pet.nickname);
            pet.petKindId = Objects.toString(PetServer.str(body, "petKindId"), pet.petKindId);
            pet.sex = Objects.toString(PetServer.str(body, "sex"), pet.sex);
            pet.age = Objects.toString(PetServer.str(body, "age"), pet.age);
            pet.weight = Objects.toString(PetServer.str(body, "weight"), pet.weight);
            pet.food = Objects.toString(PetServer.str(body, "food"), pet.food);
            return null;
        });
        server.on("api/delPet", body -> {
            mine.pets.remove(mine.pet(store.user(PetServer.str(body, "identifier")).identifier, PetServer.str(body, "userPetId")));
            return null;
        });
        server.on("api/listBlacklist", body -> {
            Community community = server.area(Community.class);
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            List<Object> list = new ArrayList<>();
            for (String blocked : mine.blacklists.getOrDefault(viewer, new LinkedHashSet<>())) {
                Store.User user = store.users.get(blocked);
                Map<String, String> data = new LinkedHashMap<>();
                data.put("userId", user.identifier);
                data.put("nickname", user.nickname);
                data.put("headImageUrl", user.headImageUrl);
                data.put("grade", String.valueOf(user.grade));
                list.add(data);
            }
            return community.page(list, body, "page", null);
        });
        // 拉黑 (blacklist 1) or 取消拉黑 (0) the other user of a chat; the chat's other settings are Chat's
        server.on("api/setMessage", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            String other = store.user(PetServer.str(body, "replyedUserId")).identifier;
            if (body.has("blacklist")) {
                Set<String> blocked = mine.blacklists.computeIfAbsent(viewer, k -> new LinkedHashSet<>());
                if (body.get("blacklist").getAsInt() == 1) {
                    blocked.add(other);
                } else {
                    blocked.remove(other);
                }
            }
            server.area(Chat.class).set(viewer, other, body);
            return null;
        });
        // 绑定手机号 (type "1") 或邮箱 (type "2") with its verification code, and set the password
        server.on("api/bindUsername", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            boolean phone = "1".equals(PetServer.str(body, "type"));
            String to = PetServer.str(body, phone ? "phone" : "email");
            Map<String, String> codes = server.area(Account.class).codes;
            if (to == null || !Objects.equals(codes.get(to), PetServer.str(body, "verifyCode"))) {
                throw new PetServer.Fail("402", "验证码错误");
            }
            for (Store.User other : store.users.values()) {
                if (other != user && to.equals(phone ? other.phone : other.email)) {
                    throw new PetServer.Fail("401", phone ? "该手机号已被绑定" : "该邮箱已被绑定");
                }
            }
            codes.remove(to);
            if (phone) {
                user.phone = to;
            } else {
                user.email = to;
            }
            user.password = PetServer.str(body, "password");
            return null;
        });
        server.on("api/modifyPassword", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            if (!Objects.equals(user.password, PetServer.str(body, "password"))) {
                throw new PetServer.Fail("403", "原密码错误");
            }
            user.password = PetServer.str(body, "newPassword");
            return null;
        });
        server.on("api/getSoundSet", body -> mine.soundSet(PetServer.str(body, "identifier")));
        server.on("api/setSound", body -> {
            Map<String, String> set = mine.soundSet(PetServer.str(body, "identifier"));
            for (String flag : SOUND_FLAGS) {
                String value = PetServer.str(body, flag);
                if (value != null) {
                    set.put(flag, value);
                }
            }
            return set;
        });
    }

    private Map<String, String> soundSet(String user) {
        return soundSets.computeIfAbsent(user, u -> {
            Map<String, String> set = new LinkedHashMap<>();
            for (String flag : SOUND_FLAGS) {
                set.put(flag, "Y");
            }
            return set;
        });
    }

    /** Adds a pet kind (e.g. 猫) with its breeds; returns it, the breeds in its list. */
    public Kind addPetKind(String name, String... breeds) {
        Kind kind = new Kind();
        kind.petKindId = "kind" + ++ids;
        kind.petKindName = name;
        for (String breed : breeds) {
            Kind sub = new Kind();
            sub.petKindId = "kind" + ++ids;
            sub.petKindName = breed;
            kind.list.add(sub);
        }
        kinds.add(kind);
        return kind;
    }

    public Points points(String user) {
        return points.computeIfAbsent(user, u -> new Points());
    }

    List<Pet> pets(String user) {
        List<Pet> list = new ArrayList<>();
        for (Pet pet : pets) {
            if (pet.userId.equals(user)) {
                list.add(pet);
            }
        }
        return list;
    }

    private Pet pet(String user, String userPetId) {
        for (Pet pet : pets(user)) {
            if (pet.userPetId.equals(userPetId)) {
                return pet;
            }
        }
        throw new PetServer.Fail("404", "宠物不存在");
    }

    /** The name of a kind or breed, or a refusal for an unknown id. */
    private String kindName(String id) {
        if (id == null) {
            return null;
        }
        for (Kind kind : kinds) {
            for (Kind breed : kind.list) {
                if (breed.petKindId.equals(id)) {
                    return breed.petKindName;
                }
            }
            if (kind.petKindId.equals(id)) {
                return kind.petKindName;
            }
        }
        throw new PetServer.Fail("404", "宠物品种不存在");
    }

    /** The user's posts (type "1"), the posts the user collected ("2") or liked ("3"), newest first. */
    List<Community.Post> related(Community community, String user, String type) {
        List<Community.Post> list = new ArrayList<>();
        for (int i = community.posts.size() - 1; i >= 0; i--) {
            Community.Post post = community.posts.get(i);
            if ("2".equals(type) ? post.collects.contains(user) : "3".equals(type) ? post.favors.contains(user) : post.userId.equals(user)) {
                list.add(post);
            }
        }
        return list;
    }

    /** A user as the fans and friends lists read it, with the sex and the title of the last post. */
    Map<String, String> user(Community community, Store.User user, String viewer) {
        Map<String, String> data = community.user(user, viewer);
        data.put("sex", user.sex);
        List<Community.Post> posts = related(community, user.identifier, "1");
        data.put("lastPostTitle", posts.isEmpty() ? "" : Objects.toString(posts.get(0).title, posts.get(0).content));
        return data;
    }
}
