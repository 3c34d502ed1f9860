/*
 * Stores app settings in Android SharedPreferences across two files. setParam, getParam and
 * remove(Context, String) take a Context and work on FILE_NAME. The single-key helpers go through
 * the static mContext and always use CONFIG. saveJsonData and readJsonData keep objects as JSON
 * strings produced by GsonUtil, either in a file the caller names or in CONFIG. The String
 * constants are key names for callers to pass in. Each method opens its file in MODE_PRIVATE on
 * every call; writes use commit, except remove(Context, String), which uses apply.
 */
package com.telredor.uoro.common_base.bdlocation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import java.lang.reflect.Type;

/**
 * 操作SharedPreferences的工具类
 *
 */
public class SharedPreferencesUtils {
	/**
	 * Every method without a Context parameter dereferences this directly, so it must already hold
	 * a Context before any of them runs; nothing in this class assigns it.
	 */
	static Context mContext;
	/**
	 * Key names meant as the key argument of the put and get methods; the ones not declared final
	 * can be reassigned, which changes the key every later call uses.
	 */
	public static String CCOIN = "ccoin";
	public static String SIGN_SAYING = "sign_sayingurl";
	public static String SIGN_PHOTOURL = "sign_photourl";

	public static String UID = "uid";
	public static String LATITUDE = "latitude";
	public static String LONGITUDE = "longitude";
	public static String USERTOKEN = "usertoken";
	public static String MALLTOKEN = "malltoken";
	public static String REFRESHTOKEN = "refreshtoken";
	public static String REFRESHMALLTOKEN = "refreshmalltoken";
	public static String REFRESHUSERID = "refreshuserid";
	public static String RANDOM_KEY = "randomKey";
	public static String DEVICE_ID = "device_id";
	public static String isLogin = "isLogin";
	public static String IS_BULLET_ON = "is_bullet_on";
	public static String SHOW_COUPON_IDS = "show_coupon_ids";

	public static String UUID = "uuid";
	public static String DAY_OF_YEAR = "day_of_year";
	public static String FIRST_ACCOUNT_LOGIN = "first_account_login";
	public static String HAS_COMMITTED_SURVEY = "has_committed_survey";
	public static String MUCH_ACCOUNT_DATA = "much_account";


	public static String LUCKY_BOX_DAY_OF_YEAR = "lucky_day_of_year";
	public static String LUCKY_BOX_ID = "lucky_box_id";
	public static String LUCKY_BOX_COUNT_DOWN_INTERVAL = "lucky_box_count_down_interval";


	public static String CHEST_SMART_UORO_MUSIC_VERSION = "CHEST_SMART_UORO_MUSIC_VERSION";
	/**
	 * 是否跳过QQ绑定手机号弹窗
	 */
	public static final String SKIP_QQ_BIND_PHONE = "skip_qq_bind_phone";

	/**
	 * 是否跳过微信绑定手机号弹窗
	 */
	public static final String SKIP_WECHAT_BIND_PHONE = "skip_wechat_bind_phone";

	/**
	 * 绑定手机号弹窗的开始显示的时间
	 */
	public static final String BIND_PHONE_START_DATE = "bind_phone_start_date";
	/**
	 * 保存俱乐部二维码对象的 key
	 */
	public static final String CLUB_QRCODE = "club_qrcode";

	/**
	 * 俱乐部管理者，未提交实名信息
	 */
	public static final String REAL_NAME_MSG = "REAL_NAME_MSG";
	public static final String CHEST_SMART_FILE = "chest_smart_file"; //文件名
	public static String CHEST_SMART_UORO_ADDRESS = "CHEST_SMART_UORO_ADDRESS"; // uoro 地址

	public static final String CHEST_SMART_PERMISSION = "chest_smart_permission";  //权限

	public static final String CHEST_SMART_THEME = "chest_smart_theme";//主题

	public static final String CHEST_SMART_RANK_ARROW = "chest_smart_rank_arrorw";

	public static final String CHEST_SMART_HINT_START_BLUETOOTH = "chest_smart_hint_start_bluetooth";

	public static final String CHEST_SMART_HINT_BLUETOOTH_OFF = "chest_smart_hint_bluetooth_off"; //关闭 蓝牙

	public static final String CHEST_SMART_HINT_CONNECT_DEVICE = "chest_smart_hint_connect_device";//连接 设备

	public static final String CHEST_SMART_END_SHARE = "chest_smart_end_share"; //结束 分享 弹出框

	public static String LOGIN_TYPE = "login_type";
	public static final String LOVE_VIDEO_TIP = "love_video_tip";
	public static String LOGIN_BY_PHONE = "login_by_phone";
	public static String LOGIN_BY_THIRD = "login_by_third";
	public static String LOGIN_BY_EMAIL = "login_by_email";
	public static String NEW_VERSION_TIP = "new_version_tip";
	public static String NO_TIP_SPRING_FESTIVAL_GIFT = "no_tip_spring_festival_gift";

	/**
	 * 不提示用户春节期间的物流发货时间的警示框
	 */
	public static String NO_TIP_SPRING_FESTIVAL_NORMAL = "no_tip_spring_festival_normal";

	/**
	 * 是否显示了调节仰角的指导
	 */
	public static String SHOW_CHEST_CONTROL_GUIDE = "show_chest_control_guide";

	 /**
	  * Only setParam, getParam and remove(Context, String) use this file, so values written there
	  * are never seen by getString or the other CONFIG readers, and clearData does not remove
	  * them.
	  */
	 public static final String FILE_NAME="share_date";
	 public static final  String KEY="KEY";
	/**
	 * 实名认证返回的信息
	 */
	public static final String INFO_PERSONAL_DATA_KEY = "DATA_KEY";
	public static final String INFO_PERSONAL_DATA_URL = "INFO_PERSONAL_DATA_URL";

	     /**
	      * Chooses the editor call from the runtime simple class name, so a primitive argument is
	      * autoboxed first: setParam(ctx, UID, 5) gives "Integer" and goes to putInt. A type
	      * outside the five handled ones, such as Double, matches no branch, so commit writes
	      * nothing new. A null object throws NullPointerException at getSimpleName.
	      */
	     public static void setParam(Context context, String key, Object object){
	         String type = object.getClass().getSimpleName();
	         SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	         SharedPreferences.Editor editor = sharedPreferences.edit();

	         if("String".equals(type)){
	             editor.putString(key, (String)object);
	         }
	         else if("Integer".equals(type)){
	             editor.putInt(key, (Integer)object);
	         }
	         else if("Boolean".equals(type)){
	             editor.putBoolean(key, (Boolean)object);
	         }
	         else if("Float".equals(type)){
	             editor.putFloat(key, (Float)object);
	         }
	         else if("Long".equals(type)){
	             editor.putLong(key, (Long)object);
	         }
	         // commit writes synchronously on the calling thread, and its boolean success result
	         // is discarded.
	         editor.commit();
	     }
	     /**
	      * The default decides which getter runs and the runtime type of the result, so
	      * getParam(ctx, UID, 0) returns an Integer that the caller must cast. The default must
	      * not be null. If the key was stored with a different type than the default, the
	      * SharedPreferences getter throws ClassCastException.
	      */
	     public static Object getParam(Context context, String key, Object defaultObject){
	         String type = defaultObject.getClass().getSimpleName();
	         SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	         if("String".equals(type)){
	             return sharedPreferences.getString(key, (String)defaultObject);
	         }
	         else if("Integer".equals(type)){
	             return sharedPreferences.getInt(key, (Integer)defaultObject);
	         }
	         else if("Boolean".equals(type)){
	             return sharedPreferences.getBoolean(key, (Boolean)defaultObject);
	         }
	         else if("Float".equals(type)){
	             return sharedPreferences.getFloat(key, (Float)defaultObject);
	         }
	         else if("Long".equals(type)){
	             return sharedPreferences.getLong(key, (Long)defaultObject);
	         }
	         // Returned for any default type other than the five handled ones, even when the key
	         // exists.
	         return null;
	     }
	     //移除数据
	  public static void remove(Context context, String key){
	    SharedPreferences sharedPreference = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPreference.edit();
	    editor.remove(key);
	    // Unlike the other writers, this uses apply, which updates the in-memory values at once,
	    // writes to disk in the background and reports no result.
	    SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
	    }




	/**
	 * 存放SharedPreferences的文件名
	 */
	public static final String CONFIG = "config";

	/**
	 * Removes the key from CONFIG, not FILE_NAME, so it does not undo setParam; remove(Context,
	 * String) is the overload for that file.
	 */
	public static void remove(String key) {
		SharedPreferences sharedPreferences = mContext
				.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);

		sharedPreferences.edit().remove(key).commit();
	}

	/**
	 * 将 javabean 转换为 json 保存到 SharedPreferences
	 *
	 * @param fileName
	 *            SharedPreferences 文件名
	 * @param key
	 *            更具 key 生成文件内容
	 * @param obj
	 *            保存内容的对象
	 */
	public static void saveJsonData(Context context, String fileName, String key,
									Object obj) {
		// Any file name is accepted; passing CONFIG makes the entry readable through
		// readJsonData(String, Type) and getString as well.
		SharedPreferences pref = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The whole object is kept as one String, so it has to be read back with readJsonData and
		// a Type matching what was saved.
		editor.putString(key, GsonUtil.getJsonFormBean(obj));
		editor.commit();
	}

	/**
	 * Same as the Context overload, but always writes to CONFIG through mContext.
	 */
	public static void saveJsonData(String key, Object obj) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, GsonUtil.getJsonFormBean(obj));
		editor.commit();
	}

	/**
	 * A missing key passes "" to GsonUtil.getBeanFromJson, so the result in that case depends on
	 * that method; type should describe the class that was saved.
	 */
	public static <T> T readJsonData(Context context, String fileName,
									 String key, Type type) {
		SharedPreferences pref = context.getSharedPreferences(fileName,
				Context.MODE_PRIVATE);
		return GsonUtil.getBeanFromJson(pref.getString(key, ""), type);
	}

	/**
	 * CONFIG counterpart of the reader above, matching saveJsonData(String, Object).
	 */
	public static <T> T readJsonData(String key, Type type) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		return GsonUtil.getBeanFromJson(pref.getString(key, ""), type);
	}

	/**
	 * 保存String类型到 SharedPreferences
	 *
	 * @param key
	 *            唯一标识对象
	 * @param value
	 *            唯一标识值
	 */
	public static void putString(String key, String value) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		// commit blocks until the write reaches disk, so calling this on the main thread does that
		// disk I/O there; the same holds for putBoolean and putInt.
		pref.edit().putString(key, value).commit();
	}

	/**
	 * 从SharedPreferences中读取String
	 *
	 * @param key
	 *            与String值关联的key
	 * @param defvalue
	 *            默认值
	 * @return 与key对应的String值,如果没有查找到,则返回defvalue
	 */
	public static String getString(String key, String defvalue) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);

		return pref.getString(key, defvalue);
	}

	/**
	 * 从SharedPreferences中读取String默认值为""
	 *
	 * @param key
	 *            与String值关联的key
	 * @return 与key对应的String值,如果没有查找到,则返回""
	 */
	public static String getString(String key) {
		return getString(key, "");
	}

	/**
	 * 保存Boolean类型到 SharedPreferences
	 *
	 * @param key
	 *            唯一标识对象
	 * @param value
	 *            唯一标识值
	 */
	public static void putBoolean(String key, boolean value) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		pref.edit().putBoolean(key, value).commit();
	}

	/**
	 * 从SharedPreferences中读取Boolean
	 *
	 * @param key
	 *            与Boolean值关联的key
	 * @param defvalue
	 *            默认值
	 * @return 与key对应的Boolean值,如果没有查找到,则返回defvalue
	 */
	public static boolean getBoolean(String key, boolean defvalue) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);

		return pref.getBoolean(key, defvalue);
	}

	/**
	 * 从SharedPreferences中读取Boolean默认值为false
	 *
	 * @param key
	 *            与Boolean值关联的key
	 * @return 与key对应的Boolean值,如果没有查找到,则返回false
	 */
	public static boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	/**
	 * 保存Int类型到 SharedPreferences
	 *
	 * @param key
	 *            唯一标识对象
	 * @param value
	 *            唯一标识值
	 */
	public static void putInt(String key, int value) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		pref.edit().putInt(key, value).commit();
	}

	/**
	 * 从SharedPreferences中读取Int
	 *
	 * @param key
	 *            与Int值关联的key
	 * @param defvalue
	 *            默认值
	 * @return 与key对应的Int值,如果没有查找到,则返回defvalue
	 */
	public static int getInt(String key, int defvalue) {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);

		return pref.getInt(key, defvalue);
	}

	/**
	 * 从SharedPreferences中读取Int默认值为-1
	 *
	 * @param key
	 *            与Int值关联的key
	 * @return 与key对应的Int值,如果没有查找到,则返回-1
	 */
	public static int getInt(String key) {
		// A stored -1 and a missing key return the same value, so call getInt(key, defvalue) with
		// another default when -1 is a valid stored value.
		return getInt(key, -1);
	}

	public static void clearData() {
		SharedPreferences pref = mContext.getSharedPreferences(CONFIG,
				Context.MODE_PRIVATE);
		// Empties only CONFIG. Entries that setParam wrote to FILE_NAME, and JSON saved under
		// other file names, are kept.
		pref.edit().clear().commit();
	}
}
