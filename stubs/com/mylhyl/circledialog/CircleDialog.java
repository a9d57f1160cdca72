// Stand-in for CircleDialog 3.x com.mylhyl.circledialog.CircleDialog: Builder makes a DialogFragment with a title,
// a text and a positive button, shaped by the Config* callbacks.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

public final class CircleDialog {
    private CircleDialog() {
    }

    public static class Builder {
        final DialogParams dialogParams = new DialogParams();
        TitleParams titleParams;
        TextParams textParams;
        String positiveText;
        View.OnClickListener positiveListener;

        public Builder() {
        }

        public Builder setTitle(String text) {
            if (titleParams == null) {
                titleParams = new TitleParams();
            }
            titleParams.text = text;
            return this;
        }

        public Builder setText(String text) {
            if (textParams == null) {
                textParams = new TextParams();
            }
            textParams.text = text;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialogParams.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            dialogParams.cancelable = cancel;
            return this;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            if (titleParams == null) {
                titleParams = new TitleParams();
            }
            config.onConfig(titleParams);
            return this;
        }

        public Builder configText(ConfigText config) {
            if (textParams == null) {
                textParams = new TextParams();
            }
            config.onConfig(textParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DialogFragment create() {
            CircleDialogFragment f = new CircleDialogFragment();
            f.builder = this;
            f.setCancelable(dialogParams.cancelable);
            return f;
        }

        public DialogFragment show(FragmentManager manager) {
            DialogFragment f = create();
            f.show(manager, "circleDialog");
            return f;
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (builder == null) {
                return dialog;
            }
            LinearLayout root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(builder.dialogParams.backgroundColor);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (builder.titleParams != null) {
                TextView title = new TextView(getActivity());
                title.setGravity(Gravity.CENTER);
                title.setText(builder.titleParams.text);
                title.setTextColor(builder.titleParams.textColor);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.titleParams.textSize);
                root.addView(title);
            }
            if (builder.textParams != null) {
                TextView text = new TextView(getActivity());
                text.setGravity(Gravity.CENTER);
                text.setText(builder.textParams.text);
                text.setTextColor(builder.textParams.textColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textParams.textSize);
                text.setPadding(0, pad, 0, pad);
                root.addView(text);
            }
            if (builder.positiveText != null) {
                Button positive = new Button(getActivity());
                positive.setText(builder.positiveText);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                        if (builder.positiveListener != null) {
                            builder.positiveListener.onClick(v);
                        }
                    }
                });
                root.addView(positive);
            }
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(builder.dialogParams.canceledOnTouchOutside);
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null && builder != null) {
                int width = (int) (getResources().getDisplayMetrics().widthPixels * builder.dialogParams.width);
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(builder.dialogParams.gravity);
            }
        }
    }
}
