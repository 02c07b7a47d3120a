/*
 * Loads like-list pages through FavorUserApi and hands each result, or null on failure, to the
 * attached view. Each request is composed with the scheduler transformer and the view's lifecycle
 * binding, then routed by page number to the first-page or more-pages method.
 */
package community.presenter;

import android.util.Log;

import api.ApiSubscriber;
import api.RxSchedulers;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.BackListLike;
import com.valnotix.pet.util.LogUtils;

import community.contract.FavorUserContract;
import io.reactivex.functions.Function;
import community.api.FavorUserApi;

import javax.inject.Inject;

/**
 * 获取点赞列表
 * */
public class FavorUserPresenter extends BasePresenter<FavorUserContract.View2>  implements FavorUserContract.Presenter{

    FavorUserApi favorService;

    @Inject
    public FavorUserPresenter(FavorUserApi favorService) {
        super();
        this.favorService = favorService;
    }

    @Override
    public void loadUsers(int page, AttenGetDataBean bean) {
        // view is dereferenced while this chain is built, so a view must be attached before
        // loadUsers is called, or this line throws NullPointerException.
        favorService.fetchFavorUsers(page, bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())
                .map(new Function<BackListLike, BackListLike>() {
                    @Override
                    public BackListLike apply(@io.reactivex.annotations.NonNull BackListLike bean) throws Exception {
                        // Identity mapping: the bean passes through unchanged.
                        return bean;
                    }
                })
                .subscribe(new ApiSubscriber<BackListLike>() {
                    @Override
                    public void onData(BackListLike bean) {
                        // Page 1, or 0 or any lower number, is a fresh load shown with showUsers;
                        // page 2 and up goes to showMoreUsers.
                        if (page > 1) {

                            view.showMoreUsers(bean);


                        } else {

                            view.showUsers(bean);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LogUtils.error("异常" + e.getMessage());

                        // Failures follow the same page split but pass null, so the view receives
                        // null for a failed page and must handle it.
                        if (page > 1) {

                            view.showMoreUsers(null);


                        } else {

                            view.showUsers(null);

                        }

                        Log.i("AttentionPresenter", "onFail: " + e.getMessage());

                    }
    });
    }
}
