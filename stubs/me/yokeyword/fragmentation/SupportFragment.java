// Stand-in for Fragmentation 1.3.x me.yokeyword.fragmentation.SupportFragment: onLazyInitView(Bundle) runs once,
// the first time the fragment is visible (shown, user-visible in a pager, and its activity created).
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {
    protected FragmentActivity _mActivity;
    private boolean mLazyInitDone;
    private boolean mActivityCreated;
    private Bundle mSaveInstanceState;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivityCreated = true;
        mSaveInstanceState = savedInstanceState;
        tryLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyInit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyInit();
        }
    }

    private void tryLazyInit() {
        if (mLazyInitDone || !mActivityCreated || isHidden() || !getUserVisibleHint()) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent != null && (parent.isHidden() || !parent.getUserVisibleHint())) {
            return;
        }
        mLazyInitDone = true;
        onLazyInitView(mSaveInstanceState);
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }
}
