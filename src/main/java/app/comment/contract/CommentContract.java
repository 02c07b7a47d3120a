/*
 * Pairs a reply view with its presenter: the presenter posts a comment bean, and the view receives
 * the reply result by replacement or by appending.
 */
package app.comment.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.comment.model.CommentBean;
import com.valnotix.pet.community.petlove.bean.PetCommentBean;

public interface CommentContract {

    interface CommentView extends BaseContract.View2 {

        void showReply(CommentBean bean);

        void appendReply(CommentBean bean);

    }

    interface CommentPresenter extends BaseContract.Presenter<CommentView> {
        public void replyComment(PetCommentBean bean);

    }

}
