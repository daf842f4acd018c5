package cn.fenritor.android.commonly.entity;

import cn.fenritor.android.commonly.entity.b2centity.Dzdx;

/**
 * 目的地（用车）：航站楼等地点，带名称与经纬度
 */
@SuppressWarnings("serial")
public class HzlBen extends Dzdx {
}
