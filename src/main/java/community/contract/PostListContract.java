/*
 * Pairs the post-list screen with its presenter. Results of loadPosts reach showPosts or
 * showMorePosts, and openLink lets the presenter launch a URI from a given activity. In
 * PostListPresenter, a failed request passes null to the same show method.
 */
package community.contract;

import android.app.Activity;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.RecommendListBean;

/**
 * 列表请求的接口
 * */
public interface PostListContract {

    interface View2 extends BaseContract.View2 {
        //加载
        void showPosts(RecommendListBean bean);

        //加载更多
        void showMorePosts(RecommendListBean bean);
    }

    interface Presenter extends BaseContract.Presenter<View2> {
        //加载
        void loadPosts(int page, AttenGetDataBean bean);

        //打开外连
        void openLink(Activity activity, String uri);
    }
}
