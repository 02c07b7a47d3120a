/*
 * Connects each of the app's screens to a presenter by way of one ActivityModule handed in through
 * the nested Builder. build() passes the builder to the private constructor, which runs two setup
 * methods. For each screen, those methods chain three things: a provider that asks the module for
 * a data source, a presenter provider built on that data provider, and a members injector built on
 * the presenter provider. Each public inject(...) overload then forwards the screen instance to
 * its prepared injector. The second setup method reads presenter providers that the first one
 * assigns, and several screens share one presenter provider.
 */
package app.di;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.DeviceActivity_MembersInjector;
import com.valnotix.pet.appointment.DoctorTimeActivity;
import com.valnotix.pet.appointment.HospitalDetailActivity;
import com.valnotix.pet.appointment.MyMarketPointListActivity;
import com.valnotix.pet.appointment.MyServiceMarketPointListActivity;
import com.valnotix.pet.appointment.RegisteredAppointActivity;
import com.valnotix.pet.appointment.ServiceAppointActivity;
import com.valnotix.pet.appointment.ServiceAppointDetailActivity;
import com.valnotix.pet.appointment.RegisteredAppointActivityMembersInjector;
import com.valnotix.pet.appointment.ServiceAppointActivityMembersInjector;
import com.valnotix.pet.appointment.ServiceAppointDetailActivityMembersInjector;
import com.valnotix.pet.appointment.fragment.PetGhAppointFragment;
import com.valnotix.pet.appointment.fragment.PetServiceAppointFragment;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.comment.CommentActivity_MembersInjector;
import com.valnotix.pet.comment.PostReplyActivity;
import com.valnotix.pet.comment.PostReplyActivityMembersInjector;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.attention.LikeActivity;
import com.valnotix.pet.community.maintenance.MaintenanceActivity;
import com.valnotix.pet.community.maintenance.MaintenancePresenter;
import com.valnotix.pet.community.petlove.AddPetLoveActivity;
import com.valnotix.pet.community.petlove.AddPetLoveActivity_MembersInjector;
import com.valnotix.pet.community.petlove.PetLoveActivity;
import com.valnotix.pet.community.petlove.PetLoveActivity_MembersInjector;
import com.valnotix.pet.community.petlove.PetLoveCommentActivity;
import com.valnotix.pet.community.petlove.PetLoveCommentActivity_MembersInjector;
import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.community.post.AddPostActivity_MembersInjector;
import com.valnotix.pet.community.samecity.SameCityListActivity;
import com.valnotix.pet.community.samecity.SameCityListActivityMembersInjector;
import com.valnotix.pet.community.search.SearchActivity;
import com.valnotix.pet.community.search.SearchActivity_MembersInjector;
import com.valnotix.pet.community.training.TrainingFragment;
import com.valnotix.pet.community.training.TrainingFragment_MembersInjector;
import com.valnotix.pet.community.training.TrainingPresenter;
import com.valnotix.pet.community.training.TrainingPresenter_Factory;
import com.valnotix.pet.device.DevMembersActivity;
import com.valnotix.pet.device.DevMembersActivityMembersInjector;
import com.valnotix.pet.device.DeviceFragment;
import com.valnotix.pet.device.DeviceFragmentMembersInjector;
import com.valnotix.pet.device.FedDevActivity;
import com.valnotix.pet.device.FedDevActivityMembersInjector;
import com.valnotix.pet.device.MutiDeviceFragment;
import com.valnotix.pet.device.MutiDeviceFragmentMembersInjector;
import com.valnotix.pet.device.QuerySleepResultActivity;
import com.valnotix.pet.device.QuerySleepResultActivityInjector;
import com.valnotix.pet.device.RoomDevActivity;
import com.valnotix.pet.device.Sleep_Record_fragment;
import com.valnotix.pet.device.TimerCleanActivity;
import com.valnotix.pet.device.WeightRecordActivity;
import com.valnotix.pet.device.RoomDevActivityInjector;
import com.valnotix.pet.device.SleepRecordFragmentInjector;
import com.valnotix.pet.device.TimerCleanActivityInjector;
import com.valnotix.pet.device.WeightRecordActivityInjector;
import com.valnotix.pet.health.DoctorChatActivity;
import com.valnotix.pet.health.DoctorChatActivity_MembersInjector;
import com.valnotix.pet.health.DoctorDetailActivity;
import com.valnotix.pet.health.DoctorDetailActivityMembersInjector;
import com.valnotix.pet.health.PetHealthAskActivity;
import com.valnotix.pet.health.PetHealthAskActivity_MembersInjector;
import com.valnotix.pet.message.ChatActivity;
import com.valnotix.pet.message.ChatActivityMembersInjector;
import com.valnotix.pet.message.ContactActivity;
import com.valnotix.pet.message.ContactActivityMembersInjector;
import com.valnotix.pet.message.FollowedListActivity;
import com.valnotix.pet.message.FollowedListActivityMembersInjector;
import com.valnotix.pet.message.MessageCommentActivity;
import com.valnotix.pet.message.MessageCommentActivityMembersInjector;
import com.valnotix.pet.message.MessageInfoFragment;
import com.valnotix.pet.message.MessageInfoFragmentMembersInjector;
import com.valnotix.pet.message.MessageListActivity;
import com.valnotix.pet.message.MessageListActivityMembersInjector;
import com.valnotix.pet.message.MessageSystemFragment;
import com.valnotix.pet.message.MessageSystemFragmentMembersInjector;
import com.valnotix.pet.message.UserAttentionActivity;
import com.valnotix.pet.message.UserAttentionActivityMembersInjector;
import com.valnotix.pet.message.community.CommuniteDetailActivity;
import com.valnotix.pet.mine.AddFriendsActivity;
import com.valnotix.pet.mine.AddFriendsActivityMembersInjector;
import com.valnotix.pet.mine.BlockAccountsListActivity;
import com.valnotix.pet.mine.BlockAccountsListActivityMembersInjector;
import com.valnotix.pet.mine.DepartmentActivity;
import com.valnotix.pet.mine.DepartmentActivityMembersInjector;
import com.valnotix.pet.mine.FansActivity;
import com.valnotix.pet.mine.FansActivityMembersInjector;
import com.valnotix.pet.mine.MyPublishActivity;
import com.valnotix.pet.mine.MyScoreActivity;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.mine.PersonalSrcEditActivity;
import com.valnotix.pet.mine.PetAddActivity;
import com.valnotix.pet.mine.PetCategoryActivity;
import com.valnotix.pet.mine.VoiceSettingActivity;
import com.valnotix.pet.mine.MyPublishActivityMembersInjector;
import com.valnotix.pet.mine.MyScoreActivityMembersInjector;
import com.valnotix.pet.mine.PersonalPageActivityMembersInjector;
import com.valnotix.pet.mine.PersonalSrcEditActivityMembersInjector;
import com.valnotix.pet.mine.PetAddActivityMembersInjector;
import com.valnotix.pet.mine.PetCategoryActivityMembersInjector;
import com.valnotix.pet.mine.VoiceSettingActivityMembersInjector;
import com.valnotix.pet.mine.petshop.PetShopWorkTimeActivity;
import com.valnotix.pet.mine.task.MainTaskActivity;
import com.valnotix.pet.select.PetMaintenanceFragment;
import com.valnotix.pet.select.PetMaintenanceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pet.presenter.AttentionPresenterFactory;
import pet.presenter.PetKindPresenterFactory;
import pet.presenter.UploadPicPresenterFactory;

/**
 * Implements ActivityComponent with one inject overload per screen type. Its only state is the
 * provider and injector fields below, which are assigned during construction and never reassigned.
 * They cannot be declared final because they are assigned inside the two private setup methods
 * rather than in the constructor body itself.
 */
public final class DaggerPetComponent implements ActivityComponent {
  /**
   * Injector for AttentionFragment, created from attentionPresenter; inject(AttentionFragment)
   * forwards to it.
   */
  private MembersInjector<AttentionFragment> attentionFragmentInjector;

  /**
   * Anonymous Factory over module.postListApi(); each get() calls the module method again, so
   * whether callers share one PostListApi depends on the module, not on this class.
   */
  private Provider<community.api.PostListApi> attentionDataProvider;

  /**
   * Holds a Provider of PostListPresenter, not a presenter instance; it comes from
   * PostListPresenterFactory and is the only input to attentionFragmentInjector.
   */
  private Provider<community.presenter.PostListPresenter> attentionPresenter;

  private MembersInjector<TrainingFragment> trainingFragmentInjector;

  /**
   * Data source for the training presenter, read through module.trainingApi() on every get().
   */
  private Provider<api.TrainingApi> trainingDataProvider;

  private Provider<TrainingPresenter> trainingPresenterProvider;

  private MembersInjector<MaintenanceActivity> maintenanceActivityInjector;

  /**
   * Supplies api.PetCuringManager from module.petCuringManager() to the maintenance presenter
   * provider below.
   */
  private Provider<api.PetCuringManager> maintenanceDataProvider;

  /**
   * Shared by two screens: MaintenanceActivity and PetMaintenanceFragment are both injected from
   * this one provider.
   */
  private Provider<MaintenancePresenter> maintenancePresenterProvider;

  private MembersInjector<PetCategoryActivity> petCategoryActivityInjector;

  /**
   * Data provider over module.petKindApi(); it feeds petCategoryPresenterProvider only.
   */
  private Provider<pet.api.PetKindApi> petCategoryDataProvider;

  /**
   * Shared by PetCategoryActivity and PetLoveActivity, so both screens draw PetKindPresenterImpl
   * objects from the same provider.
   */
  private Provider<pet.presenter.PetKindPresenterImpl> petCategoryPresenterProvider;

  private MembersInjector<PetAddActivity> petAddActivityInjector;

  private MembersInjector<PersonalSrcEditActivity> personalSrcEditActivityInjector;

  /**
   * Data provider over module.uploadApi(); it backs petEditPresenterProvider, the most widely
   * shared presenter provider here.
   */
  private Provider<pet.api.UploadApi> petEditDataProvider;

  /**
   * Feeds five injectors: PetAddActivity, PersonalSrcEditActivity, AddPostActivity,
   * AddPetLoveActivity and PostReplyActivity. Changing its type or factory affects all five
   * screens at once.
   */
  private Provider<pet.presenter.UploadPicPresenter> petEditPresenterProvider;

  private MembersInjector<AddPostActivity> addPostActivityInjector;

  private MembersInjector<AddPetLoveActivity> addPetLoveActivityInjector;

  private MembersInjector<CommentActivity> commentActivityInjector;

  /**
   * First of two CommentApi providers; this one reads module.commentApi() and feeds
   * comment.presenter.CommentPresenter.
   */
  private Provider<comment.api.CommentApi> commentDataProvider;

  /**
   * Used only by commentActivityInjector; PetLoveCommentActivity uses a separate presenter type
   * and provider.
   */
  private Provider<comment.presenter.CommentPresenter> commentPresenterProvider;

  private MembersInjector<PetLoveActivity> petLoveActivityInjector;

  private MembersInjector<PersonalPageActivity> personalPageActivityInjector;

  /**
   * Data provider over module.relatedPostApi() for the pet.presenter.AttentionPresenter below.
   */
  private Provider<pet.api.RelatedPostApi> personalPageDataProvider;

  /**
   * Shared by PersonalPageActivity and MyPublishActivity. It is a different type and source from
   * attentionPresenter, which serves AttentionFragment.
   */
  private Provider<pet.presenter.AttentionPresenter> personalPagePresenterProvider;

  private MembersInjector<MyPublishActivity> myPublishActivityInjector;

  private MembersInjector<FansActivity> fansActivityInjector;

  /**
   * Data provider over module.fansApi(), feeding the pet.presenter.FansPresenterImpl provider.
   */
  private Provider<pet.api.FansApi> fansDataProvider;

  /**
   * A pet.presenter.FansPresenterImpl, not the presenter.FansPresenterImpl held by
   * followedPresenterProvider; the two screens that use them do not share a presenter type.
   */
  private Provider<pet.presenter.FansPresenterImpl> fansPresenterProvider;

  private MembersInjector<MessageInfoFragment> messageInfoFragmentInjector;

  /**
   * Reads a model.CommunityMessageModel from module.serviceDeD().
   */
  private Provider<model.CommunityMessageModel> messageInfoDataProvider;

  /**
   * Shared by MessageInfoFragment and MessageCommentActivity.
   */
  private Provider<presenter.CommunityMessagePresenterImpl> messageInfoPresenterProvider;

  private MembersInjector<CommuniteDetailActivity> communityDetailActivityInjector;

  /**
   * Reads a model.CommunityModel from module.serviceDeA() for the community detail screen.
   */
  private Provider<model.CommunityModel> communityDetailDataProvider;

  private Provider<presenter.CommunityPresenterImpl> communityDetailPresenterProvider;

  private MembersInjector<VoiceSettingActivity> voiceSettingActivityInjector;

  /**
   * Data provider over module.soundSetApi() for the voice setting presenter.
   */
  private Provider<pet.api.SoundSetApi> voiceSettingDataProvider;

  private Provider<pet.presenter.VoicePresenter> voiceSettingPresenterProvider;

  private MembersInjector<PetLoveCommentActivity> petLoveCommentActivityInjector;

  /**
   * Second CommentApi provider. It reads module.serviceCoA() rather than module.commentApi(), so
   * its instances may come from a different source than commentDataProvider's.
   */
  private Provider<comment.api.CommentApi> petLoveCommentDataProvider;

  /**
   * Typed app.comment.presenter.CommentPresenterImpl, which is distinct from the
   * comment.presenter.CommentPresenter held by commentPresenterProvider.
   */
  private Provider<app.comment.presenter.CommentPresenterImpl> petLoveCommentPresenterProvider;

  /**
   * Has no data or presenter fields of its own; it is built from petEditPresenterProvider.
   */
  private MembersInjector<PostReplyActivity> postReplyActivityInjector;

  private MembersInjector<SearchActivity> searchActivityInjector;

  /**
   * Data provider over module.searchApi() for SearchActivity.
   */
  private Provider<app.search.api.SearchApi> searchDataProvider;

  private Provider<app.search.presenter.SearchPresenterImpl> searchPresenterProvider;

  private MembersInjector<SameCityListActivity> sameCityListActivityInjector;

  /**
   * Data provider over module.focusApi(); the same-city list presenter is a FocusPresenterImpl.
   */
  private Provider<app.attention.api.FocusApi> sameCityDataProvider;

  private Provider<app.attention.presenter.FocusPresenterImpl> sameCityPresenterProvider;

  private MembersInjector<MessageSystemFragment> messageSystemFragmentInjector;

  /**
   * Reads a model.SystemMessageModel from module.serviceDeG().
   */
  private Provider<model.SystemMessageModel> messageSystemDataProvider;

  private Provider<presenter.SystemMessagePresenterImpl> messageSystemPresenterProvider;

  private MembersInjector<ChatActivity> chatActivityInjector;

  /**
   * Reads a model.ChatListModel from module.serviceDeE().
   */
  private Provider<model.ChatListModel> chatDataProvider;

  /**
   * Shared by ChatActivity and DoctorChatActivity, although the two injectors are built in
   * different setup methods.
   */
  private Provider<presenter.ChatListPresenterImpl> chatPresenterProvider;

  private MembersInjector<MessageListActivity> messageListActivityInjector;

  /**
   * Reads a model.PrivateChatModel from module.serviceDeF() for the message list screen.
   */
  private Provider<model.PrivateChatModel> messageListDataProvider;

  private Provider<presenter.PrivateChatPresenterImpl> messageListPresenterProvider;

  private MembersInjector<BlockAccountsListActivity> blockAccountsListActivityInjector;

  /**
   * Data provider over module.blacklistApi() for the blocked accounts screen.
   */
  private Provider<pet.api.BlacklistApi> blockAccountsDataProvider;

  private Provider<pet.presenter.BlacklistPresenterImpl> blockAccountsPresenterProvider;

  private MembersInjector<LikeActivity> likeActivityInjector;

  /**
   * Data provider over module.favorUserApi() for LikeActivity.
   */
  private Provider<community.api.FavorUserApi> likeDataProvider;

  private Provider<community.presenter.FavorUserPresenter> likePresenterProvider;

  private MembersInjector<ContactActivity> contactActivityInjector;

  /**
   * Reads a model.ContactModel from module.modelOne().
   */
  private Provider<model.ContactModel> contactDataProvider;

  private Provider<presenter.ContactPresenterImpl> contactPresenterProvider;

  private MembersInjector<UserAttentionActivity> userAttentionActivityInjector;

  /**
   * Reads a model.MessageNoticeModel from module.serviceDeH().
   */
  private Provider<model.MessageNoticeModel> userAttentionDataProvider;

  private Provider<presenter.MessageNoticePresenterImpl> userAttentionPresenterProvider;

  private MembersInjector<FollowedListActivity> followedListActivityInjector;

  /**
   * Reads a model.FansModel from module.modelEight().
   */
  private Provider<model.FansModel> followedDataProvider;

  /**
   * A presenter.FansPresenterImpl; it shares a simple class name with fansPresenterProvider's type
   * but comes from another package and another factory.
   */
  private Provider<presenter.FansPresenterImpl> followedPresenterProvider;

  /**
   * Has no own data or presenter fields; it reuses messageInfoPresenterProvider.
   */
  private MembersInjector<MessageCommentActivity> messageCommentActivityInjector;

  /**
   * Same DeviceFragment class as the import; it is written out fully qualified here and in its
   * inject overload.
   */
  private MembersInjector<com.valnotix.pet.device.DeviceFragment> deviceFragmentInjector;

  private MembersInjector<MutiDeviceFragment> mutiDeviceFragmentInjector;

  /**
   * Data provider over module.userDevicesApi(), the single source behind three device screens.
   */
  private Provider<app.pet.api.UserDevicesApi> deviceDataProvider;

  /**
   * Shared by DeviceFragment, MutiDeviceFragment and DeviceActivity.
   */
  private Provider<app.presenter.DevicesPresenter> devicePresenterProvider;

  private MembersInjector<FedDevActivity> fedDevActivityInjector;

  /**
   * Data provider over module.deviceInfoApi() for FedDevActivity.
   */
  private Provider<app.pet.api.DeviceInfoApi> fedDevDataProvider;

  private Provider<app.presenter.DevicesInfoPresenter> fedDevPresenterProvider;

  private MembersInjector<Sleep_Record_fragment> sleepRecordFragmentInjector;

  private Provider<app.pet.api.PetStateApi> sleepRecordDataProvider;

  /**
   * Shared by Sleep_Record_fragment and QuerySleepResultActivity.
   */
  private Provider<app.presenter.SleepTimePresenter> sleepRecordPresenterProvider;

  private MembersInjector<RoomDevActivity> roomDevActivityInjector;

  /**
   * Data provider over module.petRoomDetailApi() for RoomDevActivity.
   */
  private Provider<app.pet.api.PetRoomDetailApi> roomDevDataProvider;

  private Provider<app.presenter.PetRoomPresenter> roomDevPresenterProvider;

  /**
   * Has no own data or presenter fields; it is built from sleepRecordPresenterProvider.
   */
  private MembersInjector<QuerySleepResultActivity> querySleepResultActivityInjector;

  private MembersInjector<TimerCleanActivity> timerCleanActivityInjector;

  /**
   * Data provider over module.petRoomPlanApi() for TimerCleanActivity.
   */
  private Provider<app.pet.api.PetRoomPlanApi> timerCleanDataProvider;

  private Provider<app.presenter.CleanPlanPresenter> timerCleanPresenterProvider;

  private MembersInjector<DevMembersActivity> devMembersActivityInjector;

  /**
   * Data provider over module.alreadyBindApi() for DevMembersActivity.
   */
  private Provider<app.pet.api.AlreadyBindApi> devMembersDataProvider;

  private Provider<app.presenter.DevMembersPresenter> devMembersPresenterProvider;

  private MembersInjector<WeightRecordActivity> weightRecordActivityInjector;

  /**
   * Data provider over module.weightApi() for WeightRecordActivity.
   */
  private Provider<app.pet.api.WeightApi> weightRecordDataProvider;

  private Provider<app.presenter.PetWeightPresenter> weightRecordPresenterProvider;

  /**
   * Third user of devicePresenterProvider, next to the two device fragments.
   */
  private MembersInjector<DeviceActivity> deviceActivityInjector;

  /**
   * Second user of maintenancePresenterProvider, after MaintenanceActivity.
   */
  private MembersInjector<PetMaintenanceFragment> petMaintenanceFragmentInjector;

  /**
   * Assigned in the second setup method, but it depends on maintenanceTaskPresenterProvider from
   * the first.
   */
  private MembersInjector<MyScoreActivity> myScoreActivityInjector;

  /**
   * Data provider over module.pointApi(). Despite the field name, it feeds MyScorePresenter.
   */
  private Provider<pet.api.PointApi> maintenanceTaskDataProvider;

  private Provider<pet.presenter.MyScorePresenter> maintenanceTaskPresenterProvider;

  private MembersInjector<PetHealthAskActivity> petHealthAskActivityInjector;

  /**
   * Data provider over module.doctorListApi() for PetHealthAskActivity.
   */
  private Provider<com.valnotix.pet.health.DoctorListApi> petHealthAskDataProvider;

  private Provider<com.valnotix.pet.health.HealthListPresenter> petHealthAskPresenterProvider;

  private MembersInjector<DoctorDetailActivity> doctorDetailActivityInjector;

  /**
   * Data provider over module.doctorDetailApi() for DoctorDetailActivity.
   */
  private Provider<com.valnotix.pet.health.DoctorDetailApi> doctorDetailDataProvider;

  private Provider<com.valnotix.pet.health.DoctorDetailPresenter> doctorDetailPresenterProvider;

  /**
   * Has no own data or presenter fields; it is built from chatPresenterProvider.
   */
  private MembersInjector<DoctorChatActivity> doctorChatActivityInjector;

  private MembersInjector<AddFriendsActivity> addFriendsActivityInjector;

  /**
   * Data provider over module.followApi() for AddFriendsActivity.
   */
  private Provider<pet.api.FollowApi> addFriendsDataProvider;

  private Provider<pet.presenter.FollowPresenterImpl> addFriendsPresenterProvider;

  private MembersInjector<MainTaskActivity> mainTaskActivityInjector;

  /**
   * Data provider over module.taskService() for MainTaskActivity.
   */
  private Provider<com.valnotix.pet.mine.task.TaskService> mainTaskDataProvider;

  private Provider<com.valnotix.pet.mine.task.TaskListPresenter> mainTaskPresenterProvider;

  private MembersInjector<DepartmentActivity> departmentActivityInjector;

  /**
   * Data provider over module.departmentApi() for DepartmentActivity.
   */
  private Provider<pet.api.DepartmentApi> departmentDataProvider;

  private Provider<pet.presenter.DepartmentPresenterImpl> departmentPresenterProvider;

  private MembersInjector<RegisteredAppointActivity> registeredAppointActivityInjector;

  /**
   * Data provider over module.petHospitalApi() for RegisteredAppointActivity.
   */
  private Provider<com.valnotix.pet.appointment.PetHospitalApi> registeredAppointDataProvider;

  private Provider<com.valnotix.pet.appointment.PetHospitalListPresenter> registeredAppointPresenterProvider;

  private MembersInjector<HospitalDetailActivity> hospitalDetailActivityInjector;

  /**
   * Data provider over module.hospitalDetailApi() for HospitalDetailActivity.
   */
  private Provider<com.valnotix.pet.appointment.HospitalDetailApi> hospitalDetailDataProvider;

  private Provider<com.valnotix.pet.appointment.HospitalDetailPresenter> hospitalDetailPresenterProvider;

  private MembersInjector<DoctorTimeActivity> doctorTimeActivityInjector;

  /**
   * DoctorTimeActivity is fed by a ConfirmPetShopModel read from module.confirmPetShopModel().
   */
  private Provider<com.valnotix.pet.appointment.mvp.ConfirmPetShopModel> doctorTimeDataProvider;

  private Provider<com.valnotix.pet.appointment.mvp.ConfirmPetShopPresenter> doctorTimePresenterProvider;

  private MembersInjector<PetServiceAppointFragment> petServiceAppointFragmentInjector;

  /**
   * Data provider over module.petAppointListService().
   */
  private Provider<com.valnotix.pet.appointment.mvp.PetAppointListService> petServiceAppointDataProvider;

  /**
   * Shared by PetServiceAppointFragment and MyServiceMarketPointListActivity.
   */
  private Provider<com.valnotix.pet.appointment.mvp.PetAppointListPresenter> petServiceAppointPresenterProvider;

  private MembersInjector<PetGhAppointFragment> petGhAppointFragmentInjector;

  /**
   * Data provider over module.petAppointListModel() for PetGhAppointFragment.
   */
  private Provider<com.valnotix.pet.appointment.mvp.PetAppointListModel> petGhAppointDataProvider;

  private Provider<com.valnotix.pet.appointment.mvp.PetAppointPresenter> petGhAppointPresenterProvider;

  private MembersInjector<ServiceAppointActivity> serviceAppointActivityInjector;

  /**
   * Data provider over module.petShopListModel() for ServiceAppointActivity.
   */
  private Provider<com.valnotix.pet.appointment.mvp.PetShopListModel> serviceAppointDataProvider;

  private Provider<com.valnotix.pet.appointment.mvp.PetShopListPresenter> serviceAppointPresenterProvider;

  private MembersInjector<PetShopWorkTimeActivity> petShopWorkTimeActivityInjector;

  /**
   * Data provider over module.timeListApi() for PetShopWorkTimeActivity.
   */
  private Provider<com.valnotix.pet.mine.petshop.TimeListApi> petShopDataProvider;

  private Provider<com.valnotix.pet.mine.petshop.TimeListPresenter> petShopPresenterProvider;

  private MembersInjector<ServiceAppointDetailActivity> serviceAppointDetailActivityInjector;

  /**
   * Data provider over module.petShopDetailModel() for ServiceAppointDetailActivity.
   */
  private Provider<com.valnotix.pet.appointment.mvp.PetShopDetailModel> serviceAppointDetailDataProvider;

  private Provider<com.valnotix.pet.appointment.mvp.PetShopDetailPresenter> serviceAppointDetailPresenterProvider;

  private MembersInjector<MyMarketPointListActivity> myMarketPointListActivityInjector;

  /**
   * Data provider over module.myMarketAppointListModel() for MyMarketPointListActivity only.
   */
  private Provider<com.valnotix.pet.appointment.mvp.MyMarketAppointListModel> marketPointDataProvider;

  private Provider<com.valnotix.pet.appointment.mvp.MyMarketAppointPresenter> marketPointPresenterProvider;

  /**
   * Has no own data or presenter fields; it reuses petServiceAppointPresenterProvider, not
   * marketPointPresenterProvider.
   */
  private MembersInjector<MyServiceMarketPointListActivity> myServiceMarketPointListActivityInjector;

  /**
   * Reachable only through Builder.build(), which passes its own instance after checking that a
   * module was set. Construction fills every field by running the two setup methods.
   */
  private DaggerPetComponent(Builder builder) {
    // Only evaluated when JVM assertions are enabled. The sole caller passes `this`, so the
    // argument is not null there.
    assert builder != null;
    // Must run first: the second setup method reads maintenanceTaskPresenterProvider,
    // chatPresenterProvider and other fields this call assigns. Swapped, those fields would still
    // be null when the second method passes them to create().
    initializeCommunityAndMessages(builder);
    // Completes the health, friends, task, department and appointment wiring, plus the
    // MyScoreActivity injector.
    initializeHealthAndAppointments(builder);
  }

  /**
   * The only public way to get a component, since both this class's constructor and Builder's
   * constructor are private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns data, presenter and injector providers for the community, profile, message and device
   * screens, plus the MyScore presenter. Within this method each presenter provider is assigned
   * before any injector that takes it, because create() receives the field's current value.
   */
  private void initializeCommunityAndMessages(final Builder builder) {
    // Pattern used for every data provider: an anonymous Factory whose get() calls one module
    // method and passes the result to Preconditions.checkNotNull. A null from the module throws
    // NullPointerException carrying the given message, rather than handing null to a presenter.
    this.attentionDataProvider =
        new Factory<community.api.PostListApi>() {
          // Read once, when this Factory object is created during construction. A later
          // setComponent on the same Builder therefore does not change what an already built
          // component uses.
          private final ActivityModule module = builder.component;

          @Override
          public community.api.PostListApi get() {
            return Preconditions.checkNotNull(
                module.postListApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The factory receives the provider itself, not an API object; in the code shown, module
    // methods run only inside Factory.get(). MembersInjectors.noOp() is Dagger's injector that
    // injects nothing, passed for the presenter's own members.
    this.attentionPresenter =
        community.presenter.PostListPresenterFactory.create(
            MembersInjectors.noOp(), attentionDataProvider);

    // Must come after attentionPresenter is assigned. Reordered, create() would receive a null
    // field.
    this.attentionFragmentInjector =
        com.valnotix.pet.community.attention.AttentionFragment_MembersInjector.create(attentionPresenter);

    // Same Factory pattern as attentionDataProvider, over module.trainingApi().
    this.trainingDataProvider =
        new Factory<api.TrainingApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public api.TrainingApi get() {
            return Preconditions.checkNotNull(
                module.trainingApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wraps trainingDataProvider; trainingFragmentInjector is built from this on the next step.
    this.trainingPresenterProvider =
        TrainingPresenter_Factory.create(MembersInjectors.noOp(), trainingDataProvider);

    this.trainingFragmentInjector =
        TrainingFragment_MembersInjector.create(trainingPresenterProvider);

    // Same Factory pattern, over module.petCuringManager().
    this.maintenanceDataProvider =
        new Factory<api.PetCuringManager>() {
          private final ActivityModule module = builder.component;

          @Override
          public api.PetCuringManager get() {
            return Preconditions.checkNotNull(
                module.petCuringManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is reused near the end of the method for petMaintenanceFragmentInjector, so it
    // must stay before that step.
    this.maintenancePresenterProvider =
        com.valnotix.pet.community.maintenance.MaintenancePresenter_Factory.create(
            MembersInjectors.noOp(), maintenanceDataProvider);

    this.maintenanceActivityInjector =
        com.valnotix.pet.community.maintenance.MaintenanceActivityMembersInjector.create(
            maintenancePresenterProvider);

    // Same Factory pattern, over module.petKindApi().
    this.petCategoryDataProvider =
        new Factory<pet.api.PetKindApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.PetKindApi get() {
            return Preconditions.checkNotNull(
                module.petKindApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reused below by petLoveActivityInjector as well as petCategoryActivityInjector.
    this.petCategoryPresenterProvider =
        PetKindPresenterFactory.create(MembersInjectors.noOp(), petCategoryDataProvider);

    this.petCategoryActivityInjector =
        PetCategoryActivityMembersInjector.create(petCategoryPresenterProvider);

    // Same Factory pattern, over module.uploadApi().
    this.petEditDataProvider =
        new Factory<pet.api.UploadApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.UploadApi get() {
            return Preconditions.checkNotNull(
                module.uploadApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned once and then passed to five injectors, four right after this and
    // PostReplyActivity's further down.
    this.petEditPresenterProvider =
        UploadPicPresenterFactory.create(MembersInjectors.noOp(), petEditDataProvider);

    // Each of the next four steps takes the same petEditPresenterProvider, so each must stay below
    // its assignment.
    this.petAddActivityInjector =
        PetAddActivityMembersInjector.create(petEditPresenterProvider);

    this.personalSrcEditActivityInjector =
        PersonalSrcEditActivityMembersInjector.create(petEditPresenterProvider);

    this.addPostActivityInjector =
        AddPostActivity_MembersInjector.create(petEditPresenterProvider);

    this.addPetLoveActivityInjector =
        AddPetLoveActivity_MembersInjector.create(petEditPresenterProvider);

    // Same Factory pattern, over module.commentApi().
    this.commentDataProvider =
        new Factory<comment.api.CommentApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public comment.api.CommentApi get() {
            return Preconditions.checkNotNull(
                module.commentApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Serves CommentActivity only; the pet-love comment screen is wired separately further down.
    this.commentPresenterProvider =
        comment.presenter.CommentPresenterFactory.create(
            MembersInjectors.noOp(), commentDataProvider);

    this.commentActivityInjector =
        CommentActivity_MembersInjector.create(commentPresenterProvider);

    // PetLoveActivity takes the PetKindPresenterImpl provider assigned earlier, so this step
    // depends on that earlier assignment.
    this.petLoveActivityInjector =
        PetLoveActivity_MembersInjector.create(petCategoryPresenterProvider);

    // Same Factory pattern, over module.relatedPostApi().
    this.personalPageDataProvider =
        new Factory<pet.api.RelatedPostApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.RelatedPostApi get() {
            return Preconditions.checkNotNull(
                module.relatedPostApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Builds pet.presenter.AttentionPresenter objects via AttentionPresenterFactory; two injectors
    // follow, both built from it.
    this.personalPagePresenterProvider =
        AttentionPresenterFactory.create(MembersInjectors.noOp(), personalPageDataProvider);

    this.personalPageActivityInjector =
        PersonalPageActivityMembersInjector.create(personalPagePresenterProvider);

    this.myPublishActivityInjector =
        MyPublishActivityMembersInjector.create(personalPagePresenterProvider);

    // Same Factory pattern, over module.fansApi().
    this.fansDataProvider =
        new Factory<pet.api.FansApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.FansApi get() {
            return Preconditions.checkNotNull(
                module.fansApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fansPresenterProvider =
        pet.presenter.FansPresenterFactory.create(MembersInjectors.noOp(), fansDataProvider);

    this.fansActivityInjector =
        FansActivityMembersInjector.create(fansPresenterProvider);

    // Same Factory pattern, over module.serviceDeD(), returning a CommunityMessageModel.
    this.messageInfoDataProvider =
        new Factory<model.CommunityMessageModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.CommunityMessageModel get() {
            return Preconditions.checkNotNull(
                module.serviceDeD(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reused later in this method by messageCommentActivityInjector.
    this.messageInfoPresenterProvider =
        presenter.CommunityMessagePresenterFactory.create(
            MembersInjectors.noOp(), messageInfoDataProvider);

    this.messageInfoFragmentInjector =
        MessageInfoFragmentMembersInjector.create(messageInfoPresenterProvider);

    // Same Factory pattern, over module.serviceDeA(), returning a CommunityModel.
    this.communityDetailDataProvider =
        new Factory<model.CommunityModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.CommunityModel get() {
            return Preconditions.checkNotNull(
                module.serviceDeA(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.communityDetailPresenterProvider =
        presenter.CommunityPresenterFactory.create(MembersInjectors.noOp(), communityDetailDataProvider);

    // The injector class is CommuniteDetailActivity_MembersInjector, written fully qualified
    // because it is not imported.
    this.communityDetailActivityInjector =
        com.valnotix.pet.message.community.CommuniteDetailActivity_MembersInjector.create(
            communityDetailPresenterProvider);

    // Same Factory pattern, over module.soundSetApi().
    this.voiceSettingDataProvider =
        new Factory<pet.api.SoundSetApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.SoundSetApi get() {
            return Preconditions.checkNotNull(
                module.soundSetApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.voiceSettingPresenterProvider =
        pet.presenter.VoicePresenterFactory.create(MembersInjectors.noOp(), voiceSettingDataProvider);

    this.voiceSettingActivityInjector =
        VoiceSettingActivityMembersInjector.create(voiceSettingPresenterProvider);

    // Same CommentApi type as commentDataProvider, but read from module.serviceCoA().
    this.petLoveCommentDataProvider =
        new Factory<comment.api.CommentApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public comment.api.CommentApi get() {
            return Preconditions.checkNotNull(
                module.serviceCoA(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses CommentPresenterImpl_Factory, not the CommentPresenterFactory that backs
    // CommentActivity.
    this.petLoveCommentPresenterProvider =
        app.comment.presenter.CommentPresenterImpl_Factory.create(
            MembersInjectors.noOp(), petLoveCommentDataProvider);

    this.petLoveCommentActivityInjector =
        PetLoveCommentActivity_MembersInjector.create(petLoveCommentPresenterProvider);

    // Fifth and last user of petEditPresenterProvider.
    this.postReplyActivityInjector =
        PostReplyActivityMembersInjector.create(petEditPresenterProvider);

    // Same Factory pattern, over module.searchApi().
    this.searchDataProvider =
        new Factory<app.search.api.SearchApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.search.api.SearchApi get() {
            return Preconditions.checkNotNull(
                module.searchApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.searchPresenterProvider =
        app.search.presenter.SearchPresenterImpl_Factory.create(
            MembersInjectors.noOp(), searchDataProvider);

    this.searchActivityInjector =
        SearchActivity_MembersInjector.create(searchPresenterProvider);

    // Same Factory pattern, over module.focusApi().
    this.sameCityDataProvider =
        new Factory<app.attention.api.FocusApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.attention.api.FocusApi get() {
            return Preconditions.checkNotNull(
                module.focusApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sameCityPresenterProvider =
        app.attention.presenter.FocusPresenterImpl_Factory.create(
            MembersInjectors.noOp(), sameCityDataProvider);

    this.sameCityListActivityInjector =
        SameCityListActivityMembersInjector.create(sameCityPresenterProvider);

    // Same Factory pattern, over module.serviceDeG(), returning a SystemMessageModel.
    this.messageSystemDataProvider =
        new Factory<model.SystemMessageModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.SystemMessageModel get() {
            return Preconditions.checkNotNull(
                module.serviceDeG(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageSystemPresenterProvider =
        presenter.SystemMessagePresenterFactory.create(MembersInjectors.noOp(), messageSystemDataProvider);

    this.messageSystemFragmentInjector =
        MessageSystemFragmentMembersInjector.create(messageSystemPresenterProvider);

    // Same Factory pattern, over module.serviceDeE(). The presenter provider built on it is reused
    // by DoctorChatActivity in the second setup method.
    this.chatDataProvider =
        new Factory<model.ChatListModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.ChatListModel get() {
            return Preconditions.checkNotNull(
                module.serviceDeE(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.chatPresenterProvider =
        presenter.ChatListPresenterFactory.create(MembersInjectors.noOp(), chatDataProvider);

    this.chatActivityInjector =
        ChatActivityMembersInjector.create(chatPresenterProvider);

    // Same Factory pattern, over module.serviceDeF(), returning a PrivateChatModel.
    this.messageListDataProvider =
        new Factory<model.PrivateChatModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.PrivateChatModel get() {
            return Preconditions.checkNotNull(
                module.serviceDeF(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageListPresenterProvider =
        presenter.PrivateChatPresenterFactory.create(MembersInjectors.noOp(), messageListDataProvider);

    this.messageListActivityInjector =
        MessageListActivityMembersInjector.create(messageListPresenterProvider);

    // Same Factory pattern, over module.blacklistApi().
    this.blockAccountsDataProvider =
        new Factory<pet.api.BlacklistApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.BlacklistApi get() {
            return Preconditions.checkNotNull(
                module.blacklistApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.blockAccountsPresenterProvider =
        pet.presenter.BlacklistPresenterFactory.create(MembersInjectors.noOp(), blockAccountsDataProvider);

    this.blockAccountsListActivityInjector =
        BlockAccountsListActivityMembersInjector.create(blockAccountsPresenterProvider);

    // Same Factory pattern, over module.favorUserApi().
    this.likeDataProvider =
        new Factory<community.api.FavorUserApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public community.api.FavorUserApi get() {
            return Preconditions.checkNotNull(
                module.favorUserApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.likePresenterProvider =
        community.presenter.FavorUserPresenterFactory.create(MembersInjectors.noOp(), likeDataProvider);

    this.likeActivityInjector =
        com.valnotix.pet.community.attention.LikeActivity_MembersInjector.create(likePresenterProvider);

    // Same Factory pattern, over module.modelOne(), returning a ContactModel.
    this.contactDataProvider =
        new Factory<model.ContactModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.ContactModel get() {
            return Preconditions.checkNotNull(
                module.modelOne(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.contactPresenterProvider =
        presenter.ContactPresenterFactory.create(MembersInjectors.noOp(), contactDataProvider);

    this.contactActivityInjector =
        ContactActivityMembersInjector.create(contactPresenterProvider);

    // Same Factory pattern, over module.serviceDeH(), returning a MessageNoticeModel.
    this.userAttentionDataProvider =
        new Factory<model.MessageNoticeModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.MessageNoticeModel get() {
            return Preconditions.checkNotNull(
                module.serviceDeH(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userAttentionPresenterProvider =
        presenter.MessageNoticePresenterFactory.create(MembersInjectors.noOp(), userAttentionDataProvider);

    this.userAttentionActivityInjector =
        UserAttentionActivityMembersInjector.create(userAttentionPresenterProvider);

    // Same Factory pattern, over module.modelEight(), returning a FansModel.
    this.followedDataProvider =
        new Factory<model.FansModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public model.FansModel get() {
            return Preconditions.checkNotNull(
                module.modelEight(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // presenter.FansPresenterFactory, distinct from the pet.presenter.FansPresenterFactory used
    // for FansActivity.
    this.followedPresenterProvider =
        presenter.FansPresenterFactory.create(MembersInjectors.noOp(), followedDataProvider);

    this.followedListActivityInjector =
        FollowedListActivityMembersInjector.create(followedPresenterProvider);

    // Takes messageInfoPresenterProvider, assigned higher up in this method, so this line must
    // stay below it.
    this.messageCommentActivityInjector =
        MessageCommentActivityMembersInjector.create(messageInfoPresenterProvider);

    // Same Factory pattern, over module.userDevicesApi().
    this.deviceDataProvider =
        new Factory<app.pet.api.UserDevicesApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.UserDevicesApi get() {
            return Preconditions.checkNotNull(
                module.userDevicesApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned here and used by three injectors: the two fragments right below and DeviceActivity
    // further down.
    this.devicePresenterProvider =
        app.presenter.DevicesPresenterFactory.create(MembersInjectors.noOp(), deviceDataProvider);

    this.deviceFragmentInjector =
        DeviceFragmentMembersInjector.create(devicePresenterProvider);

    this.mutiDeviceFragmentInjector =
        MutiDeviceFragmentMembersInjector.create(devicePresenterProvider);

    // Same Factory pattern, over module.deviceInfoApi().
    this.fedDevDataProvider =
        new Factory<app.pet.api.DeviceInfoApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.DeviceInfoApi get() {
            return Preconditions.checkNotNull(
                module.deviceInfoApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.fedDevPresenterProvider =
        app.presenter.DevicesInfoPresenterFactory.create(MembersInjectors.noOp(), fedDevDataProvider);

    this.fedDevActivityInjector =
        FedDevActivityMembersInjector.create(fedDevPresenterProvider);

    // Same Factory pattern, over module.petStateApi().
    this.sleepRecordDataProvider =
        new Factory<app.pet.api.PetStateApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.PetStateApi get() {
            return Preconditions.checkNotNull(
                module.petStateApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reused by querySleepResultActivityInjector, which is assigned after roomDev wiring.
    this.sleepRecordPresenterProvider =
        app.presenter.SleepTimePresenterFactory.create(MembersInjectors.noOp(), sleepRecordDataProvider);

    this.sleepRecordFragmentInjector =
        SleepRecordFragmentInjector.create(sleepRecordPresenterProvider);

    // Same Factory pattern, over module.petRoomDetailApi().
    this.roomDevDataProvider =
        new Factory<app.pet.api.PetRoomDetailApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.PetRoomDetailApi get() {
            return Preconditions.checkNotNull(
                module.petRoomDetailApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.roomDevPresenterProvider =
        app.presenter.PetRoomPresenterFactory.create(MembersInjectors.noOp(), roomDevDataProvider);

    this.roomDevActivityInjector =
        RoomDevActivityInjector.create(roomDevPresenterProvider);

    // Needs sleepRecordPresenterProvider, which is assigned earlier in this method.
    this.querySleepResultActivityInjector =
        QuerySleepResultActivityInjector.create(sleepRecordPresenterProvider);

    // Same Factory pattern, over module.petRoomPlanApi().
    this.timerCleanDataProvider =
        new Factory<app.pet.api.PetRoomPlanApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.PetRoomPlanApi get() {
            return Preconditions.checkNotNull(
                module.petRoomPlanApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.timerCleanPresenterProvider =
        app.presenter.CleanPlanPresenterFactory.create(MembersInjectors.noOp(), timerCleanDataProvider);

    this.timerCleanActivityInjector =
        TimerCleanActivityInjector.create(timerCleanPresenterProvider);

    // Same Factory pattern, over module.alreadyBindApi().
    this.devMembersDataProvider =
        new Factory<app.pet.api.AlreadyBindApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.AlreadyBindApi get() {
            return Preconditions.checkNotNull(
                module.alreadyBindApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.devMembersPresenterProvider =
        app.presenter.DevMembersPresenterFactory.create(MembersInjectors.noOp(), devMembersDataProvider);

    this.devMembersActivityInjector =
        DevMembersActivityMembersInjector.create(devMembersPresenterProvider);

    // Same Factory pattern, over module.weightApi().
    this.weightRecordDataProvider =
        new Factory<app.pet.api.WeightApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public app.pet.api.WeightApi get() {
            return Preconditions.checkNotNull(
                module.weightApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.weightRecordPresenterProvider =
        app.presenter.PetWeightPresenterFactory.create(MembersInjectors.noOp(), weightRecordDataProvider);

    this.weightRecordActivityInjector =
        WeightRecordActivityInjector.create(weightRecordPresenterProvider);

    // Third injector built from devicePresenterProvider.
    this.deviceActivityInjector =
        DeviceActivity_MembersInjector.create(devicePresenterProvider);

    // Second injector built from maintenancePresenterProvider, assigned near the top of this
    // method.
    this.petMaintenanceFragmentInjector =
        PetMaintenanceFragment_MembersInjector.create(maintenancePresenterProvider);

    // Same Factory pattern, over module.pointApi().
    this.maintenanceTaskDataProvider =
        new Factory<pet.api.PointApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.PointApi get() {
            return Preconditions.checkNotNull(
                module.pointApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Last assignment here. The matching MyScoreActivity injector is created at the start of the
    // second setup method, which is why that method must run after this one.
    this.maintenanceTaskPresenterProvider =
        pet.presenter.MyScorePresenterFactory.create(MembersInjectors.noOp(), maintenanceTaskDataProvider);
  }

  /**
   * Assigns the remaining providers and injectors. It reads maintenanceTaskPresenterProvider and
   * chatPresenterProvider from the first setup method, so the constructor calls it second. The
   * same Factory pattern captures builder.component for each data source here.
   */
  private void initializeHealthAndAppointments(final Builder builder) {
    // Needs maintenanceTaskPresenterProvider from the first setup method; run alone, this would
    // pass null to create().
    this.myScoreActivityInjector =
        MyScoreActivityMembersInjector.create(maintenanceTaskPresenterProvider);

    // Same Factory pattern, over module.doctorListApi().
    this.petHealthAskDataProvider =
        new Factory<com.valnotix.pet.health.DoctorListApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.health.DoctorListApi get() {
            return Preconditions.checkNotNull(
                module.doctorListApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.petHealthAskPresenterProvider =
        com.valnotix.pet.health.HealthListPresenter_Factory.create(MembersInjectors.noOp(), petHealthAskDataProvider);

    this.petHealthAskActivityInjector =
        PetHealthAskActivity_MembersInjector.create(petHealthAskPresenterProvider);

    // Same Factory pattern, over module.doctorDetailApi().
    this.doctorDetailDataProvider =
        new Factory<com.valnotix.pet.health.DoctorDetailApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.health.DoctorDetailApi get() {
            return Preconditions.checkNotNull(
                module.doctorDetailApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.doctorDetailPresenterProvider =
        com.valnotix.pet.health.DoctorDetailPresenter_Factory.create(
            MembersInjectors.noOp(), doctorDetailDataProvider);

    this.doctorDetailActivityInjector =
        DoctorDetailActivityMembersInjector.create(doctorDetailPresenterProvider);

    // Built from chatPresenterProvider, so DoctorChatActivity and ChatActivity draw presenters
    // from one provider. Whether they receive the same instance depends on
    // ChatListPresenterFactory.
    this.doctorChatActivityInjector =
        DoctorChatActivity_MembersInjector.create(chatPresenterProvider);

    // Same Factory pattern, over module.followApi().
    this.addFriendsDataProvider =
        new Factory<pet.api.FollowApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.FollowApi get() {
            return Preconditions.checkNotNull(
                module.followApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.addFriendsPresenterProvider =
        pet.presenter.FollowPresenterFactory.create(MembersInjectors.noOp(), addFriendsDataProvider);

    this.addFriendsActivityInjector =
        AddFriendsActivityMembersInjector.create(addFriendsPresenterProvider);

    // Same Factory pattern, over module.taskService().
    this.mainTaskDataProvider =
        new Factory<com.valnotix.pet.mine.task.TaskService>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.mine.task.TaskService get() {
            return Preconditions.checkNotNull(
                module.taskService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mainTaskPresenterProvider =
        com.valnotix.pet.mine.task.TaskListPresenter_Factory.create(
            MembersInjectors.noOp(), mainTaskDataProvider);

    this.mainTaskActivityInjector =
        com.valnotix.pet.mine.task.MainTaskActivityInjector.create(mainTaskPresenterProvider);

    // Same Factory pattern, over module.departmentApi().
    this.departmentDataProvider =
        new Factory<pet.api.DepartmentApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public pet.api.DepartmentApi get() {
            return Preconditions.checkNotNull(
                module.departmentApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.departmentPresenterProvider =
        pet.presenter.DepartmentPresenterFactory.create(MembersInjectors.noOp(), departmentDataProvider);

    this.departmentActivityInjector =
        DepartmentActivityMembersInjector.create(departmentPresenterProvider);

    // Same Factory pattern, over module.petHospitalApi().
    this.registeredAppointDataProvider =
        new Factory<com.valnotix.pet.appointment.PetHospitalApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.PetHospitalApi get() {
            return Preconditions.checkNotNull(
                module.petHospitalApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.registeredAppointPresenterProvider =
        com.valnotix.pet.appointment.PetHospitalListPresenterFactory.create(
            MembersInjectors.noOp(), registeredAppointDataProvider);

    this.registeredAppointActivityInjector =
        RegisteredAppointActivityMembersInjector.create(registeredAppointPresenterProvider);

    // Same Factory pattern, over module.hospitalDetailApi().
    this.hospitalDetailDataProvider =
        new Factory<com.valnotix.pet.appointment.HospitalDetailApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.HospitalDetailApi get() {
            return Preconditions.checkNotNull(
                module.hospitalDetailApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.hospitalDetailPresenterProvider =
        com.valnotix.pet.appointment.HospitalDetailPresenterFactory.create(
            MembersInjectors.noOp(), hospitalDetailDataProvider);

    this.hospitalDetailActivityInjector =
        com.valnotix.pet.appointment.HospitalDetailActivityMembersInjector.create(
            hospitalDetailPresenterProvider);

    // Same Factory pattern, over module.confirmPetShopModel(); this chain ends at
    // DoctorTimeActivity.
    this.doctorTimeDataProvider =
        new Factory<com.valnotix.pet.appointment.mvp.ConfirmPetShopModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.mvp.ConfirmPetShopModel get() {
            return Preconditions.checkNotNull(
                module.confirmPetShopModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.doctorTimePresenterProvider =
        com.valnotix.pet.appointment.mvp.ConfirmPetShopPresenterFactory.create(
            MembersInjectors.noOp(), doctorTimeDataProvider);

    this.doctorTimeActivityInjector =
        com.valnotix.pet.appointment.DoctorTimeActivityMembersInjector.create(
            doctorTimePresenterProvider);

    // Same Factory pattern, over module.petAppointListService().
    this.petServiceAppointDataProvider =
        new Factory<com.valnotix.pet.appointment.mvp.PetAppointListService>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.mvp.PetAppointListService get() {
            return Preconditions.checkNotNull(
                module.petAppointListService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reused at the end of this method by myServiceMarketPointListActivityInjector.
    this.petServiceAppointPresenterProvider =
        com.valnotix.pet.appointment.mvp.PetAppointListPresenterFactory.create(
            MembersInjectors.noOp(), petServiceAppointDataProvider);

    this.petServiceAppointFragmentInjector =
        com.valnotix.pet.appointment.fragment.PetServiceAppointFragmentMembersInjector.create(
            petServiceAppointPresenterProvider);

    // Same Factory pattern, over module.petAppointListModel().
    this.petGhAppointDataProvider =
        new Factory<com.valnotix.pet.appointment.mvp.PetAppointListModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.mvp.PetAppointListModel get() {
            return Preconditions.checkNotNull(
                module.petAppointListModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.petGhAppointPresenterProvider =
        com.valnotix.pet.appointment.mvp.PetAppointPresenterFactory.create(
            MembersInjectors.noOp(), petGhAppointDataProvider);

    this.petGhAppointFragmentInjector =
        com.valnotix.pet.appointment.fragment.PetGhAppointFragment_MembersInjector.create(
            petGhAppointPresenterProvider);

    // Same Factory pattern, over module.petShopListModel().
    this.serviceAppointDataProvider =
        new Factory<com.valnotix.pet.appointment.mvp.PetShopListModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.mvp.PetShopListModel get() {
            return Preconditions.checkNotNull(
                module.petShopListModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceAppointPresenterProvider =
        com.valnotix.pet.appointment.mvp.PetShopListPresenterFactory.create(
            MembersInjectors.noOp(), serviceAppointDataProvider);

    this.serviceAppointActivityInjector =
        ServiceAppointActivityMembersInjector.create(serviceAppointPresenterProvider);

    // Same Factory pattern, over module.timeListApi().
    this.petShopDataProvider =
        new Factory<com.valnotix.pet.mine.petshop.TimeListApi>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.mine.petshop.TimeListApi get() {
            return Preconditions.checkNotNull(
                module.timeListApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.petShopPresenterProvider =
        com.valnotix.pet.mine.petshop.TimeListPresenter_Factory.create(
            MembersInjectors.noOp(), petShopDataProvider);

    this.petShopWorkTimeActivityInjector =
        com.valnotix.pet.mine.petshop.PetShopWorkTimeActivity_MembersInjector.create(
            petShopPresenterProvider);

    // Same Factory pattern, over module.petShopDetailModel().
    this.serviceAppointDetailDataProvider =
        new Factory<com.valnotix.pet.appointment.mvp.PetShopDetailModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.mvp.PetShopDetailModel get() {
            return Preconditions.checkNotNull(
                module.petShopDetailModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceAppointDetailPresenterProvider =
        com.valnotix.pet.appointment.mvp.PetShopDetailPresenterFactory.create(
            MembersInjectors.noOp(), serviceAppointDetailDataProvider);

    this.serviceAppointDetailActivityInjector =
        ServiceAppointDetailActivityMembersInjector.create(
            serviceAppointDetailPresenterProvider);

    // Same Factory pattern, over module.myMarketAppointListModel().
    this.marketPointDataProvider =
        new Factory<com.valnotix.pet.appointment.mvp.MyMarketAppointListModel>() {
          private final ActivityModule module = builder.component;

          @Override
          public com.valnotix.pet.appointment.mvp.MyMarketAppointListModel get() {
            return Preconditions.checkNotNull(
                module.myMarketAppointListModel(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.marketPointPresenterProvider =
        com.valnotix.pet.appointment.mvp.MyMarketAppointPresenterFactory.create(
            MembersInjectors.noOp(), marketPointDataProvider);

    this.myMarketPointListActivityInjector =
        com.valnotix.pet.appointment.MyMarketPointListActivityMembersInjector.create(
            marketPointPresenterProvider);

    // Takes petServiceAppointPresenterProvider, assigned earlier in this method, rather than
    // marketPointPresenterProvider.
    this.myServiceMarketPointListActivityInjector =
        com.valnotix.pet.appointment.MyServiceMarketPointListActivityMembersInjector.create(
            petServiceAppointPresenterProvider);
  }

  /**
   * Every inject overload in this class forwards the screen to the injector assigned during
   * construction. What gets set on the screen is decided by that injector's create() input.
   */
  @Override
  public void inject(AttentionFragment attentionFragment) {
    attentionFragmentInjector.injectMembers(attentionFragment);
  }

  @Override
  public void inject(TrainingFragment trainingFragment) {
    trainingFragmentInjector.injectMembers(trainingFragment);
  }

  @Override
  public void inject(MaintenanceActivity maintenanceActivity) {
    maintenanceActivityInjector.injectMembers(maintenanceActivity);
  }

  @Override
  public void inject(PetCategoryActivity petCategoryActivity) {
    petCategoryActivityInjector.injectMembers(petCategoryActivity);
  }

  @Override
  public void inject(PetAddActivity petAddActivity) {
    // One of five overloads whose injectors wrap petEditPresenterProvider.
    petAddActivityInjector.injectMembers(petAddActivity);
  }

  @Override
  public void inject(PersonalSrcEditActivity personalSrcEditActivity) {
    personalSrcEditActivityInjector.injectMembers(personalSrcEditActivity);
  }

  @Override
  public void inject(AddPostActivity addPostActivity) {
    addPostActivityInjector.injectMembers(addPostActivity);
  }

  @Override
  public void inject(AddPetLoveActivity addPetLoveActivity) {
    addPetLoveActivityInjector.injectMembers(addPetLoveActivity);
  }

  @Override
  public void inject(CommentActivity commentActivity) {
    commentActivityInjector.injectMembers(commentActivity);
  }

  @Override
  public void inject(PetLoveActivity petLoveActivity) {
    // The injector here wraps petCategoryPresenterProvider, the same one PetCategoryActivity uses.
    petLoveActivityInjector.injectMembers(petLoveActivity);
  }

  @Override
  public void inject(PersonalPageActivity personalPageActivity) {
    personalPageActivityInjector.injectMembers(personalPageActivity);
  }

  @Override
  public void inject(MyPublishActivity myPublishActivity) {
    myPublishActivityInjector.injectMembers(myPublishActivity);
  }

  @Override
  public void inject(FansActivity fansActivity) {
    fansActivityInjector.injectMembers(fansActivity);
  }

  @Override
  public void inject(MessageInfoFragment messageInfoFragment) {
    messageInfoFragmentInjector.injectMembers(messageInfoFragment);
  }

  @Override
  public void inject(CommuniteDetailActivity communteDetailActivity) {
    // The field name spells community, while the screen class is CommuniteDetailActivity.
    communityDetailActivityInjector.injectMembers(communteDetailActivity);
  }

  @Override
  public void inject(VoiceSettingActivity voiceSettingActivity) {
    voiceSettingActivityInjector.injectMembers(voiceSettingActivity);
  }

  @Override
  public void inject(PetLoveCommentActivity petLoveCommentActivity) {
    // Goes through the serviceCoA-backed comment chain, not the commentApi one that
    // CommentActivity uses.
    petLoveCommentActivityInjector.injectMembers(petLoveCommentActivity);
  }

  @Override
  public void inject(PostReplyActivity postReplyActivity) {
    // Same presenter source as PetAddActivity and the other upload screens.
    postReplyActivityInjector.injectMembers(postReplyActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(SameCityListActivity sameCityListActivity) {
    sameCityListActivityInjector.injectMembers(sameCityListActivity);
  }

  @Override
  public void inject(MessageSystemFragment messageSystemFragment) {
    messageSystemFragmentInjector.injectMembers(messageSystemFragment);
  }

  @Override
  public void inject(ChatActivity chatActivity) {
    chatActivityInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(MessageListActivity messageListActivity) {
    messageListActivityInjector.injectMembers(messageListActivity);
  }

  @Override
  public void inject(BlockAccountsListActivity blockAccountsListActivity) {
    blockAccountsListActivityInjector.injectMembers(blockAccountsListActivity);
  }

  @Override
  public void inject(LikeActivity likeActivity) {
    likeActivityInjector.injectMembers(likeActivity);
  }

  @Override
  public void inject(ContactActivity contactActivity) {
    contactActivityInjector.injectMembers(contactActivity);
  }

  @Override
  public void inject(UserAttentionActivity userAttentionActivity) {
    userAttentionActivityInjector.injectMembers(userAttentionActivity);
  }

  @Override
  public void inject(FollowedListActivity followedListActivity) {
    followedListActivityInjector.injectMembers(followedListActivity);
  }

  @Override
  public void inject(MessageCommentActivity messageCommentActivity) {
    // Injected from messageInfoPresenterProvider, the same provider as MessageInfoFragment.
    messageCommentActivityInjector.injectMembers(messageCommentActivity);
  }

  @Override
  public void inject(com.valnotix.pet.device.DeviceFragment deviceFragment) {
    // Shares devicePresenterProvider with MutiDeviceFragment and DeviceActivity.
    deviceFragmentInjector.injectMembers(deviceFragment);
  }

  @Override
  public void inject(MutiDeviceFragment mutiDeviceFragment) {
    mutiDeviceFragmentInjector.injectMembers(mutiDeviceFragment);
  }

  @Override
  public void inject(FedDevActivity fedDevActivity) {
    fedDevActivityInjector.injectMembers(fedDevActivity);
  }

  @Override
  public void inject(Sleep_Record_fragment sleepRecordFragment) {
    sleepRecordFragmentInjector.injectMembers(sleepRecordFragment);
  }

  @Override
  public void inject(RoomDevActivity roomDevActivity) {
    roomDevActivityInjector.injectMembers(roomDevActivity);
  }

  @Override
  public void inject(QuerySleepResultActivity querySleepResultActivity) {
    // Injected from the same presenter provider as Sleep_Record_fragment.
    querySleepResultActivityInjector.injectMembers(querySleepResultActivity);
  }

  @Override
  public void inject(TimerCleanActivity timerCleanActivity) {
    timerCleanActivityInjector.injectMembers(timerCleanActivity);
  }

  @Override
  public void inject(DevMembersActivity devMembersActivity) {
    devMembersActivityInjector.injectMembers(devMembersActivity);
  }

  @Override
  public void inject(WeightRecordActivity weightRecordActivity) {
    weightRecordActivityInjector.injectMembers(weightRecordActivity);
  }

  @Override
  public void inject(DeviceActivity deviceActivity) {
    // Third screen on devicePresenterProvider.
    deviceActivityInjector.injectMembers(deviceActivity);
  }

  @Override
  public void inject(PetMaintenanceFragment petMaintenanceFragment) {
    // Shares maintenancePresenterProvider with MaintenanceActivity.
    petMaintenanceFragmentInjector.injectMembers(petMaintenanceFragment);
  }

  @Override
  public void inject(MyScoreActivity myScoreActivity) {
    // The injector was built in the second setup method from a provider the first one assigned.
    myScoreActivityInjector.injectMembers(myScoreActivity);
  }

  @Override
  public void inject(PetHealthAskActivity petHealthAskActivity) {
    petHealthAskActivityInjector.injectMembers(petHealthAskActivity);
  }

  @Override
  public void inject(DoctorDetailActivity doctorDetailActivity) {
    doctorDetailActivityInjector.injectMembers(doctorDetailActivity);
  }

  @Override
  public void inject(DoctorChatActivity chatActivity) {
    // The parameter is named chatActivity, but the call goes to doctorChatActivityInjector, which
    // wraps the same provider as ChatActivity's injector.
    doctorChatActivityInjector.injectMembers(chatActivity);
  }

  @Override
  public void inject(AddFriendsActivity addFriendsActivity) {
    addFriendsActivityInjector.injectMembers(addFriendsActivity);
  }

  @Override
  public void inject(MainTaskActivity mainTaskActivity) {
    mainTaskActivityInjector.injectMembers(mainTaskActivity);
  }

  @Override
  public void inject(DepartmentActivity departmentActivity) {
    departmentActivityInjector.injectMembers(departmentActivity);
  }

  @Override
  public void inject(RegisteredAppointActivity registeredAppointActivity) {
    registeredAppointActivityInjector.injectMembers(registeredAppointActivity);
  }

  @Override
  public void inject(HospitalDetailActivity hospitalDetailActivity) {
    hospitalDetailActivityInjector.injectMembers(hospitalDetailActivity);
  }

  @Override
  public void inject(DoctorTimeActivity doctorTimeActivity) {
    // Wired to the ConfirmPetShop model and presenter chain.
    doctorTimeActivityInjector.injectMembers(doctorTimeActivity);
  }

  @Override
  public void inject(PetServiceAppointFragment petServiceAppointFragment) {
    petServiceAppointFragmentInjector.injectMembers(petServiceAppointFragment);
  }

  @Override
  public void inject(PetGhAppointFragment petGhAppointFragment) {
    petGhAppointFragmentInjector.injectMembers(petGhAppointFragment);
  }

  @Override
  public void inject(ServiceAppointActivity serviceAppointActivity) {
    serviceAppointActivityInjector.injectMembers(serviceAppointActivity);
  }

  @Override
  public void inject(PetShopWorkTimeActivity petShopWorkTimeActivity) {
    petShopWorkTimeActivityInjector.injectMembers(petShopWorkTimeActivity);
  }

  @Override
  public void inject(ServiceAppointDetailActivity serviceAppointDetailActivity) {
    serviceAppointDetailActivityInjector.injectMembers(serviceAppointDetailActivity);
  }

  @Override
  public void inject(MyMarketPointListActivity myMarketPointListActivity) {
    myMarketPointListActivityInjector.injectMembers(myMarketPointListActivity);
  }

  @Override
  public void inject(MyServiceMarketPointListActivity myMarketPointListActivity) {
    // Uses the injector built from petServiceAppointPresenterProvider, so this screen shares a
    // presenter source with PetServiceAppointFragment, not with MyMarketPointListActivity.
    myServiceMarketPointListActivityInjector.injectMembers(myMarketPointListActivity);
  }

  /**
   * Holds the one ActivityModule the component needs. Only builder() creates it, and build() can
   * be called more than once, each time making a separate component.
   */
  public static final class Builder {
    /**
     * Set only through setComponent, which rejects null, so it is null here only until
     * setComponent is first called.
     */
    private ActivityModule component;

    /**
     * Private, so instances come only from DaggerPetComponent.builder().
     */
    private Builder() {}

    /**
     * Each call makes a new DaggerPetComponent with fresh provider and injector objects. All of
     * them read the module held at that moment, so components built from one builder share the
     * module instance.
     */
    public ActivityComponent build() {
      // Because setComponent refuses null, this branch fires only when setComponent was never
      // called.
      if (component == null) {
        // ActivityModule is referenced without an import, so it lives in app.di, and the message
        // reads "app.di.ActivityModule must be set".
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The constructor's Factories copy builder.component while construction runs, not later.
      return new DaggerPetComponent(this);
    }

    /**
     * Throws NullPointerException on null. Calling it again replaces the module only for later
     * build() calls; components already built keep the module they captured.
     */
    public Builder setComponent(ActivityModule component) {
      this.component = Preconditions.checkNotNull(component);
      // Returns the builder so calls can chain, as in builder().setComponent(module).build().
      return this;
    }
  }
}
