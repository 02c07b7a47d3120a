// Stand-in for Aliyun VOD upload's VODSVideoUploadClientImpl (not served here). The upload service
// itself is not part of this build: the files go to the HTTP endpoint named by the system property
// "pet.vod.upload" as a multipart POST (form fields title, desc, cateId; files video and image),
// which answers JSON {"videoId": ..., "imageUrl": ...}. Without that property every upload reports
// onUploadFailed("UploadServiceNotAvailable", "upload service not available").
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    public static final String ENDPOINT_PROPERTY = "pet.vod.upload";

    private final Context context;
    private ExecutorService executor;

    public VODSVideoUploadClientImpl(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void release() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        // The access key, secret and security token set on the session info are never read by this
        // stub. The Aliyun SDK uploads with those STS credentials, so onSTSTokenExpried is never
        // called here.
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        executor.execute(() -> {
            if (endpoint == null || endpoint.isEmpty()) {
                callback.onUploadFailed("UploadServiceNotAvailable", "upload service not available");
            } else {
                upload(endpoint, info, callback);
            }
        });
    }

    private void upload(String endpoint, VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        VodHttpClientConfig config = info.getVodHttpClientConfig();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
        SvideoInfo videoInfo = info.getSvideoInfo();
        File video = new File(info.getVideoPath());
        File image = new File(info.getImagePath());
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("title", String.valueOf(videoInfo.getTitle()))
                .addFormDataPart("desc", String.valueOf(videoInfo.getDesc()))
                .addFormDataPart("cateId", String.valueOf(videoInfo.getCateId()))
                .addFormDataPart("video", video.getName(), RequestBody.create(MediaType.parse("video/*"), video));
        long total = video.length();
        if (image.exists()) {
            body.addFormDataPart("image", image.getName(), RequestBody.create(MediaType.parse("image/*"), image));
            total += image.length();
        }
        Request request = new Request.Builder().url(endpoint).post(body.build()).build();
        for (int attempt = 0; ; attempt++) {
            if (attempt > 0) {
                callback.onUploadRetryResume();
            }
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    callback.onUploadFailed(String.valueOf(response.code()), response.message());
                    return;
                }
                JSONObject json = new JSONObject(response.body().string());
                // Progress is reported once, as total of total, and only after the server answers.
                // The Aliyun SDK reports progress while the bytes are sent.
                callback.onUploadProgress(total, total);
                callback.onUploadSucceed(json.optString("videoId"), json.optString("imageUrl"));
                return;
            } catch (IOException e) {
                if (attempt >= config.getMaxRetryCount()) {
                    callback.onUploadFailed("NetworkError", e.toString());
                    return;
                }
                callback.onUploadRetry("NetworkError", e.toString());
            } catch (JSONException e) {
                callback.onUploadFailed("InvalidResponse", e.toString());
                return;
            }
        }
    }
}
