/*
 * Declares the login and registration endpoints. register form-encodes its arguments to the given
 * URL and sends the signup argument as the field named type.
 */
package api;

import com.valnotix.pet.login.bean.UserLoginRegisterBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

public interface UserApiService {

    /**
     * Unlike register, this returns a raw Call resolved against the base URL, so the caller must
     * execute it and parse the ResponseBody itself.
     */
    @POST(value = "login")
    retrofit2.Call<ResponseBody> login(@retrofit2.http.Body UserLoginRegisterBean userLoginBean);

    //注册
    @FormUrlEncoded
    @POST
    Observable<UserLoginRegisterBean> register(@Url String loginUrl, @Field(value = "type") String signup, @Field(value = "phone") String phone,
                                        @Field(value = "email") String email, @Field(value = "password") String password,
                                        @Field(value = "verifyCode") String verifyCode);



}
