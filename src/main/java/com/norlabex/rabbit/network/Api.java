/*
 * Declares the Retrofit contract the app uses to reach its backend. Each method binds one HTTP
 * path, resolved against the base URL given to the Retrofit builder, to an RxJava 1 Observable of
 * the decoded reply. Almost every call is a POST whose body is a String-keyed map the caller
 * fills; the registered converter serializes that map, and the few GET methods send no body. No
 * request runs until something subscribes, and each subscription sends its own request. Some
 * replies are wrapped in BaseResponse and others decode straight into a model class, and several
 * paths are bound by more than one method with different result types.
 */
package com.norlabex.rabbit.network;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.bean.GoodsOrderDetailBean;
import com.norlabex.rabbit.bean.RefundBean;
import com.norlabex.rabbit.entity.Msg;
import com.norlabex.rabbit.entity.Msg1;
import com.norlabex.rabbit.live.BeginLiveDataBean;
import com.norlabex.rabbit.live.LiveListBean;
import com.norlabex.rabbit.live.LiveRoomDataBean;
import com.norlabex.rabbit.live.LivingUserInfo;
import com.norlabex.rabbit.live.ManageListBean;
import com.norlabex.rabbit.live.OnlineUserListBean;
import com.norlabex.rabbit.live.RecommendGoodsBean;
import com.norlabex.rabbit.live.SearchUserBean;
import com.norlabex.rabbit.live.VideoListBean;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.AdiscounfBean;
import com.norlabex.rabbit.model.AdvBean;
import com.norlabex.rabbit.model.Advert;
import com.norlabex.rabbit.model.AliPayInfo;
import com.norlabex.rabbit.model.AllCateBean;
import com.norlabex.rabbit.model.AllCateItemBean;
import com.norlabex.rabbit.model.AllCategoriesBean;
import com.norlabex.rabbit.model.AreaBean;
import com.norlabex.rabbit.model.BalanceDetailResponse;
import com.norlabex.rabbit.model.BannerBean;
import com.norlabex.rabbit.model.BannerCity;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.Bean;
import com.norlabex.rabbit.model.BeanInfo;
import com.norlabex.rabbit.model.BuyMemberPriceBean;
import com.norlabex.rabbit.model.BuyShop;
import com.norlabex.rabbit.model.CartCount;
import com.norlabex.rabbit.model.CaseBean;
import com.norlabex.rabbit.model.CateBean;
import com.norlabex.rabbit.model.CateLabel;
import com.norlabex.rabbit.model.Category;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.model.CityBean;
import com.norlabex.rabbit.model.ClassonInfo;
import com.norlabex.rabbit.model.CollectBean;
import com.norlabex.rabbit.model.CollectListItem;
import com.norlabex.rabbit.model.CommentInfo1;
import com.norlabex.rabbit.model.CommonTabLayoutBean;
import com.norlabex.rabbit.model.CommunityInfoBean;
import com.norlabex.rabbit.model.CompanyLevel;
import com.norlabex.rabbit.model.ControlDisplayBean;
import com.norlabex.rabbit.model.CouponInfo;
import com.norlabex.rabbit.model.CreateProgramm;
import com.norlabex.rabbit.model.DailyGoodShopInfo;
import com.norlabex.rabbit.model.DelReceiverBean;
import com.norlabex.rabbit.model.Demand;
import com.norlabex.rabbit.model.DemandBean;
import com.norlabex.rabbit.model.DemandInfo;
import com.norlabex.rabbit.model.DemandTypeBean;
import com.norlabex.rabbit.model.Designlist;
import com.norlabex.rabbit.model.DetailsRequirementsInfo;
import com.norlabex.rabbit.model.DingDanPingJiaInfo;
import com.norlabex.rabbit.model.EducationChannelBean;
import com.norlabex.rabbit.model.EducationDetailBean;
import com.norlabex.rabbit.model.EnterpriseinInfo;
import com.norlabex.rabbit.model.EnterpriseinformationInfo;
import com.norlabex.rabbit.model.FRRequirementDetail;
import com.norlabex.rabbit.model.FatMessage;
import com.norlabex.rabbit.model.FinacingDetail;
import com.norlabex.rabbit.model.Financing;
import com.norlabex.rabbit.model.FoodDetail;
import com.norlabex.rabbit.model.FoodInfo;
import com.norlabex.rabbit.model.FoundGoodThingBean;
import com.norlabex.rabbit.model.FunDetail;
import com.norlabex.rabbit.model.GetArticle;
import com.norlabex.rabbit.model.Goods;
import com.norlabex.rabbit.model.GoodsDetail;
import com.norlabex.rabbit.model.GoodsLabel;
import com.norlabex.rabbit.model.GoodsOrderDetail;
import com.norlabex.rabbit.model.GoodsSearch;
import com.norlabex.rabbit.model.GoodsTypeShow;
import com.norlabex.rabbit.model.GroupBuyingList;
import com.norlabex.rabbit.model.GroupDetail;
import com.norlabex.rabbit.model.GroupDetailBean;
import com.norlabex.rabbit.model.Home;
import com.norlabex.rabbit.model.HomeIndex;
import com.norlabex.rabbit.model.HotCate;
import com.norlabex.rabbit.model.HotEntrance;
import com.norlabex.rabbit.model.HotSearch;
import com.norlabex.rabbit.model.HotShopFoodBean;
import com.norlabex.rabbit.model.HotTalkInfo;
import com.norlabex.rabbit.model.ImgInfo;
import com.norlabex.rabbit.model.IndexAdvert;
import com.norlabex.rabbit.model.IndexSearchResult;
import com.norlabex.rabbit.model.IntegralPoints;
import com.norlabex.rabbit.model.InvestmentList;
import com.norlabex.rabbit.model.InviteBean;
import com.norlabex.rabbit.model.JiamengPrice;
import com.norlabex.rabbit.model.JiamengType;
import com.norlabex.rabbit.model.JobDetail;
import com.norlabex.rabbit.model.JobList;
import com.norlabex.rabbit.model.LimitFreeBean;
import com.norlabex.rabbit.model.LiveArticle;
import com.norlabex.rabbit.model.LiveArticleDetails;
import com.norlabex.rabbit.model.LiveSound;
import com.norlabex.rabbit.model.LiveSoundDetails;
import com.norlabex.rabbit.model.LocalFeature;
import com.norlabex.rabbit.model.LocalFeatureCate;
import com.norlabex.rabbit.model.LogListBean;
import com.norlabex.rabbit.model.LogReceiverListBean;
import com.norlabex.rabbit.model.ManagerDetailBean;
import com.norlabex.rabbit.model.ManagerListBean;
import com.norlabex.rabbit.model.MarketingModuleBean;
import com.norlabex.rabbit.model.MemberCenterRelevantBean;
import com.norlabex.rabbit.model.MemberOpenPayInfoBean;
import com.norlabex.rabbit.model.MessageIsRead;
import com.norlabex.rabbit.model.MessageStatus;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieComment;
import com.norlabex.rabbit.model.MovieInfo;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.MyComment;
import com.norlabex.rabbit.model.MyCoupon;
import com.norlabex.rabbit.model.MyPlan;
import com.norlabex.rabbit.model.NewShopBean;
import com.norlabex.rabbit.model.NoteListBean;
import com.norlabex.rabbit.model.OperationalPlanningBean;
import com.norlabex.rabbit.model.Order;
import com.norlabex.rabbit.model.OrderGoodsInfo;
import com.norlabex.rabbit.model.OrderListItem;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.model.PPP;
import com.norlabex.rabbit.model.Partment;
import com.norlabex.rabbit.model.PlanDetail;
import com.norlabex.rabbit.model.PlanList;
import com.norlabex.rabbit.model.PlayerCommentsListBean;
import com.norlabex.rabbit.model.PlayerCourseDetails;
import com.norlabex.rabbit.model.PointsDetail;
import com.norlabex.rabbit.model.PointsDetailResponse;
import com.norlabex.rabbit.model.PointsHistory;
import com.norlabex.rabbit.model.Price;
import com.norlabex.rabbit.model.PriseBean;
import com.norlabex.rabbit.model.ProPerson;
import com.norlabex.rabbit.model.Programm;
import com.norlabex.rabbit.model.Project;
import com.norlabex.rabbit.model.ProjectSpeed;
import com.norlabex.rabbit.model.Provider;
import com.norlabex.rabbit.model.ProviderCase;
import com.norlabex.rabbit.model.ProviderCommentBean;
import com.norlabex.rabbit.model.ProviderDetail;
import com.norlabex.rabbit.model.ProviderInfo;
import com.norlabex.rabbit.model.ProviderService;
import com.norlabex.rabbit.model.PublishDemand;
import com.norlabex.rabbit.model.PublishService;
import com.norlabex.rabbit.model.PublishUsedGoodsBean;
import com.norlabex.rabbit.model.PushStreamAddressBean;
import com.norlabex.rabbit.model.RabbitLikeListBean;
import com.norlabex.rabbit.model.RabbitMyCollectionBean;
import com.norlabex.rabbit.model.RabbitMyCommentBean;
import com.norlabex.rabbit.model.RabbitStudyRecordBean;
import com.norlabex.rabbit.model.RabbitStudyTimeBean;
import com.norlabex.rabbit.model.ReaurantList;
import com.norlabex.rabbit.model.Requirement;
import com.norlabex.rabbit.model.RequirementCate;
import com.norlabex.rabbit.model.RequirementDetail;
import com.norlabex.rabbit.model.ScrollText;
import com.norlabex.rabbit.model.SearchProPerson;
import com.norlabex.rabbit.model.SearchService;
import com.norlabex.rabbit.model.SecondLevelBannerBean;
import com.norlabex.rabbit.model.SecondScrollText;
import com.norlabex.rabbit.model.ServiceDetail;
import com.norlabex.rabbit.model.ServiceDetailInfo;
import com.norlabex.rabbit.model.ServiceDetailInfo1;
import com.norlabex.rabbit.model.ServiceInfo;
import com.norlabex.rabbit.model.ServiceListItemInfo;
import com.norlabex.rabbit.model.ServiceModel;
import com.norlabex.rabbit.model.ServiceOrder;
import com.norlabex.rabbit.model.ServiceOrderDetails;
import com.norlabex.rabbit.model.ServiceOrdersInfo;
import com.norlabex.rabbit.model.ShareData;
import com.norlabex.rabbit.model.Shop;
import com.norlabex.rabbit.model.ShopActivityModuleBean;
import com.norlabex.rabbit.model.ShopBannerBean;
import com.norlabex.rabbit.model.ShopCardList;
import com.norlabex.rabbit.model.ShopChooseBean;
import com.norlabex.rabbit.model.ShopChooseDetailBean;
import com.norlabex.rabbit.model.ShopDetail;
import com.norlabex.rabbit.model.ShopIndex;
import com.norlabex.rabbit.model.ShopOrder;
import com.norlabex.rabbit.model.ShopRecdGoodsResponse;
import com.norlabex.rabbit.model.ShopSeckillGoodsBean;
import com.norlabex.rabbit.model.ShopSeckillTimeBean;
import com.norlabex.rabbit.model.ShopSpread;
import com.norlabex.rabbit.model.ShopTemplate;
import com.norlabex.rabbit.model.ShopTemplate1;
import com.norlabex.rabbit.model.ShoppingCarDataBean;
import com.norlabex.rabbit.model.SnapInfo;
import com.norlabex.rabbit.model.SonCateBean;
import com.norlabex.rabbit.model.SpecialList;
import com.norlabex.rabbit.model.SpecialListGoods;
import com.norlabex.rabbit.model.SpecialtlyDetail;
import com.norlabex.rabbit.model.SpeedAddGroup;
import com.norlabex.rabbit.model.TaskDetailBean;
import com.norlabex.rabbit.model.TaskListBean;
import com.norlabex.rabbit.model.TheBeltAndRoadListBean;
import com.norlabex.rabbit.model.Ticket;
import com.norlabex.rabbit.model.TicketList;
import com.norlabex.rabbit.model.TodaySelectionTitleBean;
import com.norlabex.rabbit.model.UseGoodsBean;
import com.norlabex.rabbit.model.UsedGoodsDetailsBean;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;
import com.norlabex.rabbit.model.UserVideoInfo;
import com.norlabex.rabbit.model.VIPRights;
import com.norlabex.rabbit.model.Version;
import com.norlabex.rabbit.model.VipBean;
import com.norlabex.rabbit.model.WxLogin;
import com.norlabex.rabbit.model.ZhaoShangBean;
import com.norlabex.rabbit.model.ZhaoShangDetailBean;
import com.norlabex.rabbit.model.serviceDetailCommentInfo;
import com.norlabex.rabbit.model.teacherList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds a runtime proxy for this interface, so every method here is only a declaration
 * read through its annotations. Calls are matched by Java method, not by path, so two methods can
 * bind the same path with different result types. Overloaded names such as getMainCateData and
 * getBusineData also work: one form sends an empty POST and the other sends the caller's map. The
 * endpoint, the decoded type and whether the result is wrapped all change together, so a change to
 * one method leaves its same-path siblings as they were.
 */
public interface Api {

    @POST("u/login")
    Observable<BaseResponse<UserLogin>> login(@Body Map<String, Object> map);

    //新的登陆接口，共用上面login
    @POST("login/login")
    Observable<BaseResponse<UserLogin>> newLogin(@Body Map<String, Object> map);

    /**
     * Declared with the raw BaseResponse type, so the reply's payload has no type argument.
     * Callers can check the envelope's status, but any payload comes back untyped, as with
     * checkMobileExist and the three player calls further down.
     */
    @POST("login/get-code")
    Observable<BaseResponse> getVerificationCode(@Body Map<String, Object> map);

    @POST("u/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * Like getVerificationCode, this uses the raw envelope, so only the status part of the reply
     * is typed.
     */
    @POST("u/checkMobileExist")
    Observable<BaseResponse> checkMobileExist(@Body Map<String, Object> map);

    /**
     * Decodes into WxLogin rather than UserLogin, so the result of this path cannot be passed to
     * code that reads the login, newLogin or mobilelogin envelope.
     */
    @POST("wxlogin")
    Observable<BaseResponse<WxLogin>> wxlogin(@Body Map<String, Object> map);

    /**
     * The only body in this interface typed Map<String, String>. Every value must already be a
     * String before the call, whereas the Map<String, Object> bodies elsewhere can take numbers or
     * booleans directly.
     */
    @POST("mobilelogin")
    Observable<BaseResponse<UserLogin>> mobilelogin(@Body Map<String, String> map);

    /**
     * A separate path from login/get-code and from sms, each with its own result type. Changing
     * the model behind one of these code requests has no effect on the others.
     */
    @POST("u/getCode")
    Observable<BaseResponse> getCode(@Body Map<String, Object> map);

    /**
     * The result decodes as BaseResponse<String>, so any payload the server returns here is
     * expected to be a plain string, not an object.
     */
    @POST("bindmobile")
    Observable<BaseResponse<String>> bindmobile(@Body Map<String, Object> map);


    /**
     * The method name and the path differ (feedback versus user/complaint), so search by path when
     * matching a server log entry to this call.
     */
    @POST("user/complaint")
    Observable<BaseResponse<String>> feedback(@Body Map<String, Object> map);

    /**
     * The balance and points calls below each decode into their own response model, so a change to
     * one model leaves the others as they are.
     */
    @POST("balance")
    Observable<BaseResponse<BalanceDetailResponse>> balance(@Body Map<String, Object> map);

    /**
     * Bound to the root path points; u/points below is a different endpoint and decodes into
     * PointsDetail instead of PointsDetailResponse.
     */
    @POST("points")
    Observable<BaseResponse<PointsDetailResponse>> points(@Body Map<String, Object> map);

    /**
     * The method name is uerPoints as written, and that is the name callers must use.
     */
    @POST("u/points")
    Observable<BaseResponse<PointsDetail>> uerPoints(@Body Map<String, Object> map);

    /**
     * Takes no arguments and decodes a single BaseConfig object rather than a list.
     */
    @POST("baseConfig")
    Observable<BaseResponse<BaseConfig>> baseConfig();

    /**
     * Returns a list inside the envelope. An empty list is a valid result, distinct from a failed
     * request, which arrives through onError.
     */
    @POST("hotEntrance")
    Observable<BaseResponse<List<HotEntrance>>> hotEntrance();

    /**
     * A GET with no parameters, so it sends neither a body nor a query string and every call
     * issues the identical request.
     */
    @GET("dealList")
    Observable<BaseResponse<List<ScrollText>>> dealList();

    /**
     * sonCate, hotDemand, topActivity and recommend all decode into List<RequirementCate>, so one
     * list adapter can render any of them, but a field added for one endpoint appears on all of
     * them.
     */
    @POST("sonCate")
    Observable<BaseResponse<List<RequirementCate>>> sonCate();

    /**
     * Pairs with demandsInfo: this call returns the list, and the detail call decodes
     * FRRequirementDetail, the same model that getDemandInfoData reads from demand/info.
     */
    @POST("demands")
    Observable<BaseResponse<List<Requirement>>> demands(@Body Map<String, Object> map);

    /**
     * Shares FRRequirementDetail with demand/info, so a change to that class affects both
     * endpoints.
     */
    @POST("demandsInfo")
    Observable<BaseResponse<FRRequirementDetail>> demandsInfo(@Body Map<String, Object> map);

    /**
     * The result decodes as BaseResponse<String>, so any payload the server returns is taken as
     * plain text.
     */
    @POST("demandcontact")
    Observable<BaseResponse<String>> demandcontact(@Body Map<String, Object> map);

    /**
     * servicePvd is bound twice: here it decodes into List<Provider>, and in servicePvd1 it
     * decodes the same reply as List<PPP>. The two must stay compatible with one server payload,
     * because the path and request are identical and only the decoding differs.
     */
    @POST("servicePvd")
    Observable<BaseResponse<List<Provider>>> servicePvd(@Body Map<String, Object> map);

    /**
     * Same request as servicePvd, parsed into PPP instead. Pick the method whose model matches the
     * fields the screen reads.
     */
    @POST("servicePvd")
    Observable<BaseResponse<List<PPP>>> servicePvd1(@Body Map<String, Object> map);

    /**
     * Decodes straight into DelReceiverBean with no BaseResponse wrapper, like many write actions
     * in this interface. Callers read the outcome through that class's own accessors.
     */
    @POST("proTop")
    Observable<DelReceiverBean> proTop(@Body Map<String,Object> map);

    /**
     * servicePvdInfo, servicePvdCase and servicePvdService share their result types with
     * service/info, service/service-pvd-case and service/service-pvd-service further down, so
     * either set of paths can feed the same screens.
     */
    @POST("servicePvdInfo")
    Observable<BaseResponse<ProviderDetail>> servicePvdInfo(@Body Map<String, Object> map);

    /**
     * Returns the provider's cases as List<ProviderCase>; service/service-pvd-case below decodes
     * the same type.
     */
    @POST("servicePvdCase")
    Observable<BaseResponse<List<ProviderCase>>> servicePvdCase(@Body Map<String, Object> map);

    /**
     * ProviderService is also the element type of u/myService and service/service-pvd-service.
     */
    @POST("servicePvdService")
    Observable<BaseResponse<List<ProviderService>>> servicePvdService(@Body Map<String, Object> map);

    /**
     * SearchService is shared by serviceSearch, u/collectService and hotService, so a field change
     * reaches all three lists.
     */
    @POST("serviceSearch")
    Observable<BaseResponse<List<SearchService>>> serviceSearch(@Body Map<String, Object> map);

    /**
     * Each element decodes into ProviderCommentBean inside the envelope.
     */
    @POST("serviceComment")
    Observable<BaseResponse<List<ProviderCommentBean>>> serviceComment(@Body Map<String, Object> map);

    /**
     * supplierservice and design/designlist both decode into List<Designlist>. Dictionarieslist
     * and getBusinessSchoolCateData reuse the same element type.
     */
    @POST("supplierservice")
    Observable<BaseResponse<List<Designlist>>> supplierservice(@Body Map<String, Object> map);

    /**
     * Same element type as supplierservice, on a path under design/.
     */
    @POST("design/designlist")
    Observable<BaseResponse<List<Designlist>>> designlist(@Body Map<String, Object> map);

    //热门需求
    @POST("hotDemand")
    Observable<BaseResponse<List<RequirementCate>>> hotDemand();

    //最新专栏
    @POST("topActivity")
    Observable<BaseResponse<List<RequirementCate>>> topActivity();

    /**
     * The method is named moban but posts to shop/buyShops and decodes straight into BuyShop with
     * no envelope.
     */
    @POST("shop/buyShops")
    Observable<BuyShop> moban(@Body Map<String, Object> map);

    //发布采购
    @POST("/askList")
    Observable<BaseResponse<List<Msg>>> askList();

    //回复
    @POST("/reply")
    Observable<Msg1> reply(@Body Map<String, Object> map);

    // 设计师首页
    @POST("indextop")
    Observable<BaseResponse<HomeIndex>> homeIndex();

    /**
     * Takes no body and decodes a list of Home entries.
     */
    @POST("service")
    Observable<BaseResponse<List<Home>>> service();

    ///服务
    @POST("/serviceList")
    Observable<ServiceListItemInfo> serviceList(@Body Map<String, Object> map);

    //服务详情
    @POST("serviceInfo")
    Observable<BaseResponse<ServiceInfo>> serviceInfo(@Body Map<String, Object> map);

    /**
     * serviceInfo is bound twice, decoded as ServiceInfo above and as ServiceDetailInfo here. The
     * lowercase serviceinfo further down is a third, separate path, because HTTP paths are
     * case-sensitive.
     */
    @POST("serviceInfo")
    Observable<BaseResponse<ServiceDetailInfo>> serviceInfo1(@Body Map<String, Object> map);

    //服务订单
    @POST("/serviceOrder")
    Observable<BaseResponse<ServiceOrdersInfo>> serviceOrder(@Body Map<String, Object> map);

    //系统消息
    @POST("u/noticeModule")
    Observable<BaseResponse<List<MessageIsRead>>> noticeModule();

    /**
     * noticeLog and mymsg both decode into List<FatMessage>, so the same message rows can come
     * from either path.
     */
    @POST("u/noticeLog")
    Observable<BaseResponse<List<FatMessage>>> noticeLog(@Body Map<String, Object> map);

    //未读消息变已读消息
    @POST("u/readNotice")
    Observable<BaseResponse<MessageStatus>> readNotice(@Body Map<String, Object> map);

    //删除
    @POST("u/delNotice")
    Observable<BaseResponse<DelReceiverBean>> delNotice(@Body Map<String, Object> map);

    //一键已读
    @POST("u/readAll")
    Observable<BaseResponse<DelReceiverBean>>readAll(@Body Map<String, Object> map);


    /**
     * 记账管理
     */
    //账单明细
    @POST("s/receiver")
    Observable<LogReceiverListBean> receiver(@Body Map<String, Object> map);

    /**
     * The s/ write calls such as addWork, addTask, finishTask and addComment decode straight into
     * DelReceiverBean. The s/ list calls use BaseResponse instead.
     */
    @POST("s/addWork")
    Observable<DelReceiverBean> addWork(@Body Map<String, Object> map);

    //工作日志
    @POST("s/work")
    Observable<BaseResponse<LogListBean.DataBean>> work(@Body Map<String, Object> map);

    //事务记录

    @POST("s/addTask")
    Observable<DelReceiverBean> addTask(@Body Map<String, Object> map);

    /**
     * The element type is the nested TaskListBean.DataBean, not TaskListBean itself, because the
     * envelope already supplies the outer data field. work and taskDetails follow the same pattern
     * with their own nested DataBean classes.
     */
    @POST("s/task")
    Observable<BaseResponse<List<TaskListBean.DataBean>>> task(@Body Map<String, Object> map);

    //任务节点
    @POST("s/taskDetails")
    Observable<BaseResponse<List<TaskDetailBean.DataBean>>> taskDetails(@Body Map<String, Object> map);

    //完成
    @POST("s/finishTask")
    Observable<DelReceiverBean> finishTask(@Body Map<String, Object> map);

    /**
     * The path is s/addComment. It is separate from rab/addSchoolComment, rab/addHotComment and
     * the other comment paths, and it decodes into DelReceiverBean.
     */
    @POST("s/addComment")
    Observable<DelReceiverBean> addComment(@Body Map<String, Object> map);

    //随访列表
    @POST("s/addVisit")
    Observable<DelReceiverBean> addVisit(@Body Map<String, Object> map);

    //增加收货人
    @POST("s/addReceiver")
    Observable<DelReceiverBean> addReceiver(@Body Map<String, Object> map);

    //删除接收人
    @POST("s/delReceiver")
    Observable<DelReceiverBean> delReceiver(@Body Map<String, Object> map);


    //视频
    @POST("hotMov")
    Observable<BaseResponse<List<MovieListBean>>> hotMov();

    /**
     * The category list is bound twice: rab/movTypes as a POST here and movTypes as a GET below.
     * Both decode into List<MovieCate>, as do video/cate and find-setting/cate.
     */
    @POST("rab/movTypes")
    Observable<BaseResponse<List<MovieCate>>> rabmovTypes();

    /**
     * A GET with no parameters; it uses the same MovieCate list model as the POST above.
     */
    @GET("movTypes")
    Observable<BaseResponse<List<MovieCate>>> movTypes();

    /**
     * movList, movInfo, movOwner and movCommentList decode into the same types as video,
     * video/info, video/owner and video/comment further down. The two path families can therefore
     * feed the same screens.
     */
    @POST("movList")
    Observable<BaseResponse<List<MovieListBean>>> movList(@Body Map<String, Object> map);

    /**
     * MovieInfo is also the result type of video/share.
     */
    @POST("movInfo")
    Observable<BaseResponse<MovieInfo>> movInfo(@Body Map<String, Object> map);

    /**
     * UserVideoInfo is also the result type of getVidoeOwnerDetailsData on video/owner.
     */
    @POST("movOwner")
    Observable<BaseResponse<UserVideoInfo>> movOwner(@Body Map<String, Object> map);

    /**
     * Each comment decodes into MovieComment, the same element type as video/comment.
     */
    @POST("movCommentList")
    Observable<BaseResponse<List<MovieComment>>> movCommentList(@Body Map<String, Object> map);

    //购物车数量
    @POST("shop/cartCount")
    Observable<CartCount> cartCount();

    /**
     * subMov, movComment and movCommentLike all take BaseResponse<String>, so any success payload
     * is read as plain text.
     */
    @POST("subMov")
    Observable<BaseResponse<String>> subMov(@Body Map<String, Object> map);

    /**
     * Posts a new comment; movCommentList above reads the list back from a different path.
     */
    @POST("movComment")
    Observable<BaseResponse<String>> movComment(@Body Map<String, Object> map);

    /**
     * A separate path from movLike, which appears further down under two method names.
     */
    @POST("movCommentLike")
    Observable<BaseResponse<String>> movCommentLike(@Body Map<String, Object> map);

    //分享
    @POST("shareNumberAdd")
    Observable<BaseResponse<String>> shareNumberAdd(@Body Map<String, Object> map);

    /**
     * movShare decodes ShareData, while shareNumberAdd returns only a string. movDel follows, and
     * movLike is then bound twice, as movLike and as dianzan, with identical signatures, so both
     * send the same request.
     */
    @POST("movShare")
    Observable<BaseResponse<ShareData>> movShare(@Body Map<String, Object> map);

    //删除视频
    @POST("movDel")
    Observable<BaseResponse<String>> movDel(@Body Map<String, Object> map);

    //点赞
    @POST("movLike")
    Observable<BaseResponse<String>> movLike(@Body Map<String, Object> map);

    //点赞
    @POST("movLike")
    Observable<BaseResponse<String>> dianzan(@Body Map<String, Object> map);

    //新扩展的接口
    @POST("shop/activity")
    Observable<ShopTemplate> activity(@Body Map<String, Object> map);

    /**
     * draw/draw-cate reuses CityBean as its category element, as do article/cate, community/cate,
     * education/cate and rab/cate. Any field added to CityBean therefore appears in all of these
     * lists.
     */
    @POST("draw/draw-cate")
    Observable<BaseResponse<List<CityBean>>> getDrawCateData();

    /**
     * draw-list and draw/details both decode straight into ShopTemplate, the same unwrapped type
     * as shop/activity and rab/ToolListGoods.
     */
    @POST("draw/draw-list")
    Observable<ShopTemplate> getDrawListData(@Body Map<String, Object> map);

    /**
     * This detail call and the list call above share ShopTemplate, so both replies have to fit one
     * class.
     */
    @POST("draw/details")
    Observable<ShopTemplate> getDrawDetailData(@Body Map<String, Object> map);

    /**
     * Takes no body and returns a list of ShopActivityModuleBean in the envelope.
     */
    @POST("shop/activityModule")
    Observable<BaseResponse<List<ShopActivityModuleBean>>> shopActivityModule();

    /**
     * Decodes straight into DetailsRequirementsInfo without BaseResponse, unlike most of the
     * demand calls.
     */
    @POST("u/myDemand")
    Observable<DetailsRequirementsInfo> myDemand(@Body Map<String, Object> map);

    /**
     * 商城
     */
    @POST("shop/banner")
    Observable<BaseResponse<List<BannerBean>>> shopBanner(@Body Map<String, Object> map);

    /**
     * Takes no body and decodes straight into ShopSpread.
     */
    @POST("shop/spread")
    Observable<ShopSpread> shopSpread();

    //商铺分类
    @POST("shop/cate")
    Observable<BaseResponse<ArrayList<CateBean>>> shopCate(@Body Map<String, Object> map);

    /**
     * shop/allCate here and shop/all-cate further down are different paths that both decode
     * ArrayList<AllCateBean>.
     */
    @POST("shop/allCate")
    Observable<BaseResponse<ArrayList<AllCateBean>>> allCateshop();

    /**
     * A GET on allCate that decodes into the generic Bean. cate and cityList are also read into
     * Bean.
     */
    @GET("allCate")
    Observable<Bean> allCate1();

    /**
     * The goods-cate, goods-chlid-cate, goods-list, goods-info and shops-detail suffixes recur
     * under service-shop/, special-shop/, fine-shop/ and partly integral-shop/. Each family has
     * the same signatures, so one level-one, level-two, list and detail flow can be reused by
     * changing only the prefix.
     */
    @POST("shop/goods-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getShopLevelOneCateData();

    /**
     * The path spells chlid as shown, and every family uses the same spelling. Renaming it here
     * alone would break only this family.
     */
    @POST("shop/goods-chlid-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getShopLevelTwoCateData(@Body Map<String, Object> map);

    //热门推荐
    @POST("shop/hotCate")
    Observable<BaseResponse<List<HotCate>>> hotCate();

    //商铺精品推荐
    @POST("shop/recdGoods")
    Observable<ShopRecdGoodsResponse> shoprecdGoods(@Body Map<String, Object> map);

    /**
     * Under shop/ the goods-list path is bound once, and shop-detail listings go through
     * virtual-goods-list instead. The service-shop, special-shop and fine-shop families bind
     * goods-list twice.
     */
    @POST("shop/goods-list")
    Observable<ShopRecdGoodsResponse> getShopListData(@Body Map<String, Object> map);

    //精品推荐商品详情
    @POST("shop/goods-info")
    Observable<BaseResponse<GoodsDetail>> getShopGoodsInfo(@Body Map<String, Object> map);

    //店铺详情
    @POST("shop/shops-detail")
    Observable<ShopDetail> getShopsDetailsData(@Body Map<String, Object> map);

    /**
     * shop/shopsDetail and shop/shops-detail are distinct paths that both decode into ShopDetail.
     */
    @POST("shop/shopsDetail")
    Observable<ShopDetail> shopsDetails(@Body Map<String, Object> map);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. Any path segment in
     * the base URL is dropped for this call, unlike the slash-less paths. The same applies to
     * every path here that starts with a slash.
     */
    @POST("/shop/goodShops")
    Observable<DailyGoodShopInfo> goodShops(@Body Map<String, Object> map);

    //凭借条件筛选商品
    @POST("shop/virtual-goods-list")
    Observable<BaseResponse<List<GoodsSearch>>> getShopsDetailsListData(@Body Map<String, Object> map);

    /**
     * Level one of the virtual category tree. The level below decodes into the nested
     * AllCateBean.ListBean rather than a top-level class.
     */
    @POST("shop/get-virtual-cate")
    Observable<BaseResponse<List<AllCategoriesBean>>> getFirstClassificationData();

    /**
     * The element type is the nested AllCateBean.ListBean, so these rows share fields with the
     * children inside AllCateBean.
     */
    @POST("shop/virtual-child-cate")
    Observable<BaseResponse<List<AllCateBean.ListBean>>> getSecondAndThirdClassificationData(@Body Map<String, Object> map);



    /**
     * Same result type as shop/allCate, on the hyphenated path used by the other shop families.
     */
    @POST("shop/all-cate")
    Observable<BaseResponse<ArrayList<AllCateBean>>> getShopAllCateData();

    //服务商店
    @POST("service-shop/all-cate")
    Observable<BaseResponse<ArrayList<AllCateBean>>> getDoorServiceAllCateData();

    /**
     * This is the service-shop counterpart of shop/goods-cate, with the same signature.
     */
    @POST("service-shop/goods-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getDoorServiceLevelOneCateData();

    /**
     * Like the other goods-chlid-cate calls, it takes a body and returns ArrayList<CateBean>.
     */
    @POST("service-shop/goods-chlid-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getDoorServiceLevelTwoCateData(@Body Map<String, Object> map);

    //获得推荐商品信息
    @POST("service-shop/goods-list")
    Observable<ShopRecdGoodsResponse> getDoorServiceListData(@Body Map<String, Object> map);

    //精品推荐商品详情
    @POST("service-shop/goods-info")
    Observable<BaseResponse<GoodsDetail>> getDoorServiceGoodsInfo(@Body Map<String, Object> map);

    //服务商店详情
    @POST("service-shop/shops-detail")
    Observable<ShopDetail> getDoorServiceShopsDetailsData(@Body Map<String, Object> map);

    //获取服务商店商品详细列表信息
    @POST("service-shop/goods-list")
    Observable<BaseResponse<List<GoodsSearch>>> getDoorShopsDetailsListData(@Body Map<String, Object> map);


    //特色店铺

    @POST("special-shop/all-cate")
    Observable<BaseResponse<ArrayList<AllCateBean>>> getFeatureShopAllCateData();

    /**
     * The special-shop family mirrors the shop/ signatures for categories, list, details and
     * heed-company.
     */
    @POST("special-shop/goods-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getFeatureShopLevelOneCateData();

    /**
     * Takes a body, unlike the level-one call above, and returns ArrayList<CateBean>.
     */
    @POST("special-shop/goods-chlid-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getFeatureShopLevelTwoCateData(@Body Map<String, Object> map);

    /**
     * special-shop/goods-shops and shop/goods-shops both return List<Shop> with no body.
     */
    @POST("special-shop/goods-shops")
    Observable<BaseResponse<List<Shop>>> getFeatureShopDailyNewStoresData();

    //获得特色线下推荐商品信息

    @POST("special-shop/goods-list")
    Observable<ShopRecdGoodsResponse> getFetureShopListData(@Body Map<String, Object> map);

    //特色线下商品详情
    @POST("special-shop/goods-info")
    Observable<BaseResponse<GoodsDetail>> getFetureShopGoodsInfo(@Body Map<String, Object> map);

    //获取特色线下店铺详情
    @POST("special-shop/shops-detail")
    Observable<ShopDetail> getFetureShopsDetailsData(@Body Map<String, Object> map);

    //获取特色线下店铺商品列表信息
    @POST("special-shop/goods-list")
    Observable<BaseResponse<List<GoodsSearch>>> getFetureShopsDetailsListData(@Body Map<String, Object> map);

    //精品店铺
    @POST("fine-shop/all-cate")
    Observable<BaseResponse<ArrayList<AllCateBean>>> getStrictShopAllCateData();

    /**
     * The fine-shop family repeats the service-shop layout one for one, with the same result
     * types.
     */
    @POST("fine-shop/goods-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getStrictShopLevelOneCateData();

    /**
     * Same shape as the other level-two category calls.
     */
    @POST("fine-shop/goods-chlid-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getStrictShopLevelTwoCateData(@Body Map<String, Object> map);

    /**
     * fine-shop/goods-list is bound twice: here as ShopRecdGoodsResponse, and below as
     * BaseResponse<List<GoodsSearch>> for the shop-detail listing. The body map is what separates
     * the two uses.
     */
    @POST("fine-shop/goods-list")
    Observable<ShopRecdGoodsResponse> getStrictShopListData(@Body Map<String, Object> map);

    /**
     * Decodes GoodsDetail inside the envelope, like every goods-info call.
     */
    @POST("fine-shop/goods-info")
    Observable<BaseResponse<GoodsDetail>> getStrictShopGoodsInfo(@Body Map<String, Object> map);

    /**
     * Unwrapped ShopDetail, like every shops-detail call.
     */
    @POST("fine-shop/shops-detail")
    Observable<ShopDetail> getStrictShopsDetailsData(@Body Map<String, Object> map);

    /**
     * The second binding of fine-shop/goods-list, which reads the reply as a GoodsSearch list.
     */
    @POST("fine-shop/goods-list")
    Observable<BaseResponse<List<GoodsSearch>>> getStrictShopsDetailsListData(@Body Map<String, Object> map);


    /**
     * shops and u/collectShopss both decode List<ShopChooseBean>; shopsDetail decodes the matching
     * detail directly.
     */
    @POST("shops")
    Observable<BaseResponse<List<ShopChooseBean>>> shops(@Body Map<String, Object> map);

    /**
     * Unwrapped ShopChooseDetailBean. shopsRoomDetail further down reads into the same class.
     */
    @POST("shopsDetail")
    Observable<ShopChooseDetailBean> shopsDetail(@Body Map<String, Object> map);

    /**
     * shopsRoom and u/collectShops both decode List<NewShopBean>.
     */
    @POST("shopsRoom")
    Observable<BaseResponse<List<NewShopBean>>> shopsRoom(@Body Map<String, Object> map);

    //获得每日新增店铺
    @POST("shop/newCompany")
    Observable<BaseResponse<List<Shop>>> dailyNewShopsRequest();


    //获得每日新增店铺商品信息
    @POST("shop/goods-shops")
    Observable<BaseResponse<List<Shop>>> getShopDailyNewStoresData();

    /**
     * Shares ShopChooseDetailBean with shopsDetail, so one detail screen model covers both kinds
     * of shop.
     */
    @POST("shopsRoomDetail")
    Observable<ShopChooseDetailBean> detailsNewShops(@Body Map<String, Object> map);

    //商品搜索
    @POST("shop/goodsList")
    Observable<BaseResponse<List<GoodsSearch>>> goodsList(@Body Map<String, Object> map);

    //商品评价
    @POST("shop/goodsComment")
    Observable<DingDanPingJiaInfo> dingdanleibiao(@Body Map<String, Object> map);

    /**
     * u/collectPvd is bound twice, as List<Provider> here and as List<Shop> below. The same reply
     * is parsed as whichever type the chosen method declares.
     */
    @POST("u/collectPvd")
    Observable<BaseResponse<List<Provider>>> collectPvd(@Body Map<String, Object> map);

    /**
     * Same path and body as collectPvd; only the element type differs.
     */
    @POST("u/collectPvd")
    Observable<BaseResponse<List<Shop>>> collectPvdShop(@Body Map<String, Object> map);

    //收藏
    @POST("u/collect")
    Observable<CollectBean> collect(@Body Map<String, Object> map);

    /**
     * This path is written /u/collect, and collect above uses u/collect. The two resolve
     * identically only when the base URL has no path. This one also expects the BaseResponse
     * envelope, while collect decodes CollectBean directly.
     */
    @POST("/u/collect")
    Observable<BaseResponse<CollectBean>> colelct(@Body Map<String, Object> map);

    //取消收藏
    @POST("u/cancelCollect")
    Observable<CollectBean> cancelCollect(@Body Map<String, Object> map);

    /**
     * u/collectShops is bound three times, with NewShopBean, ShopChooseBean and ZhaoShangBean
     * elements. Each binding suits a different kind of collected shop, but all send the same
     * request.
     */
    @POST("u/collectShops")
    Observable<BaseResponse<List<NewShopBean>>> collectShops(@Body Map<String, Object> map);

    /**
     * Second binding of u/collectShops, parsed as ShopChooseBean.
     */
    @POST("u/collectShops")
    Observable<BaseResponse<List<ShopChooseBean>>> collectShopss(@Body Map<String, Object> map);

    /**
     * Third binding of u/collectShops, parsed as ZhaoShangBean, the element type of shopsFood and
     * shops-food/list.
     */
    @POST("u/collectShops")
    Observable<BaseResponse<List<ZhaoShangBean>>> collectshopsFood(@Body Map<String, Object> map);

    /**
     * Same SearchService element type as serviceSearch and hotService.
     */
    @POST("u/collectService")
    Observable<BaseResponse<List<SearchService>>> collectService(@Body Map<String, Object> map);

    /**
     * Decodes MyComment elements in the envelope.
     */
    @POST("u/comments")
    Observable<BaseResponse<List<MyComment>>> mycomments(@Body Map<String, Object> map);

    /**
     * Uses GoodsSearch, the element type most goods lists in this interface share.
     */
    @POST("u/collectGoods")
    Observable<BaseResponse<List<GoodsSearch>>> collectGoods(@Body Map<String, Object> map);

    /**
     * invoicelist takes no body. The add, edit and delete calls below each take a map and return a
     * plain string payload.
     */
    @POST("invoicelist")
    Observable<BaseResponse<List<Ticket>>> invoicelist();

    /**
     * Returns BaseResponse<String>, so success is read from the envelope and the payload is plain
     * text.
     */
    @POST("invoiceadd")
    Observable<BaseResponse<String>> invoiceadd(@Body Map<String, Object> map);

    /**
     * Same signature shape as invoiceadd.
     */
    @POST("invoiceedit")
    Observable<BaseResponse<String>> invoiceedit(@Body Map<String, Object> map);

    /**
     * Same signature shape as invoiceadd.
     */
    @POST("invoicedel")
    Observable<BaseResponse<String>> invoicedel(@Body Map<String, Object> map);

    /**
     * addressadd, addressedit and addressdel are one address API. The user-address family below is
     * a second one: a GET list, set (which decodes DelReceiverBean directly), edit and del.
     */
    @POST("addressadd")
    Observable<BaseResponse<String>> addressadd(@Body Map<String, Object> map);

    /**
     * Same signature shape as addressadd.
     */
    @POST("addressedit")
    Observable<BaseResponse<String>> addressedit(@Body Map<String, Object> map);

    /**
     * The last of the root-level address calls. The user-address calls that follow are different
     * endpoints with their own result types.
     */
    @POST("addressdel")
    Observable<BaseResponse<String>> addressdel(@Body Map<String, Object> map);

    //地址列表
    @GET("user-address")
    Observable<BaseResponse<List<Address>>> shopAddress();

    //添加地址
    @POST("user-address/set")
    Observable<DelReceiverBean> setAddress(@Body Map<String, Object> map);

    //编辑地址
    @POST("user-address/edit")
    Observable<BaseResponse<String>> shopEditAddress(@Body Map<String, Object> map);

    //删除地址
    @POST("user-address/del")
    Observable<BaseResponse<String>> shopDelAddress(@Body Map<String, Object> map);

    //获取购物车列表
    @POST("shop/cartList")
    Observable<ShoppingCarDataBean> ShoppingCarDataBean();



    //免费试用
    @POST("shop/bargain")
    Observable<BaseResponse<ArrayList<LimitFreeBean>>> getLimitFreeList(@Body Map<String, Object> map);

    //秒杀商品列表
    @POST("shop/secKillGoods")
    Observable<BaseResponse<ArrayList<ShopSeckillGoodsBean>>> getSeckillGoodsList(@Body Map<String, Object> map);

    //秒杀时间
    @POST("shop/secKillTime")
    Observable<BaseResponse<ArrayList<ShopSeckillTimeBean>>> getSeckillTimeList();


    //删除购物车商品
    @POST("shop/delCart")
    Observable<BaseResponse<String>> deletecart(@Body Map<String, Object> map);

    //添加热门话题下的互动评论
    @POST("/rab/addHotComment")
    Observable<BaseResponse<String>> hotListComment(@Body Map<String, Object> map);

    /**
     * The rab/ write calls here all start with a slash, so they resolve from the host root, and
     * all return BaseResponse<String>.
     */
    @POST("/rab/addSchoolComment")
    Observable<BaseResponse<String>> addSchoolComment(@Body Map<String, Object> map);

    /**
     * Like addHotLike, a like action that returns a plain string payload.
     */
    @POST("/rab/addSchoolLike")
    Observable<BaseResponse<String>> addSchoolLike(@Body Map<String, Object> map);

    /**
     * The hot-topic like is sent separately from the school like above.
     */
    @POST("/rab/addHotLike")
    Observable<BaseResponse<String>> addHotLike(@Body Map<String, Object> map);
    /**
     * The reply is a string payload. movShare, by contrast, decodes ShareData.
     */
    @POST("/rab/hotShare")
    Observable<BaseResponse<String>> hotShare(@Body Map<String, Object> map);
    /**
     * Shares BannerBean with shop/banner, cateBanner, subsetBanner, indexBanner, rab/foundBanner
     * and index/banner.
     */
    @POST("shop/goodsActivity")
    Observable<BaseResponse<List<BannerBean>>> goodsActivity(@Body Map<String, Object> map);


    /**
     * heed-company exists under all five shop prefixes with one signature. Callers pick the method
     * whose prefix matches the shop family the user is viewing.
     */
    @POST("shop/heed-company")
    Observable<BaseResponse<String>> heedCompanyShop(@Body Map<String, Object> map);

    /**
     * service-shop counterpart of heedCompanyShop.
     */
    @POST("service-shop/heed-company")
    Observable<BaseResponse<String>> heedCompanyServiceShop(@Body Map<String, Object> map);

    /**
     * special-shop counterpart of heedCompanyShop.
     */
    @POST("special-shop/heed-company")
    Observable<BaseResponse<String>> heedCompanySpecialShop(@Body Map<String, Object> map);

    /**
     * fine-shop counterpart of heedCompanyShop.
     */
    @POST("fine-shop/heed-company")
    Observable<BaseResponse<String>> heedCompanyFineShop(@Body Map<String, Object> map);

    /**
     * integral-shop counterpart. It is the only integral-shop call besides the goods and detail
     * calls further down.
     */
    @POST("integral-shop/heed-company")
    Observable<BaseResponse<String>> heedCompanyIntegralShop(@Body Map<String, Object> map);


    //商品详情
    @POST("shop/goodsInfo")
    Observable<BaseResponse<GoodsDetail>> goodsInfo(@Body Map<String, Object> map);

    //提交商品
    @POST("shop/getPrice")
    Observable<OrderGoodsInfo> shopGetPrice1(@Body Map<String, Object> map);

    /**
     * shop/getPrice is bound twice: shopGetPrice1 decodes OrderGoodsInfo directly, and
     * shopGetPrice wraps Price in BaseResponse.
     */
    @POST("shop/getPrice")
    Observable<BaseResponse<Price>> shopGetPrice(@Body Map<String, Object> map);
    //商品详情
    @POST("product")
    Observable<BaseResponse<Goods>> product(@Body Map<String, Object> map);

    //拼团列表
    @POST("rab/shopList")
    Observable<ShopRecdGoodsResponse> shopList(@Body Map<String, Object> map);

    /**
     * Decodes straight into Order, like confirmOrder, liveOrder and the other order-creating
     * calls, so the caller reads the order from that class alone.
     */
    @POST("rab/ToolOrderSn")
    Observable<Order> toolordersn(@Body Map<String, Object> map);

    /**
     * rab/ToolList is bound twice: here as the unwrapped ShopTemplate1, and later as toollist
     * returning BaseResponse<List<CityBean>>.
     */
    @POST("rab/ToolList")
    Observable<ShopTemplate1> ToolList(@Body Map<String, Object> map);

    /**
     * toollistgoods and toollistgoods1 use different paths but both decode into ShopTemplate, so
     * the list reply and the detail reply must both fit that class.
     */
    @POST("rab/ToolListGoods")
    Observable<ShopTemplate> toollistgoods(@Body Map<String, Object> map);

    /**
     * Detail call whose model is the same ShopTemplate as the list above.
     */
    @POST("rab/ToolGoodsDetails")
    Observable<ShopTemplate> toollistgoods1(@Body Map<String, Object> map);

    //商品喜添加喜好
    @POST("rab/TootSend")
    Observable<BeanInfo> tootsend(@Body Map<String, Object> map);

    //基金
    @POST("fundInfo")
    Observable<BaseResponse<FinacingDetail>> fundInfo(@Body Map<String, Object> map);

    /**
     * fundList decodes a single FunDetail, not a list, even though the path names a list.
     */
    @POST("fundList")
    Observable<BaseResponse<FunDetail>> fundList(@Body Map<String, Object> map);

    /**
     * Returns the user's entries as a Financing list.
     */
    @POST("myFund")
    Observable<BaseResponse<List<Financing>>> myFund(@Body Map<String, Object> map);

    /**
     * Requirement is the shared element type for many content lists, including rab/newSchool,
     * rab/schoolList, rab/search, rab/foundRefer, rab/delicateSchool and article.
     */
    @POST("rab/newSchool")
    Observable<BaseResponse<List<Requirement>>> newSchool(@Body Map<String, Object> map);

    /**
     * Same element type as newSchool.
     */
    @POST("rab/schoolList")
    Observable<BaseResponse<List<Requirement>>> schoolList(@Body Map<String, Object> map);

    /**
     * ClassonInfo is decoded without an envelope here and by article/info.
     */
    @POST("/rab/schoolDetail")
    Observable<ClassonInfo> schoolDetail(@Body Map<String, Object> map);

    /**
     * CommentInfo1 is decoded directly by this call, community/comment and rab/hotComment.
     */
    @POST("/rab/schoolComment")
    Observable<CommentInfo1> schoolComment(@Body Map<String, Object> map);

    //配餐列表
    @POST("foodList")
    Observable<BaseResponse<List<LocalFeature>>> foodList(@Body Map<String, Object> map);

    /**
     * foodList is bound twice, as LocalFeature elements above and as ReaurantList elements here;
     * the request is identical.
     */
    @POST("foodList")
    Observable<BaseResponse<List<ReaurantList>>> foodLists(@Body Map<String, Object> map);

    //配餐时间
    @POST("foodTypes")
    Observable<BaseResponse<List<LocalFeatureCate>>> foodTypes(@Body Map<String, Object> map);

    //提交订单
    @POST("foodPlan")
    Observable<DelReceiverBean> foodPlan(@Body Map<String, Object> map);

    //特色小吃详情
    @POST("foodDetail")
    Observable<FoodDetail> foodDetail(@Body Map<String, Object> map);

    /**
     * foodInfo wraps FoodInfo in the envelope, while foodDetail above decodes FoodDetail directly.
     */
    @POST("foodInfo")
    Observable<BaseResponse<FoodInfo>> foodInfo(@Body Map<String, Object> map);

    /**
     * Takes no body. The result uses CateLabel, the same type as cateLabel.
     */
    @POST("foodMenu")
    Observable<BaseResponse<List<CateLabel>>> foodMenu();

    /**
     * The server records study time through this call. rab/myStudyTime reads the total back as
     * RabbitStudyTimeBean.
     */
    @POST("rab/addStudyTime")
    Observable<BaseResponse<String>> addStudyTime(@Body Map<String, Object> map);



    //文章列表
    @POST("getArticle")
    Observable<BaseResponse<List<GetArticle>>> getArticle(@Body Map<String, Object> map);

    /**
     * Decodes one InvestmentList object here, while rab/InvestmentList returns a list of the same
     * class.
     */
    @POST("rab/InvestmentDetails")
    Observable<BaseResponse<InvestmentList>> InvestmentDetails(@Body Map<String, Object> map);

    //文章详情
    @POST("article/info")
    Observable<ClassonInfo> getArticleDetailData(@Body Map<String, Object> map);

    /**
     * Category list in CityBean form, like draw/draw-cate.
     */
    @POST("article/cate")
    Observable<BaseResponse<List<CityBean>>> getArticleCateData();

    /**
     * Decodes CommentInfo1 directly, the same type schoolComment uses.
     */
    @POST("community/comment")
    Observable<CommentInfo1> getCommunityCommentListData(@Body Map<String, Object> map);

    //查看更多
    @POST("rab/Dictionarieslist")
    Observable<BaseResponse<List<Designlist>>> Dictionarieslist();

    //招商投资查看更多详情
    @POST("rab/InvestmentList")
    Observable<BaseResponse<List<InvestmentList>>> InvestmentList(@Body Map<String, Object> map);
    /**
     * shopsFood and hotShopsFood decode the same types as shops-food/list and shops-food/hot-list.
     */
    @POST("shopsFood")
    Observable<BaseResponse<List<ZhaoShangBean>>> shopsFood(@Body Map<String, Object> map);

    /**
     * Same element type as getJoinInvestmentHostListData.
     */
    @POST("hotShopsFood")
    Observable<BaseResponse<List<HotShopFoodBean>>> hotShopsFood(@Body Map<String, Object> map);

    //新增的一些接口
    @POST("cartedit")
    Observable<BaseResponse<ShopCardList>> cartEdit(@Body Map<String, Object> map);

    /**
     * Decodes straight into ShopBannerBean, not the BannerBean list the other banner calls return.
     */
    @POST("shopsBanner")
    Observable<ShopBannerBean> shopsBanner(@Body Map<String, Object> map);

    /**
     * Returns one TicketList object in the envelope.
     */
    @POST("design/ticketList")
    Observable<BaseResponse<TicketList>> ticketList(@Body Map<String, Object> map);

    /**
     * cartlist is bound with a body here and without one in cartList. Both decode ShopCardList,
     * and cartedit returns the same type.
     */
    @POST("cartlist")
    Observable<BaseResponse<ShopCardList>> selectCarGoods(@Body Map<String, Object> map);

    /**
     * version is bound twice: here as a GoodsSearch list, and as checkVersion decoding a single
     * Version. Only the method chosen decides how the reply is read.
     */
    @POST("version")
    Observable<BaseResponse<List<GoodsSearch>>> version(@Body Map<String, Object> map);

    /**
     * goodsListSort and goodsTypeShow both decode GoodsTypeShow.
     */
    @POST("design/goodsListSort")
    Observable<BaseResponse<GoodsTypeShow>> goodsListSort(@Body Map<String, Object> map);

    /**
     * projectUsers lists ProPerson entries; projectSearchUser decodes one SearchProPerson result.
     */
    @POST("projectUsers")
    Observable<BaseResponse<List<ProPerson>>> projectUsers(@Body Map<String, Object> map);

    /**
     * Same result type as goodsListSort.
     */
    @POST("design/goodsTypeShow")
    Observable<BaseResponse<GoodsTypeShow>> goodsTypeShow(@Body Map<String, Object> map);

    /**
     * Takes a body and returns one SearchProPerson object, not a list.
     */
    @POST("projectSearchUser")
    Observable<BaseResponse<SearchProPerson>> projectSearchUser(@Body Map<String, Object> map);

    /**
     * Returns a Partment list inside the envelope.
     */
    @POST("house")
    Observable<BaseResponse<List<Partment>>> house(@Body Map<String, Object> map);

    //设计详情需求列表
    @POST("design/goodsShowlist")
    Observable<BaseResponse<List<CateBean>>> goodsShowlist(@Body Map<String, Object> map);

    //配送模板
    @POST("shopsType")
    Observable<JiamengType> shopsType();

    /**
     * shopsType and shops-food/cate both decode JiamengType directly; shopsPrice decodes
     * JiamengPrice directly.
     */
    @POST("shopsPrice")
    Observable<JiamengPrice> shopsPrice();

    /**
     * Decodes straight into Order with no envelope.
     */
    @POST("confirmOrder")
    Observable<Order> confirmOrder(@Body Map<String, Object> map);


    /**
     * Takes no body and decodes ImgInfo directly.
     */
    @POST("checkExample")
    Observable<ImgInfo> imgage();

    //常用工具分类列表
    @POST("rab/cate")
    Observable<BaseResponse<List<CityBean>>> cate(@Body Map<String, Object> map);
    //常用工具列表
    @POST("rab/ToolList")
    Observable<BaseResponse<List<CityBean>>> toollist(@Body Map<String, Object> map);

    /**
     * Decodes ArrayList<CateBean>, like the goods-cate calls.
     */
    @POST("rab/shopCate")
    Observable<BaseResponse<ArrayList<CateBean>>> navigation(@Body Map<String, Object> map);
    /**
     * Shares teacherList elements with rab/noMoneyList and school/school-list.
     */
    @POST("rab/lvieDictionaries")
    Observable<BaseResponse<List<teacherList>>> lvieDictionaries(@Body Map<String, Object> map);
    //热门视频
    @POST("/rab/hotList")
    Observable<BaseResponse<List<HotTalkInfo>>> list(@Body Map<String, Object> map);
    //获取直播列表数据
    @POST("live")
    Observable<BaseResponse<List<LiveListBean>>> getLiveListData(@Body Map<String, Object> map);

    //获取直播间数据
    @POST("live/info")
    Observable<BaseResponse<LiveRoomDataBean>> getLiveRoomData(@Body Map<String, Object> map);

    /**
     * The cate* calls below all take a body and each return one part of a category page: tabs,
     * banners, ads, marketing modules and labels.
     */
    @POST("cateNavigation")
    Observable<BaseResponse<List<CommonTabLayoutBean>>> commonTabLayout(@Body Map<String, Object> map);

    /**
     * Same BannerBean list as the other banner calls.
     */
    @POST("cateBanner")
    Observable<BaseResponse<List<BannerBean>>> cateBanner(@Body Map<String, Object> map);

    /**
     * Returns AdvBean elements.
     */
    @POST("cateadv")
    Observable<BaseResponse<List<AdvBean>>> cateadv(@Body Map<String, Object> map);

    /**
     * Same MarketingModuleBean element type as index/content.
     */
    @POST("cateMarketing")
    Observable<BaseResponse<List<MarketingModuleBean>>> marketingModule(@Body Map<String, Object> map);

    //二级页面上面滚动公告
    @POST("subsetDemands")
    Observable<BaseResponse<List<SecondScrollText>>> subsetDemands(@Body Map<String, Object> map);

    /**
     * Returns the same BannerBean element type, on the subset path.
     */
    @POST("subsetBanner")
    Observable<BaseResponse<List<BannerBean>>> subsetBanner(@Body Map<String, Object> map);

    /**
     * Uses SecondLevelBannerBean rather than BannerBean.
     */
    @POST("specialBanner")
    Observable<BaseResponse<List<SecondLevelBannerBean>>> secondLevelBanner(@Body Map<String, Object> map);

    /**
     * Returns CateLabel elements, the same type foodMenu uses.
     */
    @POST("cateLabel")
    Observable<BaseResponse<List<CateLabel>>> cateLabel(@Body Map<String, Object> map);

    //二级页面分类列表
    @POST("subsetCate")
    Observable<BaseResponse<ArrayList<RequirementCate>>> subsetCate(@Body Map<String, Object> map);

    /**
     * Returns one SpecialtlyDetail object inside the envelope.
     */
    @POST("specInfo")
    Observable<BaseResponse<SpecialtlyDetail>> specInfo(@Body Map<String, Object> map);

    //我的点赞
    @POST("/rab/hotLike")
    Observable<BaseResponse<List<SnapInfo.DataBean>>> listHotLike(@Body Map<String, Object> map);

    /**
     * rab/hotDetail, u/myArticle and rab/hotList all decode List<HotTalkInfo>.
     */
    @POST("/rab/hotDetail")
    Observable<BaseResponse<List<HotTalkInfo>>> myList(@Body Map<String, Object> map);

    /**
     * Same element type as rab/hotDetail.
     */
    @POST("/u/myArticle")
    Observable<BaseResponse<List<HotTalkInfo>>> myArticle(@Body Map<String, Object> map);

    //删除主题或点赞
    @POST("/rab/hotDel")
    Observable<BaseResponse<String>> hotDel(@Body Map<String, Object> map);

    //投资列表
    @POST("addFund")
    Observable<BaseResponse<List<String>>> addFund(@Body Map<String, Object>map);

    /**
     * Decodes straight into EnterpriseinformationInfo, and isApplyForSP decodes EnterpriseinInfo;
     * neither takes a body.
     */
    @POST("u/companyInfo")
    Observable<EnterpriseinformationInfo> enterpriseinformation();

    /**
     * Takes no body and reads EnterpriseinInfo directly.
     */
    @POST("isApplyForSP")
    Observable<EnterpriseinInfo> enterpriseininfo();

    /**
     * Returns a plain string payload.
     */
    @POST("u/updateCompany")
    Observable<BaseResponse<String>> myaccreditation(@Body Map<String, Object> map);

    /**
     * Returns one CompanyLevel object inside the envelope.
     */
    @POST("companyLevel")
    Observable<BaseResponse<CompanyLevel>> companyLevel();

    /**
     * Starts with a slash, so it resolves from the host root, and it decodes VipBean directly.
     */
    @POST("/vipDesc")
    Observable<VipBean> vipDesc();

    /**
     * Returns VIPRights elements inside the envelope.
     */
    @POST("viplist")
    Observable<BaseResponse<List<VIPRights>>> viplist();

    //推荐
    @POST("recommend")
    Observable<BaseResponse<List<RequirementCate>>> recommend();

    //删除
    @POST("deleteDemand")
    Observable<BaseResponse<IndexAdvert>> deleteDemand(@Body Map<String, Object> map);

    //广告位弹出
    @POST("indexAdvert")
    Observable<BaseResponse<IndexAdvert>> indexAdvert();

    //  首页轮播图
    @POST("indexBanner")
    Observable<BaseResponse<List<BannerBean>>> indexBanner(@Body Map<String, Object> map);

    //广告弹出
    @POST("homeAdvert")
    Observable<BaseResponse<Advert>> homeAdvert();

    /**
     * Returns List<Demand>, the same element type as demandlist and mydemand.
     */
    @POST("index")
    Observable<BaseResponse<List<Demand>>> requirementAndServiceIndex(@Body Map<String, Object> map);

    //首页跳一级列表
    @POST("indexCate")
    Observable<BaseResponse<ArrayList<RequirementCate>>> indexCate(@Body Map<String, Object> map);

    //首页搜索
    @POST("indexsearch")
    Observable<BaseResponse<IndexSearchResult>> indexsearch(@Body Map<String, Object> map);

    //热门搜索分词
    @POST("hotSearch")
    Observable<BaseResponse<List<HotSearch>>> hotSearch(@Body Map<String, Object> map);

    //热门服务
    @POST("hotService")
    Observable<BaseResponse<List<SearchService>>> hotService(@Body Map<String, Object> map);

    //获取阿里云STS授权
    @POST("aliyunstsauth")
    Observable<BaseResponse<OssBean>> aliyunstsauth();

    //获取支付宝订单
    @POST("aliorder")
    Observable<BaseResponse<AliPayInfo>> aliorder(@Body Map<String, Object> map);

    //购物车
    @POST("cartlist")
    Observable<BaseResponse<ShopCardList>> cartList();

    /**
     * Takes no body and returns one ShopIndex object inside the envelope.
     */
    @POST("shopindex")
    Observable<BaseResponse<ShopIndex>> shopindex();

    /**
     * liveArticle, topList, delicateLive, article/top and school/school-case-list all decode
     * LiveArticle lists.
     */
    @POST("rab/liveArticle")
    Observable<BaseResponse<List<LiveArticle>>> liveArticle(@Body Map<String, Object> map);

    /**
     * Same element type as liveArticle.
     */
    @POST("rab/topList")
    Observable<BaseResponse<List<LiveArticle>>> topList(@Body Map<String, Object> map);

    /**
     * Returns one LiveArticleDetails object inside the envelope.
     */
    @POST("rab/liveArticleDetails")
    Observable<BaseResponse<LiveArticleDetails>> liveArticleDetails(@Body Map<String, Object> map);

    /**
     * Returns LiveSound elements inside the envelope.
     */
    @POST("rab/liveSound")
    Observable<BaseResponse<List<LiveSound>>> liveSound(@Body Map<String, Object> map);

    /**
     * LiveSoundDetails here; liveCaseShare decodes its nested ListBean.
     */
    @POST("rab/liveSoundDetails")
    Observable<BaseResponse<LiveSoundDetails>> liveSoundDetails(@Body Map<String, Object> map);

    /**
     * The payload is the nested LiveSoundDetails.ListBean, a single object rather than a list.
     */
    @POST("rab/liveCaseShare")
    Observable<BaseResponse<LiveSoundDetails.ListBean>> liveCaseShare(@Body Map<String, Object> map);

    /**
     * Decodes one LiveArticle object, not a list, even though the path names a list.
     */
    @POST("rab/caseList")
    Observable<BaseResponse<LiveArticle>> caseList(@Body Map<String, Object> map);

    /**
     * Decodes Order directly.
     */
    @POST("rab/liveOrder")
    Observable<Order> liveOrder(@Body Map<String, Object> map);

    /**
     * Same teacherList element type as rab/lvieDictionaries.
     */
    @POST("rab/noMoneyList")
    Observable<BaseResponse<List<teacherList>>> noMoneyList(@Body Map<String, Object> map);

    /**
     * Returns Requirement elements inside the envelope.
     */
    @POST("rab/search")
    Observable<BaseResponse<List<Requirement>>> search(@Body Map<String, Object> map);

    /**
     * Takes no body and returns BannerBean elements.
     */
    @POST("rab/foundBanner")
    Observable<BaseResponse<List<BannerBean>>> foundBanner();

    /**
     * Returns Requirement elements.
     */
    @POST("rab/foundRefer")
    Observable<BaseResponse<List<Requirement>>> foundRefer(@Body Map<String, Object> map);

    /**
     * Returns LiveArticle elements.
     */
    @POST("rab/delicateLive")
    Observable<BaseResponse<List<LiveArticle>>> delicateLive(@Body Map<String, Object> map);

    /**
     * Returns Requirement elements.
     */
    @POST("rab/delicateSchool")
    Observable<BaseResponse<List<Requirement>>> delicateSchool(@Body Map<String, Object> map);

    /**
     * Returns SpecialList elements; specialListGoods returns a single SpecialListGoods object.
     */
    @POST("rab/specialList")
    Observable<BaseResponse<List<SpecialList>>> specialList(@Body Map<String, Object> map);

    /**
     * Takes a body and returns one SpecialListGoods object.
     */
    @POST("rab/specialListGoods")
    Observable<BaseResponse<SpecialListGoods>> specialListGoods(@Body Map<String, Object> map);

    /**
     * The method is rabbitMyCollection but the path is rab/myLikeList.
     */
    @POST("rab/myLikeList")
    Observable<BaseResponse<List<RabbitMyCollectionBean>>> rabbitMyCollection(@Body Map<String, Object> map);

    /**
     * Returns RabbitMyCommentBean elements.
     */
    @POST("rab/myCommentList")
    Observable<BaseResponse<List<RabbitMyCommentBean>>> rabbitMyComment(@Body Map<String, Object> map);

    /**
     * Returns RabbitStudyRecordBean elements.
     */
    @POST("rab/myStudyRecord")
    Observable<BaseResponse<List<RabbitStudyRecordBean>>> rabbitStudyRecord(@Body Map<String, Object> map);

    /**
     * Takes no body and returns one RabbitStudyTimeBean object.
     */
    @POST("rab/myStudyTime")
    Observable<BaseResponse<RabbitStudyTimeBean>> rabbitStudyTime();

    //课程播放
    @POST("rab/LiveDetail")
    Observable<BaseResponse<PlayerCourseDetails>> playerCourseDetails(@Body Map<String, Object> map);

    /**
     * Returns one PlayerCommentsListBean object, not a list.
     */
    @POST("rab/CommentList")
    Observable<BaseResponse<PlayerCommentsListBean>> playerCommentsList(@Body Map<String, Object> map);

    /**
     * This and the two like calls below use the raw BaseResponse, so any payload is untyped.
     */
    @POST("rab/liveComment")
    Observable<BaseResponse> playerPublishComments(@Body Map<String, Object> map);

    /**
     * Raw envelope, like playerPublishComments.
     */
    @POST("rab/contentLike")
    Observable<BaseResponse> playerCommentslike(@Body Map<String, Object> map);

    /**
     * Raw envelope, like playerPublishComments.
     */
    @POST("rab/addLike")
    Observable<BaseResponse> playerChapterlike(@Body Map<String, Object> map);

    /**
     * Returns one RabbitLikeListBean object.
     */
    @POST("rab/likeList")
    Observable<BaseResponse<RabbitLikeListBean>> playerLikeList(@Body Map<String, Object> map);

    /**
     * managerList returns ManagerListBean elements; managerDetails returns the nested
     * ManagerDetailBean.DataBean.
     */
    @POST("u/managerList")
    Observable<BaseResponse<List<ManagerListBean>>> managerList(@Body Map<String, Object> map);

    /**
     * The element type is the nested ManagerDetailBean.DataBean.
     */
    @POST("u/managerDetails")
    Observable<BaseResponse<List<ManagerDetailBean.DataBean>>> managerDetails(@Body Map<String, Object> map);

    /**
     * Decodes PriseBean directly with no envelope.
     */
    @POST("u/laudManager")
    Observable<PriseBean> laudManager(@Body Map<String, Object> map);

    /**
     * Returns MyPlan elements.
     */
    @POST("u/myPlan")
    Observable<BaseResponse<List<MyPlan>>> myPlan(@Body Map<String, Object> map);

    /**
     * Returns NoteListBean elements; addNote writes with a plain string reply.
     */
    @POST("u/note")
    Observable<BaseResponse<List<NoteListBean>>> note(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("u/addNote")
    Observable<BaseResponse<String>> addNote(@Body Map<String, Object> map);

    /**
     * Decodes InviteBean directly.
     */
    @POST("u/invite")
    Observable<InviteBean> invite(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("u/changeCity")
    Observable<BaseResponse<String>> changeCity(@Body Map<String, Object> map);

    /**
     * u/jpushReport and jpushreport are two different paths, differing in prefix and letter case.
     * Since HTTP paths are case-sensitive, each reaches its own endpoint.
     */
    @POST("u/jpushReport")
    Observable<BaseResponse<String>> jpushReport(@Body Map<String, Object> map);

    /**
     * Root-level, lowercase counterpart of the call above.
     */
    @POST("jpushreport")
    Observable<BaseResponse<String>> jpushreport(@Body Map<String, Object> map);

    /**
     * rab/jobList, u/myJob and job/list all decode JobList elements; rab/jobDetail and job/info
     * both decode JobDetail.
     */
    @POST("rab/jobList")
    Observable<BaseResponse<List<JobList>>> jobList(@Body Map<String, Object> map);

    /**
     * Same JobDetail type as job/info.
     */
    @POST("rab/jobDetail")
    Observable<BaseResponse<JobDetail>> jobDetail(@Body Map<String, Object> map);

    /**
     * Decodes DelReceiverBean directly.
     */
    @POST("rab/jobApply")
    Observable<DelReceiverBean> jobApply(@Body Map<String, Object> map);

    /**
     * Returns JobList elements.
     */
    @POST("u/myJob")
    Observable<BaseResponse<List<JobList>>> myJob(@Body Map<String, Object> map);

    /**
     * planList returns PlanList elements, and planInfo returns one PlanList object.
     */
    @POST("rab/planList")
    Observable<BaseResponse<List<PlanList>>> planList(@Body Map<String, Object> map);

    /**
     * Returns a single PlanList object.
     */
    @POST("rab/planInfo")
    Observable<BaseResponse<PlanList>> planInfo(@Body Map<String, Object> map);



    /**
     * Slash-prefixed, so it resolves from the host root. It decodes CommentInfo1 directly.
     */
    @POST("/rab/hotComment")
    Observable<CommentInfo1> hotComment(@Body Map<String, Object> map);

    /**
     * Returns one PlanDetail object.
     */
    @POST("planDetail")
    Observable<BaseResponse<PlanDetail>> planDetail(@Body Map<String, Object> map);

    /**
     * servicecity (a POST) and serviceCity (a GET, bound twice below) differ in case, so they are
     * separate paths.
     */
    @POST("servicecity")
    Observable<BaseResponse<List<City>>> servicecity();

    /**
     * Returns AreaBean elements.
     */
    @POST("public/address")
    Observable<BaseResponse<List<AreaBean>>> getAddressList();

    /**
     * GET serviceCity parsed as City elements; serviceCitys reads the same request as CityBean.
     */
    @GET("serviceCity")
    Observable<BaseResponse<List<City>>> serviceCity();

    /**
     * Same GET as serviceCity, decoded as CityBean instead.
     */
    @GET("serviceCity")
    Observable<BaseResponse<List<CityBean>>> serviceCitys();

    /**
     * Returns a plain string payload.
     */
    @POST("servicedelete")
    Observable<BaseResponse<String>> servicedelete(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("serviceordercomplete")
    Observable<BaseResponse<String>> serviceordercomplete(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("serviceorderfeedback")
    Observable<BaseResponse<String>> serviceorderfeedback(@Body Map<String, Object> map);

    /**
     * Lowercase serviceinfo decodes ServiceDetail, unlike the camel-case serviceInfo bindings near
     * the top.
     */
    @POST("serviceinfo")
    Observable<BaseResponse<ServiceDetail>> serviceinfo(@Body Map<String, Object> map);

    /**
     * Returns one ServiceOrderDetails object.
     */
    @POST("serviceorderinfo")
    Observable<BaseResponse<ServiceOrderDetails>> serviceorderinfo(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("serviceproviderapply")
    Observable<BaseResponse<String>> serviceproviderapply(@Body Map<String, Object> map);

    /**
     * Takes no body and returns one ProviderInfo object.
     */
    @POST("serviceproviderinfo")
    Observable<BaseResponse<ProviderInfo>> serviceproviderinfo();

    /**
     * myservice, myserviceorder, servicelist and serviceOrderList all return ServiceModel lists.
     */
    @POST("myservice")
    Observable<BaseResponse<List<ServiceModel>>> myservice();

    /**
     * Returns ServiceModel elements.
     */
    @POST("myserviceorder")
    Observable<BaseResponse<List<ServiceModel>>> myserviceorder(@Body Map<String, Object> map);

    /**
     * u/myService decodes ProviderService elements, unlike the root-level myservice.
     */
    @POST("u/myService")
    Observable<BaseResponse<List<ProviderService>>> myService(@Body Map<String, Object> map);

    /**
     * Takes no body and returns CaseBean elements.
     */
    @POST("mycaselist")
    Observable<BaseResponse<List<CaseBean>>> mycaselist();

    /**
     * Returns ServiceModel elements.
     */
    @POST("servicelist")
    Observable<BaseResponse<List<ServiceModel>>> servicelist(@Body Map<String, Object> map);

    /**
     * The method name is lowercase serviceorder, while the path is serviceOrderList.
     */
    @POST("serviceOrderList")
    Observable<BaseResponse<List<ServiceModel>>> serviceorder(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("serviceordercancel")
    Observable<BaseResponse<String>> serviceordercancel(@Body Map<String, Object> map);

    /**
     * Wraps Order in the envelope, unlike the unwrapped Order calls elsewhere.
     */
    @POST("serviceorderadd")
    Observable<BaseResponse<Order>> serviceorderadd(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("serviceedit")
    Observable<BaseResponse<String>> serviceedit(@Body Map<String, Object> map);

    /**
     * Returns one PublishService object.
     */
    @POST("servicepub")
    Observable<BaseResponse<PublishService>> servicepub(@Body Map<String, Object> map);

    /**
     * rab/shopList is bound twice: shopList decodes ShopRecdGoodsResponse directly, and shopLists
     * wraps ArrayList<GoodsSearch>.
     */
    @POST("rab/shopList")
    Observable<BaseResponse<ArrayList<GoodsSearch>>> shopLists(@Body Map<String,Object>map);

    /**
     * Returns GoodsSearch elements.
     */
    @POST("productsearch")
    Observable<BaseResponse<List<GoodsSearch>>> productsearch(@Body Map<String, Object> map);

    //收藏列表

    @POST("collectlist")
    Observable<BaseResponse<List<CollectListItem>>> collectlist();

    //收藏删除

    @POST("collectdel")
    Observable<BaseResponse<String>> collectdel(@Body Map<String, Object> map);


    /**
     * Returns one PublishDemand object.
     */
    @POST("demandpub")
    Observable<BaseResponse<PublishDemand>> demandPublish(@Body Map<String, Object> map);

    /**
     * Returns Demand elements.
     */
    @POST("demandlist")
    Observable<BaseResponse<List<Demand>>> demandList(@Body Map<String, Object> map);

    /**
     * Returns Demand elements.
     */
    @POST("mydemand")
    Observable<BaseResponse<List<Demand>>> mydemand(@Body Map<String, Object> map);

    /**
     * demandInfo is bound twice, as DemandBean here and as DemandInfo in myDemandInfo; demandinfo
     * in lowercase is a third path.
     */
    @POST("demandInfo")
    Observable<BaseResponse<DemandBean>> demandInfo(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("closeDemand")
    Observable<BaseResponse<String>> closeDemand(@Body Map<String, Object> map);

    /**
     * u/addDemand and the root-level addDemand used by addDemands are separate paths.
     */
    @POST("u/addDemand")
    Observable<BaseResponse<String>> addDemand(@Body Map<String, Object> map);

    //Cate

    @POST("catelist")
    Observable<BaseResponse<List<Category>>> catelist();

    /**
     * Second binding of version, read as one Version object.
     */
    @POST("version")
    Observable<BaseResponse<Version>> checkVersion(@Body Map<String, Object> map);

    //产品模块

    @POST("productcate")
    Observable<BaseResponse<List<GoodsLabel>>> productcate();

    //供应
    @POST("productorderadd")
    Observable<BaseResponse<Order>> productorderadd(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("user/update")
    Observable<BaseResponse<String>> updateInfo(@Body Map<String, Object> map);

    /**
     * Returns one UserInfo object.
     */
    @POST("cardinfo")
    Observable<BaseResponse<UserInfo>> cardinfo(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("editcard")
    Observable<BaseResponse<String>> editcard(@Body Map<String, Object> map);

    //订单详情
    @POST("productorderinfo")
    Observable<BaseResponse<GoodsOrderDetail>> productorderinfo(@Body Map<String, Object> map);

    //取消订单
    @POST("productordercancel")
    Observable<BaseResponse<String>> productordercancel(@Body Map<String, Object> map);

    //确认收货
    @POST("productorderconfirm")
    Observable<BaseResponse<String>> productorderconfirm(@Body Map<String, Object> map);

    //用户

    //获取验证码

    @POST("sms")
    Observable<BaseResponse<String>> sms(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("unifiedorder")
    Observable<BaseResponse<String>> unifiedorder(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("productorderfeedback")
    Observable<BaseResponse<String>> productorderfeedback(@Body Map<String, Object> map);

    //信息

    @POST("myproductorder")
    Observable<BaseResponse<List<ShopOrder>>> myproductorder(@Body Map<String, Object> map);

    /**
     * Same FatMessage element type as u/noticeLog.
     */
    @POST("mymsg")
    Observable<BaseResponse<List<FatMessage>>> mymsg(@Body Map<String, Object> map);

    /**
     * user/info is bound twice with identical signatures, as userInfo here and as getUserInfoData.
     */
    @POST("user/info")
    Observable<BaseResponse<UserInfo>> userInfo();

    /**
     * Takes no body and returns one Project object.
     */
    @POST("hasProject")
    Observable<BaseResponse<Project>> hasProject();

    /**
     * Returns one CreateProgramm object.
     */
    @POST("projectAdd")
    Observable<BaseResponse<CreateProgramm>> projectAdd(@Body Map<String, Object> map);

    /**
     * Returns Programm elements.
     */
    @POST("projectList")
    Observable<BaseResponse<List<Programm>>> projectList(@Body Map<String, Object> map);

    /**
     * Returns one ProjectSpeed object.
     */
    @POST("projectSpeed")
    Observable<BaseResponse<ProjectSpeed>> projectSpeed(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("addSpeed")
    Observable<BaseResponse<String>> addSpeed(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("projectComment")
    Observable<BaseResponse<String>> projectComment(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("signOutProject")
    Observable<BaseResponse<String>> signOutProject(@Body Map<String, Object> map);

    /**
     * Wraps DelReceiverBean inside BaseResponse, unlike the unwrapped DelReceiverBean calls.
     */
    @POST("readProject")
    Observable<BaseResponse<DelReceiverBean>> readProject(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("closeProject")
    Observable<BaseResponse<String>> closeProject(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("changeProjectType")
    Observable<BaseResponse<String>> changeProjectType(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("projectAddUser")
    Observable<BaseResponse<String>> projectAddUser(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("projectDelUser")
    Observable<BaseResponse<String>> projectDelUser(@Body Map<String, Object> map);

    //服务详情
    @POST("serviceDetail")
    Observable<BaseResponse<serviceDetailCommentInfo>> serviceDetail(@Body Map<String, Object> map);

    /**
     * 问答模块
     */
    @POST("index/banner")
    Observable<BaseResponse<List<BannerBean>>> getNewMainBannerData(@Body Map<String, Object> map);

    /**
     * Second identical binding of index/banner.
     */
    @POST("index/banner")
    Observable<BaseResponse<List<BannerBean>>> getBannerData(@Body Map<String, Object> map);

    /**
     * With no body, Retrofit sends an empty POST; the overload below sends the caller's map.
     */
    @POST("index/index-module")
    Observable<BaseResponse<List<RequirementCate>>> getMainCateData();

    /**
     * The overload that sends a body.
     */
    @POST("index/index-module")
    Observable<BaseResponse<List<RequirementCate>>> getMainCateData(@Body Map<String, Object> map);

    //内容列表查询
    @POST("index/content")
    Observable<BaseResponse<List<MarketingModuleBean>>> getContentModuleData(@Body Map<String, Object> map);

    /**
     * Second identical binding of index/content.
     */
    @POST("index/content")
    Observable<BaseResponse<List<MarketingModuleBean>>> getContentData(@Body Map<String, Object> map);

    /**
     * 全部分类接口
     */

    @POST("index/busine")
    Observable<BaseResponse<List<RequirementCate>>> getBusineData();

    /**
     * The overload that sends a body.
     */
    @POST("index/busine")
    Observable<BaseResponse<List<RequirementCate>>> getBusineData(@Body Map<String, Object> map);

    /**
     * Takes no body and returns CityBean elements.
     */
    @POST("index/city")
    Observable<BaseResponse<List<CityBean>>> getCityData();

    /**
     * Same path and type as userInfo.
     */
    @POST("user/info")
    Observable<BaseResponse<UserInfo>> getUserInfoData();


    /******************************直播相关接口***********************************/
    //上传请求开始直播
    @POST("live/begin")
    Observable<BaseResponse<BeginLiveDataBean>> beginLive(@Body Map<String, Object> map);

    //关闭直播
    @POST("live/close")
    Observable<BaseResponse<String>> closeLive(@Body Map<String, Object> map);

    //获取在线用户列表
    @POST("live/user-list")
    Observable<BaseResponse<OnlineUserListBean>> getOnlineUserData(@Body Map<String, Object> map);

    //获取正在直播的用户信息
    @POST("live/user-info")
    Observable<BaseResponse<LivingUserInfo>> getLivingUserInfoData(@Body Map<String, Object> map);

    //获取观看直播用户信息
    @POST("u/info")
    Observable<BaseResponse<UserInfo>> getLiveUserInfo(@Body Map<String, Object> map);

    //获取管理员列表
    @POST("live/adminList")
    Observable<BaseResponse<List<ManageListBean>>> getAdminListData(@Body Map<String, Object> map);

    //获取禁言对象列表
    @POST("live/gagUserList")
    Observable<BaseResponse<List<ManageListBean>>> getGagUserList(@Body Map<String, Object> map);

    //添加直播间管理员
    @POST("live/addRoomAdmin")
    Observable<BaseResponse<String>> addRoomAdminData(@Body Map<String, Object> map);

    //删除直播间管理员
    @POST("live/delRoomAdmin")
    Observable<BaseResponse<String>> removeRoomAdmin(@Body Map<String, Object> map);

    //添加直播间禁言对象
    @POST("live/addGagUser")
    Observable<BaseResponse<String>> addGagUserData(@Body Map<String, Object> map);

    //删除管理员禁言
    @POST("live/delGagUser")
    Observable<BaseResponse<String>> removeGagUser(@Body Map<String, Object> map);

    //添加屏蔽对象
    @POST("live/addBlockUser")
    Observable<BaseResponse<String>> addBlockUserData(@Body Map<String, Object> map);

    //获取屏蔽列表
    @POST("live/blockUserList")
    Observable<BaseResponse<List<ManageListBean>>> getShieldingListData(@Body Map<String, Object> map);


    //删除屏蔽用户
    @POST("live/delBlockUser")
    Observable<BaseResponse<String>> removeShieldingUser(@Body Map<String, Object> map);

    //关注用户
    @POST("u/follow")
    Observable<BaseResponse<String>> followUser(@Body Map<String, Object> map);

    //上传观看直播推流地址
    @POST("live/stream")
    Observable<BaseResponse<PushStreamAddressBean>> getPushStreamAddressData(@Body Map<String, Object> map);

    //搜索关注我的和我关注的人
    @POST("u/myFans")
    Observable<BaseResponse<List<SearchUserBean>>> getMyFans(@Body Map<String, Object> map);

    //搜索关注我的和我关注的人
    @POST("u/myFollow")
    Observable<BaseResponse<List<SearchUserBean>>> getMyFollows(@Body Map<String, Object> map);

    //获取黔首视频列表
    @POST("u/myMov")
    Observable<BaseResponse<List<VideoListBean>>> getMyVideoList(@Body Map<String, Object> map);

    //获取我点赞过的黔首视频
    @POST("u/myLikeMov")
    Observable<BaseResponse<List<VideoListBean>>> getMyLikeVideo(@Body Map<String, Object> map);

    //获取推荐商品列表
    @POST("u/myGoods")
    Observable<BaseResponse<RecommendGoodsBean>> getRecommendGoods(@Body Map<String, Object> map);



    /**
     * Same UserVideoInfo type as movOwner.
     */
    @POST("video/owner")
    Observable<BaseResponse<UserVideoInfo>> getVidoeOwnerDetailsData(@Body Map<String, Object> map);


    /**
     * Decodes MovieInfo, not a share-specific type.
     */
    @POST("video/share")
    Observable<BaseResponse<MovieInfo>> getShareNumberData(@Body Map<String, Object> map);

    /**
     * Returns MovieCate elements.
     */
    @POST("video/cate")
    Observable<BaseResponse<List<MovieCate>>> getMovCateData();

    /**
     * Returns MovieListBean elements.
     */
    @POST("video")
    Observable<BaseResponse<List<MovieListBean>>> getMovListData(@Body Map<String, Object> map);

    /**
     * Returns one MovieInfo object.
     */
    @POST("video/info")
    Observable<BaseResponse<MovieInfo>> getMovInfoData(@Body Map<String, Object> map);

    /**
     * Returns MovieComment elements.
     */
    @POST("video/comment")
    Observable<BaseResponse<List<MovieComment>>> getMovCommentListData(@Body Map<String, Object> map);

    //获取需求分类的接口

    @GET("cate")
    Observable<Bean> getDemandCata();

    // 成长中心相关接口
    @POST("user-grade/index")
    Observable<BaseResponse<List<MemberCenterRelevantBean>>> getVipLevelData();
    //兑换积分
    @POST("user/sign-in")
    Observable<BaseResponse<DelReceiverBean>> receiveIntegralData();

    //积分明细
    @POST("user/integral-list")
    Observable<BaseResponse<List<PointsHistory>>> getPointsDetailsData(@Body Map<String, Object> map);

    //积分商城默认列表数据
    @POST("shop/integral-goods")
    Observable<ShopRecdGoodsResponse> getIntegralGoodsListData(@Body Map<String, Object> map);

    /**
     * Integral-shop counterpart of goods-info.
     */
    @POST("integral-shop/goods-info")
    Observable<BaseResponse<GoodsDetail>> getIntegralGoodsInfo(@Body Map<String, Object> map);

    /**
     * Returns GoodsSearch elements.
     */
    @POST("integral-shop/goods-list")
    Observable<BaseResponse<List<GoodsSearch>>> getIntegralListData(@Body Map<String, Object> map);

    /**
     * Decodes ShopDetail directly.
     */
    @POST("integral-shop/shops-detail")
    Observable<ShopDetail> getIntegralShopsDetailsData(@Body Map<String, Object> map);

    /**
     * Integral-shop level-two categories, as ArrayList<CateBean>.
     */
    @POST("integral-shop/goods-chlid-cate")
    Observable<BaseResponse<ArrayList<CateBean>>> getIntegralTwoCateData(@Body Map<String, Object> map);

    //获取积分
    @POST("user/my-integral")
    Observable<BaseResponse<IntegralPoints>> getMyIntegralListData();

    //申请代理并缴费
    @POST("user-service/create-order")
    Observable<BaseResponse<MemberOpenPayInfoBean>> memberCreateOrderAndPay(@Body Map<String, Object> map);

    //获取开通会员列表数据
    @POST("user-service/index")
    Observable<BaseResponse<List<BuyMemberPriceBean>>> getBuyMemberPriceData();

    //发布话题的接口
    @POST("community/add")
    Observable<BaseResponse<String>> publishCommunityData(@Body Map<String, Object> map);

    //发布话题的评论接口
    @POST("community/add-comment")
    Observable<BaseResponse<String>> setCommunityCommentData(@Body Map<String, Object> map);

    //社区版块话题列表
    @POST("community")
    Observable<BaseResponse<List<CommunityInfoBean>>> getCommunityListData(@Body Map<String, Object> map);

    //社区话题分类
    @POST("community/cate")
    Observable<BaseResponse<List<CityBean>>> getCommunityCateData();

    //社区话题详情页
    @POST("community/info")
    Observable<BaseResponse<CommunityInfoBean>> getCommunityDetailsData(@Body Map<String, Object> map);

    //社区话题详情点赞列表
    @POST("community/like-list")
    Observable<BaseResponse<SnapInfo.DataBean>> getCommunityLikeListData(@Body Map<String, Object> map);

    //社区话题点赞
    @POST("community/community-like")
    Observable<BaseResponse<String>> setCommunityLikeData(@Body Map<String, Object> map);

    //社区屏蔽
    @POST("community/add-block")
    Observable<BaseResponse<String>> AddBlockPost(@Body Map<String, Object> map);

    //影视展示
    @POST("find-setting/cate")
    Observable<BaseResponse<List<MovieCate>>> getFoundModuleCateData(@Body Map<String, Object> map);

    //影视发布
    @POST("video/add-video")
    Observable<BaseResponse<String>> publishVideoData(@Body Map<String, Object> map);

    //发布黔首视频的点赞接口
    @POST("video/video-like")
    Observable<BaseResponse<String>> setMovLikeData(@Body Map<String, Object> map);

    //特色文章
    @POST("article")
    Observable<BaseResponse<List<Requirement>>> getArticleListData(@Body Map<String, Object> map);
    //用定位获取城市
    @POST("getCate")
    Observable<BaseResponse<List<SonCateBean>>> getCate();
    //查询定位
    @POST("cityList")
    Observable<Bean> cityList();
    //通过定位获取当前城市
    @POST("getCity")
    Observable<BannerCity> getCity(@Body Map<String, Object> map);

    //首页（fiend）热门资讯
    @POST("article/top")
    Observable<BaseResponse<List<LiveArticle>>> getBusinessSchoolListData(@Body Map<String, Object> map);

    //商学院
    @POST("school/school-cate")
    Observable<BaseResponse<List<Designlist>>> getBusinessSchoolCateData();

    /**
     * Returns teacherList elements.
     */
    @POST("school/school-list")
    Observable<BaseResponse<List<teacherList>>> getBusinessSchoolCateListData(@Body Map<String, Object> map);

    /**
     * Takes no body and returns LiveArticle elements.
     */
    @POST("school/school-case-list")
    Observable<BaseResponse<List<LiveArticle>>> getBusinessSchoolAttendListData();

    //招商
    @POST("shops-food/hot-list")
    Observable<BaseResponse<List<HotShopFoodBean>>> getJoinInvestmentHostListData(@Body Map<String, Object> map);

    //爆品及招商列表
    @POST("shops-food/list")
    Observable<BaseResponse<List<ZhaoShangBean>>> getJoinInvestmentListData(@Body Map<String, Object> map);


    //招商分类列表
    @POST("shops-food/cate")
    Observable<JiamengType> getJoinInvestmentTypeData();


            //app支付
        @POST("payment/ali-pay-order")
        Observable<BaseResponse<String>>aliPayOrder(@Body Map<String,Object>map);

        /**
         * Both payment calls return the payload as a plain string.
         */
        @POST("payment/wechat-order")
        Observable<BaseResponse<String>>wxPayOrder(@Body Map<String,Object>map);


    //二手交易
    @POST("two-hand")
    Observable<BaseResponse<List<UseGoodsBean>>> getUseGoodsListData(@Body Map<String, Object> map);

    //寻访详情
    @POST("two-hand/info")
    Observable<BaseResponse<UsedGoodsDetailsBean>> getUseGoodsDetailsData(@Body Map<String, Object> map);


    //发布二手交易接口
    @POST("two-hand/add")
    Observable<BaseResponse<PublishUsedGoodsBean>> publishUsedGoodsData(@Body Map<String, Object> map);

    //业务
    @POST("index/header")
    Observable<BaseResponse<List<RequirementCate>>> getMainTopCateData();

    /**
     * Takes no body and returns RequirementCate elements.
     */
    @POST("index/index-content")
    Observable<BaseResponse<List<RequirementCate>>> getMainFixedContentData();

    /**
     * Takes no body and returns RequirementCate elements.
     */
    @POST("more")
    Observable<BaseResponse<List<RequirementCate>>> getMainMoreData();

    /**
     * the-belt-road, company, headlines and farming lists and details all share
     * TheBeltAndRoadListBean.
     */
    @POST("the-belt-road/list")
    Observable<BaseResponse<List<TheBeltAndRoadListBean>>> getTheBeltAndRoadListData(@Body Map<String, Object> map);

    /**
     * Returns one TheBeltAndRoadListBean object.
     */
    @POST("the-belt-road/details")
    Observable<BaseResponse<TheBeltAndRoadListBean>> getArticleDetailsData(@Body Map<String, Object> map);

    //公司简介
    @POST("company/list")
    Observable<BaseResponse<List<TheBeltAndRoadListBean>>> getModelCorporateListData(@Body Map<String, Object> map);

    //头条焦点
    @POST("headlines/list")
    Observable<BaseResponse<List<TheBeltAndRoadListBean>>> getLocalHeadlinesListData(@Body Map<String, Object> map);


    /**
     * Slash-prefixed and unwrapped: decodes OperationalPlanningBean directly.
     */
    @POST("/design/caselist")
    Observable<OperationalPlanningBean> caselist();

    //删除消息

    @POST("u/delAll")
    Observable<BaseResponse<DelReceiverBean>> delAll(@Body Map<String, Object> map);

    //找工作数据请求
    @POST("job/list")
    Observable<BaseResponse<List<JobList>>> getApplyJobListData(@Body Map<String, Object> map);

    //用工类型
    @POST("job/cate")
    Observable<BaseResponse<List<CateBean>>> getApplyJobTypeData();

    /**
     * Same JobDetail type as rab/jobDetail.
     */
    @POST("job/info")
    Observable<BaseResponse<JobDetail>> getJobDetailData(@Body Map<String, Object> map);

    //需求类型
    @POST("serviceCate")
    Observable<BaseResponse<List<DemandTypeBean>>> getDemandTypeData();

    //服务分类
    @POST("service/all-cate")
    Observable<BaseResponse<List<AllCateItemBean>>> getEnterpriseServiceAllCateData();

    /**
     * Decodes OssBean, the same type as aliyunstsauth.
     */
    @POST("index/alists")
    Observable<BaseResponse<OssBean>> aliSTS();

    //一级分类
    @POST("service/cate")
    Observable<BaseResponse<ArrayList<RequirementCate>>> getEnterpriseServiceLevelOneData();

    //二级分类
    @POST("service/child-cate")
    Observable<BaseResponse<ArrayList<RequirementCate>>> getEnterpriseServiceLevelTwoData(@Body Map<String, Object> map);

    /**
     * Second binding of demandInfo, parsed as DemandInfo.
     */
    @POST("demandInfo")
    Observable<BaseResponse<DemandInfo>> myDemandInfo(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("demandedit")
    Observable<BaseResponse<String>> demandedit(@Body Map<String, Object> map);

    /**
     * Lowercase demandinfo, a separate path decoding RequirementDetail.
     */
    @POST("demandinfo")
    Observable<BaseResponse<RequirementDetail>> demandinfo(@Body Map<String, Object> map);

    /**
     * Decodes DelReceiverBean directly.
     */
    @POST("finishDemands")
    Observable<DelReceiverBean> finishDemands(@Body Map<String, Object> map);

    /**
     * Decodes DelReceiverBean directly.
     */
    @POST("cancelDemands")
    Observable<DelReceiverBean> cancelDemands(@Body Map<String, Object> map);

    /**
     * Returns Requirement elements.
     */
    @POST("myReceiveDemands")
    Observable<BaseResponse<List<Requirement>>> myReceiveDemands(@Body Map<String, Object> map);

    /**
     * The root-level addDemand path, distinct from u/addDemand.
     */
    @POST("addDemand")
    Observable<BaseResponse<String>> addDemands(@Body Map<String, Object> map);


    /**
     * Returns one ServiceOrder object, the same type as createServiceOrder.
     */
    @POST("demandTailMoney")
    Observable<BaseResponse<ServiceOrder>> demandTailMoney(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("useService")
    Observable<BaseResponse<String>> useService(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("fillDemand")
    Observable<BaseResponse<String>> fillDemand(@Body Map<String, Object> map);

    /**
     * Same ServiceDetailInfo1 type as service/case-info.
     */
    @POST("caseInfo")
    Observable<BaseResponse<ServiceDetailInfo1>> caseInfo(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("addServiceComment")
    Observable<BaseResponse<String>> addServiceComment(@Body Map<String, Object> map);


    //上传视频评论
    @POST("video/add-comment")
    Observable<BaseResponse<String>> addMovCommentData(@Body Map<String, Object> map);

    //删除评论

    @POST("/rab/delComment")
    Observable<BaseResponse<String>> delComment(@Body Map<String, Object> map);

    //获取寻秋列表

    @POST("demand")
    Observable<BaseResponse<List<Requirement>>> getDemandListData(@Body Map<String, Object> map);

    /**
     * Shares FRRequirementDetail with demandsInfo.
     */
    @POST("demand/info")
    Observable<BaseResponse<FRRequirementDetail>> getDemandInfoData(@Body Map<String, Object> map);

    //版块显示配置
    @POST("web-setting")
    Observable<BaseResponse<ControlDisplayBean>> setDisplayViewData();

    //发布寻求
    @POST("demand/add-demand")
    Observable<BaseResponse<String>> publishDemandData(@Body Map<String, Object> map);

    /**********投融资模块相关接口************/
    @POST("shops-food/info")
    Observable<ZhaoShangDetailBean> getJoinInvestmentDetail(@Body Map<String, Object> map);

    /**
     * Slash-prefixed and unwrapped: decodes AdiscounfBean directly.
     */
    @POST("/shop/couponList")
    Observable<AdiscounfBean> shopcouponList(@Body Map<String, Object> map);

    /**
     * Slash-prefixed; the reply is a string payload.
     */
    @POST("/shop/receiveCoupon")
    Observable<BaseResponse<String>> receiveCoupon(@Body Map<String, Object> map);

    /**
     * Decodes Order directly.
     */
    @POST("useCouponDemand")
    Observable<Order> useCouponDemand(@Body Map<String, Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("applyForSP")
    Observable<BaseResponse<String>> applyForSP(@Body Map<String, Object> map);



    /********************** 教育 *************************/
    @POST("education/cate")
    Observable<BaseResponse<List<CityBean>>> getEducationCateData();

    /**
     * Education and learn lists and details share EducationChannelBean and EducationDetailBean.
     */
    @POST("education/list")
    Observable<BaseResponse<List<EducationChannelBean>>> getEducationListData(@Body Map<String, Object> map);

    /**
     * Returns one EducationDetailBean object.
     */
    @POST("education/info")
    Observable<BaseResponse<EducationDetailBean>> getEducationDetailData(@Body Map<String, Object> map);

    /******************** 国学 *****************************/
    @POST("learn/list")
    Observable<BaseResponse<List<EducationChannelBean>>> getGuoXueListData(@Body Map<String, Object> map);

    /**
     * Shares EducationDetailBean with education/info.
     */
    @POST("learn/info")
    Observable<BaseResponse<EducationDetailBean>> getGuoXueDetailData(@Body Map<String, Object> map);

    /******************** 农业 *******************************/
    @POST("farming/list")
    Observable<BaseResponse<List<TheBeltAndRoadListBean>>> getAgriculturaListData(@Body Map<String, Object> map);

    /**
     * Returns one TheBeltAndRoadListBean object.
     */
    @POST("farming/details")
    Observable<BaseResponse<TheBeltAndRoadListBean>> getAgriculturaDetailsData(@Body Map<String, Object> map);

    /**
     * Returns one TheBeltAndRoadListBean object.
     */
    @POST("company/details")
    Observable<BaseResponse<TheBeltAndRoadListBean>> getModelCorporateDetailsData(@Body Map<String, Object> map);

    //抢秋
    @POST("grabDemands")
    Observable<BaseResponse<String>> demandgrab(@Body Map<String, Object> map);
    //秋定制取消
    @POST("demandcancel")
    Observable<BaseResponse<String>>demandcancel(@Body Map<String, Object> map);
    /**
     * Returns a plain string payload.
     */
    @POST("finish")
    Observable<BaseResponse<String>>finish(@Body Map<String, Object> map);
    /**
     * Takes no body and returns a list of strings.
     */
    @POST("shop/useDesc")
    Observable<BaseResponse<List<String>>>useDesc();
    /**
     * Returns one ServiceOrder object.
     */
    @POST("createServiceOrder")
    Observable<BaseResponse<ServiceOrder>>createServiceOrder(@Body Map<String, Object> map);
    /**
     * The numeric segment is fixed in the path, so this GET always asks for the same resource.
     * This binding expects the BaseResponse envelope.
     */
    @GET("v2/book/1220562")
    Observable<BaseResponse<String>>douban1();
    /**
     * Same GET as above, read as a bare String, which needs a converter on the builder that can
     * produce String.
     */
    @GET("v2/book/1220562")
    Observable<String> douban();
    /**
     * Returns one GroupDetailBean object, while personalCenter returns a list of them.
     */
    @POST("activitytask/completeDetails")
    Observable<BaseResponse<GroupDetailBean>>completeDetails(@Body Map<String, Object>map);

    /******************************资讯模块接口******************************/
    @POST("find-setting")
    Observable<BaseResponse<List<RequirementCate>>> getFoundTopLabelData();

    /**
     * Returns one TheBeltAndRoadListBean object.
     */
    @POST("headlines/details")
    Observable<BaseResponse<TheBeltAndRoadListBean>> getLocalHeadlinesDetailsData(@Body Map<String, Object> map);

    //设计
    @POST("service/list")
    Observable<BaseResponse<List<Provider>>> getServiceListData(@Body Map<String, Object> map);

    //设计品牌
    @POST("service/service-info")
    Observable<BaseResponse<ServiceDetailInfo>> getSingleServiceInfoData(@Body Map<String, Object> map);

    //单个设计师案例信息
    @POST("service/case-info")
    Observable<BaseResponse<ServiceDetailInfo1>> getSingleCaseInfoData(@Body Map<String, Object> map);

    //设计公司情况介绍
    @POST("service/info")
    Observable<BaseResponse<ProviderDetail>> getServiceInfoData(@Body Map<String, Object> map);

    //设计公司案例列表
    @POST("service/service-pvd-case")
    Observable<BaseResponse<List<ProviderCase>>> getServiceInfoCaseListData(@Body Map<String, Object> map);

    //设计公司服务列表
    @POST("service/service-pvd-service")
    Observable<BaseResponse<List<ProviderService>>> getServiceInfoServiceListData(@Body Map<String, Object> map);

    /**
     * Takes no body and returns a plain string payload.
     */
    @POST("activitytask/dailyincrease")
    Observable<BaseResponse<String>> dailyincrease();

    /**
     * Decodes IntegralPoints, the same type as user/my-integral.
     */
    @POST("activitytask/activitytasklist")
    Observable<BaseResponse<IntegralPoints>> activityTaskList();

    /**
     * Decodes DelReceiverBean directly.
     */
    @POST("activitytask/addpoints")
    Observable<DelReceiverBean> addpoints(@Body Map<String,Object> map);

    /**
     * Decodes Order directly.
     */
    @POST("activitytask/groupBuyingPay")
    Observable<Order> groupBuyingPay(@Body Map<String,Object> map);


    /**
     * Same unwrapped ZhaoShangDetailBean as shops-food/info.
     */
    @POST("shopsFoodDetail")
    Observable<ZhaoShangDetailBean> shopsFoodDetail(@Body Map<String,Object> map);

    /**
     * Returns a plain string payload.
     */
    @POST("rab/addHot")
    Observable<BaseResponse<String>> addHot(@Body Map<String,Object> map);

    /**
     * Returns SpeedAddGroup elements.
     */
    @POST("activitytask/speedAdd")
    Observable<BaseResponse<List<SpeedAddGroup>>> speedAdd(@Body Map<String,Object> map);

    //加速群价格
    @POST("speedComment")
    Observable<BaseResponse<String>> speedComment(@Body Map<String,Object> map);

    /**
     * Returns GroupDetailBean elements.
     */
    @POST("activitytask/personalCenter")
    Observable<BaseResponse<List<GroupDetailBean>>> personalCenter(@Body Map<String,Object> map);

    /**
     * Returns GroupBuyingList elements.
     */
    @POST("activitytask/groupbuyinglist")
    Observable<BaseResponse<List<GroupBuyingList>>> groupBuyingList(@Body Map<String,Object> map);
    /**
     * Decodes DelReceiverBean directly.
     */
    @POST("activitytask/modifystate")
    Observable<DelReceiverBean> modifystate(@Body Map<String,Object> map);
   /**
    * Returns one GroupDetail object.
    */
   @POST("activitytask/groupBuyingDetails")
    Observable<BaseResponse<GroupDetail>> groupBuyingDetails(@Body Map<String,Object> map);
   /**
    * Decodes DelReceiverBean directly.
    */
   @POST("activitytask/getIfAdd")
    Observable<DelReceiverBean> getIfAdd(@Body Map<String,Object> map);
   /**
    * The path ends in Delegations while the method is named OneKeyDelegation.
    */
   @POST("activitytask/OneKeyDelegations")
    Observable<BaseResponse<GroupDetailBean>> OneKeyDelegation(@Body Map<String,Object> map);

   /**
    * Returns a plain string payload.
    */
   @POST("activitytask/isBuying")
    Observable<BaseResponse<String>> isBuying(@Body Map<String,Object> map);

    //退款详情列表
    @POST("order-refund/info")
    Observable<BaseResponse<RefundBean>> refundDetailsInfo(@Body Map<String,Object> map);

    //退款列表
    @POST("order-refund")
    Observable<BaseResponse<List<RefundBean>>> refundList(@Body Map<String,Object> map);

    //申请退款
    @POST("order-refund/apply")
    Observable<BaseResponse<String>> orderRefund(@Body Map<String,Object> map);

    //删除订单
    @POST("shop/orderDelete")
    Observable<BaseResponse<IndexAdvert>> shopOrderDelete(@Body Map<String,Object> map);

    /**
     * 商铺
     */
    @POST("confirm-order/create-order")
    Observable<Order> shopCreateOrder(@Body Map<String, Object> map);

    //获取购物价格
    @POST("confirm-order/get-price")
    Observable<BaseResponse<GoodsOrderDetailBean>> shopGetGoodsPrice(@Body Map<String, Object> map);

    //取消订单
    @POST("order/close")
    Observable<BaseResponse<String>> shopOrderCancel(@Body Map<String, Object> map);

    //发表评论
    @POST("order/comment")
    Observable<BaseResponse<String>> shopOrderComment(@Body Map<String, Object> map);

    //确认收货
    @POST("order/confirm")
    Observable<BaseResponse<String>> shopOrderConfirm(@Body Map<String, Object> map);

    //订单详情
    @POST("order/info")
    Observable<BaseResponse<GoodsOrderDetail>> shopOrderInfo(@Body Map<String, Object> map);

    /**
     * Returns OrderListItem elements; order/info returns a GoodsOrderDetail.
     */
    @POST("order")
    Observable<BaseResponse<List<OrderListItem>>> shopOrderList(@Body Map<String, Object> map);

    //通知发货
    @POST("order/notice")
    Observable<BaseResponse<String>> shopNoticeShipping(@Body Map<String, Object> map);

    /**
     * Slash-prefixed path shop/useCoupon, called as couponList, decoding CouponInfo directly.
     */
    @POST("/shop/useCoupon")
    Observable<CouponInfo> couponList(@Body Map<String, Object> map);

    /********************** 好物发现 *************************/
    @POST("shop/hotGoods")
    Observable<BaseResponse<ArrayList<FoundGoodThingBean>>> getFoundGoodThingList(@Body Map<String, Object> map);

    //好物发现(请求列表)、搜索(请求列表)
    @POST("shop/selectGoods")
    Observable<BaseResponse<ArrayList<TodaySelectionTitleBean>>> getTodaySelectionTitle(@Body Map<String, Object> map);

    /**
     * Returns one MyCoupon object, not a list.
     */
    @POST("u/myCoupon")
    Observable<BaseResponse<MyCoupon>> myCoupon(@Body Map<String,Object>map);

}
