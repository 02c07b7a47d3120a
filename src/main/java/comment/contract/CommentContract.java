package comment.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.attention.bean.UserPostBean;

/**
 * Pairs a view that receives loaded or changed CommentBean data with a presenter that starts
 * loading the replies for a UserPostBean.
 */
public interface CommentContract {
    interface View2 extends BaseContract.View2 {
        void onCommentLoaded(CommentBean commentBean);
        void onCommentChanged(CommentBean commentBean);
    }

    interface Presenter extends BaseContract.Presenter<View2> {
       void loadPostReplies(UserPostBean bean);
    }
}
