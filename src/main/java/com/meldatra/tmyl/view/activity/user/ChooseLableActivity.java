/*
 * Lets the user tick tags from a string array chosen by the cached user's gender, then returns the
 * ticked indices to the caller. initData adds one styled CheckBox per array entry to the flow
 * layout and pre-checks those whose index is in the "tags" extra. The Done button reads the boxes
 * back in child order, so a box's child index equals its tag index. It rejects more than four
 * ticks; otherwise it finishes with RESULT_OK and the list under "tags".
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.comm.lib.ui.ScreenUtils;
import com.comm.lib.ui.ToastUtils;
import com.liangfeizc.flowlayout.FlowLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.helper.DialogManager;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.view.base.BaseTipActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseLableActivity extends BaseTipActivity {

    @BindView(R.id.chooselable_lable)
    FlowLayout chooselableLable;

    /**
     * Holds tag indices received from the caller. It is null when no "tags" extra was sent, and
     * then no box starts checked.
     */
    private ArrayList<Integer> selectedTags;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chooselable;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        showBackTitleRes(R.string.choose_lable);
        setRightTextRes(R.string.done, this::onDoneClicked);

        // getExtras() must be non-null; a missing "tags" key only yields null, which the loop
        // below handles.
        selectedTags = (ArrayList<Integer>) getIntent().getExtras().getSerializable("tags");

        List<String> tagList = Arrays.asList(getResources().getStringArray(
                UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE
                        ? R.array.daddy_tags
                        : R.array.baby_tags
        ));

        for (int i = 0; i < tagList.size(); i++) {
            String tagName = tagList.get(i);

            CheckBox CheckBox = new CheckBox(this);
            CheckBox.setButtonDrawable(null);
            CheckBox.setBackgroundResource(R.drawable.selector_comment_tag);
            CheckBox.setTextColor(getResources().getColorStateList(R.color.selector_tvc_comment_tag));
            CheckBox.setPadding(
                    ScreenUtils.dp2px(this, 7.0F),
                    ScreenUtils.dp2px(this, 4.0F),
                    ScreenUtils.dp2px(this, 7.0F),
                    ScreenUtils.dp2px(this, 4.0F)
            );
            CheckBox.setText(tagName);

            // contains(i) autoboxes i and compares by value, so stored index 3 checks the fourth
            // box. Stored indices beyond the array never match.
            if (selectedTags != null && selectedTags.contains(i)) {
                CheckBox.setChecked(true);
            }
            chooselableLable.addView(CheckBox);
        }
    }

    private void onDoneClicked(View view) {
        ArrayList<Integer> list = new ArrayList<>();
        // This relies on the flow layout holding only the CheckBoxes added in initData, in array
        // order. Any other child would break the cast or shift the indices.
        for (int i = 0; i < chooselableLable.getChildCount(); i++) {
            if (((CheckBox) chooselableLable.getChildAt(i)).isChecked()) {
                list.add(i);
            }
        }

        // Five or more ticks shows a toast and keeps the screen open. Zero ticks is allowed and
        // returns an empty list.
        if (list.size() > 4) {
            DialogManager.getToastUtils();
            ToastUtils.showToastRes(this, R.string.hint_choose_lable_max);
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tags", list);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
