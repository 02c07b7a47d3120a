/*
 * Declares the Retrofit endpoint table for the app's HTTP client. Each method maps to one request
 * against the base URL and returns an unexecuted Call whose raw ResponseBody the caller parses and
 * closes. Almost every method POSTs a caller-built RequestBody to a relative path under api/ or
 * api/hospital/ with a fixed JSON Content-Type header, and a few POST with no body. Downloads use
 * GET, either on a fixed root path or on a URL passed in, and two of them are marked @Streaming.
 * One multipart method sends a description part plus a file part, and the interface holds no
 * state, so Retrofit.create must turn it into a proxy before any call is made.
 */
package app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every method returns Call<ResponseBody>, so no converter runs and each caller handles raw bytes
 * or text itself. A Call does nothing until execute or enqueue is called and runs at most once, so
 * a retry needs clone. Its ResponseBody keeps the connection busy until it is closed.
 */
public interface ApiService {

    @GET("/resource/example.zip")
    Call<ResponseBody> downloadExampleZip();

    @GET
    Call<ResponseBody> downloadUrl(@Url String url);

    /**
     * Carries the same annotations as downloadUrlStream, so both build an identical streaming GET,
     * and nothing in this declaration caches anything.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadUrlCached(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadUrlStream(@Url String url);

    @POST("api/wxLogin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> wxLogin(@Body RequestBody body);

    /**
     * The name says upload, but this posts a JSON body rather than a multipart form. Any file
     * content must travel inside the caller's JSON, since nothing here builds parts the way
     * uploadWithDescription does.
     */
    @POST("api/uploadFile")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> uploadFile(@Body RequestBody body);

    @POST("api/appUpdate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkAppUpdate(@Body RequestBody body);

    @POST("api/serviceNameList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listServiceNames();

    @POST("api/login")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> login(@Body RequestBody body);

    @POST("api/getServiceList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getServiceList();

    @POST("api/myInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getMyInfo(@Body RequestBody body);

    @POST("api/modifyUserInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> modifyUserInfo(@Body RequestBody body);

    @POST("api/getSoundSet")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getSoundSet(@Body RequestBody body);

    @POST("api/setSound")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> setSound(@Body RequestBody body);

    @POST("api/delPet")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deletePet(@Body RequestBody body);

    @POST("api/listPetKind")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetKind(@Body RequestBody body);

    /**
     * Posts to the same path as listPet and carries identical annotations, so the two methods
     * build the same request shape. Only the body a caller passes tells them apart.
     */
    @POST("api/listPet")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetFiltered(@Body RequestBody body);

    @POST("api/listPet")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPet(@Body RequestBody body);

    @POST("api/getPostInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getPostInfo(@Body RequestBody body);

    @POST("api/addPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addPost(@Body RequestBody body);

    @POST("api/replyPetCommunion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> replyPetCommunion(@Body RequestBody body);

    @POST("api/listPetCommunionReply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetCommunionReply(@Body RequestBody body);

    @POST("api/aliyunSTS")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getAliyunSts(@Body RequestBody body);

    @POST("api/listPetTraining")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetTraining(@Body RequestBody body);

    @POST("api/viewPetTraining")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> viewPetTraining(@Body RequestBody body);

    @POST("api/listPetCuring")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetCuring(@Body RequestBody body);

    @POST("api/listPetCuringBroadcast")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetCuringBroadcast();

    @POST("api/reportPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> reportPost(@Body RequestBody body);

    @POST("api/searchPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> searchPost(@Body RequestBody body);

    @POST("api/listSysMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listSysMessage(@Body RequestBody body);

    @POST("api/listKeyword")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listKeyword();

    /**
     * Shares its path stem with sendVerifyCode (api/sendVerifyCode). The interface enforces no
     * order between the two calls, so any sequence a flow needs must be kept by the caller.
     */
    @POST("api/verifyCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> verifyCode(@Body RequestBody body);

    @POST("api/bindWeixin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> bindWeixin(@Body RequestBody body);

    @POST("api/bindUsername")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> bindUsername(@Body RequestBody body);

    @POST("api/sharePost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> sharePost(@Body RequestBody body);

    @POST("api/sharePetCommunion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> sharePetCommunion(@Body RequestBody body);

    @POST("api/listPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPost(@Body RequestBody body);

    /**
     * Posts to api/registerUser, a different path from register (api/register). The two
     * declarations differ only in that path string, which alone decides which endpoint is hit.
     */
    @POST("api/registerUser")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> registerUser(@Body RequestBody body);

    @POST("api/favorPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> favorPost(@Body RequestBody body);

    @POST("api/collectPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> collectPost(@Body RequestBody body);

    @POST("api/replyPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> replyPost(@Body RequestBody body);

    @POST("api/delPost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deletePost(@Body RequestBody body);

    @POST("api/delPetCommunion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deletePetCommunion(@Body RequestBody body);

    @POST("api/delPostReply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deletePostReply(@Body RequestBody body);

    @POST("api/delPetCommunionReply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deletePetCommunionReply(@Body RequestBody body);

    @POST("api/signIn")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> signIn(@Body RequestBody body);

    @POST("api/modifyPet")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> modifyPet(@Body RequestBody body);

    @POST("api/addPetCommunion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addPetCommunion(@Body RequestBody body);

    @POST("api/listPetCommunion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetCommunion(@Body RequestBody body);

    @POST("api/favorPetCommunion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> favorPetCommunion(@Body RequestBody body);

    @POST("api/followUser")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> followUser(@Body RequestBody body);

    @POST("api/listUserFollow")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listUserFollow(@Body RequestBody body);

    @POST("api/listMyRelatePost")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listMyRelatePost(@Body RequestBody body);

    @POST("api/listPostReply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPostReply(@Body RequestBody body);

    @POST("api/listUserRelateFollow")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listUserRelateFollow(@Body RequestBody body);

    @POST("api/listPostMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPostMessage(@Body RequestBody body);

    @POST("api/listPetPair")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetPair(@Body RequestBody body);

    @POST("api/listPostReplyMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPostReplyMessage(@Body RequestBody body);

    @POST("api/checkNewPostMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkNewPostMessage(@Body RequestBody body);

    @POST("api/uploadUserLocation")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> uploadUserLocation(@Body RequestBody body);

    @POST("api/listArea")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listArea();

    @POST("api/petShopDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getPetShopDetail(@Body RequestBody body);

    @POST("api/licence")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getLicence(@Body RequestBody body);

    @POST("api/appointmentTime")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getAppointmentTime(@Body RequestBody body);

    @POST("api/confirmPetShop")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> confirmPetShop(@Body RequestBody body);

    /**
     * Paired with addHospitalAppointmentOrder under api/hospital/. Both take a JSON body and
     * differ here only in the path, so choosing the method chooses the endpoint.
     */
    @POST("api/addAppointmentOrder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addAppointmentOrder(@Body RequestBody body);

    @POST("api/getOrderPayInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getOrderPayInfo(@Body RequestBody body);

    @POST("api/appointmentList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listAppointments(@Body RequestBody body);

    @POST("api/appointmentDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getAppointmentDetail(@Body RequestBody body);

    @POST("api/delOrder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deleteOrder(@Body RequestBody body);

    @POST("api/petShopReport")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> reportPetShop(@Body RequestBody body);

    @POST("api/refund")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> refund(@Body RequestBody body);

    @POST("api/petShopReportList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listPetShopReports(@Body RequestBody body);

    @POST("api/modifyPassword")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> modifyPassword(@Body RequestBody body);

    @POST("api/register")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> register(@Body RequestBody body);

    @POST("api/sendVerifyCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> sendVerifyCode(@Body RequestBody body);

    @POST("api/resetPassword")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> resetPassword(@Body RequestBody body);

    @Multipart
    @POST("upload")
    Call<ResponseBody> uploadWithDescription(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    @POST("api/timeList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listTimes(@Body RequestBody body);

    @POST("api/editTime")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> editTime(@Body RequestBody body);

    @POST("api/addMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addMessage(@Body RequestBody body);

    @POST("api/listMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listMessage(@Body RequestBody body);

    @POST("api/setMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> setMessage(@Body RequestBody body);

    @POST("api/clearMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> clearMessage(@Body RequestBody body);

    @POST("api/listMessageRecord")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listMessageRecord(@Body RequestBody body);

    @POST("api/getMessageSet")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getMessageSet(@Body RequestBody body);

    @POST("api/checkNewMessage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkNewMessage(@Body RequestBody body);

    @POST("api/listFavorUser")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listFavorUser(@Body RequestBody body);

    @POST("api/listBlacklist")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listBlacklist(@Body RequestBody body);

    @POST("api/listUserRecently")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listUserRecently(@Body RequestBody body);

    @POST("api/searchUser")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> searchUser(@Body RequestBody body);

    @POST("api/addPetShop")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addPetShop(@Body RequestBody body);

    @POST("api/listUserAttention")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listUserAttention(@Body RequestBody body);

    /**
     * The api/hospital/ paths mirror several api/ endpoints: time lists, shop details, appointment
     * orders, report lists and status checks. Each pair shares the same request shape here and
     * differs only in the path.
     */
    @POST("api/hospital/hospitalDoctor")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listHospitalDoctors(@Body RequestBody body);

    @POST("api/doctorReportList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listDoctorReports(@Body RequestBody body);

    @POST("api/reportDoctor")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> reportDoctor(@Body RequestBody body);

    @POST("api/checkPetShopStatus")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkPetShopStatus(@Body RequestBody body);

    /**
     * The hospital counterpart of listServiceNames, at the path serviceNameList1. Both are
     * bodiless POSTs.
     */
    @POST("api/hospital/serviceNameList1")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listHospitalServiceNames();

    @POST("api/checkDoctorStatus")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkDoctorStatus(@Body RequestBody body);

    @POST("api/getShopDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getShopDetail(@Body RequestBody body);

    @POST("api/addDoctor")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addDoctor(@Body RequestBody body);

    @POST("api/hospital/addPetShop")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addHospitalPetShop(@Body RequestBody body);

    @POST("api/userDevices")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listUserDevices(@Body RequestBody body);

    @POST("api/hospital/petShopList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listHospitalPetShops(@Body RequestBody body);

    @POST("api/hospital/petShopDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getHospitalPetShopDetail(@Body RequestBody body);

    @POST("api/hospital/timeList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listHospitalTimes(@Body RequestBody body);

    @POST("api/hospital/editTime")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> editHospitalTime(@Body RequestBody body);

    @POST("api/hospital/addAppointmentOrder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addHospitalAppointmentOrder(@Body RequestBody body);

    @POST("api/hospital/appointmentDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getHospitalAppointmentDetail(@Body RequestBody body);

    @POST("api/hospital/petShopReportList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listHospitalPetShopReports(@Body RequestBody body);

    @POST("api/hospital/confirmPetShop")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> confirmHospitalPetShop(@Body RequestBody body);

    @POST("api/hospital/checkPetShopStatus")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkHospitalPetShopStatus(@Body RequestBody body);

    @POST("api/hospital/getShopDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getHospitalShopDetail(@Body RequestBody body);

    /**
     * Nothing in this interface remembers state between calls. Whatever context a later device
     * request such as feedOnce or feedPlan needs must travel in that request's own body.
     */
    @POST("api/bindDevice")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> bindDevice(@Body RequestBody body);

    @POST("api/checkFeeder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkFeeder(@Body RequestBody body);

    @POST("api/checkFeederWeight")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkFeederWeight(@Body RequestBody body);

    @POST("api/checkOnline")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkOnline(@Body RequestBody body);

    @POST("api/feedOnce")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> feedOnce(@Body RequestBody body);

    @POST("api/feedPlan")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> feedPlan(@Body RequestBody body);

    /**
     * The path keeps its mixed casing, unBindFeeder, which differs from the method name
     * unbindFeeder. URL paths are case-sensitive, so the string must be copied exactly.
     */
    @POST("api/unBindFeeder")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> unbindFeeder(@Body RequestBody body);

    @POST("api/checkFeederValue")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> checkFeederValue(@Body RequestBody body);

    /**
     * The literal path is reName, with a capital N. It does not follow the method name
     * renameDevice.
     */
    @POST("api/reName")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> renameDevice(@Body RequestBody body);

    @POST("api/bindPetRoom")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> bindPetRoom(@Body RequestBody body);

    @POST("api/deletePetRoom")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> deletePetRoom(@Body RequestBody body);

    @POST("api/petState")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getPetState(@Body RequestBody body);

    @POST("api/petRoomDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getPetRoomDetail(@Body RequestBody body);

    @POST("api/setTemperature")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> setTemperature(@Body RequestBody body);

    /**
     * Unlike setTemperature, this sends an empty body, so the request carries no selector of its
     * own.
     */
    @POST("api/getTemperature")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getTemperature();

    @POST("api/setPetRoomState")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> setPetRoomState(@Body RequestBody body);

    @POST("api/setPetRoomPlan")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> setPetRoomPlan(@Body RequestBody body);

    @POST("api/petRoomPlanDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getPetRoomPlanDetail(@Body RequestBody body);

    @POST("api/cleanPetRoom")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> cleanPetRoom(@Body RequestBody body);

    /**
     * The write, submitWeight at api/weight, and the reads, getWeight and listWeightRecord, are
     * separate Calls. A screen that saves and then refreshes must start the read only after the
     * write's response arrives, or the read may not include the new value.
     */
    @POST("api/weight")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> submitWeight(@Body RequestBody body);

    @POST("api/weightRecord")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> listWeightRecord(@Body RequestBody body);

    @POST("api/getWeight")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getWeight(@Body RequestBody body);

    @POST("api/getAppointService")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getAppointService(@Body RequestBody body);

    @POST("api/getAppointNotify")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> getAppointNotify(@Body RequestBody body);

    /**
     * Posts to api/addAppointment, which is a separate path from addAppointmentOrder and its
     * hospital twin. The names are close, so the path string is what selects the endpoint.
     */
    @POST("api/addAppointment")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Call<ResponseBody> addAppointment(@Body RequestBody body);
}
