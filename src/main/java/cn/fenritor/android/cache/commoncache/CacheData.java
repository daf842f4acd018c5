package cn.fenritor.android.cache.commoncache;

/**
 * 公共运行时缓存
 */
public class CacheData {
	/** 公司开通的产品编号，启动时由配置填入 */
	public static String cpbh = "";
}
