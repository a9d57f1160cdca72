/*
 * Lets the user edit a signature text: the text passed in the "text" extra pre-fills the field,
 * and the Done action returns the trimmed text under the same "text" key with RESULT_OK, then
 * closes.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.base.BaseTipActivity;

/**
 * 编辑个性签名
 */
public class SignatureActivity extends BaseTipActivity {

    @BindView(R.id.signature_cotent)
    EditText signatureCotent;

    @Override
    public final void initData(Bundle bundle) {
        showBackTitleRes(R.string.signature);
        setRightTextRes(R.string.done, view -> saveSignature(view));
        signatureCotent.setText(getIntent().getStringExtra("text"));
    }

    private void saveSignature(View view) {
        Intent it = new Intent();
        // Trimming means a signature of only spaces comes back as an empty string.
        it.putExtra("text", signatureCotent.getText().toString().trim());
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_signature;
    }
}
