/*
 * Declares the Dagger component that fills the @Inject members of the app's screens. Its generated
 * implementation takes an ActivityModule as a dependency and reads every binding through that
 * interface's provision methods, which DaggerAppComponent implements by calling its providers. The
 * working order is: build the app graph, pass the resulting ActivityModule into this component's
 * builder, then call inject(this) from a screen. The component has no scope annotation, so it
 * keeps no instances of its own between injections. Each inject method fills only the members
 * visible on its declared parameter type.
 */
package app.di;

import com.valnotix.pet.DeviceActivity;
import com.valnotix.pet.appointment.DoctorTimeActivity;
import com.valnotix.pet.appointment.HospitalDetailActivity;
import com.valnotix.pet.appointment.MyMarketPointListActivity;
import com.valnotix.pet.appointment.MyServiceMarketPointListActivity;
import com.valnotix.pet.appointment.RegisteredAppointActivity;
import com.valnotix.pet.appointment.ServiceAppointActivity;
import com.valnotix.pet.appointment.ServiceAppointDetailActivity;
import com.valnotix.pet.appointment.fragment.PetGhAppointFragment;
import com.valnotix.pet.appointment.fragment.PetServiceAppointFragment;
import com.valnotix.pet.comment.CommentActivity;
import com.valnotix.pet.comment.PostReplyActivity;
import com.valnotix.pet.community.attention.AttentionFragment;
import com.valnotix.pet.community.attention.LikeActivity;
import com.valnotix.pet.community.maintenance.MaintenanceActivity;
import com.valnotix.pet.community.petlove.AddPetLoveActivity;
import com.valnotix.pet.community.petlove.PetLoveActivity;
import com.valnotix.pet.community.petlove.PetLoveCommentActivity;
import com.valnotix.pet.community.post.AddPostActivity;
import com.valnotix.pet.community.samecity.SameCityListActivity;
import com.valnotix.pet.community.search.SearchActivity;
import com.valnotix.pet.community.training.TrainingFragment;
import com.valnotix.pet.device.DevMembersActivity;
import com.valnotix.pet.device.DeviceFragment;
import com.valnotix.pet.device.FedDevActivity;
import com.valnotix.pet.device.MutiDeviceFragment;
import com.valnotix.pet.device.QuerySleepResultActivity;
import com.valnotix.pet.device.RoomDevActivity;
import com.valnotix.pet.device.Sleep_Record_fragment;
import com.valnotix.pet.device.TimerCleanActivity;
import com.valnotix.pet.device.WeightRecordActivity;
import com.valnotix.pet.health.DoctorChatActivity;
import com.valnotix.pet.health.DoctorDetailActivity;
import com.valnotix.pet.health.PetHealthAskActivity;
import com.valnotix.pet.message.ChatActivity;
import com.valnotix.pet.message.ContactActivity;
import com.valnotix.pet.message.FollowedListActivity;
import com.valnotix.pet.message.MessageCommentActivity;
import com.valnotix.pet.message.MessageInfoFragment;
import com.valnotix.pet.message.MessageListActivity;
import com.valnotix.pet.message.MessageSystemFragment;
import com.valnotix.pet.message.UserAttentionActivity;
import com.valnotix.pet.message.community.CommuniteDetailActivity;
import com.valnotix.pet.mine.AddFriendsActivity;
import com.valnotix.pet.mine.BlockAccountsListActivity;
import com.valnotix.pet.mine.DepartmentActivity;
import com.valnotix.pet.mine.FansActivity;
import com.valnotix.pet.mine.MyPublishActivity;
import com.valnotix.pet.mine.MyScoreActivity;
import com.valnotix.pet.mine.PersonalPageActivity;
import com.valnotix.pet.mine.PersonalSrcEditActivity;
import com.valnotix.pet.mine.PetAddActivity;
import com.valnotix.pet.mine.PetCategoryActivity;
import com.valnotix.pet.mine.VoiceSettingActivity;
import com.valnotix.pet.mine.petshop.PetShopWorkTimeActivity;
import com.valnotix.pet.mine.task.MainTaskActivity;
import com.valnotix.pet.select.PetMaintenanceFragment;

import dagger.Component;

@Component(
    dependencies = {
        ActivityModule.class
    }
)
public interface ActivityComponent {

    // Members injection is keyed on the static parameter type. Passing a subclass here fills only
    // fields declared on DeviceActivity and its supertypes, so a new screen class needs its own
    // overload.
    void inject(DeviceActivity activity);

    void inject(DoctorTimeActivity activity);

    void inject(HospitalDetailActivity activity);

    void inject(MyMarketPointListActivity activity);

    void inject(MyServiceMarketPointListActivity activity);

    void inject(RegisteredAppointActivity activity);

    void inject(ServiceAppointActivity activity);

    void inject(ServiceAppointDetailActivity activity);

    // Fragments use the same mechanism as activities; the overload set mixes both, and Dagger
    // ignores the parameter name.
    void inject(PetGhAppointFragment fragment);

    void inject(PetServiceAppointFragment fragment);

    void inject(CommentActivity activity);

    void inject(PostReplyActivity activity);

    void inject(AttentionFragment fragment);

    void inject(LikeActivity activity);

    void inject(MaintenanceActivity activity);

    void inject(AddPetLoveActivity activity);

    void inject(PetLoveActivity activity);

    void inject(PetLoveCommentActivity activity);

    void inject(AddPostActivity activity);

    void inject(SameCityListActivity activity);

    void inject(SearchActivity activity);

    // Calling an inject method again on the same object re-runs injection and overwrites its
    // @Inject fields with newly provided values.
    void inject(TrainingFragment activity);

    void inject(DevMembersActivity activity);

    void inject(DeviceFragment activity);

    void inject(FedDevActivity activity);

    void inject(MutiDeviceFragment activity);

    void inject(QuerySleepResultActivity activity);

    void inject(RoomDevActivity activity);

    void inject(Sleep_Record_fragment activity);

    void inject(TimerCleanActivity activity);

    void inject(WeightRecordActivity activity);

    void inject(DoctorChatActivity activity);

    void inject(DoctorDetailActivity activity);

    void inject(PetHealthAskActivity activity);

    void inject(ChatActivity activity);

    void inject(ContactActivity activity);

    void inject(FollowedListActivity activity);

    void inject(MessageCommentActivity activity);

    void inject(MessageInfoFragment activity);

    void inject(MessageListActivity activity);

    void inject(MessageSystemFragment activity);

    void inject(UserAttentionActivity activity);

    // If these screens need a binding that ActivityModule does not expose, the component fails at
    // compile time, not at run time.
    void inject(CommuniteDetailActivity activity);

    void inject(AddFriendsActivity activity);

    void inject(BlockAccountsListActivity activity);

    void inject(DepartmentActivity activity);

    void inject(FansActivity activity);

    void inject(MyPublishActivity activity);

    void inject(MyScoreActivity activity);

    void inject(PersonalPageActivity activity);

    void inject(PersonalSrcEditActivity activity);

    void inject(PetAddActivity activity);

    void inject(PetCategoryActivity activity);

    void inject(VoiceSettingActivity activity);

    void inject(PetShopWorkTimeActivity activity);

    void inject(MainTaskActivity activity);

    // To add a screen, add an overload here and import its class. The screen must call
    // inject(this) on a built component before reading its injected fields, since they stay unset
    // until then.
    void inject(PetMaintenanceFragment activity);
}
