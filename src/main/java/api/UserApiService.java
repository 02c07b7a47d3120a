package api;

import com.valnotix.pet.login.bean.UserLoginRegisterBean;

import io.reactivex.Observable;

import jl.o_2;
import jl.t_2;
import jl.x_2;

import okhttp3.ResponseBody;

public interface UserApiService {

    /**
     * Returns a raw Retrofit Call instead of an Observable: nothing runs until the caller executes
     * or enqueues it, and the caller parses the body.
     */
    @o_2(a = "login")
    retrofit2.Call<ResponseBody> login(@jl.a_2 UserLoginRegisterBean userLoginBean);

    //注册
    @o_2
    Observable<UserLoginRegisterBean> register(@x_2 String loginUrl, @t_2(a = "type") String signup, @t_2(a = "phone") String phone,
                                        @t_2(a = "email") String email, @t_2(a = "password") String password,
                                        @t_2(a = "verifyCode") String verifyCode);



}
