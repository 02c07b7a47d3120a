/*
 * Wraps a PetApiService to fetch the pet training video list, sending a GetVideoBean to a fixed
 * address built from PATH.
 */
package api;

import com.valnotix.pet.community.training.GetVideoBean;
import com.valnotix.pet.community.training.VideoDetailBean;

import io.reactivex.Observable;

/**
 * 萌宠特训视频列表. Shared instance: getInstance keeps the first service it is given.
 */
public class TrainingApi {
    public static final String PATH = "api/listPetTraining";
    public static TrainingApi instance;

    private PetApiService client;

    public TrainingApi(PetApiService client) {
        this.client = client;
    }

    public static TrainingApi getInstance(PetApiService client) {
        if (instance == null) {
            instance = new TrainingApi(client);
        }
        return instance;
    }

    public Observable<VideoDetailBean> listTraining(int page, GetVideoBean getVideoBean) {
        return client.getVideoDetail("https://api.example/pet/" + PATH + "/", getVideoBean);
    }
}
