/*
 * Keeps one process-wide set of app state: device and build facts read once at start, values
 * mirrored to the "frt_rabbit" preferences store, and values held only in memory. Callers get the
 * single instance through getSession(), whose first call builds it and loads every stored key
 * through readSetting(). Each persisted setter writes both the field and its preference key, so
 * the next process start reads back the same value. headerStr() combines the device facts, the
 * current login and the city id into the JSON string that requests carry.
 */
package com.norlabex.rabbit.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jianke.api.utils.ChannelUtils;
import cn.jianke.api.utils.NetUtils;
import cn.jianke.api.utils.PackageInfoUtils;
import cn.jianke.api.utils.SharedPreferencesUtils;
import cn.jpush.android.api.JPushInterface;

import com.norlabex.rabbit.FRApplication;
import com.norlabex.rabbit.model.Address;
import com.norlabex.rabbit.model.BaseConfig;
import com.norlabex.rabbit.model.City;
import com.norlabex.rabbit.model.CompanyLevel;
import com.norlabex.rabbit.model.MovieCate;
import com.norlabex.rabbit.model.MovieListBean;
import com.norlabex.rabbit.model.OssBean;
import com.norlabex.rabbit.model.Project;
import com.norlabex.rabbit.model.UserInfo;
import com.norlabex.rabbit.model.UserLogin;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A lazily built singleton, so every caller reads and writes the same fields.
 */
public class Session {

    /**
     * Stays null until the first getSession() call, then holds that one instance for the rest of
     * the process.
     */
    private static Session instance;

    public List<MovieListBean> getClickMovieListData() {
        return clickMovieListData;
    }

    public void setClickMovieListData(List<MovieListBean> clickMovieListData) {
        this.clickMovieListData = clickMovieListData;
    }

    public List<MovieCate> getMoviCateList() {
        return moviCateList;
    }

    public void setMoviCateList(List<MovieCate> moviCateList) {
        this.moviCateList = moviCateList;
    }

    public List<MovieCate> getMoviCateList1() {
        return moviCateList1;
    }

    public void setMoviCateList1(List<MovieCate> moviCateList1) {
        this.moviCateList1 = moviCateList1;
    }

    public List<MovieListBean> getClickMovieListData1() {
        return clickMovieListData1;
    }

    public void setClickMovieListData1(List<MovieListBean> clickMovieListData1) {
        this.clickMovieListData1 = clickMovieListData1;
    }

    /**
     * The movie lists, page numbers and click positions below, including their "1" twins, live
     * only in memory, so they start empty or zero after each process start.
     */
    private List<MovieCate> moviCateList;
    private List<MovieCate> moviCateList1;

    private List<MovieListBean> clickMovieListData;
    private List<MovieListBean> clickMovieListData1;

    public int getMainVideoCurrentPage() {
        return mainVideoCurrentPage;
    }

    public void setMainVideoCurrentPage(int mainVideoCurrentPage) {
        this.mainVideoCurrentPage = mainVideoCurrentPage;
    }

    public int getMainVideoCurrentPage1() {
        return mainVideoCurrentPage1;
    }

    public void setMainVideoCurrentPage1(int mainVideoCurrentPage1) {
        this.mainVideoCurrentPage1 = mainVideoCurrentPage1;
    }

    private int mainVideoCurrentPage;
    private int mainVideoCurrentPage1;

    /**
     * Held only in memory, like money and isHaveMoney, so none of these survive a restart.
     */
    private int huid;

    private String money;
    private boolean isHaveMoney;

    public int getClickLitPos1() {
        return clickLitPos1;
    }

    public void setClickLitPos1(int clickLitPos1) {
        this.clickLitPos1 = clickLitPos1;
    }

    public int getClickLitPos() {
        return clickLitPos;
    }

    public void setClickLitPos(int clickLitPos) {
        this.clickLitPos = clickLitPos;
    }

    public int getLoadMorePage() {
        return loadMorePage;
    }

    public void setLoadMorePage(int loadMorePage) {
        this.loadMorePage = loadMorePage;
    }

    public int getLoadMorePage1() {
        return loadMorePage1;
    }

    public void setLoadMorePage1(int loadMorePage1) {
        this.loadMorePage1 = loadMorePage1;
    }

    private int clickLitPos;
    private int clickLitPos1;
    private int loadMorePage;
    private int loadMorePage1;

    public int getHuid() {
        return huid;
    }

    public void setHuid(int huid) {
        this.huid = huid;
    }

    /**
     * Filled by readSetting() from the package, the Build class and the stored keys. Of these,
     * only deviceId, cityLang, cityLat, usertoken, usertel and isFirstLoad have setters that write
     * back to storage.
     */
    private String versionName;
    private int versionCode;
    private String osVersion;
    private String model;
    private String brand;
    private String network;
    private String appName;
    private String clientName;
    private String channelId;
    private String idfa;
    private String deviceId;
    private String deviceUuid;
    private String source;
    private String cityLang;
    private String cityLat;
    private String usertoken;
    private String usertel;
    private boolean isFirstLoad;

    /**
     * Starts true and is never persisted, so each new process begins with it true until
     * setIsClickMessageFragment changes it.
     */
    private boolean isClickMessage=true;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isHaveMoney() {
        return isHaveMoney;
    }

    public void setHaveMoney(boolean haveMoney) {
        isHaveMoney = haveMoney;
    }

    /**
     * Preference keys. Each must stay unchanged, or values saved under the old key are no longer
     * read back by readSetting().
     */
    private final String FRCITYLANG = "com.norlabex.rabbit.cityLang";
    private final String FRCITYLAT = "com.norlabex.rabbit.cityLat";
    private final String FRDEVICE_ID = "com.norlabex.rabbit.deviceID";

    private final String FR_USERTOKEN = "com.norlabex.rabbit.usertoken";
    private final String FR_USERTEL = "com.norlabex.rabbit.userTel";
    private final String FR_ISFIRST_LOAD = "com.norlabex.rabbit.isFirstLoad";

    private final String USER_LOGIN = "com.norlabex.rabbit.login";
    private final String OSS_AUTH = "com.norlabex.rabbit.ossauth";

    private final String DEFAULT_ADDRESS = "com.norlabex.rabbit.address";
    private final String ADDRESS_LIST = "com.norlabex.rabbit.addresslist";
    private final String CITY_LIST = "com.norlabex.rabbit.citylist";

    private final String COMPANY_LEVEL = "com.norlabex.rabbit.companylevel";

    private final String RECENTLY_SERVICE_LABELS = "com.norlabex.rabbit.recentlyservicelabels";
    private final String RECENTLY_GOODS_LABELS = "com.norlabex.rabbit.recentlygoodslabels";
    private final String RECENTLY_SHOPS_LABELS = "com.norlabex.rabbit.recentlyshopslabels";

    private final String USER_INFO = "com.norlabex.rabbit.userInfo";
    private final String DEFAULT_CITY = "com.norlabex.rabbit.defaultCity";

    private final String CITY_ID = "com.norlabex.rabbit.cityId";
    private final String CITY_NAME = "com.norlabex.rabbit.cityName";


    private Context context;

    public List<String> getRecentlyShopsLabels() {
        return recentlyShopsLabels;
    }

    /**
     * Stores the list reference and saves it once. If the list is changed later, this class writes
     * the change only when a setter is called again.
     */
    public void setRecentlyShopsLabels(List<String> recentlyShopsLabels) {
        this.recentlyShopsLabels = recentlyShopsLabels;
        sharedPreferences.saveObj(RECENTLY_SHOPS_LABELS, recentlyShopsLabels);
    }

    /**
     * Objects saved whole with saveObj and restored with getObj in readSetting(). The casts there
     * assume each key holds the type shown here.
     */
    private UserLogin userLogin;
    private OssBean mOssAuth;
    private UserInfo userInfo;
    private Address defaultAddress;
    private List<Address> addressList;
    private List<City> cityList;
    private City defaultCity;
    private CompanyLevel companyLevel;
    private List<String> recentlyServiceLabels;
    private List<String> recentlyGoodsLabels;
    private List<String> recentlyShopsLabels;
    private List<String> keywordHistorys;

    /**
     * Persisted as well. Until setCityId or setCityName runs, readSetting() supplies the defaults
     * 9530 and "北京市".
     */
    private int cityId;
    private String cityName;

    private SharedPreferencesUtils sharedPreferences;
    /**
     * baseConfig and hasProject are memory-only and must be set again after each restart.
     */
    private BaseConfig baseConfig;
    private Project hasProject;

    /**
     * sharedPreferences has to be created before readSetting(), because readSetting both reads
     * keys and, through setDeviceId, may write one.
     */
    private Session() {
        context = FRApplication.getContext();
        sharedPreferences = new SharedPreferencesUtils(context, "frt_rabbit");
        readSetting();
    }

    /**
     * Creates the instance on the first call. That call takes its context from FRApplication, so
     * the application must be able to supply one by then.
     */
    public static Session getSession() {
        if (instance == null)
            instance = new Session();
        return instance;
    }

    private void readSetting() {
        // These values come from the package, the OS and the build channel. None of them is
        // persisted here, so they are read again on every start.
        versionName = PackageInfoUtils.getVersionsName(context);
        versionCode = PackageInfoUtils.getVersionsCode(context);
        osVersion = "android_" + Build.VERSION.RELEASE;
        model = Build.MODEL;
        brand = Build.BRAND;
        network = NetUtils.getNetworkType(context);
        appName = PackageInfoUtils.getAppName(context);
        clientName = "android";
        channelId = ChannelUtils.getChannelCode(context);
        idfa = "";
        // A device id is obtained once and saved. On later starts the stored value is found, so
        // the id stays the same.
        deviceId = sharedPreferences.loadStringKey(FRDEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId))
            setDeviceId(PackageInfoUtils.getDeviceId(context));

        // Must run after the setDeviceId call above, so that deviceUuid matches a freshly obtained
        // id and not the empty stored value.
        deviceUuid = deviceId;
        source = "1";

        cityLang = sharedPreferences.loadStringKey(FRCITYLANG, "");
        cityLat = sharedPreferences.loadStringKey(FRCITYLAT, "");
        usertoken = sharedPreferences.loadStringKey(FR_USERTOKEN, "");
        usertel = sharedPreferences.loadStringKey(FR_USERTEL, "");
        // Defaults to true when the key has never been written, so a fresh install counts as a
        // first load.
        isFirstLoad = sharedPreferences.loadBooleanKey(FR_ISFIRST_LOAD, true);

        userLogin = (UserLogin) sharedPreferences.getObj(USER_LOGIN);
        defaultCity = (City) sharedPreferences.getObj(DEFAULT_CITY);
        mOssAuth = (OssBean) sharedPreferences.getObj(OSS_AUTH);
        userInfo = (UserInfo) sharedPreferences.getObj(USER_INFO);
        defaultAddress = (Address) sharedPreferences.getObj(DEFAULT_ADDRESS);
        // Unchecked casts: a wrong stored type shows up only when an element is used, not at this
        // line.
        addressList = (List<Address>) sharedPreferences.getObj(ADDRESS_LIST);
        cityList = (List<City>) sharedPreferences.getObj(CITY_LIST);
        companyLevel = (CompanyLevel) sharedPreferences.getObj(COMPANY_LEVEL);

        recentlyServiceLabels = (List<String>) sharedPreferences.getObj(RECENTLY_SERVICE_LABELS);
        recentlyGoodsLabels = (List<String>) sharedPreferences.getObj(RECENTLY_GOODS_LABELS);
        recentlyShopsLabels = (List<String>) sharedPreferences.getObj(RECENTLY_SHOPS_LABELS);

        // Default city id and name apply only while the keys are absent.
        cityId = sharedPreferences.loadIntKey(CITY_ID, 9530);
        cityName = sharedPreferences.loadStringKey(CITY_NAME, "北京市");
    }

    public String getCityLang() {
        return cityLang;
    }

    /**
     * Each of these setters updates the field and saves the value under its key, so the new value
     * survives a restart.
     */
    public void setCityLang(String cityLang) {
        this.cityLang = cityLang;
        sharedPreferences.saveStringKey(FRCITYLANG, cityLang);
    }

    public String getCityLat() {
        return cityLat;
    }

    public void setCityLat(String cityLat) {
        this.cityLat = cityLat;
        sharedPreferences.saveStringKey(FRCITYLAT, cityLat);
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
        sharedPreferences.saveStringKey(FR_USERTOKEN, usertoken);
    }

    public String getUsertel() {
        return usertel;
    }

    /**
     * Saves before assigning. The end state is the same as in the field-first setters, as long as
     * the save returns normally.
     */
    public void setUsertel(String usertel) {
        sharedPreferences.saveStringKey(FR_USERTEL, usertel);
        this.usertel = usertel;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public void setFirstLoad(boolean firstLoad) {
        sharedPreferences.saveBooleanKey(FR_ISFIRST_LOAD, firstLoad);
        isFirstLoad = firstLoad;
    }

    /**
     * The stored login drives isLogin() and the uid and token fields of headerStr().
     */
    public void setUserLogin(UserLogin userLogin) {
        sharedPreferences.saveObj(USER_LOGIN, userLogin);
        this.userLogin = userLogin;
    }

    public UserLogin getUserLogin() {
        return userLogin;
    }

    public void setDefaultCity(City city) {
        sharedPreferences.saveObj(DEFAULT_CITY, city);
        defaultCity = city;
    }

    public City getDefaultCity() {
        return defaultCity;
    }

    /**
     * Also called from readSetting() while the instance is still being built.
     */
    public void setDeviceId(String deviceId) {
        sharedPreferences.saveStringKey(FRDEVICE_ID, deviceId);
        this.deviceId = deviceId;
    }

    /**
     * Rebuilds the JSON on every call, so a change to login or city shows up in the next header.
     */
    public String headerStr() {
        JSONObject headerStrJson = new JSONObject();
        try {
            // Uses the push registration id from JPushInterface, not the stored deviceId field.
            headerStrJson.put("deviceid", JPushInterface.getRegistrationID(context));
            headerStrJson.put("os", "1");
            headerStrJson.put("osv", Build.VERSION.SDK_INT);
            // Literal values, not versionName or versionCode from readSetting().
            headerStrJson.put("versionCode", "3.4.1");
            headerStrJson.put("model", model);
            headerStrJson.put("brand", brand);
            headerStrJson.put("channel", "umeng");
            headerStrJson.put("network", network);
            // When no one is logged in, uid and token are sent as empty strings rather than left
            // out.
            headerStrJson.put("uid", userLogin == null ? "" : userLogin.getUid());
            headerStrJson.put("token", userLogin == null ? "" : userLogin.getToken());
            // Sends the current cityId, which is 9530 until setCityId stores another value.
            headerStrJson.put("city_id", cityId);
            headerStrJson.put("app_version","1.0.1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headerStrJson.toString();
    }

    private String encodeAppName(String appName) {
        if (appName.length() < appName.getBytes().length) {
            try {
                return URLEncoder.encode(appName, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return appName;
    }

    /**
     * 设置oss
     */
    public void setOssAuth(OssBean auth) {
        // Saved first and then assigned, the same pattern as the other persisted setters.
        sharedPreferences.saveObj(OSS_AUTH, auth);
        mOssAuth = auth;

    }

    /**
     * 获取oss
     */
    public OssBean getOssAuth() {
        return mOssAuth;
    }

    /**
     * There is no matching clear method, so setUserInfo(null) is the only way to replace a stored
     * value here.
     */
    public void setUserInfo(UserInfo userInfo) {
        sharedPreferences.saveObj(USER_INFO, userInfo);
        this.userInfo = userInfo;
    }

    public int getCityId() {
        return cityId;
    }

    /**
     * The new id reaches headerStr() at once and is read back on the next start.
     */
    public void setCityId(int cityId) {
        sharedPreferences.saveIntKey(CITY_ID, cityId);
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        sharedPreferences.saveStringKey(CITY_NAME, cityName);
        this.cityName = cityName;
    }

    /**
     * True only when a login object exists and its uid is non-empty. TextUtils.isEmpty treats null
     * as empty, so a login saved with a null or "" uid counts as logged out.
     */
    public boolean isLogin() {
        if (userLogin == null || TextUtils.isEmpty(userLogin.getUid())) {
            return false;
        } else {
            return true;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setDefaultAddress(Address address) {
        sharedPreferences.saveObj(DEFAULT_ADDRESS, address);
        defaultAddress = address;
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }

    /**
     * Memory-only, unlike most setters in this class, so the value resets to true on restart.
     */
    public void setIsClickMessageFragment(boolean isClickMessageFragment) {
        this.isClickMessage = isClickMessageFragment;
    }

    public boolean isClickMessage() {
        return isClickMessage;
    }

    /**
     * Saves the given list as it is at this call, the same as setCityList and the label setters.
     */
    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
        sharedPreferences.saveObj(ADDRESS_LIST, addressList);
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
        sharedPreferences.saveObj(CITY_LIST, cityList);
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCompanyLevel(CompanyLevel companyLevel) {
        this.companyLevel = companyLevel;
        sharedPreferences.saveObj(COMPANY_LEVEL, companyLevel);
    }

    public CompanyLevel getCompanyLevel() {
        return companyLevel;
    }

    public void setRecentlyServiceLabels(List<String> recentlyServiceLabels) {
        this.recentlyServiceLabels = recentlyServiceLabels;
        sharedPreferences.saveObj(RECENTLY_SERVICE_LABELS, recentlyServiceLabels);
    }

    public void setRecentlyGoodsLabels(List<String> recentlyGoodsLabels) {
        this.recentlyGoodsLabels = recentlyGoodsLabels;
        sharedPreferences.saveObj(RECENTLY_GOODS_LABELS, recentlyGoodsLabels);
    }

    public List<String> getRecentlyGoodsLabels() {
        return recentlyGoodsLabels;
    }

    public List<String> getRecentlyServiceLabels() {
        return recentlyServiceLabels;
    }


    /**
     * Memory-only holder, so nothing stored replaces it when the process restarts.
     */
    public void setHasProject(Project hasProject) {
        this.hasProject = hasProject;
    }

    public Project getHasProject() {
        return hasProject;
    }

	/**
	 * Memory-only, and like hasProject it is null after each start until it is set.
	 */
	public void setBaseConfig(BaseConfig baseConfig) {
		this.baseConfig=baseConfig;
	}

	public BaseConfig getBaseConfig() {
		return baseConfig;
	}

}
