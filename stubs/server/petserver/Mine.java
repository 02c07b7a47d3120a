// Stand-in server: the personal centre's endpoints (see PetServer).
package petserver;


import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

class Mine {
    /** 消息提醒设置 per user: each flag "Y" or "N", all on until the user changes one. */
    private final Map<String, Map<String, String>> soundSets = new HashMap<>();

    private static final String[] SOUND_FLAGS = {"notify", "ring", "vibrate", "devalarm", "discuss", "collect", "share", "favor", "system"};

    static void register(PetServer server) {
        Mine mine = server.keep(new Mine());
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
}
