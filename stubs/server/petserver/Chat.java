// Stand-in server: private chat's endpoints (see PetServer).
package petserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 私信: the messages between two users (a vet is a user too), each user's settings of each chat
 * (消息提醒, 置顶; 拉黑 is Mine's blacklist), and how many messages of each chat a user has not read.
 * A chat is read when its newest page is listed; clearing a chat hides its messages from that user only.
 */
public class Chat {
    public static class Message {
        public String from, to, content, imageUrl, time;
        /** 1 delivered, 0 refused (the receiver blocked the sender): only the sender sees it. */
        public int status = 1;
        final Set<String> clearedBy = new HashSet<>();
    }

    /** One user's settings of the chat with another user. */
    public static class Setting {
        public int notification = 1;
        public int top;
    }

    /** Oldest first. */
    public final List<Message> messages = new ArrayList<>();
    /** By "user/other". */
    private final Map<String, Setting> settings = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private Store store;
    private Mine mine;

    static void register(PetServer server) {
        Chat chat = server.keep(new Chat());
        chat.store = server.store;
        chat.mine = server.area(Mine.class);
        Community community = server.area(Community.class);
        server.on("api/addMessage", body -> {
            String from = chat.userOf(body, "identifier");
            String to = chat.userOf(body, "replyedUserId");
            String content = PetServer.str(body, "content");
            String image = PetServer.str(body, "imgId");
            if (Community.empty(content) && Community.empty(image)) {
                throw new PetServer.Fail("400", "消息不能为空");
            }
            Message message = new Message();
            message.from = from;
            message.to = to;
            message.content = Community.empty(image) ? content : null;
            message.imageUrl = Community.empty(image) ? null : community.file(image);
            message.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            chat.messages.add(message);
            if (chat.mine.blacklists.getOrDefault(to, Collections.emptySet()).contains(from)) {
                message.status = 0;
                throw new PetServer.Fail("403", "消息已发出，但被对方拒收了");
            }
            chat.unread.merge(to + "/" + from, 1, Integer::sum);
            return null;
        });
        // 私信列表: one row per user chatted with, 置顶 first, then the newest chat first
        server.on("api/listMessage", body -> {
            String user = chat.userOf(body, "identifier");
            Map<String, Message> last = new LinkedHashMap<>();
            for (Message message : chat.messages) {
                if (chat.visible(message, user)) {
                    String other = message.from.equals(user) ? message.to : message.from;
                    last.remove(other);
                    last.put(other, message);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            Store.User me = chat.store.user(user);
            for (Map.Entry<String, Message> entry : last.entrySet()) {
                Store.User other = chat.store.user(entry.getKey());
                Message message = entry.getValue();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", user);
                row.put("nickname", me.nickname);
                row.put("headImageUrl", me.headImageUrl);
                row.put("grade", String.valueOf(me.grade));
                row.put("replyedUserId", other.identifier);
                row.put("replyedNickname", other.nickname);
                row.put("replyedHeadImageUrl", other.headImageUrl);
                row.put("replyedGrade", String.valueOf(other.grade));
                row.put("message", message.content == null ? "[图片]" : message.content);
                row.put("time", message.time.substring(0, 16));
                row.put("newCount", chat.unread.getOrDefault(user + "/" + other.identifier, 0));
                row.put("top", chat.setting(user, other.identifier).top);
                rows.add(0, row);
            }
            rows.sort((a, b) -> (int) b.get("top") - (int) a.get("top"));
            return PetServer.page(rows, body, "page");
        });
        // 聊天记录: page 1 is the newest, each page oldest first; listing page 1 reads the chat
        server.on("api/listMessageRecord", body -> {
            String user = chat.userOf(body, "identifier");
            String other = chat.userOf(body, "replyedUserId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message message : chat.messages) {
                if (chat.visible(message, user) && (message.from.equals(other) || message.to.equals(other))) {
                    Store.User sender = chat.store.user(message.from);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("type", message.from.equals(user) ? 1 : 2);
                    row.put("userId", sender.identifier);
                    row.put("headImageUrl", sender.headImageUrl);
                    row.put("content", message.content);
                    row.put("imgSrc", message.imageUrl);
                    row.put("time", message.time);
                    row.put("status", message.status);
                    rows.add(row);
                }
            }
            int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
            if (page == 1) {
                chat.unread.remove(user + "/" + other);
            }
            int to = Math.max(0, rows.size() - (page - 1) * PetServer.PAGE_SIZE);
            return new PetServer.Page(new ArrayList<>(rows.subList(Math.max(0, to - PetServer.PAGE_SIZE), to)),
                    (rows.size() + PetServer.PAGE_SIZE - 1) / PetServer.PAGE_SIZE, "page");
        });
        // 清空聊天记录 (type 1, chat settings) or 删除会话 (type 2, the list): for this user only
        server.on("api/clearMessage", body -> {
            String user = chat.userOf(body, "identifier");
            String other = chat.userOf(body, "replyedUserId");
            for (Message message : chat.messages) {
                if (message.from.equals(user) && message.to.equals(other) || message.from.equals(other) && message.to.equals(user)) {
                    message.clearedBy.add(user);
                }
            }
            chat.unread.remove(user + "/" + other);
            return null;
        });
        server.on("api/getMessageSet", body -> {
            String user = chat.userOf(body, "identifier");
            String other = chat.userOf(body, "replyedUserId");
            Setting setting = chat.setting(user, other);
            Map<String, Integer> data = new LinkedHashMap<>();
            data.put("notification", setting.notification);
            data.put("top", setting.top);
            data.put("blacklist", chat.mine.blacklists.getOrDefault(user, Collections.emptySet()).contains(other) ? 1 : 0);
            return data;
        });
    }

    /** api/setMessage's 消息提醒 and 置顶 flags, where the body has them (拉黑 stays with Mine). */
    void set(String user, String other, JsonObject body) {
        Setting setting = setting(user, other);
        if (body.has("notification")) {
            setting.notification = body.get("notification").getAsInt();
        }
        if (body.has("top")) {
            setting.top = body.get("top").getAsInt();
        }
    }

    /** The private messages the user has not read, in the chats whose 消息提醒 is on. */
    public int unread(String userId) {
        int count = 0;
        for (Map.Entry<String, Integer> entry : unread.entrySet()) {
            String[] users = entry.getKey().split("/");
            if (users[0].equals(userId) && setting(users[0], users[1]).notification == 1) {
                count += entry.getValue();
            }
        }
        return count;
    }

    private Setting setting(String user, String other) {
        return settings.computeIfAbsent(user + "/" + other, k -> new Setting());
    }

    private boolean visible(Message message, String user) {
        return (message.from.equals(user) || message.to.equals(user) && message.status == 1) && !message.clearedBy.contains(user);
    }

    private String userOf(JsonObject body, String name) {
        return store.user(PetServer.str(body, name)).identifier;
    }
}
