/*
 * Declares the Retrofit endpoints for the community, device, health, messaging and profile
 * features. Each method returns an Observable that the RxJava call adapter turns into one HTTP
 * request when it is subscribed. Most methods take the full address as an @Url argument, which
 * Retrofit uses in place of its configured base URL, plus a request object that the converter
 * serializes as the body. Callers such as PetCuringManager build that address from
 * ApiUrls.petBaseUrl and a path constant.
 */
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

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PetApiService {

    /**
     * This is the only method with a fixed relative path, so it resolves against the Retrofit
     * instance's base URL; the start argument is sent under the query name page.
     */
    @retrofit2.http.GET(value = "ifengvideoList")
    Observable<List<VideoDetailBean>> getVideoList(@Query(value = "page") int start, @Query(value = "listtype") String listtype, @Query(value = "typeid") String typeid);

    /**
     * This POST has no body and no query parameters, so everything the server needs must be in the
     * supplied URL.
     */
    @POST
    Observable<TaskBeanBack> getTask(@Url String loginUrl);

    //关注获取数据
    @POST
    Observable<RecommendListBean> getRecommendList(@Url String loginUrl, @retrofit2.http.Body AttenGetDataBean getDataBean);

    /**
     * Sends a FocusBean and returns a FocusBackBean; the parameter named loginUrl, here and in
     * most methods, is just the full endpoint address.
     */
    @POST
    Observable<FocusBackBean> postFocus(@Url String loginUrl, @retrofit2.http.Body FocusBean getDataBean);

    //用户提交评论
    @POST
    Observable<CommentBean> postUserComment(@Url String loginUrl, @retrofit2.http.Body UserPostBean getDataBean);

    //用户提交评论
    @POST
    Observable<CommentBean> postPetComment(@Url String loginUrl, @retrofit2.http.Body PetCommentBean getDataBean);

    //社区搜索
    @POST
    Observable<SearchResultBean> searchCommunity(@Url String loginUrl, @retrofit2.http.Body SearchBean searchBean);


    /**
     * Reuses VideoDetailBean, the element type of getVideoList, as the single-object response for
     * one video.
     */
    @POST
    Observable<VideoDetailBean> getVideoDetail(@Url String loginUrl, @retrofit2.http.Body GetVideoBean searchBean);

    /**
     * Sends and receives the same DevMembersData type; the URL parameter here is named from but
     * plays the same role as loginUrl elsewhere.
     */
    @POST
    Observable<DevMembersData> updateDevMembers(@Url String from, @retrofit2.http.Body DevMembersData devicesBean);
    /**
     * PetRoomBean serves as both request and response here, and it is also the request body for
     * cleanDevice and getMonthWeight.
     */
    @POST
    Observable<PetRoomBean> updatePetRoom(@Url String loginUrl, @retrofit2.http.Body PetRoomBean bean);

    //查询宠物睡眠
    @POST
    Observable<PetSleepBean> updatePetSleep(@Url String loginUrl, @retrofit2.http.Body PetSleepBean bean);

    //健康咨询
    @POST
    Observable<HealthBean> getHealth(@Url String loginUrl, @retrofit2.http.Body HealListParam listParam);

    //获取消息
    @POST
    Observable<BackMessage> getMessages(@Url String loginUrl, @retrofit2.http.Body GetMessageBean listParam);

    /**
     * Community messages use their own request and response pair rather than GetMessageBean.
     */
    @POST
    Observable<BackCommuniteBean> getCommunityMessages(@Url String loginUrl, @retrofit2.http.Body GetCommuniteBean listParam);

    /**
     * PetTypesBean is the shared request body for this query and several others, including
     * getVoice, getCuringItems, getSystemMessages, getDevices, getDeviceInfo and getMyScore.
     */
    @POST
    Observable<PetsCategory> getPetsCategory(@Url String loginUrl, @retrofit2.http.Body PetTypesBean listParam);

    //添加宠物
    @POST
    Observable<AddPetBackBean> addPet(@Url String loginUrl, @retrofit2.http.Body AddUpdateBean listParam);

    //获取粉丝关注列表
    @POST
    Observable<BackFansBean> getFans(@Url String url, @retrofit2.http.Body GetFansBean listParam);

    /**
     * Returns RecommendListBean, the same response type as getRecommendList and
     * getRecommendByPage, so the same parsing applies to all three.
     */
    @POST
    Observable<RecommendListBean> queryPersonPage(@Url String url, @retrofit2.http.Body QueryPersonPageBean listParam);

    /**
     * The upload is a plain POST with an UploadPicBean body rather than multipart parts, so any
     * file content has to travel inside that object.
     */
    @POST
    Observable<UploadFileBack> uploadPic(@Url String url, @retrofit2.http.Body UploadPicBean listParam);

    @retrofit2.http.GET
    Observable<RecommendListBean> getRecommendByPage(@Url String url, @Query(value = "oxwlxojflwblxbsapi") String keyWords, @Query(value = "page") int page);


    /**
     * A POST that carries phone and type as URL query parameters and sends no body.
     */
    @POST
    Observable<TestBean> queryTest(@Url String url, @Query(value = "phone") String phone, @Query(value = "type") String type);

    //宠物保养
    @retrofit2.http.GET
    Observable<MaintenanceItemBean> getMaintenanceItems(@Url String url, @Query(value = "channel") String channel, @Query(value = "appkey") String appkey, @Query(value = "start") int start, @Query(value = "num") int num);

    /**
     * A POST with no body, whose response is mapped to Department.
     */
    @POST
    Observable<Department> getDepartments(@Url String url);

    //获取赞列表
    @POST
    Observable<BackListLike> getLikeList(@Url String url, @retrofit2.http.Body AttenGetDataBean listParam);

    /**
     * Takes a PetRoomBean as the request and returns a CleanBaseBean result.
     */
    @POST
    Observable<CleanBaseBean> cleanDevice(@Url String url, @retrofit2.http.Body PetRoomBean listParam);

    /**
     * HealListParam is the shared request body for the health, doctor, hospital, shop, work-time
     * and appointment queries.
     */
    @POST
    Observable<DoctorDetailBean> getDoctorDetail(@Url String url, @retrofit2.http.Body HealListParam listParam);

    //获取私信列表
    @POST
    Observable<GetPrivateMsgBean> getPrivateMessages(@Url String url, @retrofit2.http.Body GetMessageBean listParam);

    //获取声音列表
    @POST
    Observable<BackVoiceBean> getVoice(@Url String url, @retrofit2.http.Body PetTypesBean listParam);

    //获取粉丝列表
    @POST
    Observable<BackFansBean> getFollowers(@Url String url, @retrofit2.http.Body GetFansBean listParam);

    //获取宠物一个月的体重
    @POST
    Observable<PetMonthWeightBean> getMonthWeight(@Url String url, @retrofit2.http.Body PetRoomBean listParam);

    //获取宠物医院列表
    @POST
    Observable<PetHospitalBean> getHospitals(@Url String url, @retrofit2.http.Body HealListParam listParam);

    /**
     * Same request and response types as getPrivateMessages, so only the URL passed in tells the
     * two calls apart.
     */
    @POST
    Observable<GetPrivateMsgBean> getPrivateChatHistory(@Url String url, @retrofit2.http.Body GetMessageBean listParam);

    //查询宠物保养列表
    @POST
    Observable<MaintenanceItemBean> getCuringItems(@Url String url, @retrofit2.http.Body PetTypesBean listParam);

    //查询宠物保医院详情
    @POST
    Observable<HospitalDetailBean> getHospitalDetail(@Url String url, @retrofit2.http.Body HealListParam listParam);

    //查询联系人
    @POST
    Observable<ContactBean> getContacts(@Url String url, @retrofit2.http.Body GetMessageBean listParam);

    //查询系统消息
    @POST
    Observable<MessageSystemBean> getSystemMessages(@Url String url, @retrofit2.http.Body PetTypesBean listParam);

    //查询宠物商店工作时间
    @POST
    Observable<WorkTimeBean> getWorkTime(@Url String url, @retrofit2.http.Body HealListParam listParam);

    /**
     * Same types as getMessages, so only the caller's URL distinguishes this call from that one.
     */
    @POST
    Observable<BackMessage> getMessageHistory(@Url String url, @retrofit2.http.Body GetMessageBean listParam);

    //查询宠物设备
    @POST
    Observable<DevicesBean> getDevices(@Url String url, @retrofit2.http.Body PetTypesBean listParam);

    //查询预约记录
    @POST
    Observable<PetAppointBean> getAppointments(@Url String url, @retrofit2.http.Body HealListParam listParam);

    /**
     * Returns BackMsgList, a different response type from getMessages even though the request body
     * is the same GetMessageBean.
     */
    @POST
    Observable<BackMsgList> getMessageList(@Url String url, @retrofit2.http.Body GetMessageBean listParam);

    /**
     * Shares PetTypesBean with getDevices but maps the response to DevicesInfoBean.
     */
    @POST
    Observable<DevicesInfoBean> getDeviceInfo(@Url String url, @retrofit2.http.Body PetTypesBean listParam);

    //查询宠物店
    @POST
    Observable<ServicePetShopList> getPetShops(@Url String url, @retrofit2.http.Body HealListParam listParam);

    //查询积分
    @POST
    Observable<MyScoreBean> getMyScore(@Url String url, @retrofit2.http.Body PetTypesBean listParam);

    /**
     * Identical signature to getWorkTime; the two differ only in the URL the caller passes.
     */
    @POST
    Observable<WorkTimeBean> getShopWorkTime(@Url String url, @retrofit2.http.Body HealListParam listParam);

    //查询宠物商店详情
    @POST
    Observable<PetShopDetailBean> getPetShopDetail(@Url String url, @retrofit2.http.Body HealListParam listParam);

    //查询我的预约
    @POST
    Observable<MyMarketAppointList> getMyAppointments(@Url String url, @retrofit2.http.Body HealListParam listParam);

}
