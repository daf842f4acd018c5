package cn.fenritor.android.commonly.entity;

import java.io.Serializable;

/**
 * 目的地（用车）
 */
@SuppressWarnings("serial")
public class HzlBen implements Serializable {
}
