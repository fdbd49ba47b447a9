/*
 * Runs the host's pre-live screen: a camera preview with beauty filtering, an editable title and a
 * cover image, and then starts pushing the stream. initViews builds the streaming manager, the
 * two-page pager and the keyboard listener, then fills in a default title and cover. Tapping start
 * checks the title, asks for location permission and uploads the cover. The handler carries the
 * uploaded URL back to its own thread, where the server is asked to open a room. The returned push
 * URL goes into the shared StreamingProfile, and after a three-second countdown streaming starts
 * only if the manager has already reported READY.
 */
package com.norlabex.rabbit.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jianke.api.utils.ToastUtil;

import com.norlabex.rabbit.BaseResponse;
import com.norlabex.rabbit.R;
import com.norlabex.rabbit.network.core.ApiClient;
import com.norlabex.rabbit.ui.fragment.BaseFragment;
import com.norlabex.rabbit.utils.Log;
import com.norlabex.rabbit.utils.MyUiUtils;
import com.norlabex.rabbit.utils.PhotoSelectUtils;
import com.norlabex.rabbit.utils.SoftKeyBroadManager;
import com.norlabex.rabbit.views.roundedimageview.RoundedImageView;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 直播开始页面
 */
public class ShootingLiveFragment extends BaseFragment implements StreamingStateChangedListener, StreamingSessionListener, StreamStatusCallback, AudioSourceCallback {


    /**
     * Views bound through their resource ids; mContentCpf is handed to the streaming manager as
     * its preview view in initMediaStreaming.
     */
    @BindView(R.id.cpf_content)
    CameraPreviewFrameView mContentCpf;
    @BindView(R.id.riv_shooting_cover)
    RoundedImageView mChangeCoverRiv;
    @BindView(R.id.tv_shooting_change_cover)
    TextView mChangeCoverTV;
    @BindView(R.id.iv_shooting_edit_title)
    ImageView mEditTitleIv;
    @BindView(R.id.et_shooting_title)
    EditText mTitleEt;
    @BindView(R.id.tv_shooting_start)
    TextView mStartBtn;
    @BindView(R.id.tv_shooting_countdown)
    TextView mCountDownTv;
    @BindView(R.id.vp_host_living_content)
    ViewPager mContentVp;
    @BindView(R.id.fl_shooting_root)
    FrameLayout mRootFl;
    @BindView(R.id.rl_shooting_config)
    RelativeLayout mShootingConfigRl;
    private String TAG = "TAG";
    private int mRoomId;
    /**
     * Created in initMediaStreaming and used by every camera, beauty and streaming call below,
     * including onResume and onPause.
     */
    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Owns the FaceBeautySetting object that the beauty popup edits in place before handing it
     * back to the manager.
     */
    private CameraStreamingSetting mCameraStreamingSetting;
    //推流配置
    private StreamingProfile mProfile;
    //推流是否已就绪
    private boolean isStartLive = false;
    private SoftKeyBroadManager softKeyBroadManager;
    /**
     * Second pager page, kept as a field so the room id and the streaming manager can be passed to
     * it once the server answers.
     */
    private HostLivingFragment mHostLivingFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    //封面地址
    private String mCoverPath;
    /**
     * Slider positions remembered between beauty popups; each maps to a beauty value as progress /
     * 100, so 50 matches the 0.5f every value starts with.
     */
    private int mRubbyProgress = 50, mWhitenProgress = 50, mBeautyLevelProgress = 50;
    /**
     * Last read longitude and latitude; 0 means no fix has been read, and beginLiveDataRequest
     * sends them only when both are above 0.
     */
    private double lon = 0, lat = 0;

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);
        // Streaming is set up first; initData must run before initViewPager because the adapter is
        // built from mFragments, and mHostLivingFragment is created there.
        initMediaStreaming();
        initData();
        initViewPager();
        initSoftKeyboardStateListener();
        setDefaultData();
    }

    /**
     * Locks the title field until the edit icon is tapped, fills it with the user's name plus a
     * fixed suffix, and writes a bundled image to a file so a cover path exists even if the host
     * never picks one.
     */
    private void setDefaultData() {
        mTitleEt.setFocusable(false);
        mTitleEt.setFocusableInTouchMode(false);
        //默认标题
        mTitleEt.setText(String.valueOf(mSesson.getUserInfo().getName() + "正在直播"));
        //默认封面
        Bitmap bm = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.default_image_middle);
        // If saving fails the error is only printed, and mCoverPath stays null until a cover
        // arrives through onEbLivingData.
        try {
            mCoverPath = MyUiUtils.saveFile(bm, "default").getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        // A limit of 2 keeps both pages alive; index 0 is the empty page and index 1 is
        // HostLivingFragment, which setCurrentItem(1) shows first.
        mContentVp.setOffscreenPageLimit(2);
        HostLivingAdapter livingAdapter = new HostLivingAdapter(getChildFragmentManager(), mFragments);
        mContentVp.setAdapter(livingAdapter);
        //进来时默认显示主播详情界面
        mContentVp.setCurrentItem(1);
    }

    private void initData() {
        // Cleared first so that calling initData again does not add the two pages twice.
        mFragments.clear();
        mFragments.add(new LivingEmptyFragment());
        mHostLivingFragment = new HostLivingFragment();
        mFragments.add(mHostLivingFragment);
    }

    /**
     * Works with the edit-icon click: while the keyboard is open the edit icon hides, and when it
     * closes the title becomes unfocusable again, undoing what that click enabled.
     */
    private void initSoftKeyboardStateListener() {
        // 初始化监听类
        softKeyBroadManager = new SoftKeyBroadManager(mRootFl);
        // 添加状态改变监听类
        softKeyBroadManager.addSoftKeyboardStateListener(new SoftKeyBroadManager.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                mEditTitleIv.setVisibility(View.GONE);
            }
            @Override
            public void onSoftKeyboardClosed() {
                mEditTitleIv.setVisibility(View.VISIBLE);
                mTitleEt.setFocusable(false);
                mTitleEt.setFocusableInTouchMode(false);
            }
        });
    }

    /**
     * mProfile later receives the publish URL in beginLiveDataRequest, and mCameraStreamingSetting
     * supplies the FaceBeautySetting that setLivingBeautyNumber edits, so both are kept as fields.
     */
    private void initMediaStreaming() {
        //StreamingProfile设定推流和编码的参数，包含诸如目标视频流的音视频码率、视频分辨率等信息
        mProfile = new StreamingProfile();
        // 配置视频质量参数
        mProfile.setVideoQuality(20)
            // 配置音频(Audio)编码格式
            .setAudioQuality(11)
            //配置编码尺寸大小
            .setEncodingSizeLevel(1)
            // 设置编码器自动控制模式
            .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
        //CameraStreamingSetting使用这个类配置摄像头,采集和渲染属性包括
        mCameraStreamingSetting = new CameraStreamingSetting();
        //配置摄像头的id，假设有前后摄像头的话使用setCameraId选择打开哪个摄像头，缺省设置
        mCameraStreamingSetting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
            //设置连续自动聚焦,如果不设置或设为false，在自动聚焦完成后会不继续聚焦
            .setContinuousFocusModeEnabled(true)
            //由于摄像头支持的预览尺寸有限，如果想指定一套固定分辨率的预览界面，可以参照一下的尺寸比例
            .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
            //参照一下方法进行配置
            .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
            //开启内置美颜滤镜，如果想设置美颜参数，则需使用update更新美颜参数
            .setBuiltInFaceBeautyEnabled(true)
            //默认值是0.5，（磨皮，美白，红润） 0.0f-1.0f 磨皮在这里可以先不设置，因为后面需要重新设置美颜值
            .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.5f, 0.5f, 0.5f))
            //设置视频过滤器类型
            .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

        // 创建MediaStreamingManager实例
        //MediaStreamingManager是推流引擎类
        mMediaStreamingManager = new MediaStreamingManager(mActivity, mContentCpf, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        //预览尺寸，编码参数，视频流音频流使能
        mMediaStreamingManager.prepare(mCameraStreamingSetting, mProfile);
        //推流状态变化通知
        mMediaStreamingManager.setStreamingStateListener(this);
        //推流事件回调接口
        mMediaStreamingManager.setStreamingSessionListener(this);
        //推流统计和网络状态监听
        mMediaStreamingManager.setStreamStatusCallback(this);
        //音频数据回调用于第三方滤镜处理
        mMediaStreamingManager.setAudioSourceCallback(this);

    }

    /**
     * One handler for all listed ids; the title field's own id is listed but has no case, so taps
     * on it fall through to default.
     */
    @OnClick({R.id.riv_shooting_cover, R.id.iv_shooting_exit, R.id.iv_shooting_flip
        , R.id.iv_shooting_shop, R.id.iv_shooting_skincar, R.id.iv_shooting_edit_title, R.id.tv_shooting_start, R.id.et_shooting_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.riv_shooting_cover:
                //选择封面
                PhotoSelectUtils.choosePhotos(mActivity, 1, ShootingActivity.SHOOTING_SELECT_COVER);
                break;
            // Exit asks for confirmation first; confirming finishes the host activity, and
            // cancelling leaves preview and stream untouched.
            case R.id.iv_shooting_exit:
                //点击退出
                new XPopup.Builder(getContext())
                    .asCustom(new PromptPpw(Objects.requireNonNull(getContext())).setOnPromptPpwClickListener(new PromptPpw.OnPromptPpwClickListener() {
                        @Override
                        public void onConfirm() {
                            Objects.requireNonNull(ShootingLiveFragment.this.getActivity()).finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();
                break;
            case R.id.iv_shooting_flip:
                //摄像头翻转
                mMediaStreamingManager.switchCamera();
                break;
            case R.id.iv_shooting_shop:
                //购物车
                new XPopup.Builder(mActivity).asCustom(new AudienceAndShopPpw(mActivity).setTitleAndType("共" + mSesson.getUserInfo().getGoods_total() + "件商品", 2,
                    mRoomId, mSesson.getUserInfo().getUid())).show();
                break;
            case R.id.iv_shooting_skincar:
                //配置当前滤镜
                setLivingBeautyNumber();
                break;
            // Makes the title editable again, forces the soft keyboard open and puts the cursor in
            // the field; the keyboard listener reverses the focus change once the keyboard closes.
            case R.id.iv_shooting_edit_title:
                //闪动光标
                mTitleEt.setFocusable(true);
                mTitleEt.setFocusableInTouchMode(true);
                InputMethodManager inpunt = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inpunt.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                mTitleEt.requestFocus();//获取焦点 光标出现
                mTitleEt.setCursorVisible(true);
                break;
            // The title is trimmed before the check, so a title of only spaces, such as "   ",
            // counts as empty and stops here with a toast.
            case R.id.tv_shooting_start:
                //开始直播
                if (TextUtils.isEmpty(mTitleEt.getText().toString().trim())) {
                    //判断是否输入直播标题
                    ToastUtil.showShort(mActivity, "请输入直播标题");
                    return;
                }
                //开启定位
                setLocationPermissions();
                break;
            default:
                break;
        }
    }

    /**
     * Two steps in order: the storage key must be fetched before uploadImage runs; on upload
     * failure only a toast appears, and the start button stays visible because the handler that
     * hides it never runs.
     */
    private void uploadImgs() {
        //获取OSS阿里云存储Key
        OssClientUtils.getsInstance(mActivity).getOssKey(new OssClientUtils.OnGetOssKeyResultListener() {
            @Override
            public void onGetOssKeySuccess() {
                Log.i(TAG, "onGetOssKeySuccess: ***111*** " + mCoverPath);
                //上传图片到OSS,获取图片地址
                OssClientUtils.getsInstance(mActivity).uploadImage(mCoverPath, new OssClientUtils.OnUploadImgResultListener() {
                    @Override
                    public void onUploadSuccess(String url) {
                        Log.i(TAG, "onGetOssKeySuccess: ***222*** " + url);
                        // Posting through the handler moves the URL from the upload callback to
                        // the thread that owns the handler's looper, where views are changed and
                        // the room request is made.
                        Message msg = Message.obtain();
                        msg.obj = url;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onUploadFail() {
                        ToastUtil.showShort(mActivity, "图片上传失败");
                    }
                });

            }

            @Override
            public void onGetOssKeyFail() {

            }
        });

    }

    /**
     * RxPermissions emits a single boolean for the two permissions, true only when both are
     * granted.
     */
    @SuppressLint("CheckResult")
    public void setLocationPermissions() {
        //获取定位权限
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    // Both the granted path and the denied-then-continue path upload the cover
                    // first and reach beginLiveDataRequest through the handler.
                    if (granted) {
                        //获取经纬度
                        getLoacationInfomation();
                        //上传阿里云
                        uploadImgs();
                    } else {
                        // On denial, the confirm button opens this app's system settings page
                        // without uploading, so the host must tap start again afterwards; the
                        // cancel button goes live without coordinates.
                        new XPopup.Builder(mActivity).asCustom(new PromptPpw(mActivity).setPromptContent("请打开定位权限").setPromptCancel("继续直播")
                            .setPromptConfirm("去设置").setOnPromptPpwClickListener(new PromptPpw.OnPromptPpwClickListener() {
                                @Override
                                public void onConfirm() {
                                    //跳转系统设置权限页面
                                    Uri packageURI = Uri.parse("package:com.norlabex.rabbit");
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel() {
                                    //上传阿里云
                                    uploadImgs();
                                }
                            })).show();

                    }
                }
            });
    }

    /**
     * Reads one fix; a null result leaves lon and lat at their previous values, 0 on first use.
     */
    public void getLoacationInfomation() {
        Location loaction = LocationUtils.getInstance(mActivity).showLocation();
        if (loaction != null) {
            lon = loaction.getLongitude();
            lat = loaction.getLatitude();
        }
    }

    /**
     * The request always sends the title and the uploaded cover URL; coordinates are added only
     * when both are above 0, so with lon still at its start value of 0 neither lon nor lat is
     * sent.
     */
    private void beginLiveDataRequest(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("title", mTitleEt.getText().toString());
        map.put("cover", url);
        if (lon > 0 && lat > 0) {
            map.put("lon", String.valueOf(lon));
            map.put("lat", String.valueOf(lat));
        }
        ApiClient.getApi().beginLive(map).subscribe(new Subscriber<BaseResponse<BeginLiveDataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Restores the start button and config layout that the handler hid before the
                // request, so the host can try again.
                ToastUtil.showShort(mActivity, "网络连接失败");
                mStartBtn.setVisibility(View.VISIBLE);
                mShootingConfigRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(BaseResponse<BeginLiveDataBean> result) {
                // A non-200 code shows the server's message and returns before any push URL is set
                // or the countdown starts.
                if (result.getCode() != 200) {
                    ToastUtil.showShort(mActivity, result.getMsg());
                    return;
                }
                //获取推流地址
                try {
                    // setPublishUrl throws URISyntaxException on a malformed address; the updated
                    // profile, the same one given to prepare, is applied again with
                    // setStreamingProfile so the encoding settings carry the new address.
                    mProfile.setPublishUrl(result.getData().getLive().getPush_url());
                    //动态设置推流地址
                    mMediaStreamingManager.setStreamingProfile(mProfile);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                //保存直播间id
                mHostLivingFragment.setLiveRoomId(result.getData().getId(), mMediaStreamingManager);
                //开启直播倒计时
                beginLiveCountdown();
            }
        });
    }

    /**
     * 直播3s开始倒计时
     */
    public void beginLiveCountdown() {
        // Three seconds in one-second ticks; Math.round turns 2990 ms remaining into 3 and 1985 ms
        // into 2, so a tick that arrives a little late still shows the expected digit.
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            //经过一次计时的时间间隔，将会调用该方法，参数是还剩余总时间的毫秒数
            @Override
            public void onTick(long millisUntilFinished) {
                //显示倒计时
                mCountDownTv.setVisibility(View.VISIBLE);
                //显示数字,sec四舍五入
                String sec = "" + (Math.round((double) millisUntilFinished / 1000));
                mCountDownTv.setText(String.valueOf(sec));
            }

            //当倒计时结束时，该方法会被调用
            @Override
            public void onFinish() {
                //当倒计时结束 隐藏倒计时
                mCountDownTv.setVisibility(View.GONE);
                //显示直播中控布局
                mContentVp.setVisibility(View.VISIBLE);
                //开始直播
                if (isStartLive) {
                    // Reached only when the READY state has already set isStartLive;
                    // startStreaming then runs on a new thread instead of the UI thread that calls
                    // onFinish, and the null check guards the manager.
                    Thread th = new Thread(new Runnable() {
                        public void run() {
                            if (mMediaStreamingManager != null) {
                                mMediaStreamingManager.startStreaming();
                            }
                        }
                    });
                    th.start();
                }

            }
        };
        countDownTimer.start();
    }

    /**
     * 设置当前美颜的程度
     */
    public void setLivingBeautyNumber() {
        // Seeds the popup with the remembered progress values, so it reopens with the sliders
        // where the host left them.
        LivingSkincarePpw livingSkincarePpw = new LivingSkincarePpw(Objects.requireNonNull(getContext()));
        livingSkincarePpw.setRubbyNumber(mRubbyProgress);
        livingSkincarePpw.setWhitenNumber(mWhitenProgress);
        livingSkincarePpw.setBeautyLevelNumber(mBeautyLevelProgress);
        livingSkincarePpw.setOnProgressChangedListener(new LivingSkincarePpw.OnProgressChangedListener() {
            /**
             * 获取进度
             * @param progress
             */
            @Override
            public void onBeautyProgressChanged(int progress, int type) {
                // The same FaceBeautySetting object is changed in place, so changes add up: whiten
                // at 75 sets whiten to 0.75f while redden and beautyLevel keep their earlier
                // values, then the whole object goes to updateFaceBeautySetting.
                CameraStreamingSetting.FaceBeautySetting setting = mCameraStreamingSetting.getFaceBeautySetting();
                // Type 1 sets redden, 2 whiten and 3 beautyLevel; any other type leaves the
                // setting unchanged but still resends it.
                if (type == 1) {
                    //红润
                    setting.redden = (float) (progress) / 100;
                    mRubbyProgress = progress;
                }
                if (type == 2) {
                    //美白
                    setting.whiten = (float) (progress) / 100;
                    mWhitenProgress = progress;
                }
                if (type == 3) {
                    //磨皮
                    setting.beautyLevel = (float) (progress) / 100;
                    mBeautyLevelProgress = progress;
                }

                mMediaStreamingManager.updateFaceBeautySetting(setting);
            }
        });
        new XPopup.Builder(getContext()).asCustom(livingSkincarePpw).show();
    }

    /**
     * 接收直播相关事件
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEbLivingData(EbLivingBean data) {
        // Delivered on the main thread because of ThreadMode.MAIN; a null event is ignored.
        if (data == null) {
            return;
        }
        switch (data.getType()) {
            case 1:

                // Type 1 carries a picked cover path; an empty path is ignored, so the default
                // cover and the change-cover hint stay, otherwise the path replaces mCoverPath,
                // which uploadImgs sends.
                if (!data.getPath().isEmpty()) {
                    mCoverPath = data.getPath();
                    mChangeCoverTV.setVisibility(View.GONE);
                    ShowImageUtils.showImageView(mActivity, R.mipmap.default_image_middle, data.getPath(), mChangeCoverRiv);
                }

                break;
            // Types 2 and 3 run the same actions as the beauty button and the flip button.
            case 2:
                //配置当前滤镜
                setLivingBeautyNumber();
                break;
            case 3:
                //摄像头翻转
                mMediaStreamingManager.switchCamera();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        Log.e(TAG, "streamingState = " + streamingState + "extra = " + extra);
        switch (streamingState) {
            case PREPARING:
                Log.e(TAG, "PREPARING");
                break;
            case READY:
                Log.e(TAG, "READY");
                isStartLive = true;
                break;
            case CONNECTING:
                Log.e(TAG, "连接中");
                break;
            case STREAMING:
                Log.e(TAG, "推流中");
                break;
            case SHUTDOWN:
                Log.e(TAG, "直播中断");
                break;
            case IOERROR:
                Log.e(TAG, "网络连接失败");
                break;
            case OPEN_CAMERA_FAIL:
                Log.e(TAG, "摄像头打开失败");
                break;
            case TORCH_INFO:
                Log.e(TAG, "开启闪光灯");
                break;
            case DISCONNECTED:
                Log.e(TAG, "已经断开连接");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shooting_live;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        // Returns null and does not pick a preview size from the offered list.
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager is resumed and paused with the fragment, which relies on initViews having
        // created it before the first resume.
        mMediaStreamingManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMediaStreamingManager.pause();
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {
        //推流状态统计和网络状态监听
        Log.e(TAG, "StreamStatus = " + streamStatus);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        //录音器启动失败通知
        Log.i(TAG, "onRecordAudioFailedHandled");
        return false;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        //推流重连
        Log.i(TAG, "onRestartStreamingHandled");

        Thread th = new Thread(new Runnable() {
            public void run() {
                if (mMediaStreamingManager != null) {
                    mMediaStreamingManager.startStreaming();
                }
            }
        });
        th.start();
        return false;
    }

    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) {
        //可自行在此处添加音频滤镜功能
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initViews, so the bus stops delivering
        // events to this fragment once it is destroyed.
        super.onDestroy();
        //删除订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; each message carries the
     * uploaded cover URL in obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            //图片上传之后再隐藏上层布局，显示直播中的布局
            String url = (String) msg.obj;
            // The start button and config layout are hidden only after the upload has succeeded,
            // just before the room request; onError shows them again.
            mStartBtn.setVisibility(View.GONE);
            mShootingConfigRl.setVisibility(View.GONE);
            beginLiveDataRequest(url);
            return false;
        }
    });
}
