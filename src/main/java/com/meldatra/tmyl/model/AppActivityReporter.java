/*
 * Fires one-way reporting requests through a single SAPI service held by the instance that Holder
 * creates. Most public methods build a request, apply SchedulerTransformer, print any error's
 * stack trace and subscribe without using the response. Two differ: activateOnFirstLaunch clears a
 * stored flag once its request succeeds, and keepOnline maps the response through ResponseFunc and
 * ErrorFunc and retries failures on a timer. The methods share only the api field, so they can be
 * called in any order.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.rx.error.ErrorFunc;
import com.comm.lib.rx.error.ResponseFunc;
import com.comm.lib.rx.lifecycle.SchedulerTransformer;
import com.comm.lib.theme.PrefsHelper;
import com.orhanobut.logger.Logger;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.network.ApiRetrofitFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 描述：发送App活跃信息
 */

public final class AppActivityReporter {

	/**
	 * Holds the single instance, created when Holder is first loaded, so every caller shares one
	 * reporter and one SAPI service.
	 */
	public static final class Holder {
		private static final AppActivityReporter instance = new AppActivityReporter();

		public static AppActivityReporter getInstance(){
			return instance;
		}
	}
	/**
	 * Built once per instance by the shared Retrofit factory; every request method below goes
	 * through it.
	 */
	private SAPI api = ApiRetrofitFactory.InstanceHolder.getInstance().createService(SAPI.class);

	public final void activateOnFirstLaunch(){
		// The flag reads as true when it was never stored, so the request goes out on first run;
		// it stays true after a failed request, so a later call sends it again.
		if (PrefsHelper.SingletonHolder.getInstance().getBoolean("first.active", true)) {
			// Only a successful response reaches markFirstActive; an error is only printed, and
			// the flag is left as it was.
			api.firstActive(new BaseRequest())
					.compose(new SchedulerTransformer<>())
					.doOnError(AppActivityReporter::logFirstActiveError)
					.subscribe(AppActivityReporter::markFirstActive);
		}


	}

	private static void logFirstActiveError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	/**
	 * Writes false under the same key read above, so later calls to activateOnFirstLaunch skip the
	 * request entirely.
	 */
	private static void markFirstActive(BaseResponse2 response2) throws Exception {
		PrefsHelper.SingletonHolder.getInstance().putBoolean2("first.active", false);
	}

	/**
	 * Sent on every call with no stored state and no retry; the response is discarded.
	 */
	public final void reportActive(){
		api.active(new ActiveRequest())
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logActiveError)
				.subscribe();
	}

	private static void logActiveError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	/**
	 * Like the other plain reports below, this carries no request body and has no retry; only a
	 * failure's stack trace is printed.
	 */
	public final void requestIndex(){
		api.toIndex()
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logIndexError)
				.subscribe();
	}

	private static void logIndexError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestMobileReg(){
		api.chooseMobileReg(new BaseRequest())
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logMobileRegError)
				.subscribe();
	}
	private static void logMobileRegError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestMsgBox(){
		api.toMsgBox()
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logMsgBoxError)
				.subscribe();
	}

	private static void logMsgBoxError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestMsg(){
		api.toMsg()
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logMsgError)
				.subscribe();
	}

	private static void logMsgError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	public final void requestPayIntercept(){
		api.payIcept()
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logPayInterceptError)
				.subscribe();
	}

	private static void logPayInterceptError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	/**
	 * The message string is passed to the service as given; failures are printed and not retried.
	 */
	public final void sendMsg(String message) {
		api.sendMsg(message)
				.compose(new SchedulerTransformer<>())
				.doOnError(AppActivityReporter::logSendMsgError)
				.subscribe();
	}

	private static void logSendMsgError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}

	/**
	 * Unlike the other requests, this one gets no SchedulerTransformer, and its response goes
	 * through ResponseFunc and then ErrorFunc before the retry logic sees any error.
	 */
	public final void keepOnline(String giftMessageId) {
		api.onlineKeep(new OnlineKeepRequest(giftMessageId))
				.map(new ResponseFunc<>())
				.onErrorResumeNext(new ErrorFunc<>())
				.retryWhen(new Function<Observable<? extends Throwable>, Observable<?>>() {
					// Each keepOnline call builds a new retry function, so these counters belong
					// to that one call and are never reset during it.
					private int maxRetryCount = 3;//最大重试次数
					private int retryDelayMillis = 15000;//重试等待时间
					private int retryCount = 0;//当前已重试次数
					@Override
					public Observable<?> apply(Observable<? extends Throwable> thr) throws Exception {
						return thr.flatMap(new Function<Throwable, Observable<?>>() {
							@Override
							public Observable<?> apply(Throwable throwable) throws Exception {
								return retryOnError(throwable);
							}
						});
					}

					private Observable<?> retryOnError(Throwable throwable) {
						// Worked example: the first three errors raise retryCount to 1, 2 and 3,
						// and each waits 15000 ms before resubscribing, so at most four requests
						// go out over about 45 seconds of waiting; the fourth error makes
						// retryCount 4 and is passed on.
						if (++retryCount <= maxRetryCount) {
							Logger.e("get error, it will try after " + retryDelayMillis + " millisecond, retry count " + retryCount);
							return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
						}
						// Emitting the error ends retrying and sends it on to doOnError below.
						return Observable.error(throwable);
					}
				})
				.doOnError(AppActivityReporter::logOnlineKeepError)
				.subscribe();
	}

	private static void logOnlineKeepError(Throwable throwable) throws Exception {
		throwable.printStackTrace();
	}
}
