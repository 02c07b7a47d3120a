package api;

import com.valnotix.pet.appointment.HospitalDetailBean;
import com.valnotix.pet.appointment.PetHospitalBean;
import com.valnotix.pet.appointment.PetShopDetailBean;
import com.valnotix.pet.appointment.mvp.MyMarketAppointList;
import com.valnotix.pet.appointment.mvp.PetAppointBean;
import com.valnotix.pet.appointment.petservice.ServicePetShopList;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.BackListLike;
import com.valnotix.pet.community.attention.bean.FocusBackBean;
import com.valnotix.pet.community.attention.bean.FocusBean;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.community.attention.bean.TestBean;
import com.valnotix.pet.community.attention.bean.UserPostBean;
import com.valnotix.pet.community.maintenance.MaintenanceItemBean;
import com.valnotix.pet.community.petlove.bean.PetCommentBean;
import com.valnotix.pet.community.search.SearchBean;
import com.valnotix.pet.community.search.SearchResultBean;
import com.valnotix.pet.community.training.GetVideoBean;
import com.valnotix.pet.community.training.VideoDetailBean;
import com.valnotix.pet.device.bean.CleanBaseBean;
import com.valnotix.pet.device.bean.DevMembersData;
import com.valnotix.pet.device.bean.DevicesBean;
import com.valnotix.pet.device.bean.DevicesInfoBean;
import com.valnotix.pet.device.bean.PetMonthWeightBean;
import com.valnotix.pet.device.bean.PetRoomBean;
import com.valnotix.pet.device.bean.PetSleepBean;
import com.valnotix.pet.health.DoctorDetailBean;
import com.valnotix.pet.health.HealListParam;
import com.valnotix.pet.health.HealthBean;
import com.valnotix.pet.message.bean.BackMessage;
import com.valnotix.pet.message.bean.BackMsgList;
import com.valnotix.pet.message.bean.ContactBean;
import com.valnotix.pet.message.bean.GetMessageBean;
import com.valnotix.pet.message.bean.GetPrivateMsgBean;
import com.valnotix.pet.message.community.BackCommuniteBean;
import com.valnotix.pet.message.community.GetCommuniteBean;
import com.valnotix.pet.message.system.MessageSystemBean;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.AddPetBackBean;
import com.valnotix.pet.mine.apibean.AddUpdateBean;
import com.valnotix.pet.mine.apibean.BackFansBean;
import com.valnotix.pet.mine.apibean.BackVoiceBean;
import com.valnotix.pet.mine.apibean.Department;
import com.valnotix.pet.mine.apibean.GetFansBean;
import com.valnotix.pet.mine.apibean.MyScoreBean;
import com.valnotix.pet.mine.apibean.PetsCategory;
import com.valnotix.pet.mine.apibean.QueryPersonPageBean;
import com.valnotix.pet.mine.apibean.UploadFileBack;
import com.valnotix.pet.mine.apibean.UploadPicBean;
import com.valnotix.pet.mine.petshop.WorkTimeBean;
import com.valnotix.pet.mine.task.TaskBeanBack;

import io.reactivex.Observable;

import java.util.List;

import jl.o_2;
import jl.t_2;
import jl.x_2;

/**
 * Every method returns an RxJava Observable of one response bean type. Apart from getVideoList,
 * the first String parameter takes a URL, as in PetCuringManager, which passes petBaseUrl plus a
 * path.
 */
public interface PetApiService {

    /**
     * The parameter is named start but tagged "page"; keep the tag when renaming it.
     */
    @jl.f_2(a = "ifengvideoList")
    Observable<List<VideoDetailBean>> getVideoList(@t_2(a = "page") int start, @t_2(a = "listtype") String listtype, @t_2(a = "typeid") String typeid);

    /**
     * Takes nothing but the URL; getDepartments is the only other such call.
     */
    @o_2
    Observable<TaskBeanBack> getTask(@x_2 String loginUrl);

    //关注获取数据
    @o_2
    Observable<RecommendListBean> getRecommendList(@x_2 String loginUrl, @jl.a_2 AttenGetDataBean getDataBean);

    @o_2
    Observable<FocusBackBean> postFocus(@x_2 String loginUrl, @jl.a_2 FocusBean getDataBean);

    //用户提交评论
    @o_2
    Observable<CommentBean> postUserComment(@x_2 String loginUrl, @jl.a_2 UserPostBean getDataBean);

    //用户提交评论
    @o_2
    Observable<CommentBean> postPetComment(@x_2 String loginUrl, @jl.a_2 PetCommentBean getDataBean);

    //社区搜索
    @o_2
    Observable<SearchResultBean> searchCommunity(@x_2 String loginUrl, @jl.a_2 SearchBean searchBean);


    /**
     * Sends a GetVideoBean and gets back one VideoDetailBean, the type getVideoList returns as a
     * list.
     */
    @o_2
    Observable<VideoDetailBean> getVideoDetail(@x_2 String loginUrl, @jl.a_2 GetVideoBean searchBean);

    /**
     * DevMembersData is both sent and returned. The URL parameter is named from here but is tagged
     * like the others.
     */
    @o_2
    Observable<DevMembersData> updateDevMembers(@x_2 String from, @jl.a_2 DevMembersData devicesBean);
    /**
     * PetRoomBean is both request and result here, and is also the request type for cleanDevice
     * and getMonthWeight.
     */
    @o_2
    Observable<PetRoomBean> updatePetRoom(@x_2 String loginUrl, @jl.a_2 PetRoomBean bean);

    //查询宠物睡眠
    @o_2
    Observable<PetSleepBean> updatePetSleep(@x_2 String loginUrl, @jl.a_2 PetSleepBean bean);

    //健康咨询
    @o_2
    Observable<HealthBean> getHealth(@x_2 String loginUrl, @jl.a_2 HealListParam listParam);

    //获取消息
    @o_2
    Observable<BackMessage> getMessages(@x_2 String loginUrl, @jl.a_2 GetMessageBean listParam);

    @o_2
    Observable<BackCommuniteBean> getCommunityMessages(@x_2 String loginUrl, @jl.a_2 GetCommuniteBean listParam);

    /**
     * PetTypesBean is also the request for getVoice, getMyScore, getDevices, getDeviceInfo,
     * getSystemMessages and getCuringItems.
     */
    @o_2
    Observable<PetsCategory> getPetsCategory(@x_2 String loginUrl, @jl.a_2 PetTypesBean listParam);

    //添加宠物
    @o_2
    Observable<AddPetBackBean> addPet(@x_2 String loginUrl, @jl.a_2 AddUpdateBean listParam);

    //获取粉丝关注列表
    @o_2
    Observable<BackFansBean> getFans(@x_2 String url, @jl.a_2 GetFansBean listParam);

    /**
     * Takes a QueryPersonPageBean but answers with RecommendListBean, the result type of
     * getRecommendList and getRecommendByPage too.
     */
    @o_2
    Observable<RecommendListBean> queryPersonPage(@x_2 String url, @jl.a_2 QueryPersonPageBean listParam);

    /**
     * UploadFileBack is the type UploadPicPresenter passes to its view.
     */
    @o_2
    Observable<UploadFileBack> uploadPic(@x_2 String url, @jl.a_2 UploadPicBean listParam);

    /**
     * Paged by an int plus a keyword string; keep both tags as written.
     */
    @jl.f_2
    Observable<RecommendListBean> getRecommendByPage(@x_2 String url, @t_2(a = "oxwlxojflwblxbsapi") String keyWords, @t_2(a = "page") int page);


    /**
     * Sends phone and type as two tagged strings and returns TestBean.
     */
    @o_2
    Observable<TestBean> queryTest(@x_2 String url, @t_2(a = "phone") String phone, @t_2(a = "type") String type);

    //宠物保养
    @jl.f_2
    Observable<MaintenanceItemBean> getMaintenanceItems(@x_2 String url, @t_2(a = "channel") String channel, @t_2(a = "appkey") String appkey, @t_2(a = "start") int start, @t_2(a = "num") int num);

    /**
     * Takes only the URL, like getTask.
     */
    @o_2
    Observable<Department> getDepartments(@x_2 String url);

    //获取赞列表
    @o_2
    Observable<BackListLike> getLikeList(@x_2 String url, @jl.a_2 AttenGetDataBean listParam);

    /**
     * Reuses PetRoomBean as its request but answers with CleanBaseBean.
     */
    @o_2
    Observable<CleanBaseBean> cleanDevice(@x_2 String url, @jl.a_2 PetRoomBean listParam);

    /**
     * HealListParam is also the request for getHealth, getHospitals, getHospitalDetail,
     * getWorkTime, getShopWorkTime, getAppointments, getPetShops, getPetShopDetail and
     * getMyAppointments.
     */
    @o_2
    Observable<DoctorDetailBean> getDoctorDetail(@x_2 String url, @jl.a_2 HealListParam listParam);

    //获取私信列表
    @o_2
    Observable<GetPrivateMsgBean> getPrivateMessages(@x_2 String url, @jl.a_2 GetMessageBean listParam);

    //获取声音列表
    @o_2
    Observable<BackVoiceBean> getVoice(@x_2 String url, @jl.a_2 PetTypesBean listParam);

    //获取粉丝列表
    @o_2
    Observable<BackFansBean> getFollowers(@x_2 String url, @jl.a_2 GetFansBean listParam);

    //获取宠物一个月的体重
    @o_2
    Observable<PetMonthWeightBean> getMonthWeight(@x_2 String url, @jl.a_2 PetRoomBean listParam);

    //获取宠物医院列表
    @o_2
    Observable<PetHospitalBean> getHospitals(@x_2 String url, @jl.a_2 HealListParam listParam);

    /**
     * Same request and result types as getPrivateMessages; only the URL tells them apart.
     */
    @o_2
    Observable<GetPrivateMsgBean> getPrivateChatHistory(@x_2 String url, @jl.a_2 GetMessageBean listParam);

    //查询宠物保养列表
    @o_2
    Observable<MaintenanceItemBean> getCuringItems(@x_2 String url, @jl.a_2 PetTypesBean listParam);

    //查询宠物保医院详情
    @o_2
    Observable<HospitalDetailBean> getHospitalDetail(@x_2 String url, @jl.a_2 HealListParam listParam);

    //查询联系人
    @o_2
    Observable<ContactBean> getContacts(@x_2 String url, @jl.a_2 GetMessageBean listParam);

    //查询系统消息
    @o_2
    Observable<MessageSystemBean> getSystemMessages(@x_2 String url, @jl.a_2 PetTypesBean listParam);

    //查询宠物商店工作时间
    @o_2
    Observable<WorkTimeBean> getWorkTime(@x_2 String url, @jl.a_2 HealListParam listParam);

    /**
     * Returns BackMessage from a GetMessageBean, like getMessages; callers differ only by URL.
     */
    @o_2
    Observable<BackMessage> getMessageHistory(@x_2 String url, @jl.a_2 GetMessageBean listParam);

    //查询宠物设备
    @o_2
    Observable<DevicesBean> getDevices(@x_2 String url, @jl.a_2 PetTypesBean listParam);

    //查询预约记录
    @o_2
    Observable<PetAppointBean> getAppointments(@x_2 String url, @jl.a_2 HealListParam listParam);

    /**
     * Also takes a GetMessageBean, here with a BackMsgList result.
     */
    @o_2
    Observable<BackMsgList> getMessageList(@x_2 String url, @jl.a_2 GetMessageBean listParam);

    /**
     * getDevices takes the same PetTypesBean but returns DevicesBean instead.
     */
    @o_2
    Observable<DevicesInfoBean> getDeviceInfo(@x_2 String url, @jl.a_2 PetTypesBean listParam);

    //查询宠物店
    @o_2
    Observable<ServicePetShopList> getPetShops(@x_2 String url, @jl.a_2 HealListParam listParam);

    //查询积分
    @o_2
    Observable<MyScoreBean> getMyScore(@x_2 String url, @jl.a_2 PetTypesBean listParam);

    /**
     * Same types as getWorkTime; only the URL separates them.
     */
    @o_2
    Observable<WorkTimeBean> getShopWorkTime(@x_2 String url, @jl.a_2 HealListParam listParam);

    //查询宠物商店详情
    @o_2
    Observable<PetShopDetailBean> getPetShopDetail(@x_2 String url, @jl.a_2 HealListParam listParam);

    //查询我的预约
    @o_2
    Observable<MyMarketAppointList> getMyAppointments(@x_2 String url, @jl.a_2 HealListParam listParam);

}
