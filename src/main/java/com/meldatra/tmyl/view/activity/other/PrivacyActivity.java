/*
 * Shows either the privacy policy or the registration agreement in the browser view, chosen by the
 * Privacy value passed in the intent. initData always shows the action bar, sets up the web view
 * and asks the api for the matching document. The shared callback shows a loading indicator on
 * subscribe and loads the returned string: for Privacy it is formatted into a path on the app's
 * server, and for Register it is loaded as the url itself. Any other Privacy value requests
 * nothing.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.LifecycleTransformer;
import com.comm.lib.ui.ToastUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Privacy;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.hybrid.CommBrowserActivity;
import com.meldatra.tmyl.presenter.ApiHolder;

import io.reactivex.disposables.Disposable;

public class PrivacyActivity extends CommBrowserActivity {

    private Privacy privacy;

    private ApiHolder presenter;

    /**
     * Puts the Privacy value into the extras under the key that initData reads.
     */
    public static void start(Context context, Privacy privacy) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("privacy", privacy);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        intent = getIntent();
        // The extra must be present. A missing bundle fails here, and a missing value fails in the
        // switch below.
        privacy = (Privacy) intent.getExtras().getSerializable("privacy");
        // showActionBar is set to true just before the check, so only the initActionBar branch
        // runs.
        showActionBar = true;
        if (showActionBar) {
            initActionBar();
        } else {
            hideActionBar();
        }
        // The web view is set up before the request, because the callback loads into it.
        initWebView();

        presenter = new ApiHolder();
        switch (privacy) {
            case Privacy:
                presenter.api.privacy(new BaseRequest()).compose(new LifecycleTransformer()).subscribe(callback);
                break;
            case Register:
                presenter.api.agreement(new BaseRequest()).compose(new LifecycleTransformer()).subscribe(callback);
                break;
            default:
        }
    }

    /**
     * As a field initializer this runs at construction, before initData, so the callback already
     * exists when the requests subscribe to it.
     */
    private BaseObserver callback = new BaseObserver() {

        @Override
        public final void onSubscribe(Disposable d) {
            showLoading(R.string.waitting);
        }

        @Override
        public final void onNext(Object o) {
            // The response is cast to String, so any other type throws here.
            String privacy = (String) o;

            // A response that arrives after the activity is destroyed is dropped without touching
            // the web view.
            if (isDestroyed()) {
                return;
            }
            dismissLoading();

            switch (PrivacyActivity.this.privacy) {
                case Privacy:
                    // For example, a value "abc" loads the path "/privacy/abc" on the app's
                    // server.
                    commbrowserWebview.loadUrl("https://app.example:8443" + String.format("/privacy/%s", privacy));
                    break;
                case Register:
                    commbrowserWebview.loadUrl(privacy);
                    break;
                default:
            }
        }

        @Override
        public final void onFailure(ApiException e) {
            dismissLoading();
            DialogManager.dismissDialog();
            ToastUtils.showToast(PrivacyActivity.this, e.message);
        }
    };

}
