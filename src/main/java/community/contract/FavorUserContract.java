/*
 * Pairs the like-list screen with its presenter: results of loadUsers reach showUsers for a first
 * page and showMoreUsers for later pages. In FavorUserPresenter, a failed request passes null to
 * the same method.
 */
package community.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.community.attention.bean.AttenGetDataBean;
import com.valnotix.pet.community.attention.bean.BackListLike;

/**
 * 加载点赞列表接口
 * */
public interface FavorUserContract {

    interface View2 extends BaseContract.View2 {
        //加载
        void showUsers(BackListLike bean);

        //加载更多
        void showMoreUsers(BackListLike bean);


    }

    interface Presenter extends BaseContract.Presenter<View2> {
        //加载
        void loadUsers(int page, AttenGetDataBean bean);

    }
}
