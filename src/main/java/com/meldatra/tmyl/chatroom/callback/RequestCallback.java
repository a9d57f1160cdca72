package com.meldatra.tmyl.chatroom.callback;

/**
 * 异步回调接口，用于处理异步操作的回调。
 */
public interface RequestCallback<Result> {

    /**
     * 开始异步操作。
     */
    void onStart();

    /**
     * 异步操作成功完成。
     *
     * @param result 返回的结果数据
     */
    void onSuccess(Result result);

    /**
     * 异步操作失败。
     *
     * @param code    错误码
     * @param message 错误消息
     */
    void onFail(int code, String message);
}
