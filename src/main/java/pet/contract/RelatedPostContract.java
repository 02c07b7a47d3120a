/*
 * Declares the related-post presenter and view: loadRelatedPosts takes a page and the
 * QueryPersonPageBean that RelatedPostApi sends, and showRelatedPosts and showMoreRelatedPosts
 * both take the RecommendListBean it returns.
 */
package pet.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.community.attention.bean.RecommendListBean;
import com.valnotix.pet.mine.apibean.QueryPersonPageBean;

public interface RelatedPostContract {
    interface RelatedPostPresenter extends BaseContract.Presenter<RelatedPostView> {
        void loadRelatedPosts(int page, QueryPersonPageBean bean);
    }

    interface RelatedPostView extends BaseContract.View2 {
        void showRelatedPosts(RecommendListBean recommendListBean);

        void showMoreRelatedPosts(RecommendListBean recommendListBean);
    }
}
