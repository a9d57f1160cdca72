package com.meldatra.tmyl.view.activity.user;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.comm.lib.mvp.Presenter;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.comm.lib.ui.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.SentenceRequest;
import com.meldatra.tmyl.contract.AuthCodeContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.SentenceModel;
import com.meldatra.tmyl.presenter.SentenceObserver;
import com.meldatra.tmyl.presenter.SentencePresenter;
import com.meldatra.tmyl.view.base.BaseMvpActivity;

/**
 * 设置交友宣言
 */
public class SentenceActivity extends BaseMvpActivity implements AuthCodeContract.View2 {

    @BindView(R.id.sentence_content)
    EditText sentenceContent;
    @BindView(R.id.sentence_save)
    Button sentenceSave;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sentence;
    }

    @Override
    public final Presenter createPresenter() {
        return new SentencePresenter();
    }

    @Override
    public final void initData() {
        showBackTitleRes(R.string.sentence);
        String sentence = UserManager.InstanceHolder.getInstance().userInfo.getSentence();
        if (sentence != null) {
            sentenceContent.setText(sentence);
        }
    }

    public void onViewClicked() {
        String content = sentenceContent.getText().toString().trim();
        SentencePresenter sentencePresenter = (SentencePresenter) presenter;
        ((SentenceModel) sentencePresenter.model).api.setSentence(new SentenceRequest(content))
                .compose(RxTransformers.bindLifecycle((LifecycleProvider) sentencePresenter.getView()))
                .subscribe(new SentenceObserver(sentencePresenter, content));
    }

    @Override
    public final void showProgress() {
        showLoading(R.string.waitting);
    }

    @Override
    public final void hideProgress() {
        dismissLoading();
        finish();
    }

    @Override
    public final void showError(String msg) {
        dismissLoading();
        ToastUtils.showToast(this, msg);
    }
}
