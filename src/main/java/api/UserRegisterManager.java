/*
 * Keeps one shared UserRegisterManager that forwards registration details to
 * UserApiService.register, using petBaseUrl plus api/register as the address.
 */
package api;

import com.valnotix.pet.login.bean.UserLoginRegisterBean;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserRegisterManager {

    @Retention(RetentionPolicy.SOURCE)
    public @interface UserRegisterScope {
    }

    public static final String sendVerifyCodePath = "api/sendVerifyCode";
    public static final String registerPath = "api/register";
    public static UserRegisterManager instance;

    private UserApiService service;

    public UserRegisterManager(UserApiService service) {
        this.service = service;
    }

    /**
     * Only the first call's service is stored; every later call returns that instance, whatever it
     * passes.
     */
    public static UserRegisterManager getInstance(UserApiService service) {
        if (instance == null) {
            instance = new UserRegisterManager(service);
        }
        return instance;
    }

    public Observable<UserLoginRegisterBean> register(String signup,String phone, String email, String password, String verifyCode) {
        // No trailing slash is added here, unlike the curing path. Since petBaseUrl ends in a
        // slash, the address becomes petBaseUrl followed by api/register, and the arguments pass
        // through in the same order as the form fields.
        return service.register(ApiUrls.petBaseUrl + registerPath, signup, phone, email, password, verifyCode);
    }
}
