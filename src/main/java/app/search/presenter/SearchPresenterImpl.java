/*
 * Runs a search through the API, applies the shared scheduler transformer, binds the stream to the
 * view's lifecycle, and routes the outcome to the view. Either page number above 1 sends the
 * result to append; otherwise it replaces the shown result. Failures take the same branch with
 * null, so the view hears of errors through the same two methods. Both page numbers and the
 * serialized result are logged.
 */
package app.search.presenter;

import android.util.Log;

import com.valnotix.pet.base.BasePresenter;
import com.valnotix.pet.community.search.SearchBean;
import com.valnotix.pet.community.search.SearchResultBean;
import com.valnotix.pet.util.LogUtils;
import com.google.gson.Gson;

import api.ApiSubscriber;
import api.RxSchedulers;

import app.search.api.SearchApi;
import app.search.contract.SearchContract;

import io.reactivex.functions.Function;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class SearchPresenterImpl extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {

    SearchApi searchApi;


    @Inject
    public SearchPresenterImpl(SearchApi searchApi) {
        this.searchApi = searchApi;
    }


    @Override
    public void requestSearch(int userPage,int postPage,SearchBean bean) {
        searchApi.searchPosts(bean)
                .compose(RxSchedulers.getTransformer())
                .compose(view.bindToLifecycle2())

                .map(new Function<SearchResultBean, SearchResultBean>() {
                    @Override
                    public SearchResultBean apply(@NonNull SearchResultBean bean) throws Exception {
                        return bean;
                    }
                })

                .subscribe(new ApiSubscriber<SearchResultBean>() {

                    @Override
                    public void onData(SearchResultBean bean) {
                        LogUtils.error("userPage:"+userPage+"postPage:"+ postPage);
                        LogUtils.error("请求搜索列表结果为" + new Gson().toJson(bean));
                        // Example: userPage 1 with postPage 3 appends; both at 1 or below replaces
                        // the result.
                        if (userPage  >1 || postPage>1){
                            view.appendSearchResult(bean);
                        }else {

                            view.showSearchResult(bean);
                        }

                    }

                    @Override
                    public void onFailure(Throwable e) {

                        // On failure the view is passed null in place of a result, so both view
                        // methods must accept null.
                        if (userPage  >1 || postPage>1){
                            view.appendSearchResult(null);
                        }else {

                            view.showSearchResult(null);
                        }

                        Log.i("AttentionPresenter", "onFail: " + e.getMessage());
                    }
                });
    }
}
