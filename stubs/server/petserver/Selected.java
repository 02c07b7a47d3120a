// Stand-in server: the 精选 tab's endpoints (see PetServer).
package petserver;


import java.util.ArrayList;
import java.util.List;

/** 萌宠养护的文章和萌宠特训的视频; both are written by an admin, so tests add them here. */
public class Selected {
    /** 养护文章, as the app reads it (MaintenData); banner ones are also on the 轮播图. */
    public static class Article {
        public String title;
        public String author;
        public String coverUrl;
        transient boolean banner;
    }

    /** 训练视频, as the app reads it (VideoDetailBean.ItemBean); type "1" 狗狗, "2" 猫咪. */
    public static class Video {
        public String userPetTrainingId;
        public String title;
        public String description;
        public String duration;
        public int level;
        public String coverUrl;
        public String playUrl;
        /** 播放次数, raised by api/viewPetTraining */
        public int viewCount;
        transient String type;
    }

    public final List<Article> articles = new ArrayList<>();
    public final List<Video> videos = new ArrayList<>();

    static void register(PetServer server) {
        Selected selected = server.keep(new Selected());
        server.on("api/listPetCuring", body -> PetServer.page(selected.articles, body, "count"));
        server.on("api/listPetCuringBroadcast", body -> {
            List<Article> banner = new ArrayList<>();
            for (Article article : selected.articles) {
                if (article.banner) {
                    banner.add(article);
                }
            }
            return banner;
        });
        server.on("api/listPetTraining", body -> {
            List<Video> ofType = new ArrayList<>();
            for (Video video : selected.videos) {
                if (video.type.equals(PetServer.str(body, "type"))) {
                    ofType.add(video);
                }
            }
            return PetServer.page(ofType, body, "count");
        });
        server.on("api/viewPetTraining", body -> {
            Video video = selected.video(PetServer.str(body, "userPetTrainingId"));
            video.viewCount++;
            return video;
        });
    }

    public Article addArticle(String title, String author, String coverUrl, boolean banner) {
        Article article = new Article();
        article.title = title;
        article.author = author;
        article.coverUrl = coverUrl;
        article.banner = banner;
        articles.add(article);
        return article;
    }

    public Video addVideo(String type, String title, String description, String duration, int level, String coverUrl, String playUrl) {
        Video video = new Video();
        video.userPetTrainingId = String.valueOf(videos.size() + 1);
        video.type = type;
        video.title = title;
        video.description = description;
        video.duration = duration;
        video.level = level;
        video.coverUrl = coverUrl;
        video.playUrl = playUrl;
        videos.add(video);
        return video;
    }

    public Video video(String id) {
        for (Video video : videos) {
            if (video.userPetTrainingId.equals(id)) {
                return video;
            }
        }
        throw new PetServer.Fail("404", "视频不存在");
    }
}
