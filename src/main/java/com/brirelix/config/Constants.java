/*
 * Holds the app's process-wide settings as static fields, so there is one copy per process,
 * reached through the class name: a build flag, device and screen values, storage paths built on
 * the external storage root, the preferences name, server endpoints and integer status codes.
 * Endpoints that end in "?" take a query string appended directly after them. Those that already
 * carry type=N need any further parameter joined with "&". The save endpoints end with no "?" at
 * all.
 */
package com.brirelix.config;

import android.os.Environment;

/**
 * 类描述：配置文件类
 */
public class Constants {
    /**
     * As a static final boolean with a literal value, this is a compile-time constant: javac
     * copies it into every class that reads it, so flipping it only takes effect in classes that
     * are recompiled, and code guarded by it can be dropped at compile time.
     */
    public static final boolean ISTEST = false;                 // true:测试环境，false:正式环境
    /**
     * Not final and with no accessor, so it holds whatever was last assigned anywhere in the
     * process; it is not persisted and goes back to its initializer each time the process starts.
     */
    public static String IMEI = "";                             // 手机唯一标识码
    /**
     * Has the same process-lifetime lifecycle as IMEI, and any class can replace it.
     */
    public static String TEL = "";                              // 手机迭接到的电话号码
    public static String APP_NAME = "物流唐山";
    /**
     * These three screen values are only initial fallbacks; none is final, so readers get whatever
     * was stored last, and a write from any class affects every reader at once.
     */
    public static int SCREEN_HEIGHT = 800;
    public static int SCREEN_WIDTH = 480;
    /**
     * The f suffix is required, because a bare 1.5 literal is a double and cannot be assigned to a
     * float field without a cast.
     */
    public static float SCREEN_DENSITY = 1.5f;
    /**
     * Computed once, during class initialization, which runs the first time a field here that is
     * not a compile-time constant is read. Later changes to external storage are not reflected.
     * Every path built from this value is also computed at run time and is never inlined into
     * other classes.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath(); // SD卡路径
    /**
     * The trailing slash lets callers append a bare file name; adding another "/" before the name
     * would give a double slash.
     */
    public static final String UPDATE_PATH = SD_PATH + "/new560315/apks/";

    // 新闻资讯相关模块
    public static final String VIDEO_URL = "";
    public static final String NEWS_LIST = "";
    public static final String IMAGE_URL = "";
    /**
     * Both the image cache below and SHARE_FILE are built from this path, so changing it moves
     * both.
     */
    public static final String BASE_PATH = SD_PATH + "/new560315/images/";              // 图片存储路径
    /**
     * Nested inside BASE_PATH, so the full path is SD_PATH followed by
     * /new560315/images/cache/images/.
     */
    public static final String BASE_IMAGE_CACHE = BASE_PATH + "cache/images/";          // 图片缓存路径

    /**
     * Opening preferences by this name always reaches the same store; changing the string leaves
     * values saved under the old name unreachable through it.
     */
    public static final String SHARED_PREFERENCE_NAME = "new560315_prefs";

    // 注册界面
    public static final String REGISTER_URL = "http://www.logistics-platform.example/MobileAPI/SaveUser";
    // 首页&关于界面
    public static final String LOGIN_URL = "http://www.logistics-platform.example/MobileAPI/Login";
    /**
     * Sits in the same server directory as UPDATEAPKS_URL below, so if that directory moves, both
     * must change together.
     */
    public static final String GET_SERVERVERSION = "http://www.logistics-platform.example/uploadfiles/apks/version.xml";
    /**
     * Refers to a zip archive rather than a bare apk, so whatever downloads it receives a
     * compressed file.
     */
    public static final String UPDATEAPKS_URL = "http://www.logistics-platform.example/uploadfiles/apks/update.zip";
    /**获取发布货源信息**/
    public static final String GOODSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlGoodsSourceInfoList?";
    /**发布货源信息**/
    public static final String PUBLISHEDSOURCESSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlGoodsSourceInfoSave";

    /**获取仓库信息**/
    public static final String HOUSESLIST_URL="http://www.logistics-platform.example/MobileAPI/WarehouseList?";
    /**出租仓库**/
    public static final String RENTALHOUSESSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlWarehouseSave";

    /**货物运费信息**/
    public static final String FARESLIST_URL="http://www.logistics-platform.example/MobileAPI/SearchLookForPrice?";
    /**物流公司信息**/
    public static final String LOGISTICSCOMPANYSLIST_URL="http://www.logistics-platform.example/MobileAPI/CompanyList?";
    /**发布车源信息**/
    public static final String RELEASEOPTIONSSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlVehicleSourceSave";
    /**车辆信息**/
    public static final String CARSLIST_URL="http://www.logistics-platform.example/MobileAPI/SearchWlVehicleSourceInfo?";
    /**标准线路**/
    public static final String WAYSLIST_URL="http://www.logistics-platform.example/MobileAPI/LogisticsRailwayList?";
    /**发布线路**/
    public static final String RELEASELINESSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlLogisticsRailwaySave";

    /**找物流配送中心**/
    public static final String GIVESLIST_URL="http://www.logistics-platform.example/MobileAPI/DistributionCenterList?";
    /**发布物流配送中心信息**/
    public static final String DISTRIBUTIONCENTERSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlDistributionCenterSave";
    /**找物流配货站点**/
    public static final String MATCHSLIST_URL="http://www.logistics-platform.example/MobileAPI/DistributionStationList?";

    /**搜索查找**/
    public static final String SEARCH_URL="http://www.logistics-platform.example/MobileAPI/SearchList?";
    /**物流金融**/
    public static final String MONEYSLIST_URL="http://www.logistics-platform.example/MobileAPI/LogisticsFinanceList?";
    /**发布金融服务**/
    public static final String FINANCIALPRODUCTSSLIST_URL="http://www.logistics-platform.example/MobileAPI/WlLogisticsFinanceSave";
    /**末端网点**/
    public static final String MDWDLIST_URL="http://www.logistics-platform.example/MobileAPI/WlTerminalList?";
    /**发布站点信息**/
    public static final String TEESLIST_URL="http://www.logistics-platform.example/MobileAPI/WlExpressStationSave";
    /**物流资源整合**/
    public static final String WLZYLIST_URL="http://www.logistics-platform.example/MobileAPI/School?";
    /**快递信息**/
    public static final String EXPRESSSLIST_URL="http://www.logistics-platform.example/MobileAPI/ExpressStationList?";
    /**物流设备**/
    public static final String LogisticsEquipment_URL="http://www.logistics-platform.example/MobileAPI/WlshebeiList?";
    /**物流联盟**/
    public static final String WULIULIANMENG_URL="http://www.logistics-platform.example/MobileAPI/GoodsMasterList?";
    /**企业注册**/
    public static final String FIRMREGISTER_URL="http://www.logistics-platform.example/MobileAPI/GoodsMasterList2?";

    /**找企业搜搜菜单**/
    //物流咨询
    public static final String WULIUZIXUN_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=2";
    //物流政策法规
    public static final String WULIUZHENGCE_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=3";
    //唐山市物流协会
    public static final String WULIUHUIYI_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=4";
    //唐山市物流信息化研究会
    public static final String WULIUXINXIHUA_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=5";
    //唐山市物流自动化和智能化研究会
    public static final String WULIUZIDONGHUA_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=6";
    //唐山市物流信息化研究会会员单位
    public static final String WULIUXINXIHUAUA_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=7";
    //通知公告
    public static final String TONGZHIGONGGAO_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=8";
    //成功案例
    public static final String CHENGGONGANLI_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=9";
    //本网动态
    public static final String BENWANGDONGTAI_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?type=10";
    //寻找物流企业
    public static final String ZHAOZIXUN_URL = "http://www.logistics-platform.example/MobileAPI/SearchInformationList?";
    //搜索找企业
    public static final String SOUSUOZHAOQIYE_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?";
    //找企业
    public static final String FINDQIYE_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=3";
    //路运物流
    public static final String LUYUNWULIU_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=2";
    //运输公司
    public static final String YUNSHUGONGSI_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=4";
    //配送中心
    public static final String PEISONGZHONGXIN_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=5";
    //冷链物流
    public static final String LENGLIANWULIU_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=6";
    //医药物流
    public static final String YIYAOWULIU_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=7";
    //港口物流
    public static final String GANGKOUWULIU_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=8";
    //配货站点
    public static final String PEIHUOZHANDAIN_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=9";
    //车队
    public static final String CHEDUI_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=10";
    //仓储公司
    public static final String CANGCHUGONGSI_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=1";
    //物流金融
    public static final String WULIUJINRONG_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=11";
    //物流设备
    public static final String WULIUSHEBEI_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=13";
    //其他物流
    public static final String QITAWULIU_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=14";
    //货运代理
    public static final String HUOYUNDAILI_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=15";
    //物流员
    public static final String WULIUYUAN_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=18";
    //油气站
    public static final String JIAQIZHAN_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=19";
    //加油站
    public static final String JIAYOUZHAN_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=20";
    //汽车修理
    public static final String QICHEWEIXIUCHANG_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=21";
    //特殊物流
    public static final String TESHUWULIU_URL = "http://www.logistics-platform.example/MobileAPI/SearchUserInfo?type=25";

    // 请求错误码相关
    public static final int EXECUTE_SUCCESS = 20480;
    /**
     * These codes are compile-time int constants, so they can serve as switch case labels. Their
     * values are all distinct, and must stay so: two equal labels in one switch fail to compile,
     * and equal codes could not be told apart.
     */
    public static final int EXECUTE_FAILED = 24576;
    /**
     * Grouped with the two EXECUTE codes around it; none of the three values is shared with the
     * LOAD_DATA pair below.
     */
    public static final int EXECUTE_LOADING = 16384;
    public static final int LOAD_DATA_SUCCESS = 28672;
    public static final int LOAD_DATA_ERROR = 32768;
    /**
     * Holds the largest value in the group and is separate from every failure code above, so a
     * handler that checks only those codes won't match it.
     */
    public static final int NONE_LOGIN = 65536;
    /**
     * The three SHARE codes hold the smallest values of the group and overlap with no request
     * code.
     */
    public static final int SHARE_SUCCESS = 4096;
    public static final int SHARE_CANCEL = 8192;
    public static final int SHARE_ERROR = 12288;
    public static final int SET_DATA = 36864;

    /**
     * Holds the same address as TEESLIST_URL, but it is not final, so it can be reassigned while
     * the process runs and the two may then differ.
     */
    public static String fbkuaidi="http://www.logistics-platform.example/MobileAPI/WlExpressStationSave";
    /**
     * Sits directly in BASE_PATH, beside the cache subdirectory rather than inside it, so clearing
     * that cache directory leaves this file in place.
     */
    public static final String SHARE_FILE = BASE_PATH + "QrShareImage.png";


}
