/*
 * Custom RelativeLayout that inflates layout_key_board and fills a three-column RecyclerView grid
 * with twelve key labels through KeyboardAdapter. It also loads enter and exit animations. A back
 * control hides the view with the exit animation, but only while it is visible. A caller's key
 * listener passes through setOnKeyBoardClickListener into the adapter, which works because the
 * constructor always builds the adapter first.
 */
package com.comm.lib.view.widgets.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.comm.lib.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘
 */
public class KeyboardView extends RelativeLayout {
    private LinearLayout llBack; //返回键
    private RecyclerView recyclerView;
    private List<String> datas;//数据
    private KeyboardAdapter adapter;
    private Animation animIn; // 进入动画
    Animation animOut; // 退出动画

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: initData must run before the adapter is created, because the adapter
     * keeps a reference to datas.
     */
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(ResourceIds.layout.layout_key_board, this);
        llBack = findViewById(ResourceIds.id.ll_back);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility check keeps repeated taps from replaying the exit animation on a
                // view that is already gone.
                if (getVisibility() == View.VISIBLE) {
                    startAnimation(animOut);
                    setVisibility(View.GONE);
                }
            }
        });
        recyclerView = findViewById(ResourceIds.id.recycler_view);
        initData();
        // Three columns over twelve labels give four rows: 1 2 3, 4 5 6, 7 8 9, then ". 0" and the
        // delete slot.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new KeyboardAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
        animIn = AnimationUtils.loadAnimation(getContext(), ResourceIds.anim.keyboard_in);
        // animOut is set before the constructor returns, so the back click never finds it unset.
        animOut = AnimationUtils.loadAnimation(getContext(), ResourceIds.anim.keyboard_out);
    }

    /**
     * Worked through the loop: i=0 gives "1", i=8 gives "9", i=9 gives ".", i=10 gives "0" and
     * i=11 gives "" for the delete slot.
     */
    private void initData() {
        datas = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                datas.add(String.valueOf(i + 1));
            } else if (i == 9) {
                datas.add(".");
            } else if (i == 10) {
                datas.add("0");
            } else {
                datas.add("");
            }
        }
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyClickListener listener) {
        adapter.listener = listener;
    }

    /**
     * Returns the same list the adapter binds, so edits made through it change what the keys
     * display once the adapter rebinds.
     */
    public List<String> getDatas() {
        return datas;
    }

    public LinearLayout getLlBack() {
        return llBack;
    }
}
