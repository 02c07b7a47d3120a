/*
 * Lists, as no-argument accessors, the objects the app-wide component hands to page components:
 * the application, a Context, and the API services and models the pages use. Dagger matches a
 * dependent component's needs to these accessors by return type, so a page can only be given a
 * type that appears here, and a new API or model needs an accessor added here first.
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

/**
 * The app-wide component: what DaggerAppComponent provides to the pages. Each page hands it to
 * DaggerPetComponent in setPresenter.
 */
public interface ActivityModule {
  MyApp myApp();

  Context context();

  /**
   * JandanServiceFactory and PetCuringManagerFactory in this package build these two types through
   * NetworkModule's provideJandanApi and provideJisuApi.
   */
  JandanService jandanService();

  TrainingApi trainingApi();

  PetCuringManager petCuringManager();

  PetKindApi petKindApi();

  UploadApi uploadApi();

  PostListApi postListApi();

  CommentApi commentApi();

  RelatedPostApi relatedPostApi();

  FansApi fansApi();

  /**
   * The model.* types are written with their package because nothing here imports them; Dagger
   * ignores the accessor's name and goes only by its return type.
   */
  model.CommunityMessageModel serviceDeD();

  model.CommunityModel serviceDeA();

  SoundSetApi soundSetApi();

  /**
   * Shares its return type with commentApi, so without a qualifier both are served by the same
   * CommentApi binding.
   */
  CommentApi serviceCoA();

  SearchApi searchApi();

  FocusApi focusApi();

  model.SystemMessageModel serviceDeG();

  model.ChatListModel serviceDeE();

  model.PrivateChatModel serviceDeF();

  BlacklistApi blacklistApi();

  FavorUserApi favorUserApi();

  model.ContactModel modelOne();

  model.MessageNoticeModel serviceDeH();

  model.FansModel modelEight();

  UserDevicesApi userDevicesApi();

  DeviceInfoApi deviceInfoApi();

  PetStateApi petStateApi();

  PetRoomDetailApi petRoomDetailApi();

  PetRoomPlanApi petRoomPlanApi();

  AlreadyBindApi alreadyBindApi();

  WeightApi weightApi();

  PointApi pointApi();

  DoctorListApi doctorListApi();

  DoctorDetailApi doctorDetailApi();

  FollowApi followApi();

  TaskService taskService();

  DepartmentApi departmentApi();

  PetHospitalApi petHospitalApi();

  HospitalDetailApi hospitalDetailApi();

  /**
   * ConfirmPetShopModel, PetShopListModel, PetShopDetailModel and MyMarketAppointListModel each
   * have a factory in this package that builds them through NetworkModule.
   */
  ConfirmPetShopModel confirmPetShopModel();

  PetAppointListService petAppointListService();

  PetAppointListModel petAppointListModel();

  PetShopListModel petShopListModel();

  TimeListApi timeListApi();

  PetShopDetailModel petShopDetailModel();

  MyMarketAppointListModel myMarketAppointListModel();
}
