/*
 * Builds the menu entries for the "mine" screen and loads the current user's profile. Both menu
 * builders read flags and gender from the user info in UserManager, so that user info must be set
 * before they are called. loadUserInfo creates the SAPI service directly through
 * ApiRetrofitFactory rather than going through the model's api. It writes the result back into
 * UserManager before showing it.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.rx.error.ApiException;
import com.comm.lib.rx.error.BaseObserver;
import com.comm.lib.rx.lifecycle.RxTransformers;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MenuMine;
import com.meldatra.tmyl.bean.emums.V2MenuMine;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.helper.UserManager;
import com.meldatra.tmyl.model.AnnouncementModel;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import java.util.ArrayList;
import java.util.List;

public final class MinePresenter extends BasePresenter<UserProfileContract.UserProfileView, AnnouncementModel> implements UserProfileContract.UserProfilePresenter {

    @Override
    public final BaseModel createModel() {
        return new AnnouncementModel();
    }

    /**
     * The isMan flag and the stored gender are read separately. When the flag is false, VIP is
     * added first and WALLET is added before FEEDBACK; otherwise both branches are the same. For
     * example, with the flag true, the task center shown, gender MALE and the income setting
     * hidden, the result is TASK, AUTH, DYNAMIC, FEEDBACK, SETTING.
     */
    public static List<MenuMine> getMineMenus(boolean isMan) {
        List<MenuMine> menuMines = new ArrayList<>();
        if (!isMan) {
            menuMines.add(MenuMine.VIP);
            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTaskCenter()) {
                menuMines.add(MenuMine.TASK);
            }
            // AUTH is added only for MALE, and ANCHOR only for FEMALE, so at most one of them
            // appears; any other gender adds neither.
            if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE) {
                menuMines.add(MenuMine.AUTH);
            }
            menuMines.add(MenuMine.DYNAMIC);
            if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.FEMALE) {
                menuMines.add(MenuMine.ANCHOR);
            }
            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTalentIncomeSetting()) {
                menuMines.add(MenuMine.CHATFEE);
            }
            menuMines.add(MenuMine.WALLET);
            menuMines.add(MenuMine.FEEDBACK);
            menuMines.add(MenuMine.SETTING);
        } else {
            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTaskCenter()) {
                menuMines.add(MenuMine.TASK);
            }
            if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.MALE) {
                menuMines.add(MenuMine.AUTH);
            }
            menuMines.add(MenuMine.DYNAMIC);
            if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.FEMALE) {
                menuMines.add(MenuMine.ANCHOR);
            }
            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTalentIncomeSetting()) {
                menuMines.add(MenuMine.CHATFEE);
            }
            menuMines.add(MenuMine.FEEDBACK);
            menuMines.add(MenuMine.SETTING);
        }
        return menuMines;
    }

    /**
     * In this layout AUTH is always added, and always last. When the flag is false, COIN, POINT
     * and VIP lead and WALLET is included. For example, with the flag false, no task center and
     * gender FEMALE, the result is COIN, POINT, VIP, DYNAMIC, WALLET, FEEDBACK, SETTING, ANCHOR,
     * AUTH.
     */
    public static List<V2MenuMine> getV2MineMenus(boolean isMan) {
        List<V2MenuMine> menuMines = new ArrayList<>();
        if (!isMan) {
            menuMines.add(V2MenuMine.COIN);
            menuMines.add(V2MenuMine.POINT);
            menuMines.add(V2MenuMine.VIP);
            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTaskCenter()) {
                menuMines.add(V2MenuMine.TASK);
            }
            menuMines.add(V2MenuMine.DYNAMIC);
            menuMines.add(V2MenuMine.WALLET);
            menuMines.add(V2MenuMine.FEEDBACK);
            menuMines.add(V2MenuMine.SETTING);

            // ANCHOR is placed after SETTING, so when it appears it sits between SETTING and AUTH.
            if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.FEMALE) {
                menuMines.add(V2MenuMine.ANCHOR);
            }
            menuMines.add(V2MenuMine.AUTH);
        } else {
            if (UserManager.InstanceHolder.getInstance().userInfo.isShowTaskCenter()) {
                menuMines.add(V2MenuMine.TASK);
            }
            menuMines.add(V2MenuMine.DYNAMIC);
            menuMines.add(V2MenuMine.FEEDBACK);
            menuMines.add(V2MenuMine.SETTING);

            if (UserManager.InstanceHolder.getInstance().userInfo.getGender() == Gender.FEMALE) {
                menuMines.add(V2MenuMine.ANCHOR);
            }
            menuMines.add(V2MenuMine.AUTH);
        }
        return menuMines;
    }

    public final void loadUserInfo() {
        ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class)
                .getUserInfo()
                .compose(RxTransformers.bindFragmentLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onSubscribe(final io.reactivex.disposables.Disposable b) {
                    }

                    @Override
                    public final void onNext(final Object o) {
                        final UserInfoBean userInfoBean = (UserInfoBean) o;
                        // The shared user info is replaced before the view is updated, so the next
                        // call to the menu builders uses these flags.
                        UserManager.InstanceHolder.getInstance().setUserInfo(userInfoBean);
                        getView().showUserProfile(userInfoBean);
                    }

                    @Override
                    public final void onFailure(final ApiException e) {
                        getView().onError(e.message);
                    }
                });
    }
}
