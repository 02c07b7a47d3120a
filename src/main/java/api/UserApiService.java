package api;

import com.valnotix.pet.login.bean.UserLoginRegisterBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface UserApiService {

    /**
     * Returns a raw Retrofit Call instead of an Observable: nothing runs until the caller executes
     * or enqueues it, and the caller parses the body.
     */
    @POST(value = "login")
    retrofit2.Call<ResponseBody> login(@retrofit2.http.Body UserLoginRegisterBean userLoginBean);

    //注册
    @POST
    Observable<UserLoginRegisterBean> register(@Url String loginUrl, @Query(value = "type") String signup, @Query(value = "phone") String phone,
                                        @Query(value = "email") String email, @Query(value = "password") String password,
                                        @Query(value = "verifyCode") String verifyCode);



}
