/*
 * Builds the app-wide object graph and exposes it through the ActivityModule interface, which
 * ActivityComponent lists as its dependency. Builder collects an AppModule, which is required, and
 * a NetworkModule, which gets a default. The constructor hands both to initialize, which wraps
 * each module method in a Factory and keeps the result in a Provider field. Every network-backed
 * factory receives the same okHttpBuilderProvider as shared input. Each provision method just
 * calls get() on its Provider, and none of the Providers here cache, so every call asks the module
 * again.
 */
package app.di;

import android.content.Context;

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
import com.valnotix.pet.mine.petshop.TimeListApi;
import com.valnotix.pet.mine.task.TaskService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import api.JandanService;
import api.PetCuringManager;
import api.TrainingApi;
import app.attention.api.FocusApi;
import app.pet.api.AlreadyBindApi;
import app.pet.api.DeviceInfoApi;
import app.pet.api.PetRoomDetailApi;
import app.pet.api.PetRoomPlanApi;
import app.pet.api.PetStateApi;
import app.pet.api.UserDevicesApi;
import app.pet.api.WeightApi;
import app.search.api.SearchApi;
import comment.api.CommentApi;
import community.api.FavorUserApi;
import community.api.PostListApi;
import pet.api.BlacklistApi;
import pet.api.DepartmentApi;
import pet.api.FansApi;
import pet.api.FollowApi;
import pet.api.PetKindApi;
import pet.api.PointApi;
import pet.api.RelatedPostApi;
import pet.api.SoundSetApi;
import pet.api.UploadApi;

public final class DaggerAppComponent implements ActivityModule {
  /**
   * Backed by AppFactory, so each get() asks AppModule for MyApp again rather than holding one
   * instance.
   */
  private Provider<MyApp> appProvider;

  private Provider<Context> contextProvider;

  /**
   * One provider handed to every network factory in initialize; whatever it yields on each get()
   * is what those factories pass to NetworkModule.
   */
  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<JandanService> jandanServiceProvider;

  private Provider<TrainingApi> trainingApiProvider;

  private Provider<PetCuringManager> petCuringManagerProvider;

  private Provider<PetKindApi> petKindApiProvider;

  private Provider<UploadApi> uploadApiProvider;

  private Provider<PostListApi> postListApiProvider;

  private Provider<CommentApi> commentApiProvider;

  private Provider<RelatedPostApi> relatedPostApiProvider;

  private Provider<FansApi> fansApiProvider;

  /**
   * Field names here need not match the type they hold; this one holds
   * model.CommunityMessageModel. Match by the generic type when adding or moving a binding.
   */
  private Provider<model.CommunityMessageModel> serviceDeDProvider;

  private Provider<model.CommunityModel> serviceDeAProvider;

  private Provider<SoundSetApi> soundSetApiProvider;

  /**
   * A second CommentApi provider, built by ServiceCoAFactory rather than CommentApiFactory; each
   * of the two feeds a different provision method.
   */
  private Provider<CommentApi> serviceCoAProvider;

  private Provider<SearchApi> searchApiProvider;

  private Provider<FocusApi> focusApiProvider;

  private Provider<model.SystemMessageModel> serviceDeGProvider;

  private Provider<model.ChatListModel> serviceDeEProvider;

  private Provider<model.PrivateChatModel> serviceDeFProvider;

  private Provider<BlacklistApi> blacklistApiProvider;

  private Provider<FavorUserApi> favorUserApiProvider;

  private Provider<model.ContactModel> modelOneProvider;

  private Provider<model.MessageNoticeModel> serviceDeHProvider;

  private Provider<model.FansModel> modelEightProvider;

  private Provider<UserDevicesApi> userDevicesApiProvider;

  private Provider<DeviceInfoApi> deviceInfoApiProvider;

  private Provider<PetStateApi> petStateApiProvider;

  private Provider<PetRoomDetailApi> petRoomDetailApiProvider;

  private Provider<PetRoomPlanApi> petRoomPlanApiProvider;

  private Provider<AlreadyBindApi> alreadyBindApiProvider;

  private Provider<WeightApi> weightApiProvider;

  private Provider<PointApi> pointApiProvider;

  private Provider<DoctorListApi> doctorListApiProvider;

  private Provider<DoctorDetailApi> doctorDetailApiProvider;

  private Provider<FollowApi> followApiProvider;

  private Provider<TaskService> taskServiceProvider;

  private Provider<DepartmentApi> departmentApiProvider;

  private Provider<PetHospitalApi> petHospitalApiProvider;

  private Provider<HospitalDetailApi> hospitalDetailApiProvider;

  private Provider<ConfirmPetShopModel> confirmPetShopModelProvider;

  private Provider<PetAppointListService> petAppointListServiceProvider;

  private Provider<PetAppointListModel> petAppointListModelProvider;

  private Provider<PetShopListModel> petShopListModelProvider;

  private Provider<TimeListApi> timeListApiProvider;

  private Provider<PetShopDetailModel> petShopDetailModelProvider;

  private Provider<MyMarketAppointListModel> myMarketAppointListModelProvider;

  /**
   * Private, so the graph can only be made through Builder.build(), which has already checked
   * appModule and filled in networkModule before this runs.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: call appModule(...) before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters only for okHttpBuilderProvider. Each network factory's create() copies the
   * Provider reference it is given, so that field must be assigned before the first network
   * factory here or the factories would hold null. Their constructor asserts catch that only when
   * assertions are enabled. The two AppModule providers have no dependencies and could go
   * anywhere.
   */
  private void initialize(final Builder builder) {
    this.appProvider = AppFactory.create(builder.appModule);
    this.contextProvider = ContextFactory.create(builder.appModule);
    this.okHttpBuilderProvider = OkHttpBuilderFactory.create(builder.networkModule);
    this.jandanServiceProvider =
        JandanServiceFactory.create(builder.networkModule, okHttpBuilderProvider);
    // Factory names do not always echo the type they produce: UserApiFactory produces TrainingApi
    // here, and below NetworkApiFactory produces UploadApi and ReportApiFactory produces
    // MessageNoticeModel.
    this.trainingApiProvider =
        UserApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petCuringManagerProvider =
        PetCuringManagerFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petKindApiProvider =
        PetKindApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.uploadApiProvider =
        NetworkApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.postListApiProvider =
        PostListApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.commentApiProvider =
        CommentApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.relatedPostApiProvider =
        RelatedPostApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    // The numbered ProvidedServiceFactory classes are mapped to fields by hand, for example
    // ProvidedServiceFactory8 to fansApiProvider and ProvidedServiceFactory9 to
    // modelEightProvider. The field's generic type is what catches a mismatched factory at compile
    // time.
    this.fansApiProvider =
        ProvidedServiceFactory8.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceDeDProvider =
        ServiceDeDFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceDeAProvider =
        DataModelFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.soundSetApiProvider =
        DoctorApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceCoAProvider =
        ServiceCoAFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.searchApiProvider =
        SearchApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.focusApiProvider =
        FocusApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceDeGProvider =
        ServiceDeGFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceDeEProvider =
        ServiceDeEFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceDeFProvider =
        ServiceDeFFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.blacklistApiProvider =
        BlacklistApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.favorUserApiProvider =
        FavorUserApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.modelOneProvider =
        ProvidedServiceFactory1.create(builder.networkModule, okHttpBuilderProvider);
    this.serviceDeHProvider =
        ReportApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.modelEightProvider =
        ProvidedServiceFactory9.create(builder.networkModule, okHttpBuilderProvider);
    this.userDevicesApiProvider =
        ProvidedServiceFactory4.create(builder.networkModule, okHttpBuilderProvider);
    this.deviceInfoApiProvider =
        ProvidedServiceFactory5.create(builder.networkModule, okHttpBuilderProvider);
    this.petStateApiProvider =
        PetStateApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petRoomDetailApiProvider =
        PetRoomDetailApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petRoomPlanApiProvider =
        PetRoomPlanApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.alreadyBindApiProvider =
        ProvidedServiceFactory3.create(builder.networkModule, okHttpBuilderProvider);
    this.weightApiProvider =
        WeightApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.pointApiProvider =
        PointApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.doctorListApiProvider =
        ProvidedServiceFactory7.create(builder.networkModule, okHttpBuilderProvider);
    this.doctorDetailApiProvider =
        ProvidedServiceFactory6.create(builder.networkModule, okHttpBuilderProvider);
    this.followApiProvider =
        ProvidedServiceFactory10.create(builder.networkModule, okHttpBuilderProvider);
    this.taskServiceProvider =
        TaskServiceFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.departmentApiProvider =
        ProvidedServiceFactory2.create(builder.networkModule, okHttpBuilderProvider);
    this.petHospitalApiProvider =
        PetHospitalApiFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.hospitalDetailApiProvider =
        ProvidedServiceFactory11.create(builder.networkModule, okHttpBuilderProvider);
    this.confirmPetShopModelProvider =
        ConfirmPetShopModelFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petAppointListServiceProvider =
        PetAppointListServiceFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petAppointListModelProvider =
        PetAppointListModelFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petShopListModelProvider =
        PetShopListModelFactory.create(builder.networkModule, okHttpBuilderProvider);
    // PetShopFactory calls NetworkModule.provideShopService, which yields TimeListApi.
    this.timeListApiProvider =
        PetShopFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.petShopDetailModelProvider =
        PetShopDetailModelFactory.create(builder.networkModule, okHttpBuilderProvider);
    this.myMarketAppointListModelProvider =
        MyMarketAppointListModelFactory.create(builder.networkModule, okHttpBuilderProvider);
  }

  /**
   * Nothing caches in front of appProvider, so every call runs AppModule.provideMyApp and its cast
   * again.
   */
  @Override
  public MyApp myApp() {
    return appProvider.get();
  }

  /**
   * Returns the Context given to AppModule's constructor, which may differ from myApp() if that
   * Context was not the application context.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  /**
   * This and the other network-backed accessors each call their factory's get(), so two calls make
   * two separate calls into NetworkModule, and nothing is held here between them.
   */
  @Override
  public JandanService jandanService() {
    return jandanServiceProvider.get();
  }

  @Override
  public TrainingApi trainingApi() {
    return trainingApiProvider.get();
  }

  @Override
  public PetCuringManager petCuringManager() {
    return petCuringManagerProvider.get();
  }

  @Override
  public PetKindApi petKindApi() {
    return petKindApiProvider.get();
  }

  @Override
  public UploadApi uploadApi() {
    return uploadApiProvider.get();
  }

  @Override
  public PostListApi postListApi() {
    return postListApiProvider.get();
  }

  @Override
  public CommentApi commentApi() {
    return commentApiProvider.get();
  }

  @Override
  public RelatedPostApi relatedPostApi() {
    return relatedPostApiProvider.get();
  }

  @Override
  public FansApi fansApi() {
    return fansApiProvider.get();
  }

  @Override
  public model.CommunityMessageModel serviceDeD() {
    return serviceDeDProvider.get();
  }

  @Override
  public model.CommunityModel serviceDeA() {
    return serviceDeAProvider.get();
  }

  @Override
  public SoundSetApi soundSetApi() {
    return soundSetApiProvider.get();
  }

  /**
   * Same type as commentApi() but fed by ServiceCoAFactory, so callers choose the binding by
   * method, not by type.
   */
  @Override
  public CommentApi serviceCoA() {
    return serviceCoAProvider.get();
  }

  @Override
  public SearchApi searchApi() {
    return searchApiProvider.get();
  }

  @Override
  public FocusApi focusApi() {
    return focusApiProvider.get();
  }

  @Override
  public model.SystemMessageModel serviceDeG() {
    return serviceDeGProvider.get();
  }

  @Override
  public model.ChatListModel serviceDeE() {
    return serviceDeEProvider.get();
  }

  @Override
  public model.PrivateChatModel serviceDeF() {
    return serviceDeFProvider.get();
  }

  @Override
  public BlacklistApi blacklistApi() {
    return blacklistApiProvider.get();
  }

  @Override
  public FavorUserApi favorUserApi() {
    return favorUserApiProvider.get();
  }

  @Override
  public model.ContactModel modelOne() {
    return modelOneProvider.get();
  }

  /**
   * Backed by ReportApiFactory, which calls NetworkModule.provideItemModel.
   */
  @Override
  public model.MessageNoticeModel serviceDeH() {
    return serviceDeHProvider.get();
  }

  @Override
  public model.FansModel modelEight() {
    return modelEightProvider.get();
  }

  @Override
  public UserDevicesApi userDevicesApi() {
    return userDevicesApiProvider.get();
  }

  @Override
  public DeviceInfoApi deviceInfoApi() {
    return deviceInfoApiProvider.get();
  }

  @Override
  public PetStateApi petStateApi() {
    return petStateApiProvider.get();
  }

  @Override
  public PetRoomDetailApi petRoomDetailApi() {
    return petRoomDetailApiProvider.get();
  }

  @Override
  public PetRoomPlanApi petRoomPlanApi() {
    return petRoomPlanApiProvider.get();
  }

  @Override
  public AlreadyBindApi alreadyBindApi() {
    return alreadyBindApiProvider.get();
  }

  @Override
  public WeightApi weightApi() {
    return weightApiProvider.get();
  }

  @Override
  public PointApi pointApi() {
    return pointApiProvider.get();
  }

  @Override
  public DoctorListApi doctorListApi() {
    return doctorListApiProvider.get();
  }

  @Override
  public DoctorDetailApi doctorDetailApi() {
    return doctorDetailApiProvider.get();
  }

  @Override
  public FollowApi followApi() {
    return followApiProvider.get();
  }

  @Override
  public TaskService taskService() {
    return taskServiceProvider.get();
  }

  @Override
  public DepartmentApi departmentApi() {
    return departmentApiProvider.get();
  }

  @Override
  public PetHospitalApi petHospitalApi() {
    return petHospitalApiProvider.get();
  }

  @Override
  public HospitalDetailApi hospitalDetailApi() {
    return hospitalDetailApiProvider.get();
  }

  @Override
  public ConfirmPetShopModel confirmPetShopModel() {
    return confirmPetShopModelProvider.get();
  }

  @Override
  public PetAppointListService petAppointListService() {
    return petAppointListServiceProvider.get();
  }

  @Override
  public PetAppointListModel petAppointListModel() {
    return petAppointListModelProvider.get();
  }

  @Override
  public PetShopListModel petShopListModel() {
    return petShopListModelProvider.get();
  }

  @Override
  public TimeListApi timeListApi() {
    return timeListApiProvider.get();
  }

  @Override
  public PetShopDetailModel petShopDetailModel() {
    return petShopDetailModelProvider.get();
  }

  @Override
  public MyMarketAppointListModel myMarketAppointListModel() {
    // A new binding needs a field, a line in initialize and an override here, and the override
    // requires a matching method in ActivityModule.
    return myMarketAppointListModelProvider.get();
  }

  /**
   * Mutable holder for the two modules; the setters may be called in any order and any number of
   * times, and the last value wins.
   */
  public static final class Builder {
    /**
     * Required; build() refuses to run without it.
     */
    private AppModule appModule;

    /**
     * Optional; stays null until build() supplies a default.
     */
    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * May be called more than once; each call builds a separate component with new providers over
     * the same module objects. A NetworkModule created here is stored back in the builder, so
     * later builds reuse it.
     */
    public ActivityModule build() {
      // AppModule has no no-argument constructor to fall back on, so its absence is an error
      // rather than something to fill in.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // NetworkModule is optional; without one, its no-argument constructor supplies it.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null, so a null never reaches build(), and the
      // required-module check there fires only when this setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Same null rule; a supplied NetworkModule replaces the default that build() would otherwise
      // create.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
