// Stand-in server: the community's endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * 社区: posts with their pictures or video, replies, likes, collections, shares and reports, who
 * follows whom, each user's last location (同城), uploaded files, and the words searched (热门搜索).
 * Other areas (my posts, fans, notices) read posts, follows and replies from here.
 */
public class Community {
    /** 每页条数 */

    /** What replies are made to: 楼层, the replies to the post itself, each with its own replies. */
    public static class Topic {
        public final List<Reply> replies = new ArrayList<>();
        int floors;
    }

    /** A post as it was published. */
    public static class Post extends Topic {
        public String postId;
        public String userId;
        public String title;
        public String content;
        public String location;
        public String time;
        public final List<String> images = new ArrayList<>();
        /** Set when the post carries a video: the uploaded file and its cover. */
        public Video video;
        /** Who liked it, in order. */
        public final Set<String> favors = new LinkedHashSet<>();
        public final Set<String> collects = new LinkedHashSet<>();
        public int shares;
    }

    /** A reply to a post (floor), or to a floor (type "1") or to a user on a floor (type "2"). */
    public static class Reply {
        public String postReplyId;
        public String postId;
        public String userId;
        public String content;
        public String location;
        public String time;
        public int floor;
        public String type;
        /** The user replied to (type "1" and "2"). */
        public String toUserId;
        public final List<String> images = new ArrayList<>();
        public final List<Reply> replies = new ArrayList<>();
    }

    public static class Video {
        public String videoId;
        public String title;
        public String playUrl;
        public String coverUrl;
    }

    public static class Location {
        public String latitude;
        public String longitude;
        public String city;
    }

    public static class Report {
        public String userId;
        public String postId;
        public String type;
    }

    /** Newest last. */
    public final List<Post> posts = new ArrayList<>();
    /** Whom each user follows. */
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final Map<String, Location> locations = new HashMap<>();
    public final List<Report> reports = new ArrayList<>();
    /** Uploaded pictures: id → URL. */
    public final Map<String, String> files = new HashMap<>();
    final Map<String, Video> videos = new HashMap<>();
    /** How often each word was searched. */
    final Map<String, Integer> keywords = new LinkedHashMap<>();
    private final Store store;
    private int ids;

    Community(Store store) {
        this.store = store;
    }

    static void register(PetServer server) {
        Community community = server.keep(new Community(server.store));
        Store store = server.store;
        server.on("api/uploadFile", body -> {
            String file = PetServer.str(body, "file");
            if (file == null || file.isEmpty()) {
                throw new PetServer.Fail("400", "文件不能为空");
            }
            store.user(PetServer.str(body, "identifier"));
            String id = community.nextId();
            String url = server.putFile("upload/" + id + "." + PetServer.str(body, "ext"), Base64.getMimeDecoder().decode(file));
            community.files.put(id, url);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("imageId", id);
            data.put("imageUrl", url);
            return data;
        });
        server.on("api/aliyunSTS", body -> {
            store.user(PetServer.str(body, "identifier"));
            Map<String, String> sts = new LinkedHashMap<>();
            // Each value is a fresh random UUID, not a temporary credential issued by Alibaba
            // Cloud's Security Token Service, so no real storage accepts them. Only the "STS."
            // prefix and the one-hour expiry follow that service's form.
            sts.put("accessKeyId", "STS." + UUID.randomUUID());
            sts.put("accessKeySecret", UUID.randomUUID().toString());
            sts.put("securityToken", UUID.randomUUID().toString());
            sts.put("expiration", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + 3600000)));
            return sts;
        });
        // The VOD upload service (pet.vod.upload): multipart title, video and image.
        server.onRaw("vod/upload", (body, contentType) -> {
            Map<String, byte[]> parts = multipart(body, contentType);
            Video video = new Video();
            video.videoId = community.nextId();
            video.title = new String(parts.get("title"), StandardCharsets.UTF_8);
            video.playUrl = server.putFile("video/" + video.videoId + ".mp4", parts.get("video"));
            if (parts.containsKey("image")) {
                video.coverUrl = server.putFile("video/" + video.videoId + ".png", parts.get("image"));
            }
            community.videos.put(video.videoId, video);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("videoId", video.videoId);
            data.put("imageUrl", video.coverUrl);
            return data;
        });
        server.on("api/addPost", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            Video video = community.videos.get(PetServer.str(body, "videoId"));
            List<String> images = new ArrayList<>();
            String imgIds = PetServer.str(body, "imgIds");
            if (imgIds != null && !imgIds.isEmpty()) {
                for (String id : imgIds.split(",")) {
                    images.add(community.file(id));
                }
            }
            if (empty(PetServer.str(body, "content")) && images.isEmpty() && video == null) {
                throw new PetServer.Fail("400", "内容不能为空");
            }
            Post post = community.addPost(user.identifier, PetServer.str(body, "content"), PetServer.str(body, "location"));
            post.title = PetServer.str(body, "title");
            post.images.addAll(images);
            post.video = video;
            server.area(Messages.class).mentions(user.identifier, post, post.content);
            return null;
        });
        server.on("api/listPost", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            String type = PetServer.str(body, "type");
            List<Object> list = new ArrayList<>();
            for (int i = community.posts.size() - 1; i >= 0; i--) {
                Post post = community.posts.get(i);
                if ("1".equals(type) ? post.userId.equals(viewer) || community.follows(viewer, post.userId)
                        : !"3".equals(type) || post.location != null && post.location.equals(PetServer.str(body, "location"))) {
                    list.add(post);
                }
            }
            return community.page(list, body, "page", viewer);
        });
        server.on("api/getPostInfo", body -> community.view(community.post(body), store.user(PetServer.str(body, "identifier")).identifier));
        server.on("api/listPostReply", body -> community.floors(community.post(body)));
        server.on("api/replyPost", body -> {
            Store.User user = store.user(PetServer.str(body, "identifier"));
            Post post = community.post(body);
            Reply reply = new Reply();
            reply.content = PetServer.str(body, "content");
            String imgIds = PetServer.str(body, "imgIds");
            if (imgIds != null && !imgIds.isEmpty()) {
                for (String id : imgIds.split(",")) {
                    reply.images.add(community.file(id));
                }
            }
            if (empty(reply.content) && reply.images.isEmpty()) {
                throw new PetServer.Fail("400", "回复内容不能为空");
            }
            reply.location = PetServer.str(body, "location");
            reply.type = PetServer.str(body, "type");
            if (empty(reply.type)) {
                community.addReply(post, null, user.identifier, reply);
            } else {
                reply.toUserId = store.user(PetServer.str(body, "userId")).identifier;
                community.addReply(post, floor(post, PetServer.str(body, "postReplyId")), user.identifier, reply);
            }
            server.area(Messages.class).notice(reply.toUserId == null ? post.userId : reply.toUserId, user.identifier, "reply", 0, post, reply.content);
            server.area(Messages.class).mentions(user.identifier, post, reply.content);
            return null;
        });
        server.on("api/favorPost", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            Post post = community.post(body);
            if (!post.favors.remove(viewer)) {
                post.favors.add(viewer);
                server.area(Messages.class).notice(post.userId, viewer, "favor", 0, post, null);
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("favorStatus", post.favors.contains(viewer) ? "1" : "0");
            data.put("favorNum", String.valueOf(post.favors.size()));
            return data;
        });
        server.on("api/collectPost", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            Post post = community.post(body);
            if (!post.collects.remove(viewer)) {
                post.collects.add(viewer);
                server.area(Messages.class).notice(post.userId, viewer, "favor", 1, post, null);
            }
            Map<String, String> data = new LinkedHashMap<>();
            data.put("collectStatus", post.collects.contains(viewer) ? "1" : "0");
            data.put("collectNum", String.valueOf(post.collects.size()));
            return data;
        });
        server.on("api/sharePost", body -> {
            store.user(PetServer.str(body, "identifier"));
            community.post(body).shares++;
            return null;
        });
        server.on("api/reportPost", body -> {
            Report report = new Report();
            report.userId = store.user(PetServer.str(body, "identifier")).identifier;
            report.type = PetServer.str(body, "type");
            // type "2": a pet-love post (PetLove), else a post of the community's
            report.postId = "2".equals(report.type) ? server.area(PetLove.class).post(body, "postId").communionId : community.post(body).postId;
            community.reports.add(report);
            return null;
        });
        server.on("api/delPost", body -> {
            Post post = community.post(body);
            if (!post.userId.equals(PetServer.str(body, "identifier"))) {
                throw new PetServer.Fail("403", "只能删除自己的帖子");
            }
            community.posts.remove(post);
            return null;
        });
        server.on("api/delPostReply", body -> {
            for (Post post : community.posts) {
                if (removeReply(post, PetServer.str(body, "postReplyId"), PetServer.str(body, "identifier"))) {
                    return null;
                }
            }
            throw new PetServer.Fail("404", "回复不存在");
        });
        server.on("api/followUser", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            String followed = store.user(PetServer.str(body, "followedUserId")).identifier;
            if (viewer.equals(followed)) {
                throw new PetServer.Fail("400", "不能关注自己");
            }
            Set<String> mine = community.follows.computeIfAbsent(viewer, k -> new LinkedHashSet<>());
            if (!mine.remove(followed)) {
                mine.add(followed);
                server.area(Messages.class).notice(followed, viewer, "follow", 0, null, null);
            }
            Map<String, Integer> data = new LinkedHashMap<>();
            data.put("followedStatus", mine.contains(followed) ? 1 : 0);
            return data;
        });
        server.on("api/listFavorUser", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            return community.page(new ArrayList<>(community.post(body).favors), body, "page", viewer);
        });
        server.on("api/uploadUserLocation", body -> {
            Location location = new Location();
            location.latitude = PetServer.str(body, "latitude");
            location.longitude = PetServer.str(body, "longitude");
            location.city = PetServer.str(body, "location");
            community.locations.put(store.user(PetServer.str(body, "identifier")).identifier, location);
            return null;
        });
        // type "1": users to follow, most followed first; "2": users of the viewer's city, nearest first.
        server.on("api/listUserFollow", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            boolean nearby = "2".equals(PetServer.str(body, "type"));
            Location here = community.locations.get(viewer);
            List<Store.User> users = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                Location there = community.locations.get(user.identifier);
                if (!user.identifier.equals(viewer) && (!nearby
                        || here != null && there != null && here.city != null && here.city.equals(there.city))) {
                    users.add(user);
                }
            }
            if (nearby) {
                users.sort((a, b) -> Double.compare(community.distance(body, a), community.distance(body, b)));
            } else {
                users.sort((a, b) -> community.fans(b.identifier) - community.fans(a.identifier));
            }
            List<Object> list = new ArrayList<>();
            for (Store.User user : users) {
                Map<String, String> data = community.user(user, viewer);
                data.put("recommendtype", nearby ? String.format("%.1fkm", community.distance(body, user))
                        : community.fans(user.identifier) + "人关注");
                list.add(data);
            }
            return community.page(list, body, "page", null);
        });
        // type "1": posts and users, "2": posts only, "3": users only; each paged on its own.
        server.on("api/searchPost", body -> {
            String viewer = store.user(PetServer.str(body, "identifier")).identifier;
            String keyword = PetServer.str(body, "keyword");
            if (empty(keyword)) {
                throw new PetServer.Fail("400", "关键字不能为空");
            }
            String type = PetServer.str(body, "type");
            Map<String, Object> data = new LinkedHashMap<>();
            if (!"3".equals(type)) {
                List<Object> found = new ArrayList<>();
                for (int i = community.posts.size() - 1; i >= 0; i--) {
                    Post post = community.posts.get(i);
                    if (post.content != null && post.content.contains(keyword) || post.title != null && post.title.contains(keyword)) {
                        found.add(post);
                    }
                }
                data.put("postlist", community.pageOf(found, body.has("postPage") ? body.get("postPage").getAsInt() : 1, viewer));
            }
            if (!"2".equals(type)) {
                List<Object> found = new ArrayList<>();
                for (Store.User user : store.users.values()) {
                    if (user.nickname != null && user.nickname.contains(keyword)) {
                        found.add(community.user(user, viewer));
                    }
                }
                data.put("userlist", community.pageOf(found, body.has("userPage") ? body.get("userPage").getAsInt() : 1, null));
            }
            if ("1".equals(type)) {
                community.keywords.merge(keyword, 1, Integer::sum);
            }
            return data;
        });
        server.on("api/listKeyword", body -> {
            List<Map.Entry<String, Integer>> words = new ArrayList<>(community.keywords.entrySet());
            words.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, String>> hot = new ArrayList<>();
            for (Map.Entry<String, Integer> word : words.subList(0, Math.min(PetServer.PAGE_SIZE, words.size()))) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("keyword", word.getKey());
                hot.add(data);
            }
            return hot;
        });
    }

    /** Publishes a post of the user's, as api/addPost does. */
    public Post addPost(String userId, String content, String location) {
        Post post = new Post();
        post.postId = nextId();
        post.userId = userId;
        post.content = content;
        post.location = location;
        post.time = now();
        posts.add(post);
        return post;
    }

    /** Adds the user's reply to the post as a new floor, or under the floor given. */
    public Reply addReply(Post post, Reply floor, String userId, Reply reply) {
        return addReply(post, post.postId, floor, userId, reply);
    }

    /** Adds the user's reply to the topic (of the post postId) as a new floor, or under the floor given. */
    Reply addReply(Topic topic, String postId, Reply floor, String userId, Reply reply) {
        reply.postReplyId = nextId();
        reply.postId = postId;
        reply.userId = userId;
        reply.time = now();
        if (floor == null) {
            reply.floor = ++topic.floors;
            topic.replies.add(reply);
        } else {
            floor.replies.add(reply);
        }
        return reply;
    }

    /** Removes the reply, a floor or a line under one, if it is in the topic; only its author may. */
    static boolean removeReply(Topic topic, String postReplyId, String userId) {
        for (Reply floor : topic.replies) {
            List<Reply> in = floor.postReplyId.equals(postReplyId) ? topic.replies : floor.replies;
            for (Reply reply : in) {
                if (reply.postReplyId.equals(postReplyId)) {
                    if (!reply.userId.equals(userId)) {
                        throw new PetServer.Fail("403", "只能删除自己的回复");
                    }
                    in.remove(reply);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The topic's floors as the detail reads them (CommentBean.Comments); the pet-love detail reads
     * a reply's id as userPetCommunionReplyId.
     */
    List<Map<String, Object>> floors(Topic topic) {
        List<Map<String, Object>> floors = new ArrayList<>();
        for (Reply reply : topic.replies) {
            Store.User author = store.users.get(reply.userId);
            Map<String, Object> floor = new LinkedHashMap<>();
            floor.put("postReplyId", reply.postReplyId);
            floor.put("userPetCommunionReplyId", reply.postReplyId);
            floor.put("replyUserId", reply.userId);
            floor.put("replyNickname", author.nickname);
            floor.put("replyHeadImageUrl", author.headImageUrl);
            floor.put("replyGrade", String.valueOf(author.grade));
            floor.put("replySex", "");
            floor.put("floor", String.valueOf(reply.floor));
            floor.put("content", reply.content);
            floor.put("location", reply.location);
            floor.put("time", reply.time);
            floor.put("images", images(reply.images));
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Reply sub : reply.replies) {
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("postReplyId", sub.postReplyId);
                line.put("userPetCommunionReplyId", sub.postReplyId);
                line.put("replyUserId", sub.userId);
                line.put("replyNickname", store.users.get(sub.userId).nickname);
                line.put("userId", sub.toUserId);
                line.put("nickname", store.user(sub.toUserId).nickname);
                line.put("type", sub.type);
                line.put("content", sub.content);
                line.put("images", images(sub.images));
                subs.add(line);
            }
            floor.put("replyList", subs);
            floors.add(floor);
        }
        return floors;
    }

    String nextId() {
        return String.valueOf(++ids);
    }

    public boolean follows(String user, String followed) {
        return follows.getOrDefault(user, java.util.Collections.emptySet()).contains(followed);
    }

    int fans(String user) {
        int fans = 0;
        for (Set<String> followed : follows.values()) {
            fans += followed.contains(user) ? 1 : 0;
        }
        return fans;
    }

    String file(String id) {
        String url = files.get(id);
        if (url == null) {
            throw new PetServer.Fail("404", "图片不存在");
        }
        return url;
    }

    Post post(JsonObject body) {
        for (Post post : posts) {
            if (post.postId.equals(PetServer.str(body, "postId"))) {
                return post;
            }
        }
        throw new PetServer.Fail("404", "帖子不存在");
    }

    static Reply floor(Topic topic, String postReplyId) {
        for (Reply floor : topic.replies) {
            if (floor.postReplyId.equals(postReplyId)) {
                return floor;
            }
        }
        throw new PetServer.Fail("404", "回复不存在");
    }

    /** The kilometres from the body's latitude and longitude to the user's last location. */
    double distance(JsonObject body, Store.User user) {
        Location there = locations.get(user.identifier);
        return kilometres(PetServer.str(body, "latitude"), PetServer.str(body, "longitude"), there.latitude, there.longitude);
    }

    /** The kilometres between two points on the earth. */
    static double kilometres(String latitude1, String longitude1, String latitude2, String longitude2) {
        double lat1 = Math.toRadians(Double.parseDouble(latitude1));
        double lat2 = Math.toRadians(Double.parseDouble(latitude2));
        double dLng = Math.toRadians(Double.parseDouble(longitude2) - Double.parseDouble(longitude1));
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return 6371 * Math.acos(Math.min(1, cos));
    }

    /** A user as the lists read it (FocusData, FavorUsersBean). */
    Map<String, String> user(Store.User user, String viewer) {
        Location location = locations.get(user.identifier);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("identifier", user.identifier);
        data.put("userId", user.identifier);
        data.put("nickname", user.nickname);
        data.put("headImageUrl", user.headImageUrl);
        data.put("grade", String.valueOf(user.grade));
        data.put("sex", "");
        data.put("location", location == null ? null : location.city);
        data.put("followedStatus", follows(viewer, user.identifier) ? "1" : "0");
        return data;
    }

    /** A post as the viewer sees it (BackPostBean). */
    Map<String, Object> view(Post post, String viewer) {
        Store.User author = store.users.get(post.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("postId", post.postId);
        data.put("userId", post.userId);
        data.put("identifier", post.userId);
        data.put("nickname", author.nickname);
        data.put("headImageUrl", author.headImageUrl);
        data.put("grade", String.valueOf(author.grade));
        data.put("sex", "");
        data.put("title", post.title);
        data.put("content", post.content);
        data.put("location", post.location);
        data.put("time", post.time);
        data.put("images", images(post.images));
        Map<String, String> video = new LinkedHashMap<>();
        if (post.video != null) {
            video.put("title", post.video.title);
            video.put("playUrl", post.video.playUrl);
            video.put("coverUrl", post.video.coverUrl);
        }
        data.put("videoInfo", video);
        data.put("followedStatus", follows(viewer, post.userId) ? "1" : "0");
        data.put("favorStatus", post.favors.contains(viewer) ? "1" : "0");
        data.put("favorNum", String.valueOf(post.favors.size()));
        List<Object> favorUsers = new ArrayList<>();
        for (String id : post.favors) {
            favorUsers.add(user(store.users.get(id), viewer));
        }
        data.put("favorUsers", favorUsers);
        data.put("collectStatus", post.collects.contains(viewer) ? "1" : "0");
        data.put("collectNum", String.valueOf(post.collects.size()));
        List<Map<String, String>> replyList = new ArrayList<>();
        int replies = 0;
        for (Reply reply : post.replies) {
            Map<String, String> line = new LinkedHashMap<>();
            line.put("replyUserId", reply.userId);
            line.put("replyNickName", store.users.get(reply.userId).nickname);
            line.put("content", reply.content);
            replyList.add(line);
            replies += 1 + reply.replies.size();
        }
        data.put("replyList", replyList);
        data.put("replyNum", String.valueOf(replies));
        return data;
    }

    /** The body's page (from 1) of the list, with the number of pages under key. */
    PetServer.Page page(List<?> all, JsonObject body, String key, String viewer) {
        Map<String, Object> page = pageOf(all, body.has("page") ? body.get("page").getAsInt() : 1, viewer);
        return new PetServer.Page(page.get("data"), (int) page.get("page"), key);
    }

    /** A page of posts, users or user ids: {data, page (the number of pages)}. */
    Map<String, Object> pageOf(List<?> all, int page, String viewer) {
        int from = Math.min(Math.max(page - 1, 0) * PetServer.PAGE_SIZE, all.size());
        List<Object> data = new ArrayList<>();
        for (Object item : all.subList(from, Math.min(from + PetServer.PAGE_SIZE, all.size()))) {
            data.add(item instanceof Post ? view((Post) item, viewer)
                    : item instanceof String ? user(store.users.get(item), viewer) : item);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", data);
        result.put("page", (all.size() + PetServer.PAGE_SIZE - 1) / PetServer.PAGE_SIZE);
        return result;
    }

    static List<Map<String, String>> images(List<String> urls) {
        List<Map<String, String>> images = new ArrayList<>();
        for (String url : urls) {
            Map<String, String> image = new LinkedHashMap<>();
            image.put("imageSrc", url);
            images.add(image);
        }
        return images;
    }

    static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : text.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head > 0 && name > 0 && name < head) {
                parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }
}
