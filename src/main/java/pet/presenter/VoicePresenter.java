/*
 * Fetches the sound settings through SoundSetApi with a PetTypesBean and shows the resulting
 * BackVoiceBean, or null on error, through the view's showSoundSet.
 */
package pet.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;
import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.mine.PetTypesBean;
import com.valnotix.pet.mine.apibean.BackVoiceBean;
import com.valnotix.pet.util.LogUtils;
import io.reactivex.annotations.NonNull;
import pet.api.SoundSetApi;
import pet.contract.SoundSetContract;

import javax.inject.Inject;

public class VoicePresenter extends BasePresenter<SoundSetContract.SoundSetView> implements SoundSetContract.SoundSetPresenter {
    @Inject
    public VoicePresenter(SoundSetApi model) {
        this.model = model;
    }

    SoundSetApi model;

    @Override
    public void loadSoundSet(PetTypesBean requestBean) {
        // The view must be non-null here, because bindToLifecycle2 is called on it during chain
        // assembly.
        model.fetchSoundSet(requestBean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new io.reactivex.functions.Function() {
                    // Casts each emission to BackVoiceBean and returns it unchanged; a mismatch
                    // throws in map and is delivered to onFailure.
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return passThrough((BackVoiceBean) o);
                    }

                    public BackVoiceBean passThrough(@NonNull BackVoiceBean bean) throws Exception {
                        return bean;
                    }
                }
                )
                .subscribe(new ApiSubscriber<BackVoiceBean>() {
                    @Override
                    public void onData(BackVoiceBean result) {
                        // The code and message are logged at error level on every success, not
                        // only when something goes wrong.
                        LogUtils.error("查询声音结果结果为"+result.getCode()+"\r\n"+result.getMessage());
                        view.showSoundSet(result);
                    }

                            @Override
                            public void onFailure(Throwable t) {
                                // null is the view's only failure signal, and the log keeps just
                                // the message, not the stack trace.
                                view.showSoundSet(null);
                                Log.i("AttentionPresenter", "onFail: " + t.getMessage());
                            }
                        }

                );
    }
}
