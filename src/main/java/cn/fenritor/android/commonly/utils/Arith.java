/*
 * Decimal arithmetic on doubles through their string forms, e.g. mul(0.1, 3) gives 0.3 rather than
 * 0.30000000000000004.
 */
package cn.fenritor.android.commonly.utils;

import java.math.BigDecimal;

/**
 * 精确的四则运算
 */
public class Arith {

	public static double mul(double a, double b) {
		return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
	}

	/** 保留 10 位小数 */
	public static double div(double a, double b) {
		// E.g. div(1, 3) gives 0.3333333333; a zero divisor throws ArithmeticException.
		return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), 10, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
