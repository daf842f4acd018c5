/*
 * Lazily loads fenritor.properties from the class path once and caches it.
 */
package cn.fenritor.android.commonly.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * 配置文件 fenritor.properties 的读取，同名系统属性优先
 */
public class PropertiesUtil {
	/** 公司编号在 SharedPreferences 中的键 */
	public static final String COMPID = "COMPID";
	private static Properties properties;

	public static String getValue(String key) {
		if (properties == null) {
			Properties loaded = new Properties();
			try {
				InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream("fenritor.properties");
				// A missing file or read error is logged and leaves an empty table, which is still
				// cached so loading is not retried.
				loaded.load(new java.io.InputStreamReader(in, "UTF-8"));
				in.close();
			} catch (Exception e) {
				LogUtils.e("fenritor.properties: " + e);
			}
			properties = loaded;
		}
		// A system property with the same key overrides the file value.
		return System.getProperty(key, properties.getProperty(key));
	}
}
