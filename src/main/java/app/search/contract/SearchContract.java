/*
 * Pairs a search view with its presenter: the presenter takes separate user and post page numbers
 * plus a request bean, and the view replaces or appends results.
 */
package app.search.contract;

import com.valnotix.pet.base.BaseContract;
import com.valnotix.pet.community.search.SearchBean;
import com.valnotix.pet.community.search.SearchResultBean;

public interface SearchContract {

    interface SearchView extends BaseContract.View2 {

        void showSearchResult(SearchResultBean bean);

        void appendSearchResult(SearchResultBean bean);

    }

    interface SearchPresenter extends BaseContract.Presenter<SearchView> {
        public void requestSearch(int userPage,int postPage,SearchBean bean);

    }

}
