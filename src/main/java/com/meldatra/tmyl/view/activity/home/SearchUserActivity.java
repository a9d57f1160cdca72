/*
 * Screen for searching users by a typed keyword. The keyword goes to SearchPresenter, and results
 * come back through showSearchResult into a list whose rows open a person's home page. A second
 * list holds past searches read from the presenter. It is shown when the screen opens and whenever
 * the keyword field is tapped, and hidden once a search starts. Both lists send taps to one
 * onItemClick, which tells them apart by adapter type. initData must run before showHistory or any
 * click handler, because it creates both adapters.
 */
package com.meldatra.tmyl.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.mvp.Presenter;
import com.comm.lib.ui.KeyboardUtils;
import com.comm.lib.ui.ToastUtils;
import com.comm.lib.validate.RxValidation;
import com.comm.lib.validator.TextNotEmpty;
import com.comm.lib.view.widgets.ListItemDecoration;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.bean.response.SimpleUser;
import com.meldatra.tmyl.contract.SearchContract;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.hybrid.BrowserNavigator;
import com.meldatra.tmyl.presenter.SearchPresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.adapter.SearchUserAdapter;
import com.meldatra.tmyl.view.adapter.SearchUserHistoryAdapter;

public class SearchUserActivity extends BaseMvpActivity implements BaseQuickAdapter.OnItemClickListener, SearchContract.View2 {

    @BindView(R.id.searchuser_key)
    EditText searchuserKey;
    @BindView(R.id.searchuser_null)
    TextView searchuserNull;
    @BindView(R.id.searchuser_recyclerview)
    RecyclerView searchuserRecyclerview;
    @BindView(R.id.searchuser_history_recyclerview)
    RecyclerView searchuserHistoryRecyclerview;
    @BindView(R.id.searchuser_history)
    LinearLayout searchuserHistory;

    /**
     * Result-list adapter; filled only by showSearchResult and read by onItemClick to find the
     * tapped user.
     */
    private SearchUserAdapter searchUserAdapter;
    /**
     * History-list adapter; refilled from the presenter each time showHistory runs.
     */
    private SearchUserHistoryAdapter searchUserHistoryAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_searchuser;
    }

    @Override
    public final void initData() {
        // The keyboard's search key follows the same path as the search button.
        searchuserKey.setOnEditorActionListener((v, actionId, event) -> this.onEditorAction(v, actionId, event));

        searchUserAdapter = new SearchUserAdapter();
        // Both adapters share this activity as their click listener, so onItemClick must check
        // which adapter fired.
        searchUserAdapter.setOnItemClickListener(this);
        searchuserRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchuserRecyclerview.addItemDecoration(new ListItemDecoration(this));
        searchuserRecyclerview.setAdapter(searchUserAdapter);

        searchUserHistoryAdapter = new SearchUserHistoryAdapter();
        searchUserHistoryAdapter.setOnItemClickListener(this);
        searchuserHistoryRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        searchuserHistoryRecyclerview.addItemDecoration(new ListItemDecoration(this));
        searchuserHistoryRecyclerview.setAdapter(searchUserHistoryAdapter);

        // History is visible from the start, before any search has run.
        showHistory();
    }

    @Override
    public final Presenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, which consumes the event. Any other action returns
     * false so the field keeps its default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R.id.searchuser_back, R.id.searchuser_key, R.id.searchuser_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.searchuser_back:
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                KeyboardUtils.hideKeyboard(this, searchuserKey);
                onBackPressedSupport();
                break;
            case R.id.searchuser_search:
                search();
                break;
            case R.id.searchuser_key:
                // Tapping the keyword field brings the history panel back, even over earlier
                // results.
                showHistory();
                break;
        }
    }

    private void search() {
        // showSearchHint is the check and doSearch the action paired with it in RxValidation.
        RxValidation
                .runValidation(this::showSearchHint, this::doSearch);
    }

    private void showSearchHint() throws Exception{
        // Throws with the search hint string when the keyword field is empty.
        TextNotEmpty.of(searchuserKey)
                .throwIfInvalidRes(R.string.hint_search_user);
    }

    private void doSearch(Boolean valid) throws Exception{
        KeyboardUtils.hideKeyboard(this, searchuserKey);
        ((SearchPresenter) presenter).search(searchuserKey.getText().toString().trim());
        // The history panel is hidden so the result list below it becomes the visible content.
        searchuserHistory.setVisibility(View.GONE);
    }

    private void showHistory(){
        searchuserHistory.setVisibility(View.VISIBLE);
        // Replaces the whole list with the presenter's current history rather than appending to
        // it.
        searchUserHistoryAdapter.replaceData(((SearchPresenter) presenter).getSearchHistory());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A result row opens that user's home page, passing the user's id under the key "uid".
        if (adapter instanceof SearchUserAdapter) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", ((SimpleUser) searchUserAdapter.getData().get(position)).getId());
            openActivityWithBundle(BrowserNavigator.getPersonHomeClass(), bundle);
        } else if (adapter instanceof SearchUserHistoryAdapter) {
            // A history row skips the empty-field check and sends the stored entry untrimmed. It
            // also writes the entry into the field so the field matches what was searched.
            KeyboardUtils.hideKeyboard(this, searchuserKey);
            searchuserHistory.setVisibility(View.GONE);
            searchuserKey.setText((String) searchUserHistoryAdapter.getData().get(position));
            ((SearchPresenter) presenter).search((String) searchUserHistoryAdapter.getData().get(position));
        }
    }

    @Override
    public final void showEmpty() {
        // Shows the loading indicator with the waiting string; showSearchResult and showError both
        // dismiss it.
        showLoading(R.string.waitting);
    }

    @Override
    public final void showError(String msg) {
        // The loader and any open DialogManager dialog are closed before the message is shown as a
        // toast.
        dismissLoading();
        DialogManager.dismissDialog();
        ToastUtils.showToast(this, msg);
    }

    @Override
    public final void showSearchResult(SearchResponse response) {
        dismissLoading();
        // A null or empty user list shows the "no result" text and hides the list. In that case
        // the adapter keeps its previous rows, hidden behind the text.
        if (response.getUsers() != null && response.getUsers().size() > 0) {
            searchuserRecyclerview.setVisibility(View.VISIBLE);
            searchuserNull.setVisibility(View.GONE);
            searchUserAdapter.replaceData(response.getUsers());
        } else {
            searchuserRecyclerview.setVisibility(View.GONE);
            searchuserNull.setVisibility(View.VISIBLE);
        }
    }
}
