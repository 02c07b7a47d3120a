/*
 * Supplies the app's HTTP-backed APIs and models to Dagger. provideOkHttpClientBuilder yields a
 * builder with a shared disk cache, a 10-second connect timeout, the common ApiInterceptors
 * interceptor and an Authorization-header interceptor. Every other @Provides method builds a
 * client from such a builder, wraps it in Retrofit with a base URL, creates a PetApiService and
 * passes it to the target type's getInstance. The static Cache and the instance token field are
 * the shared state: the builder method rewrites token from stored login data, and the interceptor
 * reads it on each request.
 */
package app.di;

import api.ApiInterceptors;
import api.JandanService;
import api.PetApiService;
import api.PetCuringManager;
import api.TrainingApi;
import app.attention.api.FocusApi;
import comment.api.CommentApi;
import community.api.FavorUserApi;
import community.api.PostListApi;
import app.pet.api.AlreadyBindApi;
import app.pet.api.DeviceInfoApi;
import app.pet.api.PetRoomDetailApi;
import app.pet.api.PetRoomPlanApi;
import app.pet.api.PetStateApi;
import app.pet.api.UserDevicesApi;
import app.pet.api.WeightApi;
import http.RxCallFactoryHelper;
import model.CommunityModel;
import model.CommunityMessageModel;
import model.ChatListModel;
import model.MessageNoticeModel;
import model.FansModel;
import model.ContactModel;
import model.SystemMessageModel;
import model.PrivateChatModel;
import pet.api.BlacklistApi;
import pet.api.DepartmentApi;
import pet.api.FansApi;
import pet.api.FollowApi;
import pet.api.PetKindApi;
import pet.api.PointApi;
import pet.api.RelatedPostApi;
import pet.api.SoundSetApi;
import pet.api.UploadApi;
import app.search.api.SearchApi;

import com.valnotix.pet.MyApp;
import com.valnotix.pet.appointment.HospitalDetailApi;
import com.valnotix.pet.appointment.PetHospitalApi;
import com.valnotix.pet.appointment.mvp.ConfirmPetShopModel;
import com.valnotix.pet.appointment.mvp.MyMarketAppointListModel;
import com.valnotix.pet.appointment.mvp.PetAppointListModel;
import com.valnotix.pet.appointment.mvp.PetAppointListService;
import com.valnotix.pet.appointment.mvp.PetShopDetailModel;
import com.valnotix.pet.appointment.mvp.PetShopListModel;
import com.valnotix.pet.health.DoctorDetailApi;
import com.valnotix.pet.health.DoctorListApi;
import com.valnotix.pet.login.bean.LoginBackBean;
import com.valnotix.pet.mine.petshop.TimeListApi;
import com.valnotix.pet.mine.task.TaskService;
import com.valnotix.pet.util.JsonUtils;
import com.valnotix.pet.util.SpUtils;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@Module
public class NetworkModule {

    /**
     * A request receives the Authorization header only if it uses HTTPS and its host equals this
     * value, ignoring case. It matches the host of the base URL used by most providers below.
     */
    private static final String API_HOST = "server.example";

    /**
     * Written by every provideOkHttpClientBuilder call and read by the interceptor when a request
     * is sent, not when the client is built. All clients from one module instance therefore send
     * whichever token the latest builder call loaded.
     */
    private String token = "";

    /** One cache for the "HttpCache" directory, shared by every client built from this module. */
    private static Cache httpCache;

    /**
     * Creates the cache lazily on first use while holding the class lock, so concurrent first
     * callers still end up with one Cache. Its size is 1024 * 1024 * 100 = 104,857,600 bytes under
     * the app cache directory, and MyApp.getContext() must return a context by the first call.
     */
    private static synchronized Cache getHttpCache() {
        if (httpCache == null) {
            httpCache = new Cache(new File(MyApp.getContext().getCacheDir(), "HttpCache"),
                    1024 * 1024 * 100);
        }
        return httpCache;
    }

    /**
     * Each call rereads the stored login and overwrites token before building. A change to the
     * stored login therefore reaches requests only after this method runs again.
     */
    @Provides
    OkHttpClient.Builder provideOkHttpClientBuilder() {


        // A null or empty stored value leads to an empty token. Matching requests still get the
        // Authorization header, just with an empty value.
        String appMessage = new SpUtils().getString2("login");
        if (appMessage == null || appMessage.equals("")) {
            token = "";
        } else {
            // Parses the stored JSON as LoginBackBean. The next line falls back to "" when either
            // the data object or its token is null, so token never holds null after this method
            // returns normally.
            LoginBackBean bean = JsonUtils.parseJson(appMessage, LoginBackBean.class);
            token = bean.getData()==null?"":(bean.getData().getToken()==null?"":bean.getData().getToken());
        }

        // 100MB 网络缓存
        Cache cache = getHttpCache();
        // Application interceptors run in the order added, so ApiInterceptors.INTERCEPTOR sees
        // each outgoing request before the Authorization header is attached. Only the connect
        // timeout is changed; read and write timeouts keep OkHttp's defaults.
        return new OkHttpClient().newBuilder().cache(cache).retryOnConnectionFailure(true)
                .addInterceptor(ApiInterceptors.INTERCEPTOR).addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();
                        // Requests that are not HTTPS, or that target another host, pass through
                        // unchanged. This is why the two plain-http providers and the one on a
                        // different HTTPS host never send the token.
                        if (!request.isHttps() || !API_HOST.equalsIgnoreCase(request.url().host())) {
                            return chain.proceed(request);
                        }

                        // addHeader appends rather than replaces, so a request that already
                        // carries an Authorization header leaves with two of them. The token is
                        // read from the field at this moment.
                        Request authorised = request.newBuilder()
                                .addHeader("Authorization", token).build();

                        return chain.proceed(authorised);
                    }

                })
                .connectTimeout(10, TimeUnit.SECONDS);
    }

    /**
     * This Retrofit setup is common to every provider. RxJava2CallAdapterFactory lets service
     * methods return RxJava 2 types, and builder.build() makes a new OkHttpClient per call that
     * still uses the static Cache. The base URL here is plain http, so the auth interceptor skips
     * these requests.
     */
    @Provides
    JandanService provideJandanApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("http://i.jandan.net/").build();
        return JandanService.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * This provider uses the same construction against another plain-http host. The PetApiService
     * proxy goes to TrainingApi.getInstance, and these requests also never carry the token.
     */
    @Provides
    TrainingApi provideIfengApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("http://api.iclient.ifeng.com/").build();
        return TrainingApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * This URL is HTTPS, but its host differs from API_HOST, so the host check lets these requests
     * through without the Authorization header. Retrofit requires a base URL ending in '/', which
     * this one keeps.
     */
    @Provides
    PetCuringManager provideJisuApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://way.jd.com/jisuapi/get/")
                .build();
        return PetCuringManager.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * From here on every base URL targets API_HOST over HTTPS, so these requests get the token
     * header. A relative endpoint path x resolves to /pet/x, while a path starting with '/' would
     * drop the pet/ prefix.
     */
    @Provides
    PetKindApi providePetKindApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetKindApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Each call creates a new Retrofit, a new client and a new PetApiService proxy. That is why
     * the factories rebuild on every get().
     */
    @Provides
    UploadApi provideUploadApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return UploadApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Backs PostListApiFactory, which calls this with a builder from its provider and rejects a
     * null result.
     */
    @Provides
    PostListApi providePostListApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PostListApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Backs CommentApiFactory. Returning null here would make that factory throw
     * NullPointerException.
     */
    @Provides
    CommentApi provideCommentApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return CommentApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Gets its result by passing a PetApiService proxy bound to API_HOST's pet/ path into
     * RelatedPostApi.getInstance, so requests it sends carry the token.
     */
    @Provides
    RelatedPostApi provideRelatedPostApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return RelatedPostApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * FansApi receives the same PetApiService interface as every other provider here, and only the
     * wrapper type differs. Any endpoint it calls must therefore be declared on PetApiService.
     */
    @Provides
    FansApi provideFansApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return FansApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Despite the method name, this returns a CommunityMessageModel. Dagger binds by return type,
     * so the name plays no part in injection.
     */
    @Provides
    CommunityMessageModel provideDetailModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return CommunityMessageModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Backs DataModelFactory. The CommunityModel it returns is built over a client whose requests
     * to API_HOST carry the token.
     */
    @Provides
    CommunityModel provideDataModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return CommunityModel.getInstance(retrofit.create(PetApiService.class));
    }


    /**
     * Requests from this client use the 10-second connect timeout and the shared 100 MB cache set
     * on the injected builder.
     */
    @Provides
    SoundSetApi provideSoundSetApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return SoundSetApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Returns a CommentApi built the same way as provideCommentApi, whatever the method name
     * suggests.
     */
    @Provides
    CommentApi provideCommonModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return CommentApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Calls made through this SearchApi pass ApiInterceptors.INTERCEPTOR first and then get the
     * Authorization header, because both interceptors sit on the injected builder.
     */
    @Provides
    SearchApi provideSearchApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return SearchApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * The FocusApi built here reaches API_HOST over HTTPS, so the interceptor's scheme and host
     * checks both pass.
     */
    @Provides
    FocusApi provideFocusApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return FocusApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * The method is named for a result model but is bound as SystemMessageModel. Injection sites
     * ask for the type, not this name.
     */
    @Provides
    SystemMessageModel provideResultModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return SystemMessageModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as ChatListModel regardless of the method name.
     */
    @Provides
    ChatListModel provideInfoModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return ChatListModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as PrivateChatModel. Like its neighbours, it builds a fresh client from the injected
     * builder on every call.
     */
    @Provides
    PrivateChatModel provideStatusModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PrivateChatModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Backs BlacklistApiFactory, which null-checks what this returns.
     */
    @Provides
    BlacklistApi provideBlacklistApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return BlacklistApi.getInstance(retrofit.create(PetApiService.class));
    }


    /**
     * A failed connection is retried, because retryOnConnectionFailure(true) was set on the
     * builder this client comes from.
     */
    @Provides
    FavorUserApi provideFavorUserApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return FavorUserApi.getInstance(retrofit.create(PetApiService.class));
    }


    /**
     * Bound as ContactModel; the method name does not affect which type Dagger injects.
     */
    @Provides
    ContactModel provideRecordModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return ContactModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as MessageNoticeModel under the same API_HOST pet/ base URL.
     */
    @Provides
    MessageNoticeModel provideItemModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return MessageNoticeModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as FansModel, separate from the FansApi binding above, although both wrap a
     * PetApiService for the same base URL.
     */
    @Provides
    FansModel provideListModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return FansModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Responses eligible for caching are stored in the shared HttpCache directory, alongside those
     * of every other client built from this module.
     */
    @Provides
    UserDevicesApi provideUserDevicesApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return UserDevicesApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * The token sent is whatever provideOkHttpClientBuilder last loaded on this module instance,
     * even if this client was built earlier.
     */
    @Provides
    DeviceInfoApi provideDeviceInfoApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return DeviceInfoApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * If no login is stored, requests from this API still get an Authorization header, with an
     * empty value.
     */
    @Provides
    PetStateApi providePetStateApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetStateApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Connections to API_HOST that take longer than 10 seconds to open fail because of the
     * builder's connect timeout.
     */
    @Provides
    PetRoomDetailApi providePetRoomDetailApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetRoomDetailApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Each call builds a new Retrofit and client, while the Cache object is the single static one
     * from getHttpCache.
     */
    @Provides
    PetRoomPlanApi providePetRoomPlanApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetRoomPlanApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Relative service paths resolve beneath pet/, so a relative path x on this API goes to /pet/x
     * on API_HOST.
     */
    @Provides
    AlreadyBindApi provideAlreadyBindApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return AlreadyBindApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Retrofit creates the PetApiService proxy from the interface without any network activity;
     * requests start only when a proxy method's result is used.
     */
    @Provides
    WeightApi provideWeightApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return WeightApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * RxJava2CallAdapterFactory is what lets the service methods PointApi uses return RxJava 2
     * types instead of Call.
     */
    @Provides
    PointApi providePointApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PointApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * The target is API_HOST again, so the header rule applies: HTTPS plus a case-insensitive host
     * match.
     */
    @Provides
    DoctorListApi provideDoctorListApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return DoctorListApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Builds its Retrofit from scratch; nothing from provideDoctorListApi is reused apart from the
     * static Cache.
     */
    @Provides
    DoctorDetailApi provideDoctorDetailApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return DoctorDetailApi.getInstance(retrofit.create(PetApiService.class));
    }


    /**
     * FollowApi gets the token only when a stored login parsed to data with a non-null token;
     * otherwise the header value is empty.
     */
    @Provides
    FollowApi provideFollowApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return FollowApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as TaskService, which wraps the PetApiService proxy for API_HOST.
     */
    @Provides
    TaskService provideTaskService(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return TaskService.getInstance(retrofit.create(PetApiService.class));
    }


    /**
     * DepartmentApi requests share the HttpCache directory and token source with all providers
     * above.
     */
    @Provides
    DepartmentApi provideDepartmentApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return DepartmentApi.getInstance(retrofit.create(PetApiService.class));
    }


    /**
     * Built the same way as the other API_HOST providers: HTTPS, pet/ base path and token header.
     */
    @Provides
    PetHospitalApi providePetHospitalApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetHospitalApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * A new client per call; the Authorization value comes from the module's token field when each
     * request is sent.
     */
    @Provides
    HospitalDetailApi provideHospitalDetailApi(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return HospitalDetailApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as ConfirmPetShopModel over a PetApiService proxy for API_HOST's pet/ path.
     */
    @Provides
    ConfirmPetShopModel provideConfirmPetShopModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return ConfirmPetShopModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Backs PetAppointListServiceFactory, which calls this with a builder from its provider.
     */
    @Provides
    PetAppointListService providePetAppointListService(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetAppointListService.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Backs PetAppointListModelFactory; a null result here would make that factory throw.
     */
    @Provides
    PetAppointListModel providePetAppointListModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetAppointListModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as PetShopListModel, with requests carrying the token because the host matches
     * API_HOST.
     */
    @Provides
    PetShopListModel providePetShopListModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetShopListModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as TimeListApi; the method name plays no part in which type is injected.
     */
    @Provides
    TimeListApi provideShopService(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return TimeListApi.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as PetShopDetailModel, with the same retry, timeout and cache settings as every client
     * here.
     */
    @Provides
    PetShopDetailModel providePetShopDetailModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return PetShopDetailModel.getInstance(retrofit.create(PetApiService.class));
    }

    /**
     * Bound as MyMarketAppointListModel; like the rest, it depends on provideOkHttpClientBuilder
     * for its builder.
     */
    @Provides
    MyMarketAppointListModel provideMyMarketAppointListModel(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(RxCallFactoryHelper.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .baseUrl("https://server.example/pet/")
                .build();
        return MyMarketAppointListModel.getInstance(retrofit.create(PetApiService.class));
    }


}
