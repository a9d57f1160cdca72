/*
 * Declares the app's server endpoints as one Retrofit interface. Each method pairs a POST path
 * with an optional request body and the type the reply is decoded into, and every reply is a
 * BaseResponse2 inside an Observable. Relative paths resolve against BASE_URL, so one proxy serves
 * every call. Nothing is sent until the Observable is subscribed, and each new subscription sends
 * the request again. The interface keeps no state and enforces no call order, so sequences such as
 * getting then verifying an SMS code, or joining then leaving a room, are up to callers.
 */
package com.meldatra.tmyl.api;

import com.comm.lib.bean.BaseResponse2;
import com.comm.lib.bean.UserApp;
import com.meldatra.tmyl.bean.other.WxPayAppClientResult;
import com.meldatra.tmyl.bean.request.ActiveRequest;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.AnchorCommentRequest;
import com.meldatra.tmyl.bean.request.AnchorReplaceRequest;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.AudienceListRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.BindWithdrawInfoRequest;
import com.meldatra.tmyl.bean.request.BindWithdrawWayRequest;
import com.meldatra.tmyl.bean.request.CallHangUpRequest;
import com.meldatra.tmyl.bean.request.CancelAccountRequest;
import com.meldatra.tmyl.bean.request.ChangeProfileRequest;
import com.meldatra.tmyl.bean.request.CheckNeedHangUpRequest;
import com.meldatra.tmyl.bean.request.ChooseAnswerRequest;
import com.meldatra.tmyl.bean.request.CommentMomentRequest;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.request.CompetePkgReportRequest;
import com.meldatra.tmyl.bean.request.ControlMicRequest;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.DatingRequest;
import com.meldatra.tmyl.bean.request.ExchangeTalentRewardRequest;
import com.meldatra.tmyl.bean.request.FaceVerifyRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.FeedbackRequest;
import com.meldatra.tmyl.bean.request.FindRequest;
import com.meldatra.tmyl.bean.request.GetDefaultBgPicRequest;
import com.meldatra.tmyl.bean.request.GiftRankRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequest;
import com.meldatra.tmyl.bean.request.HomeWithFilterRequestV3;
import com.meldatra.tmyl.bean.request.HomeWithNearRequest;
import com.meldatra.tmyl.bean.request.KickRoomRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.request.LeaveMicRequest;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.LiveRequest;
import com.meldatra.tmyl.bean.request.LockscreenRequest;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.request.MediaKeyRequest;
import com.meldatra.tmyl.bean.request.ModifyGenderRequest;
import com.meldatra.tmyl.bean.request.MomentRequest;
import com.meldatra.tmyl.bean.request.MsgCheckRequest;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.request.MyDatingRequest;
import com.meldatra.tmyl.bean.request.OneKeyGreetRequest;
import com.meldatra.tmyl.bean.request.OnlineKeepRequest;
import com.meldatra.tmyl.bean.request.OpenRoomRequest;
import com.meldatra.tmyl.bean.request.PagerRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.PublishDatingRequest;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.bean.request.RankingRequest;
import com.meldatra.tmyl.bean.request.RealNameVerifyRequest;
import com.meldatra.tmyl.bean.request.RecallReadReceiptRequest;
import com.meldatra.tmyl.bean.request.RecommendThemeRequest;
import com.meldatra.tmyl.bean.request.RecordDetailRequest;
import com.meldatra.tmyl.bean.request.RecordRequest;
import com.meldatra.tmyl.bean.request.RejectApplyRequest;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.request.ReportRequest;
import com.meldatra.tmyl.bean.request.RoomListRequest;
import com.meldatra.tmyl.bean.request.RoomManagerSettingRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.request.RoomUserInfoRequest;
import com.meldatra.tmyl.bean.request.SODownloadedRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.request.SendGiftRoomRequest;
import com.meldatra.tmyl.bean.request.SentenceRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.bean.request.TalentCoinRecordRequest;
import com.meldatra.tmyl.bean.request.TaskRewardRequest;
import com.meldatra.tmyl.bean.request.TestPayRequest;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.request.UserIdRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureLikeRequest;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.request.WithdrawIndexRequest;
import com.meldatra.tmyl.bean.request.WithdrawRecordRequest;
import com.meldatra.tmyl.bean.response.AnchorReplaceResponse;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.ApplyListResponse;
import com.meldatra.tmyl.bean.response.AudienceListResponse;
import com.meldatra.tmyl.bean.response.AudioRecordResponse;
import com.meldatra.tmyl.bean.response.AudioRecordVO;
import com.meldatra.tmyl.bean.response.BannerResponse;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BlackListResponse;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.CoinRecordResponse;
import com.meldatra.tmyl.bean.response.CompetePkgInfo;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.DatingBean;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.DatingThemeBean;
import com.meldatra.tmyl.bean.response.DatingThemeDetailBean;
import com.meldatra.tmyl.bean.response.DatingThemeLv2Bean;
import com.meldatra.tmyl.bean.response.ExchangeTalentRewardResponse;
import com.meldatra.tmyl.bean.response.FaceVerQueryResponse;
import com.meldatra.tmyl.bean.response.FaceVerifyResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.response.GiftRankResponse;
import com.meldatra.tmyl.bean.response.HomeUserBean;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponse;
import com.meldatra.tmyl.bean.response.ListHomeWithFilterResponseV3;
import com.meldatra.tmyl.bean.response.ListHomeWithNearResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.LiveResponse;
import com.meldatra.tmyl.bean.response.MatchVoiceCallResponse;
import com.meldatra.tmyl.bean.response.MatchmakerResponse;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MsgCheckResponse;
import com.meldatra.tmyl.bean.response.MyDatingBean;
import com.meldatra.tmyl.bean.response.MyFansResponse;
import com.meldatra.tmyl.bean.response.MyFollowIdsResponse;
import com.meldatra.tmyl.bean.response.MyFollowResponse;
import com.meldatra.tmyl.bean.response.MyGiftsResponse;
import com.meldatra.tmyl.bean.response.MyLevelResponse;
import com.meldatra.tmyl.bean.response.MyPointsResponse;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.NewYearInfoResponse;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.PersonalMediaResponse;
import com.meldatra.tmyl.bean.response.PointRecordResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.bean.response.RandomNickNameBean;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.bean.response.RankingResponse;
import com.meldatra.tmyl.bean.response.RechargeRecordResponse;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;
import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoomListResponse;
import com.meldatra.tmyl.bean.response.RoomUserInfoResponse;
import com.meldatra.tmyl.bean.response.SOInfoResponse;
import com.meldatra.tmyl.bean.response.SearchResponse;
import com.meldatra.tmyl.bean.response.SimpleThemeBean;
import com.meldatra.tmyl.bean.response.TalentCoinRecordResponse;
import com.meldatra.tmyl.bean.response.TalentCoinRewardResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.bean.response.TaskResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.VipPurchaseBean;
import com.meldatra.tmyl.bean.response.VisitorUserResponse;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.bean.response.WithdrawRecordResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.bean.response.YfListResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation of this interface at runtime. Each method is parsed and
 * checked on its first call unless eager validation is turned on, so a bad annotation or an
 * unusable return type only fails when that method is first used. Every method returns Observable rather
 * than Retrofit's own Call, so a call adapter that produces Observable must be registered.
 */
public interface SAPI {

    String BASE_URL = "https://api.example:8443";
    /** The answer's status when a charged action (comment or publish a moment) finds too few coins. */
    int STATUS_COINS_TOO_FEW = 103;

    /**
     * 发送验证码
     */
    @POST("api/2/user/v1/getSmsCode")
    Observable<BaseResponse2<Boolean>> getSmsCode(@Body SmsCodeRequest request);

    /**
     * 验证验证码
     */
    @POST("api/2/user/v1/verifySmsCode")
    Observable<BaseResponse2<String>> verifySmsCode(@Body VerifySmsCodeRequest request);

    /**
     * 发送注销用户的验证码
     */
    @POST("api/2/user/v1/getCancelSmsCode")
    Observable<BaseResponse2<String>> getCancelSmsCode();

    /**
     * 注销用户
     */
    @POST("api/2/user/v1/cancelAccount")
    Observable<BaseResponse2<Boolean>> getCancelAccount(@Body CancelAccountRequest request);

    /**
     * 发送语音验证码
     */
    @POST("api/2/user/v1/getVmsCode")
    Observable<BaseResponse2<Boolean>> getVmsCode(@Body SmsCodeRequest request);

    /**
     * 注册：获取注册相关配置
     */
    @POST("api/2/user/v1/regConfig")
    Observable<BaseResponse2<RegConfigBean>> regConfig(@Body BaseRequest request);

    /**
     * 登录接口
     */
    @POST("api/2/user/v1/login/mobile")
    Observable<BaseResponse2<UserInfoBean>> loginMobile(@Body LoginMobileRequest request);

    /**
     * 一键登录
     */
    @POST("api/2/user/v1/login/mobileOnekey")
    Observable<BaseResponse2<UserInfoBean>> mobileOnekey(@Body LoginMobileRequest request);

    /**
     * 微信登录接口
     */
    @POST("api/2/user/v1/login/wx")
    Observable<BaseResponse2<UserInfoBean>> loginWx(@Body LoginWxRequest wxRequest);

    /**
     * 绑定微信
     */
    @POST("api/2/userCenter/v1/bind_wx")
    Observable<BaseResponse2<UserInfoBean>> bindWx(@Body LoginWxRequest wxRequest);

    /**
     * 解绑微信
     */
    @POST("api/2/user/v1/unbindWx")
    Observable<BaseResponse2<Boolean>> getUnbindWx();

    /**
     * 微信配置
     */
    @POST("api/2/user/v1/wxConfig")
    Observable<BaseResponse2<WxConfigResponse>> wxConfig(@Body BaseRequest request);

    /**
     * 个人信息
     */
    @POST("api/2/userCenter/v1/detail")
    Observable<BaseResponse2<UserInfoBean>> getUserInfo();

    /**
     * 修改个人资料
     */
    @POST("api/2/userCenter/v1/modifyProfile")
    Observable<BaseResponse2<UserInfoBean>> modifyProfile(@Body ChangeProfileRequest request);

    /**
     * 获取随机昵称
     */
    @POST("api/2/user/v1/getNickname")
    Observable<BaseResponse2<RandomNickNameBean>> getNickname(@Body String gender);

    /**
     * 登录后保存注册信息
     */
    @POST("api/2/user/v1/saveReg")
    Observable<BaseResponse2<UserInfoBean>> saveReg(@Body SaveRegRequest request);

    /**
     * 更换头像
     */
    @POST("api/2/user/v1/updateAvatar")
    Observable<BaseResponse2<Boolean>> updateAvatar(@Body UpdateAvatarRequest request);

    /**
     * 获取OSS token
     */
    @POST("api/2/other/v1/ossToken")
    Observable<BaseResponse2<OssToken>> getOssToken();

    /**
     * 获取OSS token(未登录)
     */
    @POST("api/2/other/v1/ossToken/noLogin")
    Observable<BaseResponse2<OssToken>> getOssTokenNoLogin();

    /**
     * 修改性别
     */
    @POST("api/2/userCenter/v1/modifyGender")
    Observable<BaseResponse2<UserInfoBean>> modifyGender(@Body ModifyGenderRequest modifyGenderRequest);

    /**
     * 弹窗修改性别接口
     */
    @POST("api/2/other/v1/popupChangeGender")
    Observable<BaseResponse2<Boolean>> popupChangeGender();

    /**
     * 探一探
     */
    @POST("api/2/home/v2/tapit")
    Observable<BaseResponse2<List<MeetBean>>> tapit();

    /**
     * 首页推荐数据
     */
    @POST("api/2/home/v2/home/filter")
    Observable<BaseResponse2<HomeUserBean>> getFindData(@Body FindRequest request);

    /**
     * 首页推荐用户列表（根据筛选条件筛选）
     */
    @POST("api/2/home/v1/home/filter")
    Observable<BaseResponse2<ListHomeWithFilterResponse>> getRecommendUsers(@Body HomeWithFilterRequest request);

    /**
     * 首页用户(v3)
     */
    @POST("api/2/home/v3/home/filter")
    Observable<BaseResponse2<ListHomeWithFilterResponseV3>> getHomeFilter(@Body HomeWithFilterRequestV3 request);

    /**
     * 首页推荐用户列表（根据地理位置筛选）
     */
    @POST("api/2/home/v1/home/near")
    Observable<BaseResponse2<ListHomeWithNearResponse>> getNearbyUsers(@Body HomeWithNearRequest request);

    /**
     * 首页轮播位置
     */
    @POST("api/2/home/v1/home/banner")
    Observable<BaseResponse2<BannerResponse>> getRecommendBanner();

    /**
     * 搜索用户
     */
    @POST("api/2/home/v1/home/search")
    Observable<BaseResponse2<SearchResponse>> searchUser(@Body String userId);

    /**
     * 发送消息打点
     */
    @POST("api/2/log/v1/send_msg")
    Observable<BaseResponse2<Boolean>> sendMsg(@Body String msg);

    /**
     * 消息检查
     */
    @POST("api/2/msg/v1/msgCheck")
    Observable<BaseResponse2<MsgCheckResponse>> msgCheck(@Body MsgCheckRequest request);

    /**
     * 消息开关
     */
    @POST("api/2/msg/v1/msgSwitch")
    Observable<BaseResponse2<Boolean>> msgSwitch(@Body MsgSwitchRequest request);

    /**
     * 上传个性签名
     */
    @POST("api/2/user/v1/setSentence")
    Observable<BaseResponse2<Boolean>> setSentence(@Body SentenceRequest request);

    /**
     * 保存备注
     */
    @POST("api/2/user/v1/saveRemark")
    Observable<BaseResponse2<Boolean>> saveRemark(@Body RemarkRequest request);

    /**
     * 首页找找功能banner
     */
    @POST("api/2/home/v1/home/banner")
    Observable<BaseResponse2<BannerResponse>> getFindBanner();

    /**
     * 获取礼物列表
     */
    @POST("api/2/gift/v1/giftList")
    Observable<BaseResponse2<List<GiftListResponse>>> giftList();

    /**
     * 发祝福
     */
    @POST("api/2/gift/v1/bless")
    Observable<BaseResponse2<Boolean>> bless(@Body String userId);

    /**
     * 发礼物
     */
    @POST("api/2/gift/v1/sendGift")
    Observable<BaseResponse2<Boolean>> sendGift(@Body SendGiftRequest request);

    /**
     * 主题详情
     */
    @POST("api/2/yue/v1/themeDetail")
    Observable<BaseResponse2<DatingThemeDetailBean>> getThemeDetail(@Body String themeId);

    /**
     * 聊一聊同意或拒绝
     */
    @POST("api/2/msg/v1/choose_answer")
    Observable<BaseResponse2<Boolean>> chooseAnswer(@Body ChooseAnswerRequest request);

    /**
     * 拉黑用户
     */
    @POST("api/2/user/v1/block")
    Observable<BaseResponse2<Boolean>> block(@Body String userId);

    /**
     * 礼物墙
     */
    @POST("api/2/userCenter/v1/myGifts")
    Observable<BaseResponse2<MyGiftsResponse>> getMyGifts();

    /**
     * 我的等级
     */
    @POST("api/2/userCenter/v1/myLevel")
    Observable<BaseResponse2<MyLevelResponse>> getMyLevel();

    /**
     * 充值记录列表
     */
    @POST("api/2/userCenter/v1/rechargeRecord")
    Observable<BaseResponse2<RechargeRecordResponse>> rechargeRecord(@Body PagerRequest pageIndex);

    /**
     * 提现记录
     */
    @POST("api/2/userCenter/v1/withdrawRecord")
    Observable<BaseResponse2<WithdrawRecordResponse>> withdrawRecord(@Body WithdrawRecordRequest request);

    /**
     * 查看我的积分
     */
    @POST("api/2/userCenter/v1/myPoints")
    Observable<BaseResponse2<MyPointsResponse>> getMyPoints();

    /**
     * 查看我的钱包
     */
    @POST("api/2/userCenter/v1/myWallet")
    Observable<BaseResponse2<MyWalletResponse>> getMyWallet();

    /**
     * 查看微币记录
     */
    @POST("api/2/userCenter/v1/coinRecord")
    Observable<BaseResponse2<CoinRecordResponse>> coinRecord(@Body RecordRequest request);

    /**
     * 查看积分记录
     */
    @POST("api/2/userCenter/v1/pointRecord")
    Observable<BaseResponse2<PointRecordResponse>> getPointRecordList(@Body PagerRequest pageIndex);

    /**
     * 每日签到历史
     */
    @POST("api/2/userCenter/v1/checkIn")
    Observable<BaseResponse2<CheckInResponse>> checkIn();

    /**
     * 签到历史v2
     */
    @POST("api/2/userCenter/v2/checkIn")
    Observable<BaseResponse2<DailyCheckInDetailResponse>> checkInV2();

    /**
     * 每日签到详情
     */
    @POST("api/2/userCenter/v1/dailyCheckInDetail")
    Observable<BaseResponse2<DailyCheckInDetailResponse>> getSignInData();

    /**
     * 每日签到点击
     */
    @POST("api/2/userCenter/v1/checkIn/click")
    Observable<BaseResponse2<CheckInResponse>> checkInClick();

    /**
     * 微信支付
     */
    @POST("api/2/pay/wxpay")
    Observable<BaseResponse2<WeixinPayResult>> wxpay(@Body PayRequest request);

    /**
     * 微信app支付结果
     */
    @POST("api/2/pay/wxPayAppClientResult")
    Observable<BaseResponse2<WeixinPayResult>> wxPayAppClientResult(@Body WxPayAppClientResult orderId);

    /**
     * 测试微信支付
     */
    @POST("api/2/pay/testWxPay")
    Observable<BaseResponse2<WeixinPayResult>> testWxpay(@Body TestPayRequest request);

    /**
     * 支付宝支付
     */
    @POST("api/2/pay/alipay")
    Observable<BaseResponse2<AlipayResult>> alipay(@Body PayRequest request);

    /**
     * 银联
     */
    @POST("api/2/pay/union")
    Observable<BaseResponse2<UnionPayResult>> unionpay(@Body PayRequest request);

    /**
     * 银联SDK下单
     */
    @POST("api/unionPayBusiness/paymentSdkOrder")
    Observable<BaseResponse2<Object>> getpaymentSdkOrder();

    /**
     * 测试支付宝支付
     */
    @POST("api/2/pay/testAliPay")
    Observable<BaseResponse2<AlipayResult>> testAlipay(@Body TestPayRequest request);

    /**
     * 版本检查
     */
    @POST("api/2/update/v1/check")
    Observable<BaseResponse2<UpdateBean>> checkVersion(@Body BaseRequest request);

    /**
     * 获取SO信息
     */
    @POST("api/2/update/v1/getSOInfoV2")
    Observable<BaseResponse2<SOInfoResponse>> getSoInfo(@Body BaseRequest request);

    /**
     * 获取支付列表
     */
    @POST("api/2/pay/getAppPayList")
    Observable<BaseResponse2<AppPayListResponse>> getAppPayList(@Body AppPayListRequest request);

    /**
     * Sends a BaseRequest body and decodes the reply's payload as a String. The body is serialized
     * by whichever converter Retrofit is configured with, so its wire format is set there, not
     * here.
     */
    @POST("api/2/other/v1/privacy")
    Observable<BaseResponse2<String>> privacy(@Body BaseRequest request);

    /**
     * Uses the same request and reply types as privacy on a sibling path under api/2/other/v1, so
     * one caller routine can serve both by choosing the method.
     */
    @POST("api/2/other/v1/agreement")
    Observable<BaseResponse2<String>> agreement(@Body BaseRequest request);

    @POST("api/2/log/v1/pay_icept")
    Observable<BaseResponse2<Boolean>> payIcept();

    /**
     * This log call has no body, so the path alone identifies the event.
     */
    @POST("api/2/log/v1/to_msg_box")
    Observable<BaseResponse2<Boolean>> toMsgBox();

    /**
     * Differs from toMsgBox only in its path. Calling both for one action posts two separate
     * requests, one per subscription.
     */
    @POST("api/2/log/v1/to_msg")
    Observable<BaseResponse2<Boolean>> toMsg();

    /**
     * This log call has no body. Resubscribing to the same Observable, for example through a retry
     * operator, posts the request again, so retries can count the event twice.
     */
    @POST("api/2/log/v1/to_index")
    Observable<BaseResponse2<Boolean>> toIndex();

    /**
     * Unlike the bodyless log calls around it, this one sends a body, SODownloadedRequest. It sits
     * beside getSoInfo, which reads api/2/update/v1/getSOInfoV2, but nothing in this interface
     * makes one call depend on the other.
     */
    @POST("api/2/log/v1/SODownloaded")
    Observable<BaseResponse2<Boolean>> soDownloaded(@Body SODownloadedRequest request);

    /**
     * 选择手机号注册打点
     */
    @POST("api/2/log/v1/choose_mobile_reg")
    Observable<BaseResponse2<Boolean>> chooseMobileReg(@Body BaseRequest request);

    /**
     * 积分提现申请
     */
    @POST("api/2/userCenter/v1/commitWithdraw")
    Observable<BaseResponse2<Boolean>> commitWithdraw(@Body CommitWithdrawRequest request);


    /**
     * 取消报名
     */
    @POST("api/2/yue/v1/cancel_apply")
    Observable<BaseResponse2<Boolean>> cancelApply(@Body DatingApplyRequest request);

    /**
     * 取消一键匹配
     */
    @POST("api/2/home/v1/oneKeyMatch/cancel")
    Observable<BaseResponse2<Boolean>> cancelOneKeyMatch();

    /**
     * Sends no body and uses the v3 home prefix, the same version as getHomeFilter. The reply
     * decodes into MatchmakerResponse.
     */
    @POST("api/2/home/v3/home/matchmaker")
    Observable<BaseResponse2<MatchmakerResponse>> matchMaker();

    /**
     * 默认背景图
     */
    @POST("api/2/yue/v1/getDefaultBgPic")
    Observable<BaseResponse2<String>> getDefaultBgPic(@Body GetDefaultBgPicRequest request);

    /**
     * 收入明细
     */
    @POST("api/2/userWallet/v1/incomeDetail")
    Observable<BaseResponse2<RecordDetailResponse>> incomeDetail(@Body RecordDetailRequest request);

    /**
     * 语音价格范围
     */
    @POST("api/2/userCenter/v1/voicePriceScope")
    Observable<BaseResponse2<PriceScopeResponse>> getVoicePriceScope();

    /**
     * 视频价格范围
     */
    @POST("api/2/userCenter/v1/videoPriceScope")
    Observable<BaseResponse2<PriceScopeResponse>> getVideoPriceScope();

    /**
     * 更新语音价格
     */
    @POST("api/2/userCenter/v1/updateVoicePrice")
    Observable<BaseResponse2<Boolean>> updateVoicePrice(@Body UpdatePriceRequest request);

    /**
     * 更新视频价格
     */
    @POST("api/2/userCenter/v1/updateVideoPrice")
    Observable<BaseResponse2<Boolean>> updateVideoPrice(@Body UpdatePriceRequest request);

    /**
     * 刷新RcToken
     */
    @POST("api/2/other/v1/refreshRcToken")
    Observable<BaseResponse2<String>> refreshRcToken();

    /**
     * 反馈中心
     */
    @POST("api/2/userCenter/v1/getFeedBackUrl")
    Observable<BaseResponse2<String>> getFeedBackUrl();

    /**
     * 反馈
     */
    @POST("api/2/userCenter/v1/feedback")
    Observable<BaseResponse2<Boolean>> feedback(@Body FeedbackRequest request);

    /**
     * 上报用户应用列表
     */
    @POST("api/2/other/v1/userApps")
    Observable<BaseResponse2<Boolean>> reportUserApps(@Body List<UserApp> apps);

    /**
     * createRoom, joinRoom and roomDetail all decode into RoomInfoResponse, so the same handling
     * can follow each of them. OpenRoomRequest is used only here. Join, leave, destroy, mic apply,
     * detail and the apply list all take RoomRequest instead.
     */
    @POST("api/2/room/create")
    Observable<BaseResponse2<RoomInfoResponse>> createRoom(@Body OpenRoomRequest request);

    /**
     * Takes a RoomRequest rather than OpenRoomRequest. Nothing in this interface checks that the
     * room exists before joining. A failed join arrives either as onError with an HTTP exception
     * for a non-2xx status, or inside the decoded BaseResponse2.
     */
    @POST("api/2/room/join")
    Observable<BaseResponse2<RoomInfoResponse>> joinRoom(@Body RoomRequest request);

    /**
     * Retrofit ignores parameter names, so the whole RoomRequest passed here is serialized as the
     * body.
     */
    @POST("api/2/room/destroy")
    Observable<BaseResponse2<Boolean>> destroyRoom(@Body RoomRequest roomId);

    /**
     * Has the same body type and reply as destroyRoom, so passing an argument meant for one to the
     * other compiles. Only the path tells leave and destroy apart.
     */
    @POST("api/2/room/leave")
    Observable<BaseResponse2<Boolean>> leaveRoom(@Body RoomRequest roomId);

    /**
     * Shares RoomRequest with join and leave. A pending application is turned down through
     * rejectApply and listed through applyList.
     */
    @POST("api/2/room/mic/apply")
    Observable<BaseResponse2<Boolean>> micApply(@Body RoomRequest roomId);

    /**
     * Has its own request type, RejectApplyRequest, separate from the RoomRequest that micApply
     * sends.
     */
    @POST("api/2/room/mic/rejectApply")
    Observable<BaseResponse2<Boolean>> rejectApply(@Body RejectApplyRequest request);

    /**
     * LeaveMicRequest is separate from RoomRequest, so leaving a mic and leaving the room through
     * leaveRoom are distinct calls. Neither implies the other in this interface.
     */
    @POST("api/2/room/mic/leave")
    Observable<BaseResponse2<Boolean>> micLeave(@Body LeaveMicRequest request);

    /**
     * Posts a ControlMicRequest and returns only a Boolean, so this reply tells the caller nothing
     * more about the mic's new state.
     */
    @POST("api/2/room/mic/control")
    Observable<BaseResponse2<Boolean>> micControl(@Body ControlMicRequest request);

    /**
     * Decodes RoomUserInfoResponse, a different type from the UserDetailResponse returned by
     * getUserDetail, so room views and profile views parse different shapes.
     */
    @POST("api/2/room/userInfo")
    Observable<BaseResponse2<RoomUserInfoResponse>> getRoomUserInfo(@Body RoomUserInfoRequest request);

    /**
     * kickRoom and unBlocked share KickRoomRequest, so an object built for one is accepted by the
     * other. Only the path decides which action is requested.
     */
    @POST("api/2/room/kickRoom")
    Observable<BaseResponse2<Boolean>> kickRoom(@Body KickRoomRequest request);

    /**
     * Posts to room/unBlocked with a KickRoomRequest. It is separate from unblock under user/v1,
     * which takes a bare String body.
     */
    @POST("api/2/room/unBlocked")
    Observable<BaseResponse2<Boolean>> unBlocked(@Body KickRoomRequest request);

    /**
     * 房间列表
     */
    @POST("api/2/room/list")
    Observable<BaseResponse2<RoomListResponse>> getRoomList(@Body RoomListRequest request);

    /**
     * The third call that decodes RoomInfoResponse. Its path reads a room's detail rather than
     * creating or joining one.
     */
    @POST("api/2/room/detail")
    Observable<BaseResponse2<RoomInfoResponse>> roomDetail(@Body RoomRequest request);

    /**
     * Each subscription posts once and yields a String payload. Any repetition has to come from
     * the caller subscribing again, for example through an interval operator.
     */
    @POST("api/2/room/onlineKeep")
    Observable<BaseResponse2<String>> onlineKeep(@Body OnlineKeepRequest request);

    /**
     * Sits among the room calls but posts under api/2/user/v1, and it decodes a String payload
     * rather than a Boolean.
     */
    @POST("api/2/user/v1/lbs_location")
    Observable<BaseResponse2<String>> registerLbs(@Body LbsLocationRequest request);

    /**
     * RoomManagerSettingRequest is used only here, and the reply is a Boolean.
     */
    @POST("api/2/room/roomManager/setting")
    Observable<BaseResponse2<Boolean>> roomManagerSetting(@Body RoomManagerSettingRequest request);

    /**
     * 房间内送礼物
     */
    @POST("api/2/gift/v1/sendGift/room")
    Observable<BaseResponse2<Boolean>> sendRoomGift(@Body SendGiftRoomRequest request);

    /**
     * 是否正在房间中
     */
    @POST("api/2/room/roomCheck")
    Observable<BaseResponse2<RoomCheckResponse>> roomCheck();

    /**
     * 申请列表
     */
    @POST("api/2/room/apply/list")
    Observable<BaseResponse2<ApplyListResponse>> applyList(@Body RoomRequest request);

    /**
     * 房间用户列表
     */
    @POST("api/2/room/audience/list")
    Observable<BaseResponse2<AudienceListResponse>> audienceList(@Body AudienceListRequest request);

    /**
     * 获取屏蔽用户列表
     */
    @POST("api/2/userCenter/v1/blackList")
    Observable<BaseResponse2<BlackListResponse>> getBlockUser(@Body PagerRequest request);

    /**
     * 礼物榜
     */
    @POST("api/2/gift/v1/ranking")
    Observable<BaseResponse2<RankingResponse>> getRanking(@Body RankingRequest request);

    /**
     * 任务中心列表
     */
    @POST("api/2/taskCenter/list")
    Observable<BaseResponse2<TaskResponse>> getTaskCenterList();

    /**
     * 领取任务奖励
     */
    @POST("api/2/taskCenter/receiveAward")
    Observable<BaseResponse2<Boolean>> receiveAward(@Body TaskRewardRequest requestid);

    /**
     * Pages with PagerRequest, as getBlockUser, getMyFans, getMyFollow and getMoments do. The path
     * sits under the gift prefix and the reply decodes into YfListResponse.
     */
    @POST("api/2/gift/v1/yfList")
    Observable<BaseResponse2<YfListResponse>> getYfList(@Body PagerRequest request);

    /**
     * 移除黑名单
     */
    @POST("api/2/user/v1/unblock")
    Observable<BaseResponse2<Boolean>> unblock(@Body String request);

    /**
     * 今日邂逅
     */
    @POST("api/2/home/v1/live/fateDay")
    Observable<BaseResponse2<FateDayResponse>> getFateDay(@Body BaseRequest request);

    /**
     * 邂逅打招呼
     */
    @POST("api/2/home/v1/live/fateDay/sayHello")
    Observable<BaseResponse2<Boolean>> fateDaySayHello(@Body FateDaySayHelloRequest request);

    /**
     * 在线房列表
     */
    @POST("api/2/home/v1/live/online")
    Observable<BaseResponse2<LiveResponse>> getLiveOnlineList(@Body LiveRequest request);

    /**
     * vip介绍页
     */
    @POST("api/2/pay/listVips/V1")
    Observable<BaseResponse2<VipPurchaseBean>> getiVipPageData();

    /**
     * vip介绍页
     */
    @POST("api/2/pay/listVips/V2")
    Observable<BaseResponse2<ListVipsResponse>> getiVipV2PageData();

    /**
     * getCoinsList and getCoins2List share ListCoinsRequest and ListCoinsResponse and differ only
     * in the v1 or v2 segment of the path. A caller can therefore switch versions without touching
     * how it builds requests or parses replies.
     */
    @POST("api/2/other/v1/coins")
    Observable<BaseResponse2<ListCoinsResponse>> getCoinsList(@Body ListCoinsRequest request);

    @POST("api/2/other/v2/coins")
    Observable<BaseResponse2<ListCoinsResponse>> getCoins2List(@Body ListCoinsRequest request);

    /**
     * 约会根据主题获取约会列表
     */
    @POST("api/2/yue/v1/filter")
    Observable<BaseResponse2<List<DatingBean>>> getDatingList(@Body DatingRequest request);

    /**
     * 约会详情
     */
    @POST("api/2/yue/v1/detail")
    Observable<BaseResponse2<DatingDetailBean>> getDatingDetail(@Body String datingid);

    /**
     * 一级主题列表
     */
    @POST("api/2/yue/v1/themeLv1")
    Observable<BaseResponse2<List<DatingThemeBean>>> getDatingTheme(@Body PagerRequest loadMore);

    /**
     * 二级主题列表
     */
    @POST("api/2/yue/v1/themeLv2")
    Observable<BaseResponse2<DatingThemeLv2Bean>> getDatingThemeLv2(@Body String request);

    /**
     * Posts under api/2/user/v1 with its own ReportRequest, unlike block, which takes a bare
     * String body.
     */
    @POST("api/2/user/v1/report")
    Observable<BaseResponse2<Boolean>> report(@Body ReportRequest request);

    /**
     * 聊天前信息
     */
    @POST("api/2/msg/v1/beforeMsgChat")
    Observable<BaseResponse2<BeforeChatInfoResponse>> getMsgChat(@Body String request);

    /**
     * 通话前信息
     */
    @POST("api/2/msg/v1/beforeCall")
    Observable<BaseResponse2<BeforeChatInfoResponse>> getCallInfo(@Body String request);

    /**
     * 发布约会
     */
    @POST("api/2/yue/v1/publish")
    Observable<BaseResponse2<Boolean>> publishDating(@Body PublishDatingRequest request);

    /**
     * 推荐主题
     */
    @POST("api/2/yue/v1/recommendTheme")
    Observable<BaseResponse2<List<SimpleThemeBean>>> getRecommendTheme(@Body RecommendThemeRequest request);

    /**
     * 我的约会
     */
    @POST("api/2/user/v1/appointment/my")
    Observable<BaseResponse2<List<MyDatingBean>>> getMyDatingPublish(@Body MyDatingRequest request);

    /**
     * 我的关注者
     */
    @POST("api/2/userCenter/v1/myFans")
    Observable<BaseResponse2<MyFansResponse>> getMyFans(@Body PagerRequest loadMore);

    /**
     * 我的访客
     */
    @POST("api/2/userCenter/v1/visitors")
    Observable<BaseResponse2<VisitorUserResponse>> getMyVisitors();

    /**
     * 我的全部关注id
     */
    @POST("api/2/userCenter/v1/myFollowAllIds")
    Observable<BaseResponse2<MyFollowIdsResponse>> getMyFollowAll();

    /**
     * 我的关注列表
     */
    @POST("api/2/userCenter/v1/myFollow")
    Observable<BaseResponse2<MyFollowResponse>> getMyFollow(@Body PagerRequest loadMore);

    /**
     * 我的动态
     */
    @POST("api/2/userCenter/v1/moments")
    Observable<BaseResponse2<List<MomentBean>>> getMoments(@Body PagerRequest request);

    /**
     * Posts a RealNameVerifyRequest under api/2/user/v1, while the anchor verification steps below
     * post under api/2/userCenter/v1.
     */
    @POST("api/2/user/v1/realNameVerify")
    Observable<BaseResponse2<Boolean>> realNameVerify(@Body RealNameVerifyRequest request);

    /**
     * Steps 2 through 6 share AnchorVerifyRequest and a Boolean reply. The step number exists only
     * in the path, so nothing in this interface enforces their order, and any step can be called
     * with any request.
     */
    @POST("api/2/userCenter/v1/anchor_verify/step2")
    Observable<BaseResponse2<Boolean>> anchorVerifyStep2(@Body AnchorVerifyRequest request);

    /**
     * Has the same body type as step 2, so the compiler accepts a request built for one step at
     * any other.
     */
    @POST("api/2/userCenter/v1/anchor_verify/step3")
    Observable<BaseResponse2<Boolean>> anchorVerifyStep3(@Body AnchorVerifyRequest request);

    /**
     * Step 4 has the same signature as steps 2, 3, 5 and 6, so only the path distinguishes it.
     */
    @POST("api/2/userCenter/v1/anchor_verify/step4")
    Observable<BaseResponse2<Boolean>> anchorVerifyStep4(@Body AnchorVerifyRequest request);

    /**
     * Step 5 reports its outcome only as a Boolean inside BaseResponse2.
     */
    @POST("api/2/userCenter/v1/anchor_verify/step5")
    Observable<BaseResponse2<Boolean>> anchorVerifyStep5(@Body AnchorVerifyRequest request);

    /**
     * Step 6 is the highest-numbered anchor verification path declared here.
     */
    @POST("api/2/userCenter/v1/anchor_verify/step6")
    Observable<BaseResponse2<Boolean>> anchorVerifyStep6(@Body AnchorVerifyRequest request);

    /**
     * Sends no body and decodes the payload as an Integer. Nothing in this interface ties its
     * values to the numbered step paths above.
     */
    @POST("api/2/userCenter/v1/verifyProgress")
    Observable<BaseResponse2<Integer>> verifyProgress();

    /**
     * The body is a bare String, converted by the configured converter. With a JSON converter it
     * goes out as a quoted JSON string rather than raw text.
     */
    @POST("api/2/user/v1/greet")
    Observable<BaseResponse2<Boolean>> greet(@Body String request);

    /**
     * 获取主播界面的数据
     */
    @POST("api/2/special/anchorReplace")
    Observable<BaseResponse2<List<AnchorReplaceResponse>>> getAnchorReplaceData(@Body AnchorReplaceRequest request);

    /**
     * The path names the action interestOrNot while the method is named themeLike. Both refer to
     * this one request, which takes a bare String body and returns a Boolean.
     */
    @POST("api/2/yue/v1/interestOrNot")
    Observable<BaseResponse2<Boolean>> themeLike(@Body String request);

    /**
     * One of the charged actions covered by STATUS_COINS_TOO_FEW, so an unsuccessful answer can
     * come from too few coins as well as from an HTTP error.
     */
    @POST("api/2/moment/v1/new")
    Observable<BaseResponse2<Boolean>> publishMoment(@Body PublishMomentRequest request);

    /**
     * The filtered moment list decodes into List<MomentBean>, the same element type as getMoments
     * under userCenter, so one list adapter can display both.
     */
    @POST("api/2/moment/v1/filter")
    Observable<BaseResponse2<List<MomentBean>>> momentFilter(@Body MomentRequest request);

    /**
     * Takes a bare String body, and the reply decodes into PraiseBean rather than a Boolean.
     */
    @POST("api/2/moment/v1/p")
    Observable<BaseResponse2<PraiseBean>> praiseCmt(@Body String request);

    /**
     * Fetches a single moment with a bare String body and decodes one MomentBean.
     */
    @POST("api/2/moment/v1/view")
    Observable<BaseResponse2<MomentBean>> momentDetail(@Body String request);

    /**
     * Takes a bare String body and returns a Boolean. It does not touch any list already fetched
     * on the client, so callers must refresh or prune their own copies.
     */
    @POST("api/2/moment/v1/m")
    Observable<BaseResponse2<Boolean>> deleteMoment(@Body String request);

    /**
     * The other charged action covered by STATUS_COINS_TOO_FEW. Unlike most write calls here, it
     * decodes a MomentBean rather than a Boolean.
     */
    @POST("api/2/moment/v1/cmt")
    Observable<BaseResponse2<MomentBean>> momentCmt(@Body CommentMomentRequest request);
    /**
     * 一键匹配
     */
    @POST("api/2/home/v1/oneKeyMatch")
    Observable<BaseResponse2<OneKeyMatchResponse>> oneKeyMatch();

    /**
     * photosAdd and photosDelete share MediaKeyRequest and both decode a PersonalMediaResponse, so
     * the same reply handling can follow either an add or a delete.
     */
    @POST("api/2/userCenter/v1/photos/add")
    Observable<BaseResponse2<PersonalMediaResponse>> photosAdd(@Body MediaKeyRequest request);

    /**
     * Has the same shape as photosAdd, so only the add or delete path segment decides the action.
     */
    @POST("api/2/userCenter/v1/photos/delete")
    Observable<BaseResponse2<PersonalMediaResponse>> photosDelete(@Body MediaKeyRequest request);

    /**
     * Sends a OneKeyGreetRequest body under the home prefix, while oneKeyMatch and
     * cancelOneKeyMatch in the same area take no body.
     */
    @POST("api/2/home/v1/oneKeyGreet")
    Observable<BaseResponse2<Boolean>> oneKeyGreet(@Body OneKeyGreetRequest request);

    /**
     * Sends no body, and the reply decodes into PopupNoticeResponse.
     */
    @POST("api/2/other/v1/popupNotice")
    Observable<BaseResponse2<PopupNoticeResponse>> popupNotice();

    /**
     * 通话记录详情
     */
    @POST("api/2/msg/v1/audioRecord")
    Observable<BaseResponse2<AudioRecordVO>> getAudioRecord(@Body String request);

    /**
     * Overloads getAudioRecord(String). Java picks the method by argument type at compile time, so
     * a String goes to msg/v1/audioRecord and a PagerRequest goes to msg/v1/audioRecordList.
     * Retrofit keys each parsed method by its Method object, so the two overloads do not collide.
     * Passing a literal null is ambiguous and fails to compile.
     */
    @POST("api/2/msg/v1/audioRecordList")
    Observable<BaseResponse2<AudioRecordResponse>> getAudioRecord(@Body PagerRequest pageIndex);

    /**
     * Wraps the callee in a UserIdRequest instead of the bare String body that follow, greet and
     * getUserDetail use.
     */
    @POST("api/2/msg/v1/callInvite")
    Observable<BaseResponse2<Boolean>> callInvite(@Body UserIdRequest request);

    /**
     * CallHangUpRequest is used only here. It pairs with callInvite, but nothing in this interface
     * links the two requests.
     */
    @POST("api/2/msg/v1/callHangUp")
    Observable<BaseResponse2<Boolean>> callHangUp(@Body CallHangUpRequest request);

    /**
     * Uses a request type separate from callHangUp, and the Boolean reply is the only answer the
     * caller receives.
     */
    @POST("api/2/msg/v1/checkNeedHangUp")
    Observable<BaseResponse2<Boolean>> checkNeedHangUp(@Body CheckNeedHangUpRequest request);

    /**
     * Sends a LockscreenRequest body under msg/v1 and decodes a Boolean.
     */
    @POST("api/2/msg/v1/lockscreen")
    Observable<BaseResponse2<Boolean>> lockscreen(@Body LockscreenRequest request);

    /**
     * Sends a RecallReadReceiptRequest body under msg/v1 and decodes a Boolean.
     */
    @POST("api/2/msg/v1/recallReadReceipt")
    Observable<BaseResponse2<Boolean>> recallReadReceipt(@Body RecallReadReceiptRequest request);

    /**
     * 用户详情
     */
    @POST("api/2/user/v1/detail")
    Observable<BaseResponse2<UserDetailResponse>> getUserDetail(@Body String request);

    /**
     * Has a bare String body and a Boolean reply, the same shape as block, greet and themeLike.
     * The compiler therefore cannot catch a string meant for one of them being passed to another.
     */
    @POST("api/2/user/v1/follow")
    Observable<BaseResponse2<Boolean>> follow(@Body String request);

    /**
     * 评论主播
     */
    @POST("api/2/msg/v1/audioComment")
    Observable<BaseResponse2<Boolean>> comment(@Body AnchorCommentRequest request);

    /**
     * 最佳匹配语音聊天
     */
    @POST("api/2/home/v1/matchVoiceCall")
    Observable<BaseResponse2<MatchVoiceCallResponse>> matchVoiceCall();

    /**
     * 报名
     */
    @POST("api/2/yue/v1/apply")
    Observable<BaseResponse2<Boolean>> datingApply(@Body DatingApplyRequest request);

    /**
     * 启动次数打点
     */
    @POST("api/2/log/v1/active")
    Observable<BaseResponse2<Boolean>> active(@Body ActiveRequest request);

    /**
     * 礼物达人列表
     */
    @POST("api/2/room/gift/rank")
    Observable<BaseResponse2<GiftRankResponse>> getGiftRank(@Body GiftRankRequest request);

    /**
     * faceVer, faceVerQuery and faceVerQueryLogin all post a FaceVerifyRequest, under v1, v2 and
     * v1 paths respectively, and each decodes a different reply type.
     */
    @POST("api/2/other/v1/faceVer")
    Observable<BaseResponse2<FaceVerifyResponse>> faceVer(@Body FaceVerifyRequest request);

    /**
     * Uses a v2 path, unlike faceVer and faceVerQueryLogin, and decodes into FaceVerQueryResponse.
     */
    @POST("api/2/other/v2/faceVer/query")
    Observable<BaseResponse2<FaceVerQueryResponse>> faceVerQuery(@Body FaceVerifyRequest request);

    /**
     * Decodes a UserInfoBean, the same type that loginMobile, mobileOnekey and loginWx return, so
     * its reply can feed the same handling as those logins.
     */
    @POST("api/2/other/v1/faceVer/query/loginCheck")
    Observable<BaseResponse2<UserInfoBean>> faceVerQueryLogin(@Body FaceVerifyRequest request);

    /**
     * Sends no body, unlike switchVoiceCall and switchVideoCall, which send a BaseRequest. The
     * reply is a Boolean.
     */
    @POST("api/2/userCenter/v1/switchMsgCharge")
    Observable<BaseResponse2<Boolean>> switchMsgCharge();


    /**
     * 语音通话开关
     */
    @POST("api/2/userCenter/v2/switchVoiceCall")
    Observable<BaseResponse2<Boolean>> switchVoiceCall(@Body BaseRequest request);

    /**
     * 视频通话开关
     */
    @POST("api/2/userCenter/v2/switchVideoCall")
    Observable<BaseResponse2<Boolean>> switchVideoCall(@Body BaseRequest request);

    /**
     * Sends a CompetePkgReportRequest body and gets a Boolean reply. getCompetePkgInfo reads from
     * a sibling path.
     */
    @POST("api/2/other/v1/competePkg/report")
    Observable<BaseResponse2<Boolean>> competePkgReport(@Body CompetePkgReportRequest request);

    /**
     * Sends no body, reads from api/2/other/v1/competePkg, and decodes CompetePkgInfo.
     */
    @POST("api/2/other/v1/competePkg/info")
    Observable<BaseResponse2<CompetePkgInfo>> getCompetePkgInfo();


    /**
     * 我的魅力值
     */
    @POST("/api/2/userCenter/v1/talentIncomeInfo")
    Observable<BaseResponse2<TalentIncomeInfoResponse>> talentIncomeInfo();

    /**
     * 开启魅力值收益功能
     */
    @POST("/api/2/userCenter/v1/switchTalentIncome")
    Observable<BaseResponse2<Boolean>> switchTalentIncome(@Body SwitchTalentIncomeRequest request);

    /**
     * 魅力值明细
     */
    @POST("/api/2/userCenter/v1/talentCoinRecord")
    Observable<BaseResponse2<TalentCoinRecordResponse>> talentCoinRecord(@Body TalentCoinRecordRequest request);

    /**
     * 魅力值兑换微币
     */
    @POST("/api/2/userCenter/v1/talentCoinReward")
    Observable<BaseResponse2<TalentCoinRewardResponse>> talentCoinReward();

    /**
     * 通话价格
     */
    @POST("/api/2/userCenter/v1/chatPrice")
    Observable<BaseResponse2<ChatPriceResponse>> getChatPrice();

    /**
     * 首次启动打点
     */
    @POST("/api/2/log/v1/firstActive")
    Observable<BaseResponse2<Boolean>> firstActive(@Body BaseRequest request);

    /**
     * 更新招呼语
     */
    @POST("/api/2/userCenter/v1/updateVoiceSignature")
    Observable<BaseResponse2<String>> updateRandomVoiceSignature(@Body VoiceSignatureRequest request);

    /**
     * 随机生成招呼语
     */
    @POST("/api/2/userCenter/v1/getRandomVoiceSignature")
    Observable<BaseResponse2<RandomVoiceSignatureResponse>> getRandomVoiceSignature();

    /**
     * 招呼语点赞
     */
    @POST("/api/2/userCenter/v1/voiceSignatureLike")
    Observable<BaseResponse2<Integer>> voiceSignatureLike(@Body VoiceSignatureLikeRequest request);

    /**
     * 用户绑定提现信息
     */
    @POST("/api/2/userWallet/v1/bindWithdrawInfo")
    Observable<BaseResponse2<Boolean>> getBindWithdrawInfo(@Body BindWithdrawInfoRequest request);
    /**
     * 用户绑定提现渠道
     */
    @POST("api/2/userCenter/v1/bindWithdrawWay")
    Observable<BaseResponse2<Boolean>> bindWithdrawWay(@Body BindWithdrawWayRequest request);
    /**
     * 用户提现首页
     */
    @POST("/api/2/userWallet/v1/withdrawIndex")
    Observable<BaseResponse2<WithdrawIndexResponse>> getWithdrawIndex(@Body WithdrawIndexRequest request);
    /**
     * 用户提现申请
     */
    @POST("/api/2/userWallet/v1/withdrawApply")
    Observable<BaseResponse2<Boolean>> getWithdrawApply(@Body CommitWithdrawRequest request);

    /**
     * This path starts with a slash, as do the talent paths and several userWallet paths, so
     * Retrofit resolves it from the host's root rather than relative to any path in BASE_URL. With
     * the current BASE_URL, which has no path, "/api/2/..." and "api/2/..." reach the same URL. If
     * a path were added to BASE_URL, only the slash-free paths would keep it.
     */
    @POST("/api/2/userCenter/v1/exchangeTalentReward")
    Observable<BaseResponse2<ExchangeTalentRewardResponse>> exchangeTalentReward(@Body ExchangeTalentRewardRequest request);
    /**
     * 钱包首页
     */
    @POST("api/2/userWallet/v1/index")
    Observable<BaseResponse2<WalletResponse>> getWallet();

    /**
     * Sends no body, uses the activity new_year prefix and decodes a Boolean. getNewYearCoin and
     * getNewYearInfo share that prefix.
     */
    @POST("api/2/activity/v1/new_year/activity/is_enable")
    Observable<BaseResponse2<Boolean>> isActivityEnable();

    /**
     * Uses the same request and reply types as getAppPayList, so the compiler treats the two as
     * interchangeable and only the path differs.
     */
    @POST("api/2/pay/getWxAppPayList")
    Observable<BaseResponse2<AppPayListResponse>> getWxAppPayList(@Body AppPayListRequest request);

    /**
     * A POST with no body. Each subscription sends it again, so a retry or a second subscriber
     * posts this request twice.
     */
    @POST("api/2/activity/v1/new_year/receive/login")
    Observable<BaseResponse2<Boolean>> getNewYearCoin();
    /**
     * Sends no body and decodes NewYearInfoResponse under the same prefix as isActivityEnable.
     */
    @POST("api/2/activity/v1/new_year/info")
    Observable<BaseResponse2<NewYearInfoResponse>> getNewYearInfo();

}
